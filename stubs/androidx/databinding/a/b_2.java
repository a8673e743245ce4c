package androidx.databinding.a;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stands in for the data-binding adapters' ViewBindingAdapter: a(View, Drawable) setBackground and
 * a(View, OnClickListener, boolean) setClickListener.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void a(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}

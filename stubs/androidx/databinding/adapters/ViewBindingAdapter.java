package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stands in for the data-binding adapters' ViewBindingAdapter: setBackground and setOnClick.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /**
     * Unlike the library, no setBackgroundDrawable fallback below API 16.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}

/*
 * Small view helpers: one turns a view into a click target that shows a short toast, and one maps
 * a boolean to visible or gone.
 */
package com.mirotra.base.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import me.drakeet.support.toast.ToastCompat;

public final class ViewUtils {
    public static void setToastOnClick(View view, CharSequence text) {
        // Null or empty text removes the click listener, clearing any toast set earlier.
        if (TextUtils.isEmpty(text)) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener((v) -> showToast(view,text,v));
    }

    private static void showToast(View view, CharSequence text, View v){
        ToastCompat.makeText(view.getContext(), text, Toast.LENGTH_SHORT)
            .show();
    }

    public static void setVisible(View v, boolean visible) {
        // GONE removes the view from layout rather than just hiding it.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}

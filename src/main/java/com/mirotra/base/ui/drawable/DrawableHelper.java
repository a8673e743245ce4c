/*
 * Resolves the current theme's selectable item background into a drawable through one static
 * helper on a class that can't be instantiated.
 */
package com.mirotra.base.ui.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public final class DrawableHelper {

    private DrawableHelper() {
    }

    /**
     * The theme's selectableItemBackground, a new drawable for each call.
     */
    public static Drawable getSelectableBackground(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        Drawable background = attributes.getDrawable(0);
        // Index 0 is the only attribute requested, and the array is recycled only after the
        // drawable has been read from it.
        attributes.recycle();
        return background;
    }
}

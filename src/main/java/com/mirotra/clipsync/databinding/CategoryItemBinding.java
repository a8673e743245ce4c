/*
 * Binds a category row, a RelativeLayout holding a title TextView and an ImageButton, to four
 * inputs: title, click listener, subtitle and selected. Setters and a(int, Object) store the value
 * and set a dirty bit, and b() snapshots and clears the bits and writes only the views whose mask
 * is hit. The row shows only while selected is true, and it gets a selectable background and click
 * handling only when a listener is set. The action button shows only for a non-empty subtitle. No
 * fields are observed, so a(int, int) always returns false.
 */
package com.mirotra.clipsync.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.databinding.ViewDataBinding;

public final class CategoryItemBinding extends BaseItemCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    private final ImageButton actionButton;
    // runtime
    // dirty bits: 0x1 title, 0x2 click listener, 0x4 subtitle, 0x8 selected, 0x10 initial bind
    private long mDirtyFlags = -1L;

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 is the title TextView handed to the base
        // constructor, and 2 is the action button.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (ImageButton) bindings[2];
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        a(root);
        // rebind dirty flags
        c();
    }
    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Maps variable id 23 to title, 13 to the click listener, 25 to subtitle and 17 to selected.
     * Title and selected go through their setters, while the other two are stored inline with the
     * same bit-and-notify steps; unknown ids return false. Id 17 must carry a non-null Boolean,
     * because the value is unboxed.
     */
    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setTitle((CharSequence) variable);
            }
            else if (13 == variableId) {
                this.clickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                a(13);
                super.e();
            }
            else if (25 == variableId) {
                this.subtitle = (CharSequence) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                a(25);
                super.e();
            }
            else if (17 == variableId) {
                setSelected((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which only mask 0x11 tests, so the next b() rewrites the title text alone.
     */
    @Override
    public final void setTitle(CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(23);
        super.e();
    }
    /**
     * Sets bit 0x8, which only mask 0x18 tests, so the next b() changes just the root layout's
     * visibility.
     */
    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        a(17);
        super.e();
    }

    /**
     * Reads and zeroes the flags under the lock, then computes and applies each value only for the
     * masks that are hit.
     */
    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        CharSequence subtitle = this.subtitle;
        boolean selected = this.selected;
        Drawable androidClickListenerandroidRestrictClickIntervalandroidRestrictClickIntervalReturn = null;
        boolean androidClickListenerjavaLangObjectNull = false;
        boolean androidClickListenerandroidRestrictClickInterval = false;
        CharSequence actionButtonAndroidSubtitleSubtitle = null;
        boolean subtitleSubtitle = false;

        // Mask 0x12 is click listener or initial bind. A null listener yields a null background
        // and a non-clickable click setup; a non-null one gets a selectable background drawable.
        if ((dirtyFlags & 0x12L) != 0) {
            if (clickListener != null) {
                androidClickListenerjavaLangObjectNull = true;
            }

            if (androidClickListenerjavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
            }
            else {
                        dirtyFlags |= 0x20L;
            }

            // clickable rows get a background drawable
            if (androidClickListenerjavaLangObjectNull) {
                    androidClickListenerandroidRestrictClickIntervalandroidRestrictClickIntervalReturn = com.mirotra.base.ui.drawable.DrawableHelper.getSelectableBackground(b.getContext());
            }
        }
        // Mask 0x14 is subtitle or initial bind. A null or empty subtitle hides the action button,
        // and the same value feeds the tooltip, the click toast and the content description.
        if ((dirtyFlags & 0x14L) != 0) {
            subtitleSubtitle = !TextUtils.isEmpty(subtitle);
            actionButtonAndroidSubtitleSubtitle = subtitle;
        }
        // Mask 0x18 is selected or initial bind; it shows or hides the whole row, not only its
        // title.
        if ((dirtyFlags & 0x18L) != 0) {
                com.mirotra.base.view.ViewUtils.setVisible(this.rootLayout, selected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidClickListenerandroidRestrictClickInterval = androidClickListenerjavaLangObjectNull;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidClickListenerandroidRestrictClickIntervalandroidRestrictClickIntervalReturn);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, clickListener, androidClickListenerandroidRestrictClickInterval);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.mirotra.base.view.ViewUtils.setVisible(this.actionButton, subtitleSubtitle);
            TooltipCompat.setTooltipText(this.actionButton, actionButtonAndroidSubtitleSubtitle);
            com.mirotra.base.view.ViewUtils.setToastOnClick(this.actionButton, subtitle);
            // The SDK check guards the content description, which repeats the subtitle; a null
            // subtitle is passed through unchanged.
            if((getBuildSdkInt()) >= 4) {
                // api target 4
                this.actionButton.setContentDescription(subtitle);
            }
        }
        // Mask 0x11 is title or initial bind; a null title goes to the text adapter unchanged.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    /**
     * Replaces the flags with 0x10 so the next b() runs every branch; this row has no included
     * bindings to reset.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        e();
    }

    /**
     * No observable objects are registered, so every change callback is refused.
     */
    @Override
    public final boolean a(int index, int localFieldId) {
        switch (index) {
            default:
                return false;
        }
    }
}

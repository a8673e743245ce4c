/*
 * Binds a preference row to a title, click listener, summary, selected flag and subtitle. The row
 * is a LinearLayout with three Space spacers and three included rows: one title and two summaries.
 * Each input has a setter, or an inline branch in a(int, Object), that stores it and sets one
 * dirty bit, and b() turns the bits into updates of the root layout, the spacers and the included
 * bindings. The title row is marked selected only when the title has text. The subtitle goes into
 * the summaryItem row along with the top and middle spacers, and the summary goes into the
 * subSummaryItem row along with the bottom spacer. c() schedules a full pass and resets the three
 * included rows.
 */
package com.mirotra.clipsync.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public final class ClipItemBinding extends BaseItemPrefBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root layout, 1 to 3 are the top, middle and bottom spacers, 4 is
        // the title include, and 5 and 6 are the two summary includes. The include table names
        // only slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            new String[] {"base_item_title", "base_item_summary", "base_item_summary"},
            new int[] {4, 5, 6},
            new int[] {R.layout.base_item_title,
                R.layout.base_item_summary,
                R.layout.base_item_summary});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout itemLayout;
    private final BaseItemSummaryBinding subSummaryItem;
    private final BaseItemSummaryBinding summaryItem;
    private final Space spaceBottom;
    private final Space spaceMiddle;
    private final Space spaceTop;
    private final BaseItemTitleBinding titleItem;
    // runtime
    // dirty bits: 0x1 title, 0x2 click listener, 0x4 summary, 0x8 selected, 0x10 subtitle, 0x20 initial bind
    private long mDirtyFlags = -1L;

    public ClipItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClipItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.titleItem = (BaseItemTitleBinding) bindings[4];
        b(this.titleItem);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.subSummaryItem = (BaseItemSummaryBinding) bindings[6];
        b(this.subSummaryItem);
        this.summaryItem = (BaseItemSummaryBinding) bindings[5];
        b(this.summaryItem);
        this.spaceBottom = (Space) bindings[3];
        this.spaceBottom.setTag(null);
        this.spaceMiddle = (Space) bindings[2];
        this.spaceMiddle.setTag(null);
        this.spaceTop = (Space) bindings[1];
        this.spaceTop.setTag(null);
        a(root);
        // rebind dirty flags
        c();
    }
    /**
     * Returns true if this row has dirty bits; otherwise it asks the title, summary and
     * sub-summary rows in that order and stops at the first that reports true.
     */
    @Override
    public final boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleItem.d()) {
            return true;
        }
        if (summaryItem.d()) {
            return true;
        }
        if (subSummaryItem.d()) {
            return true;
        }
        return false;
    }
    /**
     * Variable ids 3, 7, 17 and 5 go to the title, summary, selected and subtitle setters, and id
     * 13 stores the click listener inline with bit 0x2. Unknown ids return false. Id 17 must hold
     * a non-null Boolean, because it is unboxed.
     */
    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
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
            else if (7 == variableId) {
                setSummary((CharSequence) variable);
            }
            else if (17 == variableId) {
                setSelected((boolean) variable);
            }
            else if (5 == variableId) {
                setSubtitle((CharSequence) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 is only in mask 0x21, so a new title updates the title row's text and selected state
     * together.
     */
    @Override
    public final void setTitle(CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(3);
        super.e();
    }
    /**
     * Bit 0x4 reaches only mask 0x24: the sub-summary row and the bottom spacer.
     */
    @Override
    public final void setSummary(CharSequence Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        a(7);
        super.e();
    }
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
     * Bit 0x10 reaches only mask 0x30: the summary row and the top and middle spacers.
     */
    @Override
    public final void setSubtitle(CharSequence Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        a(5);
        super.e();
    }

    /**
     * Copies and clears the flags under the lock, derives each value only when its mask is hit,
     * then applies the values in the same mask order.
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
        CharSequence summary = this.summary;
        boolean selected = this.selected;
        CharSequence subtitle = this.subtitle;
        boolean titleItemSelected = false;
        Drawable androidClickListenerandroidRestrictClickIntervalandroidRestrictClickIntervalReturn = null;
        boolean androidClickListenerjavaLangObjectNull = false;
        boolean androidClickListenerandroidRestrictClickInterval = false;
        boolean summarySummary = false;
        boolean subtitleSubtitle = false;

        // Mask 0x21 is title or initial bind. Example: a title of "" or null gives
        // titleItemSelected false, while "Sync" gives true.
        if ((dirtyFlags & 0x21L) != 0) {
            titleItemSelected = !TextUtils.isEmpty(title);
        }
        // Mask 0x22 is click listener or initial bind. The background drawable is fetched only for
        // a non-null listener; otherwise null is applied.
        if ((dirtyFlags & 0x22L) != 0) {
            if (clickListener != null) {
                androidClickListenerjavaLangObjectNull = true;
            }

            if (androidClickListenerjavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
            }
            else {
                        dirtyFlags |= 0x40L;
            }

            // clickable rows get a background drawable
            if (androidClickListenerjavaLangObjectNull) {
                    androidClickListenerandroidRestrictClickIntervalandroidRestrictClickIntervalReturn = com.mirotra.base.ui.drawable.DrawableHelper.getSelectableBackground(b.getContext());
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            summarySummary = !TextUtils.isEmpty(summary);
        }
        // Mask 0x30 is subtitle or initial bind; both spacers and the summary row share this one
        // emptiness test.
        if ((dirtyFlags & 0x30L) != 0) {
            subtitleSubtitle = !TextUtils.isEmpty(subtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            titleItem.setTitle(title);
            titleItem.setSelected(titleItemSelected);
        }
        // Mask 0x28 is selected or initial bind, and false hides the whole row.
        if ((dirtyFlags & 0x28L) != 0) {
                com.mirotra.base.view.ViewUtils.setVisible(this.itemLayout, selected);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidClickListenerandroidRestrictClickInterval = androidClickListenerjavaLangObjectNull;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidClickListenerandroidRestrictClickIntervalandroidRestrictClickIntervalReturn);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.itemLayout, clickListener, androidClickListenerandroidRestrictClickInterval);
        }
        // Example: after setSubtitle("x") only bit 0x10 is set, so mask 0x30 matches and 0x24 does
        // not. The summary row gets "x" and both spacers are shown, while the sub-summary row
        // keeps its text.
        if ((dirtyFlags & 0x30L) != 0) {
            summaryItem.setSummary(subtitle);
                com.mirotra.base.view.ViewUtils.setVisible(this.spaceTop, subtitleSubtitle);
                com.mirotra.base.view.ViewUtils.setVisible(this.spaceMiddle, subtitleSubtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            subSummaryItem.setSummary(summary);
                com.mirotra.base.view.ViewUtils.setVisible(this.spaceBottom, summarySummary);
        }
        a(titleItem);
        a(summaryItem);
        a(subSummaryItem);
    }
    /**
     * Replaces the flags with the initial-bind bit 0x20, which every mask in b() contains, and
     * resets the included rows before e() is called.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        titleItem.c();
        summaryItem.c();
        subSummaryItem.c();
        e();
    }

    /**
     * There are no observed objects, so every change callback returns false.
     */
    @Override
    public final boolean a(int index, int localFieldId) {
        switch (index) {
            default:
                return false;
        }
    }
}

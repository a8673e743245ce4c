/*
 * Binds a single summary TextView, which is also the root view, to one CharSequence. setSummary,
 * or variable id 5 through a(int, Object), stores it and sets bit 0x1. b() then sets the text and
 * shows the view only when the text is non-empty, and link clicks are enabled once, on the initial
 * bind.
 */
package com.mirotra.clipsync.databinding;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemSummaryTextBinding extends BaseItemSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // runtime
    // dirty bits: 0x1 summary, 0x2 initial bind
    private long mDirtyFlags = -1L;

    public ItemSummaryTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the root TextView, passed to the base constructor as summaryView.
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSummaryTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        this.summaryView.setTag(null);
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
     * Only variable id 5 is accepted; any other id returns false without changing state.
     */
    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setSummary((CharSequence) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setSummary(CharSequence Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(5);
        super.e();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence summary = this.summary;
        boolean summarySummary = false;

        // Mask 0x3 is summary or initial bind. Example: a null or "" summary is still written as
        // text but hides the view, while "a" makes it visible.
        if ((dirtyFlags & 0x3L) != 0) {
            summarySummary = !TextUtils.isEmpty(summary);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summary);
            com.mirotra.base.view.ViewUtils.setVisible(this.summaryView, summarySummary);
        }
        // Bit 0x2 is set only by c(), so the movement method is installed on the initial pass and
        // not on later summary updates.
        if ((dirtyFlags & 0x2L) != 0) {
            // links in the summary are clickable
            this.summaryView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    /**
     * Replaces the flags with 0x2, which both masks contain, so the next b() writes the text, the
     * visibility and the movement method.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        e();
    }

    /**
     * Nothing is observed, so change callbacks always return false.
     */
    @Override
    public final boolean a(int index, int localFieldId) {
        switch (index) {
            default:
                return false;
        }
    }
}

/*
 * Binds a single notice TextView, which is the root view, to one CharSequence. setNotice, or
 * variable id 4 through a(int, Object), stores the value and sets bit 0x1. b() writes the text and
 * shows the view only when it is non-empty. The link movement method is installed only on the
 * initial bind that c() schedules.
 */
package com.mirotra.clipsync.databinding;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class SpecialNoticeTextBinding extends BaseSpecialNoticeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // runtime
    // dirty bits: 0x1 notice, 0x2 initial bind
    private long mDirtyFlags = -1L;

    public SpecialNoticeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot: the root TextView, handed to the base constructor as noticeView.
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SpecialNoticeTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        this.noticeView.setTag(null);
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
     * Only variable id 4 is accepted; other ids return false and change nothing.
     */
    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
            if (4 == variableId) {
                setNotice((CharSequence) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x1 lies in mask 0x3 but not in 0x2, so a new notice updates the text and visibility
     * without reinstalling the movement method.
     */
    @Override
    public final void setNotice(CharSequence Notice) {
        this.notice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(4);
        super.e();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence notice = this.notice;
        boolean noticeNotice = false;

        // Example: a notice of null or "" hides the view, while any text of length one or more
        // shows it.
        if ((dirtyFlags & 0x3L) != 0) {
            noticeNotice = !TextUtils.isEmpty(notice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeView, notice);
            com.mirotra.base.view.ViewUtils.setVisible(this.noticeView, noticeNotice);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // links in the notice are clickable
            this.noticeView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    /**
     * Replaces the flags with 0x2 so the next b() runs all three branches.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        e();
    }

    /**
     * No objects are observed, so change callbacks always return false.
     */
    @Override
    public final boolean a(int index, int localFieldId) {
        switch (index) {
            default:
                return false;
        }
    }
}

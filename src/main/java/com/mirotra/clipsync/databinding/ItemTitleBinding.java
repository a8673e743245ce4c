/*
 * Binds a title TextView, which is the root view, to a CharSequence title and a selected flag.
 * setTitle sets bit 0x1 and setSelected sets bit 0x2; both are also reachable as variable ids 3
 * and 17 through a(int, Object). b() copies and clears the bits, writes the text for mask 0x5,
 * installs the link movement method only on the initial bind, and sets visibility from selected
 * for mask 0x6. Visibility here follows the selected flag, not whether the title has text.
 */
package com.mirotra.clipsync.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ItemTitleBinding extends BaseItemTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // runtime
    // dirty bits: 0x1 title, 0x2 selected, 0x4 initial bind
    private long mDirtyFlags = -1L;

    public ItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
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
     * Id 3 goes to setTitle and id 17 to setSelected, whose Boolean is unboxed and so must not be
     * null; other ids return false.
     */
    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setTitle((CharSequence) variable);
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
     * Bit 0x1 lies only in mask 0x5, so a new title rewrites the text but leaves visibility as it
     * was.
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
     * Bit 0x2 lies only in mask 0x6. Example: setSelected(false) with a non-empty title still
     * hides the view on the next b().
     */
    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(17);
        super.e();
    }

    /**
     * The flags are taken and zeroed under the lock, so a setter running mid-pass queues its bit
     * for the next pass.
     */
    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence title = this.title;
        boolean selected = this.selected;

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // links in the title are clickable
            this.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x6L) != 0) {
                com.mirotra.base.view.ViewUtils.setVisible(this.titleView, selected);
        }
    }
    /**
     * Sets the flags to 0x4, which every mask in b() includes, so the next pass writes the text,
     * the movement method and the visibility.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

/*
 * Binds the main activity layout, a ScrollView root holding a LinearLayout, and has no variables
 * or bound expressions. Its dirty flag lets c() mark a pending pass, d() report it, and b() clear
 * it.
 */
package com.mirotra.clipsync.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public final class ScrollContentBinding extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The content LinearLayout has an id, so this map locates it into slot 1; slot 0 is the
        // root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 1);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public ScrollContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScrollContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ScrollView) bindings[0]
            , (LinearLayout) bindings[1]
            );
        this.scrollView.setTag(null);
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
     * Returns true for any variable id while storing nothing.
     */
    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void b() {
        // nothing to bind; only clears the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Sets the flag to 1, so d() reports work until the next b() clears it.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        e();
    }

    @Override
    public final boolean a(int index, int localFieldId) {
        switch (index) {
            default:
                return false;
        }
    }
}

/*
 * Data binding implementation for the Alipay purchase dialog layout. It maps view ids to slots in
 * a bindings array and keeps one bound variable, the message. Dirty flags decide what b()
 * rewrites: bit 0x1 marks a changed message and bit 0x2 marks the full bind requested by c().
 * setMessage sets 0x1 and requests a rebind, and b() takes and clears the flags under the lock,
 * then pushes the message text and the detail view's visibility.
 */
package com.mirotra.clipsync.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirotra.base.view.ViewUtils;
import com.mirotra.clipsync.R;

public final class DialogAlipayPurchaseBindingImpl extends DialogAlipayPurchaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids fill slots 3 to 7; slots 0 to 2 (the root, the message view and the TextView
     * passed third to the superclass) are filled without ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.btn_purchase, 6);
        sViewsWithIds.put(R.id.btn_purchased, 7);
    }
    // views
    private final android.widget.TextView messageView;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogAlipayPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the size of the bindings array, slots 0 through 7.
        this(bindingComponent, root, a(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAlipayPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[1];
        this.messageView.setTag(null);
        this.detailView.setTag(null);
        a(root);
        c();
    }

    @Override
    public final void c() {
        synchronized(this) {
                // Only 0x2 is set here, yet b() tests the message against mask 0x3, so the first
                // bind also writes the message, even a null one.
                mDirtyFlags = 0x2L;
        }
        e();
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

    @Override
    public final boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is handled, and it routes to setMessage; any other id returns false
        // so the caller knows it wasn't set.
        if (18 == variableId) {
            setMessage((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(java.lang.CharSequence Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(18);
        super.e();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence message = this.mMessage;

        // Mask 0x3 matches either a message change or the full bind; flags 0x1 from setMessage
        // alone update the text but skip the visibility block.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
        // Only c() sets 0x2, so a message change alone never recomputes the detail view's
        // visibility.
        if ((dirtyFlags & 0x2L) != 0) {
            // hidden when the true_cn resource flag is set
            ViewUtils.setVisible(this.detailView, !this.detailView.getResources().getBoolean(R.bool.true_cn));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

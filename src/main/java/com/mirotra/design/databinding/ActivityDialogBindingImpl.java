/*
 * Concrete binding for the dialog layout. It holds the four text variables and tracks which ones
 * changed in a bit mask. On rebind it writes each changed text into its view and makes the view
 * visible only when that text is non-empty. Setting a variable through a(int, Object) sets its bit
 * and requests a rebind. b() snapshots and clears the mask under a lock, then updates only the
 * views whose own bit or the full-rebind bit is set.
 */
package com.mirotra.design.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mirotra.base.view.ViewUtils;
import com.mirotra.design.BindingIds;

public final class ActivityDialogBindingImpl extends ActivityDialogBinding {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private final static SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Collects the root's five views into an array. The casts below follow its order: 0 is the
        // root layout, 1 the title, 2 the message, 3 the positive button and 4 the negative
        // button.
        this(bindingComponent, root, a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        this.messageView.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        // c() marks every variable dirty, so the first rebind fills all four views.
        c();
    }

    // one bit per variable, 0x10 marks a full rebind
    private long dirtyFlags = -1L;

    /**
     * @return true if one or more variables have changes that are not yet bound.
     */
    @Override
    public final boolean d() {
        synchronized(this) {
            return this.dirtyFlags != ((long)0);
        }
    }
    @Override
    public final void c() {
        synchronized(this) {
            // Assigns rather than ORs. Any pending per-variable bits are replaced by 0x10, which
            // already covers every view in b().
            dirtyFlags = 0x10L;
        }
        e();
    }

    @Override
    public final boolean a(int fieldId, int index) {
        // No observable fields are tracked, so field change notifications never trigger a rebind.
        return false;
    }
    
    

    @Override
    public final boolean a(int fieldId, @Nullable Object value) {
        // Returns false for an unknown id so the caller can tell the variable was not taken. A
        // matching id stores the value, sets its bit (positive 0x1, negative 0x2, title 0x4,
        // message 0x8) and requests a rebind.
        boolean variableSet = true;
        if (BindingIds.positiveTextId == fieldId) {
            this.positiveText = (CharSequence) value;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            a(BindingIds.positiveTextId);
            super.e();
        }
        else if (BindingIds.negativeTextId == fieldId) {
            this.negativeText = (CharSequence) value;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            a(BindingIds.negativeTextId);
            super.e();
        }
        else if (BindingIds.titleId == fieldId) {
            this.title = (CharSequence) value;
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            a(BindingIds.titleId);
            super.e();
        }
        else if (BindingIds.messageId == fieldId) {
            this.message = (CharSequence) value;
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            a(BindingIds.messageId);
            super.e();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so a variable set during this rebind
            // marks a fresh bit instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // positiveText
        CharSequence positiveText = this.positiveText;
        // negativeText
        CharSequence negativeText = this.negativeText;
        // title
        CharSequence title = this.title;
        // message
        CharSequence message = this.message;
        boolean messageViewVisible = false;
        boolean negativeButtonVisible = false;
        boolean positiveButtonVisible = false;
        boolean titleViewVisible = false;

        // Each mask pairs one variable bit with the full-rebind bit; for positiveText, 0x11 is 0x1
        // | 0x10. After c() leaves the mask at 0x10, every view is updated. After only the title
        // is set (0x4), just the 0x14 checks match.
        positiveButtonVisible = ((dirtyFlags & 0x11L) != 0) ? (!(TextUtils.isEmpty(positiveText))) : (false);
        negativeButtonVisible = ((dirtyFlags & 0x12L) != 0) ? (!(TextUtils.isEmpty(negativeText))) : (false);
        titleViewVisible = ((dirtyFlags & 0x14L) != 0) ? (!(TextUtils.isEmpty(title))) : (false);
        messageViewVisible = ((dirtyFlags & 0x18L) != 0) ? (!(TextUtils.isEmpty(message))) : (false);
        // Views whose bits are clear are left untouched and keep their previous text and
        // visibility.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
            ViewUtils.setVisible(this.messageView, messageViewVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, negativeText);
            ViewUtils.setVisible(this.negativeButton, negativeButtonVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, positiveText);
            ViewUtils.setVisible(this.positiveButton, positiveButtonVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            ViewUtils.setVisible(this.titleView, titleViewVisible);
        }
    }
}

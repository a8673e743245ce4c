/*
 * Declares the binding for the dialog layout: four text variables, the four views they feed, and
 * static factories that bind or inflate activity_dialog. Each factory ends in
 * DataBindingUtil.inflate or ViewDataBinding's bind with this layout id. The cast to this type
 * relies on the registered mapper returning the concrete subclass. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.mirotra.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mirotra.design.R;

public abstract class ActivityDialogBinding extends ViewDataBinding {
    // variables
    protected CharSequence message;
    protected CharSequence negativeText;
    protected CharSequence positiveText;
    protected CharSequence title;

    // views
    @NonNull
    public final TextView messageView;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView titleView;

    // constructor
    protected ActivityDialogBinding(@NonNull androidx.databinding.DataBindingComponent localBindingComponent,
            @NonNull View rootView, @NonNull TextView messageView,
            @NonNull Button negativeButton, @NonNull Button positiveButton,
            @NonNull TextView titleView) {
        // The third argument is the count of observable fields the base class tracks. These plain
        // CharSequence variables need none.
        super(localBindingComponent, rootView, 0);
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }


    @NonNull
    public static ActivityDialogBinding bind(@NonNull View rootView,
            @Nullable androidx.databinding.DataBindingComponent localBindingComponent) {
        // The cast holds only when the mapper builds this layout's subclass, which requires the
        // root view's tag to match the layout.
        return (ActivityDialogBinding) bind(localBindingComponent, rootView, R.layout.activity_dialog);
    }

    @NonNull
    public static ActivityDialogBinding bind(@NonNull View rootView) {
        return bind(rootView, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable androidx.databinding.DataBindingComponent localBindingComponent) {
        return (ActivityDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_dialog, root, attachToRoot, localBindingComponent);
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable androidx.databinding.DataBindingComponent localBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_dialog, null, false, localBindingComponent);
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


}

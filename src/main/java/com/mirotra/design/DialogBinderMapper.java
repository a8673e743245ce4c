/*
 * Maps a layout resource id to the binding class for that layout, after checking the root view's
 * tag. Only the dialog layout is registered, so any other layout id yields null. The multi-view
 * overload never builds a binding. collectDependencies returns two further mappers, one from the
 * data binding adapters library and one from the base module.
 */
package com.mirotra.design;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mirotra.base.BaseBinderMapper;
import com.mirotra.design.databinding.ActivityDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

public final class DialogBinderMapper extends androidx.databinding.DataBinderMapper {

    private static final int LAYOUT_ACTIVITYDIALOG = 1;

    /**
     * Maps the layout resource id to a local index. SparseIntArray.get returns 0 for an
     * unregistered id, which is why both lookups test for a value above zero.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(com.mirotra.design.R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    }


    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
            int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // noinspection ConstantConditions
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDIALOG: {
                    // The tag must equal this exact string for the layout. A view with a different
                    // tag throws rather than returning null.
                    if ("layout/activity_dialog_0".equals(tag)) {
                        return new ActivityDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
                }
                default: {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] view,
            int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. Even with a registered layout and a tag
            // present, this overload returns null.
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseBinderMapper());
        return result;
    }
}

/*
 * Maps this module's layout resource ids to generated binding classes for the data binding
 * framework. INTERNAL_LAYOUT_ID_LOOKUP turns a global R.layout id into a local constant, and only
 * activity_dialog is registered, as 1. An id that is not registered gives 0, and then the methods
 * return null. The mappers from collectDependencies cover the base adapters and the base module.
 * getLayoutId and convertBrIdToString resolve names through DesignLayoutIds and DesignBrIds.
 */
package com.mirotra.design;

import util.MessageFormatter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

import designmapper.DesignBrIds;
import designmapper.DesignLayoutIds;

import designbinding.ActivityDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYDIALOG = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for absent keys, so 0 means the layout does not belong to this
    // module.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIALOG: {
          // Only this exact root tag builds an ActivityDialogBinding; any other non-null tag
          // raises IllegalArgumentException.
          if("layout/activity_dialog_0".equals(tag)) {
            return new ActivityDialogBinding(view, component);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_dialog is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: an empty or null array gives null, and since no case is listed, a
    // registered id with a tagged first view also falls through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mirotra.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A null or unknown tag maps to 0, the same "not found" value the lookup table uses.
    Integer tmpVal = DesignLayoutIds.names.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return DesignBrIds.names.get(localId);
  }
}

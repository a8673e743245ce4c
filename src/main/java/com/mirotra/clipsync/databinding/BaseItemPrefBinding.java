/*
 * Declares the variables bound by the base_item_pref layout: a selected flag, title, subtitle,
 * summary and click listener, with abstract setters for all but the listener. No view fields are
 * exposed. Instances come from the inflate or bind overloads, which use R.layout.base_item_pref
 * and fall back to DataBindingUtil's default component when the caller passes none.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public abstract class BaseItemPrefBinding extends ViewDataBinding {
  protected boolean selected;

  protected CharSequence title;

  protected CharSequence subtitle;

  protected CharSequence summary;

  /**
   * Unlike the other four variables, no setter for this listener is declared in this class.
   */
  protected View.OnClickListener clickListener;

  protected BaseItemPrefBinding(DataBindingComponent bindingComponent, View root_) {
    // Only the root view is passed up, since the class keeps no child views as fields, and 0
    // observable local fields are tracked.
    super(bindingComponent, root_, 0);
  }

  public abstract void setSelected(boolean selected);

  public abstract void setTitle(CharSequence title);

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setSummary(CharSequence summary);

  public static BaseItemPrefBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemPrefBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemPrefBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (BaseItemPrefBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_pref, root, attachToRoot, component);
  }

  public static BaseItemPrefBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // With a null parent, no parent layout parameters are applied at inflation, and the root comes
    // back unattached.
    return (BaseItemPrefBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_pref, null, false, component);
  }

  public static BaseItemPrefBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemPrefBinding bind(View view, DataBindingComponent component) {
    return (BaseItemPrefBinding)bind(component, view, R.layout.base_item_pref);
  }
}

/*
 * Gives typed access to the title view of the base_item_category layout and declares the variables
 * that layout binds: a selected flag, a title, a subtitle and a click listener. The protected
 * fields hold those values, and only selected and title get setters declared here. The inflate and
 * bind overloads either inflate base_item_category or wrap an existing view, filling in
 * DataBindingUtil's default component when none is passed.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public abstract class BaseItemCategoryBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Starts as false, since no constructor argument supplies it.
   */
  protected boolean selected;

  protected CharSequence title;

  protected CharSequence subtitle;

  protected View.OnClickListener clickListener;

  protected BaseItemCategoryBinding(DataBindingComponent bindingComponent, View root_, TextView titleView) {
    super(bindingComponent, root_, 0);
    this.titleView = titleView;
  }

  /**
   * Abstract, so what happens when the value changes is decided by the concrete binding for this
   * layout.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setTitle(CharSequence title);

  public static BaseItemCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to DataBindingUtil.inflate; with attachToRoot true the
   * inflated views are added under root.
   */
  public static BaseItemCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (BaseItemCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_category, root, attachToRoot, component);
  }

  public static BaseItemCategoryBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (BaseItemCategoryBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_category, null, false, component);
  }

  public static BaseItemCategoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemCategoryBinding bind(View view, DataBindingComponent component) {
    return (BaseItemCategoryBinding)bind(component, view, R.layout.base_item_category);
  }
}

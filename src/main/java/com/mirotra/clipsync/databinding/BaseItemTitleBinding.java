/*
 * Wraps the base_item_title layout, exposing its title TextView and declaring selected and title
 * as bound variables with abstract setters. The four inflate overloads and two bind overloads all
 * reach DataBindingUtil with R.layout.base_item_title. A caller only picks whether to inflate
 * fresh views or bind ones already in place.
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

public abstract class BaseItemTitleBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Defaults to false, as every Java boolean field does, until a value is stored.
   */
  protected boolean selected;

  protected CharSequence title;

  protected BaseItemTitleBinding(DataBindingComponent bindingComponent, View root_, TextView titleView) {
    // The 0 passed up means the binding observes no observable local fields.
    super(bindingComponent, root_, 0);
    this.titleView = titleView;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setTitle(CharSequence title);

  public static BaseItemTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (BaseItemTitleBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_title, root, attachToRoot, component);
  }

  public static BaseItemTitleBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Same as the three-argument form with a null parent and attachToRoot false, but with an
    // explicit component.
    return (BaseItemTitleBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_title, null, false, component);
  }

  public static BaseItemTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemTitleBinding bind(View view, DataBindingComponent component) {
    return (BaseItemTitleBinding)bind(component, view, R.layout.base_item_title);
  }
}

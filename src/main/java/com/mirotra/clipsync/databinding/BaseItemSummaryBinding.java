/*
 * Binds a single summary text to the base_item_summary layout and exposes its TextView as
 * summaryView. setSummary is abstract, so the concrete binding decides how the stored summary
 * reaches the view. The inflate and bind overloads only choose the layout and supply
 * DataBindingUtil's default component when none is given.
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

public abstract class BaseItemSummaryBinding extends ViewDataBinding {
  public final TextView summaryView;

  /**
   * Holds the summary variable and stays null until a value is stored.
   */
  protected CharSequence summary;

  protected BaseItemSummaryBinding(DataBindingComponent bindingComponent, View root_, TextView summaryView) {
    super(bindingComponent, root_, 0);
    // summaryView is final and set once here, so it refers to the same TextView for the binding's
    // whole life.
    this.summaryView = summaryView;
  }

  public abstract void setSummary(CharSequence summary);

  public static BaseItemSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // Forwards root and attachToRoot unchanged; the cast relies on base_item_summary producing
    // this binding type.
    return (BaseItemSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_summary, root, attachToRoot, component);
  }

  public static BaseItemSummaryBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (BaseItemSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.base_item_summary, null, false, component);
  }

  public static BaseItemSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseItemSummaryBinding bind(View view, DataBindingComponent component) {
    return (BaseItemSummaryBinding)bind(component, view, R.layout.base_item_summary);
  }
}

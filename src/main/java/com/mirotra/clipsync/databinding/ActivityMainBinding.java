/*
 * Exposes the views of the activity_main layout as typed fields and builds the binding either by
 * inflating that layout or by wrapping a view already inflated from it. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the overload that takes one, so every path ends in a library call with
 * R.layout.activity_main.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final ScrollView scrollView;

  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root_, ScrollView scrollView,
      LinearLayout linearLayout) {
    // The last argument is the number of observable local fields the library tracks for this
    // binding; 0 means none are watched.
    super(bindingComponent, root_, 0);
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller has to add it to a view hierarchy itself.
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(View view, DataBindingComponent component) {
    // The layout id tells the library which binding to create for the view, and the cast assumes
    // it returns this type for activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

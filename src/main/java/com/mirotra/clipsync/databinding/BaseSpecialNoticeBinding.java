/*
 * Exposes the noticeView TextView of the base_special_notice layout and one bound variable,
 * notice, set through the abstract setNotice. Callers get an instance from inflate, which builds
 * new views, or from bind, which wraps a view already inflated from that layout. Overloads without
 * a component use DataBindingUtil's default one.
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

public abstract class BaseSpecialNoticeBinding extends ViewDataBinding {
  public final TextView noticeView;

  /**
   * Null until a value is stored.
   */
  protected CharSequence notice;

  protected BaseSpecialNoticeBinding(DataBindingComponent bindingComponent, View root_, TextView noticeView) {
    super(bindingComponent, root_, 0);
    this.noticeView = noticeView;
  }

  public abstract void setNotice(CharSequence notice);

  public static BaseSpecialNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BaseSpecialNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BaseSpecialNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot true the new views are added under root; with false, root only supplies
    // layout parameters.
    return (BaseSpecialNoticeBinding)DataBindingUtil.inflate(inflater, R.layout.base_special_notice, root, attachToRoot, component);
  }

  public static BaseSpecialNoticeBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (BaseSpecialNoticeBinding)DataBindingUtil.inflate(inflater, R.layout.base_special_notice, null, false, component);
  }

  public static BaseSpecialNoticeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseSpecialNoticeBinding bind(View view, DataBindingComponent component) {
    // The layout id tells the library which binding class to create for the given view.
    return (BaseSpecialNoticeBinding)bind(component, view, R.layout.base_special_notice);
  }
}

/*
 * Binds the activity_copy_outdated layout to an ActivityCopyOutdatedViewModel and exposes its
 * copyButton view. Static inflate overloads create the view tree and the binding in one step,
 * while bind overloads wrap a view that is already inflated. Each shorter overload fills in the
 * default binding component and forwards to a longer one, which ends in ViewDataBinding's own
 * inflateInternal or bind helper.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

import viewmodel.ActivityCopyOutdatedViewModel;

public abstract class ActivityCopyOutdatedBinding extends ViewDataBinding {

  /**
   * Holds null until assigned, since Java gives object fields no other starting value.
   */
  public ActivityCopyOutdatedViewModel mViewModel;

  public final Button copyButton;

  public ActivityCopyOutdatedBinding(Object _bindingComponent, View _root,
      Button copyButton) {
    // The 3 tells ViewDataBinding how many observable fields this binding tracks for change
    // notifications.
    super(_bindingComponent, _root, 3);
    this.copyButton = copyButton;
  }

  @NonNull
  public static ActivityCopyOutdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCopyOutdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCopyOutdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters for the inflated view, and with attachToRoot true the
    // view is also added to it.
    return ViewDataBinding.<ActivityCopyOutdatedBinding>inflateInternal(inflater, R.layout.activity_copy_outdated, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCopyOutdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout parameters and is left
    // unattached.
    return ViewDataBinding.<ActivityCopyOutdatedBinding>inflateInternal(inflater, R.layout.activity_copy_outdated, null, false, component);
  }

  public static ActivityCopyOutdatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCopyOutdatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCopyOutdatedBinding)bind(component, view, R.layout.activity_copy_outdated);
  }
}

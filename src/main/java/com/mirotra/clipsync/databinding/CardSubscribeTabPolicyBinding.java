/*
 * Binds the card_subscribe_tab_policy layout without declaring any variables, so the binding only
 * gives access to the inflated views through its root. Its inflate and bind overloads work as in
 * the other bindings: each shorter overload supplies the default component and forwards to the
 * longer one.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public abstract class CardSubscribeTabPolicyBinding extends ViewDataBinding {

  public CardSubscribeTabPolicyBinding(Object _bindingComponent, View _root) {
    // Three observable fields are tracked even though this class holds no model fields of its own.
    super(_bindingComponent, _root, 3);
  }

  @NonNull
  public static CardSubscribeTabPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSubscribeTabPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSubscribeTabPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view becomes a child of root.
    return ViewDataBinding.<CardSubscribeTabPolicyBinding>inflateInternal(inflater, R.layout.card_subscribe_tab_policy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardSubscribeTabPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view has no parent layout parameters yet.
    return ViewDataBinding.<CardSubscribeTabPolicyBinding>inflateInternal(inflater, R.layout.card_subscribe_tab_policy, null, false, component);
  }

  public static CardSubscribeTabPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSubscribeTabPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the existing view.
    return (CardSubscribeTabPolicyBinding)bind(component, view, R.layout.card_subscribe_tab_policy);
  }
}

/*
 * Binds the card_subscrible_sub_option layout to a SubscriptionProduct and a SubscribeCard, both
 * set through abstract setters. The layout exposes no view fields, so callers work with it only
 * through those two variables. The inflate and bind overloads reach DataBindingUtil with this
 * layout and fall back to the default component when none is passed.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;
import com.mirotra.clipsync.model.SubscriptionProduct;
import com.mirotra.clipsync.cards.SubscribeCard;

public abstract class CardSubscribleSubOptionBinding extends ViewDataBinding {
  protected SubscriptionProduct product;

  protected SubscribeCard subscribeViewModel;

  protected CardSubscribleSubOptionBinding(DataBindingComponent bindingComponent, View root_) {
    // One observable local field is tracked even though two variables are declared.
    super(bindingComponent, root_, 1);
  }

  /**
   * The parameter is the base class, so either a plain SubscriptionProduct or an
   * AlipaySubscription can be passed.
   */
  public abstract void setProduct(SubscriptionProduct product);

  public abstract void setSubscribeViewModel(SubscribeCard subscribeViewModel);

  public static CardSubscribleSubOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardSubscribleSubOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardSubscribleSubOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (CardSubscribleSubOptionBinding)DataBindingUtil.inflate(inflater, R.layout.card_subscrible_sub_option, root, attachToRoot, component);
  }

  public static CardSubscribleSubOptionBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Inflates detached with the given component and no parent.
    return (CardSubscribleSubOptionBinding)DataBindingUtil.inflate(inflater, R.layout.card_subscrible_sub_option, null, false, component);
  }

  public static CardSubscribleSubOptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CardSubscribleSubOptionBinding bind(View view, DataBindingComponent component) {
    return (CardSubscribleSubOptionBinding)bind(component, view, R.layout.card_subscrible_sub_option);
  }
}

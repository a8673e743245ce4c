/*
 * Ties the card_subscribe layout to a ClipSyncCard, a SubscribeCard and a SettingsLinkHandler, and
 * exposes the layout's container as a LinearLayout. Code holding the binding can add or remove
 * child views in that container. The inflate and bind overloads call DataBindingUtil with
 * R.layout.card_subscribe, using the default component when none is passed.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;
import com.mirotra.clipsync.cards.ClipSyncCard;
import com.mirotra.clipsync.cards.SettingsLinkHandler;
import com.mirotra.clipsync.cards.SubscribeCard;

public abstract class CardSubscribeBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so children added to it are stacked along its orientation.
   */
  public final LinearLayout container;

  protected ClipSyncCard accountViewModel;

  protected SubscribeCard subscribeViewModel;

  protected SettingsLinkHandler viewModel;

  protected CardSubscribeBinding(DataBindingComponent bindingComponent, View root_, LinearLayout container) {
    // The library tracks three observable local fields for this binding.
    super(bindingComponent, root_, 3);
    this.container = container;
  }

  public static CardSubscribeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardSubscribeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardSubscribeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // attachToRoot true adds the card under root at once; false leaves attaching to the caller.
    return (CardSubscribeBinding)DataBindingUtil.inflate(inflater, R.layout.card_subscribe, root, attachToRoot, component);
  }

  public static CardSubscribeBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (CardSubscribeBinding)DataBindingUtil.inflate(inflater, R.layout.card_subscribe, null, false, component);
  }

  public static CardSubscribeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CardSubscribeBinding bind(View view, DataBindingComponent component) {
    return (CardSubscribeBinding)bind(component, view, R.layout.card_subscribe);
  }
}

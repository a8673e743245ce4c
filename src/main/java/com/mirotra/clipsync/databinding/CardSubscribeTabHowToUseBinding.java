/*
 * Binds the card_subscribe_tab_how_to_use layout to three model objects: a Header, a StepsList and
 * a FooterSection. Static inflate methods create the view tree together with its binding, and bind
 * methods attach a binding to a view that was inflated elsewhere. Overloads without a component
 * use DataBindingUtil's default component and pass through to the ones that call ViewDataBinding
 * directly.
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

import model.FooterSection;
import model.Header;
import model.StepsList;

public abstract class CardSubscribeTabHowToUseBinding extends ViewDataBinding {

  /**
   * All three model fields hold null until assigned.
   */
  public FooterSection mFooterSection;
  public Header mHeader;
  public StepsList mStepsList;

  public CardSubscribeTabHowToUseBinding(Object _bindingComponent, View _root) {
    // Six observable fields are tracked for change notifications.
    super(_bindingComponent, _root, 6);
  }

  @NonNull
  public static CardSubscribeTabHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardSubscribeTabHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSubscribeTabHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root provides layout parameters, and attachToRoot decides whether the card is also added
    // to it.
    return ViewDataBinding.<CardSubscribeTabHowToUseBinding>inflateInternal(inflater, R.layout.card_subscribe_tab_how_to_use, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardSubscribeTabHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return ViewDataBinding.<CardSubscribeTabHowToUseBinding>inflateInternal(inflater, R.layout.card_subscribe_tab_how_to_use, null, false, component);
  }

  public static CardSubscribeTabHowToUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSubscribeTabHowToUseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id so the library can build the binding class for this card.
    return (CardSubscribeTabHowToUseBinding)bind(component, view, R.layout.card_subscribe_tab_how_to_use);
  }
}

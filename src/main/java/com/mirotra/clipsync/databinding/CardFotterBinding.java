/*
 * Binds the card_fotter layout to two models, a FooterCard held in footerViewModel and a
 * SettingsLinkHandler held in viewModel. No setters or view fields are declared here. The static
 * overloads either inflate card_fotter or bind an existing view, filling in DataBindingUtil's
 * default component when none is passed.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;
import com.mirotra.clipsync.cards.FooterCard;
import com.mirotra.clipsync.cards.SettingsLinkHandler;

public abstract class CardFotterBinding extends ViewDataBinding {
  /**
   * Null until a footer model is stored.
   */
  protected FooterCard footerViewModel;

  protected SettingsLinkHandler viewModel;

  protected CardFotterBinding(DataBindingComponent bindingComponent, View root_) {
    // Passes 2 as the count of observable local fields the library tracks, where the plain item
    // bindings pass 0.
    super(bindingComponent, root_, 2);
  }

  public static CardFotterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardFotterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardFotterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (CardFotterBinding)DataBindingUtil.inflate(inflater, R.layout.card_fotter, root, attachToRoot, component);
  }

  public static CardFotterBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Inflates detached, with no parent and attachToRoot false, using the given component.
    return (CardFotterBinding)DataBindingUtil.inflate(inflater, R.layout.card_fotter, null, false, component);
  }

  public static CardFotterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CardFotterBinding bind(View view, DataBindingComponent component) {
    return (CardFotterBinding)bind(component, view, R.layout.card_fotter);
  }
}

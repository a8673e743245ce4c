/*
 * Ties the card_login layout to three models: a ClipSyncCard in accountViewModel, a LoginCard in
 * loginViewModel and a SettingsLinkHandler in viewModel. It also exposes the messageView TextView.
 * The static overloads inflate card_login or bind an existing view, supply DataBindingUtil's
 * default component when none is given, and cast the library's result to this type.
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
import com.mirotra.clipsync.cards.ClipSyncCard;
import com.mirotra.clipsync.cards.LoginCard;
import com.mirotra.clipsync.cards.SettingsLinkHandler;

public abstract class CardLoginBinding extends ViewDataBinding {
  /**
   * Null until a model is stored; this class declares no setter for any of its three models.
   */
  protected ClipSyncCard accountViewModel;

  public final TextView messageView;

  protected LoginCard loginViewModel;

  protected SettingsLinkHandler viewModel;

  protected CardLoginBinding(DataBindingComponent bindingComponent, View root_, TextView messageView) {
    // Three observable local fields are tracked, the same count as the model variables declared
    // here.
    super(bindingComponent, root_, 3);
    this.messageView = messageView;
  }

  public static CardLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (CardLoginBinding)DataBindingUtil.inflate(inflater, R.layout.card_login, root, attachToRoot, component);
  }

  public static CardLoginBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (CardLoginBinding)DataBindingUtil.inflate(inflater, R.layout.card_login, null, false, component);
  }

  public static CardLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CardLoginBinding bind(View view, DataBindingComponent component) {
    return (CardLoginBinding)bind(component, view, R.layout.card_login);
  }
}

/*
 * Connects the card_header layout to a HeaderCard model held in viewModel and exposes the layout's
 * title and subtitle TextViews. Instances come from the static inflate and bind helpers. They
 * reach DataBindingUtil with R.layout.card_header and use the default component unless one is
 * supplied.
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
import com.mirotra.clipsync.cards.HeaderCard;

public abstract class CardHeaderBinding extends ViewDataBinding {
  public final TextView subtitle;

  public final TextView title;

  protected HeaderCard viewModel;

  protected CardHeaderBinding(DataBindingComponent bindingComponent, View root_, TextView subtitle,
      TextView title) {
    // One observable local field is tracked, and the class declares one model variable, viewModel.
    super(bindingComponent, root_, 1);
    // The constructor takes subtitle before title, so both TextView arguments must be passed in
    // that order or the two fields are swapped.
    this.subtitle = subtitle;
    this.title = title;
  }

  public static CardHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CardHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (CardHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.card_header, root, attachToRoot, component);
  }

  public static CardHeaderBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Returns a detached root, so the caller attaches the header to its parent.
    return (CardHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.card_header, null, false, component);
  }

  public static CardHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CardHeaderBinding bind(View view, DataBindingComponent component) {
    return (CardHeaderBinding)bind(component, view, R.layout.card_header);
  }
}

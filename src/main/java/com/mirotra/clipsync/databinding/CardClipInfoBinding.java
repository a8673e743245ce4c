/*
 * Binds the card_clip_info layout to a ClipInfo and a ClipItem, held in the two public fields.
 * Inflate overloads build the view tree and its binding together, and bind overloads wrap an
 * existing view. Each overload that omits the component uses the default one from DataBindingUtil
 * and forwards to the overload that calls ViewDataBinding.inflateInternal or bind.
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

import model.ClipInfo;
import model.ClipItem;

public abstract class CardClipInfoBinding extends ViewDataBinding {

  /**
   * Both model fields hold null until they are assigned.
   */
  public ClipInfo mClipInfo;
  public ClipItem mClipItem;

  public CardClipInfoBinding(Object _bindingComponent, View _root) {
    // Three observable fields are tracked for change notifications.
    super(_bindingComponent, _root, 3);
  }

  @NonNull
  public static CardClipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardClipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root inflates the card without parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardClipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardClipInfoBinding>inflateInternal(inflater, R.layout.card_clip_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardClipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardClipInfoBinding>inflateInternal(inflater, R.layout.card_clip_info, null, false, component);
  }

  public static CardClipInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardClipInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (CardClipInfoBinding)bind(component, view, R.layout.card_clip_info);
  }
}

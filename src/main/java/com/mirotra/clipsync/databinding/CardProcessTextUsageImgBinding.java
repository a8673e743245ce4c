/*
 * Binds the card_process_text_usage_img layout to a single boolean, mImageVisible, which a
 * concrete subclass applies through setImageVisible. Creation follows the same chain as the other
 * bindings: the shorter inflate and bind overloads add the default component and defer to the
 * longer ones, which call into ViewDataBinding.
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

public abstract class CardProcessTextUsageImgBinding extends ViewDataBinding {

  /**
   * Reads false until something assigns it, the Java default for a boolean field.
   */
  public boolean mImageVisible;

  public CardProcessTextUsageImgBinding(Object _bindingComponent, View _root) {
    // Zero means the binding registers no observable fields for change notifications.
    super(_bindingComponent, _root, 0);
  }

  /**
   * Left to the concrete binding, which decides how the flag affects the image views.
   */
  public abstract void setImageVisible(boolean imageVisible);

  @NonNull
  public static CardProcessTextUsageImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardProcessTextUsageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardProcessTextUsageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated card is added to root at once; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<CardProcessTextUsageImgBinding>inflateInternal(inflater, R.layout.card_process_text_usage_img, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardProcessTextUsageImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardProcessTextUsageImgBinding>inflateInternal(inflater, R.layout.card_process_text_usage_img, null, false, component);
  }

  public static CardProcessTextUsageImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardProcessTextUsageImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding that matches
    // card_process_text_usage_img.
    return (CardProcessTextUsageImgBinding)bind(component, view, R.layout.card_process_text_usage_img);
  }
}

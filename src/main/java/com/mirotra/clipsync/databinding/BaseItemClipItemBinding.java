/*
 * Binds the base_item_clip_item layout to a ClipItem and a piece of text. Its inflate and bind
 * overloads chain as in the other bindings: those without a component take DataBindingUtil's
 * default one and forward to versions that call into ViewDataBinding. The abstract setters leave
 * it to a concrete subclass to decide how the two values are stored and applied to the views.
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

import model.ClipItem;

public abstract class BaseItemClipItemBinding extends ViewDataBinding {

  public ClipItem mClipItem;
  /**
   * Typed as CharSequence, so styled text such as a Spanned can be passed as well as a plain
   * String.
   */
  public CharSequence mText;

  public BaseItemClipItemBinding(Object _bindingComponent, View _root) {
    // Only one observable field is tracked for change notifications.
    super(_bindingComponent, _root, 1);
  }

  public abstract void setClipItem(ClipItem clipItem);

  public abstract void setText(CharSequence text);

  @NonNull
  public static BaseItemClipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseItemClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseItemClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseItemClipItemBinding>inflateInternal(inflater, R.layout.base_item_clip_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseItemClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The item is inflated with no parent, so it carries no parent layout parameters until a
    // container adds it.
    return ViewDataBinding.<BaseItemClipItemBinding>inflateInternal(inflater, R.layout.base_item_clip_item, null, false, component);
  }

  /**
   * Wraps an existing view with the default component rather than inflating a new one.
   */
  public static BaseItemClipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemClipItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseItemClipItemBinding)bind(component, view, R.layout.base_item_clip_item);
  }
}

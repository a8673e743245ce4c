/*
 * Declares the abstract binding for the purchase dialog layout. It holds final references to two
 * buttons, an icon and three text views, leaves setMessage to a subclass, and offers static
 * inflate and bind entry points. Every entry point goes through DataBindingUtil with
 * R.layout.dialog_alipay_purchase. The overloads without a component use the default component,
 * and every result is cast to this type.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mirotra.clipsync.R;

public abstract class DialogAlipayPurchaseBinding extends ViewDataBinding {
  public final Button btnPurchase;

  public final Button btnPurchased;

  public final ImageView iconView;

  public final TextView detailView;

  public final TextView priceView;

  public final TextView titleView;

  /**
   * Protected so the concrete subclass can keep the message; this class itself never reads it.
   */
  protected CharSequence mMessage;

  protected DialogAlipayPurchaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Button cancelButton, Button confirmButton, TextView detailView, ImageView iconView,
      TextView priceView, TextView titleView) {
    // The 0 is the count of observed local fields passed to ViewDataBinding, so this binding
    // observes none.
    super(_bindingComponent, _root, 0);
    this.btnPurchase = cancelButton;
    this.btnPurchased = confirmButton;
    this.iconView = iconView;
    this.detailView = detailView;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  public abstract void setMessage(CharSequence message);

  public static DialogAlipayPurchaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogAlipayPurchaseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent _bindingComponent) {
    return (DialogAlipayPurchaseBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_alipay_purchase, root, attachToRoot, _bindingComponent);
  }

  /**
   * With no parent given, the layout is inflated detached, as with a null root and attachToRoot
   * false.
   */
  public static DialogAlipayPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogAlipayPurchaseBinding inflate(LayoutInflater inflater,
      androidx.databinding.DataBindingComponent _bindingComponent) {
    return (DialogAlipayPurchaseBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_alipay_purchase, null, false, _bindingComponent);
  }

  public static DialogAlipayPurchaseBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogAlipayPurchaseBinding bind(View view,
      androidx.databinding.DataBindingComponent _bindingComponent) {
    // The result is cast to this abstract type, so the binding registered for the layout must
    // extend it.
    return (DialogAlipayPurchaseBinding)bind(_bindingComponent, view, R.layout.dialog_alipay_purchase);
  }
}

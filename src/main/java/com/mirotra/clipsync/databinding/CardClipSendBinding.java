/*
 * Typed bind and inflate entry points for the card_clip_send layout. Each deprecated overload
 * casts the generic ViewDataBinding result to this type, and each plain overload forwards to its
 * deprecated twin with f_2.b as the binding component.
 */
package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import b.l.f_2;

import c.b.c.f.a.ua;

import com.mirotra.clipsync.R;

public abstract class CardClipSendBinding extends ViewDataBinding {


    /**
     * Holds a ua instance. Nothing here assigns it, so it stays null until set from outside.
     */
    public ua viewModel;

    public CardClipSendBinding(Object object, View root, int localFieldCount) { super(object, root, localFieldCount); }

    @Deprecated
    public static CardClipSendBinding bind(View view, Object bindingComponent) {
        return (CardClipSendBinding) ViewDataBinding.a(bindingComponent, view, R.layout.card_clip_send);
    }

    @Deprecated
    public static CardClipSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CardClipSendBinding) ViewDataBinding.a(inflater, R.layout.card_clip_send, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static CardClipSendBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must attach the returned
        // root view itself.
        return (CardClipSendBinding) ViewDataBinding.a(inflater, R.layout.card_clip_send, null, false, bindingComponent);
    }

    public static CardClipSendBinding bind(View view) {
        // f_2.b is the default binding component shared by all three convenience overloads.
        return bind(view, f_2.b);
    }

    public static CardClipSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, f_2.b);
    }

    public static CardClipSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, f_2.b);
    }
}

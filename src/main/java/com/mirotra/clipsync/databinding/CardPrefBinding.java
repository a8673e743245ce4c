package com.mirotra.clipsync.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import b.l.f_2;

import c.b.c.f.a.wa;

import com.mirotra.clipsync.R;

/**
 * Base class for the data binding of the {@code card_pref} layout.
 */
public abstract class CardPrefBinding extends ViewDataBinding {

    /** The variable bound to this layout. */
    public wa mPref;

    /**
     * Binds the given root view using the default binding component.
     *
     * @param view The root view for data binding.
     * @return the configured CardPrefBinding.
     */
    public static CardPrefBinding bind(View view) {
        // The overloads without a component all pass f_2.b, so changing that value changes bind
        // and every inflate at once.
        return bind(view, f_2.b);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding.
     * @return the configured CardPrefBinding.
     */
    public static CardPrefBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, f_2.b);
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding.
     * @param root The root view group to use to lookup layout params for inflation.
     * @param attachToRoot True if the inflater should add the inflated hierarchy onto <code>root</code>.
     * @return the configured CardPrefBinding.
     */
    public static CardPrefBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, f_2.b);
    }

    /**
     * @param bindingComponent The binding component passed on to the base binding.
     * @param root The root View of the layout.
     * @param localFieldCount The number of observed fields of this binding.
     */
    public CardPrefBinding(Object bindingComponent, View root, int localFieldCount) {
        // The counts and component go to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Binds the given root view using the provided component.
     *
     * @param view The root view for data binding.
     * @param component The binding component to use.
     * @return the configured CardPrefBinding.
     */
    @Deprecated
    public static CardPrefBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the binding made for this view is not a
        // CardPrefBinding, so the view must come from R.layout.card_pref.
        return (CardPrefBinding) ViewDataBinding.a(component, view, R.layout.card_pref);
    }

    /**
     * Inflates the layout using the provided component.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding.
     * @param root The root view group to use to lookup layout params for inflation.
     * @param attachToRoot True if the inflater should add the inflated hierarchy onto <code>root</code>.
     * @param component The binding component to use.
     * @return the configured CardPrefBinding.
     */
    @Deprecated
    public static CardPrefBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends here or at the two-argument form below, so the layout id and
        // cast are kept in one place for the root-aware path.
        return (CardPrefBinding) ViewDataBinding.a(layoutInflater, R.layout.card_pref, root, attachToRoot, component);
    }

    /**
     * Inflates the layout without a parent using the provided component.
     *
     * @param layoutInflater The LayoutInflater used to inflate the binding.
     * @param component The binding component to use.
     * @return the configured CardPrefBinding.
     */
    @Deprecated
    public static CardPrefBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null root with attachToRoot false matches calling the three-argument inflate without a
        // parent; the view is returned detached.
        return (CardPrefBinding) ViewDataBinding.a(layoutInflater, R.layout.card_pref, null, false, component);
    }
}

/*
 * Header card exposing the theme mode read from Settings once, in the constructor; nothing here
 * updates themeMode or notifies the binding later, so a later change is picked up only when a new
 * HeaderCard is built.
 */
package com.mirotra.clipsync.cards;

import android.view.ViewGroup;

import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.clip.Theme;
import com.mirotra.clipsync.databinding.CardHeaderBinding;
import com.mirotra.clipsync.ui.base.BaseActivity;
import com.mirotra.base.lifecycle.BindingPresenter;

public final class HeaderCard extends BindingPresenter<CardHeaderBinding> {
    public Theme.ThemeMode themeMode;

    public HeaderCard(BaseActivity activity, ViewGroup root) {
        super(activity, root);
        themeMode = Settings.INSTANCE.getTheme();
    }

    @Override
    public final Class<CardHeaderBinding> getBindingClass() {
        return CardHeaderBinding.class;
    }

    @Override
    public final int getLayoutId() {
        return 20;
    }

}

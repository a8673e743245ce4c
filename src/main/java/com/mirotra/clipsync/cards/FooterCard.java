/*
 * Footer card whose hasAlipay property says whether PackageFlagUtils reports the package in
 * Constants.ALIPAY_PACKAGE. The check reruns on every resume through DelayedRunner with the io
 * scheduler, and it notifies the binding after setting the field.
 */
package com.mirotra.clipsync.cards;

import android.view.ViewGroup;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.base.lifecycle.BindingPresenter;
import com.mirotra.util.PackageFlagUtils;
import com.mirotra.rx.DelayedRunner;
import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.databinding.CardFotterBinding;

import io.reactivex.schedulers.Schedulers;

public final class FooterCard extends BindingPresenter<CardFotterBinding> {
    public boolean hasAlipay;

    public FooterCard(InterceptingActivity activity, ViewGroup root) {
        super(activity, root);
    }

    /**
     * Scheduled from onResume. The field is written before notifyPropertyChanged, so the binding
     * reads the new value.
     */
    private void checkAlipayInstalled() {
        hasAlipay = PackageFlagUtils.isAppFlagSet(activity.getPackageManager(), Constants.ALIPAY_PACKAGE);
        notifyPropertyChanged(15);
    }

    @Override
    public final Class<CardFotterBinding> getBindingClass() {
        return CardFotterBinding.class;
    }

    @Override
    public final int getLayoutId() {
        return 9;
    }

    @Override
    public final void onResume() {
        super.onResume();
        DelayedRunner.run(this::checkAlipayInstalled, Schedulers.io());
    }
}

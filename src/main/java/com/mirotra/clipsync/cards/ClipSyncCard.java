package com.mirotra.clipsync.cards;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.base.lifecycle.LifecyclePresenter;
import com.mirotra.base.lifecycle.LifecycleStage;
import com.mirotra.util.ErrorReporter;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.model.UserInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Card showing the account's display name. synced starts from the stored registration state and is
 * updated by loadUser.
 */
public class ClipSyncCard extends LifecyclePresenter {
    public boolean synced;

    public String displayName;
    private final InterceptingActivity activity;

    public ClipSyncCard(InterceptingActivity activity) {
        this.activity = activity;
        this.synced = AccountManager.getInstance(activity).isRegistered();
    }

    /**
     * Ids 19 and 12 are notified so both bindings refresh. The purchase card, if present, then
     * rechecks payment.
     */
    private void onUserLoaded(UserInfo userInfo) throws Exception {
        synced = true;
        displayName = userInfo.displayName;
        notifyPropertyChanged(19);
        notifyPropertyChanged(12);
        findComponent(AlipayPurchaseCard.class).ifPresent(AlipayPurchaseCard::checkPurchase);
    }

    /**
     * displayName keeps its old value, so only the synced binding is notified.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        synced = false;
        notifyPropertyChanged(19);
        ErrorReporter.report(throwable);
    }

    private boolean isRegistered(UserInfo userInfo) throws Exception {
        return AccountManager.getInstance(activity).isRegistered();
    }

    /**
     * A user failing isRegistered makes the Maybe empty, so neither callback runs and synced keeps
     * its value. Results arrive on the main thread and are dropped after DestroyView.
     */
    public void loadUser() {
        Single<UserInfo> user = AccountManager.getInstance(activity).getUser();
        user.filter(this::isRegistered)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.DestroyView))
                .subscribe(this::onUserLoaded, this::onLoadError);
    }

    @Override
    public final int getLayoutId() {
        return 6;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // This runs on every view creation, so a recreated view loads again.
        loadUser();
    }
}

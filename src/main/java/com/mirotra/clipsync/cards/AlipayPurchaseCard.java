/*
 * Drives an Alipay subscription purchase. It creates or reuses a cached order, opens that order in
 * an external app or through a link, and when the user comes back it checks the order with the
 * payment API until the order is reported paid. loadPurchase and getPurchase supply the cached
 * AlipaySubscription, creating a new order from the user id when none is cached or when
 * ClipExpiryFilter reports the cached one expired. showPurchaseDialog shows a bottom sheet whose
 * two buttons run startPurchase and dismissAndReload. A successful check saves the order id and
 * refreshes any SubscribeCard component, and every subscription here is disposed at the Destroy
 * stage.
 */
package com.mirotra.clipsync.cards;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.LayoutInflater;

import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.base.lifecycle.LifecyclePresenter;
import com.mirotra.base.lifecycle.LifecycleStage;
import com.mirotra.util.ErrorReporter;
import com.mirotra.util.MarketUtils;
import com.mirotra.util.PackageFlagUtils;
import com.mirotra.util.ToastUtils;
import com.mirotra.rx.RetryWithDelay;
import com.mirotra.clipsync.EncodedStrings;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.api.PaymentApi;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.databinding.DialogAlipayPurchaseBinding;
import com.mirotra.clipsync.model.PayOrder;
import com.mirotra.clipsync.model.PayResult;
import com.mirotra.clipsync.model.SubscriptionProduct;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.ui.base.BaseActivity;
import com.mirotra.clipsync.util.ClipExpiryFilter;
import com.mirotra.design.activity.DialogActivity;
import com.mirotra.design.progress.ProgressHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;
import com.uber.autodispose.MaybeSubscribeProxy;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

public class AlipayPurchaseCard extends LifecyclePresenter {
    private final BaseActivity activity;
    private final PaymentApi repository;
    /**
     * Set when launchAlipay runs; onResume clears it and runs reloadPurchaseState once, so the
     * paid check happens when the user returns to this screen.
     */
    private boolean needsRefresh = false;
    /**
     * Reused by loadPurchase so the dialog price and the launch share one order; getPurchase drops
     * it once ClipExpiryFilter reports it expired.
     */
    private SubscriptionProduct.AlipaySubscription cachedPurchase;
    /**
     * Current bottom sheet, or null; startPurchase and dismissAndReload dismiss and clear it
     * before doing their own work.
     */
    private PurchaseDialog dialog;

    public AlipayPurchaseCard(BaseActivity activity) {
        this.activity = activity;
        this.repository = ApiClient.create(PaymentApi.class);
    }

    /**
     * Checks the specific cached order for the user, both taken from the pair zipped in
     * reloadPurchaseState; the request runs on the io scheduler.
     */
    private SingleSource<PayResult> queryOrder(Pair<UserInfo, SubscriptionProduct.AlipaySubscription> p) throws Exception {
        return repository.checkOrder(p.first.userId, p.second.getOrder().orderId).subscribeOn(Schedulers.io());
    }

    /**
     * Passes a null order id, so the check is made for the user alone rather than for a cached
     * order; used only by checkPurchase.
     */
    private SingleSource<PayResult> requestPayment(UserInfo userInfo) throws Exception {
        return repository.checkOrder(userInfo.userId, null).subscribeOn(Schedulers.io());
    }

    private SingleSource<PayOrder> createOrder(String userId) throws Exception {
        return repository.createOrder(userId).subscribeOn(Schedulers.io());
    }

    private SubscriptionProduct.AlipaySubscription createPurchase(PayOrder payOrder) throws Exception {
        return SubscriptionProduct.createAlipaySubscription(activity, payOrder);
    }

    private static String priceOf(SubscriptionProduct.AlipaySubscription purchase) throws Exception {
        return purchase.price;
    }

    /**
     * Result handler for checkPurchase: it saves the returned order id and refreshes
     * SubscribeCard, without any progress, toast or success check of its own.
     */
    private void onChildAttached(PayResult payResult) throws Exception {
        Settings.INSTANCE.saveOrderId(payResult.orderId);
        refreshPurchaseCard();
    }

    /**
     * Progress is hidden and needsRefresh is set before the launch is attempted, so the check on
     * resume is scheduled even when the fallback path is taken.
     */
    private void launchAlipay(ProgressHelper progressHelper, PayOrder payOrder) throws Exception {
        progressHelper.hideProgress();
        // launch alipay
        this.needsRefresh = true;
        ClipExpiryFilter.addIgnoredPackage(payOrder.orderId);
        InterceptingActivity activity = this.activity;
        String qrCode = payOrder.qrCode;
        // When PackageFlagUtils reports the package in EncodedStrings entry 0, the URL is entry 1
        // followed by the qr code URL-encoded using entry 2 as the charset name, started with
        // entry 3 as the action and restricted to that package.
        if (PackageFlagUtils.isAppFlagSet(activity.getPackageManager(), EncodedStrings.get(0))) {
            try {
                String url = EncodedStrings.get(1) + URLEncoder.encode(qrCode, EncodedStrings.get(2));
                activity.startActivity(new Intent(EncodedStrings.get(3), Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setPackage(EncodedStrings.get(0)));
                // Returning here skips the fallback; an exception from encoding or startActivity
                // is reported and control falls through to the fallback below.
                return;
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
        // Fallback path: show the failure toast, then hand the raw qr code to
        // MarketUtils.openLink.
        ToastUtils.showToast(activity, com.mirotra.clipsync.R.string.toast_failure_launch_alipay);
        MarketUtils.openLink(activity, qrCode);
    }

    /**
     * Success handler for reloadPurchaseState; it stores the order id before refreshing so
     * SubscribeCard can read the saved value.
     */
    private void onPurchaseSucceeded(ProgressHelper progressHelper, PayResult payResult) throws Exception {
        Settings.INSTANCE.saveOrderId(payResult.orderId);
        progressHelper.hideProgress();
        ToastUtils.showToast(activity, R.string.toast_alipay_purchase_success);
        // refresh alipay purchase state
        refreshPurchaseCard();
    }

    /**
     * Reached once reloadPurchaseState's chain errors past its RetryWithDelay, for example after
     * repeated unpaid results; the dialog's positive action has no callback.
     */
    private void onPurchaseFailed(ProgressHelper progressHelper, Throwable throwable) throws Exception {
        ErrorReporter.report(throwable);
        progressHelper.hideProgress();
        new DialogActivity.Builder(activity)
                .setTitle(R.string.toast_alipay_purchase_failure)
                .setMessage(R.string.toast_alipay_purchase_failure1)
                .setPositiveAction(null)
                .show();
    }

    private static String getUserId(UserInfo userInfo) throws Exception {
        return userInfo.userId;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    private void setPurchase(SubscriptionProduct.AlipaySubscription purchase) throws Exception {
        this.cachedPurchase = purchase;
    }

    /**
     * Turns an unpaid result into an error so that retryWhen in reloadPurchaseState polls the
     * order again; a result with success false becomes IllegalStateException("Not Paid").
     */
    private static void requirePaid(PayResult payResult) throws Exception {
        if (payResult.success) return;
        throw new IllegalStateException("Not Paid");
    }

    private void onLaunchFailed(ProgressHelper progressHelper, Throwable throwable) throws Exception {
        ErrorReporter.report(throwable);
        progressHelper.hideProgress();
        new DialogActivity.Builder(activity)
                .setMessage(R.string.toast_alipay_failure_open)
                .setPositiveAction(null)
                .show();
    }


    /**
     * With nothing cached, it fetches the user, creates an order for the user's id, wraps it as an
     * AlipaySubscription and caches it in doOnSuccess before emitting. With a cached value it
     * emits that value with no expiry check, which getPurchase adds. The chain becomes an
     * Observable only so that RetryWithDelay(1, 600) can apply, and firstElement turns it back
     * into a Maybe.
     */
    private Maybe<SubscriptionProduct.AlipaySubscription> loadPurchase() {
        SubscriptionProduct.AlipaySubscription cached = this.cachedPurchase;
        if (cached == null) {
            return AccountManager.getInstance(activity)
                    .getUser()
                    .map(AlipayPurchaseCard::getUserId)
                    .flatMap(this::createOrder)
                    .map(this::createPurchase)
                    .doOnSuccess(this::setPurchase)
                    .toObservable()
                    .retryWhen(new RetryWithDelay(1, 600))
                    .firstElement();
        } else {
            return Maybe.just(cached);
        }
    }

    /**
     * Any open dialog is closed first. retry() resubscribes the whole order chain after an error,
     * and the resulting order is launched on the main thread.
     */
    private void startPurchase() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        ProgressHelper progressHelper = new ProgressHelper(activity);
        progressHelper.showProgress();

        // Uses getPurchase rather than loadPurchase, so an expired cached order is replaced before
        // it is launched.
        Maybe<PayOrder> order = getPurchase()
                .map(SubscriptionProduct.AlipaySubscription::getOrder);
        ((MaybeSubscribeProxy<PayOrder>) order.retry()
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.Destroy)))
                .subscribe(payOrder -> launchAlipay(progressHelper, payOrder),
                        throwable -> onLaunchFailed(progressHelper, throwable));
    }


    /**
     * Bound to the dialog's btnPurchased button: it closes the sheet and checks the current order
     * right away instead of waiting for onResume.
     */
    private void dismissAndReload() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        reloadPurchaseState();
    }

    private void reloadPurchaseState() {
        ProgressHelper progressHelper = new ProgressHelper(activity);
        progressHelper.showProgress();

        // Zips the user with the purchase so queryOrder gets both ids. On error, RetryWithDelay(3,
        // 2000) resubscribes the whole chain, zip included, so an unpaid order is polled again.
        Observable.zip(
            AccountManager.getInstance(activity).getUser().toObservable(),
            loadPurchase().toObservable(),
            Pair::create
        )
            .flatMapSingle(this::queryOrder)
            .doOnNext(AlipayPurchaseCard::requirePaid)
            .retryWhen((Function<Observable<Throwable>, ObservableSource<?>>) new RetryWithDelay(3, 2000))
            .observeOn(AndroidSchedulers.mainThread())
            .as(dispatchEvent(LifecycleStage.Destroy))
            .subscribe(payResult -> onPurchaseSucceeded(progressHelper, payResult),
                    throwable -> onPurchaseFailed(progressHelper, throwable));
    }

    /**
     * Refresh is a no-op when no SubscribeCard component is found.
     */
    private void refreshPurchaseCard() {
        findComponent(SubscribeCard.class).ifPresent(SubscribeCard::refresh);
    }

    /**
     * Clears an expired cached order first, so loadPurchase then creates a fresh one.
     */
    public Maybe<SubscriptionProduct.AlipaySubscription> getPurchase() {
        if (ClipExpiryFilter.isExpired(cachedPurchase)) {
            cachedPurchase = null;
        }
        return loadPurchase();
    }

    /**
     * Click listeners are set after show(). The price comes from loadPurchase, cache included and
     * with no expiry check, and it is bound to the dialog's root view, so a result arriving after
     * that view detaches is dropped. An error is only reported, leaving the message unset.
     */
    public void showPurchaseDialog() {
        this.dialog = new PurchaseDialog(activity);
        this.dialog.show();
        dialog.setClickListeners(this::startPurchase, this::dismissAndReload);
        Maybe<String> price = loadPurchase()
                .map(AlipayPurchaseCard::priceOf);
        ((MaybeSubscribeProxy<String>) price.compose(RxLifecycleAndroid.<String>bindView(this.dialog.binding.getRoot()))
                .as(dispatchEvent(LifecycleStage.Destroy)))
                .subscribe(this.dialog::setMessage, ErrorReporter::report);
    }

    /**
     * Called by ClipSyncCard once it has loaded the user. The user fetch is subscribed on the io
     * scheduler and the result is handled on the main thread.
     */
    public void checkPurchase() {
        AccountManager.getInstance(activity)
                .getUser()
                .subscribeOn(Schedulers.io())
                .flatMap(this::requestPayment)
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.Destroy))
                .subscribe(this::onChildAttached, ErrorReporter::report);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            // refresh state now
            reloadPurchaseState();
        }
    }

    /**
     * Bottom sheet holding the inflated DialogAlipayPurchaseBinding; setMessage pushes the price
     * text into the binding's message variable.
     */
    final static class PurchaseDialog extends BottomSheetDialog {
        private final DialogAlipayPurchaseBinding binding;

        public PurchaseDialog(Context context) {
            super(context);
            this.binding = DialogAlipayPurchaseBinding.inflate(LayoutInflater.from(context));
            this.setContentView(binding.getRoot());
        }

        final void setMessage(CharSequence message){
            this.binding.setMessage(message);
        }

        /**
         * The first runnable is wired to btnPurchase and the second to btnPurchased.
         */
        final void setClickListeners(Runnable onConfirm, Runnable onCancel) {
            binding.btnPurchase.setOnClickListener(v -> onConfirm.run());
            binding.btnPurchased.setOnClickListener(v -> onCancel.run());
        }
    }
}

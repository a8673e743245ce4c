/*
 * Shows a card of purchasable products and reflects the user's current purchase state. Product
 * rows come from loadOptions. It runs once the account is registered and merges Play details for
 * in-app and subscription SKUs with an optional Alipay product; each row binds back to this
 * presenter. refresh runs on every resume and on purchase events from a ClipSyncCard. It re-reads
 * purchases to set currentSku and re-reads SubscriptionStatus to set message, statusText and
 * canPurchase for the layout. A tap uses currentSku to choose between opening subscription
 * management, refusing, or starting a billing flow.
 */
package com.mirotra.clipsync.cards;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.dialog.DismissibleDialogBuilder;
import com.mirotra.base.lifecycle.BindingPresenter;
import com.mirotra.base.lifecycle.LifecycleStage;
import com.mirotra.util.ErrorReporter;
import com.mirotra.util.MarketUtils;
import com.mirotra.rx.ResultCache;
import com.mirotra.billing.BillingFlows;
import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.account.AccountApi;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.clip.SubscriptionStatus;
import com.mirotra.clipsync.databinding.CardSubscribeBinding;
import com.mirotra.clipsync.databinding.CardSubscribleSubOptionBinding;
import com.mirotra.clipsync.model.SubscriptionProduct;

import java8.util.Comparators;
import java8.util.stream.RefStreams;
import me.drakeet.support.toast.ToastCompat;

public class SubscribeCard extends BindingPresenter<CardSubscribeBinding> {
    /**
     * Read by the bound layout; onStatusLoaded assigns message, statusText and canPurchase and
     * then notifies their property ids.
     */
    public CharSequence message;
    public String statusText;
    public boolean canPurchase = true;
    /**
     * Set from the last element of the sorted purchase stream. It stays at its earlier value, or
     * null, when that stream emits nothing.
     */
    public String currentSku;

    public SubscribeCard(InterceptingActivity parent, ViewGroup container) {
        super(parent, container);
    }

    @Override
    public final int getLayoutId() {
        return 8;
    }

    @Override
    public final Class<CardSubscribeBinding> getBindingClass() {
        return CardSubscribeBinding.class;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // An unregistered account waits only for its first registration event before loading
        // options, and stops waiting at DestroyView.
        if (AccountManager.getInstance(activity).isRegistered()) loadOptions();
        else AccountManager.getInstance(activity)
                .observeRegistration()
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.DestroyView))
                .subscribe(this::onRegistrationChanged, ErrorReporter::report);
        // Reload events are observed only when a ClipSyncCard component is present.
        findComponent(ClipSyncCard.class)
                .ifPresent(this::observeSubscribeEvents);
    }

    private void onRegistrationChanged(AccountApi.RegistrationState registrationState) throws Exception {
        loadOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // Purchases of both types are merged, cached under their own id, and sorted by the f::b
        // key. lastElement takes the last item after sorting, and its a() value becomes
        // currentSku.
        Observable o1 = Observable.merge(BillingFlows.observePurchase(activity, "inapp"), BillingFlows.observePurchase(activity, "subs"));
        Observable o2 = o1.compose(ResultCache.observeCached(this, R.id.SubscribeStateVM_updateCurrentSubs))
                .sorted(Comparators.comparing(com.android.billingclient.api.f::b));
        ((MaybeSubscribeProxy) o2.lastElement()
                .map((Function<com.android.billingclient.api.f, String>) com.android.billingclient.api.f::a)
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.DestroyView)))
                .subscribe((Consumer<String>) this::setCurrentSku, (Consumer<Throwable>) ErrorReporter::report);
        SubscriptionStatus.INSTANCE
                .observeStatus(activity)
                .compose(ResultCache.observeCached(this, R.id.SubscribeStateVM_updateMessage))
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.DestroyView))
                .subscribe(this::onStatusLoaded, ErrorReporter::report);
        ((CompletableSubscribeProxy) BillingFlows.ensureConnected(activity.getApplicationContext())
                .as(dispatchEvent(LifecycleStage.Destroy)))
                .subscribe(SubscribeCard::doNothing, ErrorReporter::report);
    }

    private void onStatusLoaded(SubscriptionStatus.Status status) throws Exception {
        statusText = status.getMessage(activity);
        // A message appears only for priorities above UNKNOWN and up to TRY_OUT inclusive. For
        // example, UNKNOWN itself or any priority above TRY_OUT sets it to null.
        message = (status.priority <= SubscriptionStatus.Status.TRY_OUT.priority && status.priority > SubscriptionStatus.Status.UNKNOWN.priority) ?
                activity.getString(R.string.message_choose_subscribe) : null;
        // Any priority below PREMIUM still allows a purchase.
        canPurchase = status.priority < SubscriptionStatus.Status.PREMIUM.priority;
        // Notifications are sent only after all three fields are assigned, so each binding reads
        // values from the same status.
        notifyPropertyChanged(22);
        notifyPropertyChanged(4);
        notifyPropertyChanged(24);
        // Above TRY_OUT, every notification posted by the app is cancelled. A failure there is
        // reported and does not stop the status update.
        if (status.priority > SubscriptionStatus.Status.TRY_OUT.priority) {
            try {
                NotificationManagerCompat.from(activity).cancelAll();
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * Play products of both types are sorted by the i::c key before being mapped. A failure in the
     * Play branch or the Alipay branch is reported and replaced by an empty stream, so the other
     * branch still adds its rows. If neither branch emits anything, the error is raised and retry
     * subscribes to the whole chain again.
     */
    private void loadOptions() {
        // Old rows are removed first because each emitted product appends a new view.
        binding.container.removeAllViews();
        ((ObservableSubscribeProxy) Observable.merge(Observable.merge(BillingFlows.observeSkuDetails(activity, "inapp", Constants.inAppSkus),
                BillingFlows.observeSkuDetails(activity, "subs", Constants.subscriptionSkus))
                .sorted(Comparators.comparing(com.android.billingclient.api.i::c))
                .map((Function<com.android.billingclient.api.i, SubscriptionProduct>) SubscriptionProduct::fromSkuDetails)
                .onErrorResumeNext((Function<Throwable, ObservableSource<SubscriptionProduct>>) SubscribeCard::handleSkuError),
                ((Maybe) findComponent(AlipayPurchaseCard.class).map(AlipayPurchaseCard::getPurchase).orElseGet(Maybe::empty))
                        .toObservable()
                        .onErrorResumeNext((Function<Throwable, ObservableSource>) SubscribeCard::handleError))
                .observeOn(AndroidSchedulers.mainThread())
                // fails when no source offers any product
                .switchIfEmpty(Observable.error(new IllegalStateException("All Connections are failured!")))
                .retry()
                .as(dispatchEvent(LifecycleStage.DestroyView)))
                .subscribe((Consumer<SubscriptionProduct>) this::addOptionView, (Consumer<Throwable>) ErrorReporter::report);
    }

    // skip the failed source
    private static ObservableSource handleSkuError(Throwable throwable) throws Exception {
        ErrorReporter.report(throwable);
        return Observable.empty();
    }

    /**
     * Same handling for the Alipay branch: report the error, then continue with no item.
     */
    private static ObservableSource handleError(Throwable throwable) throws Exception {
        ErrorReporter.report(throwable);
        return Observable.empty();
    }

    private void addOptionView(SubscriptionProduct product) {
        // The row is attached to the container on inflation, so rows appear in the order they are
        // emitted.
        CardSubscribleSubOptionBinding child = CardSubscribleSubOptionBinding.inflate(LayoutInflater.from(activity), binding.container, true);
        child.setSubscribeViewModel(this);
        child.setProduct(product);
        child.getRoot().setOnClickListener(v -> SubscribeCard.this.onOptionClicked(product, v));
    }

    private void onOptionClicked(SubscriptionProduct product, View view) {
        // Tapping the product already owned never starts a new purchase. Only a Play product whose
        // skuDetails.b() is "subs" opens its management page; Alipay products and other types do
        // nothing.
        if (TextUtils.equals(currentSku, product.sku)) {
            if (!(product instanceof SubscriptionProduct.AlipaySubscription)) {
                // 查看订阅状态
                if (TextUtils.equals("subs", product.skuDetails.b())) {
                    openSubscriptionManagement(product.sku);
                }
            }
            return;
        }
        // A lifetime purchase blocks every other option. That covers any in-app SKU that is
        // current, or Settings reporting lifetime.
        if (RefStreams.of(Constants.inAppSkus).anyMatch(this::isCurrentSku) || Settings.INSTANCE.isLifetime()) {
            ToastCompat.makeText(activity, R.string.toast_already_lifetime, Toast.LENGTH_SHORT).show();
            return;
        }
        // Marks an outside flow so the task stays listed in recents while the payment screen is in
        // front.
        findComponent(RecentsVisibility.class).ifPresent(RecentsVisibility::keepInRecents);
        if (product instanceof SubscriptionProduct.AlipaySubscription) {
            findComponent(AlipayPurchaseCard.class)
                    .ifPresent(AlipayPurchaseCard::showPurchaseDialog);
        } else {
            String type = product.skuDetails.b();
            // A type other than "subs" or "inapp" falls through with no action.
            switch (type) {
                case "subs":
                    // Subscriptions hand currentSku to the billing flow, while in-app purchases
                    // pass null.
                    BillingFlows.launchBillingFlow(activity, product.skuDetails.b(), product.sku, currentSku)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(dispatchEvent(LifecycleStage.Destroy))
                            .subscribe(this::showSubscriptionThanks, ErrorReporter::report);
                    break;
                case "inapp":
                    // Captured before launch because a refresh can change the field before the
                    // purchase result arrives.
                    String skuName = currentSku;
                    BillingFlows.launchBillingFlow(activity, product.skuDetails.b(), product.sku, null)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(dispatchEvent(LifecycleStage.Destroy))
                            .subscribe((si) -> showLifetimeDialog(skuName, si), ErrorReporter::report);
                    break;
            }
        }
    }

    private void showLifetimeDialog(String lastSkuName, com.android.billingclient.api.f purchase) throws Exception {
        // A non-null captured SKU leads to a dialog that cannot be cancelled, and its only button
        // opens management for that SKU. Without a captured SKU, only a thank-you toast is shown.
        if (lastSkuName != null) {
            AlertDialog.Builder builder = new DismissibleDialogBuilder(activity);
            builder.setMessage(R.string.message_switch_lifetime);
            AlertDialog.Builder withButton = builder.setPositiveButton(R.string.btn_go_to_play, (dialog, which) -> {
                openSubscriptionManagement(lastSkuName);
                dialog.dismiss();
            });
            withButton.setCancelable(false);
            withButton.show().setCanceledOnTouchOutside(false);
        } else {
            ToastCompat.makeText(activity, R.string.toast_thanks_purchase, Toast.LENGTH_SHORT).show();
        }
    }

    private void openSubscriptionManagement(String sku) {
        // Fills manageUrlFormat with the package name and then the SKU, in that order. The open
        // result is ignored here.
        MarketUtils.openLinkWithPackage(activity, String.format(Constants.manageUrlFormat, activity.getPackageName(), sku), Constants.playPackage);
    }

    private void showSubscriptionThanks(com.android.billingclient.api.f purchase) throws Exception {
        ToastCompat.makeText(activity, R.string.toast_thanks_subscription, Toast.LENGTH_SHORT).show();
    }

    private static boolean isPurchaseCode(Integer i) throws Exception {
        return i == 19;
    }

    private void observeSubscribeEvents(ClipSyncCard clipSyncCard) {
        // Each matching change event from ClipSyncCard reruns refresh until DestroyView.
        clipSyncCard.observeVariableChanges()
                .filter((Predicate<Integer>) SubscribeCard::isPurchaseCode)
                .observeOn(AndroidSchedulers.mainThread())
                .as(dispatchEvent(LifecycleStage.DestroyView))
                .subscribe(this::onReloadRequested, ErrorReporter::report);
    }

    private boolean isCurrentSku(String targetSku) {
        return TextUtils.equals(targetSku, currentSku);
    }

    private void setCurrentSku(String currentSku) throws Exception {
        this.currentSku = currentSku;
        notifyPropertyChanged(10);
    }

    private void onReloadRequested(Integer code) throws Exception {
        refresh();
    }

    private static void doNothing() throws Exception {
    }
}

/*
 * Works out the user's access level from three sources: the stored trial window, in-app items and
 * subscription items from BillingFlows. observeStatus returns UNKNOWN for unregistered users and
 * ALIPAY_PREMIUM when Settings records that payment. Otherwise it merges the three streams, each
 * mapped to Status values with errors swallowed, and keeps the one with the highest priority.
 * Status also builds its user-facing message, which for TRY_OUT includes the days left.
 */
package com.mirotra.clipsync.clip;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import io.reactivex.Single;

import android.content.Context;

import com.android.billingclient.api.f;
import com.mirotra.billing.BillingFlows;
import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import java8.util.Maps;
import java8.util.stream.RefStreams;

public enum SubscriptionStatus {
    INSTANCE;

    /**
     * Returns -1 when no trial info is stored; otherwise returns the trial length minus the time
     * since the trial started, which turns negative once the trial is over. For example, a 7-day
     * trial started 2 days ago returns 5 days in milliseconds.
     */
    public long remainingTrialMillis() {
        TrialInfo trialInfo = (TrialInfo) Settings.INSTANCE.getTrialInfo().orElse(null);
        if (trialInfo == null) {
            return -1L;
        }
        long elapsed = System.currentTimeMillis() - trialInfo.initTimestamp;
        return trialInfo.tryOutLength - elapsed;
    }

    private static Status higherOf(Status status1, Status status2) throws Exception {
        // On equal priority status2 is returned, which is the later value in the reduce.
        if (status1.priority > status2.priority) {
            return status1;
        } else {
            return status2;
        }
    }

    private static boolean isSubscriptionSku(f p) throws Exception {
        return RefStreams.of(Constants.subscriptionSkus).anyMatch(p.a()::equals);
    }

    private static boolean isInAppSku(f p) throws Exception {
        return RefStreams.of(Constants.inAppSkus).anyMatch(p.a()::equals);
    }

    private static Status premiumStatus(f p) throws Exception {
        return Status.PREMIUM;
    }

    private static Status trialStatus(Long remainingTime) throws Exception {
        // Exactly 0 remaining still counts as TRY_OUT, while the -1 returned for missing trial
        // info gives TRY_OUT_OUTDATED.
        if (remainingTime >= 0) {
            return Status.TRY_OUT;
        } else {
            return Status.TRY_OUT_OUTDATED;
        }
    }

    private static Status resolveStatus(f p) throws Exception {
        // A true autoRenewing flag in p.b decides the result without any date check.
        if (p.b.optBoolean("autoRenewing")) {
            return Status.SUBSCRIBE_ACTIVE;
        }

        // Adds the retention period stored for p.a() in Constants.retentionPeriods, or 0 when
        // there is none, to p.b(); a sum at or after the current time counts as canceled but still
        // active.
        long sku = Maps.getOrDefault(Constants.retentionPeriods, p.a(), 0L)
                + p.b();

        if (sku >= System.currentTimeMillis()) {
            return Status.SUBSCRIBE_CANCELED_ACTIVE;
        } else {
            return Status.SUBSCRIBE_OUTDATED;
        }
    }

    public enum Status {
        ALIPAY_PREMIUM(101, R.string.message_subscribe_premium),
        PREMIUM(100, R.string.message_subscribe_premium),
        SUBSCRIBE_ACTIVE(99, R.string.message_subscribe_active),
        SUBSCRIBE_CANCELED_ACTIVE(98, R.string.message_subscribe_canceled_active),
        TRY_OUT(10, R.string.message_subscribe_tryout),
        SUBSCRIBE_OUTDATED(-1, R.string.message_subscribe_outdated),
        TRY_OUT_OUTDATED(-2, R.string.message_subscribe_tryout_outdated),
        UNKNOWN(-10, R.string.message_subscribe_unknown),
        ;

        /**
         * observeStatus keeps the status with the higher priority, so only the relative order of
         * these numbers matters.
         */
        public final int priority;

        private final int messageRes;

        Status(int priority, int messageRes) {
            this.priority = priority;
            this.messageRes = messageRes;
        }

        public final String getMessage(Context context) {
            switch (this) {
                case TRY_OUT: {
                    long millis = INSTANCE.remainingTrialMillis();

                    long dayMax = 30;
                    int dayRemaining;
                    // No time left, including the -1 returned for missing trial info, shows 0
                    // days.
                    if (millis <= 0) {
                        dayRemaining = 0;
                    } else {
                        // Below 30 whole days one day is added: 2.5 days gives 2 + 1 = 3, and 0.5
                        // days gives 1. From 30 days up the floor is used, so 30.2 days shows 30.
                        long day = millis / TimeUnit.DAYS.toMillis(1);

                        dayRemaining = (int) (day < dayMax ? day + 1 : day);
                    }

                    return context.getString(messageRes, dayRemaining);
                }
                default:
                    return context.getString(messageRes);
            }
        }
    }

    public Single<Status> observeStatus(Context appContext) {
        if (!AccountManager.getInstance(appContext).isRegistered()) {
            return Single.just(Status.UNKNOWN);
        }

        if (Settings.INSTANCE.isAlipayPaid()) {
            return Single.just(Status.ALIPAY_PREMIUM);
        }

        // Every source maps its errors to an empty stream, so one failing source cannot fail the
        // whole result.
        Observable<Status> trial = Single.fromCallable((Callable<Long>) this::remainingTrialMillis)
                .map(SubscriptionStatus::trialStatus)
                .toObservable()
                .onErrorResumeNext(Observable.empty());

        // Only the first matching in-app item is used, and any match means PREMIUM.
        Observable<Status> inApp = BillingFlows.observePurchase(appContext, "inapp")
                .filter((Predicate<f>) SubscriptionStatus::isInAppSku)
                .firstElement()
                .map((Function<f, Status>) SubscriptionStatus::premiumStatus)
                .toObservable()
                .onErrorResumeNext(Observable.empty());

        // Each matching subscription item emits its own status, and the reduce below keeps the
        // best one.
        Observable<Status> subscription = BillingFlows.observePurchase(appContext, "subs")
                .filter((Predicate<f>) SubscriptionStatus::isSubscriptionSku)
                .map((Function<f, Status>) SubscriptionStatus::resolveStatus)
                .onErrorResumeNext(Observable.empty());

        // keep the highest-priority status, UNKNOWN when nothing was emitted
        Observable<Status> statuses = Observable.merge(trial, inApp, subscription);
        // reduce emits only after all three merged streams complete.
        return statuses.reduce(SubscriptionStatus::higherOf).toSingle(Status.UNKNOWN);
    }
}

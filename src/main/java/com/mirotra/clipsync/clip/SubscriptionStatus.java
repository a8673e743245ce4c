package com.mirotra.clipsync.clip;

import a.c.d.g;
import a.c.d.i;
import a.c.e.e.c.m;
import a.c.e.e.e.ab;
import a.c.k;
import a.c.p;
import a.c.x;

import android.content.Context;

import com.android.billingclient.api.f;
import com.mirotra.billing.BillingFlows;
import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.model.TrialInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import java8.util.Maps;
import java8.util.stream.RefStreams;

public enum SubscriptionStatus {
    INSTANCE;

    public long remainingTrialMillis() {
        TrialInfo trialInfo = (TrialInfo) SessionState.instance.find().orElse(null);
        if (trialInfo == null) {
            return -1L;
        }
        long elapsed = System.currentTimeMillis() - trialInfo.timestamp;
        return trialInfo.remainingTime - elapsed;
    }

    private static Status higherOf(Status status1, Status status2) throws Exception {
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
        if (remainingTime >= 0) {
            return Status.TRY_OUT;
        } else {
            return Status.TRY_OUT_OUTDATED;
        }
    }

    private static Status resolveStatus(f p) throws Exception {
        if (p.b.optBoolean("autoRenewing")) {
            return Status.SUBSCRIBE_ACTIVE;
        }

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
                    if (millis <= 0) {
                        dayRemaining = 0;
                    } else {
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

    public x<Status> observeStatus(Context appContext) {
        if (!AccountManager.getInstance(appContext).isRegistered()) {
            return x.a(Status.UNKNOWN);
        }

        if (SessionState.instance.isAlipayPaid()) {
            return x.a(Status.ALIPAY_PREMIUM);
        }

        p<Status> trial = x.b((Callable<Long>) this::remainingTrialMillis)
                .c(SubscriptionStatus::trialStatus)
                .b()
                .c(p.b());

        p<Status> inApp = BillingFlows.observePurchase(appContext, "inapp")
                .a((i<f>) SubscriptionStatus::isInAppSku)
                .d()
                .a((g<f, Status>) SubscriptionStatus::premiumStatus)
                .b()
                .c(p.b());

        p<Status> subscription = BillingFlows.observePurchase(appContext, "subs")
                .a((i<f>) SubscriptionStatus::isSubscriptionSku)
                .b((g<f, Status>) SubscriptionStatus::resolveStatus)
                .c(p.b());

        // keep the highest-priority status, UNKNOWN when nothing was emitted
        p<Status> statuses = p.a(trial, inApp, subscription);
        a.c.d.b_2<Status, Status, Status> reducer = SubscriptionStatus::higherOf;
        a.c.e.b.b_2.a(reducer, "reducer is null");
        k highest = a.c.g.a_2.a(new ab(statuses, reducer));
        Status defaultStatus = Status.UNKNOWN;
        a.c.e.b.b_2.a(defaultStatus, "defaultValue is null");
        return a.c.g.a_2.a(new m(highest, defaultStatus));
    }
}

/*
 * Single shared holder of the billing client: on first use it builds one c_2 with the application
 * context and itself as builder.b, connects it, and hands it out through getClient. Connection
 * results travel over two PublishSubjects, readySubject for a client and connectionError for a
 * failure. The connecting flag keeps a second connect from starting while one is pending. Calls to
 * its a(int, List<f>) are fanned out to the entries in listeners and posted to RxBus as a
 * PurchaseUpdate, which BillingFlows waits on.
 */
package com.mirotra.billing;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.d;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.mirotra.rx.DelayedRunner;
import com.mirotra.rx.RxBus;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import java8.util.Objects;
import java8.util.stream.StreamSupport;

enum BillingManager implements h {
    INSTANCE;

    /**
     * Neither subject replays, so only subscribers already attached when a connect attempt
     * finishes receive its result.
     */
    final PublishSubject<Exception> connectionError = PublishSubject.create();
    final PublishSubject<com.android.billingclient.api.b_2> readySubject = PublishSubject.create();
    /**
     * Set while a connection attempt is outstanding; both callbacks clear it, so a failure or a
     * call to the no-argument a() lets the next connect try again.
     */
    final AtomicBoolean connecting = new AtomicBoolean(false);
    @Nullable
    com.android.billingclient.api.b_2 billingClient;
    private final HashSet<h> listeners = new HashSet<>();

    /**
     * Used in map to turn a connectionError value into an error of the merged stream.
     */
    private static com.android.billingclient.api.b_2 rethrow(Exception e) throws Exception {
        throw e;
    }

    private boolean isReady() {
        // billingClient is null before the first connect, so this is false then.
        return billingClient != null && billingClient.a();
    }

    private void connect(Context context) {
        // The client lives as long as the enum, so it is given the application context rather than
        // an Activity passed in.
        Context appContext = context.getApplicationContext();

        // An already ready client is emitted again at once for the waiting subscriber.
        if (isReady()) {
            readySubject.onNext(billingClient);
        } else if (!connecting.get()) {
            connecting.set(true);

            // The client is built only once and is reused on every reconnect.
            if (billingClient == null) {
                com.android.billingclient.api.b_2.a_2 builder =
                        new com.android.billingclient.api.b_2.a_2(appContext, (byte) 0);
                builder.b = INSTANCE;
                if (builder.a == null) {
                    throw new IllegalArgumentException(
                            "Please provide a valid Context.");
                }
                if (builder.b == null) {
                    throw new IllegalArgumentException(
                            "Please provide a valid listener for purchases updates.");
                }
                billingClient = new com.android.billingclient.api.c_2(builder.a,
                        builder.b);
            }

            billingClient.a(new d() {
                @Override
                public final void a(int responseCode) {
                    connecting.set(false);

                    // 0 is the only success code here; any other code reaches getClient
                    // subscribers as a BillingException.
                    if (responseCode == 0) {
                        readySubject.onNext(billingClient);
                    } else {
                        connectionError.onNext(new BillingException(responseCode));
                    }
                }

                @Override
                public final void a() {
                    connecting.set(false);
                }
            });
        }
    }

    /**
     * Returns the ready client at once. Otherwise it schedules connect once subscribed and waits for either the
     * client or a connection error, failing after 10 seconds.
     */
    Single<com.android.billingclient.api.b_2> getClient(final Context context) {
        if (isReady()) return Single.just(billingClient);

        // Because the subjects don't replay, the client or error has to be emitted after this
        // subscriber is attached, which is why connect is handed to DelayedRunner on the main
        // thread instead of being called inline. Whichever of client and error comes first wins.
        return readySubject
                .mergeWith(connectionError.map(
                        (Function<Exception, com.android.billingclient.api.b_2>) BillingManager::rethrow))
                .timeout(10L, TimeUnit.SECONDS)
                .firstOrError()
                .doOnSubscribe(d -> DelayedRunner.runTask(() -> connect(context), AndroidSchedulers.mainThread()));
    }

    /**
     * Each non-null listener is called first, in HashSet order, and then a single PurchaseUpdate
     * carrying the same code and list is posted on RxBus.
     */
    @Override
    public final void a(int responseCode, List<f> list) {
        // dispatch
        StreamSupport.stream(listeners)
                .filter(Objects::nonNull)
                .forEach(l -> notifyListeners(responseCode, list, l));

        // bus
        RxBus.getDefault().post(new PurchaseUpdate(responseCode, list));
    }

    private static void notifyListeners(int responseCode, List list, h l) {
        l.a(responseCode, list);
    }

    /**
     * Immutable event holding one callback's code and list; its private constructor leaves
     * creation to BillingManager.
     */
    public static class PurchaseUpdate {
        private final int responseCode;
        private final List<f> purchases;

        private PurchaseUpdate(int responseCode, List<f> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }
    }
}

/*
 * Wraps the callback-style billing client calls as RxJava streams, each starting from the shared
 * client that BillingManager.getClient supplies. ensureConnected completes once a "subs" query and
 * an "inapp" query both answer with code 0. observePurchase and observeSkuDetails turn one query
 * into a stream of list items and fail with BillingException on a non-zero code or, for sku
 * details, an empty list. launchBillingFlow calls b.a(activity, ...) on the main thread with a
 * copy of the built parameters. It then re-queries on each PurchaseUpdate from RxBus until a
 * result's a() equals the sku.
 */
package com.mirotra.billing;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Timed;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.f;
import com.android.billingclient.api.j;
import com.mirotra.base.activity.InterceptingActivity;
import com.mirotra.rx.RxBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingFlows {
    public static Completable ensureConnected(Context context) {
        // Each subscription fetches the client and then runs a fresh pair of queries; nothing is
        // cached here.
        return BillingManager.INSTANCE.getClient(context).flatMapCompletable(BillingFlows::queryAllPurchases);
    }

    private static CompletableSource queryAllPurchases(com.android.billingclient.api.b_2 billingClient) throws Exception {
        return Completable.create((CompletableOnSubscribe) emitter -> queryBothTypes(billingClient, emitter));
    }

    public static Observable<f> observePurchase(Context context, String sku) {
        // Chain: b.a(sku) gives an f.a_2; checkResponse fails the stream unless its code a is 0;
        // its list a() is flattened into single f items, and items that isNotPurchased rejects are
        // dropped.
        return BillingManager.INSTANCE.getClient(context).map(b -> queryPurchaseResult(sku, b))
                .doOnSuccess((Consumer<f.a_2>) BillingFlows::checkResponse)
                .map(f.a_2::a)
                .flatMapObservable((Function) (Function<List, ObservableSource>) Observable::fromIterable)
                .filter((Predicate<f>) BillingFlows::isNotPurchased);
    }

    public static Observable<com.android.billingclient.api.i> observeSkuDetails(Context context, String skuType, String... skuList) {
        j.a_2 params = new j.a_2((byte) 0);
        params.b = Arrays.asList(skuList);
        params.a = skuType;

        // Parameters are built on j.a_2 and then copied into j; the list goes into a new
        // ArrayList, so params2 keeps its own list whatever later happens to params.b.
        j params2 = new j();
        params2.a = params.a;
        params2.b = new ArrayList<>(params.b);

        // Each entry of the list that fetchSkuDetails delivers is emitted on its own; a null or
        // empty list fails the stream instead, carrying the callback's code.
        return BillingManager.INSTANCE.getClient(context)
                .flatMap((Function) ((Function<com.android.billingclient.api.b_2, SingleSource>) billing -> skuDetailsSingle(params2, billing)))
                .flatMapObservable((Function<List, ObservableSource<? extends com.android.billingclient.api.i>>) Observable::fromIterable);
    }

    public static Single<f> launchBillingFlow(InterceptingActivity activity, String skuType, String sku, String userId) {
        com.android.billingclient.api.e.a_2 flowParamsBuilder = new com.android.billingclient.api.e.a_2((byte) 0);
        // The sku and type are set only while c is still null; otherwise the builder refuses with
        // a RuntimeException.
        if (flowParamsBuilder.c != null) {
            throw new RuntimeException("Sku details already set");
        }
        flowParamsBuilder.a = sku;
        if (flowParamsBuilder.c != null) {
            throw new RuntimeException("Sku details already set");
        }
        flowParamsBuilder.b = skuType;
        // A null or empty userId leaves d untouched.
        if (!TextUtils.isEmpty(userId)) {
            flowParamsBuilder.d = userId;
        }

        // The bus subscription starts only after b.a(activity, ...) has returned on the main
        // thread, because observePurchaseUpdates is reached through flatMapObservable on that
        // call's Integer.
        Observable purchaseUpdates = BillingManager.INSTANCE.getClient(activity).subscribeOn(AndroidSchedulers.mainThread())
                .map(b -> querySkuDetails(activity, flowParamsBuilder, b))
                .flatMapObservable(BillingFlows::observePurchaseUpdates);
        // Each bus update starts a new observePurchase query with no concurrency limit. The first
        // item whose a() equals sku ends the Single and disposes the bus subscription. If the bus
        // stream ends with no match, firstOrError fails with NoSuchElementException.
        return purchaseUpdates.timeInterval()
                .flatMap(u -> queryPurchases(activity, skuType, ((Timed<BillingManager.PurchaseUpdate>) u).value()), Integer.MAX_VALUE)
                .filter((Predicate<f>) m -> matchesSku(sku, m))
                .firstOrError();
    }

    private static SingleSource skuDetailsSingle(final j params, final com.android.billingclient.api.b_2 billing) throws Exception {
        return Single.create((SingleOnSubscribe<Object>) emitter -> fetchSkuDetails(billing, params, emitter));
    }

    private static f.a_2 queryPurchaseResult(String skuType, com.android.billingclient.api.b_2 b) throws Exception {
        return b.a(skuType);
    }

    private static ObservableSource queryPurchases(InterceptingActivity activity, String skuType, BillingManager.PurchaseUpdate u) throws Exception {
        // The update's contents are ignored; only its arrival triggers the re-query.
        return BillingFlows.observePurchase(activity, skuType);
    }

    private static Integer querySkuDetails(InterceptingActivity activity, com.android.billingclient.api.e.a_2 flowParamsBuilder,
            com.android.billingclient.api.b_2 b) throws Exception {
        // Every builder field from a to g is copied into a fresh e, and b.a(activity, b2) receives
        // that copy rather than the builder.
        com.android.billingclient.api.e b2 = new com.android.billingclient.api.e();
        b2.a = flowParamsBuilder.a;
        b2.b = flowParamsBuilder.b;
        b2.c = flowParamsBuilder.c;
        b2.d = flowParamsBuilder.d;
        b2.e = flowParamsBuilder.e;
        b2.f = flowParamsBuilder.f;
        b2.g = flowParamsBuilder.g;
        return b.a(activity, b2);
    }

    private static ObservableSource observePurchaseUpdates(Integer ignored) throws Exception {
        // The Integer serves only as a trigger; what follows is the bus's stream of PurchaseUpdate
        // events.
        return RxBus.getDefault().observe(BillingManager.PurchaseUpdate.class);
    }

    // Completes once both purchase types have been queried successfully
    private static void queryBothTypes(final com.android.billingclient.api.b_2 billingClient, CompletableEmitter emitter) throws Exception {
        // The counter belongs to one subscription, so resubscribing starts again from zero; both
        // callbacks share it and may arrive in either order.
        final AtomicInteger count = new AtomicInteger(0);
        com.android.billingclient.api.g listener = (responseCode, purchases) -> onQueryResult(emitter, count, responseCode, purchases);
        billingClient.a("subs", listener);
        billingClient.a("inapp", listener);
    }

    private static void onQueryResult(CompletableEmitter emitter, AtomicInteger count, int responseCode, List purchases) {
        // After onError or onComplete the emitter reports disposed, so a second callback after a
        // failure is dropped rather than sent to RxJava's undeliverable-error handler. Example:
        // subs answers 0 (count 1) and inapp answers 0 (count 2), so the stream completes. If
        // inapp answers 3 instead, the stream fails with BillingException code 3.
        if (responseCode == 0) {
            if (!emitter.isDisposed()) {
                if (count.addAndGet(1) == 2) emitter.onComplete();
            }
        } else if (!emitter.isDisposed()) {
            emitter.onError(new BillingException(responseCode));
        }
    }

    private static void fetchSkuDetails(com.android.billingclient.api.b_2 client, j params, SingleEmitter emitter) throws Exception {
        client.a(params, (responseCode, skuDetailsList) -> onPurchaseResult(emitter, responseCode, skuDetailsList));
    }

    @SuppressWarnings("unchecked")
    private static void onPurchaseResult(SingleEmitter emitter, int responseCode, List skuDetailsList) {
        // Success is judged by the list, not the code. A non-empty list succeeds even when
        // responseCode is non-zero, and a null or empty list fails with that code, even if it is
        // 0.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            if (!emitter.isDisposed()) emitter.onSuccess(skuDetailsList);
        } else if (!emitter.isDisposed()) {
            emitter.onError(new BillingException(responseCode));
        }
    }

    private static void checkResponse(f.a_2 result) throws Exception {
        final int responseCode = result.a;
        if (responseCode != 0) {
            throw new BillingException(responseCode);
        }
    }

    private static boolean isNotPurchased(f result) {
        int purchaseState;
        try {
            // purchaseState is read from the JSON text in result.a, defaulting to 0 when the key
            // is absent. The item is kept unless the value equals 1, and text that is not valid
            // JSON also keeps it.
            purchaseState = new JSONObject(result.a).optInt("purchaseState", 0);
        } catch (JSONException e) {
            return true;
        }
        return purchaseState != 1;
    }

    private static boolean matchesSku(String sku, f m) throws Exception {
        // TextUtils.equals treats two nulls as equal, so a null sku matches an item whose a() is
        // null.
        return TextUtils.equals(m.a(), sku);
    }
}

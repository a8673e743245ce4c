// Stands in for Play Billing's client implementation: connects at once, answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds no purchases and no SKU details of its own. Tests fill the catalogue with
 * {@link #addToCatalogue} and add owned purchases with {@link #addPurchase}; {@link #reset}
 * empties both.
 */
public final class c_2 extends b_2 {
    private static final List<i> catalogue = new CopyOnWriteArrayList<>();
    private static final Map<String, List<f>> purchases = new ConcurrentHashMap<>();

    private final h listener;
    private volatile boolean connected;

    public c_2(Context context, h listener) {
        this.listener = listener;
    }

    /** Test hook: offers the product these details describe (its type and SKU come from them). */
    public static void addToCatalogue(i details) {
        catalogue.add(details);
    }

    /** Test hook: the user owns this purchase of the given type ("inapp" or "subs"). */
    public static void addPurchase(String skuType, f purchase) {
        owned(skuType).add(purchase);
    }

    /** Test hook: no products and no purchases. */
    public static void reset() {
        catalogue.clear();
        purchases.clear();
    }

    private static List<f> owned(String skuType) {
        List<f> list = purchases.get(skuType);
        if (list == null) {
            purchases.putIfAbsent(skuType, new CopyOnWriteArrayList<>());
            list = purchases.get(skuType);
        }
        return list;
    }

    @Override
    public boolean a() {
        return connected;
    }

    @Override
    public void a(d stateListener) {
        connected = true;
        stateListener.a(0);
    }

    @Override
    public f.a_2 a(String skuType) {
        return new f.a_2(0, new ArrayList<>(owned(skuType)));
    }

    @Override
    public void a(String skuType, g historyListener) {
        historyListener.a(0, new ArrayList<>(owned(skuType)));
    }

    @Override
    public void a(j params, k detailsListener) {
        List<i> found = new ArrayList<>();
        for (i details : catalogue) {
            if (details.b().equals(params.a) && params.b.contains(details.a())) found.add(details);
        }
        detailsListener.a(0, found);
    }

    /**
     * Answers 0 (launched). The outcome follows on the main thread: 0 with the purchase when one
     * of that SKU and type is owned, otherwise 1 (the user cancelled) with no purchases.
     */
    @Override
    public int a(Activity activity, e params) {
        List<f> bought = new ArrayList<>();
        for (f purchase : owned(params.b)) {
            if (purchase.a().equals(params.a)) bought.add(purchase);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bought.isEmpty()) {
                listener.a(1, null);
            } else {
                listener.a(0, Collections.unmodifiableList(bought));
            }
        });
        return 0;
    }
}

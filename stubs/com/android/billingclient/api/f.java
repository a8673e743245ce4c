// Stands in for Play Billing's Purchase (and Purchase.PurchasesResult).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class f {
    /** The purchase JSON, e.g. {"productId":"sku","purchaseTime":1500000000000,"purchaseState":0,"autoRenewing":true}. */
    public final String a;
    /** The same JSON, parsed. */
    public final JSONObject b;

    public f(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** SKU */
    public String a() {
        return b.optString("productId");
    }

    /** Purchase time in epoch milliseconds. */
    public long b() {
        return b.optLong("purchaseTime");
    }

    public static final class a_2 {
        /** Response code */
        public final int a;
        private final List<f> purchases;

        public a_2(int responseCode, List<f> purchases) {
            this.a = responseCode;
            this.purchases = purchases;
        }

        /** Purchases */
        public List<f> a() {
            return purchases;
        }
    }
}

// Stands in for Play Billing's SkuDetails: one product as the store lists it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class i {
    /** The details JSON: productId, type, title, description, price, price_amount_micros. */
    public final JSONObject a;

    public i(String json) throws JSONException {
        this.a = new JSONObject(json);
    }

    /** SKU */
    public String a() {
        return a.optString("productId");
    }

    /** Type: "inapp" or "subs". */
    public String b() {
        return a.optString("type");
    }

    /** Price in micro-units. */
    public long c() {
        return a.optLong("price_amount_micros");
    }
}

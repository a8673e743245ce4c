// Stands in for Play Billing's SkuDetails: one product as the store lists it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class i {
    /** The details JSON: productId, type, title, description, price, price_amount_micros. */
    public final JSONObject a;

    /**
     * Text that is no JSON object gives details with no fields: the app builds its Alipay product
     * from details text it hides, which reaches here as an opaque pool token.
     */
    public i(String json) throws JSONException {
        this.a = parse(json);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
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

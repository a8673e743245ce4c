/*
 * Describes a purchasable subscription by its title, description and price strings plus a billing
 * detail object, and offers two ways to build one. fromSkuDetails reads the text fields from the
 * billing detail, while createAlipaySubscription builds the AlipaySubscription subclass from a
 * PayOrder, resource strings and encoded constants. sku is the only non-final field, so the
 * subclass can replace the value the base constructor set.
 */
package com.mirotra.clipsync.model;

import android.content.Context;

import com.android.billingclient.api.i;
import com.mirotra.clipsync.EncodedStrings;
import com.mirotra.clipsync.R;

import org.json.JSONException;

public class SubscriptionProduct {
    public final String title;
    public final String description;
    public final String price;
    public final i skuDetails;
    public String sku;

    public SubscriptionProduct(String title, String description, String price, i skuDetails) {
        this.title = title;
        this.description = description;
        this.price = price;
        // Dereferences skuDetails, so a null detail throws NullPointerException here.
        this.sku = skuDetails.a();
        this.skuDetails = skuDetails;
    }

    public static SubscriptionProduct fromSkuDetails(i detail){
        return new SubscriptionProduct(
                detail.a.optString("title"),
                detail.a.optString("description"),
                detail.a.optString("price"), detail);
    }
    public static AlipaySubscription createAlipaySubscription(Context context, PayOrder order){
        try {
            // The price text is the string from EncodedStrings.get(16) followed by order.price as
            // a double, so a price of 10 ends in 10.0.
            return new AlipaySubscription(context.getString(R.string.name_alipay_sub),
                    context.getString(R.string.description_alipay_sub),
                    EncodedStrings.get(16) + order.price,
                    new i(EncodedStrings.get(17)), order);
        } catch (JSONException e) {
            // A JSONException from building the detail object is rethrown as an unchecked
            // IllegalStateException, so callers need not catch a checked exception.
            throw new IllegalStateException(EncodedStrings.get(18));
        }
    }

    public static final class AlipaySubscription extends SubscriptionProduct {
        private final PayOrder order;
        public final long createdAt;

        AlipaySubscription(String title, String description, String price, i skuDetails, PayOrder order) {
            super(title, description, price, skuDetails);
            // Overwrites the sku the base constructor has just set from skuDetails.
            this.sku = EncodedStrings.get(15);
            this.order = order;
            // Records the creation time in wall-clock milliseconds.
            this.createdAt = System.currentTimeMillis();
        }

        public final PayOrder getOrder() {
            return order;
        }
    }
}

/*
 * Builds subscription choices for display from either a Google Play SkuDetails or an Alipay order.
 * fromPlaySku copies the SKU's title, description and price. fromAlipayOrder instead takes
 * localized name and description strings and prefixes the order price with a yuan sign. It wraps a
 * SkuDetails parsed from a fixed local JSON string in an AlipaySubscribeOption, which also keeps
 * the order and its creation time. skuID starts as the SKU's product id, and the Alipay subclass
 * overwrites it after the super constructor returns.
 */
package com.mirotra.clipsync.model;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.mirotra.clipsync.R;

import org.json.JSONException;

public class SubscribeOption {

    public final String name;
    public final String description;
    public final String price;
    public final String duration;
    public final SkuDetails sku;
    public String skuID;

    public SubscribeOption(Context context, String name, String description, String price, SkuDetails skuDetails) {
        this.name = name;
        this.description = description;
        this.price = price;
        this.skuID = skuDetails.getSku();
        this.duration = generateDuration(context, skuDetails);
        this.sku = skuDetails;
    }

    private String generateDuration(Context context, SkuDetails skuDetails) {
        return "";
    }

    public static AlipaySubscribeOption fromAlipayOrder(Context context, AlipayOrderData data) {
        try {
            String name = context.getString(R.string.name_alipay_sub);
            String description = context.getString(R.string.description_alipay_sub);
            // A double concatenates through Double.toString, so a price of 30 becomes "￥30.0", not
            // "￥30".
            String price = "￥" + data.price;
            return new AlipaySubscribeOption(context, name, description, price,
                    new SkuDetails("{\"type\":\"alipay\",\"productId\":\"alipay\"}"),
                    data);
        } catch (JSONException e) {
            // The JSON above is a constant literal, so a parse failure is rethrown unchecked
            // rather than declared by this method.
            throw new IllegalStateException("Impossible here!");
        }
    }

    public static SubscribeOption fromPlaySku(Context context, SkuDetails skuDetails) {
        return new SubscribeOption(context, skuDetails.getTitle(),
                skuDetails.getDescription(),
                skuDetails.getPrice(),
                skuDetails);
    }

    /**
     * Subscription choice backed by an Alipay order instead of a Play purchase; its SkuDetails
     * exists only to satisfy the base constructor.
     */
    public static class AlipaySubscribeOption extends SubscribeOption {
        private final AlipayOrderData mOrderData;
        private final long mBuildTime;

        public AlipaySubscribeOption(Context context,
                                     String name,
                                     String description,
                                     String price,
                                     SkuDetails skuDetails,
                                     AlipayOrderData orderData) {
            super(context, name, description, price, skuDetails);
            // The base constructor first set skuID to "alipay" from the placeholder's productId;
            // this replaces it with the lifetime id.
            super.skuID = "alipay_lifetime_version";
            mOrderData = orderData;
            // Wall-clock creation time in epoch milliseconds, exposed through getBuildTime.
            mBuildTime = System.currentTimeMillis();
        }

        public long getBuildTime() {
            return mBuildTime;
        }

        public AlipayOrderData getOrderData() {
            return mOrderData;
        }
    }
}

/*
 * Decides whether an Alipay subscription order counts as expired: it is expired if null or if its
 * orderId is in the static ignoredPackages set; otherwise it expires timeExpress minutes after
 * createdAt.
 */
package com.mirotra.clipsync.util;

import android.text.TextUtils;

import com.mirotra.clipsync.model.SubscriptionProduct;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public final class ClipExpiryFilter {
    private static final HashSet<String> ignoredPackages = new HashSet<>();

    public static void addIgnoredPackage(String packageName) {
        // Null or empty names are never added.
        if (TextUtils.isEmpty(packageName)) return;
        ignoredPackages.add(packageName);
    }

    public static boolean isExpired(SubscriptionProduct.AlipaySubscription subscription) {
        if (subscription == null) return true;
        if (ignoredPackages.contains(subscription.getOrder().orderId)) return true;
        // Example: createdAt 1,000,000 ms and timeExpress 30 give a limit of 1,000,000 + 1,800,000
        // = 2,800,000 ms.
        return System.currentTimeMillis() > subscription.createdAt +
                TimeUnit.MINUTES.toMillis(subscription.getOrder().timeExpress);
    }
}

/*
 * Covers the cases of ClipExpiryFilter.isExpired. A null subscription is expired, an order with 30
 * minutes left is not, and one with -1 minutes is. An order whose id was added as ignored is
 * expired, except when the id is empty. Orders are built through
 * SubscriptionProduct.createAlipaySubscription with the Robolectric application as context.
 */
package com.mirotra.clipsync.util;

import android.content.Context;

import com.mirotra.clipsync.model.PayOrder;
import com.mirotra.clipsync.model.SubscriptionProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** When a cached Alipay order counts as expired. */
@RunWith(RobolectricTestRunner.class)
public class ClipExpiryFilterTest {
    @Test
    public void expiredWhenMissingPastItsMinutesOrIgnored() {
        assertTrue(ClipExpiryFilter.isExpired(null));
        String id = UUID.randomUUID().toString();
        SubscriptionProduct.AlipaySubscription fresh = subscription(id, 30);
        assertFalse(ClipExpiryFilter.isExpired(fresh));
        // A random id keeps the ignore list out of play, so only the -1 minutes can make this one
        // expired.
        assertTrue(ClipExpiryFilter.isExpired(subscription(UUID.randomUUID().toString(), -1)));

        // an empty id is never ignored
        ClipExpiryFilter.addIgnoredPackage("");
        // Adding "" has no effect: an order with an empty id and 30 minutes left stays fresh.
        assertFalse(ClipExpiryFilter.isExpired(subscription("", 30)));
        ClipExpiryFilter.addIgnoredPackage(id);
        // The same object that was fresh above is expired once its id is ignored, so the result is
        // worked out on each call.
        assertTrue(ClipExpiryFilter.isExpired(fresh));
    }

    /**
     * timeExpress holds the order's lifetime in minutes, which is what the tests vary.
     */
    private static SubscriptionProduct.AlipaySubscription subscription(String orderId, int minutes) {
        PayOrder order = new PayOrder();
        order.orderId = orderId;
        order.timeExpress = minutes;
        Context context = RuntimeEnvironment.getApplication();
        return SubscriptionProduct.createAlipaySubscription(context, order);
    }
}

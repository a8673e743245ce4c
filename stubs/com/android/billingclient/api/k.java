// Stands in for Play Billing's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface k {
    void a(int responseCode, List<i> skuDetailsList);
}

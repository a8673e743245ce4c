// Stands in for Play Billing's PurchaseHistoryResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface g {
    void a(int responseCode, List<f> purchases);
}

// Stands in for Play Billing's PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface h {
    void a(int responseCode, List<f> purchases);
}

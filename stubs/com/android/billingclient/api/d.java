// Stands in for Play Billing's BillingClientStateListener.
package com.android.billingclient.api;

public interface d {
    /** Setup finished with this response code (0 is success). */
    void a(int responseCode);

    /** The service disconnected. */
    void a();
}

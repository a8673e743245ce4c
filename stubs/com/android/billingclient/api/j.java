// Stands in for Play Billing's SkuDetailsParams (and its Builder).
package com.android.billingclient.api;

import java.util.List;

public final class j {
    /** SKU type */
    public String a;
    /** SKUs */
    public List<String> b;

    public static final class a_2 {
        public String a;
        public List<String> b;

        public a_2(byte unused) {
        }
    }
}

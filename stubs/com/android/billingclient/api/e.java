// Stands in for Play Billing's BillingFlowParams (and its Builder): what one purchase flow buys.
package com.android.billingclient.api;

public final class e {
    /** SKU */
    public String a;
    /** SKU type */
    public String b;
    /** SKU details */
    public i c;
    /** old SKU */
    public String d;
    /** account id */
    public String e;
    /** VR purchase flow */
    public boolean f;
    /** replace-SKU proration mode */
    public int g;

    public static final class a_2 {
        public String a;
        public String b;
        public i c;
        public String d;
        public String e;
        public boolean f;
        public int g;

        public a_2(byte unused) {
        }
    }
}

// Stands in for Play Billing's BillingClient (and its Builder): the client the app talks to.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class b_2 {
    /** Whether the connection is set up. */
    public abstract boolean a();

    /** Starts the connection and answers the setup result to the listener. */
    public abstract void a(d listener);

    /** The purchases owned for a type ("inapp" or "subs"). */
    public abstract f.a_2 a(String skuType);

    /** The purchase history of a type, answered to the listener. */
    public abstract void a(String skuType, g listener);

    /** The details of the SKUs the parameters name, answered to the listener. */
    public abstract void a(j params, k listener);

    /** Launches the purchase flow; its outcome reaches the purchases-updated listener. */
    public abstract int a(Activity activity, e params);

    public static final class a_2 {
        public Context a;
        public h b;

        public a_2(Context context, byte unused) {
            a = context;
        }
    }
}

/*
 * Tests BillingFlows against a hand-built client whose every query answers one fixed response
 * code. Each test installs that client on the BillingManager singleton, and tearDown clears it.
 * The tests check that a non-zero code fails a flow with a BillingException carrying it, that
 * purchases in state 1 are left out, and that a launched flow ends only once its own sku is owned.
 * The owned list is shared state: tests add to it, and the client hands out copies of it.
 */
package com.mirotra.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.mirotra.base.activity.InterceptingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;

/** How BillingFlows reads the billing client's response codes and purchase updates. */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowsTest {
    /**
     * Purchases that the client from answering reports; each query gets a fresh copy, so later
     * additions don't change lists already handed out.
     */
    private final List<f> owned = new ArrayList<>();
    /**
     * The last parameter object passed to the client's launch overload, read back and compared
     * with the arguments given to launchBillingFlow.
     */
    private e launched;

    @After
    public void tearDown() {
        // BillingManager is a process-wide singleton, so the client one test installed must be
        // cleared before the next test.
        BillingManager.INSTANCE.billingClient = null;
    }

    @Test
    public void queriesFailWithTheirNonZeroCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BillingManager.INSTANCE.billingClient = answering(0);
        // With code 0 the connection completes.
        BillingFlows.ensureConnected(context).test().assertComplete();
        // an OK answer without SKU details fails too, with code 0
        assertCode(0, BillingFlows.observeSkuDetails(context, "subs", "sku").test());

        BillingManager.INSTANCE.billingClient = answering(6);
        // Code 6 fails both the connection and the purchase query with that same code.
        assertCode(6, BillingFlows.ensureConnected(context).test());
        assertCode(6, BillingFlows.observePurchase(context, "subs").test());
        // answeringSkuDetails swaps in a client answering 3 before querying, so this error carries
        // 3 rather than 6.
        assertCode(3, answeringSkuDetails(3));
    }

    @Test
    public void purchasesInStateOneAreLeftOut() throws Exception {
        BillingManager.INSTANCE.billingClient = answering(0);
        // Three purchases: a in state 0, b in state 1, and c built without any purchaseState
        // field.
        owned.addAll(Arrays.asList(purchase("a", 0), purchase("b", 1), new f("{\"productId\":\"c\"}")));
        // Only b is dropped; c, which has no state, passes, and the client's order is kept.
        BillingFlows.observePurchase(RuntimeEnvironment.getApplication(), "inapp").test()
                .assertValueCount(2)
                .assertValueAt(0, p -> p.a().equals("a"))
                .assertValueAt(1, p -> p.a().equals("c"));
    }

    @Test
    public void launchedFlowEndsOnlyWhenItsSkuIsOwned() throws Exception {
        BillingManager.INSTANCE.billingClient = answering(0);
        // The flow needs an InterceptingActivity as its host, built here up to create.
        InterceptingActivity host = Robolectric.buildActivity(Host.class).create().get();
        TestObserver<f> flow = BillingFlows.launchBillingFlow(host, "subs", "year", "month").test();
        // Queued main-looper work runs here, and launched is checked only after it.
        ShadowLooper.idleMainLooper();
        assertEquals("year", launched.a);
        assertEquals("subs", launched.b);
        assertEquals("month", launched.d);

        // Neither a cancel, nor an error, nor a purchase of another sku ends the flow.
        BillingManager.INSTANCE.a(1, null); // cancelled
        BillingManager.INSTANCE.a(6, null); // error
        owned.add(purchase("other", 0));
        BillingManager.INSTANCE.a(0, owned); // another product bought
        flow.assertNoValues().assertNotTerminated();

        owned.add(purchase("year", 0));
        // Once year is in the owned list, code 7 with a null list is enough for the flow to emit
        // the year purchase.
        BillingManager.INSTANCE.a(7, null); // already owned
        flow.assertValue(p -> p.a().equals("year"));
    }

    private static void assertCode(int code, TestObserver<?> observer) {
        // Passes only for a BillingException whose errorCode equals code; any other error, or a
        // success, fails it.
        observer.assertError(t -> t instanceof BillingException && ((BillingException) t).errorCode == code);
    }

    private TestObserver<?> answeringSkuDetails(int code) {
        // Replaces the installed client, so any later query in the same test also answers this
        // code.
        BillingManager.INSTANCE.billingClient = answering(code);
        return BillingFlows.observeSkuDetails(RuntimeEnvironment.getApplication(), "inapp", "sku").test();
    }

    private static f purchase(String sku, int state) throws Exception {
        // The purchase JSON sets only productId and purchaseState.
        return new f(new JSONObject().put("productId", sku).put("purchaseState", state).toString());
    }

    /** A connected client answering every query with code, owning the test's purchases. */
    private b_2 answering(int code) {
        // Each overload answers at once on the calling thread with the fixed code. Both purchase
        // queries get copies of owned, the overload taking j gets an empty list, and the one
        // taking an activity records its parameters in launched.
        return new b_2() {
            @Override public boolean a() { return true; }
            @Override public void a(d listener) { listener.a(code); }
            @Override public f.a_2 a(String skuType) { return new f.a_2(code, new ArrayList<>(owned)); }
            @Override public void a(String skuType, g listener) { listener.a(code, new ArrayList<>(owned)); }
            @Override public void a(j params, k listener) { listener.a(code, new ArrayList<>()); }
            @Override public int a(Activity activity, e params) { launched = params; return code; }
        };
    }

    public static class Host extends InterceptingActivity {
    }
}

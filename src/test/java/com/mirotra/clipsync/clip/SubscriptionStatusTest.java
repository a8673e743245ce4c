/*
 * Checks SubscriptionStatus two ways: the trial as the subscribe card shows it, and the status
 * observeStatus emits as a trial, Play purchases and an Alipay order id are added. Trials are
 * saved straight into Settings as a start time and a length in milliseconds, measured from the
 * current clock. status() subscribes once and waits for the first value, so each call reads the
 * state as it stands then. tearDown resets c_2 after each test.
 */
package com.mirotra.clipsync.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.f;
import com.google.firebase.auth.FirebaseUser;
import com.mirotra.clipsync.Constants;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.Screens;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.server.ClipSyncServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    @After
    public void tearDown() {
        c_2.reset();
    }

    /** The subscribe card shows the trial's days left, and that it ended once it has. */
    @Test
    public void subscribeCardShowsTheTrial() throws Exception {
        // The server is stopped in finally, so a failed wait doesn't leave it running.
        ClipSyncServer server = ClipSyncServer.start(0);
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        try {
            showTrial();
        } finally {
            server.stop();
        }
    }

    private void showTrial() throws Exception {
        // Started 2 days ago with a 7-day length, the trial has 5 days left.
        register(System.currentTimeMillis() - 2 * DAY, 7 * DAY);
        ActivityController<E.M> controller = Robolectric.buildActivity(E.M.class).setup();
        Activity activity = controller.get();
        Screens.waitFor(() -> texts(activity).contains("Free trial: 5 days left"));
        assertTrue(texts(activity).contains("Choose a plan to keep syncing after the trial."));

        // Now started 8 days ago with 7 days, so the trial ended a day ago; pause and resume make
        // the screen read it again.
        saveTrial(System.currentTimeMillis() - 8 * DAY, 7 * DAY);
        controller.pause().resume();
        Screens.waitFor(() -> texts(activity).contains("Free trial ended"));
    }

    /** Unregistered is UNKNOWN; otherwise the highest of trial, purchases and Alipay wins. */
    @Test
    public void statusKeepsTheHighestPriority() throws Exception {
        // With nobody signed in the status is UNKNOWN.
        Screens.signIn(null);
        assertEquals(SubscriptionStatus.Status.UNKNOWN, status());

        // Each step keeps what came before, so each new status must outrank the last: TRY_OUT,
        // then SUBSCRIBE_ACTIVE, PREMIUM and ALIPAY_PREMIUM.
        register(System.currentTimeMillis(), 7 * DAY);
        assertEquals(SubscriptionStatus.Status.TRY_OUT, status());
        // An auto-renewing purchase of the first subscription sku.
        c_2.addPurchase("subs", new f("{\"productId\":\"" + Constants.subscriptionSkus[0]
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"autoRenewing\":true}"));
        assertEquals(SubscriptionStatus.Status.SUBSCRIBE_ACTIVE, status());
        c_2.addPurchase("inapp", new f("{\"productId\":\"" + Constants.inAppSkus[0]
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + "}"));
        assertEquals(SubscriptionStatus.Status.PREMIUM, status());
        Settings.INSTANCE.saveOrderId("order-1");
        assertEquals(SubscriptionStatus.Status.ALIPAY_PREMIUM, status());
    }

    /**
     * A started day counts as a whole one only below 30 days (the card shows that case); from 30
     * days on, and at none left, the days are counted as they are.
     */
    @Test
    public void trialDaysLeft() {
        Context context = RuntimeEnvironment.getApplication();
        SubscriptionStatus.Status tryOut = SubscriptionStatus.Status.TRY_OUT;
        // 40.5 days are left, which is at least 30, so the half day is dropped: 40, not 41.
        saveTrial(System.currentTimeMillis(), 40 * DAY + DAY / 2);
        assertEquals("Free trial: 40 days left", tryOut.getMessage(context));
        // A 1-day trial started 2 days ago is a day over, and the message shows 0 rather than a
        // negative count.
        saveTrial(System.currentTimeMillis() - 2 * DAY, DAY);
        assertEquals("Free trial: 0 days left", tryOut.getMessage(context));
    }

    private static void register(long start, long length) throws Exception {
        Screens.signIn(new FirebaseUser("uid-status", "Lin", "lin@example.com", null));
        saveTrial(start, length);
    }

    private static void saveTrial(long start, long length) {
        TrialInfo trial = new TrialInfo();
        trial.initTimestamp = start;
        trial.tryOutLength = length;
        Settings.INSTANCE.saveTrialInfo(trial);
    }

    private static SubscriptionStatus.Status status() throws Exception {
        TestObserver<SubscriptionStatus.Status> observer =
                SubscriptionStatus.INSTANCE.observeStatus(RuntimeEnvironment.getApplication()).test();
        // Waits until exactly one value has arrived; that value is the status.
        Screens.waitFor(() -> observer.valueCount() == 1);
        return observer.values().get(0);
    }

    private static List<String> texts(Activity activity) {
        return Screens.texts(activity.findViewById(R.id.scroll_content));
    }
}

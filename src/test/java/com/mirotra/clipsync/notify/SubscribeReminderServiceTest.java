/*
 * Starts the E.B service, pumps the main looper until the service stops itself, and then reads
 * what was posted under notification id 871. One test signs a user in and saves a trial that has
 * already run out, and expects a reminder whose title and text come from the outdated-subscription
 * strings and whose tap opens E.M. The other test signs no user in and expects no notification
 * under that id.
 */
package com.mirotra.clipsync.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.SignedInUser;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SubscribeReminderServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every notification posted through the application's NotificationManager,
     * so getNotification(id) returns the posted one, or null if none was posted.
     */
    private final ShadowNotificationManager notifications =
            shadowOf(app.getSystemService(NotificationManager.class));
    /**
     * Set only in startAndWaitForStop, so each test must call it before tearDown runs, or
     * destroy() is called on null.
     */
    private ServiceController<E.B> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Starts the service and waits until its status check stops it (up to billing's own 10 s
     * connection timeout and a margin).
     */
    private void startAndWaitForStop() throws InterruptedException {
        controller = Robolectric.buildService(E.B.class).create();
        // Polls every 20 ms for at most 15000 ms. Idling the main looper runs callbacks posted to
        // it, and the sleep gives other threads time to finish their part of the check.
        for (long end = System.currentTimeMillis() + 15000;
             !shadowOf(controller.get()).isStoppedBySelf() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Asserts again after the loop, so a timeout fails the test instead of letting it go on
        // with a running service.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void outdatedTrialPostsReminderOpeningMainScreen() throws Exception {
        SignedInUser.signIn();
        TrialInfo trial = new TrialInfo();
        trial.tryOutLength = TimeUnit.DAYS.toMillis(7);
        // A 7-day trial started 8 days ago ended one day ago, which makes it outdated.
        trial.initTimestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        Settings.INSTANCE.saveTrialInfo(trial);

        startAndWaitForStop();
        Notification reminder = notifications.getNotification(871);
        assertEquals(app.getString(R.string.title_notification_subscribe_outdated),
                reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.message_subscribe_tryout_outdated),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Compares class names, so the content intent's saved intent must name E.M as its
        // component.
        assertEquals(E.M.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void unregisteredGetsNoReminder() throws Exception {
        startAndWaitForStop();
        // Null means nothing was posted under id 871 at all.
        assertNull(notifications.getNotification(871));
    }
}

/*
 * Follows the second action of E.B's foreground notification through the DialogActivity it opens
 * and that dialog's OK button. The test expects the OK click to open the system's channel
 * notification settings for this package and for the notification's own channel. A trial started
 * now keeps the user signed in and in trial for the whole test. Because the click reports back
 * through a result receiver, the class installs the platform ResultReceiver shadow.
 */
package com.mirotra.clipsync.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.Button;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.SignedInUser;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.design.activity.DialogActivity;
import com.mirotra.design.activity.DialogActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
/** The dialog answers through its result receiver, so Android's own ResultReceiver runs (see DialogActivityTest). */
@Config(shadows = DialogActivityTest.PlatformResultReceiver.class)
public class SyncNotificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<E.B> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void whyDialogOkOpensChannelSettings() throws Exception {
        // A user in trial, so the reminder's status check doesn't stop the service under the test.
        SignedInUser.signIn();
        TrialInfo trial = new TrialInfo();
        trial.tryOutLength = TimeUnit.DAYS.toMillis(7);
        // With a 7-day length, this trial ends seven days from now.
        trial.initTimestamp = System.currentTimeMillis();
        Settings.INSTANCE.saveTrialInfo(trial);
        controller = Robolectric.buildService(E.B.class).create();
        // Reads the notification that create() made the service show in the foreground.
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // Index 1 is the second action. ClipMonitorServiceTest expects the pause action at index
        // 0.
        Notification.Action why = notification.actions[1];
        assertEquals(app.getString(R.string.btn_why_notification), why.title.toString());
        // Sending the PendingIntent only records the activity start on the application shadow, and
        // the next lines read it back from there.
        why.actionIntent.send();

        // getNextStartedActivity removes the recorded start it returns. The later call therefore
        // sees only the start caused by the OK click.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        // setup() runs create, start and resume, so the dialog's layout exists before
        // findViewById.
        Activity activity = Robolectric.buildActivity(DialogActivity.class, dialog).setup().get();
        Button ok = activity.findViewById(com.mirotra.design.R.id.positive);
        assertEquals(app.getString(android.R.string.ok), ok.getText().toString());
        ok.performClick();

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
        // The channel extra must equal the id of the channel this very notification was posted on.
        assertEquals(notification.getChannelId(), settings.getStringExtra(android.provider.Settings.EXTRA_CHANNEL_ID));
    }
}

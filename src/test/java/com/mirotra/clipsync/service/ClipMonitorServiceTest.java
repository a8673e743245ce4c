/*
 * Each test runs against a local ClipSyncServer, which ApiClient is pointed at through a system
 * property, with a freshly registered account. The test starts the service with
 * ClipMonitorService.start, then builds E.B from the intent that call recorded and delivers it.
 * One test copies text on the device and checks that the server stores it encrypted under the
 * account's password. The other sends the notification's pause and play actions and checks
 * ClipSyncTask's enabled flag and the notification's title and first action. tearDown restores
 * ClipSyncTask's static state and stops the server.
 */
package com.mirotra.clipsync.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.Screens;
import com.mirotra.clipsync.SignedInUser;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.clip.ClipboardHelper;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.notify.ClipSyncTask;
import com.mirotra.clipsync.server.ClipSyncServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClipMonitorServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ClipSyncServer server;
    private SignedInUser account;
    private ServiceController<E.B> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and url() reports the one it got.
        server = ClipSyncServer.start(0);
        // Set before register() and the service start, so the property is already in place when
        // they run.
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        account = SignedInUser.register();
        ClipMonitorService.start(app);
        // start() only records the intent, so the controller is built from that same intent.
        // startCommand(0, 1) then delivers it with start id 1, as the system would after a start.
        controller = Robolectric.buildService(E.B.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        controller.destroy();
        // ClipSyncTask keeps this state in static calls, so it is reset here to keep a paused or
        // pending state from leaking into the next test.
        ClipSyncTask.setPendingText(null);
        ClipSyncTask.setEnabled(true);
        server.stop();
    }

    private Notification notification() {
        // Every read through this helper also checks that the foreground notification still uses
        // id 870.
        assertEquals(870, shadowOf(controller.get()).getLastForegroundNotificationId());
        return shadowOf(controller.get()).getLastForegroundNotification();
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void copiedTextIsUploadedEncrypted() throws Exception {
        assertEquals(app.getString(R.string.notification_title_bg), title(notification()));

        app.getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("copy", "copied on the phone"));
        // The upload runs asynchronously, so the test waits until the server holds at least one
        // clip for this user.
        Screens.waitFor(() -> !server.clips(account.user.userId).isEmpty());
        List<ClipItem> clips = server.clips(account.user.userId);
        assertEquals(1, clips.size());
        String sent = clips.get(0).enText;
        assertNotEquals("copied on the phone", sent);
        // The stored text differs from the copied text but decrypts to it with the account
        // password, which shows the encryption happened before the upload.
        assertEquals("copied on the phone", ClipboardHelper.decrypt(account.password(), sent));
    }

    @Test
    public void notificationActionsPauseAndResume() throws Exception {
        Notification.Action pause = notification().actions[0];
        assertEquals(app.getString(R.string.btn_pause), pause.title.toString());
        pause.actionIntent.send();
        // The action only records a service start. The test passes that intent to the running
        // service with the next start id, 2 here and 3 for play.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        assertFalse(ClipSyncTask.isEnabled());
        assertEquals(app.getString(R.string.notification_title_bg_paused), title(notification()));
        Notification.Action play = notification().actions[0];
        assertEquals(app.getString(R.string.btn_play), play.title.toString());
        // The paused state must also switch the first action's icon to the play drawable, compared
        // by resource id.
        assertEquals(R.drawable.ic_play_circle_outline_primary_24dp, play.getIcon().getResId());

        play.actionIntent.send();
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertTrue(ClipSyncTask.isEnabled());
        assertEquals(app.getString(R.string.notification_title_bg), title(notification()));
        assertEquals(app.getString(R.string.btn_pause), notification().actions[0].title.toString());
    }
}

/*
 * Runs the sync service with a fresh server and a newly registered account. It copies text onto
 * the clipboard and reads back what the server stored, decrypted with the account's password. copy
 * idles the main looper so the clipboard listener runs before the test goes on. tearDown destroys
 * the service and puts back ClipSyncTask's static pending text and enabled flag, which outlive a
 * single test. It then stops the server and removes the io hook.
 */
package com.mirotra.clipsync.notify;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.SignedInUser;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.clip.ClipboardHelper;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.server.ClipSyncServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The sync task's rules, run in the service. Its io work runs in line here, so a copy is handled
 * (and uploaded) before the next step of a test.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipSyncTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ClipSyncServer server;
    private SignedInUser account;
    private ServiceController<E.B> controller;

    @Before
    public void setUp() throws Exception {
        // Routes Schedulers.io() to trampoline, which runs each task at once on the calling
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = ClipSyncServer.start(0);
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        account = SignedInUser.register();
        // The service is created only after the server url and the account are set.
        controller = Robolectric.buildService(E.B.class).create();
    }

    @After
    public void tearDown() {
        controller.destroy();
        ClipSyncTask.setPendingText(null);
        ClipSyncTask.setEnabled(true);
        server.stop();
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private void copy(String text) {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("copy", text));
        ShadowLooper.idleMainLooper();
    }

    private List<String> sentTexts() throws Exception {
        List<String> texts = new ArrayList<>();
        for (ClipItem clip : server.clips(account.user.userId)) {
            texts.add(ClipboardHelper.decrypt(account.password(), clip.enText));
        }
        return texts;
    }

    @Test
    public void longTextIsCutByItsCipherLength() throws Exception {
        StringBuilder text = new StringBuilder();
        while (text.length() < 5000) text.append("line ").append(text.length()).append('\n');
        copy(text.toString());

        int cipherLength = ClipboardHelper.encrypt(account.password(), text.toString()).length();
        // The kept length is the text length scaled by 3000 over the cipher length: a
        // 5000-character text whose cipher is 10000 long keeps 1500 characters.
        String kept = text.substring(0, text.length() * 3000 / cipherLength);
        // Exactly one clip is uploaded, and it holds only that prefix.
        assertEquals(List.of(kept), sentTexts());
    }

    @Test
    public void pausedCopyStaysLocalAndPendingTextReturnsOnResume() throws Exception {
        // While disabled, a copy isn't uploaded and received text is held as pending.
        ClipSyncTask.setEnabled(false);
        copy("copied while paused");
        ClipSyncTask.setPendingText("received while paused");

        ClipSyncTask.setEnabled(true);
        // Enabling puts the pending text onto the clipboard.
        assertEquals("received while paused", String.valueOf(ClipboardHelper.INSTANCE.getText(app)));
        copy("copied after resume");
        // Only the copy made after resume reached the server.
        assertEquals(List.of("copied after resume"), sentTexts());

        // a second pause and resume with nothing received leaves the new copy
        ClipSyncTask.setEnabled(false);
        ClipSyncTask.setEnabled(true);
        assertEquals("copied after resume", String.valueOf(ClipboardHelper.INSTANCE.getText(app)));
    }
}

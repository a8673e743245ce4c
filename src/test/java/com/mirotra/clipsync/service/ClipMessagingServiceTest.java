/*
 * Builds data-only RemoteMessages that carry an encrypted text clip and hands them straight to
 * onMessageReceived of an E.K service. The first clip is encrypted under a password that matches
 * the saved trial and must reach the clipboard. The second is encrypted under another password,
 * and the test expects its ClipboardDataWork to fail and leave the clipboard unchanged. Work
 * results are read from WorkManager by the worker's class-name tag.
 */
package com.mirotra.clipsync.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.Screens;
import com.mirotra.clipsync.SignedInUser;
import com.mirotra.clipsync.clip.ClipboardHelper;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.service.fcmActions.ClipboardDataWork;
import com.mirotra.clipsync.util.SyncHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClipMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void receivedClipLandsOnClipboard() throws Exception {
        SignedInUser.signIn();
        TrialInfo trial = new TrialInfo();
        // The first message is encrypted under "1234567", the same digits as this timestamp. The
        // second uses "7654321".
        trial.initTimestamp = 1234567L;
        // 1234567 ms after the epoch plus 1000 ms ended long ago, yet the first clip is still
        // expected on the clipboard.
        trial.tryOutLength = 1000L;
        Settings.INSTANCE.saveTrialInfo(trial);
        E.K service = Robolectric.buildService(E.K.class).create().get();
        service.onMessageReceived(message("1234567", "copied on the computer"));
        // Delivery is asynchronous, so the test polls the clipboard instead of reading it once.
        Screens.waitFor(() -> "copied on the computer".equals(String.valueOf(ClipboardHelper.INSTANCE.getText(app))));

        // a clip under another trial's password does not decrypt: the work fails, the clipboard stays
        service.onMessageReceived(message("7654321", "from another trial"));
        // Waiting for two works also makes sure the second message was enqueued before the states
        // are counted.
        Screens.waitFor(() -> works().size() == 2 && works().stream().allMatch(w -> w.getState().isFinished()));
        // Exactly one failure is expected, the second clip's, because the clipboard still holds
        // the first text afterwards.
        assertEquals(1, works().stream().filter(w -> w.getState() == WorkInfo.State.FAILED).count());
        assertEquals("copied on the computer", String.valueOf(ClipboardHelper.INSTANCE.getText(app)));
    }

    /**
     * Blocks on WorkManager's future for the works under the tag. Checked exceptions are wrapped
     * in AssertionError so the waitFor lambdas can call it.
     */
    private List<WorkInfo> works() {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(ClipboardDataWork.class.getName()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds the payload as an "action" key plus the clip serialised to JSON with SyncHelper's
     * Gson, under a fixed uid.
     */
    private static RemoteMessage message(String password, String text) throws Exception {
        ClipItem clip = new ClipItem();
        clip.uid = "test-user";
        clip.type = "text";
        clip.enText = ClipboardHelper.encrypt(password, text);
        Map<String, String> data = new HashMap<>();
        data.put("action", "action_clip");
        data.put("data", SyncHelper.gson.toJson(clip));
        return new RemoteMessage(data);
    }
}

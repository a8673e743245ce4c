package com.mirotra.clipsync.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.firebase.messaging.d;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.SignedInUser;
import com.mirotra.clipsync.clip.ClipboardHelper;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.util.SyncHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClipMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void receivedClipLandsOnClipboard() throws Exception {
        SignedInUser.signIn();
        TrialInfo trial = new TrialInfo();
        trial.initTimestamp = 1234567L;
        trial.tryOutLength = 1000L;
        Settings.INSTANCE.saveTrialInfo(trial);
        ClipItem clip = new ClipItem();
        clip.uid = "t3-user";
        clip.type = "text";
        clip.enText = ClipboardHelper.encrypt("1234567", "copied on the computer");
        Map<String, String> data = new HashMap<>();
        data.put("action", "action_clip");
        data.put("data", SyncHelper.gson.toJson(clip));

        Robolectric.buildService(E.K.class).create().get().onMessageReceived(new d(data));
        String text = String.valueOf(ClipboardHelper.INSTANCE.getText(app));
        for (long end = System.currentTimeMillis() + 10000;
             !text.equals("copied on the computer") && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            text = String.valueOf(ClipboardHelper.INSTANCE.getText(app));
        }
        assertEquals("copied on the computer", text);
    }
}

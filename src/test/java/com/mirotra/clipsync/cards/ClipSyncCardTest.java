/*
 * Checks that a user signed in before the screen starts sees their account name and no sign-in
 * step. Each test gets a fresh server, whose url is handed to ApiClient through its system
 * property, and the server is stopped afterwards.
 */
package com.mirotra.clipsync.cards;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.firebase.auth.FirebaseUser;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.Screens;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.server.ClipSyncServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClipSyncCardTest {

    /** A registered user's account is loaded at start: the name shows and the login card hides. */
    private ClipSyncServer server;

    @Before
    public void setUp() throws Exception {
        server = ClipSyncServer.start(0);
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registeredUserShowsTheAccountName() throws Exception {
        // User and trial are set before the activity is built, since the screen reads them as it
        // starts; 1,000,000 ms is about 16.7 minutes of trial.
        Screens.signIn(new FirebaseUser("uid-grace", "Grace", "grace@example.com", null));
        TrialInfo trial = new TrialInfo();
        trial.initTimestamp = System.currentTimeMillis();
        trial.tryOutLength = 1000000;
        Settings.INSTANCE.saveTrialInfo(trial);

        Activity activity = Robolectric.buildActivity(E.M.class).setup().get();
        // The account loads asynchronously, so the check for the hidden login card waits until the
        // name has appeared.
        Screens.waitFor(() -> Screens.texts(activity.findViewById(R.id.scroll_content)).contains("Account: Grace"));
        List<String> texts = Screens.texts(activity.findViewById(R.id.scroll_content));
        assertFalse(texts.contains("Step 1: Sign in"));
    }
}

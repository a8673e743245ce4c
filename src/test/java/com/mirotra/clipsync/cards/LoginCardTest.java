/*
 * Runs the login card's two outcomes against a fresh server with nobody signed in: a completed
 * sign-in through the stub sign-in screen, and a cancelled one. clickSignIn presses the card's
 * button, checks that a dialog is up and that the stub screen was started for result, and returns
 * that request. Robolectric doesn't deliver results by itself, so each test feeds the result to
 * the main activity with receiveResult. Both tests end by checking that the dialog shown at the
 * click has closed.
 */
package com.mirotra.clipsync.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.firebase.ui.auth.StubSignInActivity;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.Screens;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.server.ClipSyncServer;
import com.mirotra.clipsync.util.SyncHelper;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginCardTest {
    private ClipSyncServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ClipSyncServer.start(0);
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        // Signs out before the activity is built, so the screen opens on the login card.
        Screens.signIn(null);
        activity = Robolectric.buildActivity(E.M.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sign in through the sign-in screen: the user is registered on the server, the trial saved,
     * the login card gives way to the account with its trial.
     */
    @Test
    public void signInRegistersTheUser() throws Exception {
        ShadowActivity.IntentForResult started = clickSignIn();
        // The stub screen is built from the very intent the card sent, then filled with a name and
        // an email and submitted.
        Activity signIn = Robolectric.buildActivity(StubSignInActivity.class, started.intent).setup().get();
        ((EditText) signIn.findViewById(android.R.id.text1)).setText("Ada");
        ((EditText) signIn.findViewById(android.R.id.text2)).setText("ada@example.com");
        signIn.findViewById(android.R.id.button1).performClick();
        // Only the stub's result code is passed back, with null data; the card's result handling
        // runs from here.
        shadowOf(activity).receiveResult(started.intent, shadowOf(signIn).getResultCode(), null);

        Screens.waitFor(() -> texts().contains("Account: Ada"));
        // The uid comes from the signed-in user, so the server record checked is the one this
        // registration created; a single device means the device was registered once.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        UserInfo user = server.user(uid);
        assertEquals("ada@example.com", user.email);
        assertEquals(1, user.devices.size());
        TrialInfo trial = Settings.INSTANCE.getTrialInfo().get();
        // The saved trial carries the server's trial length, which shows the trial came from the
        // server.
        assertEquals(ClipSyncServer.TRIAL_LENGTH, trial.tryOutLength);
        assertTrue(texts().contains("Free trial: 7 days left"));
        assertFalse(texts().contains("Step 1: Sign in"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A sign-in left without signing in shows the failure toast and keeps the login card. */
    @Test
    public void refusedSignInShowsTheFailure() throws Exception {
        ShadowActivity.IntentForResult started = clickSignIn();
        // RESULT_CANCELED with no data is what a screen left without signing in returns.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Sign-in failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(SyncHelper.isSignedIn());
        assertFalse(Settings.INSTANCE.getTrialInfo().isPresent());
        assertTrue(texts().contains("Step 1: Sign in"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private ShadowActivity.IntentForResult clickSignIn() {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches any text containing "sign in" in any case, such as "Step 1:
        // Sign in", so only a view whose text is exactly "Sign in" is clicked.
        activity.getWindow().getDecorView().findViewsWithText(views, "Sign in", View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if ("Sign in".contentEquals(((TextView) view).getText())) view.performClick();
        }
        // The dialog must be showing right after the click, before any result comes back.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StubSignInActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private List<String> texts() {
        return Screens.texts(activity.findViewById(R.id.scroll_content));
    }
}

/*
 * Gives the card tests a running server with a signed-in user and a fresh trial, plus helpers to
 * find a TextView by its exact text and to click a link inside it. startSignedIn points ApiClient
 * at the new server before it signs in and saves the trial. The caller owns the returned server
 * and must stop it. clickLink builds on findText: it finds the TextView, clicks the matching spans
 * and reads the next started activity from the Robolectric shadow.
 */
package com.mirotra.clipsync.cards;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.server.ClipSyncServer;


import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** Setup and waits shared by the card tests: a server, a signed-in user with a trial. */
final class CardsTestSupport {
    /**
     * The trial starts now and runs ClipSyncServer.TRIAL_LENGTH, so a screen built right after
     * sees the whole trial left.
     */
    static ClipSyncServer startSignedIn() throws IOException {
        ClipSyncServer server = ClipSyncServer.start(0);
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("uid-tester", "Tester", "tester@example.com", null));
        TrialInfo trial = new TrialInfo();
        trial.initTimestamp = System.currentTimeMillis();
        trial.tryOutLength = ClipSyncServer.TRIAL_LENGTH;
        Settings.INSTANCE.saveTrialInfo(trial);
        return server;
    }

    /** The TextView under root showing exactly text, or null. */
    static TextView findText(View root, CharSequence text) {
        // Compares plain strings, so spans or styling in the shown text don't matter.
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth-first in child order, so the first match wins; null comes back only when
        // no TextView under root shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the link labelled label in the TextView showing text; answers the started activity. */
    static Intent clickLink(Activity activity, View root, String text, String label) {
        TextView view = findText(root, text);
        // The shown text must be Spanned. Each span's offsets index into text, which equals the
        // view's text because findText matched it.
        Spanned spanned = (Spanned) view.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Every span whose covered text equals label is clicked; in "Contact us · FAQ" a span
            // over offsets 13–16 covers "FAQ".
            if (label.equals(text.substring(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                span.onClick(view);
            }
        }
        // Takes the next started intent off the shadow's queue, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}

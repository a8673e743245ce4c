/*
 * Starts E.M with no signed-in user and checks, in order, every text under the scroll content: the
 * header, the three login steps and the footer. It then finds the header's theme button by its
 * content description and checks that no text mentions an account. The expected strings are the
 * English resources, so the list fails on any added, missing or reordered text.
 */
package com.mirotra.clipsync.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Signed out, the main screen shows the header, the login steps and the footer, no account. */
    @Test
    public void startBindsTheCards() throws Exception {
        Screens.signIn(null);
        Activity activity = Robolectric.buildActivity(E.M.class).setup().get();
        // Runs work posted to the main looper during setup, so cards bound after it are present
        // when the texts are read.
        ShadowLooper.idleMainLooper();

        // List equality compares element by element, so the cards' order is part of what this test
        // checks.
        List<String> texts = Screens.texts(activity.findViewById(R.id.scroll_content));
        assertEquals(Arrays.asList(
                "ClipSync - clipboard sync",
                "ClipSync keeps the clipboard of your phone and your computer in sync.",
                "Setup",
                "Step 1: Sign in",
                "Sign in to sync your clipboard between your devices.",
                "Sign in",
                "Step 2: Install the browser extension",
                "Not at your computer now? Open the extension page.",
                "Install the ClipSync extension in Chrome on your computer and sign in there with the same account.",
                "Step 3: Enjoy",
                "Copy on one device and paste on the other.",
                "More",
                "Clip Stack",
                "A clipboard manager that keeps your clip history. Get it",
                "About",
                "Share this app · More apps",
                "Contact us · FAQ"), texts);
        // the header's theme button is labelled with the stored mode
        ArrayList<View> buttons = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches content descriptions, not only visible text.
        // Searching from the decor view covers the whole window.
        activity.getWindow().getDecorView().findViewsWithText(buttons, "Theme: follow system",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, buttons.size());
        assertTrue(buttons.get(0) instanceof ImageButton);
        // Checks the joined string, so "Account" inside any collected text fails the test.
        assertFalse(texts.toString().contains("Account"));
    }
}

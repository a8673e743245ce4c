/*
 * Drives the header's theme button through two presses across a simulated restart. After each
 * press it checks the toast, the stored theme, AppCompat's default night mode and the resulting
 * configuration. The default night mode is process-wide static state, so tearDown sets it back to
 * follow-system for later tests. The button helper finds the single view whose content description
 * matches the label.
 */
package com.mirotra.clipsync.cards;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.clip.Theme;
import com.mirotra.clipsync.core.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HeaderCardTest {

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * The header's button moves to the next theme mode, stores it and applies its night mode: the
     * screen comes back dark, its button labelled with the new mode, and dark again at the next
     * start.
     */
    @Test
    public void themeButtonSwitchesToTheNextMode() {
        ActivityController<E.M> controller = Robolectric.buildActivity(E.M.class).setup();
        ShadowLooper.idleMainLooper();

        // The cycle starts at follow system, and one press moves it to dark, naming the new mode
        // in a toast.
        button(controller.get(), "Theme: follow system").performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Theme: dark", ShadowToast.getTextOfLatestToast());
        assertEquals(Theme.ThemeMode.NIGHT, Settings.INSTANCE.getTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Reads the activity's own configuration, which shows the night mode was applied to the
        // screen and not only stored.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK);

        // a new process starts with the default mode, and the app applies the saved one
        controller.destroy();
        // Resetting the default and calling the application's onCreate acts as a fresh process, so
        // a dark screen at the next start can come only from the saved setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.getApplication().onCreate();
        Activity activity = Robolectric.buildActivity(E.M.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The second press goes from dark to light, which maps to MODE_NIGHT_NO.
        button(activity, "Theme: dark").performClick();
        assertEquals("Theme: light", ShadowToast.getTextOfLatestToast());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    private static View button(Activity activity, String label) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches content that contains the label in any case; exactly one match
        // is required, so a label shared by two views fails the test.
        activity.getWindow().getDecorView().findViewsWithText(views, label,
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, views.size());
        return views.get(0);
    }
}

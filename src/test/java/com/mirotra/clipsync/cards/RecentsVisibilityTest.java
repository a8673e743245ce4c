/*
 * Follows the app task's exclude-from-recents flag through a stop, a 5 s wait and a resume.
 * RxJava's computation scheduler is routed to a TestScheduler, so the wait passes only when
 * advance moves it. The task starts out excluded, so the first check shows that resuming clears
 * the flag. A second stop, made after a link opened another activity, must leave the task listed
 * after the full 5 s. tearDown removes the scheduler hook so other tests get the real computation
 * scheduler.
 */
package com.mirotra.clipsync.cards;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.mirotra.clipsync.E;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static com.mirotra.clipsync.cards.CardsTestSupport.clickLink;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's task is listed while resumed, and leaves recents 5 s after a stop without an outside flow. */
@RunWith(RobolectricTestRunner.class)
public class RecentsVisibilityTest {
    private final TestScheduler time = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void stoppedAppLeavesRecentsUnlessAnOutsideFlowStarted() {
        // Drops the 5 s timers that earlier tests' stopped screens left running on the real scheduler.
        Schedulers.shutdown();
        Schedulers.start();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        // A single task is handed to the activity manager shadow, so the app's task calls reach
        // this object.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        task.setExcludeFromRecents(true);
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));

        ActivityController<E.M> controller = Robolectric.buildActivity(E.M.class).setup();
        assertFalse(excluded(task));
        controller.pause().stop();
        // After 4 s of the 5 s wait the task is still listed; one more second, 5 in total,
        // excludes it.
        advance(4);
        assertFalse(excluded(task));
        advance(1);
        assertTrue(excluded(task));

        // Restart and resume clear the flag again at once, with no time advanced.
        controller.restart().resume();
        assertFalse(excluded(task));
        Activity activity = controller.get();
        // The FAQ link starts an outside activity; its intent isn't checked here.
        clickLink(activity, activity.getWindow().getDecorView(), "Contact us · FAQ", "FAQ");
        controller.pause().stop();
        advance(5);
        assertFalse(excluded(task));
    }

    private void advance(long seconds) {
        time.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Runs main-thread work queued by timers that fired during the advance, before the flag is
        // read.
        ShadowLooper.idleMainLooper();
    }

    private static boolean excluded(ActivityManager.AppTask task) {
        return shadowOf(task).isExcludedFromRecents();
    }
}

/*
 * Checks that a BOOT_COMPLETED broadcast ends with the application starting E.B, compared by
 * component class name.
 */
package com.mirotra.clipsync.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mirotra.clipsync.E;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClipSyncReceiverTest {

    @Test
    public void bootStartsSyncService() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs what is queued on the main looper, including the broadcast's delivery, before the
        // recorded service start is read.
        ShadowLooper.idleMainLooper();
        assertEquals(E.B.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

/*
 * Checks that E.I's tile starts active after onStartListening and that each onClick flips
 * ClipSyncTask's enabled flag and the tile's state between inactive and active.
 */
package com.mirotra.clipsync.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.service.quicksettings.Tile;

import com.mirotra.clipsync.E;
import com.mirotra.clipsync.notify.ClipSyncTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipTileServiceTest {

    @After
    public void tearDown() {
        // The flag is static, so it is re-enabled here even when the test fails between its two
        // clicks.
        ClipSyncTask.setEnabled(true);
    }

    @Test
    public void clickTogglesSync() {
        E.I tileService = Robolectric.buildService(E.I.class).create().get();
        tileService.onStartListening();
        // This one tile instance is checked after both clicks, so the test expects the service to
        // update it in place.
        Tile tile = tileService.getQsTile();
        assertEquals(Tile.STATE_ACTIVE, tile.getState());

        tileService.onClick();
        assertFalse(ClipSyncTask.isEnabled());
        assertEquals(Tile.STATE_INACTIVE, tile.getState());

        tileService.onClick();
        assertTrue(ClipSyncTask.isEnabled());
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
    }
}

/*
 * Quick settings tile that flips the sync task's enabled flag on each click and repaints itself
 * from that flag when it starts listening and after every toggle.
 */
package com.mirotra.clipsync.service;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.mirotra.clipsync.notify.ClipSyncTask;

/**
 * Quick settings tile: a click pauses or resumes the sync, and the tile shows which.
 */
@TargetApi(Build.VERSION_CODES.N)
public class ClipTileService extends TileService {

    @Override
    public void onStartListening() {
        super.onStartListening();
        showState();
    }

    @Override
    public void onClick() {
        super.onClick();
        // The new state is read back inside showState rather than passed in, so the tile shows the
        // flag as ClipSyncTask stores it.
        ClipSyncTask.setEnabled(!ClipSyncTask.isEnabled());
        showState();
    }

    private void showState() {
        Tile tile = getQsTile();
        tile.setState(ClipSyncTask.isEnabled() ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        tile.updateTile();
    }
}

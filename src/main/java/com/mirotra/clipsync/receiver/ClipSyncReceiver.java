/*
 * Broadcast receiver that starts the clip monitor service once the device finishes booting and
 * ignores every other action.
 */
package com.mirotra.clipsync.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirotra.clipsync.service.ClipMonitorService;

/**
 * Starts the background sync service on boot.
 */
public class ClipSyncReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            ClipMonitorService.start(context);
        }
    }
}

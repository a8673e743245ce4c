package com.mirotra.clipsync.service;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.mirotra.lifecycle.BaseLifecycleService;
import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.RxBus;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.notify.ClipSyncTask;
import com.mirotra.clipsync.notify.SubscribeReminderService;
import com.mirotra.clipsync.notify.SyncNotificationService;

/**
 * The background sync service: syncs clip changes, shows the foreground notification and reminds
 * of an outdated subscription.
 */
public class ClipMonitorService extends BaseLifecycleService {

    /**
     * Starts the service as a foreground service where the API needs it.
     */
    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, E.B.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        addComponents(
                new ClipSyncTask(this),
                new SyncNotificationService(this),
                new SubscribeReminderService(this));

        // a ClipSyncEvent redraws the notification, as a start command without intent does
        RxBus.getDefault().observe(ClipSyncTask.ClipSyncEvent.class)
                .as(lifecycle(Event.DESTROY))
                .subscribe(event -> onStartCommand(null, 0, 0), ErrorReporter::report);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.mirotra.clipsync.notify;

import a.c.d.g;
import a.c.e.e.e.aa;
import a.c.p;
import a.c.t;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.f;
import androidx.core.app.i;

import com.mirotra.lifecycle.BaseLifecycleService;
import com.mirotra.lifecycle.ServiceComponent;
import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.BroadcastObservables;
import com.mirotra.clipsync.Entries;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.clip.NotificationHelper;
import com.mirotra.clipsync.clip.SubscriptionStatus;
import com.mirotra.clipsync.account.AccountManager;

import java.util.concurrent.TimeUnit;

public final class SubscribeReminderService extends ServiceComponent {

    /**
     * last notify reminder time
     */
    private static long lastNotifiedTime = 0L;

    /**
     * timer subject to emit change
     */
    private final a.c.i.b_2<Long> timerSubject = a.c.i.b_2.g();

    public SubscribeReminderService(BaseLifecycleService lifecycleService) {
        super(lifecycleService);
    }

    /**
     * load subscription status
     */
    private t loadStatus(Long aLong) throws Exception {
        final p status = SubscriptionStatus.INSTANCE.observeStatus(service.getApplicationContext())
                .b()
                .b(1L, TimeUnit.MINUTES);
        // fall back to unknown status
        final SubscriptionStatus.Status unknown = SubscriptionStatus.Status.UNKNOWN;
        a.c.e.b.b_2.a(unknown, "item is null");
        final g valueSupplier = a.c.e.b.a_2.b(unknown);
        a.c.e.b.b_2.a(valueSupplier, "valueSupplier is null");
        // If the status source fails, UNKNOWN is emitted instead, so the subscription started in
        // onAttach keeps running.
        return a.c.g.a_2.a(new aa(status, valueSupplier));
    }

    /**
     * show a reminder
     */
    public static void showSubscribeOutdated(Context context, String message) {
        // if not register, skip
        if (!AccountManager.getInstance(context).isRegistered()) {
            // Unregistered accounts never get a reminder and never touch the throttle time.
            return;
        }
        // if call too fast
        if (Math.abs(System.currentTimeMillis() - lastNotifiedTime) <= 3 * 60 * 1000) {
            return;
        } else {
            // The window is reset only when a reminder is actually shown. Calls within 3*60*1000 =
            // 180000 ms of it are dropped. abs also drops them when the clock moved back.
            lastNotifiedTime = System.currentTimeMillis();
        }

        // create channel
        NotificationHelper.createNoticeChannel(context);

        // go subscribe page when click
        PendingIntent linkIntent = PendingIntent.getActivity(context,
                1592,
                new Intent(context, Entries.SubscribeActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // basic builder parameter
        f.c_2 builder = new f.c_2(context, "cs+wPiK#3")
                .a(R.drawable.ic_cloud_circle_primary);
        builder.C = androidx.core.a.a_2.c(context, R.color.color_accent);
        builder = builder.a(context.getString(R.string.title_notification_subscribe_outdated))
                .b(message);
        builder.l = 1;
        builder.f_3 = linkIntent;
        final Notification notification = builder.c();

        // show notification
        final i notificationManager = i.a(context);
        notificationManager.a();
        final Bundle extras = f.a(notification);
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            notificationManager.a(new i.b_2(notificationManager.a.getPackageName(), notification));
            notificationManager.b.cancel(null, 871);
            return;
        }
        // Fixed id 871 makes a new reminder replace an earlier one. It differs from the foreground
        // id 870, so stopping the foreground does not remove it.
        notificationManager.b.notify(null, 871, notification);
    }

    /**
     * Each broadcast forces an extra status load besides the 8-hour timer.
     */
    private void onTick(Intent intent) throws Exception {
        // notify loader to load
        timerSubject.a_(1L);
    }

    /**
     * deal status change
     */
    private void onStatusChanged(SubscriptionStatus.Status status) throws Exception {
        // if out dated
        if (status.priority <= 0) {
            // show reminder
            showSubscribeOutdated(service.getApplicationContext(), status.getMessage(service.getApplicationContext()));

            // stop self
            service.stopForeground(true);
            // Reached only for priority 0 or below. The foreground notification is removed and the
            // whole service stops after the reminder is shown.
            service.stopSelf();
        }
    }

    @Override
    public final void onAttach() {
        super.onAttach();

        // timer emit long data every 8 hours, emit initial data at start
        p.a(8L, TimeUnit.HOURS)
                .b(p.b(-1L))
                .b(timerSubject.f())
                .f()
                .a(a.c.h.a_2.b())
                // load data after receive
                .a(this::loadStatus, Integer.MAX_VALUE)
                .a(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                // deal with notification
                .a(this::onStatusChanged, ErrorReporter::report);

        // reload status when the tick broadcast arrives
        BroadcastObservables.fromBroadcast(service, "3rQjd]m9")
                .a(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                .a(this::onTick, ErrorReporter::report);
    }
}

package com.mirotra.clipsync.notify;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.mirotra.lifecycle.BaseLifecycleService;
import com.mirotra.lifecycle.ServiceComponent;
import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.BroadcastObservables;
import com.mirotra.clipsync.E;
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
    private final PublishSubject<Long> timerSubject = PublishSubject.create();

    public SubscribeReminderService(BaseLifecycleService lifecycleService) {
        super(lifecycleService);
    }

    /**
     * load subscription status
     */
    private ObservableSource<SubscriptionStatus.Status> loadStatus(Long aLong) throws Exception {
        final Observable<SubscriptionStatus.Status> status = SubscriptionStatus.INSTANCE.observeStatus(service.getApplicationContext())
                .toObservable()
                .timeout(1L, TimeUnit.MINUTES);
        // fall back to unknown status
        final SubscriptionStatus.Status unknown = SubscriptionStatus.Status.UNKNOWN;
        // If the status source fails, UNKNOWN is emitted instead, so the subscription started in
        // onAttach keeps running.
        return status.onErrorReturnItem(unknown);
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
                new Intent(context, E.M.class),
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // basic builder parameter
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "cs+wPiK#3")
                .setSmallIcon(R.drawable.ic_cloud_circle_primary);
        builder.setColor(ContextCompat.getColor(context, R.color.color_accent));
        builder = builder.setContentTitle(context.getString(R.string.title_notification_subscribe_outdated))
                .setContentText(message);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(linkIntent);
        final Notification notification = builder.build();

        // show notification
        // Fixed id 871 makes a new reminder replace an earlier one. It differs from the foreground
        // id 870, so stopping the foreground does not remove it.
        NotificationManagerCompat.from(context).notify(871, notification);
    }

    /**
     * Each broadcast forces an extra status load besides the 8-hour timer.
     */
    private void onTick(Intent intent) throws Exception {
        // notify loader to load
        timerSubject.onNext(1L);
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
        Observable.interval(8L, TimeUnit.HOURS)
                .mergeWith(Observable.just(-1L))
                .mergeWith(timerSubject.hide())
                .hide()
                .observeOn(Schedulers.io())
                // load data after receive
                .flatMap(this::loadStatus, Integer.MAX_VALUE)
                .as(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                // deal with notification
                .subscribe(this::onStatusChanged, ErrorReporter::report);

        // reload status when the tick broadcast arrives
        BroadcastObservables.fromBroadcast(service, "3rQjd]m9")
                .as(bindUntilEvent(BaseLifecycleService.Event.DESTROY))
                .subscribe(this::onTick, ErrorReporter::report);
    }
}

/*
 * Keeps the service in the foreground with an ongoing, silent notification whose title and action
 * follow ClipSyncTask.isEnabled(). The constructor builds three pending intents once: an
 * explanation dialog and two service intents that carry a pause or play running state. When one of
 * those intents reaches onStartCommand, the state goes through ClipSyncTask.setEnabled and the
 * notification is rebuilt, so its button switches between pause and play. The dialog's positive
 * action opens the system settings for the notification's channel.
 */
package com.mirotra.clipsync.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.mirotra.lifecycle.BaseLifecycleService;
import com.mirotra.lifecycle.ServiceComponent;
import com.mirotra.util.BuildUtils;
import com.mirotra.clipsync.E;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.clip.NotificationHelper;
import com.mirotra.design.activity.DialogActivity;

import java8.util.Optional;
import java8.util.stream.RefStreams;

/**
 * Shows the foreground notification of the background service and handles its pause / play actions.
 */
public final class SyncNotificationService extends ServiceComponent {

    private final PendingIntent whyIntent;

    private final PendingIntent pauseIntent;

    private final PendingIntent playIntent;

    private final NotificationCompat.Action whyAction;

    private final NotificationCompat.Action playAction;

    private final NotificationCompat.Action pauseAction;

    public SyncNotificationService(BaseLifecycleService service) {
        super(service);
        whyIntent = PendingIntent.getActivity(service.getApplicationContext(),
                1591,
                new DialogActivity.Builder(service)
                        .setTitle(R.string.app_name_long)
                        .setMessage(R.string.dialog_message_bg_service)
                        .setPositiveAction(this::openChannelSettings).buildIntent(),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The pause and play intents differ only in their extras, which Intent.filterEquals
        // ignores. The distinct request codes 1607 and 1623 keep them as two PendingIntents; with
        // FLAG_UPDATE_CURRENT, a shared code would make both carry whichever extras were set last.
        pauseIntent = PendingIntent.getService(service.getApplicationContext(),
                1607,
                buildPauseIntent(service.getApplicationContext()),
                PendingIntent.FLAG_UPDATE_CURRENT);

        playIntent = PendingIntent.getService(service.getApplicationContext(),
                1623,
                buildPlayIntent(service.getApplicationContext()),
                PendingIntent.FLAG_UPDATE_CURRENT);

        whyAction = new NotificationCompat.Action(R.drawable.ic_help_outline_primary, service.getApplicationContext().getText(R.string.btn_why_notification), whyIntent);

        playAction = new NotificationCompat.Action(R.drawable.ic_play_circle_outline_primary_24dp, service.getApplicationContext().getText(R.string.btn_play), playIntent);

        pauseAction = new NotificationCompat.Action(R.drawable.ic_pause_circle_outline_primary_24dp, service.getApplicationContext().getText(R.string.btn_pause), pauseIntent);
    }

    public static Intent buildPauseIntent(Context context) {
        return new Intent(context, E.B.class)
                .putExtra("EXTRA_RUNNING_STATE", "pause");
    }

    private static String getRunningState(Intent intent) {
        return intent.getStringExtra("EXTRA_RUNNING_STATE");
    }

    /**
     * Only "pause" and "play" change anything, and any other value falls through with no effect. A
     * null state never reaches here because Optional.map in onStartCommand drops it, and a switch
     * on a null string would throw.
     */
    private static void applyRunningState(String state) {
        switch (state) {
            case "pause":
                ClipSyncTask.setEnabled(false);
                break;
            case "play":
                ClipSyncTask.setEnabled(true);
                break;
        }
    }

    public static Intent buildPlayIntent(Context context) {
        return new Intent(context, E.B.class)
                .putExtra("EXTRA_RUNNING_STATE", "play");
    }

    /**
     * Runs on attach and after every start command. Calling startForeground again with the same id
     * 870 replaces the shown notification, so after a pause it shows the paused title and a play
     * button. This relies on ClipSyncTask's enabled flag being updated before the call.
     */
    private void showNotification() {
        // create channel
        NotificationHelper.createBackgroundChannel(service.getApplicationContext());

        // basic builder parameter
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service.getApplicationContext(), "a@fko)8L");
        builder.setOngoing(true);
        builder = builder.setSmallIcon(R.drawable.ic_cloud_circle_primary);
        builder.setColor(ContextCompat.getColor(service.getApplicationContext(), R.color.color_accent));
        builder.setShowWhen(false);
        builder = builder.setContentTitle(service.getString(ClipSyncTask.isEnabled() ? R.string.notification_title_bg : R.string.notification_title_bg_paused))
                .setContentText(service.getString(R.string.notification_message_bg));
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        builder.setLocalOnly(true);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        builder = builder.setSound((Uri) null).setVibrate(null);

        // pending action
        builder.setContentIntent(whyIntent);

        // action constructor
        RefStreams.of(
                        ClipSyncTask.isEnabled()
                                ? pauseAction
                                : playAction,
                        whyAction
                )
                .forEach(builder::addAction);

        // show notification
        service.startForeground(870, builder.build());
    }

    /**
     * Channel settings exist only from Android O, so on older versions the dialog's positive
     * action does nothing. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a
     * service context. Any failure to start, such as no matching settings screen, is ignored.
     */
    private void openChannelSettings() {
        if (BuildUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            try {
                // The channel id matches the one given to the builder in showNotification, so the
                // page opened is the settings for this notification's channel.
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, service.getApplicationContext().getPackageName())
                        .putExtra(Settings.EXTRA_CHANNEL_ID, "a@fko)8L")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            } catch (Exception e) {
                // pass
            }
        }

    }

    @Override
    public final void onAttach() {
        super.onAttach();

        // just show notification
        showNotification();
    }

    @Override
    public final void onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // The intent can be null when the system restarts the service. In that case, and when the
        // extra is absent, only the notification is redrawn.
        Optional.ofNullable(intent)
                .map(SyncNotificationService::getRunningState)
                .ifPresent(SyncNotificationService::applyRunningState);

        // just show notification
        showNotification();
    }
}

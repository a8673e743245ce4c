/*
 * Creates the app's two notification channels on Android O and later: a minimum-importance
 * background channel and a high-importance notice channel. Both go through createChannel, which
 * skips creation when a channel with the same id already exists, so either method can be called
 * repeatedly.
 */
package com.mirotra.clipsync.clip;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mirotra.util.BuildUtils;
import com.mirotra.clipsync.R;

import java8.util.stream.StreamSupport;

public final class NotificationHelper {

    public static void createBackgroundChannel(Context context) {
        // Notification channels exist only from API level O; on older versions this call does
        // nothing.
        if (BuildUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            createChannel(
                    context,
                    "a@fko)8L",
                    context.getString(R.string.notification_channel_background_name),
                    NotificationManager.IMPORTANCE_MIN, false);
        }
    }

    public static void createNoticeChannel(Context context){
        if (BuildUtils.isSdkAtLeast(Build.VERSION_CODES.O)){
            createChannel(
                    context,
                    "cs+wPiK#3",
                    context.getString(R.string.notification_channel_notice_name),
                    NotificationManager.IMPORTANCE_HIGH, true);
        }
    }

    private static void createChannel(Context context, String id, String name, int importance, boolean showBadge) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        // Existing channels are matched by id, and a match returns without changing that channel's
        // settings.
        if (StreamSupport.stream(notificationManager.getNotificationChannels())
                .anyMatch(channel -> matchesId(id, channel))) {
            return;
        } else {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            // Only channels below default importance get these silenced settings. The showBadge
            // argument is applied only here, so it takes effect only for low-importance channels
            // such as the background one.
            if (importance< NotificationManager.IMPORTANCE_DEFAULT) {
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                channel.setSound(null, null);
                channel.setVibrationPattern(null);
                channel.setShowBadge(showBadge);
            }
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static boolean matchesId(String channelId, NotificationChannel channel) {
        return TextUtils.equals(channel.getId(), channelId);
    }
}

/*
 * Filters incoming push messages down to clip actions, parses each into a ClipItem and queues a
 * one-time WorkManager job that gets the clip serialized as JSON. The message handler itself does
 * no clipboard work.
 */
package com.mirotra.clipsync.service;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.model.ClipboardData;
import com.mirotra.clipsync.service.fcmActions.ClipboardDataWork;
import com.mirotra.clipsync.util.SyncHelper;

/**
 * Receives the clips other devices sync and hands them to ClipboardDataWork.
 */
public class ClipMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message whose resolved action is not action_clip is dropped, and calling equals on the
        // constant also covers a null action.
        if (!"action_clip".equals(SyncHelper.resolveAction(remoteMessage))) return;
        ClipItem clip = SyncHelper.parseSyncMessage(remoteMessage);
        // A message that SyncHelper can't parse yields null and is dropped without queuing any
        // work.
        if (clip == null) return;
        // the worker reads the clip as JSON under ClipboardData.NAME
        WorkManager.getInstance(getApplicationContext()).enqueue(
                new OneTimeWorkRequest.Builder(ClipboardDataWork.class)
                        .setInputData(new Data.Builder()
                                .putString(ClipboardData.NAME, SyncHelper.gson.toJson(clip))
                                .build())
                        .build());
    }
}

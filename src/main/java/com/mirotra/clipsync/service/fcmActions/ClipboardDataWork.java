/*
 * WorkManager job that applies one synced clipboard entry on the device. It reads the entry's JSON
 * from its input data under ClipboardData.NAME and parses it with the shared SyncHelper Gson. It
 * then decrypts the text and hands it to ClipboardHelper or ClipSyncTask.
 */
package com.mirotra.clipsync.service.fcmActions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mirotra.clipsync.clip.ClipboardHelper;
import com.mirotra.clipsync.model.ClipboardData;
import com.mirotra.clipsync.notify.ClipSyncTask;
import com.mirotra.clipsync.util.SyncHelper;
import com.mirotra.util.ErrorReporter;

public class ClipboardDataWork extends Worker {
    public ClipboardDataWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            // If the key is missing, raw is null and Gson returns null, so reading encryptText
            // throws and the catch below ends the work.
            String raw = getInputData().getString(ClipboardData.NAME);
            ClipboardData clipboardData = SyncHelper.gson.fromJson(raw, ClipboardData.class);

            // Decrypted with the trial password of the upload. While sync is paused the text
            // waits as ClipSyncTask's pending text. A text that does not decrypt is dropped.
            String text = ClipboardHelper.decrypt(ClipSyncTask.getPassword(), clipboardData.encryptText);
            if (text == null) return Result.failure();
            if (ClipSyncTask.isEnabled()) ClipboardHelper.INSTANCE.setText(getApplicationContext(), text);
            else ClipSyncTask.setPendingText(text);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return Result.failure();
        }
        return Result.success();
    }
}

package com.mirotra.clipsync.service.fcmActions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mirotra.clipsync.model.ClipboardData;

import json.JsonHelper;

import logging.ErrorLogger;

import clipboard.ClipboardWriter;

public class ClipboardDataWork extends Worker {
    public ClipboardDataWork(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            // Input holds the clipboard data as a JSON string under ClipboardData.NAME.
            String raw = getInputData().getString(ClipboardData.NAME);
            ClipboardData clipboardData = JsonHelper.gson.fromJson(raw, ClipboardData.class);

            ClipboardWriter.write(getApplicationContext(), clipboardData);
        } catch (Exception e) {
            ErrorLogger.log(e);
            return Result.failure();
        }
        return Result.success();
    }
}

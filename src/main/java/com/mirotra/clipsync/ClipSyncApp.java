/*
 * Sets up process-wide state when the application starts. attachBaseContext records the singleton,
 * installs Rx error handling and initializes MMKV storage. onCreate then initializes WorkManager
 * and the clipboard helper and applies the saved theme.
 */
package com.mirotra.clipsync;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.mirotra.util.ErrorReporter;
import com.mirotra.clipsync.clip.ClipboardHelper;
import com.mirotra.clipsync.core.Settings;
import com.tencent.mmkv.MMKV;

@SuppressLint("Registered")
public class ClipSyncApp extends Application {
    /**
     * Null until attachBaseContext runs, so any caller of getInstance before that point gets null.
     */
    private static ClipSyncApp instance;

    public static ClipSyncApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // Installs the global Rx error handler, unless the plugins are already locked.
        Consumer<Throwable> errorHandler = ErrorReporter::report;
        // Installed before MMKV.initialize and before onCreate, so startup code already runs under this
        // handler.
        RxJavaPlugins.setErrorHandler(errorHandler);
        MMKV.initialize(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built from a default Configuration, so WorkManager runs with its default settings.
        WorkManager.initialize(this, new Configuration.Builder().build());
        ClipboardHelper.INSTANCE.init(this);
        // The stored theme's value field is passed straight through as the default AppCompat night
        // mode. This happens in Application.onCreate, before any activity is created.
        AppCompatDelegate.setDefaultNightMode(Settings.INSTANCE.getTheme().value);
    }
}

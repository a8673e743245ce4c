package com.mirotra.clipsync;

import a.c.d.f;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.mirotra.util.ErrorReporter;
import com.mirotra.clipsync.clip.ClipboardHelper;
import com.tencent.mmkv.MMKV;

@SuppressLint("Registered")
public class ClipSyncApp extends Application {
    /**
     * Null until attachBaseContext runs.
     */
    private static ClipSyncApp instance;

    public static ClipSyncApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned here rather than in onCreate, because content providers are created between
        // attachBaseContext and onCreate.
        instance = this;
        // Installs the global Rx error handler, unless the plugins are already locked.
        f<Throwable> errorHandler = ErrorReporter::report;
        if (a.c.g.a_2.t) {
            // Throwing here aborts application startup.
            throw new IllegalStateException("Plugins can't be changed anymore");
        }
        // Installed before MMKV.a and before onCreate, so startup code already runs under this
        // handler.
        a.c.g.a_2.a_5 = errorHandler;
        MMKV.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ClipboardHelper.INSTANCE.init(this);
    }
}

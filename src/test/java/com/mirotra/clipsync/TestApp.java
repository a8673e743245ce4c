package com.mirotra.clipsync;

import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * The app (E.G) as the tests run it. Robolectric keeps static state from test to test, and
 * WorkManager refuses a second initialize in one process, so the instance that an earlier test's
 * app made is dropped first.
 */
public class TestApp extends E.G {
    @Override
    public void onCreate() {
        try {
            Field defaultInstance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            WorkManagerImpl.setDelegate(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

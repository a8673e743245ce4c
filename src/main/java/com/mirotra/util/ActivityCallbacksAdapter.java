/*
 * Lets a class implement Application.ActivityLifecycleCallbacks by overriding only the callbacks
 * it needs, since every callback here defaults to doing nothing. Because no method is left
 * abstract, it cannot be implemented by a lambda.
 */
package com.mirotra.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * ActivityLifecycleCallbacks with empty default methods
 */
public interface ActivityCallbacksAdapter extends Application.ActivityLifecycleCallbacks {
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    /**
     * The no-op default writes nothing into outState unless an implementer overrides it.
     */
    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Shows short toasts from string resources on the main thread using ToastCompat. A bad window
 * token is sent to ErrorReporter through the listener.
 */
package com.mirotra.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.mirotra.rx.DelayedRunner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

/**
 * show a toast
 */
public final class ToastUtils {
    /**
     * show message by toast
     *
     * @param context  context
     * @param resource string res
     */
    public static void showToast(Context context, int resource) {
        final String text = context.getString(resource);
        // An empty resource string shows no toast at all.
        if (!TextUtils.isEmpty(text)) {
            // The toast is handed to DelayedRunner with the main-thread scheduler, since toasts
            // must be shown on the main looper thread.
            DelayedRunner.runTask(() -> showToastText(context, text), AndroidSchedulers.mainThread());
        }
    }

    private static void showToastText(Context context, String text) {
        ToastCompat toastCompat = ToastCompat.makeText(context, text, Toast.LENGTH_SHORT);
        BadTokenListener badTokenListener = ToastUtils::onBadToken;
        toastCompat.setBadTokenListener(badTokenListener);
        toastCompat.show();
    }

    private static void onBadToken(Toast toast) {
        // A new BadTokenException is only created for reporting; nothing is thrown, so the code
        // that showed the toast goes on.
        ErrorReporter.report(new WindowManager.BadTokenException("Toast Bad Token"));
    }
}

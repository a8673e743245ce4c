/*
 * Reference-counts show and hide requests around one lazily created progress dialog. The dialog is
 * dismissed only when hides have caught up with shows and the count reaches zero.
 */
package com.mirotra.design.progress;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.mirotra.util.ErrorReporter;
import com.mirotra.design.R;

/**
 * 进度对话框，可以多次show/hide而不导致崩溃
 */
public final class ProgressHelper {
    @NonNull
    private final Context context;
    @NonNull
    private String message;

    private int showCount = 0;

    public ProgressHelper(@NonNull Context context) {
        this.context = context;
        this.message = context.getString(R.string.progress_loading);
    }

    private ProgressDialog dialog;

    public final void showProgress() {
        showCount++;
        // Resets the count if the increment wrapped past the int maximum to a negative value.
        if (showCount < 0) {
            showCount = 0;
        }
        if (dialog == null) {
            //noinspection deprecation
            dialog = ProgressDialog.show(context, message, null, true, false);
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public final void hideProgress() {
        showCount--;
        // Extra hides clamp at zero, so an unmatched hide cannot leave the next show's count below
        // one.
        if (showCount < 0) {
            showCount = 0;
        }
        if (showCount > 0) {
            return; // wait for next hide
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (final IllegalArgumentException e) {
                ErrorReporter.report(e);
            }
        }
        // keep dialog for subsequent usage
    }
}

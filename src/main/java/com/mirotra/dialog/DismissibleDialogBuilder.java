/*
 * Builds AlertDialogs that are not created for a finishing or destroyed activity and that close
 * themselves when their activity is destroyed. When the context is an RxAppCompatActivity, create
 * and show bind each new dialog to the activity's lifecycle stream. Dismissing the dialog ends
 * that binding through ResultCache. Any dismiss listener set on the builder is still called.
 */
package com.mirotra.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.mirotra.base.R;
import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.ResultCache;

import java8.util.Optional;

public final class DismissibleDialogBuilder extends AlertDialog.Builder {
    private final RxAppCompatActivity activity;
    /**
     * Kept here because bindLifecycle replaces the dialog's own dismiss listener with
     * notifyDismiss, which then forwards to this one.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public DismissibleDialogBuilder(Context context) {
        super(context);
        // Left null when the context is not an RxAppCompatActivity; lifecycle binding and the finishing
        // check are then skipped.
        activity = Optional
                .of(context)
                .filter(RxAppCompatActivity.class::isInstance)
                .map(RxAppCompatActivity.class::cast)
                .orElse(null);
    }

    // Dismisses the dialog when the hosting activity is destroyed while it is still showing.
    private void bindLifecycle(AlertDialog dialog) {
        if (activity == null) {
            return;
        }
        // A DESTROY event that arrives while the dialog is showing dismisses it. The subscription
        // ends at the first ResultCache entry for this dialog and id that is posted in a later
        // millisecond, which notifyDismiss provides.
        activity
                .lifecycle()
                .filter(ActivityEvent.DESTROY::equals)
                .filter(event -> isDialogShowing(dialog, event))
                .as(ResultCache.getCached(dialog, R.id.dialog_auto_dismiss))
                .subscribe(event -> dismissDialog(dialog, event), ErrorReporter::report);

        dialog.setOnDismissListener(d -> notifyDismiss(dialog, d));
    }

    private void notifyDismiss(AlertDialog dialog, DialogInterface d) {
        // Posting this entry lets the lifecycle subscription end before the caller's listener
        // runs.
        ResultCache.invalidate(dialog, R.id.dialog_auto_dismiss);
        if (dismissListener != null) {
            dismissListener.onDismiss(d);
        }
    }

    private static void dismissDialog(AlertDialog dialog, ActivityEvent event) throws Exception {
        dialog.dismiss();
    }

    private static boolean isDialogShowing(AlertDialog dialog, ActivityEvent event) throws Exception {
        return dialog.isShowing();
    }

    @Override
    public final AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return super.setOnDismissListener(listener);
    }

    @Override
    public final AlertDialog create() {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            // Returns null instead of a dialog, so callers must check the result before using it.
            return null;
        }
        AlertDialog dialog = super.create();
        bindLifecycle(dialog);
        return dialog;
    }

    @Override
    public final AlertDialog show() {
        // Same null rule as create(), applied before super.show().
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        AlertDialog dialog = super.show();
        bindLifecycle(dialog);
        return dialog;
    }
}

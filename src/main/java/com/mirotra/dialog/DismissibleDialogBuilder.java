package com.mirotra.dialog;

import a.c.d.i;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.b_2;

import com.mirotra.base.R;
import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.ResultCache;

import java8.util.Optional;

public final class DismissibleDialogBuilder extends b_2.a_2 {
    private final com.a.a.b.a.a_2 activity;
    private DialogInterface.OnDismissListener dismissListener;

    public DismissibleDialogBuilder(Context context) {
        super(context);
        // Left null when the context is not an a_2 activity; lifecycle binding and the finishing
        // check are then skipped.
        activity = Optional
                .of(context)
                .filter(com.a.a.b.a.a_2.class::isInstance)
                .map(com.a.a.b.a.a_2.class::cast)
                .orElse(null);
    }

    // Dismisses the dialog when the hosting activity is destroyed while it is still showing.
    private void bindLifecycle(b_2 dialog) {
        if (activity == null) {
            return;
        }
        activity.k
                .f()
                .a((i<com.a.a.a.a_2>) com.a.a.a.a_2.DESTROY::equals)
                .a((i<com.a.a.a.a_2>) event -> isDialogShowing(dialog, event))
                .a(ResultCache.getCached(dialog, R.id.dialog_auto_dismiss))
                .a(event -> dismissDialog(dialog, event), ErrorReporter::report);

        // This replaces any dismiss listener set on the dialog earlier; the builder's own listener
        // is called from notifyDismiss instead.
        dialog.setOnDismissListener(d -> notifyDismiss(dialog, d));
    }

    private void notifyDismiss(b_2 dialog, DialogInterface d) {
        // Posted before the user listener runs, so it happens even if that listener throws.
        ResultCache.invalidate(dialog, R.id.dialog_auto_dismiss);
        if (dismissListener != null) {
            dismissListener.onDismiss(d);
        }
    }

    private static void dismissDialog(b_2 dialog, com.a.a.a.a_2 event) throws Exception {
        dialog.dismiss();
    }

    private static boolean isDialogShowing(b_2 dialog, com.a.a.a.a_2 event) throws Exception {
        return dialog.isShowing();
    }

    @Override
    public final b_2 a() {
        // Returns null without building while the activity is finishing or destroyed, so callers
        // must handle null.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        b_2 dialog = super.a();
        bindLifecycle(dialog);
        return dialog;
    }

    @Override
    public final b_2 b() {
        // Same null rule as a(), applied before super.b().
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        b_2 dialog = super.b();
        bindLifecycle(dialog);
        return dialog;
    }
}

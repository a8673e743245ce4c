/*
 * Adapts a no-argument Callback to View.OnClickListener, calling onAction on every click and
 * ignoring which view was clicked; mode is always 1.
 */
package com.mirotra.clipsync.view.listeners;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    final Callback listener;
    final int mode;

    public ClickHandler(Callback listener) {
        this.listener = listener;
        mode = 1;
    }

    @Override
    public final void onClick(View v) {
        listener.onAction();
    }

    public interface Callback {
        void onAction();
    }
}

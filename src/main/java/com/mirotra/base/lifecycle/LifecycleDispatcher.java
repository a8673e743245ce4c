/*
 * Base for components that receive lifecycle callbacks in order. It stores the ordinal of the last
 * stage entered; moving forward runs every skipped stage's callback up to the target, while moving
 * backward runs only the target's callback.
 */
package com.mirotra.base.lifecycle;

import androidx.databinding.BaseObservable;

import java8.util.stream.RefStreams;

public abstract class LifecycleDispatcher extends BaseObservable {
    private int stage = -1;

    /**
     * Package-private, so only types in this package can extend it directly.
     */
    LifecycleDispatcher() {
    }

    /**
     * True when ancestor's ordinal is not greater than ref's.
     */
    private static boolean isNotAfter(LifecycleStage ref, LifecycleStage ancestor) {
        return 0 >= ancestor.compareTo(ref);
    }

    protected void onCreate() {
    }

    protected void onCreateView() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroyView() {
    }

    protected void onDestroy() {
    }

    void transitionTo(LifecycleStage nextStage) {
        final int nextOrdinal = nextStage.ordinal();
        // Repeating the current stage does nothing, so duplicate events do not fire callbacks
        // twice.
        if (nextOrdinal == stage)
            return;
        // From -1 to Start this runs Create, CreateView, then Start; from Resume to Destroy it
        // runs Pause, Stop, DestroyView, then Destroy.
        if (nextOrdinal > stage) {
            // run every stage after the current one, up to and including the target
            RefStreams.of(LifecycleStage.values())
                    .skip(stage + 1)
                    .filter(that -> isNotAfter(nextStage, that))
                    .forEach(this::enterStage);
        } else {
            nextStage.runOn(this);
        }
        stage = nextOrdinal;
    }

    private void enterStage(LifecycleStage nextStage) {
        nextStage.runOn(this);
    }
}

/*
 * Lists the eight lifecycle stages in the order they occur, pairing each with its fragment event,
 * an activity event where one exists, and the dispatcher callback it triggers. Ordinal order is
 * what the dispatcher and manager use to compare and walk stages, so reordering constants changes
 * which callbacks run.
 */
package com.mirotra.base.lifecycle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java8.util.Optional;
import java8.util.function.Consumer;

public enum LifecycleStage {
    Create(FragmentEvent.CREATE, ActivityEvent.CREATE, LifecycleDispatcher::onCreate),
    /**
     * No activity event, so an activity stream never matches this stage; a forward transition such
     * as Create to Start still runs onCreateView on the way.
     */
    CreateView(FragmentEvent.CREATE_VIEW, null, LifecycleDispatcher::onCreateView),
    Start(FragmentEvent.START, ActivityEvent.START, LifecycleDispatcher::onStart),
    Resume(FragmentEvent.RESUME, ActivityEvent.RESUME, LifecycleDispatcher::onResume),
    Pause(FragmentEvent.PAUSE, ActivityEvent.PAUSE, LifecycleDispatcher::onPause),
    Stop(FragmentEvent.STOP, ActivityEvent.STOP, LifecycleDispatcher::onStop),
    DestroyView(FragmentEvent.DESTROY_VIEW, null, LifecycleDispatcher::onDestroyView),
    Destroy(FragmentEvent.DESTROY, ActivityEvent.DESTROY, LifecycleDispatcher::onDestroy);

    public final FragmentEvent event;
    public final ActivityEvent altEvent;
    public final Consumer<LifecycleDispatcher> action;

    LifecycleStage(FragmentEvent event, ActivityEvent altEvent,
                   Consumer<LifecycleDispatcher> action) {
        this.event = event;
        this.altEvent = altEvent;
        this.action = action;
    }

    private boolean isOneOf(Object that) {
        // Only called with a non-null argument; comparing against a null altEvent is simply false.
        return that.equals(event) || that.equals(altEvent);
    }

    final void runOn(LifecycleDispatcher component) {
        action.accept(component);
    }

    /**
     * A null event matches no stage.
     */
    final boolean matches(Object that) {
        return Optional.ofNullable(that)
                .filter(this::isOneOf)
                .isPresent();
    }
}

package com.mirotra.base.lifecycle;

import java8.util.Optional;
import java8.util.function.Consumer;

/**
 * Declaration order is the lifecycle order. LifecycleDispatcher and ComponentManager compare
 * ordinals, so reordering constants changes which callbacks run.
 */
public enum LifecycleStage {
    Create(com.a.a.a.b_2.CREATE, com.a.a.a.a_2.CREATE, LifecycleDispatcher::onCreate),
    /**
     * CreateView and DestroyView have no altEvent. isOneOf still works with the null, because
     * equals is called on the argument and not on altEvent.
     */
    CreateView(com.a.a.a.b_2.CREATE_VIEW, null, LifecycleDispatcher::onCreateView),
    Start(com.a.a.a.b_2.START, com.a.a.a.a_2.START, LifecycleDispatcher::onStart),
    Resume(com.a.a.a.b_2.RESUME, com.a.a.a.a_2.RESUME, LifecycleDispatcher::onResume),
    Pause(com.a.a.a.b_2.PAUSE, com.a.a.a.a_2.PAUSE, LifecycleDispatcher::onPause),
    Stop(com.a.a.a.b_2.STOP, com.a.a.a.a_2.STOP, LifecycleDispatcher::onStop),
    DestroyView(com.a.a.a.b_2.DESTROY_VIEW, null, LifecycleDispatcher::onDestroyView),
    Destroy(com.a.a.a.b_2.DESTROY, com.a.a.a.a_2.DESTROY, LifecycleDispatcher::onDestroy);

    public final com.a.a.a.b_2 event;
    public final com.a.a.a.a_2 altEvent;
    public final Consumer<LifecycleDispatcher> action;

    LifecycleStage(com.a.a.a.b_2 event, com.a.a.a.a_2 altEvent,
                   Consumer<LifecycleDispatcher> action) {
        this.event = event;
        this.altEvent = altEvent;
        this.action = action;
    }

    private boolean isOneOf(Object that) {
        return that.equals(event) || that.equals(altEvent);
    }

    final void runOn(LifecycleDispatcher component) {
        action.accept(component);
    }

    /**
     * A null event never matches any stage.
     */
    final boolean matches(Object that) {
        return Optional.ofNullable(that)
                .filter(this::isOneOf)
                .isPresent();
    }
}

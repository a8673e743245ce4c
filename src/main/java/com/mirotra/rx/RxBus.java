/*
 * Keeps one event bus per integer id, each a PublishSubject that delivers posted events to current
 * subscribers only. getDefault returns the bus with id Integer.MIN_VALUE.
 */
package com.mirotra.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import java8.util.Maps;

public final class RxBus {
    private static final Map<Integer, RxBus> instances = new HashMap<>();

    private final PublishSubject<Object> bus;

    private RxBus() {
        bus = PublishSubject.create();
    }

    public static RxBus getDefault() {
        return getInstance(Integer.MIN_VALUE);
    }

    public static RxBus getInstance(int id) {
        return Maps.computeIfAbsent(instances, id, RxBus::newInstance);
    }

    private static RxBus newInstance(Integer i) {
        return new RxBus();
    }

    public final <T> Observable<T> observe(Class<T> eventType) {
        // isInstance also lets subtypes of the requested type through, and hide keeps callers from
        // reaching the subject itself.
        return bus.hide().filter(eventType::isInstance).map(eventType::cast);
    }

    public final void post(Object event) {
        bus.onNext(event);
    }
}

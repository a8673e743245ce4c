package com.mirotra.rx;

import a.c.d.g;
import a.c.d.i;
import a.c.p;

import java.util.HashMap;
import java.util.Map;

import java8.util.Maps;

public final class RxBus {
    /**
     * Buses are created lazily per id and never removed.
     */
    private static final Map<Integer, RxBus> instances = new HashMap<>();

    private final a.c.i.b_2<Object> bus;

    private RxBus() {
        bus = a.c.i.b_2.g();
    }

    public static RxBus getDefault() {
        // Integer.MIN_VALUE is an ordinary key, so getInstance(Integer.MIN_VALUE) returns this
        // same bus.
        return getInstance(Integer.MIN_VALUE);
    }

    public static RxBus getInstance(int id) {
        return Maps.computeIfAbsent(instances, id, RxBus::newInstance);
    }

    private static RxBus newInstance(Integer i) {
        return new RxBus();
    }

    public final <T> p<T> observe(Class<T> eventType) {
        // isInstance lets subtypes through and never matches null, so posting null reaches no
        // observer.
        return bus.f().a((i<Object>) eventType::isInstance).b((g<Object, T>) eventType::cast);
    }

    public final void post(Object event) {
        bus.a_(event);
    }
}

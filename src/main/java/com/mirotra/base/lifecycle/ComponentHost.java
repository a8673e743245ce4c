package com.mirotra.base.lifecycle;

import io.reactivex.Observable;

import java8.util.Optional;
import java8.util.stream.Stream;

/**
 * Capable of managing or being managed by a container of {@link LifecyclePresenter} components.
 */
interface ComponentHost {
    /**
     * Returns a stream emitting each component of type {@code clazz}
     * that is associated with this host
     */
    @SuppressWarnings("unchecked")
    <T> Stream<T> streamOf(Class<T> clazz);

    /**
     * Returns a component of type {@code clazz}
     * that is associated with this host
     */
    @SuppressWarnings("unchecked")
    <T> java8.util.Optional<T> findComponent(Class<T> clazz);

    /**
     * Returns an {@link Observable} which dispatches events of type {@link Enum}
     * that are produced by the host object for which the subscribing component should adhere to.
     */
    Observable<Enum> lifecycleStages();
}

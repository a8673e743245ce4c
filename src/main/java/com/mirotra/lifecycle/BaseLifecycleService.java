/*
 * Android Service base class that publishes CREATE and DESTROY events through a subject, so RxJava
 * streams can be disposed automatically on those events. It also holds a set of attached
 * components. Components registered through addComponents get onAttach at once. Each one receives
 * every onStartCommand before the superclass handles it, and gets onDetach after DESTROY is
 * emitted.
 */
package com.mirotra.lifecycle;

import io.reactivex.subjects.PublishSubject;

import android.app.Service;
import android.content.Intent;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.HashSet;

import java8.util.Objects;
import java8.util.stream.RefStreams;
import java8.util.stream.StreamSupport;

/**
 * 集成了观察者模式和加载/删除组件的 Service
 */

public abstract class BaseLifecycleService extends Service {
    public enum Event {
        CREATE, DESTROY
    }

    private static void dispatchStartCommand(Intent intent, int flags, int startId, ServiceComponent serviceComponent) {
        serviceComponent.onStartCommand(intent, flags, startId);
    }

    private final PublishSubject<Event> lifecycleSubject = PublishSubject.create();
    /**
     * HashSet keeps components by equals, so re-adding an equal component is ignored, and its
     * iteration order, which decides callback order, is unspecified.
     */
    private final HashSet<ServiceComponent> components = new HashSet<>();

    private void addComponent(ServiceComponent component) {
        components.add(component);
        component.onAttach();
    }

    private boolean isNotAdded(ServiceComponent component) {
        return !components.contains(component);
    }

    public final <T> AutoDisposeConverter<T> lifecycle(Event event) {
        // The Completable ends at the first matching event and the bound stream is disposed. A
        // PublishSubject replays nothing, so lifecycle(CREATE) only fires if the stream subscribes
        // before onCreate runs.
        return AutoDispose.autoDisposable(lifecycleSubject.filter(event::equals).firstElement().ignoreElement());
    }

    public final void addComponents(ServiceComponent... internalComponents) {
        // Streams here run one element at a time through filters and forEach, so nulls are skipped
        // and a component repeated in the same call attaches only once.
        RefStreams.of(internalComponents)
                .filter(Objects::nonNull)
                .filter(this::isNotAdded)
                .forEach(this::addComponent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleSubject.onNext(Event.CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(Event.DESTROY);

        // DESTROY is emitted first, so streams bound to it are disposed before components get
        // onDetach.
        StreamSupport.stream(components).forEach(ServiceComponent::onDetach);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        StreamSupport.stream(components).forEach(serviceComponent ->
                dispatchStartCommand(intent, flags, startId, serviceComponent));

        return super.onStartCommand(intent, flags, startId);
    }
}

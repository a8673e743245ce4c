package com.mirotra.base.lifecycle;

import a.c.d.i;
import a.c.i.b_2;
import a.c.p;

import androidx.databinding.Observable;

import java8.util.Optional;
import java8.util.stream.Stream;

/**
 * Until a ComponentManager adds this component, manager is null and every method that delegates to
 * it throws NullPointerException.
 */
public abstract class LifecyclePresenter extends LifecycleDispatcher implements ComponentHost {

    enum ManagerEvent {
        ATTACH_TO_MANAGER,
        DETACH_FROM_MANAGER
    }

    public abstract int getLayoutId();

    final private b_2<ManagerEvent> lifecycleEvents = b_2.g();
    private b_2<Integer> variableChanges;

    ComponentHost manager;

    /**
     * Called when this component is attached to a {@link ComponentManager}.
     */
    public void onAttach() {
        // Overrides should call super so ATTACH_TO_MANAGER is still recorded in lifecycleEvents.
        lifecycleEvents.a_(ManagerEvent.ATTACH_TO_MANAGER);
    }

    /**
     * Returns a stream emitting the instances of type {@code clazz}
     * that are contained within this component's manager.
     */
    @SuppressWarnings({"UnnecessaryLocalVariable", "WeakerAccess"})
    public final <T> Stream<T> streamOf(Class<T> clazz) {
        return manager.streamOf(clazz);
    }

    /**
     * Executed when another component has been attached to this component's
     * manager. Default implementation is empty.
     */
    public void onChildAttached(LifecyclePresenter that) {
    }
    /**
     * Returns an instance of type {@code clazz} managed by this component's
     * manager, or empty if no such object is found.
     */
    @SuppressWarnings("unchecked")
    public final <T> Optional<T> findComponent(Class<T> clazz) {
        return manager.findComponent(clazz);
    }

    @Override
    @SuppressWarnings("unchecked")
    final public p<Enum> lifecycleStages() {
        return manager.lifecycleStages();
    }

    /**
     * Built from the manager's stage events tested with stage.matches, together with this
     * component's own events tested against DETACH_FROM_MANAGER.
     */
    final public <T> com.b.a.e<T> dispatchEvent(LifecycleStage stage) {
        final p<Enum> enumPredicate = lifecycleStages()
                .a((i<Enum>) stage::matches);
        final p<LifecyclePresenter.ManagerEvent> lifecycleEvent = this.lifecycleEvents
                .a((i<LifecyclePresenter.ManagerEvent>) LifecyclePresenter.ManagerEvent.DETACH_FROM_MANAGER::equals);
        a.c.e.b.b_2.a(lifecycleEvent, "other is null");

        return com.b.a.c_2.a(p.a(enumPredicate, lifecycleEvent).d());
    }

    final public p<Integer> observeVariableChanges() {
        // The lock ensures that concurrent first calls create only one variableChanges and
        // register only one property callback.
        synchronized (this) {
            if (variableChanges == null) {
                variableChanges = b_2.g();
                addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        variableChanges.a_(propertyId);
                    }
                });
            }
        }
        return variableChanges.f();
    }
}

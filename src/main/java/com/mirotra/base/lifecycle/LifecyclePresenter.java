package com.mirotra.base.lifecycle;

import io.reactivex.subjects.PublishSubject;

import androidx.databinding.Observable;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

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

    final private PublishSubject<ManagerEvent> lifecycleEvents = PublishSubject.create();
    private PublishSubject<Integer> variableChanges;

    ComponentHost manager;

    /**
     * Called when this component is attached to a {@link ComponentManager}.
     */
    public void onAttach() {
        // Overrides should call super so ATTACH_TO_MANAGER is still recorded in lifecycleEvents.
        lifecycleEvents.onNext(ManagerEvent.ATTACH_TO_MANAGER);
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
    final public io.reactivex.Observable<Enum> lifecycleStages() {
        return manager.lifecycleStages();
    }

    /**
     * Built from the manager's stage events tested with stage.matches, together with this
     * component's own events tested against DETACH_FROM_MANAGER.
     */
    final public <T> AutoDisposeConverter<T> dispatchEvent(LifecycleStage stage) {
        final io.reactivex.Observable<Enum> enumPredicate = lifecycleStages()
                .filter(stage::matches);
        final io.reactivex.Observable<LifecyclePresenter.ManagerEvent> lifecycleEvent = this.lifecycleEvents
                .filter(LifecyclePresenter.ManagerEvent.DETACH_FROM_MANAGER::equals);

        return AutoDispose.autoDisposable(enumPredicate.mergeWith(lifecycleEvent).firstElement().ignoreElement());
    }

    final public io.reactivex.Observable<Integer> observeVariableChanges() {
        // The lock ensures that concurrent first calls create only one variableChanges and
        // register only one property callback.
        synchronized (this) {
            if (variableChanges == null) {
                variableChanges = PublishSubject.create();
                addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        variableChanges.onNext(propertyId);
                    }
                });
            }
        }
        return variableChanges.hide();
    }
}

/*
 * Keeps a set of presenters in step with an external stream of lifecycle events and attaches them
 * to an optional data binding. The constructor subscribes once per stage, and each matching event
 * records the stage and moves every component to it. addComponents registers new components, tells
 * the existing ones about them, gives them this manager as owner, catches them up to the last seen
 * stage, and then binds them at once or parks them until setBinding supplies a binding. setBinding
 * rebinds everything when the binding is replaced.
 */
package com.mirotra.base.lifecycle;

import io.reactivex.Observable;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import java.util.HashSet;
import java.util.Set;

import java8.util.Objects;
import java8.util.Optional;
import java8.util.stream.RefStreams;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * A simple component management utility. Components inside the manager follow the
 * lifecycle stages emitted by the manager's stream.
 */
public final class ComponentManager<B extends ViewDataBinding> implements ComponentHost {

    /**
     * A HashSet: iteration order is unspecified, and a component equal to one already held is not
     * stored twice, though the remaining attach steps still run for it.
     */
    private final Set<LifecyclePresenter> components = new HashSet<>();
    public Optional<B> boundBinding = Optional.empty();
    /**
     * Components added while no binding is set; setBinding binds and clears them.
     */
    private final Set<LifecyclePresenter> pending = new HashSet<>();
    /**
     * Ordinal of the last stage received, or -1 before any; with -1, newly added components are
     * not moved to any stage.
     */
    private int stageOrdinal = -1;
    private final Context context;
    private final Observable<Enum> lifecycleStages;

    public <R extends Enum> ComponentManager(Context context, Observable<R> lifecycleStages) {
        this.context = context;
        this.lifecycleStages = lifecycleStages
                .cast(Enum.class);

        // One subscription per stage, so eight filtered subscriptions to the same stream.
        RefStreams.of(LifecycleStage.values())
                .forEach(this::observeStage);
    }

    final public ComponentManager setBinding(B dataBinding) {
        // When a binding is replaced, every component is queued again so it gets bound to the new
        // one; for example, two components bound to A are both bound to B after setBinding(B).
        if (boundBinding.isPresent()) {
            pending.addAll(components);
        }
        boundBinding = Optional.of(dataBinding);
        StreamSupport.stream(pending).forEach(that -> bindComponent(dataBinding, that));
        pending.clear();
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    final public Observable<Enum> lifecycleStages() {
        // hide stops callers from casting the result back to the source stream type.
        return lifecycleStages.hide();
    }

    /**
     * Returns a stream emitting each component of type {@code clazz}.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    final public <T> Stream<T> streamOf(Class<T> clazz) {
        return StreamSupport.stream(components)
                .filter(clazz::isInstance)
                .map(clazz::cast);
    }

    /**
     * Injects components into the manager, skipping null ones. The lifecycle of
     * each newly injected component will synchronize with the current
     * stage of the manager.
     */
    public final void addComponents(LifecyclePresenter... components) {
        // Nulls are dropped and the result is copied to an array, because it is walked three times
        // below.
        LifecyclePresenter[] newComponents = RefStreams.of(components)
                .filter(Objects::nonNull)
                .toArray(ComponentManager::newArray);
        // Each component passes through all four steps before the next starts, so with X present
        // and A, B added, X is told of A, then X and A are told of B, but A and B are never told
        // of X.
        RefStreams.of(newComponents)
                .peek(this.components::add)
                .peek(this::notifyOthers)
                .peek(this::setOwner)
                .forEach(LifecyclePresenter::onAttach);
        // Stages run only after every new component has its owner set, because callbacks such as
        // BindingPresenter.onCreate query the manager.
        RefStreams.of(newComponents).forEach(this::syncToStage);

        boundBinding.ifPresentOrElse(
                b -> bindAll(newComponents, b),
                () -> queueComponents(newComponents)
        );
    }

    private void syncToStage(LifecyclePresenter newComponent) {
        // Takes the stages up to the current ordinal and keeps the last one: with ordinal 3 this
        // is Resume, and transitionTo then runs Create through Resume; with -1 the reduce is
        // empty.
        RefStreams.of(LifecycleStage.values())
                .limit(stageOrdinal + 1)
                .reduce(ComponentManager::selectLast)
                .ifPresent(newComponent::transitionTo);
    }

    /**
     * Reducer that ignores the earlier stage, so the reduce yields the last stage in the stream.
     */
    private static LifecycleStage selectLast(LifecycleStage s1, LifecycleStage s2) {
        return s2;
    }

    private void notifyOthers(LifecyclePresenter newComponent) {
        StreamSupport.stream(components)
                .filter(c -> isOtherThan(newComponent, c))
                .forEach(c -> notifyChildAttached(newComponent, c));
    }

    private static boolean isOtherThan(LifecyclePresenter newComponent, LifecyclePresenter c) {
        return c != newComponent;
    }

    private static void notifyChildAttached(LifecyclePresenter newComponent, LifecyclePresenter c) {
        c.onChildAttached(newComponent);
    }

    private void setOwner(LifecyclePresenter that) {
        that.manager = this;
    }

    private void observeStage(LifecycleStage stage) {
        lifecycleStages
                .filter(stage::matches)
                .subscribe(
                        m -> applyStage(stage, m));
    }

    private void applyStage(LifecycleStage stage, Enum m) throws Exception {
        // Recorded before dispatch so that components added later catch up to this stage.
        stageOrdinal = stage.ordinal();
        // Every component is a LifecyclePresenter and therefore a LifecycleDispatcher, so all
        // components are moved.
        streamOf(LifecycleDispatcher.class)
                .forEach(it -> moveComponentTo(stage, it));
    }

    private static void moveComponentTo(LifecycleStage stage, LifecycleDispatcher component) {
        component.transitionTo(stage);
    }

    /**
     * Return a component of {@code clazz} in the current composition,
     * or empty if no such component exists.
     */
    @SuppressWarnings("unchecked")
    @Override
    final public <T> Optional<T> findComponent(Class<T> clazz) {
        // With several matching components, which one findAny returns from the HashSet is
        // unspecified.
        return StreamSupport.stream(components)
                .filter(clazz::isInstance)
                .map(clazz::cast)
                .findAny();
    }

    private void queueComponents(LifecyclePresenter[] newComponents) {
        RefStreams.of(newComponents).forEach(pending::add);
    }

    private static LifecyclePresenter[] newArray(int count) {
        return new LifecyclePresenter[count];
    }

    private static void bindAll(LifecyclePresenter[] newComponents, ViewDataBinding b) {
        RefStreams.of(newComponents).forEach(i -> bindComponent(b, i));
    }

    private static void bindComponent(ViewDataBinding b, LifecyclePresenter that) {
        b.a(that.getLayoutId(), that);
    }
}

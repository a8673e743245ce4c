/*
 * Drives a ComponentManager with a hand-fed subject of activity events and records the stage
 * callbacks its components get. It checks that a late component catches up, that earlier
 * components are told of it, and what a restart replays.
 */
package com.mirotra.base.lifecycle;

import static org.junit.Assert.assertEquals;

import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.android.ActivityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {

    /** Records the stage callbacks it gets. */
    static final class Recorder extends LifecyclePresenter {
        /**
         * Stage names in call order, compared below with the expected sequences.
         */
        final List<String> stages = new ArrayList<>();
        /**
         * Each presenter the manager reports to this one through onChildAttached.
         */
        final List<LifecyclePresenter> attached = new ArrayList<>();

        @Override public int getLayoutId() { return 0; }
        @Override protected void onCreate() { stages.add("Create"); }
        @Override protected void onCreateView() { stages.add("CreateView"); }
        @Override protected void onStart() { stages.add("Start"); }
        @Override protected void onResume() { stages.add("Resume"); }
        @Override protected void onPause() { stages.add("Pause"); }
        @Override protected void onStop() { stages.add("Stop"); }
        @Override public void onChildAttached(LifecyclePresenter that) { attached.add(that); }
    }

    /**
     * Components follow the host's stages; one added late catches up through every stage up to the
     * host's; a restart (Stop, then Start) runs only Start.
     */
    @Test
    public void componentsFollowTheHostStages() {
        PublishSubject<ActivityEvent> events = PublishSubject.create();
        ComponentManager<ViewDataBinding> manager =
                new ComponentManager<>(RuntimeEnvironment.getApplication(), events);
        Recorder early = new Recorder();
        // The manager must take a null entry among the components without failing the test.
        manager.addComponents(early, null);
        events.onNext(ActivityEvent.CREATE);
        // The host has reached Start before the second recorder exists.
        events.onNext(ActivityEvent.START);
        Recorder late = new Recorder();
        manager.addComponents(late);
        // Added after Start, the late recorder replays Create, CreateView and Start in this one
        // call; CreateView comes along with Create, since no event of its own names it.
        assertEquals(Arrays.asList("Create", "CreateView", "Start"), late.stages);
        // Only the recorder already present is notified, once, of the newcomer.
        assertEquals(Arrays.asList(late), early.attached);
        assertEquals(2, manager.streamOf(Recorder.class).count());

        events.onNext(ActivityEvent.RESUME);
        events.onNext(ActivityEvent.PAUSE);
        events.onNext(ActivityEvent.STOP);
        // After Stop, a new Start runs alone, so Create and CreateView are not repeated on
        // restart.
        events.onNext(ActivityEvent.START);
        events.onNext(ActivityEvent.RESUME);
        assertEquals(Arrays.asList("Create", "CreateView", "Start", "Resume", "Pause", "Stop", "Start",
                "Resume"), early.stages);
        // Once caught up, the late recorder ends with exactly the same history as the early one.
        assertEquals(early.stages, late.stages);
    }
}

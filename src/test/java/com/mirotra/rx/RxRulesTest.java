/*
 * Exercises two helpers. ResultCache must end an earlier stream only when the same owner posts
 * again under the same id. RxBus must give one bus per id and deliver to each observer the events
 * of its class and subclasses.
 */
package com.mirotra.rx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class RxRulesTest {

    /**
     * A stream under observeCached(owner, id) ends when the same owner and id post again (a later
     * refresh, or invalidate); another owner or id leaves it running. getCached ends the same way.
     */
    @Test
    public void resultCacheEndsTheEarlierStreamOfTheSameOwnerAndId() throws Exception {
        Object owner = new Object();
        PublishSubject<Integer> first = PublishSubject.create();
        // The first stream, cached under owner and id 1. It must stay open until a matching post
        // arrives.
        TestObserver<Integer> firstObserver = first.compose(ResultCache.<Integer>observeCached(owner, 1)).test();
        PublishSubject<Integer> cached = PublishSubject.create();
        // A second stream under the same owner and id, through getCached instead of observeCached.
        cached.as(ResultCache.<Integer>getCached(owner, 1)).subscribe();
        Thread.sleep(2);

        ResultCache.invalidate(new Object(), 1);
        // Neither call matches both owner and id, so the next lines expect the first stream to
        // still emit and cached to still be subscribed.
        ResultCache.invalidate(owner, 2);
        first.onNext(7);
        firstObserver.assertValue(7).assertNotComplete();
        assertTrue(cached.hasObservers());

        PublishSubject<Integer> second = PublishSubject.create();
        // A new observeCached under the same owner and id 1 completes the first observer and
        // unsubscribes both earlier subjects, while its own subject stays subscribed.
        second.compose(ResultCache.<Integer>observeCached(owner, 1)).test();
        firstObserver.assertComplete();
        assertFalse(first.hasObservers());
        assertFalse(cached.hasObservers());
        assertTrue(second.hasObservers());
    }

    /** One bus per id; observers get the events of their type, subtypes included. */
    @Test
    public void busDeliversByIdAndType() {
        // Equal ids must return the same instance, so observers and posters reach one another
        // without sharing a reference.
        assertSame(RxBus.getInstance(41), RxBus.getInstance(41));
        assertNotSame(RxBus.getInstance(41), RxBus.getInstance(42));
        TestObserver<Number> numbers = RxBus.getInstance(41).observe(Number.class).test();
        TestObserver<String> strings = RxBus.getInstance(41).observe(String.class).test();
        TestObserver<Object> other = RxBus.getInstance(42).observe(Object.class).test();
        RxBus.getInstance(41).post(3);
        RxBus.getInstance(41).post("a");
        RxBus.getInstance(41).post(2.5);
        // 2.5 is boxed as a Double, which is a Number, so the Number observer gets 3 and 2.5 in
        // posting order and the String observer only "a". Bus 42 gets nothing.
        numbers.assertValues(3, 2.5);
        strings.assertValues("a");
        other.assertNoValues();
    }
}

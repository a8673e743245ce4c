/*
 * Replaces the computation scheduler with a TestScheduler, so RetryWithDelay's delays run on
 * virtual time that the tests advance by hand. Each subscription to an always-failing Observable
 * is counted to check when retries happen and when the error finally passes through. tearDown
 * removes the handler so other tests get the real scheduler.
 */
package com.mirotra.rx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

/** Retries after a delay until the limit; a limit of 0 retries forever. */
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {
    private final TestScheduler time = new TestScheduler();
    /**
     * Counts subscriptions, so the first attempt at subscribe() already makes it 1.
     */
    private final AtomicInteger attempts = new AtomicInteger();
    private final Exception failure = new Exception("down");

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void retriesAfterTheDelayUntilTheLimit() {
        // Limit 3 and 2000 ms: attempt 1 at 0 ms, attempt 2 at 2000 ms, attempt 3 at 4000 ms.
        // After attempt 3 the error reaches the observer.
        TestObserver<Object> result = failing(new RetryWithDelay(3, 2000));
        time.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        assertEquals(1, attempts.get());
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, attempts.get());
        result.assertNotTerminated();
        time.advanceTimeBy(2000, TimeUnit.MILLISECONDS);
        assertEquals(3, attempts.get());
        result.assertError(failure);
    }

    @Test
    public void zeroLimitRetriesForever() {
        TestObserver<Object> result = failing(new RetryWithDelay(0, 10));
        time.advanceTimeBy(1000, TimeUnit.MILLISECONDS);
        // With a 10 ms delay, 1000 ms of virtual time gives 1 + 1000 / 10 = 101 attempts and no
        // error.
        assertEquals(101, attempts.get());
        result.assertNotTerminated();
    }

    @SuppressWarnings("unchecked")
    private TestObserver<Object> failing(RetryWithDelay retry) {
        // Installed before subscribing, so any delay RetryWithDelay schedules on the computation
        // scheduler lands on the test's virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        return Observable.error(failure)
                .doOnSubscribe(d -> attempts.incrementAndGet())
                .retryWhen((Function) retry)
                .test();
    }
}

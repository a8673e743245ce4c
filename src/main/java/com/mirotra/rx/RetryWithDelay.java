package com.mirotra.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Turns each failure into a delay before the next attempt until a retry limit is reached. The
 * count lives in the instance and is never reset, so reusing one instance shares its count.
 */
public final class RetryWithDelay implements Function {
    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    // A maxRetries of 0 keeps retrying forever.
    private Observable decideRetry(Throwable error) throws Exception {
        // With maxRetries 3, failures 1 and 2 take the delay branch and failure 3 goes to
        // Observable.error. A negative maxRetries takes Observable.error on the first failure.
        retryCount = retryCount + 1;
        return (retryCount >= maxRetries && maxRetries != 0)
                ? Observable.error(error)
                : Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return ((Observable) o).flatMap((Function<Throwable, Observable>) e -> decideRetry(e), Integer.MAX_VALUE);
    }
}

package com.mirotra.rx;

import a.c.d.g;
import a.c.p;

import java.util.concurrent.TimeUnit;

/**
 * Turns each failure into a delay before the next attempt until a retry limit is reached. The
 * count lives in the instance and is never reset, so reusing one instance shares its count.
 */
public final class RetryWithDelay implements g {
    private final int maxRetries;
    private final int delayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    // A maxRetries of 0 keeps retrying forever.
    private p decideRetry(Throwable error) throws Exception {
        // With maxRetries 3, failures 1 and 2 take the delay branch and failure 3 goes to
        // p.b(error). A negative maxRetries takes p.b on the first failure.
        retryCount = retryCount + 1;
        return (retryCount >= maxRetries && maxRetries != 0)
                ? p.b(error)
                : p.a(delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return ((p) o).a((g<Throwable, p>) e -> decideRetry(e), Integer.MAX_VALUE);
    }
}

// Stands in for Play services' Task: completes once, then calls its success, failure or cancel listeners.
package com.google.android.gms.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A listener added before completion is called on the completing thread; one added after it is
 * called at once.
 */
public final class g<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    /** addOnCanceledListener */
    public g<T> a(c listener) {
        return whenComplete(() -> {
            if (canceled) listener.a();
        });
    }

    /** addOnFailureListener */
    public g<T> a(d listener) {
        return whenComplete(() -> {
            if (exception != null) listener.a(exception);
        });
    }

    /** addOnSuccessListener */
    public g<T> a(e<? super T> listener) {
        return whenComplete(() -> {
            if (!canceled && exception == null) listener.a(result);
        });
    }

    public void setResult(T value) {
        complete(value, null, false);
    }

    public void setException(Exception e) {
        complete(null, e, false);
    }

    public void cancel() {
        complete(null, null, true);
    }

    private g<T> whenComplete(Runnable call) {
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    private void complete(T value, Exception e, boolean cancel) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) call.run();
    }
}

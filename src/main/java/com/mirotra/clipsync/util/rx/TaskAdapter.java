package com.mirotra.clipsync.util.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import com.google.android.gms.e.d;
import com.google.android.gms.e.e;
import com.google.android.gms.e.g;

public final class TaskAdapter {
    /**
     * Each subscription registers three listeners on the task, and they forward its outcome to the
     * emitter.
     */
    public static <T> Maybe<T> fromTask(g<T> task) {
        return Maybe.create(emitter -> bindTask(task, emitter));
    }

    private static void bindTask(g task, MaybeEmitter emitter) {
        task.a(emitter::onComplete)
                .a((d) emitter::onError)
                .a((e<Object>) emitter::onSuccess);
    }
}

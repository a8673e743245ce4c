/*
 * Turns a Play services Task into a Maybe: success emits the value, failure emits the error, and
 * cancellation completes empty.
 */
package com.mirotra.clipsync.util.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import com.google.android.gms.tasks.Task;

public final class TaskAdapter {
    public static <T> Maybe<T> fromTask(Task<T> task) {
        // Listeners are added on each subscription, so one task can feed several subscribers.
        return Maybe.create(emitter -> bindTask(task, emitter));
    }

    private static void bindTask(Task task, MaybeEmitter emitter) {
        task.addOnCanceledListener(emitter::onComplete)
                .addOnFailureListener(emitter::onError)
                .addOnSuccessListener(emitter::onSuccess);
    }
}

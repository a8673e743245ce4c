/*
 * Runs a task on a given scheduler by emitting one value there and calling the task when that
 * value arrives. Anything the task throws goes to ErrorReporter.
 */
package com.mirotra.rx;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;

import com.mirotra.util.ErrorReporter;

public final class DelayedRunner {
    public static void run(Runnable task, Scheduler scheduler) {
        runTask(task, scheduler);
    }

    private static void runTask(Runnable task, Integer ignored) throws Exception {
        task.run();
    }

    public static void runTask(Runnable task, Scheduler scheduler) {
        Maybe.just(0)
                .observeOn(scheduler)
                .subscribe(s -> runTask(task, s), ErrorReporter::report);
    }
}

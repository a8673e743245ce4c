package com.mirotra.rx;

import a.c.k;
import a.c.w;

import com.mirotra.util.ErrorReporter;

public final class DelayedRunner {
    public static void run(Runnable task, w scheduler) {
        schedule(task, scheduler);
    }

    private static void runTask(Runnable task, Integer seconds) throws Exception {
        task.run();
    }

    private static void schedule(Runnable task, w scheduler) {
        // The value 0 only triggers the run; runTask ignores it.
        k.a(0)
                .a(scheduler)
                .a(s -> runTask(task, s), ErrorReporter::report);
    }
}

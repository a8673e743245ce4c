package com.mirotra.clipsync.util.rx;

import a.c.k;
import a.c.m;

import com.google.android.gms.e.d;
import com.google.android.gms.e.e;
import com.google.android.gms.e.g;

public final class TaskAdapter {
    /**
     * Each subscription registers three listeners on the task, and they forward its outcome to the
     * emitter.
     */
    public static <T> k<T> fromTask(g<T> task) {
        return k.a(emitter -> bindTask(task, emitter));
    }

    private static void bindTask(g task, m emitter) {
        task.a(emitter::c)
                .a((d) emitter::a)
                .a((e<Object>) emitter::b_);
    }
}

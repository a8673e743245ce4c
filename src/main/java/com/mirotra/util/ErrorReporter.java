/*
 * Fans a throwable out to each consumer in a static reporter set. With an empty set, report does
 * nothing.
 */
package com.mirotra.util;

import java.util.HashSet;
import java.util.Set;

import java8.util.function.Consumer;
import java8.util.stream.StreamSupport;

public final class ErrorReporter {
    private static final Set<Consumer<Throwable>> reporters = new HashSet<>();

    public static void report(Throwable throwable) {
        // Consumers run in unspecified HashSet order, and an exception thrown by one stops the
        // rest from running.
        StreamSupport.stream(reporters).forEach(throwableConsumer ->
                dispatch(throwable, throwableConsumer));
    }

    private static void dispatch(Throwable throwable,
                                 Consumer<Throwable> throwableConsumer) {
        throwableConsumer.accept(throwable);
    }
}

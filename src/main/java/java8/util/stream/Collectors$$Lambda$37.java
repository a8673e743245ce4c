/*
 * Stateless Supplier whose get returns the result of Collectors._lambda$summingDouble$28.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$37 implements Supplier {
    private static final Collectors$$Lambda$37 instance = new Collectors$$Lambda$37();

    private Collectors$$Lambda$37() {
    }

    /**
     * Every call returns the same instance, since there is nothing to capture.
     */
    public static Supplier lambdaFactory$() {
        return instance;
    }

    public final Object get() {
        return Collectors._lambda$summingDouble$28();
    }
}

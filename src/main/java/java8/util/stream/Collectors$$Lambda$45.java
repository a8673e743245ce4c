/*
 * Stateless Supplier whose get returns the result of Collectors._lambda$averagingLong$36.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$45 implements Supplier {
    private static final Collectors$$Lambda$45 instance = new Collectors$$Lambda$45();

    private Collectors$$Lambda$45() {
    }

    /**
     * A single instance is reused because nothing is captured.
     */
    public static Supplier lambdaFactory$() {
        return instance;
    }

    public final Object get() {
        return Collectors._lambda$averagingLong$36();
    }
}

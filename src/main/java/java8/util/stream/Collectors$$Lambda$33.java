/*
 * Stateless Supplier that returns whatever Collectors._lambda$summingLong$24 produces, exposed
 * through one shared instance.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$33 implements Supplier {
    private static final Collectors$$Lambda$33 instance = new Collectors$$Lambda$33();

    private Collectors$$Lambda$33() {
    }

    /**
     * No allocation happens per call.
     */
    public static Supplier lambdaFactory$() {
        return instance;
    }

    public final Object get() {
        return Collectors._lambda$summingLong$24();
    }
}

/*
 * Stateless Supplier whose get returns whatever Collectors._lambda$summingInt$20 produces; the
 * supplier itself is a single shared instance.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$29 implements Supplier {
    private static final Collectors$$Lambda$29 instance = new Collectors$$Lambda$29();

    private Collectors$$Lambda$29() {
    }

    public static Supplier lambdaFactory$() {
        return instance;
    }

    public final Object get() {
        return Collectors._lambda$summingInt$20();
    }
}

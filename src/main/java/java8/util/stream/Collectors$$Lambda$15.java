/*
 * Supplier that returns a fresh, empty StringBuilder on each get call, so separate containers
 * never share a buffer.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$15 implements Supplier {
    private static final Collectors$$Lambda$15 instance = new Collectors$$Lambda$15();

    private Collectors$$Lambda$15() {
    }

    public static Supplier lambdaFactory$() {
        return instance;
    }

    public final Object get() {
        return new StringBuilder();
    }
}

/*
 * Stateless Supplier that returns a new empty HashSet on each get, so each caller owns a distinct
 * mutable set.
 */
package java8.util.stream;

import java.util.HashSet;

import java8.util.function.Supplier;

final class Collectors$$Lambda$4 implements Supplier {
    private static final Collectors$$Lambda$4 instance = new Collectors$$Lambda$4();

    private Collectors$$Lambda$4() {
    }

    public static Supplier lambdaFactory$() {
        return instance;
    }

    public final Object get() {
        return new HashSet();
    }
}

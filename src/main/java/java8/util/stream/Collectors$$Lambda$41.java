/*
 * Stateless Supplier that returns whatever Collectors._lambda$averagingInt$32 produces, offered
 * through a single cached instance.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$41 implements Supplier {
    private static final Collectors$$Lambda$41 instance = new Collectors$$Lambda$41();

    private Collectors$$Lambda$41() {
    }

    public static Supplier lambdaFactory$() {
        return instance;
    }

    /**
     * Nothing is captured, so get needs no fields.
     */
    public final Object get() {
        return Collectors._lambda$averagingInt$32();
    }
}

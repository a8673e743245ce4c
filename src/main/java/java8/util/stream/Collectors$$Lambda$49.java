/*
 * Stateless Supplier whose get returns whatever Collectors._lambda$averagingDouble$40 produces.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$49 implements Supplier {
    private static final Collectors$$Lambda$49 instance = new Collectors$$Lambda$49();

    private Collectors$$Lambda$49() {
    }

    /**
     * The same instance serves every call, as it holds no state.
     */
    public static Supplier lambdaFactory$() {
        return instance;
    }

    public final Object get() {
        return Collectors._lambda$averagingDouble$40();
    }
}

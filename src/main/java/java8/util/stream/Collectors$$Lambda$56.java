/*
 * Supplier that captures one seed value at creation and, on each get, returns what a static
 * Collectors helper builds from that seed.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$56 implements Supplier {
    private final Object seed;

    private Collectors$$Lambda$56(Object obj) {
        this.seed = obj;
    }

    public static Supplier lambdaFactory$(Object obj) {
        return new Collectors$$Lambda$56(obj);
    }

    @Override // java8.util.function.Supplier
    public final Object get() {
        return Collectors._lambda$boxSupplier$47(this.seed);
    }
}

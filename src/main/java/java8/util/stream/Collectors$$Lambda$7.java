/*
 * Stateless bi-consumer that adds its second argument to its first, cast to a Collection, and
 * discards the boolean result of add.
 */
package java8.util.stream;

import java.util.Collection;

import java8.util.function.BiConsumer;

final class Collectors$$Lambda$7 implements BiConsumer {
    private static final Collectors$$Lambda$7 instance = new Collectors$$Lambda$7();

    private Collectors$$Lambda$7() {
    }

    public static BiConsumer lambdaFactory$() {
        // Returns the shared instance.
        return instance;
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((Collection) obj).add(obj2);
    }
}

/*
 * Stateless bi-consumer that casts its first argument to _1PairBox and hands the second argument
 * to that box's add method.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

final class Collectors$$Lambda$82 implements BiConsumer {
    private static final Collectors$$Lambda$82 instance = new Collectors$$Lambda$82();

    private Collectors$$Lambda$82() {
    }

    public static BiConsumer lambdaFactory$() {
        // Returns the shared instance.
        return instance;
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((_1PairBox) obj).add(obj2);
    }
}

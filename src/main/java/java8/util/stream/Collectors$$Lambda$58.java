/*
 * Stateless bi-consumer that casts its first argument to _1OptionalBox and feeds the second
 * argument to that box's accept method.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

final class Collectors$$Lambda$58 implements BiConsumer {
    private static final Collectors$$Lambda$58 instance = new Collectors$$Lambda$58();

    private Collectors$$Lambda$58() {
    }

    public static BiConsumer lambdaFactory$() {
        // Returns the shared instance, as nothing is captured.
        return instance;
    }

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((_1OptionalBox) obj).accept(obj2);
    }
}

/*
 * Stateless function that casts its argument to an Object array and returns a static Collectors
 * helper's result.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$63 implements Function {
    private static final Collectors$$Lambda$63 instance = new Collectors$$Lambda$63();

    private Collectors$$Lambda$63() {
    }

    public static Function lambdaFactory$() {
        // Returns the shared instance.
        return instance;
    }

    @Override // java8.util.function.Function
    public final Object apply(Object obj) {
        return Collectors._lambda$reducing$53((Object[]) obj);
    }
}

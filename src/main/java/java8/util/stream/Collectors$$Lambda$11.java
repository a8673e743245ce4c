/*
 * Stateless Function that casts its argument to List and returns whatever
 * Collectors._lambda$toUnmodifiableList$7 produces for it.
 */
package java8.util.stream;

import java.util.List;

import java8.util.function.Function;

final class Collectors$$Lambda$11 implements Function {
    private static final Collectors$$Lambda$11 instance = new Collectors$$Lambda$11();

    private Collectors$$Lambda$11() {
    }

    /**
     * Hands out the single shared instance each time.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return Collectors._lambda$toUnmodifiableList$7((List) obj);
    }
}

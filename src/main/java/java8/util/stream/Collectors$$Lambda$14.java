/*
 * Stateless Function that casts its argument to Set and returns the result of
 * Collectors._lambda$toUnmodifiableSet$10.
 */
package java8.util.stream;

import java.util.Set;

import java8.util.function.Function;

final class Collectors$$Lambda$14 implements Function {
    private static final Collectors$$Lambda$14 instance = new Collectors$$Lambda$14();

    private Collectors$$Lambda$14() {
    }

    /**
     * Same instance on every call.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return Collectors._lambda$toUnmodifiableSet$10((Set) obj);
    }
}

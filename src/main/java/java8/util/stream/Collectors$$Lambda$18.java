/*
 * Stateless Function that returns the current content of a StringBuilder as a new String.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$18 implements Function {
    private static final Collectors$$Lambda$18 instance = new Collectors$$Lambda$18();

    private Collectors$$Lambda$18() {
    }

    /**
     * Returns the single shared instance.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return ((StringBuilder) obj).toString();
    }
}

/*
 * Stateless Function that returns the String form of a StringJoiner through its toString method.
 */
package java8.util.stream;

import java8.util.StringJoiner;
import java8.util.function.Function;

final class Collectors$$Lambda$22 implements Function {
    private static final Collectors$$Lambda$22 instance = new Collectors$$Lambda$22();

    private Collectors$$Lambda$22() {
    }

    /**
     * Always returns the same cached instance.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    public final Object apply(Object obj) {
        return ((StringJoiner) obj).toString();
    }
}

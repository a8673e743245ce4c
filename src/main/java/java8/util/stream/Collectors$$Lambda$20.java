/*
 * Stateless BiConsumer that adds a CharSequence element to a StringJoiner container through its
 * add method.
 */
package java8.util.stream;

import java8.util.StringJoiner;
import java8.util.function.BiConsumer;

final class Collectors$$Lambda$20 implements BiConsumer {
    private static final Collectors$$Lambda$20 instance = new Collectors$$Lambda$20();

    private Collectors$$Lambda$20() {
    }

    public static BiConsumer lambdaFactory$() {
        return instance;
    }

    /**
     * The joiner is changed in place; nothing is returned.
     */
    public final void accept(Object obj, Object obj2) {
        ((StringJoiner) obj).add((CharSequence) obj2);
    }
}

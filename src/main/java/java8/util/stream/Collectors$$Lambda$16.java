/*
 * Stateless BiConsumer that appends a CharSequence element to a StringBuilder container, changing
 * the container in place.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;

final class Collectors$$Lambda$16 implements BiConsumer {
    private static final Collectors$$Lambda$16 instance = new Collectors$$Lambda$16();

    private Collectors$$Lambda$16() {
    }

    public static BiConsumer lambdaFactory$() {
        return instance;
    }

    /**
     * A null element appends the text null; an element that is not a CharSequence throws
     * ClassCastException.
     */
    public final void accept(Object obj, Object obj2) {
        ((StringBuilder) obj).append((CharSequence) obj2);
    }
}

/*
 * Supplier that holds a delimiter, prefix and suffix, passes all three to
 * Collectors._lambda$joining$12 on each get, and returns its result.
 */
package java8.util.stream;

import java8.util.function.Supplier;

final class Collectors$$Lambda$19 implements Supplier {
    private final CharSequence delimiter;
    private final CharSequence prefix;
    private final CharSequence suffix;

    private Collectors$$Lambda$19(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        this.delimiter = charSequence;
        this.prefix = charSequence2;
        this.suffix = charSequence3;
    }

    /**
     * The parameters map in order to delimiter, prefix and suffix; each call creates a new
     * capturing instance.
     */
    public static Supplier lambdaFactory$(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        return new Collectors$$Lambda$19(charSequence, charSequence2, charSequence3);
    }

    public final Object get() {
        return Collectors._lambda$joining$12(this.delimiter, this.prefix, this.suffix);
    }
}

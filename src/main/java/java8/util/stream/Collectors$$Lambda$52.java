/*
 * Stateless function that casts its argument to a double array and returns what a static
 * Collectors helper makes of it.
 */
package java8.util.stream;

import java8.util.function.Function;

final class Collectors$$Lambda$52 implements Function {
    private static final Collectors$$Lambda$52 instance = new Collectors$$Lambda$52();

    private Collectors$$Lambda$52() {
    }

    public static Function lambdaFactory$() {
        // Returns the one shared instance, since nothing is captured.
        return instance;
    }

    @Override // java8.util.function.Function
    public final Object apply(Object obj) {
        return Collectors._lambda$averagingDouble$43((double[]) obj);
    }
}

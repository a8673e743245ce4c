/*
 * Stateless BinaryOperator that forwards two Maps to Collectors._lambda$uniqKeysMapMerger$1 and
 * returns its result.
 */
package java8.util.stream;

import java.util.Map;

import java8.util.function.BinaryOperator;

final class Collectors$$Lambda$5 implements BinaryOperator {
    private static final Collectors$$Lambda$5 instance = new Collectors$$Lambda$5();

    private Collectors$$Lambda$5() {
    }

    public static BinaryOperator lambdaFactory$() {
        return instance;
    }

    /**
     * Unlike the mapMerger adapter, this one captures no merge function, so one shared instance is
     * enough.
     */
    public final Object apply(Object obj, Object obj2) {
        return Collectors._lambda$uniqKeysMapMerger$1((Map) obj, (Map) obj2);
    }
}

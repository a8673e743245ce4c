/*
 * Supplier that captures two suppliers, two accumulators, two combiners, two finishers and a
 * merging bi-function. On each get it passes all nine to a static Collectors helper and returns
 * the helper's result.
 */
package java8.util.stream;

import java8.util.function.BiConsumer;
import java8.util.function.BiFunction;
import java8.util.function.BinaryOperator;
import java8.util.function.Function;
import java8.util.function.Supplier;

final class Collectors$$Lambda$81 implements Supplier {
    private final Supplier firstSupplier;
    private final Supplier secondSupplier;
    private final BiConsumer firstAccumulator;
    private final BiConsumer secondAccumulator;
    private final BinaryOperator firstCombiner;
    private final BinaryOperator secondCombiner;
    private final Function firstFinisher;
    private final Function secondFinisher;
    private final BiFunction merger;

    /**
     * Parameters are grouped by kind, first then second within each kind, rather than grouped by
     * side. Swapping an adjacent pair at a call site would pair one side's supplier or accumulator
     * with the other side's.
     */
    private Collectors$$Lambda$81(Supplier supplier, Supplier supplier2, BiConsumer biConsumer, BiConsumer biConsumer2, BinaryOperator binaryOperator, BinaryOperator binaryOperator2, Function function, Function function2, BiFunction biFunction) {
        this.firstSupplier = supplier;
        this.secondSupplier = supplier2;
        this.firstAccumulator = biConsumer;
        this.secondAccumulator = biConsumer2;
        this.firstCombiner = binaryOperator;
        this.secondCombiner = binaryOperator2;
        this.firstFinisher = function;
        this.secondFinisher = function2;
        this.merger = biFunction;
    }

    public static Supplier lambdaFactory$(Supplier supplier, Supplier supplier2, BiConsumer biConsumer, BiConsumer biConsumer2, BinaryOperator binaryOperator, BinaryOperator binaryOperator2, Function function, Function function2, BiFunction biFunction) {
        return new Collectors$$Lambda$81(supplier, supplier2, biConsumer, biConsumer2, binaryOperator, binaryOperator2, function, function2, biFunction);
    }

    @Override // java8.util.function.Supplier
    public final Object get() {
        // The helper receives the nine values in the same order the constructor took them, so any
        // change to one order must be made to both.
        return Collectors._lambda$teeing0$76(this.firstSupplier, this.secondSupplier, this.firstAccumulator, this.secondAccumulator, this.firstCombiner, this.secondCombiner, this.firstFinisher, this.secondFinisher, this.merger);
    }
}

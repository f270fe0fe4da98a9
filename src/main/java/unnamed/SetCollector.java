package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.util.stream.Collector;

import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Every part comes from shared static instances, so each collector created has the same behaviour.
 */
public final class SetCollector implements Collector {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    @Override
    public final Set characteristics() {
        // The finisher builds the list, so the collector declares no characteristics.
        return ImmutableSet.of();
    }

    @Override
    public final BiConsumer accumulator() {
        return BiConsumerSwitch.UNBIND_ITEM;
    }

    @Override
    public final BinaryOperator combiner() {
        // Two partial builders merge by adding the second's items after the first's.
        return (first, second) -> ((ImmutableList.Builder) first).addAll(((ImmutableList.Builder) second).build());
    }

    @Override
    public final Function finisher() {
        return MappingFunction.MAP_TOPIC_3;
    }

    @Override
    public final Supplier supplier() {
        return FactorySupplier.immutableListSupplier3;
    }
}

package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.Comparator;
import javax.inject.Provider;

/**
 * The metric transmitters in a fixed order, read from the provider of their set (DependencyProvider's
 * type 15, split off for the metric dispatcher, its only user).
 */
public final class SortedTransmittersProvider implements Provider {
    /** Metric transmitters in a fixed order (by class name), whatever order their set has. */
    public static final Comparator<Object> DEFAULT_ORDER =
            Comparator.comparing(transmitter -> transmitter.getClass().getName());

    public final Object target;

    @Override
    public final Object get() {
        return ImmutableList.sortedCopyOf(DEFAULT_ORDER, (Iterable) ((Provider2) target).get());
    }

    public SortedTransmittersProvider(Provider2 obj) {
        this.target = obj;
    }
}

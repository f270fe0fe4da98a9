package unnamed;

import com.google.common.collect.ImmutableList;
import javax.inject.Provider;

/**
 * The metric transmitters in a fixed order, read from the provider of their set (DependencyProvider's
 * type 15, split off for the metric dispatcher, its only user).
 */
public final class SortedTransmittersProvider implements Provider {
    public final Object target;

    @Override
    public final Object get() {
        return ImmutableList.sortedCopyOf(TaskComparators.DEFAULT_ORDER, (Iterable) ((Provider2) target).get());
    }

    public SortedTransmittersProvider(Provider2 obj) {
        this.target = obj;
    }
}

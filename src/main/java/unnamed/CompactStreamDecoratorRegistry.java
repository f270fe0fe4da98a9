/*
 * Holds a concurrent set of registered stream controllers; instances come from the static LOGGER
 * singleton provider.
 */
package unnamed;

import com.google.common.collect.Sets;
import java.util.Set;

public final class CompactStreamDecoratorRegistry {
    static final SingletonProvider LOGGER = new SingletonProvider(ComponentFactory3.LOW_ENERGY_STATE, "CompactStreamsInContext");
    final Set decorators = Sets.newConcurrentHashSet();
}

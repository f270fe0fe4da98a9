package unnamed;

import java.util.Optional;

/**
 * Configs are keyed by int id; getConfig wraps its result in an Optional.
 */
public interface ComplicationStore {
    ReadOnlyMap getSlots();

    Optional getConfig(int i);

    void clear();
}

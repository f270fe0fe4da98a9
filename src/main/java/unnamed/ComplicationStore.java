/*
 * Exposes the slot map, optional config lookup by id, and clear.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Optional;

public interface ComplicationStore {
    ImmutableMap getSlots();

    Optional getConfig(int i);

    void clear();
}

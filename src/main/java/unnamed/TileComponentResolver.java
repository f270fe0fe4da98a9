package unnamed;

import android.content.ComponentName;

import java.util.List;

/**
 * Maps a stored tile component onto the available ones: kept when still available, else the
 * available component with the same class name (a provider that moved package), else kept.
 */
public final class TileComponentResolver {
    public final ComponentName resolve(List componentNames, ComponentName stored) {
        if (componentNames.contains(stored)) {
            return stored;
        }
        for (Object name : componentNames) {
            ComponentName available = (ComponentName) name;
            if (available.getClassName().equals(stored.getClassName())) {
                return available;
            }
        }
        return stored;
    }
}

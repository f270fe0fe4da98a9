package unnamed;

import android.content.ComponentName;

/**
 * Names the screenshot asset of a tile provider: the flattened component, tagged with the key
 * version, so keys of an older scheme never match.
 */
public final class CapacityHint {
    public final int version;

    public CapacityHint(int version) {
        this.version = version;
    }

    public final String keyFor(ComponentName componentName) {
        return componentName.flattenToString() + "#" + this.version;
    }
}

package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The tile providers one discovery pass found, and the replacements they declare: a legacy
 * provider's component mapped to the component that replaces it.
 */
public final class TileDiscoveryResult {
    public final List providers;
    public final Map replacements;

    public TileDiscoveryResult(List providers, Map replacements) {
        this.providers = providers;
        this.replacements = replacements;
    }
}

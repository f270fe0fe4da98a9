package unnamed;

import java.util.Set;

public final class CopiedCapabilities implements CapabilityInfo {
    @Override
    public final String getLabel() {
        throw null;
    }

    @Override
    public final Set getItems() {
        return this.items;
    }

    public final Set items;

    public CopiedCapabilities(CapabilityInfo d) {
        // Stores whatever set getItems returns; the source's label is not kept.
        this.items = d.getItems();
    }
}

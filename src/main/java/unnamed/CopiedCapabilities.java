package unnamed;

import com.google.android.gms.wearable.CapabilityInfo;

import java.util.Set;

public final class CopiedCapabilities implements CapabilityInfo {
    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final Set getNodes() {
        return this.items;
    }

    public final Set items;

    public CopiedCapabilities(CapabilityInfo d) {
        // Stores whatever set getNodes returns; the source's name is not kept.
        this.items = d.getNodes();
    }
}

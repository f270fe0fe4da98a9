package unnamed;

import android.content.Context;

import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.manager.CapabilityManager$ConnectionStateFilter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.wear.protogen.App;

import java.util.Optional;
import java.util.Set;

/**
 * Finds the phone node that offers a feature: the first capability of the feature that a companion
 * (Android or iOS) advertises is looked up in the data layer, connected nodes only or all known
 * nodes. Blocking; call off the main thread.
 */
public final class PhoneNodeFinder {
    public static final LazyContextSupplier PROVIDER =
        new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    return new PhoneNodeFinder();
                }
            },
            "PhoneNodeFinder");

    /** The id of one phone node with the feature (any one, when several have it), or empty. */
    public final Optional<String> findNodeId(CapabilityManager$ConnectionStateFilter filter, FeatureSpec featureSpec) {
        int nodeFilter = filter == CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED ? CapabilityApi.FILTER_REACHABLE : CapabilityApi.FILTER_ALL;
        for (CapabilitySpec capabilitySpec : featureSpec.getAllCapabilitySpecs()) {
            if (!capabilitySpec.getAdvertisers().contains(App.APP_ANDROID_COMPANION)
                    && !capabilitySpec.getAdvertisers().contains(App.APP_IOS_COMPANION)) {
                continue;
            }
            CapabilityApi.GetCapabilityResult result = Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), capabilitySpec.getCapability(), nodeFilter).await();
            CapabilityInfo info = result.getCapability();
            Set<Node> nodes = info == null ? null : info.getNodes();
            if (nodes == null || nodes.isEmpty()) {
                return Optional.empty();
            }
            return Optional.of(nodes.iterator().next().getId());
        }
        return Optional.empty();
    }
}

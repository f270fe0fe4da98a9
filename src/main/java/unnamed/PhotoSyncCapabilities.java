/*
 * Declares two capability constants for App.APP_HOME and builds a FeatureSpec named sync_photos
 * from them when the class initializes. Both capabilities are created before the feature builder
 * takes them, and the feature lists no data or RPC specs.
 */
package unnamed;

import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.App;

public final class PhotoSyncCapabilities {
    public static final CapabilitySpec syncAllContactsCapability;
    public static final CapabilitySpec syncAllContactsV2Capability;

    static {
        FeatureSpec$Builder newBuilder;
        // Both capabilities target App.APP_HOME alone, unlike the companion-app capabilities
        // declared by the other feature classes.
        CapabilitySpec create = CapabilitySpec.create("sync_photos_for_all_contacts", App.APP_HOME);
        syncAllContactsCapability = create;
        CapabilitySpec create2 = CapabilitySpec.create("sync_photos_for_all_contacts_v2", App.APP_HOME);
        syncAllContactsV2Capability = create2;
        // Registers the capability group; the built config is not kept.
        newBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) newBuilder).featureName = "sync_photos";
        newBuilder.setIsLeSupported(false);
        newBuilder.setAllDataSpecs();
        newBuilder.setAllRpcSpecs();
        // Both capabilities go in one call, so this feature holds exactly these two.
        newBuilder.setAllCapabilitySpecs(create, create2);
        newBuilder.build();
    }
}

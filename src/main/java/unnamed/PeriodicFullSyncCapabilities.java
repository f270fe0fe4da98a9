/*
 * Declares two capability constants, one for App.APP_HOME and one for App.APP_ANDROID_COMPANION,
 * and builds a FeatureSpec named periodic_full_sync from them when the class initializes. Both
 * capabilities are created and stored before the feature builder receives them, and the feature
 * carries no data or RPC specs.
 */
package unnamed;

import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.App;

public final class PeriodicFullSyncCapabilities {
    public static final CapabilitySpec companionPeriodicFullSyncCapability;
    public static final CapabilitySpec periodicFullSyncCapability;

    static {
        FeatureSpec$Builder newBuilder;
        // Held in a local as well as the field so the same instance is passed to
        // setAllCapabilitySpecs below.
        CapabilitySpec create = CapabilitySpec.create("periodic_full_sync_capability", App.APP_HOME);
        periodicFullSyncCapability = create;
        CapabilitySpec create2 = CapabilitySpec.create("companion_periodic_full_sync_enabled_capability", App.APP_ANDROID_COMPANION);
        companionPeriodicFullSyncCapability = create2;
        // Registers the capability group; the built config is not kept.
        newBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) newBuilder).featureName = "periodic_full_sync";
        newBuilder.setIsLeSupported(false);
        newBuilder.setAllDataSpecs();
        // No RPC specs are passed, unlike the deeplink feature, which registers one.
        newBuilder.setAllRpcSpecs();
        // Passes both capabilities in a single call, so the feature holds exactly these two.
        newBuilder.setAllCapabilitySpecs(create, create2);
        newBuilder.build();
    }
}

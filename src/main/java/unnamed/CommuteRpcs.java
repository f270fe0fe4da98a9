/*
 * The static initializer builds the three specs in order. The data request comes first because the
 * feature at the end lists it. The feature also pulls CommuteSetupRpcs.SETUP_REQUEST, which
 * initializes that class. The feature groups both requests with the companion capability.
 */
package unnamed;

import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec;
import com.google.android.clockwork.common.api.RpcSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec$NoPayload;
import com.google.android.libraries.wear.protogen.App;

/**
 * The commute tile's requests to the phone: the commute data request (sent without payload) and
 * the phone feature that answers it, advertised by the Android and iOS companions.
 */
public final class CommuteRpcs {
    public static final RpcSpec DATA_REQUEST;
    public static final CapabilitySpec CAPABILITY_COMMUTE;
    public static final FeatureSpec PHONE_CAPABILITY;

    static {
        RpcSpec$Builder rpcBuilder = RpcSpec.builder(RpcSpec$NoPayload.class);
        ((AutoValue_RpcSpec$Builder) rpcBuilder).path = "/commute/rpc/data_request";
        DATA_REQUEST = rpcBuilder.build();

        CAPABILITY_COMMUTE = CapabilitySpec.create("/commute/capability/companion/commute", App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);

        FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "commute";
        featureBuilder.setIsLeSupported(false);
        // Called with no arguments, so the feature lists no data specs.
        featureBuilder.setAllDataSpecs();
        featureBuilder.setAllRpcSpecs(DATA_REQUEST, CommuteSetupRpcs.SETUP_REQUEST);
        featureBuilder.setAllCapabilitySpecs(CAPABILITY_COMMUTE);
        PHONE_CAPABILITY = featureBuilder.build();
    }

    /**
     * Holds constants only and is never instantiated.
     */
    private CommuteRpcs() {
    }
}

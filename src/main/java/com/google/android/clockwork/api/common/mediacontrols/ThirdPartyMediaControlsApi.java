/*
 * Declares the third-party media-controls capability and a feature spec that carries only that
 * capability, built once when the class loads.
 */
package com.google.android.clockwork.api.common.mediacontrols;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;

public final class ThirdPartyMediaControlsApi {
    public static final CapabilitySpec CAPABILITY_THIRD_PARTY_MEDIA_CONTROLS;
    public static final FeatureSpec FEATURE_SPEC;

    static {
        // The capability is created with the companion app, unlike the toggle capability in
        // MediaControlsApi, which uses the home app.
        CAPABILITY_THIRD_PARTY_MEDIA_CONTROLS = CapabilitySpec.create("third_party_media_controls", App.APP_ANDROID_COMPANION);
        FeatureSpec$Builder featureSpecBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureSpecBuilder).featureName = "third_party_media_controls";
        featureSpecBuilder.setIsLeSupported(true);
        // Both calls pass no arguments, so the feature lists no data specs and no RPC specs.
        featureSpecBuilder.setAllDataSpecs();
        featureSpecBuilder.setAllRpcSpecs();
        featureSpecBuilder.setAllCapabilitySpecs(CAPABILITY_THIRD_PARTY_MEDIA_CONTROLS);
        FEATURE_SPEC = featureSpecBuilder.build();
    }
}

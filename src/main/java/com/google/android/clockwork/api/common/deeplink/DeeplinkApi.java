/*
 * Builds the deeplink feature's specs once, when the class loads: an RPC spec that carries
 * OpenDeepLinkRequest messages, a capability spec tied to the Android and iOS companion apps, and
 * a feature spec that bundles both. The order of the static block matters, because the feature
 * builder reads RPC_OPEN_DEEPLINK and CAPABILITY_NOTIFICATION_SETTINGS and would get null if it
 * ran before they were assigned.
 */
package com.google.android.clockwork.api.common.deeplink;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec;
import com.google.android.clockwork.common.api.RpcSpec$Builder;

public final class DeeplinkApi {
  public static final RpcSpec RPC_OPEN_DEEPLINK;

  public static final CapabilitySpec CAPABILITY_NOTIFICATION_SETTINGS;

  public static final FeatureSpec FEATURE_SPEC;

  static {
    // Path and feature name are set directly on the AutoValue builders.
    RpcSpec$Builder rpcBuilder = RpcSpec.builder(OpenDeepLinkRequest.class);
    ((AutoValue_RpcSpec$Builder) rpcBuilder).path = "/deeplink/rpc/open_deeplink";
    RPC_OPEN_DEEPLINK = rpcBuilder.build();

    CAPABILITY_NOTIFICATION_SETTINGS =
        CapabilitySpec.create(
            "/deeplink/capability/companion/notification_settings",
            App.APP_ANDROID_COMPANION,
            App.APP_IOS_COMPANION);

    FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
    ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "deeplink";
    featureBuilder.setIsLeSupported(false);
    // The call has no arguments, so no data specs go into the feature spec. Only the single RPC
    // and the single capability below are registered.
    featureBuilder.setAllDataSpecs();
    featureBuilder.setAllRpcSpecs(RPC_OPEN_DEEPLINK);
    featureBuilder.setAllCapabilitySpecs(CAPABILITY_NOTIFICATION_SETTINGS);
    FEATURE_SPEC = featureBuilder.build();
  }
}

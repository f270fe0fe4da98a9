/*
 * Defines the deeplink feature's RPC spec and notification-settings capability as shared
 * constants, then feeds both into a FeatureSpec named deeplink, all once when the class is first
 * initialized. The RPC spec must be built before the feature builder runs because setAllRpcSpecs
 * takes it.
 */
package unnamed;

import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;

import com.google.android.clockwork.common.api.CapabilitySpec;

import com.google.android.libraries.wear.protogen.App;

import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;

import com.google.android.clockwork.common.api.RpcSpec;

public final class DeeplinkCapabilities {
    public static final RpcSpec deeplinkRpc;
    public static final CapabilitySpec notificationSettingsCapability;

    static {
        AutoValue_FeatureSpec$Builder newBuilder;
        // Casting to the AutoValue builder lets the path be set by plain field assignment; build()
        // then fixes the path into the immutable deeplinkRpc.
        AutoValue_RpcSpec$Builder create = (AutoValue_RpcSpec$Builder) RpcSpec.builder(DeeplinkRpcRequest.class);
        create.path = "/deeplink/rpc/open_deeplink";
        deeplinkRpc = create.build();
        notificationSettingsCapability = CapabilitySpec.create("/deeplink/capability/companion/notification_settings", App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        // Registers the capability group; the built config is not kept.
        newBuilder = (AutoValue_FeatureSpec$Builder) FeatureSpec.builder();
        newBuilder.featureName = "deeplink";
        newBuilder.setIsLeSupported(false);
        // Called with no arguments, so the deeplink feature lists no data specs.
        newBuilder.setAllDataSpecs();
        newBuilder.setAllRpcSpecs(deeplinkRpc);
        newBuilder.setAllCapabilitySpecs(notificationSettingsCapability);
        newBuilder.build();
    }
}

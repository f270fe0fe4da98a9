/*
 * At class load, defines an RPC spec for MediaNotificationMessage on a fixed path and a capability
 * spec owned by APP_HOME. It then builds the media_controls_bridging_v2 feature spec, which
 * carries both with LE support on and no data specs. Both static fields are assigned before the
 * feature builder uses them.
 */
package unnamed;

import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;

import com.google.android.libraries.wear.protogen.App;

import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;

import com.google.android.clockwork.common.api.RpcSpec;

public final class MediaNotificationMessageDescriptors {
    public static final RpcSpec MEDIA_NOTIFICATION_MESSAGE;
    public static final CapabilitySpec MEDIA_NOTIFICATION_WATCH_KEY;

    static {
        // The cast lets path be assigned directly on the builder; if builder() returned another
        // class, the cast would throw ClassCastException during class loading.
        AutoValue_RpcSpec$Builder rpcBuilder = (AutoValue_RpcSpec$Builder) RpcSpec.builder(MediaNotificationMessage.class);
        rpcBuilder.path = "/media_controls_bridging_v2/rpc/media_notification_message";
        MEDIA_NOTIFICATION_MESSAGE = rpcBuilder.build();
        MEDIA_NOTIFICATION_WATCH_KEY = CapabilitySpec.create("media_notification_message_watch", App.APP_HOME);
        // The feature spec takes no data specs, one RPC spec and one capability spec.
        AutoValue_FeatureSpec$Builder configBuilder = (AutoValue_FeatureSpec$Builder) FeatureSpec.builder();
        configBuilder.featureName = "media_controls_bridging_v2";
        configBuilder.setIsLeSupported(true);
        configBuilder.setAllDataSpecs();
        configBuilder.setAllRpcSpecs(MEDIA_NOTIFICATION_MESSAGE);
        configBuilder.setAllCapabilitySpecs(MEDIA_NOTIFICATION_WATCH_KEY);
        configBuilder.build();
    }
}

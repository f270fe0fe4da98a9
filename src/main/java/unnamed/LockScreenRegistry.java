/*
 * Builds, once at class load, the lock screen data setting and five RPC specs, each of which binds
 * a request message class to a fixed path. It then registers all of them together under the name
 * lock_screen. Every spec field must be assigned before the service definition reads it, so the
 * order of steps in the static block matters.
 */
package unnamed;

import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;

import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;

import com.google.android.clockwork.common.api.RpcSpec;

import com.google.android.libraries.wear.protogen.App;
import com.google.common.collect.ImmutableList;

public final class LockScreenRegistry {
    /**
     * Each RpcSpec field is final and is assigned exactly once in the static block below, pairing
     * a request class with a path string.
     */
    public static final RpcSpec CANCEL_CONFIGURATION_RPC;
    public static final RpcSpec CHANGE_REQUEST_RPC;
    public static final RpcSpec CONFIGURATION_FINISHED_RPC;
    public static final RpcSpec CONFIGURATION_STARTED_RPC;
    public static final DataSpec LOCK_SCREEN_SETTING;
    public static final RpcSpec UNLOCK_FINISHED_RPC;

    static {
        // The setting uses SCHEDULE_UNKNOWN as its auto-sync schedule; a null value here would
        // abort class initialization with NullPointerException.
        DataApi$AutoSyncSchedule schedule = DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN;
        if (schedule == null) {
            throw new NullPointerException("Null autoSyncSchedule");
        }
        ImmutableList readers = ImmutableList.copyOf(new App[]{App.APP_ANDROID_COMPANION});
        ImmutableList writers = ImmutableList.copyOf(new App[]{App.APP_HOME});
        ProtoSerializer toBytesConverter = ProtoSerializer.INSTANCE_12;
        SettingAccessPolicy accessPolicy = SettingAccessPolicy.INSTANCE;
        // Each missing list adds its name with a leading space, so if both were null the message
        // would read "Missing required properties: readers writers".
        if (readers == null || writers == null) {
            StringBuilder builder = new StringBuilder();
            if (readers == null) {
                builder.append(" readers");
            }
            if (writers == null) {
                builder.append(" writers");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }
        LOCK_SCREEN_SETTING = new DataSpec(LockScreenSetting.class, schedule, readers, writers, toBytesConverter, accessPolicy);
        // RpcSpec.builder returns a general builder type; the cast to the AutoValue builder
        // exposes the path field so it can be set directly before build().
        AutoValue_RpcSpec$Builder changeRequest = (AutoValue_RpcSpec$Builder) RpcSpec.builder(LockScreenChangeRequest.class);
        changeRequest.path = "/lock_screen/rpc/change_request";
        CHANGE_REQUEST_RPC = changeRequest.build();
        AutoValue_RpcSpec$Builder configurationFinished = (AutoValue_RpcSpec$Builder) RpcSpec.builder(ConfigurationFinishedRequest.class);
        configurationFinished.path = "/lock_screen/rpc/notify_configuration_finished_request";
        CONFIGURATION_FINISHED_RPC = configurationFinished.build();
        AutoValue_RpcSpec$Builder unlockFinished = (AutoValue_RpcSpec$Builder) RpcSpec.builder(UnlockFinishedRequest.class);
        unlockFinished.path = "/lock_screen/rpc/notify_lock_screen_unlock_finished_request";
        UNLOCK_FINISHED_RPC = unlockFinished.build();
        AutoValue_RpcSpec$Builder configurationStarted = (AutoValue_RpcSpec$Builder) RpcSpec.builder(ConfigurationStartedRequest.class);
        configurationStarted.path = "/lock_screen/rpc/notify_configuration_started_request";
        CONFIGURATION_STARTED_RPC = configurationStarted.build();
        AutoValue_RpcSpec$Builder cancelConfiguration = (AutoValue_RpcSpec$Builder) RpcSpec.builder(EmptyMessageFour.class);
        cancelConfiguration.path = "/lock_screen/rpc/cancel_ongoing_lock_configuration";
        CANCEL_CONFIGURATION_RPC = cancelConfiguration.build();
        // Registers the lock screen setting and its RPCs as one service definition.
        ServiceDefinitionBuilder definition = ServiceDefinition.builder();
        definition.name = "lock_screen";
        // The setting and the five RPC specs are added between beginDefinition and endDefinition,
        // and build() comes last.
        definition.beginDefinition();
        definition.addSettings(LOCK_SCREEN_SETTING);
        definition.addRpcs(CHANGE_REQUEST_RPC, CONFIGURATION_FINISHED_RPC, UNLOCK_FINISHED_RPC, CONFIGURATION_STARTED_RPC, CANCEL_CONFIGURATION_RPC);
        definition.endDefinition();
        definition.build();
    }
}

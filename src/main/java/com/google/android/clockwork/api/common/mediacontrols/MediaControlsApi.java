/*
 * Declares the sync contract for the media-controls auto-launch setting. A data spec gives its
 * storage path, sync schedule, the apps allowed to read and write it, and the converters between
 * message and bytes. A capability is declared alongside, and both are grouped into a feature named
 * media_controls. All of this runs once in the static initializer, so the constants exist as soon
 * as the class loads.
 */
package com.google.android.clockwork.api.common.mediacontrols;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;

public final class MediaControlsApi {
    public static final DataSpec DATA_AUTO_LAUNCH_MEDIA_CONTROLS;
    public static final CapabilitySpec CAPABILITY_TOGGLE_AUTOLAUNCH_MEDIA_CONTROLS;

    static {
        DataSpec$Builder dataSpecBuilder = DataSpec.builder(AutoLaunchMediaControlsSettingPayload.class);
        // The cast reaches fields that are assigned directly rather than through builder methods:
        // the path, the legacy creator and both converters.
        AutoValue_DataSpec$Builder autoValueDataSpecBuilder = (AutoValue_DataSpec$Builder) dataSpecBuilder;
        autoValueDataSpecBuilder.path = "/media_controls/data/auto_launch_media_controls";
        dataSpecBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        dataSpecBuilder.setIsOnDemandRefreshSupported(true);
        autoValueDataSpecBuilder.legacyCreator = App.APP_HOME;
        // The path names one exact item, not a prefix covering many.
        dataSpecBuilder.setIsPathPrefix(false);
        // The home app and the companion app get the same access, both reading and writing.
        dataSpecBuilder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION);
        dataSpecBuilder.setWriters(App.APP_HOME, App.APP_ANDROID_COMPANION);
        // Outgoing messages become bytes through the Lambda1 singleton; incoming bytes go through
        // the Lambda0 one.
        autoValueDataSpecBuilder.toBytesConverter = MediaControlsApi$$ExternalSyntheticLambda1.INSTANCE;
        autoValueDataSpecBuilder.fromBytesConverter = MediaControlsApi$$ExternalSyntheticLambda0.INSTANCE;
        DATA_AUTO_LAUNCH_MEDIA_CONTROLS = dataSpecBuilder.build();
        CAPABILITY_TOGGLE_AUTOLAUNCH_MEDIA_CONTROLS = CapabilitySpec.create("toggle_autolaunch_media_controls", App.APP_HOME);
        FeatureSpec$Builder featureSpecBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureSpecBuilder).featureName = "media_controls";
        featureSpecBuilder.setIsLeSupported(true);
        featureSpecBuilder.setAllDataSpecs(DATA_AUTO_LAUNCH_MEDIA_CONTROLS);
        // Called with no arguments, so the feature carries no RPC specs.
        featureSpecBuilder.setAllRpcSpecs();
        featureSpecBuilder.setAllCapabilitySpecs(CAPABILITY_TOGGLE_AUTOLAUNCH_MEDIA_CONTROLS);
        featureSpecBuilder.build();
    }
}

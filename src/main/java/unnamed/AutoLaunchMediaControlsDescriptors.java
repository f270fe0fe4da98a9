/*
 * At class load, builds the data spec for AutoLaunchMediaControls and an action key owned by
 * APP_HOME, then adds both to a config named media_controls. Both static fields are assigned
 * before the config builder reads them. If the steps were reordered, a null would be passed in.
 */
package unnamed;

import com.google.android.libraries.wear.protogen.App;

public final class AutoLaunchMediaControlsDescriptors {
    public static final EsimDataSpec AUTO_LAUNCH_FEATURE;
    public static final ActionKey AUTO_LAUNCH_TOGGLE_KEY;

    static {
        EsimDataSpecBuilder specBuilder = EsimDataSpec.newBuilder(AutoLaunchMediaControls.class);
        specBuilder.path = "/media_controls/data/auto_launch_media_controls";
        specBuilder.setSchedule(SyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        specBuilder.setBackedUp(true);
        specBuilder.ownerApp = App.APP_HOME;
        specBuilder.setSensitive(false);
        // Both apps may write and read this data, while only APP_HOME is set as owner.
        specBuilder.setWriterApps(App.APP_HOME, App.APP_ANDROID_COMPANION);
        specBuilder.setReaderApps(App.APP_HOME, App.APP_ANDROID_COMPANION);
        specBuilder.serializer = ProtoSerializer.INSTANCE_9;
        specBuilder.marker = ProtoMarker.MARKER_9;
        AUTO_LAUNCH_FEATURE = specBuilder.build();
        AUTO_LAUNCH_TOGGLE_KEY = ActionKey.of("toggle_autolaunch_media_controls", App.APP_HOME);
        // The config lists one data spec, no RPC specs and the toggle key, and is enabled.
        EsimConfigBuilder configBuilder = EsimConfig.newBuilder();
        configBuilder.name = "media_controls";
        configBuilder.setEnabled(true);
        configBuilder.addDataSpecs(AUTO_LAUNCH_FEATURE);
        configBuilder.addRpcSpecs();
        configBuilder.addActionKeys(AUTO_LAUNCH_TOGGLE_KEY);
        configBuilder.build();
    }
}

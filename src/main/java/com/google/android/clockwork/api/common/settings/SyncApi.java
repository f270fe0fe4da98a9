/*
 * Declares Boolean shared settings for the "sync" feature at class load. Calendar sync and call
 * sync are kept as public constants, and a do-not-disturb sync setting is also built. Calendar and
 * call sync are read and written only by the Android companion and fall back to true. The dnd
 * setting adds home as a reader and falls back to false. No byte converters are set on these
 * Boolean settings, unlike the message-typed settings elsewhere in this package.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.AutoValue_FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.AutoValue_SharedSetting$Builder;
import com.google.android.libraries.wear.protogen.FeatureSpec;
import com.google.android.libraries.wear.protogen.FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.SharedSetting;

public final class SyncApi {
  /**
   * Uses the name "calendar_sync" with fallback true.
   */
  public static final SharedSetting SETTING_CALENDAR_SYNC;
  /**
   * Uses the name "call_sync" with fallback true.
   */
  public static final SharedSetting SETTING_CALL_SYNC;

  static {
    SettingSpec$Builder calendarBuilder = SharedSetting.builder(Boolean.class);
    ((AutoValue_SharedSetting$Builder) calendarBuilder).setName$ar$ds$89452982_0("calendar_sync");
    calendarBuilder.setFeatureName("sync");
    calendarBuilder.setReaders(App.APP_ANDROID_COMPANION);
    SettingSpec$Builder calendarWriters = calendarBuilder.setWriters(App.APP_ANDROID_COMPANION);
    // This one boxed true is reused as the fallback for both calendar and call sync, so editing it
    // changes both.
    Boolean enabledByDefault = true;
    SETTING_CALENDAR_SYNC =
        ((SharedSetting.Builder)
                ((SharedSetting.Builder) calendarWriters).setFallbackValue(enabledByDefault))
            .build();

    SettingSpec$Builder callBuilder = SharedSetting.builder(Boolean.class);
    ((AutoValue_SharedSetting$Builder) callBuilder).setName$ar$ds$89452982_0("call_sync");
    callBuilder.setFeatureName("sync");
    callBuilder.setReaders(App.APP_ANDROID_COMPANION);
    // Follows the same steps as calendar sync, with setWriters chained inline.
    SETTING_CALL_SYNC =
        ((SharedSetting.Builder)
                ((SharedSetting.Builder) callBuilder.setWriters(App.APP_ANDROID_COMPANION))
                    .setFallbackValue(enabledByDefault))
            .build();

    // The do-not-disturb setting is built but not kept.
    SettingSpec$Builder dndBuilder = SharedSetting.builder(Boolean.class);
    ((AutoValue_SharedSetting$Builder) dndBuilder).setName$ar$ds$89452982_0("dnd_sync_enabled");
    dndBuilder.setFeatureName("sync");
    // Unlike the other two settings, home may also read this one.
    dndBuilder.setReaders(App.APP_ANDROID_COMPANION, App.APP_HOME);
    SettingSpec$Builder dndWriters = dndBuilder.setWriters(App.APP_ANDROID_COMPANION);
    // This setting falls back to false, unlike the two settings above.
    Boolean disabledByDefault = false;
    ((SharedSetting.Builder) ((SharedSetting.Builder) dndWriters).setFallbackValue(disabledByDefault))
        .build();

    // The feature spec is built but not kept.
    FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
    ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "sync";
    // The sync feature spec gets the same full set of flags as the other feature specs.
    featureBuilder.setIsLeSupported();
    featureBuilder.setAllDataSpecs();
    featureBuilder.setAllRpcSpecs();
    featureBuilder.setAllCapabilitySpecs();
    featureBuilder.build();
  }

  /**
   * Private so that the class serves only as a holder of constants.
   */
  private SyncApi() {}
}

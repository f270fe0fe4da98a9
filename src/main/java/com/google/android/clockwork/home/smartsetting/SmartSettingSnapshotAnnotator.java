/*
 * Fills the smart-settings part of a snapshot log with the device's current screen, sound and mode
 * settings, but only when the annotator was built enabled. A fresh SmartSettingsLog builder is
 * filled one field at a time from system settings, the notification manager, the resource
 * configuration, the ambient config and the audio manager. It is then attached to the outer
 * snapshot builder that was passed in. Brightness and volumes are recorded as fractions, not raw
 * steps. When the annotator is disabled, the outer builder is left untouched.
 */
package com.google.android.clockwork.home.smartsetting;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$SmartSettingsLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import com.google.common.base.Preconditions;

/**
 * Snapshot annotator that adds the current device settings to the snapshot log.
 */
@TargetApi(24)
public final class SmartSettingSnapshotAnnotator implements SnapshotAnnotator {

  private final AudioManager audioManager;
  private final AmbientConfig ambientConfig;
  private final NotificationManager notificationManager;
  private final Context context;
  /**
   * Fixed at construction; false turns every annotation call into a no-op.
   */
  private final boolean enabled;

  public SmartSettingSnapshotAnnotator(
      Context context,
      AudioManager audioManager,
      AmbientConfig ambientConfig,
      NotificationManager notificationManager,
      boolean enabled) {
    // Only the context is null-checked; the other collaborators are used only when enabled is
    // true.
    Preconditions.checkNotNull(context);
    this.context = context;
    this.audioManager = audioManager;
    this.ambientConfig = ambientConfig;
    this.notificationManager = notificationManager;
    this.enabled = enabled;
  }

  @Override
  public void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(
      GeneratedMessageLite.Builder builder) {
    if (enabled) {
      // Starts an empty builder for the settings sub-message, separate from the outer snapshot
      // builder it is attached to at the end.
      GeneratedMessageLite.Builder smartSettingsBuilder =
          (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$SmartSettingsLog.DEFAULT_INSTANCE
              .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                  GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);

      // Each field is written to the builder's current instance together with its presence bit.
      int brightness = Settings.System.getInt(
          context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
          /*defaultValue=*/0);
      // copyOnWrite is called before every field write so the builder's instance is a mutable
      // message, and the instance is read again after each call because the call may replace it.
      smartSettingsBuilder.copyOnWrite();
      Cw$CwSnapshotLog$SmartSettingsLog smartSettingsLog =
          (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x1;
      // Brightness is stored as a fraction of 255: a setting of 128 becomes about 0.502, and a
      // missing setting reads as 0 and becomes 0.0.
      smartSettingsLog.brightnessLevel_ = brightness / 255.0f;

      boolean dndState;
      // The alarms-only, priority-only and total-silence filters all count as do-not-disturb on.
      // The all filter, or any other value, counts as off.
      switch (notificationManager.getCurrentInterruptionFilter()) {
        case NotificationManager.INTERRUPTION_FILTER_ALARMS:
        case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
        case NotificationManager.INTERRUPTION_FILTER_NONE:
          dndState = true;
          break;
        default:
          dndState = false;
      }
      smartSettingsBuilder.copyOnWrite();
      smartSettingsLog = (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x8;
      smartSettingsLog.dndState_ = dndState;

      // Read as a raw system setting; any non-zero value counts as on, and a missing value
      // defaults to 0, which counts as off.
      boolean theaterMode = Settings.System.getInt(
          context.getContentResolver(), "theater_mode_on",
          /*defaultValue=*/0) != 0;
      smartSettingsBuilder.copyOnWrite();
      smartSettingsLog = (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x2;
      smartSettingsLog.theaterMode_ = theaterMode;

      // Taken from the current resource configuration, where 1.0 is the default text size.
      float fontScale = context.getResources().getConfiguration().fontScale;
      smartSettingsBuilder.copyOnWrite();
      smartSettingsLog = (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x10;
      smartSettingsLog.fontScale_ = fontScale;

      // Always-on screen is reported as the ambient setting.
      boolean alwaysOnScreen = ambientConfig.isAmbientEnabled();
      smartSettingsBuilder.copyOnWrite();
      smartSettingsLog = (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x4;
      smartSettingsLog.alwaysOnScreen_ = alwaysOnScreen;

      // Each stream's volume is stored as a fraction of that stream's own maximum, as computed by
      // getVolume.
      float alarmVolume = getVolume(AudioManager.STREAM_ALARM);
      smartSettingsBuilder.copyOnWrite();
      smartSettingsLog = (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x80;
      smartSettingsLog.alarmVolume_ = alarmVolume;
      float ringVolume = getVolume(AudioManager.STREAM_RING);
      smartSettingsBuilder.copyOnWrite();
      smartSettingsLog = (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x40;
      smartSettingsLog.ringVolume_ = ringVolume;
      float musicVolume = getVolume(AudioManager.STREAM_MUSIC);
      smartSettingsBuilder.copyOnWrite();
      smartSettingsLog = (Cw$CwSnapshotLog$SmartSettingsLog) smartSettingsBuilder.instance;
      smartSettingsLog.bitField0_ |= 0x20;
      smartSettingsLog.musicVolume_ = musicVolume;

      // The settings builder is attached to the outer snapshot only after all eight fields are
      // set; copyOnWrite first makes the outer instance mutable.
      builder.copyOnWrite();
      Cw$CwSnapshotLog.access$125400$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME92JDLGN4T2JCLQ78QBECTPKORR74H17AQBCCHIN4EP9AO______0(
          (Cw$CwSnapshotLog) builder.instance, smartSettingsBuilder);
    }
  }

  private float getVolume(int audioStreamType) {
    // Returns the current volume divided by the maximum, so 4 of 8 steps gives 0.5. A maximum of 0
    // returns 0.0 rather than dividing by zero.
    return audioManager.getStreamMaxVolume(audioStreamType) != 0
        ? (float) audioManager.getStreamVolume(audioStreamType)
            / audioManager.getStreamMaxVolume(audioStreamType)
        : 0.0f;
  }
}

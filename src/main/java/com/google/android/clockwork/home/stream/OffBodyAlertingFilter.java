/*
 * Allows or blocks notification alerting based on whether the watch is worn. Alerting is blocked
 * only when the feature is enabled in the system, enabled in settings, and the device is off body.
 * onBody is written by an off-body callback, and enabledInSettings is refreshed by a config
 * listener. Both paths then call updateEnablePhoneCall, which sends effect-disable requests
 * through CollectorIntents to match the current state. One instance per context is built lazily
 * through INSTANCE.
 */
package com.google.android.clockwork.home.stream;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.customizables.current.stream.Assets$Bools;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.DefaultMuteWhenOffBodyConfig;
import com.google.android.clockwork.settings.MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;

public final class OffBodyAlertingFilter implements ExtrinsicAlertingFilter {

  /**
   * Builds the filter on first use through the single-argument constructor.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(OffBodyAlertingFilter::new, "OnBodyStatusReader");

  /**
   * Registered only when the feature is enabled in the system at construction.
   */
  private final MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener muteWhenOffBodyConfigListener =
      new MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener() {
        @Override
        public void onMuteWhenOffBodyConfigUpdated() {
          // enabledInSettings must be refreshed before updateEnablePhoneCall, which reads it.
          enabledInSettings = isMuteNotificationsWhenOffBodyEnabledInSettings(context);
          updateEnablePhoneCall();
        }
      };

  private final CollectorIntents collectorIntents;

  public final Context context;
  public boolean enabledInSettings;

  private boolean enabledInSystem;

  private boolean enabledInOldWay;

  public LowLatencyOffBodyDetector offBodyDetector;

  /**
   * Volatile, so a value written from the detector callback is visible to other threads. It starts
   * true, so alerting is allowed until a state change is reported.
   */
  public volatile boolean onBody = true;

  private OffBodyAlertingFilter(
      Context context, boolean enabledInSystem, boolean enabledInSettings) {
    this.collectorIntents = new CollectorIntents(ListenableNotificationListenerService.class, context);
    this.enabledInSystem = enabledInSystem;
    this.enabledInSettings = enabledInSettings;
    this.enabledInOldWay = false;
    this.context = context;
    // When the feature is off in the system, no listener or detector is set up, and
    // isAlertingAllowed is always true.
    if (this.enabledInSystem) {
      // Added before the detector check, so it stays registered even if enabledInSystem is turned
      // off below. Its updates then leave alerting allowed.
      DefaultMuteWhenOffBodyConfig.getInstance(context).addListener(muteWhenOffBodyConfigListener);
      SensorManager sensorManager = (SensorManager) context.getSystemService("sensor");
      if (LowLatencyOffBodyDetector.isDetectorAvailable(sensorManager)) {
        if (Log.isLoggable("OffBodyAlertingFilter", Log.DEBUG)) {
          Log.d("OffBodyAlertingFilter", "Using Low-latency off-body detector");
        }
        // offBodyDetector stays null on every other path.
        offBodyDetector = new LowLatencyOffBodyDetector(sensorManager, CwEventLogger.getInstance(context));
      } else {
        if (Log.isLoggable("OffBodyAlertingFilter", Log.DEBUG)) {
          Log.d("OffBodyAlertingFilter", "No Low-latency off-body detector, exiting");
        }
        // Clearing this makes isAlertingAllowed return true whatever onBody and the settings say.
        this.enabledInSystem = false;
        this.enabledInOldWay = false;
      }
    }
  }

  OffBodyAlertingFilter(final Context context) {
    // Both values are read before construction, so the settings value is taken even when the
    // system check later disables the feature.
    this(context, isEnabledInSystem(context), isEnabledInSettings(context));
  }

  private static boolean isEnabledInSystem(final Context context) {
    // Only the GKeys value below decides the result; the flag read on this line is not used.
    CommonFeatureFlags.INSTANCE.get(context).isMuteWhenOffBodyInSettingsEnabled();
    return (Boolean) GKeys.ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY.retrieve();
  }

  private static boolean isEnabledInSettings(final Context context) {
    final boolean enabledInSettings = isMuteNotificationsWhenOffBodyEnabledInSettings(context);
    // These reads don't affect the result.
    CommonFeatureFlags.INSTANCE.get(context).isMuteWhenOffBodyInSettingsEnabled();
    ((Boolean) GKeys.ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY.retrieve())
        .booleanValue();
    ((AssetLoader) AssetLoader.INSTANCE.get(context))
        .getBoolean(context, Assets$Bools.CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY);
    return enabledInSettings;
  }

  /**
   * A stored mute-when-off-body setting takes precedence. Without one, the customizable asset
   * default is used. Example: exists=false, enabled=false, asset=true gives true.
   */
  public static boolean isMuteNotificationsWhenOffBodyEnabledInSettings(final Context context) {
    final boolean isMuteWhenOffBodyExist = DefaultMuteWhenOffBodyConfig.getInstance(context)
        .isMuteWhenOffBodyExist();
    final boolean isMuteWhenOffBodyEnabled = DefaultMuteWhenOffBodyConfig.getInstance(context)
        .isMuteWhenOffBodyEnabled();
    final boolean booleanValue = ((AssetLoader) AssetLoader.INSTANCE.get(context)).getBoolean(
        context, Assets$Bools.CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY);
    return isMuteWhenOffBodyExist ? isMuteWhenOffBodyEnabled : booleanValue;
  }

  /**
   * Always calls disableEffects(0) first, then disableEffects(2) only while alerting is
   * disallowed, so each call reflects the latest onBody and settings state. Callers must update
   * that state before calling.
   */
  public final void updateEnablePhoneCall() {
    this.collectorIntents.disableEffects(0);
    if (!this.isAlertingAllowed()) {
      this.collectorIntents.disableEffects(2);
    }
  }

  @Override
  public final boolean isAlertingAllowed(final StreamItem streamItem) {
    // The item is ignored; the decision is the same for every item.
    return this.isAlertingAllowed();
  }

  final boolean isAlertingAllowed() {
    // Only enabledInSystem=true, enabledInSettings=true, onBody=false yields false; all other
    // combinations yield true.
    return !this.enabledInSystem || !this.enabledInSettings || this.onBody;
  }

  @Override
  public final void dumpState(final IndentingPrintWriter indentingPrintWriter, final boolean verbose) {
    indentingPrintWriter.print("OffBodyAlertingFilter");
    indentingPrintWriter.increaseIndent();
    indentingPrintWriter.printPair("enabledInSystem", this.enabledInSystem);
    indentingPrintWriter.printPair("enabledInSettings", this.enabledInSettings);
    indentingPrintWriter.printPair("enabledInOldWay", false);
    indentingPrintWriter.printPair("onbody", this.onBody);
    indentingPrintWriter.print("\n");
    indentingPrintWriter.decreaseIndent();
  }
}

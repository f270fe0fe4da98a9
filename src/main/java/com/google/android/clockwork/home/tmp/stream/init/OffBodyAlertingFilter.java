/*
 * Decides whether watch notifications may alert, from whether the watch is worn, plugged in or
 * connected, and two enable switches. It pushes the result to the collector service as a
 * disableEffects request. The constructor reads the system-level key and the effective user
 * setting. When the key is on, it registers for setting changes and builds a low-latency off-body
 * detector, turning the system switch off if no such sensor exists. The off-body callback, setting
 * listener and battery listener each update one field, then call updateEnablePhoneCall, which
 * evaluates isAlertingAllowed over these shared fields.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector;
import com.google.android.clockwork.home.customizables.current.stream.Assets$Bools;
import com.google.android.clockwork.home.customizables.utils.AssetLoader;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.DefaultMuteWhenOffBodyConfig;
import com.google.android.clockwork.sysui.common.power.BatteryStateManager;

public final class OffBodyAlertingFilter implements ExtrinsicAlertingFilter {
  private final CollectorIntents collectorIntents;
  public final BatteryStateManager batteryStateManager;
  public final Context context;
  public boolean enabledInSettings;
  private boolean enabledInSystem;
  public LowLatencyOffBodyDetector offBodyDetector;
  /**
   * Starts true, so alerting is allowed until a detector reports the watch off body; volatile so
   * writes from the listener callbacks are visible to readers on other threads.
   */
  public volatile boolean onBody;
  public volatile boolean isPlugged;
  public volatile boolean isConnected;
  private final OffBodyAlertingFilter$1 muteWhenOffBodyConfigListener;
  public final OffBodyAlertingFilter$2 batteryStateListener;

  public OffBodyAlertingFilter(Context context) {
    CommonFeatureFlags.INSTANCE.get(context).isMuteWhenOffBodyInSettingsEnabled();
    boolean muteNotificationsWhenOffBodyEnabled = (boolean)
        GKeys.ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY.retrieve();
    boolean muteNotificationsWhenOffBodyEnabledInSettings =
        isMuteNotificationsWhenOffBodyEnabledInSettings(context);
    // The old-way switches are still read, but their values are no longer used.
    CommonFeatureFlags.INSTANCE.get(context).isMuteWhenOffBodyInSettingsEnabled();
    ((Boolean) GKeys.ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY.retrieve()).booleanValue();
    ((AssetLoader) AssetLoader.INSTANCE.get(context))
        .getBoolean(context, Assets$Bools.CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY);
    BatteryStateManager batteryStateManager = (BatteryStateManager) BatteryStateManager.INSTANCE.get(context);
    this.onBody = true;
    this.isPlugged = false;
    this.isConnected = false;
    this.muteWhenOffBodyConfigListener = new OffBodyAlertingFilter$1(this);
    this.batteryStateListener = new OffBodyAlertingFilter$2(this);
    this.collectorIntents =
        new CollectorIntents(
            (intent) ->
                context.startService(
                    ((Intent) intent).setClassName(context,
                        "com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService")));
    // enabledInSystem starts from the server key and may be cleared below; while it is false,
    // isAlertingAllowed returns true.
    this.enabledInSystem = muteNotificationsWhenOffBodyEnabled;
    this.enabledInSettings = muteNotificationsWhenOffBodyEnabledInSettings;
    this.context = context;
    this.batteryStateManager = batteryStateManager;
    // Only with the system key on does the filter listen for setting changes or create a detector;
    // otherwise offBodyDetector stays null, which dumpState checks for.
    if (this.enabledInSystem) {
      DefaultMuteWhenOffBodyConfig.getInstance(context)
          .addListener(this.muteWhenOffBodyConfigListener);
      SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      if (LowLatencyOffBodyDetector.isDetectorAvailable(sensorManager)) {
        LogUtil.logD("OffBodyAlertingFilter", "Using Low-latency off-body detector");
        this.offBodyDetector =
            new LowLatencyOffBodyDetector(sensorManager, CwEventLogger.getInstance(context));
      } else {
        LogUtil.logD("OffBodyAlertingFilter", "No Low-latency off-body detector, exiting");
        // Without the sensor there is no on-body signal, so the filter switches itself off and
        // isAlertingAllowed returns true from then on.
        this.enabledInSystem = false;
      }
    }
  }

  /**
   * Returns the user's stored setting when one exists, otherwise the customizable asset default.
   * For example, with no stored setting and an asset default of true, the result is true
   * regardless of isMuteWhenOffBodyEnabled.
   */
  public static boolean isMuteNotificationsWhenOffBodyEnabledInSettings(Context context) {
    boolean isMuteWhenOffBodyExistInSettings =
        DefaultMuteWhenOffBodyConfig.getInstance(context).isMuteWhenOffBodyExist();
    boolean isMuteWhenOffBodyEnabledInSettings =
        DefaultMuteWhenOffBodyConfig.getInstance(context).isMuteWhenOffBodyEnabled();
    boolean isMuteWhenOffBodyEnabledByDefault =
        ((AssetLoader) AssetLoader.INSTANCE.get(context)).getBoolean(context, Assets$Bools.CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY);
    if (isMuteWhenOffBodyExistInSettings) {
      return isMuteWhenOffBodyEnabledInSettings;
    } else {
      return isMuteWhenOffBodyEnabledByDefault;
    }
  }

  /**
   * Prints both switches and the three state flags in an indented block, then the detector's own
   * state if one was created; enabledInOldWay is always printed as false.
   */
  @Override
  public final void dumpState(IndentingPrintWriter fout, boolean verbose) {
    fout.print("OffBodyAlertingFilter");
    fout.increaseIndent();
    fout.printPair("enabledInSystem", this.enabledInSystem);
    fout.printPair("enabledInSettings", this.enabledInSettings);
    fout.printPair("enabledInOldWay", false);
    fout.printPair("onbody", this.onBody);
    fout.printPair("isPlugged", this.isPlugged);
    fout.printPair("isConnected", isConnected);
    fout.println();
    if (this.offBodyDetector != null) {
      this.offBodyDetector.dumpState(fout, verbose);
    }
    fout.decreaseIndent();
  }

  /**
   * Sends disableEffects(0) when alerting is allowed and disableEffects(4) otherwise, so each call
   * pushes the full current decision rather than a change.
   */
  public final void updateEnablePhoneCall() {
    if (isAlertingAllowed()) {
      this.collectorIntents.disableEffects(0);
    } else {
      this.collectorIntents.disableEffects(4);
    }
  }

  /**
   * Alerting is blocked only when both switches are on and the watch is off body, plugged in or
   * connected. For example, both switches true, onBody true, isPlugged true gives false; the same
   * with isPlugged and isConnected false gives true.
   */
  public final boolean isAlertingAllowed() {
    return !this.enabledInSystem
        || !this.enabledInSettings
        || !this.isConnected && !this.isPlugged && this.onBody;
  }
}

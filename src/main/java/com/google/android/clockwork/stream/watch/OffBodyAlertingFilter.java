/*
 * Decides whether stream alerts may fire, based on whether the watch is being worn. Alerting is
 * blocked only when three things hold at once: off-body muting is on in the system (a GKeys flag,
 * cleared when no low-latency detector exists), it is on in settings (a stored user choice or a
 * resource default), and the cached onBody flag is false. The config listener refreshes the
 * settings flag, and OffBodyAlertingFilterCallback writes onBody. Both then call
 * updateEnablePhoneCall, which pushes the result to the notification collector.
 */
package com.google.android.clockwork.stream.watch;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.DefaultMuteWhenOffBodyConfig;
import com.google.android.clockwork.settings.MuteWhenOffBodyConfig;
import com.google.android.clockwork.settings.MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.wearable.app.R;

/**
 * Filter that prevents alerts if the device is off-body.
 */
public final class OffBodyAlertingFilter implements ExtrinsicAlertingFilter {
  /**
   * Supplies the instance built by the package-private constructor; StreamAlertingRegulator gets
   * its filter through get(context).
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(OffBodyAlertingFilter::new, "OnBodyStatusReader");

  private static final String TAG = "OffBodyAlertingFilter";

  public final Context context;
  private final CollectorIntents collectorIntents;
  public LowLatencyOffBodyDetector offBodyDetector;
  /** Whether mute when off body is enabled in the system. */
  private boolean enabledInSystem;
  /** Whether mute when off body is enabled by user. */
  public boolean enabledInSettings;

  /** Whether mute when off body is enabled in the old way. */
  private boolean enabledInOldWay;

  /** Cached on-body state of the device. */
  public volatile boolean onBody = true;

  /**
   * It is created as a field initializer, so it exists before the constructor registers it. It
   * reads the context field, which the constructor assigns before calling addListener.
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

  /**
   * Reads the system flag from GKeys and the settings flag once, at construction; after that, the
   * config listener refreshes enabledInSettings.
   */
  OffBodyAlertingFilter(Context context) {
    this(context,
        (Boolean) GKeys.ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY
            .retrieve(),
        isMuteNotificationsWhenOffBodyEnabledInSettings(context));
  }

  private OffBodyAlertingFilter(Context context, boolean enabledInSystem, boolean enabledInSettings) {
    collectorIntents = new CollectorIntents(ListenableNotificationListenerService.class, context);
    this.enabledInSystem = enabledInSystem;
    this.enabledInSettings = enabledInSettings;
    enabledInOldWay = false;

    this.context = context;
    if (this.enabledInSystem) {
      MuteWhenOffBodyConfig config = DefaultMuteWhenOffBodyConfig.getInstance(context);
      config.addListener(muteWhenOffBodyConfigListener);

      SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
      if (LowLatencyOffBodyDetector.isDetectorAvailable(sensorManager)) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Using Low-latency off-body detector");
        }
        offBodyDetector =
            new LowLatencyOffBodyDetector(sensorManager, CwEventLogger.getInstance(context));
      } else {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "No Low-latency off-body detector, exiting");
        }
        // Clearing the flag makes isAlertingAllowed return true for every item, so off-body muting
        // never takes effect on a device without the detector.
        this.enabledInSystem = false;
        enabledInOldWay = false;
      }
    }
  }

  public static boolean isMuteNotificationsWhenOffBodyEnabledInSettings(Context context) {
    final boolean userConfigExists =
        DefaultMuteWhenOffBodyConfig.getInstance(context).isMuteWhenOffBodyExist();
    final boolean userConfig =
        DefaultMuteWhenOffBodyConfig.getInstance(context).isMuteWhenOffBodyEnabled();
    final int defaultConfig = context.getResources()
        .getBoolean(R.bool.customizable_enable_mute_notifications_when_off_body) ? 1 : 0;
    // A stored user choice wins; otherwise the resource default applies. For example, no user
    // config and a resource value of true give defaultConfig 1, so this returns true.
    return userConfigExists ? userConfig : (defaultConfig == 1);
  }

  public void updateEnablePhoneCall() {
    // Calls disableEffects with 0 first, then with 2 only while isAlertingAllowed() is false, so
    // what is sent depends on the onBody and settings flags at the moment of the call.
    collectorIntents.disableEffects(0);
    if (!isAlertingAllowed()) {
      collectorIntents.disableEffects(2);
    }
  }

  /**
   * Ignores the item, because the decision depends only on device state.
   */
  @Override
  public boolean isAlertingAllowed(StreamItem item) {
    return isAlertingAllowed();
  }

  /**
   * Muting needs both flags on. For example, system and settings on with onBody false returns
   * false, while either flag off returns true whatever onBody is.
   */
  boolean isAlertingAllowed() {
    if (!enabledInSystem || !enabledInSettings) {
      return true;
    }

    return onBody;
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean includeEvents) {
    writer.print("OffBodyAlertingFilter");
    writer.increaseIndent();
    writer.printPair("enabledInSystem", enabledInSystem);
    writer.printPair("enabledInSettings", enabledInSettings);
    writer.printPair("enabledInOldWay", enabledInOldWay);
    writer.printPair("onbody", onBody);
    writer.print("\n");
    writer.decreaseIndent();
  }
}

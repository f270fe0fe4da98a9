/*
 * Builds the ordered, immutable list of Home modules for one activity, using that activity as the
 * context for every module that takes one. The retail flag works two ways: it decides whether some
 * modules are added at all, and it is passed into others that stay in the list either way. NFC
 * support is the only module gated on a device feature check rather than on the retail flag. One
 * ambient config object is shared by the watch face module and its overlay, and the launcher
 * module's query intent is chosen from the retail flag.
 */
package com.google.android.clockwork.home2.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.home.complications.DefaultComplicationManager;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolverImpl;
import com.google.android.clockwork.home.watchfaces.WatchFaceVisibility;
import com.google.android.clockwork.home2.module.a11y.A11yModule;
import com.google.android.clockwork.home2.module.airplanemode.AirplaneModeModule;
import com.google.android.clockwork.home2.module.alarmstatus.PendingAlarmsStatusModule;
import com.google.android.clockwork.home2.module.altconnection.IosConnectionModule;
import com.google.android.clockwork.home2.module.attractmode.AttractModeModule;
import com.google.android.clockwork.home2.module.batterysaver.BatterySaverModule;
import com.google.android.clockwork.home2.module.batterystatus.BatteryStatusModule;
import com.google.android.clockwork.home2.module.bluetoothstatus.BluetoothStatusModule;
import com.google.android.clockwork.home2.module.brightnessmode.BrightnessModeModule;
import com.google.android.clockwork.home2.module.cellularstatus.CellularStatusModule;
import com.google.android.clockwork.home2.module.complications.ComplicationProvidersModule;
import com.google.android.clockwork.home2.module.connectionstatus.ConnectionStatusModule;
import com.google.android.clockwork.home2.module.dynamicringer.DynamicRingerModule;
import com.google.android.clockwork.home2.module.gps.GpsModule;
import com.google.android.clockwork.home2.module.homeready.HomeReadyBroadcastModule;
import com.google.android.clockwork.home2.module.hotword.HotwordModule;
import com.google.android.clockwork.home2.module.interruptionfilter.InterruptionFilterModule;
import com.google.android.clockwork.home2.module.keyguard.KeyguardStateModule;
import com.google.android.clockwork.home2.module.launcher.LauncherInfoManager;
import com.google.android.clockwork.home2.module.launcher.LauncherModule;
import com.google.android.clockwork.home2.module.mediastatus.MediaStatusModule;
import com.google.android.clockwork.home2.module.nfcstatus.NfcModule;
import com.google.android.clockwork.home2.module.oobe.OobeModule;
import com.google.android.clockwork.home2.module.packagestatus.PackageStatusModule;
import com.google.android.clockwork.home2.module.quicksettings.QuickSettingsModule;
import com.google.android.clockwork.home2.module.retaildata.RetailDataModule;
import com.google.android.clockwork.home2.module.screenbrightness.ScreenBrightnessModule;
import com.google.android.clockwork.home2.module.screenoff.ScreenOnOffModule;
import com.google.android.clockwork.home2.module.screentimeout.ScreenTimeoutModule;
import com.google.android.clockwork.home2.module.stembuttons.StemButtonsModule;
import com.google.android.clockwork.home2.module.stream.StreamActivityStarter;
import com.google.android.clockwork.home2.module.stream.StreamModule;
import com.google.android.clockwork.home2.module.streampreviewmode.StreamPreviewModeModule;
import com.google.android.clockwork.home2.module.sunlightmode.SunlightModeModule;
import com.google.android.clockwork.home2.module.theatermode.TheaterModeModule;
import com.google.android.clockwork.home2.module.timezonestatus.TimeZoneStatusModule;
import com.google.android.clockwork.home2.module.useridle.UserIdleModule;
import com.google.android.clockwork.home2.module.volumestatus.VolumeModule;
import com.google.android.clockwork.home2.module.watchface.WatchFaceModule;
import com.google.android.clockwork.home2.module.watchfaceoverlay.WatchFaceOverlayModule;
import com.google.android.clockwork.home2.module.watchfacepicker.WatchFacePickerModule;
import com.google.android.clockwork.home2.module.wifistatus.WifiModule;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.settings.DefaultBurnInConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Registry of Home Modules. */
public final class ModuleRegistry {
  /**
   * Creates the Home modules. Some modules are only added for retail devices, others only for
   * non-retail devices.
   */
  public static List buildModules(Activity activity, boolean isRetail) {
    // The activity itself is the context handed to every module, so each module holds a reference
    // tied to this activity.
    Context context = activity;
    // Fetched once and held in a local so the same config object reaches both WatchFaceModule and
    // WatchFaceOverlayModule further down.
    DefaultAmbientConfig ambientConfig = DefaultAmbientConfig.getInstance(context);

    // ImmutableList.Builder keeps insertion order, so the order of the add calls below is the
    // order of the returned list.
    ImmutableList.Builder builder = new ImmutableList.Builder();

    builder.add(new A11yModule(context));
    // Modules that take isRetail, like this one, are present on every device and adapt inside;
    // only the if blocks change which modules exist.
    builder.add(new AirplaneModeModule(context, isRetail));
    builder.add(new IosConnectionModule(context));
    // Battery saver is one of six modules left out on retail devices: battery saver, dynamic
    // ringer, hotword, screen timeout, stream preview mode and the watch face overlay.
    if (!isRetail) {
      builder.add(new BatterySaverModule(context));
    }
    builder.add(new BatteryStatusModule(context));
    builder.add(new BluetoothStatusModule(context));
    builder.add(new BrightnessModeModule(context));
    builder.add(new CellularStatusModule(context));
    builder.add(new ComplicationProvidersModule(context));
    builder.add(new ConnectionStatusModule(context));
    if (!isRetail) {
      builder.add(new DynamicRingerModule(context));
    }
    builder.add(new GpsModule(context));
    builder.add(new HomeReadyBroadcastModule(context, isRetail));
    if (!isRetail) {
      builder.add(new HotwordModule(context));
    }
    builder.add(new InterruptionFilterModule(context));
    builder.add(new KeyguardStateModule(context));
    builder.add(new MediaStatusModule(context));
    // NFC does not depend on isRetail at all; it is added on both retail and non-retail devices
    // whenever FeatureManager reports a local edition device.
    if (((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()) {
      builder.add(new NfcModule(context));
    }
    builder.add(new PendingAlarmsStatusModule(context));
    builder.add(new PackageStatusModule(context));
    builder.add(new ScreenBrightnessModule(context, isRetail));
    builder.add(new ScreenOnOffModule(context));
    // Both screen timeout and stream preview mode sit under one non-retail check, so they are
    // always present or absent together.
    if (!isRetail) {
      builder.add(new ScreenTimeoutModule(context));
      builder.add(new StreamPreviewModeModule(context));
    }
    builder.add(new SunlightModeModule(context));
    builder.add(new TheaterModeModule(context));
    builder.add(new TimeZoneStatusModule(context));
    builder.add(new UserIdleModule());
    builder.add(new VolumeModule(context));
    builder.add(new WifiModule(context));

    // Attract mode and retail data are the only modules added solely on retail devices. Worked
    // count: 31 modules are added unconditionally, so a non-retail device gets 31 + 6 = 37 and a
    // retail one 31 + 2 = 33, each plus one more for NFC on a local edition device.
    if (isRetail) {
      builder.add(new AttractModeModule(context));
      builder.add(new RetailDataModule(context));
    }

    // Every collaborator except the shared ambient config and the wallpaper manager is fetched
    // through an INSTANCE.get(context) accessor at build time.
    builder.add(
        new WatchFaceModule(
            context,
            DefaultBurnInConfig.INSTANCE.get(context),
            ambientConfig,
            WallpaperManager.getInstance(context),
            DefaultComplicationManager.INSTANCE.get(context),
            WatchFaceVisibility.INSTANCE.get(context),
            HeadlessWatchFaceManager.INSTANCE.get(context),
            WatchFaceInfoResolverImpl.INSTANCE.get(context),
            FeatureFlags.INSTANCE.get(context),
            isRetail));
    // Receives the same ambientConfig object as the watch face module above.
    if (!isRetail) {
      builder.add(new WatchFaceOverlayModule(context, ambientConfig));
    }

    // A new StreamActivityStarter is built on each call from the same activity context.
    builder.add(
        new StreamModule(context, CwEventLogger.getInstance(context),
            new StreamActivityStarter(context)));
    // QuickSettingsModule and LauncherModule both fetch HomeVisitsLogger through
    // HomeVisitsLogger.INSTANCE.get(context).
    builder.add(new QuickSettingsModule(context, isRetail,
        HomeVisitsLogger.INSTANCE.get(context)));

    // The last argument picks the intent the launcher module is given: on retail it is
    // RETAIL_LAUNCHER_QUERY_INTENT (ACTION_MAIN plus the retail category), otherwise
    // LauncherInfoManager.DEFAULT_INTENT.
    builder.add(
        new LauncherModule(
            context,
            HomeVisitsLogger.INSTANCE.get(context),
            CwEventLogger.getInstance(context),
            FeatureManager.INSTANCE.get(context),
            FeatureFlags.INSTANCE.get(context),
            isRetail ? RETAIL_LAUNCHER_QUERY_INTENT : LauncherInfoManager.DEFAULT_INTENT));

    builder.add(new WatchFacePickerModule(context, isRetail));

    builder.add(new StemButtonsModule(context, isRetail));
    builder.add(new OobeModule(context, isRetail));

    FeatureFlags.INSTANCE.get(context).isGoHomeIntentEnabled();

    // The returned list is immutable; callers that try to add or remove modules get
    // UnsupportedOperationException.
    return builder.build();
  }

  /** The query intent we use to find where the launcher 'home' is if we're in retail. */
  public static final Intent RETAIL_LAUNCHER_QUERY_INTENT =
      new Intent(Intent.ACTION_MAIN).addCategory("com.google.android.clockwork.RETAIL");
}

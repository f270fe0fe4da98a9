/*
 * Builds the ordered, immutable list of feature modules that the home activity runs, choosing
 * between two sets. When time-only mode is enabled and handled by home, the device is in
 * power-save mode and retail mode is off, a minimal list of six modules is built. Otherwise the
 * full list is assembled, and individual modules are included or left out according to the retail
 * flag, feature flags, device capabilities and the platform release. A few collaborators are
 * created once per call and handed to every module that takes them, and one helper builds the
 * watch-face module for both branches so its wiring is identical.
 */
package com.google.android.clockwork.home.activity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.wearable.activity.WearableActivity;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.cloudsync.ConnectionSetupHelper;
import com.google.android.clockwork.home.cloudsync.DefaultConnectionSetupHelper;
import com.google.android.clockwork.home.complications.DefaultComplicationManager;
import com.google.android.clockwork.home.developer.DevelopmentLauncherProvider;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.hun.HunModule;
import com.google.android.clockwork.home.launcherdata.LauncherInfoManager;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.media.MediaControlManager;
import com.google.android.clockwork.home.module.a11y.A11yModule;
import com.google.android.clockwork.home.module.accountsupdate.AccountsUpdateModule;
import com.google.android.clockwork.home.module.activenetwork.ActiveNetworkModule;
import com.google.android.clockwork.home.module.airplanemode.AirplaneModeModule;
import com.google.android.clockwork.home.module.alarmstatus.PendingAlarmsStatusModule;
import com.google.android.clockwork.home.module.altconnection.IosConnectionModule;
import com.google.android.clockwork.home.module.attractmode.AttractModeModule;
import com.google.android.clockwork.home.module.batterysaver.BatterySaverModule;
import com.google.android.clockwork.home.module.batterystatus.BatteryStatusModule;
import com.google.android.clockwork.home.module.bluetoothstatus.BluetoothStatusModule;
import com.google.android.clockwork.home.module.brightnessmode.BrightnessModeModule;
import com.google.android.clockwork.home.module.celebration.CelebrationModule;
import com.google.android.clockwork.home.module.cellularstatus.CellularStatusModule;
import com.google.android.clockwork.home.module.compactstream.CompactStreamModule;
import com.google.android.clockwork.home.module.complications.ComplicationProvidersModule;
import com.google.android.clockwork.home.module.connectionstatus.ConnectionStatusModule;
import com.google.android.clockwork.home.module.dataactivity.DataActivityModule;
import com.google.android.clockwork.home.module.dynamicringer.DynamicRingerModule;
import com.google.android.clockwork.home.module.gps.GpsModule;
import com.google.android.clockwork.home.module.health.HealthKioskAssistActivity;
import com.google.android.clockwork.home.module.homeready.HomeReadyBroadcastModule;
import com.google.android.clockwork.home.module.hotword.HotwordModule;
import com.google.android.clockwork.home.module.intent.GoHomeIntentModule;
import com.google.android.clockwork.home.module.interruptionfilter.InterruptionFilterModule;
import com.google.android.clockwork.home.module.jovi.MinusOneModule;
import com.google.android.clockwork.home.module.keyguard.KeyguardStateModule;
import com.google.android.clockwork.home.module.launcher.LauncherModule;
import com.google.android.clockwork.home.module.logging.LoggingModule;
import com.google.android.clockwork.home.module.mediacontrol.MediaControlModule;
import com.google.android.clockwork.home.module.mediastatus.MediaStatusModule;
import com.google.android.clockwork.home.module.nfcstatus.NfcModule;
import com.google.android.clockwork.home.module.oobe.OobeModule;
import com.google.android.clockwork.home.module.oobe.OobeServiceBase;
import com.google.android.clockwork.home.module.packagestatus.PackageStatusModule;
import com.google.android.clockwork.home.module.pay.PayEnabledStateModule;
import com.google.android.clockwork.home.module.pay.PayStemButtonsModule;
import com.google.android.clockwork.home.module.quickactions.QuickActionsModule;
import com.google.android.clockwork.home.module.quicksettings.QuickSettingsModule;
import com.google.android.clockwork.home.module.retaildata.RetailDataModule;
import com.google.android.clockwork.home.module.screenbrightness.ScreenBrightnessModule;
import com.google.android.clockwork.home.module.screenoff.ScreenOnOffModule;
import com.google.android.clockwork.home.module.screentimeout.ScreenTimeoutModule;
import com.google.android.clockwork.home.module.stembuttons.StemButtonsModule;
import com.google.android.clockwork.home.module.stream.StreamModule;
import com.google.android.clockwork.home.module.streampreviewmode.StreamPreviewModeModule;
import com.google.android.clockwork.home.module.theatermode.TheaterModeModule;
import com.google.android.clockwork.home.module.tiles.TilesModule;
import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeNotificationModule;
import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeOffModule;
import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeOnModule;
import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeWatchFaceSwitcher;
import com.google.android.clockwork.home.module.timezonestatus.TimeZoneStatusModule;
import com.google.android.clockwork.home.module.twmstatus.TwmStatusModule;
import com.google.android.clockwork.home.module.useridle.UserIdleModule;
import com.google.android.clockwork.home.module.volumestatus.VolumeModule;
import com.google.android.clockwork.home.module.watchface.WatchFaceModule;
import com.google.android.clockwork.home.module.watchfaceoverlay.WatchFaceOverlayModule;
import com.google.android.clockwork.home.module.watchfacepicker.WatchFacePickerModule;
import com.google.android.clockwork.home.module.weatherupgrade.WeatherUpgradeModule;
import com.google.android.clockwork.home.module.wetmode.WetModeModule;
import com.google.android.clockwork.home.module.wifistatus.WifiModule;
import com.google.android.clockwork.home.smartreply.PredictorFactory;
import com.google.android.clockwork.home.module.stream.StreamActivityStarter;
import com.google.android.clockwork.home.uimodetray.TrayOpenCloseCoordinator;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.OffloadController;
import com.google.android.clockwork.home.watchfaces.OffloadControllerImpl;
import com.google.android.clockwork.home.watchfaces.OffloadEnabler;
import com.google.android.clockwork.home.watchfaces.TwmBroadcastManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolver;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolverImpl;
import com.google.android.clockwork.home.watchfaces.WatchFaceVisibility;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.BurnInConfig;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.settings.DefaultBurnInConfig;
import com.google.android.clockwork.settings.DefaultTimeOnlyModeConfig;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.TimeOnlyModeConfig;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.common.collect.ImmutableList;

import java.util.List;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.home.module.oobe.OobeServiceBase$OobeServiceConnectionImplFactory;

/**
 * Selects and builds a list of modules for the Home clock activity.
 */
public final class ModuleRegistry {

    /**
     * Query intent handed to LauncherModule only in retail mode: ACTION_MAIN plus the RETAIL
     * category, in place of LauncherInfoManager.DEFAULT_INTENT. It is built once when the class
     * loads and the same instance is reused on every retail call.
     */
    private static final Intent RETAIL_LAUNCHER_QUERY_INTENT = new Intent(Intent.ACTION_MAIN)
            .addCategory("com.google.android.clockwork.RETAIL");

    /** Creates the set of modules for the home activity. */
    public static List buildModules(Activity activity, boolean isRetailMode) {
        // Read once per call. It drives the branch test below and is later passed to
        // TimeOnlyModeOffModule and TimeOnlyModeNotificationModule in the full branch.
        TimeOnlyModeConfig timeOnlyModeConfig =
                (TimeOnlyModeConfig) DefaultTimeOnlyModeConfig.INSTANCE.get(activity);
        // Created before the branch but used only by the full set. The same instance goes to
        // CompactStreamModule and QuickActionsModule, so when both are enabled they coordinate
        // their trays through one object.
        TrayOpenCloseCoordinator trayOpenCloseCoordinator = new TrayOpenCloseCoordinator();

        // Assigned once in each branch, always from ImmutableList.Builder.build(). The condition
        // below short-circuits: retail mode alone forces the full set, and PowerManager is fetched
        // only if the earlier checks pass. checkNotNull throws NullPointerException if the service
        // is absent. Example: not retail, flag on, home handles time-only mode, power save off
        // gives the full set.
        List modules;
        // In power-save time-only mode only a minimal set of modules is built.
        if (!isRetailMode
                && FeatureFlags.INSTANCE.get(activity).isTimeOnlyModeEnabled()
                && timeOnlyModeConfig.shouldHomeHandleTimeOnlyMode()
                && Preconditions.checkNotNull(
                activity.getSystemService(PowerManager.class))
                .isPowerSaveMode()) {
            // Modules appear in the returned list in the order they are added here.
            ImmutableList.Builder moduleBuilder = ImmutableList.builder();
            // Looked up again through the same accessor as timeOnlyModeConfig and passed only to
            // TimeOnlyModeOnModule.
            TimeOnlyModeConfig modifiableTimeOnlyModeConfig =
                    (TimeOnlyModeConfig) DefaultTimeOnlyModeConfig.INSTANCE.get(activity);
            // In this branch the ambient config is consumed only by the watch-face module.
            AmbientConfig ambientConfig = DefaultAmbientConfig.getInstance(activity);
            // Only battery, screen on/off, screen timeout and TWM status run here, with the watch
            // face and the time-only-on module. Stream, launcher, trays, stem buttons and OOBE are
            // not created.
            moduleBuilder.add(new BatteryStatusModule(activity));
            moduleBuilder.add(new ScreenOnOffModule(activity));
            moduleBuilder.add(new ScreenTimeoutModule(activity));
            moduleBuilder.add(new TwmStatusModule(activity));
            // Built through the shared helper, so the watch face gets the same dependencies as in
            // the full set.
            moduleBuilder.add(buildWatchFaceModule(activity, ambientConfig));
            // Receives a watch-face switcher and the monotone clock from DefaultClock, unlike the
            // off module in the full set, which gets no clock.
            moduleBuilder.add(
                    new TimeOnlyModeOnModule(
                            activity,
                            modifiableTimeOnlyModeConfig,
                            new TimeOnlyModeWatchFaceSwitcher(activity),
                            (MonotoneClock) DefaultClock.INSTANCE.get(activity)));
            // Produces an immutable list of exactly six modules.
            modules = moduleBuilder.build();
        } else {
            // Full module set for normal and retail operation.
            AmbientConfig ambientConfig = DefaultAmbientConfig.getInstance(activity);
            ImmutableList.Builder moduleBuilder = ImmutableList.builder();
            // One factory per call, handed to whichever stream module is chosen below, compact or
            // regular.
            OobeServiceBase$OobeServiceConnectionImplFactory oobeServiceClientFactory =
                    new OobeServiceBase$OobeServiceConnectionImplFactory();

            // Logging is left out in retail mode.
            if (!isRetailMode) {
                moduleBuilder.add(new LoggingModule(activity));
            }

            moduleBuilder.add(new A11yModule(activity));
            // This module receives the AccountManager rather than the activity.
            moduleBuilder.add(new AccountsUpdateModule(AccountManager.get(activity)));
            FeatureFlags.INSTANCE.get(activity).isActiveNetworkDataIndicatorsEnabled();
            moduleBuilder.add(new ActiveNetworkModule(activity));
            // Added in both modes; the retail flag is passed in rather than used to exclude it.
            moduleBuilder.add(new AirplaneModeModule(activity, isRetailMode));
            moduleBuilder.add(new IosConnectionModule(activity));
            // Battery saver, dynamic ringer, hotword, screen timeout and stream preview are all
            // excluded in retail mode.
            if (!isRetailMode) {
                moduleBuilder.add(new BatterySaverModule(activity));
            }
            moduleBuilder.add(new BatteryStatusModule(activity));
            moduleBuilder.add(new BluetoothStatusModule(activity));
            moduleBuilder.add(new BrightnessModeModule(activity));
            FeatureFlags.INSTANCE.get(activity).isWatchFaceBurnInDetectorEnabled();
            moduleBuilder.add(new CellularStatusModule(activity));
            moduleBuilder.add(new ComplicationProvidersModule(activity));
            moduleBuilder.add(new ConnectionStatusModule(activity));
            FeatureFlags.INSTANCE.get(activity).isActiveNetworkDataIndicatorsEnabled();
            moduleBuilder.add(new DataActivityModule());
            if (!isRetailMode) {
                moduleBuilder.add(new DynamicRingerModule(activity));
            }
            moduleBuilder.add(new GpsModule(activity));
            // The ready broadcast module is always added and takes the retail flag as an argument.
            moduleBuilder.add(new HomeReadyBroadcastModule(activity, isRetailMode));

            if (!isRetailMode) {
                moduleBuilder.add(new HotwordModule(activity));
            }

            moduleBuilder.add(new HunModule(activity));
            moduleBuilder.add(new InterruptionFilterModule(activity));
            moduleBuilder.add(new KeyguardStateModule(activity));
            moduleBuilder.add(new MediaStatusModule(activity));
            // NFC is added only on local-edition devices. The weather-upgrade check further down
            // uses the negation of the same test, so exactly one of the two modules is always
            // added.
            if (((FeatureManager) FeatureManager.INSTANCE.get(activity)).isLocalEditionDevice()) {
                moduleBuilder.add(new NfcModule(activity));
            }
            moduleBuilder.add(new PendingAlarmsStatusModule(activity));
            moduleBuilder.add(new PackageStatusModule(activity));
            moduleBuilder.add(new ScreenBrightnessModule(activity, isRetailMode));
            // Screen on/off is present in both branches regardless of retail mode.
            moduleBuilder.add(new ScreenOnOffModule(activity));

            // In retail mode the full set has no screen timeout module, although the time-only set
            // always includes one.
            if (!isRetailMode) {
                moduleBuilder.add(new ScreenTimeoutModule(activity));
                // No stream preview mode in retail
                moduleBuilder.add(new StreamPreviewModeModule(activity));
            }

            moduleBuilder.add(new TheaterModeModule(activity));
            moduleBuilder.add(new TimeZoneStatusModule(activity));
            moduleBuilder.add(new TwmStatusModule(activity));
            moduleBuilder.add(new UserIdleModule());
            moduleBuilder.add(new VolumeModule(activity));
            moduleBuilder.add(new WifiModule(activity));

            if (!((FeatureManager) FeatureManager.INSTANCE.get(activity)).isLocalEditionDevice()) {
                moduleBuilder.add(new WeatherUpgradeModule(activity));
            }

            // These two modules exist only in retail mode; every other retail check in this method
            // removes modules.
            if (isRetailMode) {
                moduleBuilder.add(new AttractModeModule(activity));
                moduleBuilder.add(new RetailDataModule(activity));
            }

            // Uses the same ambientConfig instance that the watch-face module receives later.
            if (!isRetailMode) {
                moduleBuilder.add(new WatchFaceOverlayModule(activity, ambientConfig));
            }

            // Add Celebration Mode
            if (FeatureFlags.INSTANCE.get(activity).isCelebrationTakeoverEnabled()) {
                // The stream manager is obtained from StreamBackendInitializer, the same source
                // used by the stream and time-only notification modules.
                moduleBuilder.add(
                        new CelebrationModule(
                                ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE
                                        .get(activity)).getStreamManager(),
                                (MonotoneClock) DefaultClock.INSTANCE.get(activity)));
            }
            // Exactly one stream module is added. Both variants get HomeVisitsLogger, a new
            // StreamActivityStarter, the stream manager and the OOBE factory; only the compact one
            // also takes the smart-reply predictor and the shared tray coordinator.
            if (FeatureFlags.INSTANCE.get(activity).isCompactStreamEnabled()) {
                // Add the CompactStream.
                moduleBuilder.add(new CompactStreamModule(
                        activity,
                        HomeVisitsLogger.INSTANCE.get(activity),
                        PredictorFactory.INSTANCE.get(activity).getPredictor(),
                        new com.google.android.clockwork.home.stream.StreamActivityStarter(activity),
                        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(activity)).getStreamManager(),
                        trayOpenCloseCoordinator,
                        oobeServiceClientFactory));
            } else {
                // Add the regular Stream otherwise.
                moduleBuilder.add(new StreamModule(activity,
                        HomeVisitsLogger.INSTANCE.get(activity),
                        new com.google.android.clockwork.home.stream.StreamActivityStarter(activity),
                        oobeServiceClientFactory,
                        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE
                                .get(activity)).getStreamManager()));
            }
            // Media control is always part of the full set.
            moduleBuilder.add(new MediaControlModule(
                    (MediaControlManager) MediaControlManager.INSTANCE.get(activity)));

            // Exactly one shade module is added. Only QuickActionsModule shares the tray
            // coordinator and takes the connection setup helper; QuickSettingsModule takes the
            // visits logger instead.
            if (FeatureFlags.INSTANCE.get(activity).isNewQuickShadeEnabled()) {
                moduleBuilder.add(new QuickActionsModule(activity, trayOpenCloseCoordinator,
                                (ConnectionSetupHelper) DefaultConnectionSetupHelper.INSTANCE.get(activity),
                                isRetailMode));
            } else {
                moduleBuilder.add(
                        new QuickSettingsModule(activity, isRetailMode, HomeVisitsLogger.INSTANCE.get(
                                activity)));
            }

            // Example: with isRetailMode true the launcher queries RETAIL_LAUNCHER_QUERY_INTENT,
            // otherwise DEFAULT_INTENT. The development launcher list is computed here, at build
            // time, not later by the module.
            moduleBuilder.add(new LauncherModule(activity,
                    HomeVisitsLogger.INSTANCE.get(activity),
                    CwEventLogger.getInstance(activity),
                    (FeatureManager) FeatureManager.INSTANCE.get(activity),
                    FeatureFlags.INSTANCE.get(activity),
                    isRetailMode ? RETAIL_LAUNCHER_QUERY_INTENT
                            : LauncherInfoManager.DEFAULT_INTENT,
                    new DevelopmentLauncherProvider(activity).getDevelopmentLaunchers(),
                    new SettingsContentResolver(activity.getContentResolver())
            ));

            // Tiles tray and minus-one tray are independent optional modules, each gated by its
            // own flag.
            if (FeatureFlags.INSTANCE.get(activity).isTilesTrayEnabled()) {
                moduleBuilder.add(new TilesModule(activity, isRetailMode));
            }

            if (FeatureFlags.INSTANCE.get(activity).isMinusOneTrayEnabled()) {
                moduleBuilder.add(new MinusOneModule(activity, isRetailMode));
            }
            // Picker, watch face, stem buttons and OOBE are always added in the full set and each
            // handles the retail flag itself.
            moduleBuilder.add(new WatchFacePickerModule(activity, isRetailMode));
            // Second use of the helper; here it shares ambientConfig with the overlay module.
            moduleBuilder.add(buildWatchFaceModule(activity, ambientConfig));
            moduleBuilder.add(new StemButtonsModule(activity, isRetailMode));
            moduleBuilder.add(new OobeModule(activity, isRetailMode));

            // Both pay modules are added together or not at all.
            if (((FeatureManager) FeatureManager.INSTANCE.get(activity)).isPayCapable()) {
                moduleBuilder.add(new PayStemButtonsModule(activity));
                moduleBuilder.add(new PayEnabledStateModule(activity));
            }
            moduleBuilder.add(new GoHomeIntentModule(activity));
            // On a kiosk watch the health kiosk's assist handler is enabled when it is not already.
            // DONT_KILL_APP keeps the process running through the change.
            if (((unnamed.FeatureManager) unnamed.FeatureManager.LOG.getInstance(activity)).isKiosk()) {
                // Refers to HealthKioskAssistActivity within this app's own package.
                ComponentName component = new ComponentName(activity, HealthKioskAssistActivity.class);
                PackageManager p = activity.getPackageManager();
                // Any state other than ENABLED, including the default state, leads to an explicit
                // enable, while an already enabled component is left untouched. This block only
                // changes package state and adds no module.
                if (p.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    p.setComponentEnabledSetting(
                            component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
            }

            // Wet mode needs API level 26 or higher as well as its flag; on older releases it is
            // skipped even when the flag is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && FeatureFlags.INSTANCE.get(activity).isWetModeEnabled()) {
                moduleBuilder.add(
                        new WetModeModule(activity, CwEventLogger.getInstance(activity)));
            }
            // Uses the same two checks as the branch test, so it runs only when power save is off
            // or retail mode is on. Example: flag on, home handles it, not retail, power save off
            // gives the off module.
            if (FeatureFlags.INSTANCE.get(activity).isTimeOnlyModeEnabled()
                    && timeOnlyModeConfig.shouldHomeHandleTimeOnlyMode()) {
                moduleBuilder.add(
                        new TimeOnlyModeOffModule(
                                activity,
                                timeOnlyModeConfig,
                                new TimeOnlyModeWatchFaceSwitcher(activity)));
            }
            // Needs only the flag, not shouldHomeHandleTimeOnlyMode, so it can be present while
            // TimeOnlyModeOffModule is absent.
            if (FeatureFlags.INSTANCE.get(activity).isTimeOnlyModeEnabled()) {
                moduleBuilder.add(
                        new TimeOnlyModeNotificationModule(
                                activity,
                                timeOnlyModeConfig,
                                ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE
                                        .get(activity)).getStreamManager()));
            }
            // The list length varies with flags, retail mode and device capabilities.
            modules = moduleBuilder.build();
        }

        // Both branches hand back an immutable list, so callers cannot add or remove modules.
        return modules;
    }

    /**
     * Shared by both branches. The activity must be a WearableActivity because of the cast for
     * OffloadEnabler; any other Activity causes a ClassCastException.
     */
    private static WatchFaceModule buildWatchFaceModule(Activity activity, AmbientConfig ambientConfig) {
        // Fetched once so WatchFaceModule and TwmBroadcastManager receive the same controller
        // instance.
        OffloadController offloadController =
                (OffloadController) OffloadControllerImpl.INSTANCE.get(activity);
        // Each call constructs a new WatchFaceModule, OffloadEnabler and TwmBroadcastManager,
        // while the other dependencies come from per-context INSTANCE accessors.
        return new WatchFaceModule(
                activity,
                (BurnInConfig) DefaultBurnInConfig.INSTANCE.get(activity),
                ambientConfig,
                WallpaperManager.getInstance(activity),
                DefaultComplicationManager.INSTANCE.get(activity),
                (WatchFaceVisibility) WatchFaceVisibility.INSTANCE.get(activity),
                (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(activity),
                (WatchFaceInfoResolver) WatchFaceInfoResolverImpl.INSTANCE.get(activity),
                offloadController,
                new OffloadEnabler((WearableActivity) activity),
                new TwmBroadcastManager(activity, offloadController),
                FeatureFlags.INSTANCE.get(activity));
    }
}

/*
 * Builds the ordered immutable list of module instances for a home activity: each module class is
 * looked up in moduleMap and its Provider3 is asked for the instance. Two paths exist. A short
 * six-module list is returned when the device is not low-RAM, the time-only check reports
 * available, and power save is on. Otherwise a full list is built whose entries depend on low-RAM
 * mode, feature-manager flags, build type and resources. The list keeps insertion order. In
 * go-home mode, building it also enables the health kiosk assist activity as a side effect.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import com.google.android.clockwork.home.module.health.HealthKioskAssistActivity;
import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.mainui.module.mediacontrol.MediaControlModule;
import com.google.android.clockwork.sysui.mainui.module.tiles.TilesModule;
import com.google.android.clockwork.sysui.mainui.module.watchface.WatchFaceModule;
import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the newer home activities' module list from their module map (split from WearUtils,
 * whose buildModuleList it was).
 */
public final class ModuleListBuilder {
  /**
   * The private constructor leaves only the static method for use.
   */
  private ModuleListBuilder() {}

  /**
   * Returns list of modules to initialize based on configuration.
   *
   * @param applicationContext The activity used to construct modules.
   * @param watchFaceSupport Support class providing capability details.
   * @param isLowRamDevice True if the device is low ram device.
   * @param moduleMap Map of the moduleClass to the moduleProvider
   */
  public static List buildModuleList(
      Activity applicationContext,
      WatchFaceSupport watchFaceSupport,
      boolean isLowRamDevice,
      Map moduleMap) {
    // Taken from a per-context holder and read twice: here for the short path and again near the
    // end for SystemUiModule.
    AvailableCheck availableCheck =
        (AvailableCheck) TimeOnlyModeConfig.TAG.get(applicationContext);
    FeatureManager fm =
        (FeatureManager)
            FeatureManager.LOG.get(applicationContext);
    // Example: not low-RAM, available, and power save on gives battery status, screen on/off,
    // screen timeout, TWM status, watch face and time-only mode; a low-RAM device never takes this
    // path, even in power save.
    if (!isLowRamDevice && availableCheck.isAvailable()) {
      PowerManager pm = applicationContext.getSystemService(PowerManager.class);
      // Throws NullPointerException if the PowerManager system service is null.
      Preconditions.checkNotNull(pm);
      if (pm.isPowerSaveMode()) {
        ImmutableList.Builder modules = ImmutableList.builder();
        // A class absent from moduleMap makes get return null and the get() call then throws
        // NullPointerException; a provider that returns null also throws, since
        // ImmutableList.Builder rejects null elements.
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(BatteryStatusModule.class)).get());
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(ScreenOnOffModule.class)).get());
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(ScreenTimeoutModule.class)).get());
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(TwmStatusModule.class)).get());
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(WatchFaceModule.class)).get());
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(TimeOnlyModeModule.class)).get());
        return modules.build();
      }
    }
    ImmutableList.Builder modules = ImmutableList.builder();

    // LoggingEventListener, BatterySaver, DynamicRinger, Hotword, ScreenTimeout, SetupStatus,
    // WatchFaceOverlay and DebugController are added only when the device is not low-RAM.
    if (!isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(LoggingEventListener.class)).get());
    }

    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(AmbientAnimationModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(A11yModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(NotificationCountModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(AccountsUpdateModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(ActiveNetworkModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(AirplaneModeModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(IosConnectionListener.class)).get());
    if (!isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(BatterySaverModule.class)).get());
    }
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(BatteryStatusModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(BluetoothStatusModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(BrightnessModeModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(CellularStatusModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(ComplicationProvidersModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(ConnectionStatusModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(DataActivityModule.class)).get());
    if (!isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(DynamicRingerModule.class)).get());
    }
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(GpsModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(HomeReadyBroadcastModule.class)).get());
    if (!isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(HotwordModule.class)).get());
    }
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(HeadsUpNotificationModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(IntentDataCapabilityModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(InterruptionFilterModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(KeyguardStateModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(MediaControlModule.class)).get());
    // NfcModule is added only when isChinaEdition is true; the NFC flag is not consulted here.
    if (fm.isChinaEdition()) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(NfcModule.class)).get());
    }
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(PendingAlarmsStatusModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(PackageStatusModule.class)).get());

    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(ScreenOnOffModule.class)).get());
    if (!isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(ScreenTimeoutModule.class)).get());
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(SetupStatusModule.class)).get());
    }
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(TheaterModeModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(TimeZoneStatusModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(TwmStatusModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(VolumeModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(WifiModule.class)).get());
    // AttractMode and RetailData are the only modules that are added just on low-RAM devices.
    if (isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(AttractModeModule.class)).get());
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(RetailDataModule.class)).get());
    }
    if (!isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(WatchFaceOverlayModule.class)).get());
    }

    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(CompactStreamModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(QssTestModeModule.class)).get());

    // Read once and used twice: it skips the launcher, tiles and JoviMinusOne modules, and it
    // triggers the kiosk activity step below.
    boolean isGoHome = fm.isGoHome();
    if (!isGoHome) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(LauncherModule.class)).get());
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(TilesModule.class)).get());
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(JoviMinusOneModule.class)).get());
    }
    // Exactly one picker is added: WatchFacePickerController2 when this string resource is empty,
    // otherwise OemDefinedWatchFacePickerModule.
    if (TextUtils.isEmpty(
        applicationContext.getString(2132017914))) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(WatchFacePickerController2.class)).get());
    } else {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(OemDefinedWatchFacePickerModule.class)).get());
    }
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(WatchFaceModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(StemButtonsModule.class)).get());

    // Example: on a low-RAM device whose boolean resource is false, neither OOBE module is added.
    if (!isLowRamDevice || applicationContext.getResources().getBoolean(2131034156)) {

      // OobeRestartModule needs feature 3 support and also either a "user" build or an emulator;
      // any other case gets OobeModule.
      if (watchFaceSupport.isFeatureSupported(3)
          && ("user".equals(Build.TYPE)
          || AnimatorResources.isEmulator())) {
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(OobeRestartModule.class)).get());
      } else {
        modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(OobeModule.class)).get());
      }
    }
    List nfcSubscribers = new ArrayList<>();
    boolean isNfcSupported = ((FeatureManager) FeatureManager.LOG.get(applicationContext)).isNfcSupported();
    boolean isChinaEdition = ((FeatureManager) FeatureManager.LOG.get(applicationContext)).isChinaEdition();
    // Outcomes: China edition adds only PayStemButtonsModule; not China edition with NFC adds
    // PayStemButtons, FastPayEnabledState and FastPay; with neither flag, nothing is added.
    if (isChinaEdition || isNfcSupported) {
      nfcSubscribers.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(PayStemButtonsModule.class)).get());
    }
    if (!isChinaEdition && isNfcSupported) {
      nfcSubscribers.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(FastPayEnabledStateModule.class)).get());
      nfcSubscribers.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(FastPayModule.class)).get());
    }
    // The NFC modules sit after the OOBE module and before GoHomeIntentModule in the list.
    modules.addAll(nfcSubscribers);

    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(GoHomeIntentModule.class)).get());
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(WetModeModule.class)).get());

    // SystemUiModule depends only on the availability check, not on low-RAM mode or power save.
    if (availableCheck.isAvailable()) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(SystemUiModule.class)).get());
    }
    modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(PowerModeModule.class)).get());

    if (isGoHome) {
      // Make sure the health kiosk assist activity is enabled.
      ComponentName component =
          new ComponentName(
              applicationContext, HealthKioskAssistActivity.class);
      PackageManager p = applicationContext.getPackageManager();
      // Writes the setting only when the component is not already enabled; DONT_KILL_APP keeps the
      // app process running through the change.
      if (p.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
        p.setComponentEnabledSetting(
            component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
      }
    }

    // DebugController is always the last entry when it is present.
    if (!isLowRamDevice) {
      modules.add((ModuleBusSubscriber) ((Provider3) moduleMap.get(DebugController.class)).get());
    }

    return modules.build();
  }
}

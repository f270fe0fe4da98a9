/*
 * Turns the Weather V3 upgrade flag into component and complication changes. When the flag is on,
 * a background task asks the search app to disable its V2 weather app. If that succeeds, it
 * enables the V3 activity and provider and moves complications from the V2 provider to the V3 one.
 * If it fails, it resets the V3 components to their default state and moves complications from V3
 * back to V2. maybeUpgradeWeather can be called directly, and phenotypeFlagListener calls it again
 * on each flag change; every run repeats the whole sequence from the start.
 */
package com.google.android.clockwork.home.module.weatherupgrade;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.home.complications.ComplicationManager;

import googledata.experiments.mobile.wear.features.EnableWeatherV3;
import googledata.experiments.mobile.wear.features.EnableWeatherV3Flags;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/** Handles Weather V2 --> V3 upgrade. */
final class WeatherUpgradeController {
  private static final String TAG = "WeatherUpgradeCtr";
  public final PackageManager packageManager;
  public final AgsaWeatherDisabler disabler;
  public final ComponentName weatherActivityV3;
  public final ComponentName weatherProviderV3;
  private final Executor backgroundExecutor;
  public final PhenotypeFlagListenerRegistry listenerRegistry;
  public final ComplicationManager complicationManager;
  /**
   * Reruns the upgrade check whenever phenotype flags change, so turning the flag on later starts
   * the upgrade without a restart.
   */
  public final PhenotypeFlagListener phenotypeFlagListener = new PhenotypeFlagListener() {
    @Override
    public final void onPhenotypeFlagsChanged() {
      WeatherUpgradeController.this.maybeUpgradeWeather();
    }
  };

  /**
   * Every dependency is required to be non-null, so a missing one fails here and not later on the
   * background thread.
   */
  WeatherUpgradeController(PackageManager packageManager, AgsaWeatherDisabler disabler,
      ComponentName weatherActivityV3, ComponentName weatherProviderV3, Executor backgroundExecutor,
      PhenotypeFlagListenerRegistry listenerRegistry, ComplicationManager complicationManager) {
    this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    this.disabler = (AgsaWeatherDisabler) Preconditions.checkNotNull(disabler);
    this.weatherActivityV3 = (ComponentName) Preconditions.checkNotNull(weatherActivityV3);
    this.weatherProviderV3 = (ComponentName) Preconditions.checkNotNull(weatherProviderV3);
    this.backgroundExecutor = (Executor) Preconditions.checkNotNull(backgroundExecutor);
    this.listenerRegistry =
        (PhenotypeFlagListenerRegistry) Preconditions.checkNotNull(listenerRegistry);
    this.complicationManager =
        (ComplicationManager) Preconditions.checkNotNull(complicationManager);
  }

  final void maybeUpgradeWeather() {
    // The flag is read again on each call. When it is off, the method only logs, so an earlier
    // upgrade is not undone.
    if (!((EnableWeatherV3Flags) EnableWeatherV3.INSTANCE.get()).upgrade()) {
      CalendarFilter.logDOrNotUser(TAG, "Weather V3 upgrading flag is not on.");
    } else {
      CalendarFilter.logDOrNotUser(TAG, "Start upgrading Weather V2->V3.");
      CalendarFilter.logDOrNotUser(TAG, "Bind to GSA and try to disable V2.");
      // The disable call can block for up to ten seconds waiting on a service connection, so it
      // runs on the background executor.
      backgroundExecutor.execute(new AbstractCwRunnable(TAG) {
        @Override
        public final void run() {
          boolean isV2Disabled =
              disabler.disableWeatherInGsa$5154OQJ1EPGIUTBKD5M2UORFDPHNASJICLN78BQKD5MMALBED5Q3MAAQ0(
                  TimeUnit.SECONDS);
          CalendarFilter.logDOrNotUser(TAG, "Weather V2 is %s disabled.",
              isV2Disabled ? "already" : "not");
          // COMPONENT_ENABLED_STATE_DEFAULT drops any explicit setting, so the V3 components go
          // back to the enabled state declared in their manifest.
          int v3ComponentsEnabledState = isV2Disabled
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
          // DONT_KILL_APP keeps the app's process running while the component state changes.
          packageManager.setComponentEnabledSetting(weatherActivityV3, v3ComponentsEnabledState,
              PackageManager.DONT_KILL_APP);
          packageManager.setComponentEnabledSetting(weatherProviderV3, v3ComponentsEnabledState,
              PackageManager.DONT_KILL_APP);
          ComponentName weatherProviderV2 = new ComponentName("com.google.android.googlequicksearchbox",
              "com.google.android.apps.gsa.binaries.clockwork.weather.WeatherProviderService");
          // If V2 is disabled, the old provider is V2 and the new one is V3. Otherwise the pair is
          // reversed, so complications sitting on V3 are moved back to V2.
          ComponentName oldProvider = isV2Disabled ? weatherProviderV2 : weatherProviderV3;
          ComponentName newProvider = isV2Disabled ? weatherProviderV3 : weatherProviderV2;
          complicationManager.updateToNewProvider(oldProvider, newProvider);
          // Success is judged by reading the settings back: both must be explicitly ENABLED. After
          // a reset to DEFAULT the read returns DEFAULT, so the not-disabled path always logs the
          // failure message.
          if (packageManager.getComponentEnabledSetting(weatherActivityV3)
              == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              && packageManager.getComponentEnabledSetting(weatherProviderV3)
              == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            CalendarFilter.logDOrNotUser(TAG, "Upgrade Weather v2->v3 successfully.");
          } else {
            CalendarFilter.logDOrNotUser(TAG, "Unable to upgrade Weather.");
          }
        }
      });
    }
  }
}

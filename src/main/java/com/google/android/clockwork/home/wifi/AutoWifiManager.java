/*
 * Writes the auto wifi setting as 1 or 0 under the auto_wifi key, except that a request to enable
 * is dropped while the auto override feature is on. INSTANCE builds managers through
 * AutoWifiManager$1, which supplies the settings resolver, the wifi enabler and the feature
 * manager.
 */
package com.google.android.clockwork.home.wifi;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.utils.FeatureManager;

/** AutoWifiManager handles setting the auto wifi settings value. */
public final class AutoWifiManager {
  private static final String TAG = AutoWifiManager.class.getSimpleName();

  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(new AutoWifiManager$1(), TAG);

  public final SettingsContentResolver settingsContentResolver;
  public final AutoWifiManager$WifiEnabler wifiEnabler;
  public final FeatureManager featureManager;
  public boolean autoWifiToggleOverride;

  AutoWifiManager(
      SettingsContentResolver settingsContentResolver,
      AutoWifiManager$WifiEnabler wifiEnabler,
      FeatureManager featureManager) {
    this.settingsContentResolver = settingsContentResolver;
    this.wifiEnabler = wifiEnabler;
    this.featureManager = featureManager;
  }

  public final void setAutoWifiSetting(boolean autoWifi) {
    // Disabling always writes 0. Enabling writes 1 only when the override is off, so passing true
    // with the override on leaves the stored value unchanged.
    if (!autoWifi
        || !FeatureManager.isAutoOverrideEnabled()) {
      settingsContentResolver.putIntValueForKey(SettingsContract.AUTO_WIFI_URI, "auto_wifi",
          autoWifi ? 1 : 0);
    }

  }
}

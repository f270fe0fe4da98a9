/*
 * Builds an AutoWifiManager from a context for the lazy supplier in AutoWifiManager.INSTANCE. It
 * wires in a settings resolver over the context's content resolver, a wifi enabler and the shared
 * FeatureManager.
 */
package com.google.android.clockwork.home.wifi;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.utils.FeatureManager;

public final class AutoWifiManager$1 implements LazyContextSupplier$InstanceCreator {

  AutoWifiManager$1() {}

  @Override
  public final Object createNewInstance(Context context) {
    AutoWifiManager autoWifiManager =
        new AutoWifiManager(
            new SettingsContentResolver(context.getContentResolver()),
            new AutoWifiManager$WifiEnabler(context),
            (FeatureManager) FeatureManager.INSTANCE.get(context));

    final FeatureManager featureManager = autoWifiManager.featureManager;
    // The override flag is read once, when the instance is created, and this code does not refresh
    // it afterwards.
    autoWifiManager.autoWifiToggleOverride =
        FeatureManager.isAutoOverrideEnabled();
    return autoWifiManager;
  }
}

/*
 * Provides burn-in protection state from the shared settings cache through a lazily built
 * instance. The creator subscribes to the burn-in config URI and registers burn_in_protection.
 * Unlike the ambient config, isProtectionEnabled does not throw when unsubscribed. It logs and
 * returns true, and otherwise reports whether the stored value, defaulting to 1, equals 1.
 * toString embeds that result.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

/**
 * Provides access to the burn-in related configuration.
 */
public final class DefaultBurnInConfig implements BurnInConfig {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    DefaultBurnInConfig config = new DefaultBurnInConfig((SettingsCache) DefaultSettingsCache.INSTANCE.get(context));
                    // Always passes for the fresh instance; it keeps subscribe a once-only step.
                    Preconditions.checkState(config.subscription == null, "Should not be already registered");
                    config.subscription = config.settingsCache.subscribe(SettingsContract.BURN_IN_CONFIG_URI);
                    config.subscription.register("burn_in_protection");
                    return config;
                }
            }, "BurnInConfig");

    private static final String TAG = "BurnInConfig";

    public final SettingsCache settingsCache;
    public SettingsCache$UriSubscription subscription;

    DefaultBurnInConfig(SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }

    @Override
    public boolean isProtectionEnabled() {
        // Only an instance built outside the supplier reaches this. Protection then defaults to on
        // rather than failing.
        if (subscription == null) {
            Log.e(TAG, "Not registered -- returning default");
            return true;
        }
        return subscription.get("burn_in_protection", 1) == 1;
    }

    @Override
    public String toString() {
        boolean protectionEnabled = isProtectionEnabled();
        // 19 is the longest result: "BurnInConfig[" (13) + "false" (5) + "]" (1), for example
        // "BurnInConfig[false]".
        return new StringBuilder(19).append("BurnInConfig[").append(protectionEnabled).append("]").toString();
    }
}

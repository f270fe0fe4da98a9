/*
 * Builds a config object lazily through a context-keyed supplier. The object takes its cache from
 * DefaultSettingsCache, subscribes to the capabilities URI and registers the side_button and
 * button_set keys. Callers then read values through the exposed subscription.
 */
package com.google.android.clockwork.settings;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

/**
 * Subscribes to capabilities such as button and button set.
 */
public class CapabilitiesConfig {
    private static final String TAG = CapabilitiesConfig.class.getSimpleName();
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    CapabilitiesConfig config = new CapabilitiesConfig((SettingsCache) DefaultSettingsCache.INSTANCE.get(
                            context));
                    // The config was constructed on the line above, so this check always passes
                    // here; it guards the one-time subscribe below.
                    Preconditions.checkState(config.subscription == null, "Should not be already registered");
                    config.subscription = config.settingsCache.subscribe(SettingsContract.CAPABILITIES_URI);
                    config.subscription.register("side_button");
                    config.subscription.register("button_set");
                    return config;
                }
            }, TAG);
    /**
     * Null until the creator subscribes; it is set once, during creation.
     */
    public SettingsCache$UriSubscription subscription;
    public final SettingsCache settingsCache;

    CapabilitiesConfig(SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }
}

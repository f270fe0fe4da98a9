/*
 * Holds a cached subscription to the enhanced debugging setting. The supplier's creator, named by
 * the class's simple name, subscribes the enhanced debugging URI and registers its single key. The
 * class defines no reader and exposes the subscription as a public field for get calls.
 */
package com.google.android.clockwork.settings;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

public class EnhancedDebuggingConfig {
    private static final String TAG = EnhancedDebuggingConfig.class.getSimpleName();
    public static final LazyContextSupplier<EnhancedDebuggingConfig> INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator(){
        @Override
        public final Object createNewInstance(final Context context) {
            final EnhancedDebuggingConfig enhancedDebuggingConfig = new EnhancedDebuggingConfig((SettingsCache)DefaultSettingsCache.INSTANCE.get(context));
            final boolean b = enhancedDebuggingConfig.subscription == null;
            final StringBuilder sb = new StringBuilder(39);
            sb.append("Should not be already registered");
            // Fails with IllegalStateException if the subscription is already set.
            Preconditions.checkState(b, sb.toString());
            enhancedDebuggingConfig.subscription = enhancedDebuggingConfig.settingsCache.subscribe(SettingsContract.ENHANCED_DEBUGGING_CONFIG_URI);
            // Loads the key's current value so that later get calls on it do not throw
            // NotRegisteredException.
            enhancedDebuggingConfig.subscription.register("enhanced_debugging");
            return enhancedDebuggingConfig;
        }
    }, TAG);
    public final SettingsCache settingsCache;
    public SettingsCache$UriSubscription subscription;

    EnhancedDebuggingConfig(final SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }
}

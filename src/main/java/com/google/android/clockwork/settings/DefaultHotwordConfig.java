/*
 * Reads and writes the hotword detection switch through one cached settings subscription. The
 * private supplier's creator builds the instance, subscribes the hotword config URI and registers
 * one key, and getInstance returns what the supplier holds. Reads fall back to
 * GKeys.FELDSPAR_OLD_SETTINGS_DEFAULT_HOTWORDER_ON when the key has no value. Writes go through
 * the subscription's put, which updates the cache and then the content provider.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.GKeys;
import com.google.common.base.Preconditions;

public final class DefaultHotwordConfig implements HotwordConfig {
    private static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new
            LazyContextSupplier$InstanceCreator(){
        @Override
        public final Object createNewInstance(final Context context) {
            final DefaultHotwordConfig defaultHotwordConfig = new
                    DefaultHotwordConfig((SettingsCache) DefaultSettingsCache.INSTANCE.get
                    (context));
            final boolean b = defaultHotwordConfig.subscription == null;
            final StringBuilder sb = new StringBuilder(39);
            sb.append("Should not be already registered");
            // checkState throws IllegalStateException with this message if a subscription were
            // already set.
            Preconditions.checkState(b, sb.toString());
            defaultHotwordConfig.subscription =
                    defaultHotwordConfig.settingsCache.subscribe(SettingsContract.HOTWORD_CONFIG_URI);
            // Registering loads the current value once; without it every later get throws
            // NotRegisteredException.
            defaultHotwordConfig.subscription.register("hotword_detection_enabled");
            return defaultHotwordConfig;
        }
    }, "HotwordConfig");
    public final SettingsCache settingsCache;
    /**
     * Null until the supplier's creator assigns it; while it is null, the methods below throw
     * NullPointerException through checkNotNull.
     */
    public SettingsCache$UriSubscription subscription;

    public static HotwordConfig getInstance(final Context context) {
        return (HotwordConfig) DefaultHotwordConfig.INSTANCE.get(context);
    }

    DefaultHotwordConfig(final SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }

    @Override
    public final boolean isHotwordDetectionEnabled() {
        final int intValue = ((SettingsCache$UriSubscription) Preconditions.checkNotNull(
                this.subscription)).get("hotword_detection_enabled", -1).intValue();
        // -1 is the default that get returns for a null cached value, so here it marks an unset
        // setting. A stored 1 gives true, a stored 0 gives false, and an unset value uses the
        // flag.
        if (intValue == -1) {
            return ((Boolean) GKeys.FELDSPAR_OLD_SETTINGS_DEFAULT_HOTWORDER_ON.retrieve()).booleanValue();
        }
        return intValue == 1;
    }

    @Override
    public final void setHotwordDetectionEnabled(final boolean b) {
        // The current value is read only when the debug line will actually
        // be written.
        if (Log.isLoggable("HotwordConfig", Log.DEBUG)) {
            final boolean hotwordDetectionEnabled = this.isHotwordDetectionEnabled();
            final StringBuilder sb = new StringBuilder(42);
            sb.append("setHotwordDetectionEnabled: ");
            sb.append(hotwordDetectionEnabled);
            sb.append(" -> ");
            sb.append(b);
            Log.d("HotwordConfig", sb.toString());
        }
        // Stores 1 or 0. Put returns true at once when the cached value already matches. Otherwise
        // it caches the new value and reports whether the provider update changed at least one
        // row, and a false result leads only to the warning.
        if (!((SettingsCache$UriSubscription) Preconditions.checkNotNull(this.subscription)).put
                ("hotword_detection_enabled", b ? 1 : 0)) {
            String s;
            if (!b) {
                s = "DISABLE";
            }
            else {
                s = "ENABLE";
            }
            final StringBuilder sb2 = new StringBuilder(s.length() + 29);
            sb2.append("Failed to ");
            sb2.append(s);
            sb2.append(" hotword detection.");
            Log.w("HotwordConfig", sb2.toString());
        }
    }

    @Override
    public final String toString() {
        // Reads the setting, so toString throws just as isHotwordDetectionEnabled does when no
        // subscription is set.
        final boolean hotwordDetectionEnabled = this.isHotwordDetectionEnabled();
        final StringBuilder sb = new StringBuilder(20);
        sb.append("HotwordConfig[");
        sb.append(hotwordDetectionEnabled);
        sb.append("]");
        return sb.toString();
    }
}

/*
 * Backs the ambient settings with the shared settings cache through one lazily created instance
 * per supplier. The creator subscribes to the ambient config URI, registers every key in KEYS and
 * adds a subscription listener. On any value change, that listener calls
 * registerOrUnregisterReceiver on each registered module. Getters treat a stored 1, or a missing
 * key, as true. Setters write 1 or 0 and log a warning when the write fails. Every getter and
 * setter needs the subscription set by the creator; on an instance built directly, checkNotNull
 * throws NullPointerException.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides access to the ambient-mode related configuration.
 */
public final class DefaultAmbientConfig implements AmbientConfig {
    /* Suppliers */

    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    // The instance is new, so the checkState always passes here; it marks
                    // subscribe as a once-only step.
                    DefaultAmbientConfig config = new DefaultAmbientConfig((SettingsCache) DefaultSettingsCache.INSTANCE.get(context));
                    Preconditions.checkState(config.subscription == null, "Should not be already registered");
                    config.subscription = config.settingsCache.subscribe(SettingsContract.AMBIENT_CONFIG_URI);
                    // KEYS is declared below INSTANCE, but it is read only when get() runs this
                    // creator, after class initialization has finished.
                    for (String key : KEYS) {
                        config.subscription.register(key);
                    }
                    // Notify the registered listeners whenever any subscribed value changes.
                    config.subscription.addListener(new SettingsCache$UriSubscription$Listener() {
                        @Override
                        public void onValuesChanged() {
                            // Walks the ArrayList directly, so a listener must not add or remove
                            // listeners during this loop, or the iterator throws
                            // ConcurrentModificationException.
                            for (AmbientConfig$AmbientConfigListener listener : config.listeners) {
                                listener.module.registerOrUnregisterReceiver();
                            }
                        }
                    });
                    return config;
                }
            }, "AmbientConfig");

    /**
     * There are eight keys, but only the ambient, both low-bit and tilt keys are read here. The
     * rest are registered so that their changes also fire the listener.
     */
    public static final ImmutableList<String> KEYS =
            ImmutableList.of(
                    "ambient_enabled",
                    "ambient_force_when_docked",
                    "ambient_gesture_sensor_id",
                    "ambient_low_bit_enabled",
                    "ambient_plugged_timeout_min",
                    "ambient_low_bit_enabled_dev",
                    "ambient_tilt_to_wake",
                    "ambient_touch_to_wake");

    public static AmbientConfig getInstance(Context context) {
        return (AmbientConfig) INSTANCE.get(context);
    }

    private static final String TAG = "AmbientConfig";

    public final SettingsCache settingsCache;
    public SettingsCache$UriSubscription subscription;
    /**
     * The list is unsynchronized and allows duplicates: a listener added twice is called twice per
     * change, and remove drops only one copy.
     */
    public final List<AmbientConfig$AmbientConfigListener> listeners = new ArrayList<>();

    DefaultAmbientConfig(SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }

    @Override
    public boolean isAmbientEnabled() {
        return getBoolean("ambient_enabled");
    }

    @Override
    public void setAmbientEnabled(boolean enabled) {
        // The debug line reads the current value before the write, showing old -> new.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                    TAG,
                    "setAmbientEnabled: "
                            + getBoolean("ambient_enabled")
                            + " -> "
                            + enabled);
        }
        // A failed put is only logged; callers get no exception or return value to show the
        // failure.
        if (!((SettingsCache$UriSubscription) Preconditions.checkNotNull(subscription))
                .put("ambient_enabled", enabled ? 1 : 0)) {
            Log.w(
                    TAG,
                    new StringBuilder(24 + String.valueOf(enabled ? "ENABLE" : "DISABLE").length())
                    .append("Failed to ")
                    .append(enabled ? "ENABLE" : "DISABLE")
                    .append(" ambient mode.")
                    .toString());
        }
    }

    @Override
    public boolean isLowBitEnabled() {
        // Either the standard or the development setting enables low bit mode.
        return getBoolean("ambient_low_bit_enabled") || getBoolean("ambient_low_bit_enabled_dev");
    }

    @Override
    public boolean isTiltToWake() {
        return getBoolean("ambient_tilt_to_wake");
    }

    @Override
    public void setTiltToWake(boolean enabled) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                    TAG,
                    "setTiltToWake: "
                            + getBoolean("ambient_tilt_to_wake")
                            + " -> "
                            + enabled);
        }
        if (!((SettingsCache$UriSubscription) Preconditions.checkNotNull(subscription))
                .put("ambient_tilt_to_wake", enabled ? 1 : 0)) {
            Log.w(
                    TAG,
                    new StringBuilder(24 + String.valueOf(enabled ? "ENABLE" : "DISABLE").length())
                    .append("Failed to ")
                    .append(enabled ? "ENABLE" : "DISABLE")
                    .append(" tilt to wake.")
                    .toString());
        }
    }

    /**
     * A missing key reads as 1, meaning enabled; any other stored value, such as 0 or 2, reads as
     * false.
     */
    private boolean getBoolean(String key) {
        return ((SettingsCache$UriSubscription) Preconditions.checkNotNull(subscription))
        .get(key, 1)
        .intValue()
                == 1;
    }

    @Override
    public void addListener(AmbientConfig$AmbientConfigListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(AmbientConfig$AmbientConfigListener listener) {
        listeners.remove(listener);
    }
}

/*
 * Stores a custom foreground and background color in the shared settings cache through a lazily
 * created instance, reached with getInstance. The creator subscribes to the custom colors URI and
 * registers both color keys. setColors writes the two keys one after the other, and each getter
 * returns the stored color or the caller's default. There is no checkState or null check, so every
 * method needs the creator's subscription: on an instance built directly, the first access throws
 * NullPointerException.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public final class DefaultCustomColorConfig implements CustomColorConfig {
    /**
     * Private, so callers go through getInstance, which casts the supplied object to
     * CustomColorConfig.
     */
    private static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    DefaultCustomColorConfig config = new DefaultCustomColorConfig((SettingsCache) DefaultSettingsCache.INSTANCE.get(context));
                    config.subscription = config.settingsCache.subscribe(SettingsContract.CUSTOM_COLORS_URI);
                    config.subscription.register("custom_foreground_color");
                    config.subscription.register("custom_background_color");
                    return config;
                }
            },
            "CustomColorConfig");
    public final SettingsCache settingsCache;
    public SettingsCache$UriSubscription subscription;

    public static CustomColorConfig getInstance(Context context) {
        return (CustomColorConfig) INSTANCE.get(context);
    }

    DefaultCustomColorConfig(SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }

    @Override
    public void setColors(Integer foreground, Integer background) {
        if (Log.isLoggable("CustomColorConfig", Log.DEBUG)) {
            String foregroundString = String.valueOf(foreground);
            String backgroundString = String.valueOf(background);
            // The capacity is 38 because "setColors: foreground = " is 24 characters and "
            // background = " is 14; null colors print as "null".
            StringBuilder sb = new StringBuilder(
                    String.valueOf(foregroundString).length() + 38 + String.valueOf(
                            backgroundString).length());
            Log.d("CustomColorConfig", sb.append("setColors: foreground = ").append(
                    foregroundString).append(" background = ").append(backgroundString).toString());
        }

        // The || short-circuits: if the foreground write fails, the background write is skipped.
        // If only the background write fails, the new foreground stays stored; either case logs
        // the same error.
        if (!this.subscription.put("custom_foreground_color", foreground)
            || !this.subscription.put("custom_background_color", background)) {

            Log.e("CustomColorConfig", "Failed to update colors.");
        }
    }

    @Override
    public int getForegroundColor(int defaultColor) {
        // A null default means an unset key comes back null, so the caller's defaultColor is used;
        // any stored Integer is unboxed and returned.
        Integer colorObject = this.subscription.get("custom_foreground_color", null);
        return colorObject != null ? colorObject.intValue() : defaultColor;
    }

    @Override
    public int getBackgroundColor(int defaultColor) {
        Integer colorObject = this.subscription.get("custom_background_color", null);
        return colorObject != null ? colorObject.intValue() : defaultColor;
    }

}

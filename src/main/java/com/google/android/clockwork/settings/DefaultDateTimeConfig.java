/*
 * Reports the watch's automatic time and time-zone modes from values held in the shared settings
 * cache. The static supplier builds instances through newRegisteredInstance. That method
 * subscribes three settings URIs and registers one key on each while holding the instance lock.
 * Each getter takes the same lock, and if its subscription is still null it logs an error and
 * answers 3.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

public final class DefaultDateTimeConfig implements DateTimeConfig {
    private static final String TAG = DefaultDateTimeConfig.class.getSimpleName();
    /**
     * The creator delegates to newRegisteredInstance, so an instance obtained through the supplier
     * is already subscribed and registered.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator(){
        @Override
        public final Object createNewInstance(final Context context) {
            return DefaultDateTimeConfig.newRegisteredInstance(context);
        }
    }, TAG);
    /**
     * Guards the three subscription fields: newRegisteredInstance fills them under it, and both
     * getters read them under it.
     */
    private final Object lock = new Object();
    private final SettingsCache settingsCache;
    private SettingsCache$UriSubscription subscription24HrTime;
    private SettingsCache$UriSubscription subscriptionAutoTime;
    private SettingsCache$UriSubscription subscriptionAutoTimeZone;

    public static DefaultDateTimeConfig newRegisteredInstance(final Context context) {
        final DefaultDateTimeConfig defaultDateTimeConfig = new
                DefaultDateTimeConfig((SettingsCache) DefaultSettingsCache.INSTANCE.get(context));
        synchronized (defaultDateTimeConfig.lock) {
            // Throws IllegalStateException when any subscription is already set, so a second
            // registration cannot replace the first.
            if (defaultDateTimeConfig.subscriptionAutoTime != null || defaultDateTimeConfig.subscriptionAutoTimeZone != null || defaultDateTimeConfig.subscription24HrTime != null) {
                throw new IllegalStateException("Already registered");
            }
            defaultDateTimeConfig.subscriptionAutoTime =
                    defaultDateTimeConfig.settingsCache.subscribe(SettingsContract.CLOCKWORK_AUTO_TIME_URI);
            defaultDateTimeConfig.subscriptionAutoTimeZone =
                    defaultDateTimeConfig.settingsCache.subscribe(SettingsContract.CLOCKWORK_AUTO_TIME_ZONE_URI);
            // All three subscriptions are made before any key is registered. Register reads each
            // key's current value once, and get on a key that was never registered throws
            // NotRegisteredException.
            defaultDateTimeConfig.subscription24HrTime =
                    defaultDateTimeConfig.settingsCache.subscribe(SettingsContract.CLOCKWORK_24HR_TIME_URI);
            ((SettingsCache$UriSubscription) Preconditions.checkNotNull(defaultDateTimeConfig
                    .subscriptionAutoTime)).register("clockwork_auto_time");
            ((SettingsCache$UriSubscription) Preconditions.checkNotNull(
                    defaultDateTimeConfig.subscriptionAutoTimeZone)).register("clockwork_auto_time_zone");
            ((SettingsCache$UriSubscription) Preconditions.checkNotNull(
                    defaultDateTimeConfig.subscription24HrTime)).register("clockwork_24hr_time");
            return defaultDateTimeConfig;
        }
    }

    private DefaultDateTimeConfig(final SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }

    @Override
    public final int getClockworkAutoTimeMode() {
        synchronized (this.lock) {
            if (this.subscriptionAutoTime == null) {
                Log.e(TAG, "Not registered. Returning default");
                // Falls back to 3 without touching the cache when this instance was never
                // registered.
                return 3;
            }
            // Returns the default 3 when the cached value is null.
            return this.subscriptionAutoTime.get("clockwork_auto_time", 3).intValue();
        }
    }

    @Override
    public final int getClockworkAutoTimeZoneMode() {
        synchronized (this.lock) {
            if (this.subscriptionAutoTimeZone == null) {
                Log.e(TAG, "Not registered. Returning default");
                return 3;
            }
            // Same lookup as the auto-time mode, against the time-zone subscription and its own
            // key.
            return this.subscriptionAutoTimeZone.get("clockwork_auto_time_zone", 3).intValue();
        }
    }
}

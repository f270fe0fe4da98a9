/*
 * Answers whether smart replies are enabled from one cached settings key. The public supplier's
 * creator subscribes the smart replies URI and registers the key, and getInstance returns whatever
 * the supplier holds. After that, isSmartReplyEnabled and toString read only the cache.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

public final class DefaultSmartReplyConfig implements SmartReplyConfig {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator(){
        @Override
        public final Object createNewInstance(final Context context) {
            final DefaultSmartReplyConfig defaultSmartReplyConfig = new
                    DefaultSmartReplyConfig((SettingsCache)DefaultSettingsCache.INSTANCE.get(context));
            final boolean b = defaultSmartReplyConfig.subscription == null;
            final StringBuilder sb = new StringBuilder(39);
            sb.append("Should not be already registered");
            // Throws IllegalStateException with this message if the instance already had a
            // subscription.
            Preconditions.checkState(b, sb.toString());
            defaultSmartReplyConfig.subscription = defaultSmartReplyConfig.settingsCache.subscribe(SettingsContract.SMART_REPLIES_ENABLED_URI);
            // Registration loads the key's current value; without it, get throws
            // NotRegisteredException.
            defaultSmartReplyConfig.subscription.register("smart_replies_enabled");
            return defaultSmartReplyConfig;
        }
    }, "SmartReplyConfig");
    public final SettingsCache settingsCache;
    public SettingsCache$UriSubscription subscription;

    public static SmartReplyConfig getInstance(final Context context) {
        return (SmartReplyConfig)DefaultSmartReplyConfig.INSTANCE.get(context);
    }

    DefaultSmartReplyConfig(final SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }

    @Override
    public final boolean isSmartReplyEnabled() {
        // The Integer from get is unboxed to int, and -1 arrives when the cached value is null.
        final int intValue = ((SettingsCache$UriSubscription) Preconditions.checkNotNull(this.subscription)).get("smart_replies_enabled", -1);
        // An unset value is logged as an error and then falls through to false, because -1 is not
        // 1. A stored 1 gives true and a stored 0 gives false.
        if (intValue == -1) {
            Log.e("SmartReplyConfig", "Error retrieving Smart Reply enabled state.");
        }
        return intValue == 1;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException through checkNotNull when no subscription is set.
        final boolean smartReplyEnabled = this.isSmartReplyEnabled();
        final StringBuilder sb = new StringBuilder(23);
        sb.append("SmartReplyConfig[");
        sb.append(smartReplyEnabled);
        sb.append("]");
        return sb.toString();
    }
}

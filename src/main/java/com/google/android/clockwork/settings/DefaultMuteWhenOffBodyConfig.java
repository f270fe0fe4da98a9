/*
 * Exposes the mute-when-off-body setting and relays its changes to registered listeners. The
 * creator subscribes the setting's URI and registers its single key. It also adds a subscription
 * listener that calls onMuteWhenOffBodyConfigUpdated on every entry in the listeners list whenever
 * the cached values are refreshed. Both queries read the same cached key, with -1 standing for no
 * value.
 */
package com.google.android.clockwork.settings;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class DefaultMuteWhenOffBodyConfig implements MuteWhenOffBodyConfig {
    private static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {

        @Override
        public final Object createNewInstance(Context context) {
            DefaultMuteWhenOffBodyConfig defaultMuteWhenOffBodyConfig = new DefaultMuteWhenOffBodyConfig((SettingsCache) DefaultSettingsCache.INSTANCE.get(context));
            boolean z = defaultMuteWhenOffBodyConfig.subscription == null;
            StringBuilder sb = new StringBuilder(39);
            sb.append("Should not be already registered");
            Preconditions.checkState(z, sb.toString());
            defaultMuteWhenOffBodyConfig.subscription = defaultMuteWhenOffBodyConfig.settingsCache.subscribe(SettingsContract.MUTE_WHEN_OFF_BODY_CONFIG_URI);
            defaultMuteWhenOffBodyConfig.subscription.register("obtain_mute_when_off_body");
            // Runs after the subscription has re-read its keys, so listeners see the new value
            // when they query this config.
            defaultMuteWhenOffBodyConfig.subscription.addListener(new SettingsCache$UriSubscription$Listener() {

                @Override
                public final void onValuesChanged() {
                    for (MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener muteWhenOffBodyConfigListener : defaultMuteWhenOffBodyConfig.listeners) {
                        muteWhenOffBodyConfigListener.onMuteWhenOffBodyConfigUpdated();
                    }
                }
            });
            return defaultMuteWhenOffBodyConfig;
        }
    }, "MuteWhenOffBodyConfig");
    /**
     * Filled by addListener and iterated by the relay on each change.
     */
    public final List<MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener> listeners = new ArrayList<>();
    public final SettingsCache settingsCache;
    public SettingsCache$UriSubscription subscription;

    public static MuteWhenOffBodyConfig getInstance(Context context) {
        return (MuteWhenOffBodyConfig) INSTANCE.get(context);
    }

    DefaultMuteWhenOffBodyConfig(SettingsCache settingsCache) {
        this.settingsCache = settingsCache;
    }

    @Override
    public final boolean isMuteWhenOffBodyExist() {
        // True for any stored value, including 0; false only when the cached value is null and get
        // returns the default -1.
        return ((SettingsCache$UriSubscription) Preconditions.checkNotNull(this.subscription)).get("obtain_mute_when_off_body", -1).intValue() != -1;
    }

    @Override
    public final boolean isMuteWhenOffBodyEnabled() {
        // Only a stored 1 counts as enabled, so 0, an unset value or any other number gives false.
        return ((SettingsCache$UriSubscription) Preconditions.checkNotNull(this.subscription)).get("obtain_mute_when_off_body", -1).intValue() == 1;
    }

    @Override
    public final void addListener(MuteWhenOffBodyConfig$MuteWhenOffBodyConfigListener muteWhenOffBodyConfigListener) {
        // Duplicates are kept, so a listener added twice is notified twice per change.
        this.listeners.add(muteWhenOffBodyConfigListener);
    }

    @Override
    public final String toString() {
        // Reads the cached key, so toString throws NullPointerException when the subscription was
        // never set.
        boolean isMuteWhenOffBodyEnabled = isMuteWhenOffBodyEnabled();
        StringBuilder sb = new StringBuilder(24);
        sb.append("MuteOffBodyConfig[");
        sb.append(isMuteWhenOffBodyEnabled);
        sb.append("]");
        return sb.toString();
    }
}

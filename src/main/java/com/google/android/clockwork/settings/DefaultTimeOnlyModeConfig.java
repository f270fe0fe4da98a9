/*
 * Decides whether home should handle time-only mode. On every call it queries two keys under the
 * time-only mode URI directly through the content resolver, with no cache or subscription.
 */
package com.google.android.clockwork.settings;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public final class DefaultTimeOnlyModeConfig implements TimeOnlyModeConfig {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator(){
        @Override
        public final Object createNewInstance(final Context context) {
            return new DefaultTimeOnlyModeConfig(new SettingsContentResolver(context.getContentResolver()));
        }
    }, "TimeOnlyModeConfig");
    private final SettingsContentResolver settingsContentResolver;

    DefaultTimeOnlyModeConfig(final SettingsContentResolver settingsContentResolver) {
        this.settingsContentResolver = settingsContentResolver;
    }

    @Override
    public final boolean shouldHomeHandleTimeOnlyMode() {
        // True only when the feature key is 1 and the disable-home key is 0. A missing
        // disable-home key defaults to 1 and so gives false, and the second query is skipped when
        // the first test fails.
        return this.settingsContentResolver.getIntValueForKey(SettingsContract.TIME_ONLY_MODE_URI, "time_only_mode_feature_supported", 0) == 1 && this.settingsContentResolver.getIntValueForKey(SettingsContract.TIME_ONLY_MODE_URI, "time_only_mode_disable_home", 1) == 0;
    }
}

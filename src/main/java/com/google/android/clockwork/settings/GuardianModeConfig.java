/*
 * Decides whether the watch is in guardian mode by reading a package name from settings, and does
 * so only on local-edition devices. INSTANCE lazily builds the config from the context's content
 * resolver and the shared FeatureManager. isInGuardianMode is true exactly when
 * getGuardianModePackage returns a non-empty string.
 */
package com.google.android.clockwork.settings;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.settings.utils.FeatureManager;

/**
 * Configuration and settings storage for "Guardian Mode".
 */
public final class GuardianModeConfig {

    /**
     * Built once, on the first get, with a settings resolver over the context's content resolver
     * and the shared FeatureManager instance.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public final Object createNewInstance(Context context) {
                    SettingsContentResolver settingsContentResolver = new SettingsContentResolver(context.getContentResolver());
                    FeatureManager instance = (FeatureManager) FeatureManager.INSTANCE.get(context);
                    return new GuardianModeConfig(settingsContentResolver, instance);
                }
            },
            "GuardianModeConfig");
    public final SettingsContentResolver settings;

    public final FeatureManager featureManager;

    public GuardianModeConfig(final SettingsContentResolver settings,
            final FeatureManager featureManager) {
        this.settings = settings;
        this.featureManager = featureManager;
    }

    public final boolean isInGuardianMode() {
        // Both a null package and an empty package count as not being in guardian mode.
        return !TextUtils.isEmpty(getGuardianModePackage());
    }

    public final String getGuardianModePackage() {
        // On devices that are not local edition this returns null without reading settings.
        // Otherwise it reads the guardian_mode_package key under GUARDIAN_MODE_URI, with null as
        // the default.
        return featureManager.isLocalEditionDevice()
                ? settings.getStringValueForKey(SettingsContract.GUARDIAN_MODE_URI,
                "guardian_mode_package", null)
                : null;
    }
}

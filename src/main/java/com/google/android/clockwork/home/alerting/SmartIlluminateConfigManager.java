/*
 * Reports whether SmartIlluminate is on by combining a GKeys flag with a user setting. The first
 * call made while the flag is on creates a SmartIlluminateConfig. That call gives the config a
 * main-looper handler and observer, registers the observer on the setting's URI and reads the
 * initial values. Later calls return the cached enabledState, which the observer keeps current.
 * While the flag is off, the method returns false and creates nothing.
 */
package com.google.android.clockwork.home.alerting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.SmartIlluminateConfig;
import com.google.android.clockwork.settings.SmartIlluminateConfigObserver;

/**
 * Determines if SmartIlluminate is enabled.
 */
public final class SmartIlluminateConfigManager {
    private final Context context;
    /**
     * Null until the first call with the flag on; after that it is reused for the lifetime of this
     * manager.
     */
    private SmartIlluminateConfig smartIlluminateConfig;

    public SmartIlluminateConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Returns true if SmartIlluminate is enabled for the user.
     */
    public boolean isSmartIlluminateEnabled() {
        if ((Boolean) GKeys.SMART_ILLUMINATE_ENABLED.retrieve()) {
            if (smartIlluminateConfig == null) {
                // Lazily create the config and register for setting changes.
                smartIlluminateConfig = new SmartIlluminateConfig(context);
                // Only creates a handler and observer if the new config does not already have one,
                // so an existing observer is kept.
                if (smartIlluminateConfig.handler == null) {
                    smartIlluminateConfig.handler = new Handler(Looper.getMainLooper());
                    smartIlluminateConfig.observer = new SmartIlluminateConfigObserver(smartIlluminateConfig,
                            smartIlluminateConfig.handler);
                }
                // The second argument, false, means changes to descendant URIs are not reported.
                smartIlluminateConfig.context.getContentResolver()
                        .registerContentObserver(SettingsContract.SMART_ILLUMINATE_ENABLED_URI, false,
                                smartIlluminateConfig.observer);
                // Loads the current setting immediately so the first result does not wait for a
                // change notification.
                smartIlluminateConfig.readValues(smartIlluminateConfig.context);
            }
            // enabledState may be read only after a handler has been set up during registration;
            // otherwise this throws.
            if (smartIlluminateConfig.handler == null) {
                throw new IllegalStateException("Attempting to access state without registering.");
            }
            return smartIlluminateConfig.enabledState;
        }
        return false;
    }
}

/*
 * Decides whether smart illuminate is on by combining a GKeys flag with a settings value. While
 * the flag is off it returns false without touching settings. Once the flag is on, the first call
 * builds a SmartIlluminateConfig, attaches a main-looper handler and observer, registers that
 * observer for the settings URI and reads the initial values. Every call made while the flag is on
 * returns the config's enabledState.
 */
package com.google.android.clockwork.home2.alerting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.SmartIlluminateConfig;
import com.google.android.clockwork.settings.SmartIlluminateConfigObserver;

/** In charge of configuring the smart illuminate subsystem. */
public final class SmartIlluminateConfigManager {

    public final Context mContext;

    public SmartIlluminateConfig mSmartIlluminateConfig;

    public SmartIlluminateConfigManager(Context context) {
        mContext = context;
    }

    /**
     * Returns whether smart illuminate is enabled, registering the config observer on first use.
     */
    public boolean isSmartIlluminateEnabled() {
        boolean enabled = false;

        if ((Boolean) GKeys.SMART_ILLUMINATE_ENABLED.retrieve()) {
            // Null means not yet set up; the config is kept afterwards, so registration and the
            // initial read happen once per manager.
            if (mSmartIlluminateConfig == null) {
                mSmartIlluminateConfig = new SmartIlluminateConfig(mContext);
                if (mSmartIlluminateConfig.handler == null) {
                    mSmartIlluminateConfig.handler = new Handler(Looper.getMainLooper());
                    // The observer gets the main-looper handler, so its change callbacks run on
                    // the main thread.
                    mSmartIlluminateConfig.observer = new SmartIlluminateConfigObserver(
                            mSmartIlluminateConfig, mSmartIlluminateConfig.handler);
                }
                mSmartIlluminateConfig.context.getContentResolver().registerContentObserver(
                        SettingsContract.SMART_ILLUMINATE_ENABLED_URI, false,
                        mSmartIlluminateConfig.observer);
                mSmartIlluminateConfig.readValues(mSmartIlluminateConfig.context);
            }
            // Checked on every call, so a config without a handler throws IllegalStateException
            // instead of returning enabledState.
            if (mSmartIlluminateConfig.handler == null) {
                throw new IllegalStateException("Attempting to access state without registering.");
            }
            enabled = mSmartIlluminateConfig.enabledState;
        }
        return enabled;
    }
}

/*
 * Keeps two screen timeouts in line with experiment flags: the system-wide screen_off_timeout
 * setting and the user-activity timeout of one activity's window. The constructor reads the
 * current system value and registers a flag listener. That listener rewrites the setting whenever
 * the platform flag changes to a new positive value. The window timeout is applied by
 * forceUpdateUserActivityTimeout, which picks a length from the active state and
 * accessibilityEnabled. updateUserActivityTimeout calls it only when the active state differs from
 * the last one applied.
 */
package com.google.android.clockwork.home.module.screentimeout;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.home.flags.FeatureFlags;

import googledata.experiments.mobile.wear.features.HomeScreenTimeout;
import googledata.experiments.mobile.wear.features.HomeScreenTimeoutFlags;
import googledata.experiments.mobile.wear.features.PlatformScreenTimeout;
import googledata.experiments.mobile.wear.features.PlatformScreenTimeoutFlags;

import java.util.concurrent.TimeUnit;

public final class ScreenTimeoutManager {
    /**
     * Read only when forceUpdateUserActivityTimeout runs; when true, the window timeout is set to
     * -1 instead of a flag length.
     */
    public boolean accessibilityEnabled;
    /**
     * Active state last applied to the window; it starts false, so a first
     * updateUserActivityTimeout(false) does nothing.
     */
    public boolean active;
    public final Activity activity;
    /**
     * Last known system timeout in ms; -1 when the setting was absent at construction, so any
     * positive flag value differs from it and is written.
     */
    public int platformScreenTimeout;
    public final PhenotypeFlagListener phenotypeFlagListener;

    public ScreenTimeoutManager(final Activity activity) {
        this.activity = activity;
        this.platformScreenTimeout = Settings.System.getInt(activity.getContentResolver(), "screen_off_timeout", -1);
        this.phenotypeFlagListener = new PhenotypeFlagListener() {
            @Override // com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListener
            public final void onPhenotypeFlagsChanged() {
                int newTimeOutMs = (int) TimeUnit.SECONDS.toMillis(((PlatformScreenTimeoutFlags) PlatformScreenTimeout.INSTANCE.get()).lengthInSeconds());
                // The cached value is updated even when the new value is rejected below, so the
                // same invalid value is warned about only once.
                if (ScreenTimeoutManager.this.platformScreenTimeout != newTimeOutMs) {
                    ScreenTimeoutManager.this.platformScreenTimeout = newTimeOutMs;
                    if (newTimeOutMs > 0) {
                        Settings.System.putInt(activity.getContentResolver(), "screen_off_timeout", newTimeOutMs);
                    } else {
                        StringBuilder sb = new StringBuilder(57);
                        sb.append("Ignoring invalid platform screent timeout ms: ");
                        sb.append(newTimeOutMs);
                        Log.w("ScreenTimeoutManager", sb.toString());
                    }
                }
            }
        };
        ((PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(activity)).addListener(this.phenotypeFlagListener);
    }

    public final void updateUserActivityTimeout(boolean active2) {
        if (active2 != this.active) {
            forceUpdateUserActivityTimeout(active2);
        }
    }

    public final void forceUpdateUserActivityTimeout(boolean active2) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        FeatureFlags.INSTANCE.get(activity).isDemoModeExtendedTimeoutEnabled();
        // Flag lengths are in seconds and are converted to ms; for example, a length of 15 with
        // activity becomes 15000.
        int newTimeoutMillis = this.accessibilityEnabled ? -1 : (int) TimeUnit.SECONDS.toMillis(active2 ? ((HomeScreenTimeoutFlags) HomeScreenTimeout.INSTANCE.get()).lengthInSecondsWithActivity() : HomeScreenTimeout.lengthInSecondsNoActivity());
        layoutParams.setUserActivityTimeout(newTimeoutMillis);
        if (Log.isLoggable("ScreenTimeoutManager", Log.DEBUG)) {
            StringBuilder sb = new StringBuilder(39);
            sb.append("Set useractivity timeout to ");
            sb.append(newTimeoutMillis);
            Log.d("ScreenTimeoutManager", sb.toString());
        }
        activity.getWindow().setAttributes(layoutParams);
        this.active = active2;
    }
}

/*
 * Runs a one-time injection step for the preference activity as soon as its context becomes
 * available. The constructor registers a listener that calls inject(), and the injected flag turns
 * any later call into a no-op.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity;

class Hilt_NotificationSettingsPreferenceActivity extends WearablePreferenceActivity {
    private boolean injected = false;

    public Hilt_NotificationSettingsPreferenceActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public final void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected final void inject() {
        if (!injected) {
            injected = true;
            generatedComponent();
            // The cast requires every instance to be a NotificationSettingsPreferenceActivity,
            // otherwise it throws ClassCastException.
            NotificationSettingsPreferenceActivity notificationSettingsPreferenceActivity =
                    (NotificationSettingsPreferenceActivity) this;
        }
    }
}

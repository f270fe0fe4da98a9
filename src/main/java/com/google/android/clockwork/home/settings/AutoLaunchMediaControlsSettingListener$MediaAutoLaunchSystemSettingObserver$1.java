/*
 * Task that the system-setting observer queues on each change notification. It reads the
 * auto_launch_media_controls system setting and copies it into the home preference
 * media_controls_auto_launch. The preference is written only when the two values differ, so a
 * notification that changes nothing leaves the preferences untouched.
 */
package com.google.android.clockwork.home.settings;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver$1 extends AbstractCwRunnable {
    final /* synthetic */ AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver observer;

    public AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver$1(AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver autoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver) {
        super("AutoLaunchMediaControls#onAutoLaunchMediaChangeUpdate");
        this.observer = autoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver;
    }

    @Override
    public final void run() {
        AutoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver autoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver = this.observer;
        SharedPreferences preferences = autoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver.listener.preferences;
        // The system setting counts as enabled only when it is exactly 1. A missing setting reads
        // as 0, so it counts as disabled, whereas a missing preference defaults to true. Example:
        // setting absent and preference unset gives systemEnabled false and z true, so false is
        // written to the preference.
        boolean systemEnabled = true;
        boolean z = preferences.getBoolean("media_controls_auto_launch", true);
        if (Settings.System.getInt(autoLaunchMediaControlsSettingListener$MediaAutoLaunchSystemSettingObserver.listener.contentResolver, "auto_launch_media_controls", 0) != 1) {
            systemEnabled = false;
        }
        if (systemEnabled != z) {
            // apply updates the in-memory preferences at once and persists them to disk
            // asynchronously.
            preferences.edit().putBoolean("media_controls_auto_launch", systemEnabled).apply();
        }
    }
}

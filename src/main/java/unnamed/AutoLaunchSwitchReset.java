package unnamed;

import androidx.preference.SwitchPreference;

/**
 * Turns the media settings screen's auto-launch switch off (split from DispatchRunnable6, whose
 * kind 19 it was); posted when the screen is opened to toggle auto-launch off.
 */
public final class AutoLaunchSwitchReset implements Runnable {
    public final MediaSettingsFragment target;

    public AutoLaunchSwitchReset(MediaSettingsFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ((SwitchPreference) this.target.findPreference("key_autolaunch_preference_switch")).setChecked(false);
    }
}

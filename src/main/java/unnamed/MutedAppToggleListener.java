/*
 * Preference listener that mutes or unmutes one package in the fragment's muted-apps store,
 * following a switch.
 */
package unnamed;

import androidx.preference.Preference;

import com.google.android.clockwork.home.notificationsettings.MutedAppsPreferenceFragment;

public final class MutedAppToggleListener implements Preference.OnPreferenceChangeListener {
    public final MutedAppsPreferenceFragment fragment;

    public final String packageName;

    public MutedAppToggleListener(MutedAppsPreferenceFragment newState, String pkg) {
      fragment = newState;
      packageName = pkg;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
      MutedAppsPreferenceFragment newState = fragment;
      String pkg = packageName;
      // newValue is unboxed, so a null or non-Boolean value throws instead of changing the store.
      if ((Boolean)newValue) {
        newState.mutedAppsStore.muteApp(pkg);
      } else {
        newState.mutedAppsStore.unmuteApp(pkg);
      }
      // Always accepts the change; the store call's outcome is not checked.
      return true;
    }
  }

/*
 * Builds a one-app settings screen. createIntent packs the package name and an optional display
 * name into fragment arguments; onCreate reads them back, resolves a label, and shows a title row
 * and a mute switch whose state comes from mutedAppsStore. The Hilt base injects the store during
 * onAttach, before onCreate reads it, and switch changes go to MutedAppToggleListener with this
 * fragment and the package name.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.google.android.clockwork.common.wearable.preference.WearablePreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.wearable.preference.CwSwitchPreference;
import com.google.android.clockwork.common.wearable.preference.TitlePreference;

import unnamed.LogUtil;
import unnamed.MutedAppToggleListener;
import unnamed.MutedAppsStore;
import unnamed.TimerEvent;

/** Preference fragment with a switch to mute a single app. */
public class MutedAppsPreferenceFragment extends Hilt_MutedAppsPreferenceFragment {
  public MutedAppsStore mutedAppsStore;

  private View rootView;

  /** Opens this screen for one app in the preference activity; app_name labels a phone-only app. */
  public static Intent createIntent(Context context, String packageName, String appName) {
    Bundle args = new Bundle();
    args.putString("app_pkg", packageName);
    args.putString("app_name", appName);
    // The fragment class name and the argument bundle travel as the two show-fragment extras.
    return new Intent(context, WearablePreferenceActivity.class)
        .putExtra(":android:show_fragment", MutedAppsPreferenceFragment.class.getName())
        .putExtra(":android:show_fragment_args", args);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = getContext();
    // Without a context the screen is left unset, and the same holds when no package name is
    // given.
    if (context == null) {
      LogUtil.error("MutedAppsPreferenceFragment",
          "Context is null, Fragment is not attached to an activity.");
      return;
    }
    Bundle bundle = getArguments();
    String packageName = bundle == null ? null : bundle.getString("app_pkg");
    if (packageName == null) {
      LogUtil.error("MutedAppsPreferenceFragment", "Package name is null.");
      return;
    }
    PackageManager packageManager = context.getPackageManager();
    String appName;
    // An installed package uses its label; on NameNotFoundException the app_name argument is used
    // instead, which may be null when the caller passed none.
    try {
      appName = packageManager.getApplicationInfo(packageName, 0)
          .loadLabel(packageManager)
          .toString();
    } catch(PackageManager.NameNotFoundException e) {
      LogUtil.debugLoggable("MutedAppsPreferenceFragment",
          TimerEvent.wrapString(packageName,
              "Couldn't find app with package name ",
              ". Treat this as a remote package only available on the handset."));
      appName = bundle.getString("app_name");
    }
    PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(getContext());
    setPreferenceScreen(preferenceScreen);
    // The same formatted string titles both the screen and the first row.
    preferenceScreen.setTitle(getString(2132018388, appName));
    Preference preference = new TitlePreference(getContext());
    preference.setTitle(getString(2132018388, appName));
    preferenceScreen.addPreference(preference);
    CwSwitchPreference muteSwitchPreference = new CwSwitchPreference(getContext());
    muteSwitchPreference.setTitle(getContext().getString(2132018387));
    preferenceScreen.addPreference(muteSwitchPreference);
    // Sets the initial state only; later changes are handled by the listener.
    muteSwitchPreference.setChecked(mutedAppsStore.isAppMuted(packageName));
    muteSwitchPreference.setOnPreferenceChangeListener(new MutedAppToggleListener(this, packageName));
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    View rootViewTemp = super.onCreateView(layoutInflater, viewGroup, bundle);
    // Kept so that onResume can give the list focus.
    rootView = rootViewTemp;
    return rootViewTemp;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Relies on onCreateView having run; each resume moves focus to the root view.
    rootView.requestFocus();
  }
}

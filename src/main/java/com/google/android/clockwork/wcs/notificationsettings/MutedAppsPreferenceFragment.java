/*
 * Builds a settings screen for one app, named by the app_pkg argument: a title and a switch that
 * starts checked when the app is muted. The display name is the installed package's label, or the
 * app_name argument when the package is not installed locally. Muted state is read under the
 * repository lock by checking the muted set for a MuteAppInfo with app type 3 and this package,
 * and switch changes go to a MuteSwitchListener. The whole screen is built in onCreate, so
 * onCreatePreferences adds nothing.
 */
package com.google.android.clockwork.wcs.notificationsettings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.wearable.preference.CwSwitchPreference;
import com.google.android.clockwork.common.wearable.preference.TitlePreference;
import com.google.android.clockwork.wcs.notification.mutedapps.contract.MuteAppInfo;

import com.google.android.wearable.app.R;
import java.util.Set;

import unnamed.Log2;
import unnamed.MuteAppInfoBuilder;
import unnamed.MuteSwitchListener;
import unnamed.MutedAppsRepository;
import unnamed.TextFormat;

public class MutedAppsPreferenceFragment extends Hilt_MutedAppsPreferenceFragment {
  private static final String TAG = "MutedAppsPreferenceFragment";
  public MutedAppsRepository mutedAppsRepository;
  private View rootView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Context context = getContext();
    // With no context, no screen is set and the fragment shows nothing.
    if (context == null) {
      Log2.w(TAG, "Context is null, Fragment is not attached to an activity.");
      return;
    }

    Bundle extras = getArguments();
    String packageName = (extras == null) ? null : extras.getString("app_pkg");
    // Missing arguments or a missing app_pkg also leave the fragment without a screen.
    if (packageName == null) {
      Log2.w(TAG, "Package name is null.");
      return;
    }

    String appName = null;
    PackageManager pm = context.getPackageManager();
    try {
      ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
      appName = info.loadLabel(pm).toString();
    } catch (PackageManager.NameNotFoundException e) {
      Log2.d(
          TAG,
          TextFormat.surround(
              packageName,
              "Couldn't find app with package name ",
              ". Treat this as a remote package only available on the handset."));
      // extras is non-null here because packageName came from it, but app_name may be absent,
      // which leaves appName null.
      appName = extras.getString("app_name");
    }

    // The screen is built in code from this fragment's wrapped context, not from XML.
    final PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getContext());

    setPreferenceScreen(screen);
    screen.setTitle(getString(R.string.muted_apps_preference_fragment_text_2, appName));

    Preference titlePreference = new TitlePreference(getContext());
    titlePreference.setTitle(getString(R.string.muted_apps_preference_fragment_text_2, appName));
    screen.addPreference(titlePreference);

    CwSwitchPreference toggleSwitch = new CwSwitchPreference(getContext());
    toggleSwitch.setTitle(this.getContext().getString(R.string.muted_apps_preference_fragment_text));
    screen.addPreference(toggleSwitch);

    MutedAppsRepository repository = this.mutedAppsRepository;
    boolean isMuted;
    // The lock is held only for the lookup; equality compares package name and type, so type 3
    // must match how muted entries were stored.
    synchronized (repository.lock) {
      Set mutedApps = repository.mutedApps;
      MuteAppInfoBuilder builder = MuteAppInfo.newBuilder();
      builder.setAppType(3);
      builder.packageName = packageName;
      isMuted = mutedApps.contains(builder.build());
    }
    toggleSwitch.setChecked(isMuted);
    // The listener gets this fragment and the package so it can apply the toggle for that app.
    toggleSwitch.setOnPreferenceChangeListener(new MuteSwitchListener(this, packageName));
  }

  @Override
  public final void onCreatePreferences() {
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Kept so onResume can give the list focus.
    rootView = view;
    return rootView;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // rootView is set in onCreateView, which the lifecycle runs before onResume.
    rootView.requestFocus();
  }
}

/*
 * Preference row for one app that opens the notification settings fragment, passing the app's
 * package name and label as extras.
 */
package unnamed;

import android.content.Context;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreference;

final class AppNotificationSettingsPreference extends WearPreference {

  public AppNotificationSettingsPreference(Context context, InstalledApp appEntry) {
    super(context);
    setTitle(appEntry.label);
    setFragment("com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceFragment");
    // The fragment reads the app_pkg and app_name extras to know which app to show.
    getExtras().putString("app_pkg", appEntry.packageName);
    getExtras().putString("app_name", appEntry.label);
    setIcon(appEntry.icon);
  }
}

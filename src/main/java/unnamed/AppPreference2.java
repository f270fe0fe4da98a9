package unnamed;

import android.content.Context;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreference;

final class AppPreference2 extends WearPreference {

  /**
   * One entry per app. It opens NotificationSettingsPreferenceFragment and carries app_pkg and
   * app_name from the entry.
   */
  public AppPreference2(Context context, InstalledApp appEntry) {
    super(context);
    N(appEntry.label);
    s = "com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceFragment";
    r().putString("app_pkg", appEntry.packageName);
    r().putString("app_name", appEntry.label);
    H(appEntry.icon);
  }
}

/*
 * Background task that fills a preference screen with installed apps that one AppFilter accepts.
 * doInBackground builds an InstalledApp for every installed application, sorts them by label and
 * keeps those the filter accepts. onPostExecute then runs on the main thread: it swaps the
 * placeholder for one preference per app. Depending on config.maxIconPx, it adds either a link to
 * the vanishing-apps list or a notice that the list is empty. The config's packageManager field is
 * used as the Context throughout.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearPreference;
import com.google.android.clockwork.home.notificationsettings.WearInfoPlaceHolderPreference;


import java.util.ArrayList;
import java.util.List;

public final class AppListLoadTask extends AsyncTaskBase {

  final DataToStreamConverter config;
  final AppFilter filter;
  final PreferenceScreen screen;
  final Preference placeholder;

  public AppListLoadTask(DataToStreamConverter context, AppFilter key, PreferenceScreen value, Preference key2) {
    super("AppListPreferenceScreen");
    this.config = context;
    this.filter = key;
    this.screen = value;
    this.placeholder = key2;
  }

  @Override protected final Object doInBackground(Object[] params) {
    final Void[] bkgVoids = (Void[])params;
    ArrayList infoList = new ArrayList();
    // 128 is PackageManager.GET_META_DATA, so each ApplicationInfo carries its meta-data.
    for (ApplicationInfo info : ((Context)config.packageManager).getPackageManager().getInstalledApplications(128)) {
      infoList.add(new InstalledApp((Context)config.packageManager, info));
    }
    // The list is sorted before filtering, and the copy keeps that order, so the screen shows
    // accepted apps alphabetically.
    infoList.sort(InstalledApp.labelComparator);
    AppFilter filter = this.filter;
    ArrayList iterableWithPredicate = new ArrayList();
    for (Object item : infoList) {
      if (filter.accepts((InstalledApp) item)) {
        iterableWithPredicate.add(item);
      }
    }
    return iterableWithPredicate;
  }

  @Override
  protected final void onPostExecute(Object result) {
    List installedAppList = (List)result;
    PreferenceScreen screen = this.screen;
    Preference placeholder = this.placeholder;
    // The loading placeholder is removed before any app rows are added, so it never sits among
    // them.
    screen.removePreference(placeholder);
    for (Object installedApp : installedAppList) {
      Context config = (Context)this.config.packageManager;
      AppNotificationSettingsPreference localAppPreference = new AppNotificationSettingsPreference(config, (InstalledApp)installedApp);
      screen.addPreference(localAppPreference);
    }
    int va = this.config.maxIconPx;
    // Value 1 appends an entry that opens the same settings fragment with app_list_filter set to
    // 1. Value 3 adds its notice only when no app passed the filter. Any other value adds nothing
    // more.
    if (va == 1) {
      Context context = (Context)this.config.packageManager;
      WearPreference disableForVanishingPreference = new WearPreference(context);
      disableForVanishingPreference.setTitle(R.string.notification_mute_vanishing_apps_preference);
      disableForVanishingPreference.setIcon(R.drawable.quantum_ic_visibility_off_black_24);
      disableForVanishingPreference.setFragment("com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceFragment");
      disableForVanishingPreference.getExtras().putInt("app_list_filter", 1);
      screen.addPreference(disableForVanishingPreference);
    } else {
      if (va == 3 && installedAppList.isEmpty()) {
        Context mainActivityPackageManager3 = (Context)this.config.packageManager;
        WearInfoPlaceHolderPreference vanishingAppsPlaceholder = new WearInfoPlaceHolderPreference(mainActivityPackageManager3, null);
        vanishingAppsPlaceholder.setTitle(R.string.notification_mute_no_vanishing_apps);
        screen.addPreference(vanishingAppsPlaceholder);
      }
    }
  }
}

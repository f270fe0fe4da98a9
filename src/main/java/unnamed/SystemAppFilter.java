/*
 * App filter that marks which apps count as system apps by ApplicationInfo flags and launcher
 * presence.
 */
package unnamed;

import android.content.Context;

public final class SystemAppFilter extends AppFilter {

  public SystemAppFilter(Context context, DataItemReader appListDataFilter) {
    super(context.getPackageManager(), appListDataFilter);
  }

  @Override
  public final int getTitleResId() {
    return R.string.notification_mute_apps_without_notifications;
  }

  @Override
  public final boolean accepts(InstalledApp app) {
    // 0x80 is FLAG_UPDATED_SYSTEM_APP and 1 is FLAG_SYSTEM. Updated system apps and non-system
    // apps are accepted, as is a system app with a launcher entry.
    if ((app.info.flags & 0x80) != 0)
      return true;
    if ((app.info.flags & 1) != 0) {
      if (packageNames.contains(app.info.packageName)) {
        return true;
      }
      // The flag test is already true here, so this reduces to whether the app is the running app
      // itself.
      return (app.info.flags & 1) != 0 && app.isOwnApp;
    } else {
      return true;
    }
  }
}

/*
 * Base for the notification app-list filters: each subclass decides through accepts whether an
 * InstalledApp belongs in a list and names that list's title. At construction it asks the
 * PackageManager for every activity matching the main launcher intent. It keeps the package names
 * that pass both DataItemReader checks, so subclasses can test whether a package has a launcher
 * entry.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashSet;
import java.util.Set;

public abstract class AppFilter {

  protected abstract boolean accepts(InstalledApp app);

  public final Set packageNames;

  public abstract int getTitleResId();

  protected AppFilter(PackageManager packageManager, DataItemReader appListDataFilter) {
    packageNames = new HashSet();
    for (ResolveInfo resolved : packageManager.queryIntentActivities(LauncherInfoStore.mainLauncherIntent, PackageManager.GET_META_DATA)) {
      ActivityInfo activityInfo = resolved.activityInfo;
      LogUtil.debugLoggableFormat("AppFilter", "Fetching info for %s", activityInfo.name);
      ComponentName component = new ComponentName(activityInfo.packageName, activityInfo.name);
      // A package for which isAllowedPackage returns true is skipped, as is a component for which
      // isAllowedComponent returns true. The HashSet collapses packages that have several launcher
      // activities into one entry.
      if (appListDataFilter.isAllowedPackage(activityInfo.packageName)) {
        LogUtil.debugLoggableFormat("AppFilter", "Skipping denylisted package %s", activityInfo.packageName);
      } else if (appListDataFilter.isAllowedComponent(component)) {
        LogUtil.debugLoggableFormat("AppFilter", "Skipping denylisted component name %s", component.flattenToString());
      } else {
        packageNames.add(activityInfo.packageName);
      }
    }
  }
}

/*
 * Builds the sorted list of pickable apps at construction time. It queries activities for
 * ACTION_MAIN with the launcher category, or with a retail category in retail mode. It keeps only
 * the results that both of the query filter's checks reject, then sorts them by label. It also
 * stores the complication id and preferences helper it was given.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public final class LauncherAppList {
    public int  position;
    public ContainerHelper helper;

    public MultiTargetHolder controller;

    /** User selectable apps. */
    public List<AppEntry> apps;

    public LauncherAppList(int complicationId, LauncherQuery query, ContainerHelper prefs) {
        // The complication id is kept under the name position.
        this.position = complicationId;
        this.helper = prefs;

        this.apps = new ArrayList<AppEntry>();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        // Retail mode swaps the category, so only activities declaring the retail category are
        // listed, not ordinary launcher entries.
        if (query.retailMode) {
            mainIntent.addCategory("com.google.android.clockwork.RETAIL");
        } else {
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        List<ResolveInfo> resolveInfo = query.packageManager.queryIntentActivities(mainIntent, 0);

        for (ResolveInfo info : resolveInfo) {
            ComponentName componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            // An entry is kept only when both checks return false; a true from either the package
            // check or the component check drops it.
            if (!query.appFilter.isAllowedPackage(info.activityInfo.packageName)
                    && !query.appFilter.isAllowedComponent(componentName)) {
                // The icon and label of each kept entry are loaded here, so construction does all
                // PackageManager loading up front.
                this.apps.add(new AppEntry(info.activityInfo.loadIcon(query.packageManager), info.activityInfo.loadLabel(query.packageManager).toString(), componentName));
            }
        }

        // Sorted with AppEntry.compareTo, so the picker shows apps in case-sensitive label order.
        Collections.sort(this.apps);
    }
}

/*
 * Builds, at construction, the set of packages that own a launcher activity and that the
 * FeatureManager doesn't exclude. Subclasses decide per AppEntry through passesFilter and name
 * their list screen through getScreenTitle. Each resolved activity is checked in a fixed order:
 * first the hide-component metadata flag, then a blacklisted package, then a blacklisted component
 * name. The first match skips the activity with a debug log, and only activities that clear all
 * three checks add their package.
 */
package com.google.android.clockwork.home.notificationsettings;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.clockwork.home.launcherdata.LauncherInfoManager;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.HashSet;
import java.util.Set;

public abstract class AppFilter {
    /**
     * This is a HashSet, so a package with several launcher activities is stored once; subclasses
     * read it in passesFilter.
     */
    public final Set launcherPackages = new HashSet();

    /**
     * AppListTask calls this once per entry after sorting; returning true keeps the entry in the
     * list.
     */
    protected abstract boolean passesFilter(AppEntry appEntry);

    public abstract int getScreenTitle();

    public AppFilter(Context context) {
        // The metadata is requested so that
        // shouldHideComponent can read flags from it.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(LauncherInfoManager.DEFAULT_INTENT, PackageManager.GET_META_DATA)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String tag = "AppFilter";
            // The message is only built when debug logging is enabled for
            // this tag.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                String activityName = String.valueOf(activityInfo.name);
                Log.d(tag, activityName.length() != 0 ? "Fetching info for ".concat(activityName) : new String("Fetching info for "));
            }
            FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
            boolean shouldHideComponent = featureManager.shouldHideComponent(activityInfo);
            // Built before the checks because only the component-name check uses it.
            ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
            if (shouldHideComponent) {
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    String packageName = activityInfo.packageName;
                    // 39 is the length of the message's two fixed parts, 9 for "Skipping " and 30
                    // for the suffix, so the builder doesn't need to grow.
                    StringBuilder sb = new StringBuilder(String.valueOf(packageName).length() + 39);
                    sb.append("Skipping ");
                    sb.append(packageName);
                    sb.append(" due to ALT mode metadata flag");
                    Log.d(tag, sb.toString());
                }
            } else if (featureManager.isAppPackageBlacklisted(context, activityInfo.packageName)) {
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    String blockedPackage = String.valueOf(activityInfo.packageName);
                    Log.d(tag, blockedPackage.length() != 0 ? "Skipping blacklisted package ".concat(blockedPackage) : new String("Skipping blacklisted package "));
                }
            } else if (featureManager.isAppComponentNameBlacklisted$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTIIMG_0(componentName)) {
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    String flattenedName = String.valueOf(componentName.flattenToString());
                    Log.d(tag, flattenedName.length() != 0 ? "Skipping blacklisted component name ".concat(flattenedName) : new String("Skipping blacklisted component name "));
                }
            } else {
                this.launcherPackages.add(activityInfo.packageName);
            }
        }
    }
}

/*
 * Holds the context, complication id and no-recent text for the most-recent-app complication. It
 * also resolves a stored package and class name back to an installed component: findComponent
 * checks the component through the package manager and returns null, with a warning, when it is
 * missing.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.regex.Pattern;

import com.google.common.base.Preconditions;

public final class MostRecentAppDataBuilder {
    public static final String PERSISTENCE_VERSION;
    public static final Pattern LAUNCHER_INFO_SEPARATOR_PATTERN;
    private final PackageManager packageManager;
    public final Context context;
    public final int complicationId;
    public final String noRecentLongText;

    static {
        PERSISTENCE_VERSION = "4";
        // Matches a space, colon, space separator.
        LAUNCHER_INFO_SEPARATOR_PATTERN = Pattern.compile(" : ");
    }

    MostRecentAppDataBuilder(Context context, PackageManager packageManager, int complicationId, String noRecentLongText) {
        // Only the package manager is null-checked; the other arguments are stored as given.
        this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
        this.context = context;
        this.complicationId = complicationId;
        this.noRecentLongText = noRecentLongText;
    }

    /**
     * Example: for a package that is no longer installed, getResourcesForActivity throws, and the
     * method returns null instead of the ComponentName it built.
     */
    final ComponentName findComponent(String packageName, String className) {
        ComponentName componentName;
        try {
            componentName = new ComponentName(packageName, className);
            // Throws if the activity is not installed
            packageManager.getResourcesForActivity(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("MostRecentAppBuilder", "Cannot find component by package manager.");
            componentName = null;
        }
        return componentName;
    }
}

package com.google.android.apps.wearable.mutedapps;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;

import java.util.Set;

/**
 * Simple class to determine which apps have already been processed.
 */
public final class AppAutoMuter {
    /**
     * Held while the stored set is read. Code that updates "auto_muted_app_set" needs the same
     * lock for this check to see a consistent set.
     */
    public static final Object sLock = new Object();

    /**
     * Determines if the package has been processed.  Caller should then process any packages that
     * have not already been processed.
     * @param context the context.
     * @param packageName the package to check.
     * @return true if the app is already processed.
     */
    public static boolean isProcessed(Context context, String packageName) {
        synchronized (sLock) {
            final SharedPreferences prefs = CwPrefs.wrap(context, "auto_muted_apps");
            final Set<String> autoMuted =
                    prefs.getStringSet("auto_muted_app_set", null);
            // A set that was never stored reads as null, so every package counts as not yet
            // processed.
            return autoMuted != null && autoMuted.contains(packageName);
        }
    }
}

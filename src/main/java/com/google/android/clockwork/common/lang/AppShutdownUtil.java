/*
 * Holds the ActivityManager and this app's own package name, which SilentFeedbackExceptionHandler
 * reads to find and kill this package's processes.
 */
package com.google.android.clockwork.common.lang;

import android.app.ActivityManager;

public final class AppShutdownUtil {
    public final ActivityManager activityManager;
    public final String myPackageName;

    public AppShutdownUtil(ActivityManager activityManager, String myPackageName) {
        this.activityManager = activityManager;
        this.myPackageName = myPackageName;
    }
}

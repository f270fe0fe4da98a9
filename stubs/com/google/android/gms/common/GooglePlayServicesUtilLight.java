// Stand-in for the Play services client library's availability checks: they look up the Play
// services package on the device (absent on these machines, so the answer is SERVICE_MISSING).
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GooglePlayServicesUtilLight {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    /** The client library version the project's callers compare against (they ask for 11600000 and 12000000). */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    GooglePlayServicesUtilLight() {}

    /** The installed Play services version code, or 0 when it is not installed. */
    public static int getApkVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
            ApplicationInfo app = info.applicationInfo;
            if (app != null && !app.enabled) {
                return ConnectionResult.SERVICE_DISABLED;
            }
            if (info.versionCode < minApkVersion) {
                return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
            }
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /** Whether debug-signed Play services builds are trusted: only on debuggable system builds. */
    public static boolean honorsDebugCertificates(Context context) {
        return "eng".equals(android.os.Build.TYPE) || "userdebug".equals(android.os.Build.TYPE);
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    public static String getErrorString(int errorCode) {
        return ConnectionResult.codeName(errorCode);
    }
}

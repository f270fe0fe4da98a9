/*
 * Writes a debug log line when the tag is loggable at DEBUG or the build type isn't "user".
 */
package com.google.android.clockwork.common.protocomm;

import android.os.Build;
import android.util.Log;

public final class Utils {
    public static void logDebug(String log_tag, String message) {
        if (Log.isLoggable(log_tag, Log.DEBUG) || !"user".equals(Build.TYPE)) {
            Log.d(log_tag, message);
        }
    }
}

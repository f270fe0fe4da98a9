/*
 * Logs a debug message when DEBUG is enabled for the tag or the build type is not user.
 */
package com.google.android.clockwork.common.streams;

import android.os.Build;
import android.util.Log;

final class Utils {
  public static void logDebug(String logTag, String message) {
    if (Log.isLoggable(logTag, Log.DEBUG) || !"user".equals(Build.TYPE)) {
      Log.d(logTag, message);
    }
  }
}

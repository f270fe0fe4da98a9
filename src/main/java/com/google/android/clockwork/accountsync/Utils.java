/*
 * Writes a debug log when the tag is loggable at DEBUG or the build type is not user.
 */
package com.google.android.clockwork.accountsync;

import android.os.Build;
import android.util.Log;

public final class Utils {
  public static void logDebug(String tag, String msg) {
    if (Log.isLoggable(tag, Log.DEBUG) || !"user".equals(Build.TYPE)) {
      Log.d(tag, msg);
    }
  }
}

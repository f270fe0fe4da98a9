package com.google.android.clockwork.common.logging;

import android.os.Build;
import android.util.Log;

public final class LoggingUtils {
  public static void logDebugOrNotUser(String logTag, String logFormat, Object... logFormatArgs) {
    // The format string is only applied when a log line will be written.
    if (Log.isLoggable(logTag, Log.DEBUG) || !Build.TYPE.equals("user")) {
      Log.d(logTag, String.format(logFormat, logFormatArgs));
    }
  }
}

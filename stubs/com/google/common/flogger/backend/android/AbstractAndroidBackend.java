// Stand-in for flogger's Android backend base class (not served by any registry).
package com.google.common.flogger.backend.android;

import android.util.Log;
import com.google.common.flogger.backend.LogData;
import com.google.common.flogger.backend.LoggerBackend;

/** A backend that knows its logger's name and reports its own errors to the Android log. */
public abstract class AbstractAndroidBackend extends LoggerBackend {
  private final String loggerName;

  protected AbstractAndroidBackend(String loggerName) {
    this.loggerName = loggerName;
  }

  @Override
  public String getLoggerName() {
    return loggerName;
  }

  @Override
  public void handleError(RuntimeException error, LogData badData) {
    Log.e("Flogger", "Internal logging error in " + loggerName, error);
  }
}

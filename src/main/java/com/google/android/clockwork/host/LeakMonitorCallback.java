package com.google.android.clockwork.host;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItemBuffer;

/**
 * {@code LeakMonitorCallback} wraps a {@link ResultCallback} and provides additional debug logging
 * for debugging leaks. Used when {@link WearableHostUtil} checks for logging in verbose mode.
 */
final class LeakMonitorCallback implements ResultCallback {
  /** {@link ResultCallback} to run after the additional logging. */
  private final ResultCallback callback;

  /** {@link Throwable} to assist logging */
  private final Throwable throwable;

  LeakMonitorCallback(ResultCallback callback, Throwable throwable) {
    this.callback = callback;
    this.throwable = throwable;
  }

  @Override
  public void onResult(Result result) {
    // Only DataItemBuffer results are logged. The capacity adds 32: 27 for "Callback on
    // DataItemBuffer " plus 5 for " via ".
    if (result instanceof DataItemBuffer) {
      String resultString = String.valueOf(result);
      String throwableAsString = Log.getStackTraceString(throwable);
      Log.v(
          TAG,
          new StringBuilder(
                  32 + String.valueOf(resultString).length() + String.valueOf(throwableAsString).length())
              .append("Callback on DataItemBuffer ")
              .append(resultString)
              .append(" via ")
              .append(throwableAsString)
              .toString());
    }
    // Always delegates, whatever the result type, after the logging.
    callback.onResult(result);
  }

  private static final String TAG = "WearableHostUtil";
}

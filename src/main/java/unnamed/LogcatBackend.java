package unnamed;

import android.util.Log;

/** Writes Log2's lines to logcat, with the stack trace of the cause when there is one. */
public final class LogcatBackend implements LogBackend {
  @Override
  public void log(int priority, String tag, String message, Throwable throwable) {
    if (throwable != null) {
      message = message + '\n' + Log.getStackTraceString(throwable);
    }
    Log.println(priority, tag, message);
  }
}

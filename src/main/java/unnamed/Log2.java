package unnamed;

import android.util.Log;

/**
 * Static logging front end of the core services app. Every line goes to backend, which the
 * application installs at start (logcat, or nothing when logging is off); volatile so that a
 * replacement is seen by all threads.
 */
public final class Log2 {
  public static volatile LogBackend backend = new LogcatBackend();

  private Log2() {}

  private static void log(int priority, String tag, Throwable throwable, String message) {
    backend.log(priority, tag, message, throwable);
  }

  public static void verbose(String tag, String message) {
    log(Log.VERBOSE, tag, null, message);
  }

  public static void debug(String tag, String message) {
    log(Log.DEBUG, tag, null, message);
  }

  public static void debugFormat(String tag, String format, Object... args) {
    log(Log.DEBUG, tag, null, String.format(format, args));
  }

  /** With args, message is a String.format pattern; without, it is logged as it stands. */
  public static void info(String tag, String message, Object... args) {
    log(Log.INFO, tag, null, args.length == 0 ? message : String.format(message, args));
  }

  /** Notable but normal events; logcat has no level between info and warn. */
  public static void notice(String tag, String message) {
    log(Log.INFO, tag, null, message);
  }

  public static void warn(String tag, String message) {
    log(Log.WARN, tag, null, message);
  }

  public static void warn(String tag, Throwable throwable, String message) {
    log(Log.WARN, tag, throwable, message);
  }

  public static void warnWithCause(String tag, Throwable throwable, String message) {
    log(Log.WARN, tag, throwable, message);
  }

  public static void error(String tag, String message) {
    log(Log.ERROR, tag, null, message);
  }

  public static void error(String tag, Throwable throwable, String message) {
    log(Log.ERROR, tag, throwable, message);
  }

  public static void errorWithCause(String tag, Throwable throwable, String message) {
    log(Log.ERROR, tag, throwable, message);
  }

  public static void d(String tag, String message) {
    debug(tag, message);
  }

  public static void i(String tag, String message) {
    info(tag, message);
  }

  public static void w(String tag, String message) {
    warn(tag, message);
  }

  public static void e(String tag, String message) {
    error(tag, message);
  }
}

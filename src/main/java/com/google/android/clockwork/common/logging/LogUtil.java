/*
 * Gives static logging entry points that all forward to the shared loggerImpl, which starts as
 * LogUtilInternalNoGlobalTag. Assigning a different LogUtilInternal, such as
 * LogUtilInternalWithGlobalTag, redirects every later call from any thread. isDorNotUser is the
 * gate that the OrNotUser variants use, and instancePrefix builds a per-object prefix for the
 * prefixed variants.
 */
package com.google.android.clockwork.common.logging;

import android.os.Build;
import android.util.Log;

public final class LogUtil {
  /**
   * Volatile, so a replacement assigned on one thread is seen by logging calls on other threads
   * without locking.
   */
  public static volatile LogUtilInternal loggerImpl;

  static {
    loggerImpl = new LogUtilInternalNoGlobalTag();
  }

  public static String instancePrefix(Object instance, String... texts) {
    StringBuilder instancePrefixBuilder = new StringBuilder();
    instancePrefixBuilder.append('[');
    for (String text : texts) {
      if (instancePrefixBuilder.length() > 1)
        instancePrefixBuilder.append(",");
      instancePrefixBuilder.append(text);
    }
    instancePrefixBuilder.append("]@").append(Integer.toHexString(System.identityHashCode(instance))).append(' ');
    return instancePrefixBuilder.toString();
  }

  /**
   * True on any build type other than "user" whatever the tag level, and on user builds only when
   * the tag is loggable at DEBUG.
   */
  public static boolean isDorNotUser(String tag) {
    boolean bool = false;
    if (Log.isLoggable(tag, Log.DEBUG) || !Build.TYPE.equals("user"))
      bool = true;
    return bool;
  }

  public static void logD(String tag, String msg) {
    loggerImpl.logD(tag, msg);
  }

  /**
   * Logs even when the tag's DEBUG level is off, as long as the build type is not "user".
   */
  public static void logDOrNotUser(String tag, String msg) {
    loggerImpl.logDOrNotUser(tag, msg);
  }

  public static void logE(String tag, String msg) {
    loggerImpl.logE(tag, msg);
  }

  public static void logV(String tag, String msg) {
    loggerImpl.logV(tag, msg);
  }

  public static void logW(String tag, String msg) {
    loggerImpl.logW(tag, msg);
  }

  public static void logD(String tag, String msg, Object... args) {
    loggerImpl.logD(tag, msg, args);
  }

  public static void logDOrNotUser(String tag, String msg, Object... args) {
    loggerImpl.logDOrNotUser(tag, msg, args);
  }

  public static void logE(String tag, Throwable throwable, String msg) {
    loggerImpl.logE(tag, throwable, msg);
  }

  public static void logV(String tag, String msg, Object... args) {
    loggerImpl.logV(tag, msg, args);
  }

  public static void logW(String tag, Throwable throwable, String msg) {
    loggerImpl.logW(tag, throwable, msg);
  }

  public static void logD(String tag, Throwable throwable, String msg) {
    loggerImpl.logD(tag, throwable, msg);
  }

  public static void logI(String tag, String msg) {
    loggerImpl.logI(tag, msg);
  }

  public static void logWtf(String tag, String msg) {
    loggerImpl.logWtf(tag, msg);
  }

  /**
   * The prefix usually comes from instancePrefix and is placed before the formatted text.
   */
  @Deprecated
  public static void pLogDOrNotUser(String tag, String prefix, String msg, Object... args) {
    loggerImpl.pLogDOrNotUser(tag, prefix, msg, args);
  }

  @Deprecated
  public static void pLogW(String tag, String prefix, Throwable throwable, String msg, Object... args) {
    loggerImpl.pLogW(tag, prefix, throwable, msg, args);
  }
}

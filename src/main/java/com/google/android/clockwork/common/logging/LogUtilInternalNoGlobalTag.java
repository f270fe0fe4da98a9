/*
 * Writes each message to android.util.Log under the caller's own tag. Debug, verbose and info
 * calls first check Log.isLoggable for that tag, the OrNotUser calls check LogUtil.isDorNotUser,
 * and warning, error and wtf calls write unconditionally. Formatted overloads run String.format
 * only after the check passes, so disabled levels skip the formatting work.
 */
package com.google.android.clockwork.common.logging;

import android.util.Log;

public final class LogUtilInternalNoGlobalTag implements LogUtilInternal {
  public final void logD(String tag, String msg) {
    if (Log.isLoggable(tag, Log.DEBUG))
      Log.d(tag, msg);
  }

  public final void logDOrNotUser(String tag, String msg) {
    if (LogUtil.isDorNotUser(tag))
      Log.d(tag, msg);
  }

  public final void logE(String tag, String msg) {
    Log.e(tag, msg);
  }

  public final void logV(String tag, String msg) {
    if (Log.isLoggable(tag, Log.VERBOSE))
      Log.v(tag, msg);
  }

  public final void logW(String tag, String msg) {
    Log.w(tag, msg);
  }

  /**
   * Formatting happens inside the check, so a format string that does not match its args throws
   * only when DEBUG is enabled for the tag.
   */
  public final void logD(String tag, String msg, Object... args) {
    if (Log.isLoggable(tag, Log.DEBUG))
      Log.d(tag, String.format(msg, args));
  }

  public final void logDOrNotUser(String tag, String msg, Object... args) {
    if (LogUtil.isDorNotUser(tag))
      Log.d(tag, String.format(msg, args));
  }

  public final void logE(String tag, Throwable throwable, String msg) {
    Log.e(tag, msg, throwable);
  }

  public final void logV(String tag, String msg, Object... args) {
    if (Log.isLoggable(tag, Log.VERBOSE))
      Log.v(tag, String.format(msg, args));
  }

  public final void logW(String tag, Throwable throwable, String msg) {
    Log.w(tag, msg, throwable);
  }

  public final void logD(String tag, Throwable throwable, String msg) {
    if (Log.isLoggable(tag, Log.DEBUG))
      Log.d(tag, msg, throwable);
  }

  /**
   * Ignores any caller tag and always logs under CPSLocationClient with a fixed message plus the
   * throwable.
   */
  public final void logDOrNotUser(Throwable throwable) {
    if (LogUtil.isDorNotUser("CPSLocationClient"))
      Log.d("CPSLocationClient", "Getting last location failed.", throwable);
  }

  /**
   * Android treats INFO as loggable by default, so this check normally passes unless the tag's
   * level was raised.
   */
  public final void logI(String tag, String msg) {
    if (Log.isLoggable(tag, Log.INFO))
      Log.i(tag, msg);
  }

  public final void logWtf(String tag, String msg) {
    Log.wtf(tag, msg);
  }

  @Deprecated
  public final void pLogDOrNotUser(String tag, String prefix, String msg, Object... args) {
    if (LogUtil.isDorNotUser(tag))
      Log.d(tag, prefix.concat(String.format(msg, args)));
  }

  @Deprecated
  public final void pLogW(String tag, String prefix, Throwable throwable, String msg, Object... args) {
    Log.w(tag, prefix.concat(String.format(msg, args)), throwable);
  }

  /**
   * Always uses the ChannelIOProvider tag, since the caller passes none.
   */
  @Deprecated
  public final void pLogW(String prefix, String msg, Object... args) {
    Log.w("ChannelIOProvider", prefix.concat(String.format(msg, args)));
  }
}

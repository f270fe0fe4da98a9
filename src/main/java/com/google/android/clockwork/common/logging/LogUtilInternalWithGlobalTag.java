/*
 * Sends every message under the single tag "WCS" set in the constructor, and keeps the caller's
 * tag by putting it in square brackets at the front of the text. Level checks use the global tag
 * rather than the caller's tag, so enabling WCS at debug or verbose turns that level on for all
 * callers at once. Formatted overloads format the message first and then wrap it, and the prefixed
 * variants add the prefix as a second bracketed part.
 */
package com.google.android.clockwork.common.logging;

import android.util.Log;

import com.google.common.base.Strings;

public final class LogUtilInternalWithGlobalTag implements LogUtilInternal {
  /**
   * Set to "WCS" by the only constructor; used both as the Log tag and for every isLoggable check.
   */
  private final String globalTag;

  /**
   * Tag "Foo" with msg "hi" gives "[Foo]hi", and a null msg gives "[Foo]"; the capacity 2 plus
   * both lengths fits the brackets exactly. tag must be non-null because its length is read.
   */
  private static String newTaggedMessage(String tag, String msg) {
    String str = Strings.nullToEmpty(msg);
    StringBuilder stringBuilder = new StringBuilder(2 + tag.length() + str.length());
    stringBuilder.append('[').append(tag).append(']').append(str);
    return stringBuilder.toString();
  }

  public final void logD(String tag, String msg) {
    // The caller's tag plays no part in the check, so its own log level has no effect here.
    if (Log.isLoggable(this.globalTag, Log.DEBUG))
      Log.d(this.globalTag, newTaggedMessage(tag, msg));
  }

  public final void logDOrNotUser(String tag, String msg) {
    if (LogUtil.isDorNotUser(this.globalTag))
      Log.d(this.globalTag, newTaggedMessage(tag, msg));
  }

  public final void logE(String tag, String msg) {
    Log.e(this.globalTag, newTaggedMessage(tag, msg));
  }

  public final void logV(String tag, String msg) {
    if (Log.isLoggable(this.globalTag, Log.VERBOSE))
      Log.v(this.globalTag, newTaggedMessage(tag, msg));
  }

  public final void logW(String tag, String msg) {
    Log.w(this.globalTag, newTaggedMessage(tag, msg));
  }

  public final void logD(String tag, String msg, Object... args) {
    if (Log.isLoggable(this.globalTag, Log.DEBUG))
      Log.d(this.globalTag, newTaggedMessage(tag, msg, args));
  }

  public final void logDOrNotUser(String tag, String msg, Object... args) {
    if (LogUtil.isDorNotUser(this.globalTag))
      Log.d(this.globalTag, newTaggedMessage(tag, msg, args));
  }

  public final void logE(String tag, Throwable throwable, String msg) {
    Log.e(this.globalTag, newTaggedMessage(tag, msg), throwable);
  }

  public final void logV(String tag, String msg, Object... args) {
    if (Log.isLoggable(this.globalTag, Log.VERBOSE))
      Log.v(this.globalTag, newTaggedMessage(tag, msg, args));
  }

  public final void logW(String tag, Throwable throwable, String msg) {
    Log.w(this.globalTag, newTaggedMessage(tag, msg), throwable);
  }

  public final void logD(String tag, Throwable throwable, String msg) {
    if (Log.isLoggable(this.globalTag, Log.DEBUG))
      Log.d(this.globalTag, newTaggedMessage(tag, msg), throwable);
  }

  /**
   * The message is formatted before the tag is added, so a '%' in the tag is never read as a
   * format code: tag "Foo", msg "n=%d", arg 5 gives "[Foo]n=5". msg must be non-null here.
   */
  private static String newTaggedMessage(String tag, String msg, Object... args) {
    return newTaggedMessage(tag, String.format(msg, args));
  }

  public LogUtilInternalWithGlobalTag() {
    this.globalTag = "WCS";
  }

  /**
   * Keeps CPSLocationClient as the inner tag, logging "[CPSLocationClient]Getting last location
   * failed." under WCS.
   */
  public final void logDOrNotUser(Throwable throwable) {
    if (LogUtil.isDorNotUser(this.globalTag))
      Log.d(this.globalTag, newTaggedMessage("CPSLocationClient", "Getting last location failed."), throwable);
  }

  public final void logI(String tag, String msg) {
    if (Log.isLoggable(this.globalTag, Log.INFO))
      Log.i(this.globalTag, newTaggedMessage(tag, msg));
  }

  public final void logWtf(String tag, String msg) {
    Log.wtf(this.globalTag, newTaggedMessage(tag, msg));
  }

  /**
   * Unlike the other implementation, the prefix gets its own brackets: tag "Foo", prefix "p", msg
   * "x" gives "[Foo][p]x". Because %s is used, a null tag prints as "null".
   */
  @Deprecated
  public final void pLogDOrNotUser(String tag, String prefix, String msg, Object... args) {
    if (LogUtil.isDorNotUser(this.globalTag))
      Log.d(this.globalTag, String.format("[%s][%s]%s", tag, prefix, String.format(msg, args)));
  }

  @Deprecated
  public final void pLogW(String tag, String prefix, Throwable throwable, String msg, Object... args) {
    Log.w(this.globalTag, String.format("[%s][%s]%s", tag, prefix, String.format(msg, args)), throwable);
  }

  /**
   * Uses ChannelIOProvider as the inner bracketed tag, because the caller passes none.
   */
  @Deprecated
  public final void pLogW(String prefix, String msg, Object... args) {
    Log.w(this.globalTag, String.format("[%s][%s]%s", new Object[] { "ChannelIOProvider", prefix, String.format(msg, args) }));
  }
}

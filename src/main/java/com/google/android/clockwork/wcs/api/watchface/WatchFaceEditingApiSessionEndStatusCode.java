/*
 * Integer codes for why a watch face editing session ended: zero means the session was committed,
 * and each other value names an abort reason.
 */
package com.google.android.clockwork.wcs.api.watchface;

public @interface WatchFaceEditingApiSessionEndStatusCode {
  public static final int SESSION_COMMITTED = 0;
  public static final int SESSION_ABORTED_UNKNOWN_ERROR = 1;
  public static final int SESSION_ABORTED_PREEMPTED = 2;
  public static final int SESSION_ABORTED_TIMEOUT = 3;
  public static final int SESSION_ABORTED_MANUALLY = 4;
  public static final int SESSION_ABROTED_WATCHFACE_CRASHES = 5;
}

/*
 * Integer codes for why a watch face editing session could not start, ranging from an unknown
 * error to an unavailable headless watch face.
 */
package com.google.android.clockwork.wcs.api.watchface;

public @interface WatchFaceEditingApiSessionStartStatusCode {
  public static final int UNKNOWN_ERROR = 0;
  public static final int OTHER_SESSION_IN_PROGRESS = 1;
  public static final int INVALID_FAVORITE_ID = 2;
  public static final int COULD_NOT_BIND_TO_WATCH_FACE = 3;
  public static final int HEADLESS_WATCH_FACE_NOT_AVAILABLE = 4;
}

package com.google.android.libraries.wear.wcs.contract.watchface;

/** Status codes describing why a watch face editing session could not be started. */
public @interface WatchFaceEditingSessionStartStatusCode {
  /** Starting the session failed due to an unknown error. */
  int UNKNOWN_ERROR = 0;

  /** Another editing session is in progress. */
  int OTHER_SESSION_IN_PROGRESS = 1;

  /** The favourite id is invalid. */
  int INVALID_FAVORITE_ID = 2;

  /** Could not bind to the watch face service. */
  int COULD_NOT_BIND_TO_WATCH_FACE = 3;

  /** The headless watch face is not available. */
  int HEADLESS_WATCH_FACE_NOT_AVAILABLE = 4;
}

package com.google.android.libraries.wear.wcs.contract.watchface;

/** Status codes describing how a watch face editing session ended. */
public @interface WatchFaceEditingSessionEndStatusCode {
  /** The changes from this session were committed. */
  int SESSION_COMMITTED = 0;

  /** The session was aborted because of an unknown error. */
  int SESSION_ABORTED_UNKNOWN_ERROR = 1;

  /** The session was aborted because it has been preempted. */
  int SESSION_ABORTED_PREEMPTED = 2;

  /** The session was manually aborted. */
  int SESSION_ABORTED_MANUALLY = 4;

  /** The session was aborted because the watch face crashed. */
  int SESSION_ABROTED_WATCHFACE_CRASHES = 5;
}

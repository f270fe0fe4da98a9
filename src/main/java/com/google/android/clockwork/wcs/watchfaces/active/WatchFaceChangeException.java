package com.google.android.clockwork.wcs.watchfaces.active;

/** Thrown from {@link WcsWatchFaceEngine#switchTo} when unable to switch watch faces. */
public final class WatchFaceChangeException extends Exception {

  /**
   * Code given by the thrower, for example 3 on a failed wallpaper commit.
   */
  public final int error;

  public WatchFaceChangeException(int error) {
    super("Cannot change watch face, error code: " + error);
    this.error = error;
  }
}

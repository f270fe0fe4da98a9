/*
 * Sentinel and default values that MediaSessionInfo falls back to when a parceled bundle lacks a
 * key or fails to read.
 */
package com.google.android.libraries.wear.wcs.contract.media;

public class Constants {
  public static final long DURATION_UNKNOWN = -1;
  public static final long LAST_POSITION_UPDATE_TIME_UNKNOWN = 0;
  public static final float PLAYBACK_SPEED_DEFAULT = 1.0f;
  public static final int VOLUME_INCREMENTS_UNKNOWN = -1;
  public static final int ARTWORK_COLOR_NONE = 0;

  private Constants() {}
}

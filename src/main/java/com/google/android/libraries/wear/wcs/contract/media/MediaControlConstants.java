package com.google.android.libraries.wear.wcs.contract.media;

/** Constants for media controls. */
public final class MediaControlConstants {

  /** Extra for information about where media controls were launched. */
  public static final String EXTRA_MEDIA_CONTROLS_LAUNCHED_FROM =
      "extra_controls_launched_from";

  /** Value of {@link #EXTRA_MEDIA_CONTROLS_LAUNCHED_FROM} for controls launched from tap intent. */
  public static final String LAUNCHED_FROM_TAP_INTENT = "launched_from_tap_intent";

  /**
   * Value of {@link #EXTRA_MEDIA_CONTROLS_LAUNCHED_FROM} for controls launched by the media
   * control manager.
   */
  public static final String AUTO_LAUNCHED = "launched_from_media_control_manager";

  /** Value of setVolume when volume is unknown. */
  public static final float VOLUME_UNKNOWN = -1;

  /**
   * Private so the class is never instantiated. It holds only the launch-source extra, its two
   * values and the unknown-volume value.
   */
  private MediaControlConstants() {}
}

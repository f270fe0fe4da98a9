/*
 * Holds shared media-control constants: a volume of -1 meaning unknown, one intent extra key, and
 * two string values for that key.
 */
package com.google.android.clockwork.wcs.media.contract;

public final class MediaControlConstants {

  public static final float VOLUME_UNKNOWN = -1.0F;
  public static final String EXTRA_MEDIA_CONTROLS_LAUNCHED_FROM =
      "extra_controls_launched_from";
  public static final String AUTO_LAUNCHED = "launched_from_media_control_manager";
  public static final String LAUNCHED_FROM_TAP_INTENT = "launched_from_tap_intent";

  private MediaControlConstants() {
  }
}

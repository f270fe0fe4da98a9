package com.google.android.libraries.wear.wcs.contract.notification.channel;

/** Constants shared by the users of {@link CwChannel}. */
public final class CwChannels {
  /**
   * Stands for "vibrate as the system does by default" where a channel gives no pattern of its
   * own; the same marker the stream code uses for its default pattern.
   */
  public static final long[] DEFAULT_VIBRATION_PATTERN = new long[] {-1};

  private CwChannels() {}
}

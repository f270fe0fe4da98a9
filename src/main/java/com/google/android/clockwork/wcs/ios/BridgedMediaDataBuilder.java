package com.google.android.clockwork.wcs.ios;

/**
 * This helper class is used to build {@link BridgedMediaData} instances.
 */
final class BridgedMediaDataBuilder {
  boolean playing;

  String artist;
  String album;
  String title;

  /**
   * Starts at -1 until AMS reports a volume. An unparseable volume is also stored as -1.
   */
  float volume = -1;
  String applicationLabel;

  /**
   * Each call creates a new snapshot. The builder keeps its state for later updates.
   */
  BridgedMediaData build() {
    return new BridgedMediaData(this);
  }
}

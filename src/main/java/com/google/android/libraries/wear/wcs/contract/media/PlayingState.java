package com.google.android.libraries.wear.wcs.contract.media;

/**
 * Playing state of media. Its possible values are:
 *
 * <ul>
 *   <li>{@link #STATE_UNKNOWN}: The state is unknown.
 *   <li>{@link #STATE_PLAYING}: Playing.
 *   <li>{@link #STATE_PAUSED}: Paused.
 * </ul>
 */
public @interface PlayingState {
  /**
   * Stored in playingState and parceled as a plain int, so values outside these three pass through
   * unchecked.
   */
  public int STATE_UNKNOWN = 0;
  public int STATE_PLAYING = 1;
  public int STATE_PAUSED = 2;
}

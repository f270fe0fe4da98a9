package com.google.android.clockwork.wcs.media;

/**
 * The playing state of a media item.
 */
public enum MediaItemData$PlayingState {
  /**
   * Reordering these does not change the converter's int values, which come from an explicit
   * switch.
   */
  STATE_UNKNOWN, STATE_PLAYING, STATE_PAUSED
}

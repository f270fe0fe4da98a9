package com.google.android.clockwork.home.media;

/** Whether the music track is playing or paused. */
enum MediaItemData$PlayingState {
  /**
   * The default state, and the value set just before a play/pause command is sent.
   */
  STATE_UNKNOWN,
  STATE_PLAYING,
  STATE_PAUSED;
}

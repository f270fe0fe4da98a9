/*
 * Holds the cached volume level and mute flag for one audio stream type.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

final class AudioStream {
  public int level = 0;
  public boolean muted = false;
  public final int type;

  AudioStream(int type) {
    this.type = type;
  }
}

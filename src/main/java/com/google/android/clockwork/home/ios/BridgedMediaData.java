/*
 * Immutable snapshot of the bridged media state, copied from a mutable Builder that AMS updates
 * fill in field by field.
 */
package com.google.android.clockwork.home.ios;

import com.google.android.clockwork.common.stream.timeline.StreamTimeline;

import java.util.Locale;

public final class BridgedMediaData {
  public final String applicationLabel;
  public final boolean playing;
  public final float volume;
  public final String artist;
  public final String album;
  public final String title;

  BridgedMediaData(Builder builder) {
    this.playing = builder.playing;
    this.artist = builder.artist;
    this.album = builder.album;
    this.title = builder.title;
    this.volume = builder.volume;
    this.applicationLabel = builder.applicationLabel;
  }

  /**
   * Album and volume are left out, and artist and title appear only as truncated hashes, so
   * timeline entries never carry their raw text.
   */
  public String toString() {
    Locale locale = Locale.US;
    Object[] objArr = new Object[4];
    objArr[0] = this.applicationLabel;
    objArr[1] = this.artist != null
        ? StreamTimeline.getTruncatedHash(this.artist.hashCode())
        : "null";
    objArr[2] = this.title != null
        ? StreamTimeline.getTruncatedHash(this.title.hashCode())
        : "null";
    objArr[3] = Boolean.valueOf(this.playing);
    return String.format(locale, "application=%s, artist=%s, song=%s, playing=%b", objArr);
  }

  static final class Builder {
    public String applicationLabel;
    public boolean playing;
    public String artist;
    public String album;
    public String title;
    public float volume;

    public Builder() {
      // -1 stands as the volume until an AMS volume update sets one.
      this.volume = -1;
    }

    final BridgedMediaData build() {
      return new BridgedMediaData(this);
    }
  }
}

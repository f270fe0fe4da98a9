/*
 * Snapshot of the bridged media state, copied field by field from BridgedMediaDataBuilder at
 * construction.
 */
package com.google.android.clockwork.wcs.ios;

import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;

import java.util.Locale;

/**
 * A helper class that holds the media state received from AMS in the shape of the media control
 * data item.
 */
public final class BridgedMediaData {
  public final boolean playing;

  public final String artist;
  public final String album;
  public final String title;

  public final float volume;
  public final String applicationLabel;

  public BridgedMediaData(BridgedMediaDataBuilder builder) {
    playing = builder.playing;
    artist = builder.artist;
    album = builder.album;
    title = builder.title;
    volume = builder.volume;
    applicationLabel = builder.applicationLabel;
  }

  @Override
  public String toString() {
    // Artist and title appear only as truncated hashes of their hashCode, and album and volume are
    // left out, so the timeline entry recorded by WriteDataItemRunnable holds no raw track text.
    // Null fields print as "null".
    return String.format(
        Locale.US,
        "application=%s, artist=%s, song=%s, playing=%b",
        applicationLabel,
        artist != null ?
            StreamTimeline.getTruncatedHash(artist.hashCode()) :
            "null",
        title != null ?
            StreamTimeline.getTruncatedHash(title.hashCode()) :
            "null",
        playing
        );
  }
}

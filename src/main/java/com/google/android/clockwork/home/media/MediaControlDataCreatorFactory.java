/*
 * Holds only a Context and a StreamTimeline, fixed at construction in public final fields, for
 * code that builds MediaControlDataCreator instances.
 */
package com.google.android.clockwork.home.media;

import android.content.Context;

import com.google.android.clockwork.common.stream.timeline.StreamTimeline;

/** Factory for creating MediaControlDataCreator. */
public final class MediaControlDataCreatorFactory {
  public final Context context;
  public final StreamTimeline timeline;

  public MediaControlDataCreatorFactory(Context context, StreamTimeline timeline) {
    this.context = context;
    this.timeline = timeline;
  }
}

package com.google.android.clockwork.sysui.common.notification.imageserver;

import java.util.HashSet;
import java.util.Set;

/** Listeners subscribed to one image stream and the last revision they were notified of. */
final class StreamSubscriptions {
  public final ImageStreamId id;

  /** Listeners interested in images from this {@link ImageStreamId} */
  public final Set listeners = new HashSet();
  /**
   * Starts at -1, so the first load with any revision of -1 or higher is delivered to listeners.
   */
  public long lastNotifiedRevision = -1;

  /**
   * Constructor for StreamSubscriptions
   *
   * @param id ImageStreamId for StreamSubscriptions object
   */
  public StreamSubscriptions(ImageStreamId id) {
    this.id = id;
  }
}

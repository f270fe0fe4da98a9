/*
 * Holds an open image stream's listeners and the newest revision delivered to them.
 */
package com.google.android.clockwork.common.stream.imageserver;

import java.util.HashSet;
import java.util.Set;

final class StreamSubscriptions {
  public final ImageServer.ImageStreamId id;
  public final Set<ImageServer.Listener> listeners;
  public long lastNotifiedRevision;

  public StreamSubscriptions(ImageServer.ImageStreamId id) {
    listeners = new HashSet<>();
    // Lets a first load with revision 0 or more notify listeners.
    lastNotifiedRevision = -1;
    this.id = id;
  }
}

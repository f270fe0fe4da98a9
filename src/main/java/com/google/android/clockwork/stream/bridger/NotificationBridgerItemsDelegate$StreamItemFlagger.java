/*
 * Maps a stream item to an int of flags for publishing it.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.clockwork.common.stream.StreamItem;

public interface NotificationBridgerItemsDelegate$StreamItemFlagger {
  int getStreamItemFlags(StreamItem item);
}

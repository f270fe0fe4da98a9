package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.StreamItemData;

/** One adapted notification of the initial fetch, waiting to be posted with the others. */
final class StreamManager$StreamItemPostData {
  public final int notificationId;
  public final String key;
  public final StreamItemData data;

  public StreamManager$StreamItemPostData(int notificationId, String key, StreamItemData data) {
    this.notificationId = notificationId;
    this.key = key;
    this.data = data;
  }
}

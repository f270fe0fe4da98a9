/*
 * Turns a stream item id into a stream item id-and-revision and asks the shared StreamClient to
 * cancel it, passing the caller's reason through unchanged. The id, notif key, package name and
 * tag are copied from the given id into a fresh builder.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

/**
 * Handles any stream[man] interactions originating from {@link DefaultWatchBridger}.
 */
public final class DefaultWatchBridgerStreamInteractions {
  public final StreamClient streamClient;

  public DefaultWatchBridgerStreamInteractions(StreamClient streamClient) {
    this.streamClient = streamClient;
  }

  /**
   * The caller must pass a non-null streamItemId, because its fields are read directly before the
   * client call.
   */
  public final void cancel(StreamItemId streamItemId, String reason) {
    StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
    builder.setId(streamItemId.id);
    builder.setNotifKey(streamItemId.notifKey);
    builder.setPackageName(streamItemId.packageName);
    builder.setTag(streamItemId.tag);
    streamClient.cancel(builder.build(), reason);
  }

}

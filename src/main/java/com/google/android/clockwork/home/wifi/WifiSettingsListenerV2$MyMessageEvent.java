/*
 * A MessageEvent used to replay a broadcast or a queued request through onMessageReceived as if
 * the Wearable API had delivered it; the data array is kept as given, not copied, and the request
 * id is always 0.
 */
package com.google.android.clockwork.home.wifi;

import com.google.android.gms.wearable.MessageEvent;

final class WifiSettingsListenerV2$MyMessageEvent implements MessageEvent {
  private final String path;
  private final String sourceNodeId;
  private final byte[] data;

  public WifiSettingsListenerV2$MyMessageEvent(String path, String sourceNodeId, byte[] data) {
    this.path = path;
    this.sourceNodeId = sourceNodeId;
    this.data = data;
  }

  public final byte[] getData() {
    return data;
  }

  public final String getPath() {
    return path;
  }

  public final String getSourceNodeId() {
    return sourceNodeId;
  }

  public final int getRequestId() {
    return 0;
  }
}

/*
 * Forwards each bridge mode data change to the bridger handler as an ON_BRIDGE_MODE_DATA_CHANGED
 * message instead of handling it inside the callback.
 */
package com.google.android.clockwork.home.stream.bridger;

import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataEvent;

/**
 * Handles bridge mode data events, by queueing messages into {@link WatchBridgerHandler}.
 */
public final class BridgeModeDataListener implements SingleDataEventListener {
  public final WatchBridgerHandler handler;

  public BridgeModeDataListener(WatchBridgerHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onDataChanged(DataEvent dataEvent) {
    // The event is frozen before it is queued because the handler reads it later, after this
    // callback has returned.
    handler.sendMessageWithWakeLock(
        WatchBridgerHandler$BridgerMessage.ON_BRIDGE_MODE_DATA_CHANGED,
        dataEvent.freeze());
  }
}

/*
 * Forwards each bridged item data change to the bridger handler as an ON_BRIDGED_ITEM_DATA_CHANGED
 * message instead of handling it inside the callback.
 */
package com.google.android.clockwork.home.stream.bridger;

import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataEvent;

/**
 * Handles bridged item data events, by queueing messages into {@link WatchBridgerHandler}.
 */
public final class BridgedItemDataListener implements SingleDataEventListener {
  public final WatchBridgerHandler handler;

  public BridgedItemDataListener(WatchBridgerHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onDataChanged(DataEvent dataEvent) {
    // The event is frozen before it is queued because the handler reads it later, after this
    // callback has returned.
    handler.sendMessageWithWakeLock(
        WatchBridgerHandler$BridgerMessage.ON_BRIDGED_ITEM_DATA_CHANGED,
        dataEvent.freeze());
  }
}

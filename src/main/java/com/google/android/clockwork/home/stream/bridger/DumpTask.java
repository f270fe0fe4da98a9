/*
 * Writes a diagnostic snapshot of the bridger to an indenting writer: handler state with times in
 * milliseconds, wake lock state, then the sync state and the stream items. It reads
 * WatchBridgerHandler's public fields and walks from its listener to the WatchNotificationBridger
 * to reach records and the stream client. Each active stream item goes into a group by whether the
 * records map it to a remote id, and each group is printed through the listener.
 */
package com.google.android.clockwork.home.stream.bridger;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Dumps the state of the handler, the wake lock and the bridged stream items. */
final class DumpTask implements Runnable {
  private final WatchBridgerHandler bridgerHandler;
  private final IndentingPrintWriter writer;

  DumpTask(WatchBridgerHandler bridgerHandler, IndentingPrintWriter writer) {
    this.bridgerHandler = bridgerHandler;
    this.writer = writer;
  }

  @Override
  public void run() {
    writer.println("Handler:");
    writer.increaseIndent();
    bridgerHandler.handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer, TimeUnit.MILLISECONDS);
    writer.decreaseIndent();
    writer.println("Wake lock:");
    writer.increaseIndent();
    bridgerHandler.wakeLock.dumpState(writer, true);
    writer.decreaseIndent();
    WatchNotificationBridger.MyHandlerListener listener = bridgerHandler.listener;
    writer.println("is notification sink");
    WatchNotificationBridger bridger = listener.bridger;
    // Stops after one status line while the first sync has not finished or a full sync is pending;
    // the item counts are not printed in those states.
    if (!bridger.initialSyncDone) {
      writer.println("*** initial sync not done");
      return;
    }
    if (bridger.itemsController.fullSyncPending) {
      writer.println("*** full sync is pending");
      writer.println("*** number of full sync failures: " + bridger.fullSyncFailureCount);
      return;
    }
    // The bridged map counts items bridged from remote nodes; in-flight cancels are printed only
    // when there is at least one.
    writer.println(
        bridger.records.bridgedItemsMap.size() + " items in bridged items map (bridged from remote)");
    int pendingRemoveCount = bridger.records.inFlightRemoteStreamItemCancels.size();
    if (pendingRemoveCount > 0) {
      writer.println(pendingRemoveCount + " pending remote stream item removes");
    }
    List topLevelItems = bridger.stream.streamClient.getTopLevelItems();
    writer.println(topLevelItems.size() + " active stream items:");
    writer.increaseIndent();
    List<TopLevelStreamItem> localNonBridgeableItems = new ArrayList<>();
    List<TopLevelStreamItem> localBridgeableItems = new ArrayList<>();
    List<TopLevelStreamItem> remoteItems = new ArrayList<>();
    int topLevelItemCount = topLevelItems.size();
    for (int i = 0; i < topLevelItemCount; i++) {
      TopLevelStreamItem item = (TopLevelStreamItem) topLevelItems.get(i);
      // An item counts as remote when the records map its local id to a remote id; every other
      // item is counted as local non-bridgeable.
      if (bridger.records.getRemoteStreamItemIdFromLocal(item.getId()) != null) {
        remoteItems.add(item);
      } else {
        localNonBridgeableItems.add(item);
      }
    }
    writer.println(localNonBridgeableItems.size() + " local non bridgeable items:");
    writer.increaseIndent();
    for (int i = 0; i < localNonBridgeableItems.size(); i++) {
      listener.dumpStreamItem(writer, localNonBridgeableItems.get(i));
    }
    writer.decreaseIndent();
    writer.println(localBridgeableItems.size() + " local bridgeable items:");
    writer.increaseIndent();
    for (int i = 0; i < localBridgeableItems.size(); i++) {
      listener.dumpStreamItem(writer, localBridgeableItems.get(i));
    }
    writer.decreaseIndent();
    writer.println(remoteItems.size() + " remote items:");
    writer.increaseIndent();
    for (int i = 0; i < remoteItems.size(); i++) {
      listener.dumpStreamItem(writer, remoteItems.get(i));
    }
    writer.decreaseIndent();
    // The second decrease undoes the indent added before the item groups, so the writer ends at
    // the level it started with.
    writer.decreaseIndent();
  }
}

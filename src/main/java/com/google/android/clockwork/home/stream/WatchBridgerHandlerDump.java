/*
 * Prints a diagnostic dump of the bridger handler when run: the handler's own message statistics
 * in milliseconds, the wake lock state, and then the bridger's sync state. Before the first full
 * sync finishes it prints only a not-done marker; while a sync is pending it prints the failure
 * count and stops. Otherwise it prints the size of the bridged items map, any in-flight remote
 * cancels, and the active top-level stream items grouped by whether the bridger's records give
 * them a remote id, each printed through the listener's dumpStreamItem.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Captures the handler and writer at construction; output happens only in run.
 */
final class WatchBridgerHandlerDump implements Runnable {
  private final WatchBridgerHandler bridgerHandler;
  private final IndentingPrintWriter printWriter;

  @Override
  public final void run() {
    WatchBridgerHandler bridgerHandler = this.bridgerHandler;
    IndentingPrintWriter printWriter = this.printWriter;
    printWriter.println("Handler:");
    printWriter.increaseIndent();
    bridgerHandler.handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(printWriter, TimeUnit.MILLISECONDS);
    printWriter.decreaseIndent();
    printWriter.println("Wake lock:");
    printWriter.increaseIndent();
    bridgerHandler.wakeLock.dumpState(printWriter, true);
    printWriter.decreaseIndent();
    WatchBridgerHandler$Listener listener = bridgerHandler.listener;
    printWriter.println("is notification sink");
    // initialSyncDone is set by the first successful full sync, so a watch that has never synced
    // prints only the marker at the end.
    if (listener.bridger.initialSyncDone) {
      // A later sync left pending, for example after a read error, skips the item lists, since the
      // sync clears the records before rebuilding them.
      if (listener.bridger.itemsController.fullSyncPending) {
        printWriter.println("*** full sync is pending");
        int fullSyncFailureCount = listener.bridger.fullSyncFailureCount;
        // StringBuilder sizes are capacity hints only; longer numbers still print in full.
        printWriter.println(new StringBuilder(45).append("*** number of full sync failures: ").append(fullSyncFailureCount).toString());
        return;
      }
      int bridgedItemCount = listener.bridger.records.bridgedItemsMap.size();
      printWriter.println(new StringBuilder(60).append(bridgedItemCount).append(" items in bridged items map (bridged from remote)").toString());
      int pendingCancelCount = listener.bridger.records.inFlightRemoteStreamItemCancels.size();
      if (pendingCancelCount > 0) {
        printWriter.println(new StringBuilder(46).append(pendingCancelCount).append(" pending remote stream item removes").toString());
      }
      // The top-level items are copied first so the grouping works on one snapshot.
      List topLevelItems = ImmutableList.copyOf(listener.bridger.stream.streamManager.streamContents.getTopLevelItems());
      int activeItemCount = topLevelItems.size();
      printWriter.println(new StringBuilder(32).append(activeItemCount).append(" active stream items:").toString());
      printWriter.increaseIndent();
      ArrayList bridgeableItems = new ArrayList();
      ArrayList nonBridgeableItems = new ArrayList();
      ArrayList remoteItems = new ArrayList();
      for (TopLevelStreamItem topLevelStreamItem : (List<TopLevelStreamItem>) topLevelItems) {
        // An item counts as remote when the records map its local id to a remote id; every other
        // item is listed as local non bridgeable.
        if (listener.bridger.records.getRemoteStreamItemIdFromLocal(topLevelStreamItem.item.id) != null) {
          remoteItems.add(topLevelStreamItem);
        } else {
          nonBridgeableItems.add(topLevelStreamItem);
        }
      }
      int nonBridgeableCount = nonBridgeableItems.size();
      printWriter.println(new StringBuilder(39).append(nonBridgeableCount).append(" local non bridgeable items:").toString());
      printWriter.increaseIndent();
      int nonBridgeableSize = nonBridgeableItems.size();
      for (int i = 0; i < nonBridgeableSize; i++) {
        listener.dumpStreamItem(printWriter, (TopLevelStreamItem) nonBridgeableItems.get(i));
      }
      printWriter.decreaseIndent();
      int bridgeableCount = bridgeableItems.size();
      printWriter.println(new StringBuilder(35).append(bridgeableCount).append(" local bridgeable items:").toString());
      printWriter.increaseIndent();
      int bridgeableSize = bridgeableItems.size();
      for (int i = 0; i < bridgeableSize; i++) {
        listener.dumpStreamItem(printWriter, (TopLevelStreamItem) bridgeableItems.get(i));
      }
      printWriter.decreaseIndent();
      int remoteCount = remoteItems.size();
      printWriter.println(new StringBuilder(25).append(remoteCount).append(" remote items:").toString());
      printWriter.increaseIndent();
      int remoteSize = remoteItems.size();
      for (int i = 0; i < remoteSize; i++) {
        listener.dumpStreamItem(printWriter, (TopLevelStreamItem) remoteItems.get(i));
      }
      printWriter.decreaseIndent();
      // Closes the indent opened before the three groups.
      printWriter.decreaseIndent();
      return;
    }
    printWriter.println("*** initial sync not done");
  }

  WatchBridgerHandlerDump(WatchBridgerHandler watchBridgerHandler, IndentingPrintWriter indentingPrintWriter, boolean verbose) {
    this.bridgerHandler = watchBridgerHandler;
    this.printWriter = indentingPrintWriter;
    this.verbose = verbose;
  }

  private final boolean verbose;
}

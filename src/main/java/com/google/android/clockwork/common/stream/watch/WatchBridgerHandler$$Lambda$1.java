/*
 * Writes a text dump of the bridger's state to an indenting writer when run: the handler's queued
 * messages, the wake lock, sync status, and then the current top-level stream items grouped by
 * whether their local id maps to a remote id. The handler and writer are captured at construction.
 * All state is read through the handler's listener and bridger only when run() executes. Every
 * increaseIndent is matched by a decreaseIndent on each path, including the two early returns, so
 * the writer's indent ends where it started.
 */
package com.google.android.clockwork.common.stream.watch;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class WatchBridgerHandler$$Lambda$1 implements Runnable {
    private final WatchBridgerHandler handler;
    private final IndentingPrintWriter writer;
    private final boolean verbose;

    public WatchBridgerHandler$$Lambda$1(final WatchBridgerHandler handler, final IndentingPrintWriter writer, final boolean verbose) {
        this.handler = handler;
        this.writer = writer;
        this.verbose = verbose;
    }

    @Override
    public final void run() {
        final WatchBridgerHandler watchBridgerHandler = this.handler;
        final IndentingPrintWriter indentingPrintWriter = this.writer;
        indentingPrintWriter.println("Handler:");
        indentingPrintWriter.increaseIndent();
        // Asks the message handler to dump its own state, with times shown in milliseconds.
        watchBridgerHandler.handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(indentingPrintWriter, TimeUnit.MILLISECONDS);
        indentingPrintWriter.decreaseIndent();
        indentingPrintWriter.println("Wake lock:");
        indentingPrintWriter.increaseIndent();
        watchBridgerHandler.wakeLock.dumpState(indentingPrintWriter, true);
        indentingPrintWriter.decreaseIndent();
        final WatchBridgerHandler$Listener listener = watchBridgerHandler.listener;
        indentingPrintWriter.println("is notification sink");
        // Until the initial sync is done, only the lines above are printed and the item sections
        // are skipped.
        final boolean initialSyncDone = listener.bridger.initialSyncDone;
        if (!initialSyncDone) {
            indentingPrintWriter.println("*** initial sync not done");
            return;
        }
        // While a full sync is pending, the failure count is printed in place of the item counts
        // and lists.
        if (listener.bridger.itemsController.fullSyncPending) {
            indentingPrintWriter.println("*** full sync is pending");
            indentingPrintWriter.println("*** number of full sync failures: " + listener.bridger.fullSyncFailureCount);
            return;
        }
        final int size = listener.bridger.records.bridgedItemsMap.size();
        indentingPrintWriter.println(size + " items in bridged items map (bridged from remote)");
        final int size2 = listener.bridger.records.inFlightRemoteStreamItemCancels.size();
        // The pending-removes line appears only when at least one in-flight remote cancel is
        // recorded.
        if (size2 > 0) {
            indentingPrintWriter.println(size2 + " pending remote stream item removes");
        }
        // The stream manager hands out plain items; the dump only reads their ids, so no parent is
        // attached.
        final List<TopLevelStreamItem> topLevelItems = new ArrayList<TopLevelStreamItem>();
        // Every top-level item from the stream manager is wrapped, so all counts below are of
        // top-level items only.
        for (final StreamItem item : listener.bridger.streamManager.streamContents.getTopLevelItems()) {
            topLevelItems.add(new TopLevelStreamItem(item, null));
        }
        final int size3 = topLevelItems.size();
        indentingPrintWriter.println(size3 + " active stream items:");
        indentingPrintWriter.increaseIndent();
        final ArrayList<TopLevelStreamItem> list = new ArrayList<TopLevelStreamItem>();
        final ArrayList<TopLevelStreamItem> list2 = new ArrayList<TopLevelStreamItem>();
        final ArrayList<TopLevelStreamItem> list3 = new ArrayList<TopLevelStreamItem>();
        // Items whose local id has a remote mapping go to the remote list, and any other item goes
        // to the non bridgeable list. For example, an item with local id X that the records map to
        // remote id R lands in the remote section, where dumpStreamItem prints X and then "remote
        // id: R".
        final Iterator<TopLevelStreamItem> iterator = topLevelItems.iterator();
        while (iterator.hasNext()) {
            final TopLevelStreamItem topLevelStreamItem = iterator.next();
            if (listener.bridger.records.getRemoteStreamItemIdFromLocal(topLevelStreamItem.item.id) != null) {
                list3.add(topLevelStreamItem);
            }
            else {
                list.add(topLevelStreamItem);
            }
        }
        final int size4 = list.size();
        indentingPrintWriter.println(size4 + " local non bridgeable items:");
        indentingPrintWriter.increaseIndent();
        final Iterator<TopLevelStreamItem> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            listener.dumpStreamItem(indentingPrintWriter, iterator2.next());
        }
        indentingPrintWriter.decreaseIndent();
        final int size5 = list2.size();
        indentingPrintWriter.println(size5 + " local bridgeable items:");
        indentingPrintWriter.increaseIndent();
        final Iterator<TopLevelStreamItem> iterator3 = list2.iterator();
        while (iterator3.hasNext()) {
            listener.dumpStreamItem(indentingPrintWriter, iterator3.next());
        }
        indentingPrintWriter.decreaseIndent();
        final int size6 = list3.size();
        indentingPrintWriter.println(size6 + " remote items:");
        indentingPrintWriter.increaseIndent();
        final Iterator<TopLevelStreamItem> iterator4 = list3.iterator();
        while (iterator4.hasNext()) {
            listener.dumpStreamItem(indentingPrintWriter, iterator4.next());
        }
        indentingPrintWriter.decreaseIndent();
        // Closes the indent opened for the active stream items section.
        indentingPrintWriter.decreaseIndent();
    }
}

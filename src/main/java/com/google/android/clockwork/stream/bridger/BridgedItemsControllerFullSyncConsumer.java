/*
 * Runs one full reconciliation between data items and the local stream, then clears the
 * controller's mFullSyncPending flag so flushStreamChanges stops dropping queued events. Data item
 * paths created by this node become deletion candidates, and items from other nodes are kept for
 * posting. Each bridgeable stream item rewrites its data item and leaves the candidate set, and
 * the remaining candidates are deleted. Only after that are records rebuilt, remote items posted
 * and orphans removed. Any failure leaves the flag set.
 */
package com.google.android.clockwork.stream.bridger;

import android.support.v4.util.SimpleArrayMap;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Node;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class BridgedItemsControllerFullSyncConsumer implements BridgedItemsController$DataItemBufferConsumer {
    public final BridgedItemsController controller;
    public final Node node;

    BridgedItemsControllerFullSyncConsumer(BridgedItemsController bridgedItemsController, Node node) {
        this.controller = bridgedItemsController;
        this.node = node;
    }

    @Override
    public final void accept(DataItemBuffer dataItemBuffer) {
        boolean synced = true;
        BridgedItemsController bridgedItemsController = this.controller;
        Node node = this.node;
        // A null buffer changes nothing and leaves the sync pending.
        if (dataItemBuffer == null) {
            return;
        }
        List<StreamItem> streamItems = bridgedItemsController.mDelegate.getStreamItems();
        BridgerRecords bridgerRecords = bridgedItemsController.mRecords;
        // Cached mappings, pending cancels, intents and dismissal ids are dropped before the sync,
        // so older state is not reused.
        bridgerRecords.bridgedItemsMap.clear();
        bridgerRecords.inFlightRemoteStreamItemCancels.clear();
        bridgedItemsController.mPendingIntentCache.clear();
        bridgedItemsController.mDismissalIds.clear();
        Set hashSet = new HashSet();
        SimpleArrayMap simpleArrayMap = new SimpleArrayMap();
        BridgedItemsController.partitionDataItemsIntoLocalOrRemote(dataItemBuffer, node, hashSet, simpleArrayMap);
        for (StreamItem streamItem : streamItems) {
            if (bridgedItemsController.mDelegate.shouldBridgeItem(streamItem)) {
                hashSet.remove(StreamItemToDataMapConverter.dataItemPathForStreamItem(streamItem, node.getId()));
                // The first failed write stops the loop and skips all deletions.
                if (!bridgedItemsController.mDelegate.updateDataItemForStreamItem(node, streamItem, false)) {
                    synced = false;
                    break;
                }
            }
        }
        if (synced) {
            if (bridgedItemsController.mDelegate.deleteOrphanedLocalDataItems(hashSet)) {
                bridgedItemsController.mRecords.refreshFromStreamItems(streamItems);
                bridgedItemsController.postNotificationsFromDataItems(node, simpleArrayMap);
                bridgedItemsController.removeOrphanedRemoteItemsFromStream(node, bridgedItemsController.mRecords.findOrphanedNotifications(streamItems, simpleArrayMap));
                synced = true;
            } else {
                synced = false;
            }
        }
        if (synced) {
            bridgedItemsController.mFullSyncPending = false;
        }
    }
}

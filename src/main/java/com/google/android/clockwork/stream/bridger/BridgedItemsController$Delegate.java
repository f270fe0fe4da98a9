/*
 * Operations that the bridging controller and its full-sync consumer call to read the local stream
 * and to read, write and delete data items, keeping storage and stream access outside the sync
 * logic. During a full sync, the boolean results of updateDataItemForStreamItem and
 * deleteOrphanedLocalDataItems decide whether the sync counts as finished.
 */
package com.google.android.clockwork.stream.bridger;

import android.net.Uri;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;

import java.util.List;
import java.util.Set;

public interface BridgedItemsController$Delegate {
    boolean dataItemExists(Uri uri);

    void deleteDataItemForDismissedStreamItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I3MJ3AC5R62BRCC5N6EBQJEHP6IRJ77DD2ILG_0(StreamItemId streamItemId, String dataItemPath);

    void deleteDataItemForLocalNonBridgeableItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFETIM2SJ1C9M6ABQEDTI6AEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TPN8SJ5C5MIUKRKE9IM2RA9EHIMQEQQ55B0____0(Node node, StreamItem streamItem);

    /**
     * Receives the paths of data items created by this node that no bridgeable stream item
     * claimed; returning false keeps the full sync pending.
     */
    boolean deleteOrphanedLocalDataItems(Set<String> set);

    void dismissLocalStreamItem(Node node, StreamItemId streamItemId);

    void getDataItems(BridgedItemsController$DataItemBufferConsumer bridgedItemsController$DataItemBufferConsumer);

    StreamItem getStreamItem(StreamItemId streamItemId);

    List<StreamItem> getStreamItems();

    boolean isDisplayableStreamItem(Node node, RemoteStreamItemId remoteStreamItemId);

    void postBridgedStreamItemFromDataItem(Node node, StreamItemId localStreamItemId, DataMapItem dataMapItem);

    void removeBridgedRemoteItemFromStream(Node node, StreamItemId streamItemId);

    void removeOrphanedRemoteItemFromStream(Node node, StreamItemId streamItemId);

    boolean shouldBridgeItem(StreamItem streamItem);

    /**
     * The full-sync consumer passes false for allowAddedCount, and the stream-change flush passes
     * true.
     */
    boolean updateDataItemForStreamItem(Node node, StreamItem streamItem, boolean allowAddedCount);
}

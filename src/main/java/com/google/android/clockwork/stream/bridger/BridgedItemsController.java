package com.google.android.clockwork.stream.bridger;

import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamChangeEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.common.stream.internal.dismissal.FetchDismissalsCallback;

/**
 * The BridgedItemsController is alerted to two things: data items on the Wear device, and stream
 * items on the phone local notification stream. It modifies and keeps in sync the data items
 * on the data item bus and the bridged notification stream items.
 *
 * <p>For example, if an item is removed from the stream by a user action, the BridgedItemsController
 * will be alerted and will cause the removal of the relevant data item from the data item bus.
 *
 * <p>If no action is taken, the controller should not do anything either. i.e. If a stream item
 * already exists as a data item then there should be no change.
 *
 * @hide
 */
public final class BridgedItemsController {

  /**
   * Receives all data item reads and writes, so this controller only decides what to change and
   * keeps the bookkeeping.
   */
  public final BridgedItemsController$Delegate mDelegate;
  public final boolean mNotificationSink;
  public final StreamAuditor mStreamAuditor;
  public final NotificationPendingIntentCache mPendingIntentCache;
  public final BridgerRecords mRecords;
  public final DismissalWriter mDismissalWriter;
  public final DismissalManager mDismissalManager;
  public final CwEventLogger mCwEventLogger;

  /**
   * Filled elsewhere and drained only by flushStreamChanges, which never blocks on it.
   */
  public final BlockingQueue<StreamChangeEvent> mQueuedEvents =
      new LinkedBlockingQueue<StreamChangeEvent>();
  /**
   * Starts true so that stream changes are dropped until BridgedItemsControllerFullSyncConsumer
   * finishes a full replay.
   */
  public boolean mFullSyncPending = true;
  /**
   * Last dismissal id seen for each stream item; each entry is used at most once when the item is
   * removed, and cleared on full sync.
   */
  public final Map<StreamItemId, String> mDismissalIds =
      new HashMap<StreamItemId, String>();

  /**
   * Constructs a BridgedItemsController.
   *
   * @param delegate The {@link BridgedItemsController$Delegate} that should be called when data
   *     items require updating
   * @param notificationSink Whether the controller acts as a notification sink
   * @param streamAuditor The {@link StreamAuditor} used for logging the events
   */
  public BridgedItemsController(
      BridgedItemsController$Delegate delegate,
      boolean notificationSink,
      StreamAuditor streamAuditor,
      NotificationPendingIntentCache pendingIntentCache,
      BridgerRecords bridgerRecords,
      DismissalWriter dismissalWriter,
      DismissalManager dismissalManager,
      CwEventLogger cwEventLogger) {
    this.mDelegate = delegate;
    this.mNotificationSink = notificationSink;
    this.mStreamAuditor = streamAuditor;
    this.mPendingIntentCache = pendingIntentCache;
    this.mRecords = bridgerRecords;
    this.mDismissalWriter = dismissalWriter;
    this.mDismissalManager = dismissalManager;
    this.mCwEventLogger = cwEventLogger;
  }

  /**
   * For each removed stream item, may write a dismissal and then deletes its bridged data item
   * unless a matching in-flight cancel says it is already gone.
   */
  private final void deleteDataItemsForRemovedStreamItems(Node node, Set<StreamItemId> removedItems) {
    for (StreamItemId itemId : removedItems) {
      DismissalManager dismissalManager = mDismissalManager;
      String packageName = itemId.packageName;
      // Removed before the check, so the entry is dropped even when no dismissal is written.
      String dismissalId = mDismissalIds.remove(itemId);
      DismissalWriter dismissalWriter = mDismissalWriter;
      // A dismissal that arrived from another node is not written back to it.
      if (dismissalId != null && !dismissalManager.isRemoteDismissal(node.getId(), packageName, dismissalId)) {
        Uri uri =
            WearableHostUtil.wearUri(
                node, DismissalWriter.getDismissalDataItemPath(packageName));
        WearableHost.setCallback(
            dismissalWriter.dataApi.getDataItem(dismissalWriter.client, uri),
            new FetchDismissalsCallback(dismissalWriter, dismissalId, packageName));
      }

      BridgerRecords bridgerRecords = mRecords;

      // Checks whether there is an in-flight cancel request for this item. If there is, removal
      // can be skipped.
      long now = SystemClock.elapsedRealtime();
      boolean removeSkipped = false;
      // Records older than REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS are pruned while
      // scanning. The break on a match leaves any later records unpruned until a later call.
      for (Iterator<BridgerRecords$InFlightRemoteStreamItemCancel> it =
              bridgerRecords.inFlightRemoteStreamItemCancels.iterator();
          it.hasNext();
          ) {
        BridgerRecords$InFlightRemoteStreamItemCancel record = it.next();
        if (record.timestampMs
            < now - BridgerRecords.REMOTE_STREAM_ITEM_REMOVAL_TRACKING_DURATION_MS) {
          it.remove();
        } else if (record.streamItemId.equals(itemId)) {
          // A cancel record suppresses only one removal of its item.
          it.remove();
          removeSkipped = true;
          break;
        }
      }

      if (removeSkipped) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "  skipping data item removal for already removed data item " + itemId);
        }
        mStreamAuditor.maybeLogNotifEvent("BRIDGER_STREAM_ITEM_REMOVE_SKIPPED", itemId);
        continue;
      }

      // Non-null for items originating remotely.
      RemoteStreamItemId remoteStreamItemId =
          bridgerRecords.getRemoteStreamItemIdFromLocal(itemId);

      final String dataMapItemPath;
      // Items with no remote id, or no creator node, use the local path keyed by this node's id.
      if (remoteStreamItemId == null || remoteStreamItemId.creatorNodeId == null) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "  removing dataItem (if it exists) for local stream item " + itemId);
        }
        mPendingIntentCache.expire(itemId, null);
        dataMapItemPath =
            StreamItemToDataMapConverter.dataItemPathForLocalStreamItemId(itemId, node.getId());
      } else {
        // This item originated remotely.
        if (remoteStreamItemId == null) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                TAG,
                "  skipping data item removal for unexpected remote item " + itemId);
          }
          mCwEventLogger.incrementCounter(
              Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_DISMISS);
          mStreamAuditor.maybeLogNotifEvent(
              "BRIDGER_UNEXPECTED_STREAM_ITEM_REMOVE_SKIPPED", itemId);
          continue;
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(
              TAG,
              "  removing dataItem for remote stream item " + remoteStreamItemId);
        }
        mCwEventLogger.incrementCounter(
            Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_DISMISS);
        mPendingIntentCache.expire(null, remoteStreamItemId);
        dataMapItemPath =
            StreamItemToDataMapConverter.dataItemPathForRemoteStreamItemId(remoteStreamItemId);
      }

      // Runs for local and remote items alike; only the path differs.
      mDelegate.deleteDataItemForDismissedStreamItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I3MJ3AC5R62BRCC5N6EBQJEHP6IRJ77DD2ILG_0(
          itemId, dataMapItemPath);
    }
  }

  /** Posts a bridged notification for each displayable remote data item. */
  final void postNotificationsFromDataItems(
      Node localNode, SimpleArrayMap<RemoteStreamItemId, DataMapItem> remoteDataMapItems) {
    for (int ii = 0; ii < remoteDataMapItems.size(); ii++) {
      final RemoteStreamItemId remoteStreamItemId = remoteDataMapItems.keyAt(ii);
      final DataMapItem dataMapItem = remoteDataMapItems.valueAt(ii);
      if (mDelegate.isDisplayableStreamItem(localNode, remoteStreamItemId)) {
        postBridgedNotificationForDataItem(localNode, remoteStreamItemId, dataMapItem);
      } else {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG,
              "  ignoring non-displayable stream item " + remoteStreamItemId);
        }
      }
    }
  }

  /**
   * Reuses the local id already mapped to this remote id, so reposting an item updates it rather
   * than duplicating it.
   */
  final void postBridgedNotificationForDataItem(
      Node node, RemoteStreamItemId remoteStreamItemId, DataMapItem dataMapItem) {
    // Only post a notification if the data item still exists.
    if (!mDelegate.dataItemExists(dataMapItem.mUri)) {
      return;
    }

    BridgerRecords bridgerRecords = mRecords;
    StreamItemId localStreamItemId =
        bridgerRecords.getLocalStreamItemIdFromRemote(remoteStreamItemId);

    // Cached pending intents for the remote item are dropped before every repost.
    mPendingIntentCache.expire(/* localId= */ null, remoteStreamItemId);
    if (localStreamItemId == null) {
      // A fresh id takes the next counter value, for example 7, and moves the counter to 8.
      // Recording the mapping right away makes later reposts reuse 7.
      localStreamItemId =
          new StreamItemId(
              bridgerRecords.mContext.getPackageName(),
              "bridged_notification",
              bridgerRecords.mNextBridgedNotificationId++,
              /* userHandle= */ null);
      bridgerRecords.bridgedItemsMap.put(remoteStreamItemId, localStreamItemId);
    }

    mDelegate.postBridgedStreamItemFromDataItem(node, localStreamItemId, dataMapItem);
  }

  /**
   * Drops the bridging record before removing each orphan from the stream.
   */
  final void removeOrphanedRemoteItemsFromStream(Node localNode, List<StreamItem> orphaned) {
    BridgerRecords bridgerRecords = mRecords;
    for (StreamItem orphan : orphaned) {
      RemoteStreamItemId remoteId =
          bridgerRecords.getRemoteStreamItemIdFromLocal(orphan.id);
      bridgerRecords.removeItem(remoteId);
      mDelegate.removeOrphanedRemoteItemFromStream(localNode, orphan.mId);
    }
  }

  /**
   * Applies queued stream changes in arrival order. Events polled while a full sync is pending are
   * discarded rather than kept, because the full sync rebuilds state from the stream itself.
   */
  public final void flushStreamChanges(Node localNode) {
    for (StreamChangeEvent event = mQueuedEvents.poll();
        event != null;
        event = mQueuedEvents.poll()) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "handleStreamChange");
      }
      if (mFullSyncPending) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "  ignoring stream change because full sync is pending.");
        }
        continue; // no updates until we finish replaying the full state
      }

      for (StreamItem modifiedItem : (Collection<StreamItem>) event.mModifiedItems.values()) {
        // Kept so that a later removal of this item can write its dismissal.
        if (modifiedItem.data.getDismissalId() != null) {
          mDismissalIds.put(modifiedItem.mId, modifiedItem.data.getDismissalId());
        }
        if (!mDelegate.shouldBridgeItem(modifiedItem)) {
          // A local item that may not be bridged has its data item deleted, in case it was bridged
          // before.
          if (modifiedItem.data.getRemoteNodeId() == null) {
            if (mNotificationSink) {
              mCwEventLogger.incrementCounter(
                  Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_POST);
            }
            mDelegate.deleteDataItemForLocalNonBridgeableItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFETIM2SJ1C9M6ABQEDTI6AEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR3DTMMQRRE5TPN8SJ5C5MIUKRKE9IM2RA9EHIMQEQQ55B0____0(
                localNode, modifiedItem);
          } else {
            mCwEventLogger.incrementCounter(
                Counter.WEAR_STREAM_BACKEND_LOCAL_UPDATE_REMOTE_NOTIF);
            // In case of remote items, perform a ownership check before trying to remove them.
            if (mRecords.getRemoteStreamItemIdFromLocal(modifiedItem.id) == null) {
              // A remote item in the local stream without a bridging record; remove it as orphaned.
              mDelegate.removeOrphanedRemoteItemFromStream(localNode, modifiedItem.mId);
            } else {
              if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(
                    TAG,
                    "  ignoring change to non bridgeable remote stream item "
                        + modifiedItem.mId);
              }
            }
          }
        } else {
          mCwEventLogger.incrementCounter(
              Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_POST);
          // allowAddedCount is true here; the full sync passes false.
          mDelegate.updateDataItemForStreamItem(
              localNode, modifiedItem, /* allowAddedCount= */ true);
        }
      }
      // Removals run after modifications, so a dismissal id carried in the same event is already
      // recorded.
      deleteDataItemsForRemovedStreamItems(localNode, event.mRemovedItems);

      BridgerRecords bridgerRecords = mRecords;
      // Recorded only after the whole event is applied.
      bridgerRecords.recordCommittedStreamItemIds(event.mModifiedItems.values());
    }
  }

  /**
   * Sorts persisted data items: this node's own paths go into deleteDataItemPaths, and other
   * nodes' items are keyed by their remote id.
   */
  static void partitionDataItemsIntoLocalOrRemote(
      DataItemBuffer persistentDataItems,
      Node selfNode,
      Set<String> deleteDataItemPaths,
      SimpleArrayMap<RemoteStreamItemId, DataMapItem> remotePersistedItems) {
    for (DataItem dataItem : (Iterable<DataItem>) persistentDataItems) {
      RemoteStreamItemId remoteStreamItemId =
          RemoteStreamItemId.parsePath(dataItem.getUri().getPath(), -1L, -1L);
      // The caller takes paths back out of the delete set for items still bridged, so only stale
      // ones get deleted.
      if (remoteStreamItemId.creatorNodeId.equals(selfNode.getId())) {
        // Data item created by this node, so schedule it for removal.
        deleteDataItemPaths.add(dataItem.getUri().getPath());
      } else {
        remotePersistedItems.put(remoteStreamItemId, DataMapItem.fromDataItem(dataItem));
      }
    }
  }

  private static final String TAG = "BridgedItemsController";
}

/*
 * Buffers stream change events and applies them to the data layer when flushStreamChanges is
 * called with the target node. Modified items that pass the BridgedNotificationFilter are
 * published through the delegate. Unbridgeable local items, and items removed from the stream,
 * have their data items deleted. Dismissal ids seen on modified items are kept so a later removal
 * can sync the dismissal. While fullSyncPending is true, queued events are drained and dropped. A
 * failed delete asks the delegate's bridger for a full sync. Once each event is handled, its
 * modified items are committed to records.
 */
package com.google.android.clockwork.stream.bridger;

import android.util.Log;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.phone.BridgedNotificationFilter;
import com.google.android.clockwork.common.stream.phone.BridgedNotificationFilter$FilterReason;
import com.google.android.clockwork.common.stream.phone.NotificationPendingIntentCache;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamChangeEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Node;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Keeps track of the bridged stream items and keeps their data items in sync with the connected
 * node.
 */
public final class CompanionBridgedItemsController {
  private static final String TAG = "CBridgedItemsController";
  private static final String BRIDGER_TAG = "CNotificationBridger";

  /**
   * Filled by other code. flushStreamChanges polls it without blocking until it is empty, so
   * events added during a flush are handled in that same flush.
   */
  public final BlockingQueue<StreamChangeEvent> queuedEvents = new LinkedBlockingQueue<>();
  public final BridgerRecords records;
  public final StreamAuditor streamAuditor;
  public final NotificationPendingIntentCache pendingIntentCache;
  public final CompanionBridgedItemsController$Delegate delegate;
  /**
   * Starts true, so every event polled is discarded until some caller sets it to false.
   */
  public boolean fullSyncPending = true;
  private DismissalManager dismissalManager;
  private BridgedNotificationFilter bridgedNotificationFilter;
  /**
   * Filled from modified items and emptied as their ids are removed, so an id is never kept after
   * its removal is handled.
   */
  public final Map<StreamItemId, String> dismissalIds = new HashMap<>();

  public CompanionBridgedItemsController(CompanionBridgedItemsController$Delegate delegate,
      StreamAuditor streamAuditor, NotificationPendingIntentCache pendingIntentCache,
      BridgerRecords records, DismissalManager dismissalManager,
      BridgedNotificationFilter bridgedNotificationFilter) {
    this.delegate = delegate;
    this.streamAuditor = streamAuditor;
    this.pendingIntentCache = pendingIntentCache;
    this.records = records;
    this.dismissalManager = dismissalManager;
    this.bridgedNotificationFilter = bridgedNotificationFilter;
  }

  /** Drains the queued stream changes and publishes or deletes the matching data items. */
  public final void flushStreamChanges(Node node) {
    StreamChangeEvent streamChange;
    // poll returns null as soon as the queue is empty, and the loop ends then.
    while ((streamChange = queuedEvents.poll()) != null) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "handleStreamChange");
      }
      // A dropped event is not requeued, so its changes are only reflected by whatever sync
      // follows.
      if (fullSyncPending) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "  ignoring stream change because full sync is pending.");
        }
        continue;
      }

      for (StreamItem item : (Collection<StreamItem>) streamChange.getModifiedItems(false).values()) {
        // Recorded before the bridge check, so unbridgeable items still have their dismissal
        // synced when they are removed.
        if (item.getDismissalId() != null) {
          dismissalIds.put(item.id, item.getDismissalId());
        }
        if (!shouldBridgeItem(item)) {
          // Only items without a remote node id are cleaned up here; items that carry a remote
          // node id are skipped without any data-layer call.
          if (item.getRemoteNodeId() == null) {
            // For unbridgeable local items, ensure that a bridged dataItem doesn't
            // accidentally exist.
            if (Log.isLoggable(BRIDGER_TAG, Log.DEBUG)) {
              Log.d(BRIDGER_TAG,
                  "  ensuring data item removed for non bridgeable stream item " + item.id);
            }
            String path = StreamItemToDataMapConverter.dataItemPathForStreamItem(item, node.getId());
            delegate.streamAuditor.maybeLogNotifEvent("BRIDGER_DELETE_DATA_ITEM", item);
            DataApi.DeleteDataItemsResult result =
                (DataApi.DeleteDataItemsResult) WearableHost.await(
                    Wearable.DataApi.deleteDataItems(delegate.client, WearableHostUtil.pathToWearUri(path), 0));
            if (!result.getStatus().isSuccess()) {
              Log.d(BRIDGER_TAG, "unable to delete dataItem: " + result.getStatus());
              delegate.streamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
              delegate.cwEventLogger.incrementCounter(
                  Counter.COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_NON_BRIDGEABLE_ITEM);
              // A failed cleanup is not retried here; a full sync is requested instead.
              delegate.bridger.requestFullSync();
            }
          }
          continue;
        }

        // The boolean result is ignored, because with true passed the delegate itself requests a
        // full sync on failure.
        delegate.updateDataItemForStreamItem(node, item, true /* full sync upon failure */);
      }

      // Delete dataItems for removed notifications.
      Set<StreamItemId> removals = streamChange.getRemovedItems();
      for (StreamItemId id : removals) {
        // remove returns null when no dismissal id was seen for this id, and that null is passed
        // on unchanged.
        dismissalManager.maybeSyncDismissal(node, id.packageName, dismissalIds.remove(id));
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(
              TAG, "  removing dataItem (if it exists) for local stream item " + id);
        }
        pendingIntentCache.expire(id);
        // The path is built from the id alone, because a removed item's content is no longer
        // available.
        String path =
            StreamItemToDataMapConverter.dataItemPathForLocalStreamItemId(id, node.getId());
        delegate.streamAuditor.maybeLogNotifEvent("BRIDGER_DELETE_DATA_ITEM", id);
        DataApi.DeleteDataItemsResult result =
            (DataApi.DeleteDataItemsResult) WearableHost.await(
                Wearable.DataApi.deleteDataItems(delegate.client, WearableHostUtil.pathToWearUri(path), 0));
        if (!result.getStatus().isSuccess()) {
          Log.w(BRIDGER_TAG, "unable to delete dataItem:" + result.getStatus());
          delegate.streamAuditor.maybeLogEvent("BRIDGER_ERROR", result.getStatus().getStatusMessage());
          delegate.cwEventLogger.incrementCounter(
              Counter.COMPANION_STREAM_BACKEND_BRIDGER_REFRESH_AFTER_FAILURE_TO_REMOVE_DISMISSED_ITEM);
          delegate.bridger.requestFullSync();
        }
      }

      // Runs after all of the event's publishes and deletes, whether or not they succeeded.
      records.recordCommittedStreamItemIds(streamChange.getModifiedItems(false).values());
    }
  }

  /** Returns whether a given stream item should be bridged. */
  public final boolean shouldBridgeItem(StreamItem item) {
    // Any reason other than NOT_FILTERED blocks bridging.
    BridgedNotificationFilter$FilterReason filterReason = getFilteredStatus(item);
    boolean shouldFilter = filterReason != BridgedNotificationFilter$FilterReason.NOT_FILTERED;
    if (shouldFilter && Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "  item " + item.id + " is unbridgeable: " + filterReason);
    }
    return !shouldFilter;
  }

  /**
   * Checks each enum value in declaration order and returns the first one whose filter matches, so
   * the declaration order decides which reason wins when several match. It returns NOT_FILTERED
   * when none match.
   */
  public final BridgedNotificationFilter$FilterReason getFilteredStatus(StreamItem item) {
    for (BridgedNotificationFilter$FilterReason filterReason
        : BridgedNotificationFilter$FilterReason.values()) {
      if (filterReason.filter.shouldFilter(bridgedNotificationFilter, item)) {
        if (Log.isLoggable("BridgedNotiFilter", Log.DEBUG)) {
          Log.d(
              "BridgedNotiFilter",
              String.format("filtering bridged item (%s): %s", filterReason, item));
        }
        return filterReason;
      }
    }

    return BridgedNotificationFilter$FilterReason.NOT_FILTERED;
  }
}

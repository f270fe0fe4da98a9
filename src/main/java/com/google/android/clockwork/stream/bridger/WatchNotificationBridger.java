/*
 * Mirrors notification data items written by other Wearable nodes into the local stream, and keeps
 * the mirrored stream items matched to those data items. initialize builds the converter, delegate
 * and items controller, subscribes to stream changes and to "bridge_mode" and "bridger" data
 * events, and asks for an immediate full sync. Each event becomes a message on the
 * WatchBridgerHandler, so the work runs on its looper, and data events are sent with a wake lock
 * held. A full sync hands a DataItemBuffer to DataItemBufferConsumer, which rebuilds
 * BridgerRecords, reposts every remote item and removes local items whose data item is gone. A
 * null buffer goes to requestFullSync, which retries with jittered linear backoff counted by
 * fullSyncFailureCount.
 */
package com.google.android.clockwork.stream.bridger;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.watch.WatchBridgerHandler;
import com.google.android.clockwork.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import com.google.android.clockwork.common.stream.watch.WatchBridgerHandler$Listener;

/**
 * Bridges notification data items created by other nodes into the local stream.
 */
@TargetApi(23)
public final class WatchNotificationBridger implements Bridger {
  /**
   * Backoff step: each earlier failed attempt adds this much delay before jitter is applied.
   */
  private static final long STARTUP_FAILURE_LINEAR_FALLBACK_MS = TimeUnit.SECONDS.toMillis(1L);
  /**
   * Upper bound on a retry delay, applied after jitter.
   */
  private static final long STARTUP_FAILURE_MAX_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(10L);
  /**
   * How long dumpState waits for the handler thread to write its state before it falls back to
   * dumping the message queue.
   */
  private static final int BRIDGER_DUMPSTATE_TIMEOUT_MS =
      (int) TimeUnit.SECONDS.toMillis(3);
  /**
   * Public timeouts for the local-node and data-item queries; this class does not read them
   * itself.
   */
  public static final long GET_LOCAL_NODE_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(2);
  public static final long GET_DATA_ITEMS_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);

  /**
   * Rebuilds the bridged item records from the full set of data items and the local stream items.
   */
  public static final class DataItemBufferConsumer {
    private final WatchBridgerHandler$Listener listener;

    public DataItemBufferConsumer(WatchBridgerHandler$Listener listener) {
      this.listener = listener;
    }

    /**
     * A null buffer counts as a failed sync and schedules a retry. Otherwise all records and
     * dismissal ids are cleared, then rebuilt from the buffer and the current stream items.
     * bridger.node must already be set, because every item's creator id is compared against it.
     */
    public void accept(DataItemBuffer buffer) {
      WatchNotificationBridger bridger = listener.bridger;
      if (buffer != null) {
        WatchBridgedItemsController itemsController = bridger.itemsController;
        Node node = bridger.node;
        List<StreamItem> items = bridger.streamManager.getItems(false);
        itemsController.fullSyncPending = true;
        BridgerRecords records = itemsController.records;
        records.bridgedItemsMap.clear();
        records.lastBridgedOutRevisions.clear();
        records.inFlightRemoteStreamItemCancels.clear();
        itemsController.dismissalIds.clear();

        // Data items created by other nodes, keyed by their remote stream item id.
        SimpleArrayMap<RemoteStreamItemId, DataItem> remoteItems = new SimpleArrayMap<>();
        // Items whose creator is this node are skipped, so the watch never bridges its own data
        // items back into its stream.
        for (DataItem item : buffer) {
          if (!DataMapToStreamItemConverter.remoteStreamItemIdFromDataItemUri(item.getUri())
              .creatorNodeId.equals(node.getId())) {
            remoteItems.put(DataMapToStreamItemConverter.remoteStreamItemIdFromDataItem(item), item);
          }
        }

        // Rebuilds the remote-id to local-id mapping from stream items that carry a remote node
        // id. Local items are kept as the starting point for matching, not discarded.
        BiMap bridgedItemsMap = HashBiMap.create();
        for (StreamItem item : items) {
          if (item.data.getRemoteNodeId() != null) {
            bridgedItemsMap.put(item.data.getRemoteStreamItemId(), item.id);
          }
        }
        // The rebuilt map replaces the cleared one before any remote item is posted.
        itemsController.records.bridgedItemsMap = bridgedItemsMap;

        // Every remote data item is posted, whether or not a local item already exists for it.
        for (int i = 0; i < remoteItems.size(); i++) {
          itemsController.postBridgedNotificationForDataItem(
              node, remoteItems.keyAt(i), DataMapItem.fromDataItem(remoteItems.valueAt(i)));
        }

        // Remote stream items that no longer have a matching data item.
        BridgerRecords currentRecords = itemsController.records;
        // Orphans are first collected and only removed afterwards. This way every containsKey
        // check reads the records before any entry is removed.
        List<StreamItem> orphanedItems = new ArrayList<>();
        for (StreamItem item : items) {
          if (item.data.getRemoteNodeId() != null
              && !remoteItems.containsKey(currentRecords.getRemoteStreamItemIdFromLocal(item.id))) {
            if (Log.isLoggable("BridgerRecords", Log.DEBUG)) {
              Log.d("BridgerRecords", "  found orphaned notification for stream item " + item.id);
            }
            orphanedItems.add(item);
          }
        }
        for (StreamItem item : orphanedItems) {
          BridgerRecords itemRecords = itemsController.records;
          // The record entry is dropped first, then the delegate removes the local stream item.
          itemRecords.removeItem(itemRecords.getRemoteStreamItemIdFromLocal(item.id));
          itemsController.delegate.removeOrphanedRemoteItemFromStream(node, item.id);
        }
        itemsController.fullSyncPending = false;

        if (!itemsController.fullSyncPending) {
          if (Log.isLoggable("NotificationBridger", Log.DEBUG)) {
            Log.d("NotificationBridger", "  full sync completed");
          }
          bridger.streamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_DONE");
          // A success resets the failure count, so the next requestFullSync starts again at a zero
          // base delay.
          bridger.initialSyncDone = true;
          bridger.fullSyncFailureCount = 0;
          return;
        }
      }
      // Reached when the buffer is null; the retry then uses the backoff in requestFullSync.
      bridger.requestFullSync();
    }
  }

  /**
   * Stream changes are queued on the items controller and flushed later on the handler thread. The
   * listener is registered only in initialize, after itemsController exists, so the queue is never
   * null here.
   */
  private final StreamListener myStreamListener =
      new StreamListener() {
        @Override
        public void onStreamChange(StreamChangeEvent event) {
          itemsController.queuedEvents.add(event);
          handler.handler.sendMessage(WatchBridgerHandler.BridgerMessage.FLUSH_STREAM_CHANGE, null);
        }
      };

  private final Context context;
  public final GoogleApiClient client;
  public final DataApi dataApi;
  public final NodeApi nodeApi;
  private final RegisterableDataApi registerableDataApi;
  public final StreamAuditor streamAuditor;
  public final StreamManager streamManager;
  public final BridgeModeReader bridgeModeReader;
  private final NotificationTimeTracker notificationTimeTracker;
  private final CwEventLogger cwEventLogger;
  public final Intent remoteIntentRpcIntent;
  /**
   * Number of full-sync requests since the last successful sync; it sets the next retry delay.
   */
  public int fullSyncFailureCount = 0;
  /**
   * Registrations returned by registerForDataEvents in initialize.
   */
  public final List dataRegistrations = new ArrayList();
  public final WatchBridgerHandler handler;
  public final BridgerRemoteIntents bridgerRemoteIntents;

  public final DismissalManager dismissalManager;
  /**
   * Null until initialize runs.
   */
  public WatchBridgedItemsController itemsController;
  public boolean initialSyncDone;
  /**
   * The local node. DataItemBufferConsumer uses its id to tell this node's data items from remote
   * ones.
   */
  public Node node;
  public final BridgerRecords records;

  public WatchNotificationBridger(
      Context context,
      GoogleApiClient client,
      DataApi dataApi,
      NodeApi nodeApi,
      RegisterableDataApi registerableDataApi,
      StreamAuditor streamAuditor,
      NotificationTimeTracker notificationTimeTracker,
      CwEventLogger cwEventLogger,
      Intent remoteIntentRpcIntent,
      StreamManager streamManager,
      DismissalManager dismissalManager,
      Looper looper,
      BridgerRemoteIntents bridgerRemoteIntents) {
    // Supplies a BridgeModeReader built on the same GoogleApiClient.
    this(
        context,
        looper,
        client,
        dataApi,
        nodeApi,
        registerableDataApi,
        streamAuditor,
        notificationTimeTracker,
        cwEventLogger,
        remoteIntentRpcIntent,
        streamManager,
        dismissalManager,
        new BridgeModeReader(client),
        bridgerRemoteIntents);
  }

  private WatchNotificationBridger(
      Context context,
      Looper looper,
      GoogleApiClient client,
      DataApi dataApi,
      NodeApi nodeApi,
      RegisterableDataApi registerableDataApi,
      StreamAuditor streamAuditor,
      NotificationTimeTracker notificationTimeTracker,
      CwEventLogger cwEventLogger,
      Intent remoteIntentRpcIntent,
      StreamManager streamManager,
      DismissalManager dismissalManager,
      BridgeModeReader bridgeModeReader,
      BridgerRemoteIntents bridgerRemoteIntents) {
    this.context = context;
    this.client = client;
    this.dataApi = dataApi;
    this.nodeApi = nodeApi;
    this.streamAuditor = streamAuditor;
    this.notificationTimeTracker = notificationTimeTracker;
    this.cwEventLogger = cwEventLogger;
    this.bridgerRemoteIntents = bridgerRemoteIntents;
    // One BridgerRecords instance, created here, is shared with the items controller in
    // initialize.
    this.records =
        new BridgerRecords(
            MyPackageName.fromContext(context),
            streamAuditor);
    this.remoteIntentRpcIntent = remoteIntentRpcIntent;
    this.streamManager = streamManager;
    this.bridgeModeReader = bridgeModeReader;
    this.dismissalManager = dismissalManager;
    this.registerableDataApi = registerableDataApi;

    // A partial wake lock wrapped for instrumentation; the handler holds it when a message is sent
    // with a wake lock.
    PowerManager.WakeLock wakeLock = ((PowerManager)
        context.getSystemService(Context.POWER_SERVICE))
        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NotificationBridger");
    InstrumentedWakeLock instrumentedWakeLock = new InstrumentedWakeLock(wakeLock);
    this.handler =
        new WatchBridgerHandler(new WatchBridgerHandler$Listener(this), looper, instrumentedWakeLock);
  }

  @Override
  public void initialize() {
    // The delegate and controller need references to each other. The controller is built with the
    // delegate, then the delegate's back reference is set.
    DataMapToStreamItemConverter converter =
        new DataMapToStreamItemConverter(context, client, cwEventLogger);
    WatchBridgedItemsController$Delegate delegate =
        new WatchBridgedItemsController$Delegate(
            this,
            streamManager,
            client,
            dataApi,
            converter,
            notificationTimeTracker,
            bridgeModeReader,
            streamAuditor,
            cwEventLogger);
    itemsController =
        new WatchBridgedItemsController(
            delegate, streamAuditor, records, dismissalManager, cwEventLogger);
    delegate.itemsController = itemsController;

    // Registered only after itemsController is assigned, because the listener writes into its
    // queue.
    streamManager.addListener(myStreamListener);

    // The first sync gets a zero delay and skips the backoff in requestFullSync.
    handler.requestFullSync(0);

    dataRegistrations.add(
        registerableDataApi.registerForDataEvents(
            "bridge_mode",
            new SingleDataEventListener() {
              @Override
              public void onDataChanged(DataEvent dataEvent) {
                // freeze() gives a copy of the event that stays usable after this callback
                // returns, when the handler processes it.
                handler.sendMessageWithWakeLock(
                    WatchBridgerHandler.BridgerMessage.ON_BRIDGE_MODE_DATA_CHANGED,
                    dataEvent.freeze());
              }
            }));

    dataRegistrations.add(
        registerableDataApi.registerForDataEvents(
            "bridger",
            new SingleDataEventListener() {
              @Override
              public void onDataChanged(DataEvent dataEvent) {
                handler.sendMessageWithWakeLock(
                    WatchBridgerHandler.BridgerMessage.ON_BRIDGED_ITEM_DATA_CHANGED,
                    dataEvent.freeze());
              }
            }));
  }

  /**
   * Schedules a full sync, either immediately, or with backoff if it has already failed a few times.
   */
  @Override
  public void requestFullSync() {
    InstrumentedHandler instrumentedHandler = handler.handler;
    // If a FULL_SYNC message is already queued, the request is a duplicate and returns without
    // raising the failure count.
    if (instrumentedHandler.innerHandler.hasMessages(
        WatchBridgerHandler.BridgerMessage.FULL_SYNC.ordinal())) {
      return;
    }
    itemsController.fullSyncPending = true;
    streamAuditor.maybeLogEvent("BRIDGER_FULL_SYNC_REQUESTED");

    // Example: with a count of 3 the base is 3000 ms. The count becomes 4, and the jitter factor
    // in [0.5, 1.5) gives 1500 to 4499 ms. The very first call has base 0 ms. From a count of 20
    // on, even the smallest factor reaches the 10000 ms cap.
    long pendingPeriodMs = fullSyncFailureCount * STARTUP_FAILURE_LINEAR_FALLBACK_MS;
    fullSyncFailureCount++;
    // Linear backoff with a random factor between 0.5 and 1.5.
    long scaledDelayMs = (long) (pendingPeriodMs * (new Random().nextFloat() + 0.5F));
    pendingPeriodMs = Math.min(scaledDelayMs, STARTUP_FAILURE_MAX_RETRY_DELAY_MS);

    Log.i("NotificationBridger", new StringBuilder(40)
        .append("Retry startup in ")
        .append(pendingPeriodMs)
        .append(" ms").toString());
    handler.requestFullSync(pendingPeriodMs);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    WatchBridgerHandler handler = this.handler;
    boolean dumped = false;
    try {
      // The handler thread writes its state within 3 seconds, or blockHandling returns false. In
      // that case only the queued messages are dumped. An interrupt is logged and noted in the
      // output instead.
      dumped = handler.handler.blockHandling(() -> handler.dumpState(writer, verbose),
          BRIDGER_DUMPSTATE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
      if (dumped) {
        return;
      }
      handler.handler.dump(writer, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      Log.e("WatchBridgerHandler", "Interrupted while awaiting bridger dump", e);
      writer.println("Interrupted while awaiting bridger dump");
    }
  }
}

/*
 * Wires the watch notification bridger together and feeds its work to a handler. The constructor
 * builds a BridgerRecords, a converter, and a WatchBridgedItemsController that shares those
 * records, the stream, the dismissal manager and the timeline. It then builds a
 * WatchBridgerHandler holding a partial wake lock and a MyHandlerListener. Stream changes arrive
 * through MyNotificationListener, which appends each event to the controller's queue and posts a
 * FLUSH_STREAM_CHANGE message. requestFullSync keeps at most one FULL_SYNC queued, with a growing,
 * jittered and capped delay, and dumpState runs its dump on the handler under a timeout.
 */
package com.google.android.clockwork.home.stream.bridger;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.component.DefaultRegisterableDataApi;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.stream.bridger.converter.DataMapToStreamItemConverter;
import com.google.android.clockwork.home.stream.bridger.service.NotificationBridgerService$Listener;
import com.google.android.clockwork.home.tmp.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.home.tmp.stream.lib.DefaultWatchBridgerStreamInteractions;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.RemoteStreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.base.Preconditions;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Bridges notifications on the watch to the phone. Work is queued onto a {@link
 * WatchBridgerHandler}.
 */
public final class WatchNotificationBridger implements Dumpable, NotificationBridgerService$Listener {

  private static final String TAG = "NotificationBridger";

  /** Step by which the full sync retry delay grows with each failure. */
  private static final long STARTUP_FAILURE_LINEAR_FALLBACK_MS = TimeUnit.SECONDS.toMillis(1);

  /** The max amount of time to wait between full sync requests. */
  private static final long STARTUP_FAILURE_MAX_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(10);

  /**
   * Upper bound that dumpState waits for DumpTask to run on the handler before it falls back to
   * dumping the handler itself.
   */
  private static final int BRIDGER_DUMPSTATE_TIMEOUT_MS =
      (int) TimeUnit.SECONDS.toMillis(3);

  /**
   * Its callback uses itemsController and handler, which are only assigned later in the
   * constructor, so it must not receive events before construction completes.
   */
  public final NotificationListener myNotificationListener = new MyNotificationListener(this);

  public final DataApiReader dataApiReader;

  /** Cached local node ID; may be null. */
  public String localNode;

  public final LocalNodeIdProvider localNodeIdProvider;

  /** Holds configurable values determining which packages we can allow remote intents from. */
  public final BridgerRemoteIntents bridgerRemoteIntents;

  /**
   * Required: the constructor rejects null here with checkNotNull.
   */
  public final Intent remoteIntentRpcIntent;

  /** Tracks and updates the bridged items. */
  public final WatchBridgedItemsController itemsController;

  /** Records StreamTimeline events. */
  public final StreamTimeline timeline;

  /** Interface for interacting with the stream. */
  public final DefaultWatchBridgerStreamInteractions stream;

  /** Reads the bridge mode. */
  public final BridgeModeReader bridgeModeReader;

  public final DefaultRegisterableDataApi registerableDataApi;

  /** Manages dismissals. */
  public final DismissalManager dismissalManager;

  /**
   * The same instance is handed to itemsController and read by MyHandlerListener, so all three see
   * one bridged items map.
   */
  public final BridgerRecords records;

  /**
   * Wrapper whose inner handler is used directly for blocking dumps, FULL_SYNC checks and stream
   * flushes, while full sync scheduling goes through the wrapper's requestFullSync.
   */
  public final WatchBridgerHandler handler;

  /** @see #requestFullSync() */
  public int fullSyncFailureCount = 0;

  public boolean initialSyncDone;

  /** Listener passed to the {@link WatchBridgerHandler}, used to dump stream items. */
  static final class MyHandlerListener {
            final WatchNotificationBridger bridger;
            public MyHandlerListener(WatchNotificationBridger bridger) {
              this.bridger = bridger;
            }

            /**
             * Prints the local id, then, indented one level, the remote id and a displayable
             * marker, but only when records maps this local id to a remote one; an unbridged item
             * prints just its id.
             */
            public final void dumpStreamItem(
                IndentingPrintWriter writer, TopLevelStreamItem item) {
              writer.println(item.getId());
              writer.increaseIndent();

              // Reverse lookup through the bimap's inverse view; it gives null for an item that
              // was never bridged or has since been removed.
              RemoteStreamItemId itemId = bridger.records.getRemoteStreamItemIdFromLocal(item.getId());

              if (itemId != null) {
                writer.println("remote id: " + itemId);
                writer.println("displayable");
              }
              // The indent is restored on both paths, so the next item prints at the original
              // level.
              writer.decreaseIndent();

            }

  };

  /**
   * Only remoteIntentRpcIntent and dismissalManager are null-checked. records must exist before
   * the controller is built, since the controller receives that same instance, and the handler is
   * built last.
   */
  public WatchNotificationBridger(
      Context context,
      Looper looper,
      LocalNodeIdProvider localNodeIdProvider,
      DataApiReader dataApiReader,
      DataApiWriter localWriter,
      DefaultRegisterableDataApi registerableDataApi,
      CwEventLogger eventLogger,
      Intent remoteIntentRpcIntent,
      DefaultWatchBridgerStreamInteractions stream,
      DismissalManager dismissalManager,
      BridgeModeReader bridgeModeReader,
      BridgerRemoteIntents bridgerRemoteIntents,
      StreamTimeline timeline) {
    this.dataApiReader = dataApiReader;
    this.localNodeIdProvider = localNodeIdProvider;
    this.bridgerRemoteIntents = bridgerRemoteIntents;
    // Created here rather than injected, so this bridger owns the records and shares them only
    // through the controller and the handler listener.
    this.records = new BridgerRecords(MyPackageName.fromContext(context));
    this.remoteIntentRpcIntent = Preconditions.checkNotNull(remoteIntentRpcIntent);

    this.stream = stream;
    this.bridgeModeReader = bridgeModeReader;
    this.dismissalManager = Preconditions.checkNotNull(dismissalManager);
    this.registerableDataApi = registerableDataApi;
    this.timeline = timeline;

    DataMapToStreamItemConverter dataMapToStreamItemConverter =
        new DataMapToStreamItemConverter(context, eventLogger, (MonotoneClock) DefaultClock.INSTANCE.get(context));

    // BridgerCallback gives the controller a path back to this bridger.
    this.itemsController =
        new WatchBridgedItemsController(
            stream,
            dataApiReader,
            localWriter,
            dataMapToStreamItemConverter,
            bridgeModeReader,
            eventLogger,
            new BridgerCallback(this),
            records,
            dismissalManager,
            timeline);
    // A partial wake lock keeps the CPU running with the screen off; it is wrapped with a monotone
    // clock and given only to the handler.
    InstrumentedWakeLock wakeLock = new InstrumentedWakeLock(
        ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Home:NotificationBridger")
        , (MonotoneClock) DefaultClock.INSTANCE.get(context)
    );
    this.handler =
        new WatchBridgerHandler(
            new MyHandlerListener(this),
            looper,
            wakeLock,
            (MonotoneClock) DefaultClock.INSTANCE.get(context));
  }

  /**
   * Runs DumpTask on the handler's looper so the dump sees state between handler messages; if
   * blockHandling reports that the task did not finish within the timeout, the handler's own dump
   * is written instead.
   */
  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean isProto) {
    try {
      // Dump on the handler thread; fall back to dumping the handler itself on timeout.
      if (!handler.handler.blockHandling(
          new DumpTask(handler, writer),
          BRIDGER_DUMPSTATE_TIMEOUT_MS,
          TimeUnit.MILLISECONDS)) {
        handler.handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer, TimeUnit.MILLISECONDS);
      }
    } catch (InterruptedException e) {
      // Interruption is logged and noted in the dump output rather than rethrown, so dumpState
      // still returns normally.
      LogUtil.logE("WatchBridgerHandler", e, "Interrupted while awaiting bridger dump");
      writer.println("Interrupted while awaiting bridger dump");
    }
  }

  /**
   * Requests a full synchronization of the stream, unless one is already queued. The delay grows
   * linearly with each request, with jitter applied, and is capped.
   */
  public final void requestFullSync() {
    // Each request is recorded, including requests dropped because a FULL_SYNC is already queued.
    timeline.add(StreamTimelineEventType.BRIDGER_REQUEST_FULL_SYNC);

    // Message codes are enum ordinals. A queued FULL_SYNC makes this call a no-op, and the failure
    // count does not advance.
    if (!handler.handler.innerHandler.hasMessages(
        WatchBridgerHandler$BridgerMessage.FULL_SYNC.ordinal())) {
      itemsController.setFullSyncPending();

      long retryDelayMs;
      // Linear backoff: a count of 0 gives 0 ms, so the first sync runs at once; a count of 3
      // gives 3000 ms.
      retryDelayMs = fullSyncFailureCount * STARTUP_FAILURE_LINEAR_FALLBACK_MS;
      // Grows only when a sync is scheduled and is not reset in this method.
      fullSyncFailureCount++;

      // Apply jitter
      retryDelayMs *= (0.5f + new Random().nextFloat());

      // Cap the retry delay
      retryDelayMs = Math.min(retryDelayMs, STARTUP_FAILURE_MAX_RETRY_DELAY_MS);

      // Jitter multiplies by a factor in [0.5, 1.5) and truncates to long, so 3000 becomes 1500 to
      // 4499 ms. The cap comes after jitter, so a count of 12 gives 6000 to 17999 ms, clamped to
      // 10000.
      LogUtil.logI(TAG, "Retry startup in " + retryDelayMs + " ms");
      handler.requestFullSync(retryDelayMs);
    }
  }

  /** Queues stream change events and asks the handler to flush them. */
  static final class MyNotificationListener implements NotificationListener {
    final WatchNotificationBridger bridger;
    public MyNotificationListener(WatchNotificationBridger bridger) {
      this.bridger = bridger;
    }
    @Override
    public final void onNotificationChange(StreamChangeEvent notificationChange) {
      // The event is queued before the flush is posted, so the flush finds it.
      bridger.itemsController.queuedEvents.add(notificationChange);
      // The message carries no payload; the event travels only through queuedEvents, and one flush
      // is posted per event.
      bridger.handler.handler.sendMessage(WatchBridgerHandler$BridgerMessage.FLUSH_STREAM_CHANGE, null);
    }
  }

}

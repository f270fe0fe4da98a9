/*
 * Runs stream database operations through a command queue, giving each one a freshly promised
 * revision and event. Operations either run at once through executeOp or run later through queue,
 * which waits on a scheduled executor and then calls executeOp. executeOp wraps each operation so
 * that, once it has run, the event records the database's item count. It then reserves the next
 * revision and submits the wrapped operation to the queue's database executor under the queue's
 * lock. The constructor also installs the stream adapter as the queue's revision recorder.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue$DatabaseExecutor;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue$DatabaseExecutor$$ExternalSyntheticLambda0;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.NotificationDatabaseManager;
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A class that manages stream database operations. */
public final class NotificationDatabaseManagerImpl implements NotificationDatabaseManager {

  private static final String TAG = "NotificationDbManager";

  /**
   * The field is public because the operation classes in this package reach the database through
   * the manager they capture.
   */
  public final WatchStreamDatabase database;
  private final StreamDatabaseCommandQueue commandQueue;
  private final ScheduledExecutorService scheduledExecutorService;

  public NotificationDatabaseManagerImpl(
      WatchStreamDatabase database,
      StreamDatabaseCommandQueue commandQueue,
      SynchronousNewStreamAdapter newStreamAdapter,
      ScheduledExecutorService scheduledExecutorService) {
    this.database = database;
    this.commandQueue = commandQueue;
    this.scheduledExecutorService = scheduledExecutorService;
    // This writes to the shared command queue. If several managers are built on one queue, the
    // last one constructed decides the recorder.
    commandQueue.revisionRecorder = newStreamAdapter;
  }

  @Override
  public final void onStreamFiltererChanged() {
    LogUtil.logDOrNotUser(TAG, "onStreamFiltererChanged()");
    // 13 is the event type for a stream filterer change.
    executeOp(13, event -> database.onStreamFiltererChanged((StreamDatabaseEvent) event));
  }

  @Override
  public final void queue(Op op, int eventType, long delayMs) {
    // The revision is promised only when the delay ends and executeOp runs, not at queue time. An
    // operation executed directly during the delay therefore gets an earlier revision than this
    // deferred one.
    scheduledExecutorService.schedule(
        () -> {
          LogUtil.logDOrNotUser(TAG, "Deferring operation");
          executeOp(eventType, op);
        },
        delayMs,
        TimeUnit.MILLISECONDS);
  }

  /**
   * Submits an operation to the database executor under a newly promised revision; after the
   * operation runs, the event records the database's total item count.
   */
  public final void executeOp(int type, final Op op) {
    StreamDatabaseCommandQueue commandQueue = this.commandQueue;
    // The count is read after the wrapped operation has finished, so it reflects the database
    // state after the operation. An operation that throws skips the count.
    Op countingOp =
        event -> {
          op.runOnDatabaseThread(event);
          ((StreamDatabaseEvent) event).setTotalItemCount(database.items.size());
        };
    // Reserving the revision and submitting under one lock means operations reach the executor in
    // the same order as their revision numbers.
    synchronized (commandQueue.dbExecutorLock) {
      StreamDatabaseEventImpl promisedEvent =
          new StreamDatabaseEventImpl(commandQueue.nextFutureRevision++, type);
      LogUtil.logD(
          "StreamDBQueue",
          "Promised revision #%d to queue a new op",
          Long.valueOf(promisedEvent.revision));
      StreamDatabaseCommandQueue$DatabaseExecutor dbExecutor = commandQueue.dbExecutor;
      // The callable carries a fixed label and bundles the executor, the promised event and the
      // counting operation.
      dbExecutor.threadExecutor.submit(
          new WrappedCwCallable(
              "StreamDBQueue.DatabaseExecutor#submitOp",
              new StreamDatabaseCommandQueue$DatabaseExecutor$$ExternalSyntheticLambda0(
                  dbExecutor, promisedEvent, countingOp)));
    }
  }
}

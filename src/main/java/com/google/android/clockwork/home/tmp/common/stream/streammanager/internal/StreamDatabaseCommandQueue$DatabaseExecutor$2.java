/*
 * A Runnable version of the same per-revision sequence as the callable lambda: claim the revision,
 * run the operation, lock, coalesce, freeze, record the last synced revision and notify listeners.
 * It returns nothing. After the listener set it also notifies the queue's single finalListener,
 * and it does not update the revision recorder.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;

public final class StreamDatabaseCommandQueue$DatabaseExecutor$2 extends AbstractCwRunnable {
    final Op op;
    final StreamDatabaseEvent event;
    final StreamDatabaseCommandQueue$DatabaseExecutor executor;

    public StreamDatabaseCommandQueue$DatabaseExecutor$2(StreamDatabaseCommandQueue$DatabaseExecutor streamDatabaseCommandQueue$DatabaseExecutor, StreamDatabaseEvent streamDatabaseEvent, Op op) {
        super("StreamDBQueue.DatabaseExecutor#executeOp");
        this.executor = streamDatabaseCommandQueue$DatabaseExecutor;
        this.event = streamDatabaseEvent;
        this.op = op;
    }

    public final void run() {
        // A disabled executor turns this into a no-op, so an event is dropped silently after any
        // earlier claim failure.
        if (this.executor.enabled) {
            StreamDatabaseCommandQueue$DatabaseExecutor databaseExecutor = this.executor;
            final StreamDatabaseEvent streamDatabaseEvent = this.event;
            final Op op = this.op;
            if (!databaseExecutor.queue.ensureRevisionIsAllocated(((StreamDatabaseEventImpl) streamDatabaseEvent).revision)) {
                long revision = ((StreamDatabaseEventImpl) streamDatabaseEvent).revision;
                StringBuilder sb = new StringBuilder(67);
                sb.append("Failed to claim revision ");
                sb.append(revision);
                sb.append("; shutting down stream");
                LogUtil.logE("StreamDBQueue", sb.toString());
                // The return skips the operation and every listener for this event. Because
                // enabled stays false, later operations on this executor are skipped too.
                databaseExecutor.enabled = false;
                return;
            }
            op.runOnDatabaseThread(streamDatabaseEvent);
            streamDatabaseEvent.lockRepositoryDiffs();
            databaseExecutor.queue.coalesceWithRepositoryDiffsOnDatabaseThread(streamDatabaseEvent);
            // Freezing needs the ordered top-level item IDs to have been set by the operation or
            // by coalescing; otherwise it throws IllegalStateException.
            streamDatabaseEvent.freeze();
            databaseExecutor.lastSyncedRevision = ((StreamDatabaseEventImpl) streamDatabaseEvent).revision;
            for (final StreamDatabaseListener listener : databaseExecutor.queue.listeners) {
                listener.onStreamDatabaseEvent(streamDatabaseEvent);
            }
            // The final listener runs after all set listeners, so it observes the event only once
            // they have all returned.
            StreamDatabaseListener finalListener = databaseExecutor.queue.finalListener;
            if (finalListener != null) {
                finalListener.onStreamDatabaseEvent(streamDatabaseEvent);
            }
        }
    }
}

/*
 * Wraps one database operation as a Callable that does the work for a single revision. When
 * called, it claims the event's revision and runs the operation against the event. It then locks
 * and coalesces the repository diffs, freezes the event and notifies every registered listener.
 * Last, it raises the revision recorder's observed revision. If the claim fails, the shared
 * executor is disabled, and later runs on that executor skip all work. The same event object is
 * returned in every case, so the return value alone does not show whether the work ran.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter;

import java.util.concurrent.Callable;

public final class StreamDatabaseCommandQueue$DatabaseExecutor$$ExternalSyntheticLambda0 implements Callable {
    public final StreamDatabaseCommandQueue$DatabaseExecutor executor;
    public final StreamDatabaseEvent event;
    public final Op op;

    public StreamDatabaseCommandQueue$DatabaseExecutor$$ExternalSyntheticLambda0(StreamDatabaseCommandQueue$DatabaseExecutor executor, StreamDatabaseEvent event, Op op) {
        this.executor = executor;
        this.event = event;
        this.op = op;
    }

    public final Object call() {
        final StreamDatabaseCommandQueue$DatabaseExecutor databaseExecutor = this.executor;
        final StreamDatabaseEvent streamDatabaseEvent = this.event;
        final Op op = this.op;
        // While the executor is disabled, the event passes through unmodified and no listener
        // hears about it.
        if (databaseExecutor.enabled) {
            // The cast assumes the event is a StreamDatabaseEventImpl. Any other implementation
            // fails here with a ClassCastException.
            if (!databaseExecutor.queue.ensureRevisionIsAllocated(((StreamDatabaseEventImpl) streamDatabaseEvent).revision)) {
                long revision = ((StreamDatabaseEventImpl) streamDatabaseEvent).revision;
                StringBuilder sb = new StringBuilder(67);
                sb.append("Failed to claim revision ");
                sb.append(revision);
                sb.append("; shutting down stream");
                LogUtil.logE("StreamDBQueue", sb.toString());
                databaseExecutor.enabled = false;
            } else {
                op.runOnDatabaseThread(streamDatabaseEvent);
                // The operation fills the base diffs first, and locking then makes further base
                // mutations throw before the queue coalesces. The freeze afterwards throws
                // IllegalStateException if the ordered top-level item IDs were never set.
                streamDatabaseEvent.lockRepositoryDiffs();
                databaseExecutor.queue.coalesceWithRepositoryDiffsOnDatabaseThread(streamDatabaseEvent);
                streamDatabaseEvent.freeze();
                databaseExecutor.lastSyncedRevision = ((StreamDatabaseEventImpl) streamDatabaseEvent).revision;
                for (final StreamDatabaseListener listener : databaseExecutor.queue.listeners) {
                    listener.onStreamDatabaseEvent(streamDatabaseEvent);
                }
                SynchronousNewStreamAdapter synchronousNewStreamAdapter = databaseExecutor.queue.revisionRecorder;
                if (synchronousNewStreamAdapter != null) {
                    long revision = ((StreamDatabaseEventImpl) streamDatabaseEvent).revision;
                    // Math.max keeps the recorded revision from moving backwards. For example, if
                    // it holds 12 and this event is 9, it stays 12.
                    synchronized (synchronousNewStreamAdapter.localDataLock) {
                        synchronousNewStreamAdapter.mostRecentObservedRevision = Math.max(synchronousNewStreamAdapter.mostRecentObservedRevision, revision);
                    }
                }
            }
        }
        return streamDatabaseEvent;
    }
}

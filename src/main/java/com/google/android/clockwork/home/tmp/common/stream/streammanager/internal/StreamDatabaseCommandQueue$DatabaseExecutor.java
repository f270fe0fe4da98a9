/*
 * Holds the state shared by the operation runners of one queue: the owning queue, the thread
 * executor, an enabled flag and the last synced revision. The enabled flag starts true, and a
 * runner clears it when a revision claim fails. The last synced revision starts at 0 and is set
 * after each frozen event.
 */
package com.google.android.clockwork.home.tmp.common.stream.streammanager.internal;

import com.google.common.util.concurrent.ListeningExecutorService;

public final class StreamDatabaseCommandQueue$DatabaseExecutor {
    final StreamDatabaseCommandQueue queue;
    public long lastSyncedRevision;
    public boolean enabled;
    public final ListeningExecutorService threadExecutor;

    public StreamDatabaseCommandQueue$DatabaseExecutor(final StreamDatabaseCommandQueue queue, final ListeningExecutorService threadExecutor) {
        this.queue = queue;
        lastSyncedRevision = 0L;
        enabled = true;
        this.threadExecutor = threadExecutor;
    }
}

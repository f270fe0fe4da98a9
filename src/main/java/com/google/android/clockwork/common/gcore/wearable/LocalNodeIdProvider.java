package com.google.android.clockwork.common.gcore.wearable;

import android.os.AsyncTask;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

/**
 * Returns the local node id, blocking until it is known; failures surface as IOException.
 */
public interface LocalNodeIdProvider {
    String getLocalNodeIdSync() throws IOException;

    /** The local node id, looked up off the calling thread; a lookup failure fails the future. */
    default ListenableFuture<String> localNodeId() {
        return Futures.submit(this::getLocalNodeIdSync, AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

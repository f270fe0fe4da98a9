/*
 * Returns this device's Wearable node ID, fetching it from NodeApi on the first successful call
 * and caching it for later calls. The connection check runs on every call, before the lock, so a
 * disconnected client throws IOException even after the ID is cached. The lock serializes the
 * fetch, so concurrent first callers send one request at a time; a failed fetch leaves the cache
 * empty and the next call retries.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.wearable.Wearable;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Basic implementation for {@link LocalNodeIdProvider}. */
public final class DefaultLocalNodeIdProvider implements LocalNodeIdProvider {
  private final GoogleApiClient client;
  private final Object lock = new Object();
  private String nodeId;

  public DefaultLocalNodeIdProvider(GoogleApiClient client) {
    this.client = checkNotNull(client);
  }

  @Override
  public String getLocalNodeIdSync() throws IOException {
    ThreadUtils.checkNotMainThread();

    if (!client.isConnected()) {
      throw new IOException("GoogleApiClient not connected.");
    }

    synchronized (lock) {
      if (nodeId == null) {
        PendingResult<NodeApi.GetLocalNodeResult> pendingResult =
            Wearable.NodeApi.getLocalNode(client);
        NodeApi.GetLocalNodeResult result =
            pendingResult.await(10000L, TimeUnit.MILLISECONDS);
        Status status = result.getStatus();

        if (!status.isSuccess()) {
          throw new IOException("Could not get local node" + ": " + status);
        }

        Node localNode = result.getNode();
        nodeId = localNode.getId();
      }

      return nodeId;
    }
  }
}

package com.google.android.libraries.wear.wcs.client.tiles;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;

import unnamed.KeyedCache;
import com.google.common.util.concurrent.ListeningExecutorService;

/** A Supplier class for creating TilesClients. */
public class LazyTilesClientSupplier extends KeyedCache<ClientConfiguration, TilesClient> {

  public TilesClient get(
      ClientConfiguration clientConfiguration,
      ConnectionManager connectionManager,
      ListeningExecutorService backgroundExecutor) {
    // Each call builds a fresh DefaultTilesClient; this class holds no state of its own.
    return new DefaultTilesClient(clientConfiguration, connectionManager, backgroundExecutor);
  }
}

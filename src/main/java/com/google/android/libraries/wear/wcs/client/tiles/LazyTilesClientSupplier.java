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
    // The first call builds the DefaultTilesClient under the key "TilesClient"; later calls
    // return that same client and their arguments are not used.
    return (TilesClient) get(() ->
        new DefaultTilesClient(clientConfiguration, connectionManager, backgroundExecutor),
        "TilesClient");
  }
}

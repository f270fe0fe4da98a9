package com.google.android.libraries.wear.wcs.client.media;

import com.google.common.util.concurrent.ListeningExecutorService;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;

import unnamed.KeyedCache;

/** Supplies a lazily created {@link MediaControlClient}. */
public class LazyMediaControlClientSupplier extends KeyedCache {

  /**
   * Lazily creates the {@link MediaControlClient}
   *
   * @param configuration the configuration used to build {@link DefaultMediaControlClient}.
   * @param connectionManager the connection manager used by {@link DefaultMediaControlClient}
   * @param uiExecutorService executor service to execute task on UI thread.
   * @return the {@link MediaControlClient}
   */
  public MediaControlClient get(ClientConfiguration configuration,
      ConnectionManager connectionManager, ListeningExecutorService uiExecutorService) {

    // The supplier is passed to KeyedCache.get under the key "MediaControlClient". The cast
    // assumes whatever is stored under that key is a MediaControlClient. The constructor, and with
    // it the service stubs, runs only if the supplier is invoked.
    return (MediaControlClient) get(() ->
        new DefaultMediaControlClient(configuration, connectionManager, uiExecutorService),
        "MediaControlClient");
  }
}

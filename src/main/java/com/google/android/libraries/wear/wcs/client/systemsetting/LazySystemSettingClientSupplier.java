/*
 * Supplies a SystemSettingClient through the inherited keyed get, using the string
 * "SystemSettingClient" as the key.
 */
package com.google.android.libraries.wear.wcs.client.systemsetting;

import com.google.common.util.concurrent.ListeningExecutorService;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;

import unnamed.KeyedCache;

/** Lazily creates and supplies a SystemSettingClient. */
public class LazySystemSettingClientSupplier extends KeyedCache {

  /** Returns the SystemSettingClient, created from the given arguments when needed. */
  public SystemSettingClient get(
      ClientConfiguration clientConfiguration,
      ConnectionManager connectionManager,
      ListeningExecutorService uiExecutor) {
    // The DefaultSystemSettingClient is built only inside the lambda, so this method does not
    // construct it directly; whether the arguments are used depends on whether the inherited get
    // calls the supplier.
    return (SystemSettingClient)
        super.get(
            () -> new DefaultSystemSettingClient(clientConfiguration, connectionManager, uiExecutor),
            "SystemSettingClient");
  }
}

/*
 * Runs a blur notice for a tile. It takes the tile's provider component from the config and gets
 * that provider's connection manager from the wrapped BaseDataRequester. It queues the manager's
 * blur action if there is one, then clears the keep-connection flag. The config must be a
 * TileConfig and the inner requester a BaseDataRequester, or the casts throw ClassCastException.
 */
package com.google.android.clockwork.wcs.dataproviders;

import android.content.ComponentName;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileConfig;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

/** A runnable that sends the blur notice to the provider for a specific tile with id. */
public final class BlurNoticeRunnable implements Runnable {
  public final ExecutorDataRequester executorRequester;
  public final ProviderConfig config;

  @Override
  public void run() {
    ExecutorDataRequester executorRequester = this.executorRequester;
    ProviderConfig config = this.config;
    DataRequester requester = executorRequester.requester;
    LogUtil.logD("DataRequester", "sendBlurNotice %s", config);
    TileConfig tileConfig = (TileConfig) config;
    ComponentName componentName = tileConfig.componentName;
    if (componentName == null) {
      throw new IllegalArgumentException("Provider in config is null.");
    }
    ProviderConnectionManager connectionManager =
        ((BaseDataRequester) requester).getOrCreateConnectionManager(componentName);
    ProviderAction blurAction = connectionManager.getBlurAction(tileConfig.id);
    synchronized (connectionManager.lock) {
      if (blurAction != null) {
        connectionManager.enqueueProviderAction(blurAction);
      }

      // With the flag false, the provider can be unbound once its queue and update callbacks are
      // empty; the flag is cleared under the same lock as the enqueue.
      connectionManager.maintainConnection = false;
    }
  }

  public BlurNoticeRunnable(ExecutorDataRequester executorRequester, ProviderConfig config) {
    this.executorRequester = executorRequester;
    this.config = config;
  }
}

/*
 * Runs a focus notice for a tile and is the counterpart of the blur notice. It finds the
 * provider's connection manager through the wrapped BaseDataRequester and builds the focus action
 * for the tile id with the manager binder. It queues that action if it is non-null and sets the
 * keep-connection flag, so the provider stays bound after its queue drains.
 */
package com.google.android.clockwork.wcs.dataproviders;

import android.content.ComponentName;
import android.os.IBinder;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileConfig;
import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;
import com.google.common.base.Preconditions;

/** A runnable that sends the focus notice to the provider for a specific tile with id. */
public final class FocusNoticeRunnable implements Runnable {
  public FocusNoticeRunnable(ExecutorDataRequester executorRequester, ProviderConfig config) {
    this.executorRequester = executorRequester;
    this.config = config;
  }

  @Override
  public void run() {
    ExecutorDataRequester executorRequester = this.executorRequester;
    ProviderConfig config = this.config;
    DataRequester requester = executorRequester.requester;
    LogUtil.logD("DataRequester", "sendFocusNotice %s", config);
    TileConfig tileConfig = (TileConfig) config;
    ComponentName componentName = tileConfig.componentName;
    if (componentName == null) {
      throw new IllegalArgumentException("Provider in config is null.");
    }
    ProviderConnectionManager connectionManager =
        ((BaseDataRequester) requester).getOrCreateConnectionManager(componentName);
    BaseDataRequester baseDataRequester = (BaseDataRequester) requester;
    int id = tileConfig.id;
    IBinder managerBinder = baseDataRequester.managerBinder;
    // The manager binder must have been set through setManagerBinder before this runs; otherwise
    // checkNotNull throws NullPointerException and nothing is queued.
    Preconditions.checkNotNull(managerBinder);
    ProviderAction focusAction = connectionManager.getFocusAction(id, managerBinder);
    synchronized (connectionManager.lock) {
      if (focusAction != null) {
        connectionManager.enqueueProviderAction(focusAction);
      }

      // While this flag is true, unbindIfNothingInProgress keeps the binding even with an empty
      // queue and no pending updates, until a blur notice clears it.
      connectionManager.maintainConnection = true;
    }
  }

  public final ExecutorDataRequester executorRequester;
  public final ProviderConfig config;
}

/*
 * Ends an update when its timeout fires, by calling doUpdateFinished for the id under the
 * manager's lock.
 */
package com.google.android.clockwork.wcs.dataproviders;

import com.google.android.clockwork.common.logging.LogUtil;

/** Runnable that ends an update whose timeout has expired. */
final class ProviderConnectionManagerTimeoutRunnable
    implements Runnable {
  final ProviderConnectionManager connectionManager;
  final int id;

  public ProviderConnectionManagerTimeoutRunnable(
      ProviderConnectionManager connectionManager, int id) {
    this.connectionManager = connectionManager;
    this.id = id;
  }

  @Override
  public void run() {
    LogUtil.logD("ProviderConnMgr", "Timeout expired for id %d", Integer.valueOf(id));
    synchronized (connectionManager.lock) {
      // The identity check means that if the update already finished, or a newer timeout replaced
      // this one for the id, this stale runnable does nothing.
      if (connectionManager.timeoutRunnables.get(id) == this) {
        connectionManager.doUpdateFinished(id);
      }
    }
  }
}

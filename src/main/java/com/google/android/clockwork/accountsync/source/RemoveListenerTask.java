/*
 * Unregisters a listener from the current ServiceController's listener collection and logs the
 * removal. When no controller exists, before any request or after a stop, it does nothing. It
 * reaches the controller through the binder's service, the same path AddListenerTask uses to
 * register listeners.
 */
package com.google.android.clockwork.accountsync.source;

import com.google.android.clockwork.accountsync.IAccountSyncService;
import com.google.android.clockwork.accountsync.IAccountSyncServiceListener;
import com.google.android.clockwork.accountsync.ServiceController;

/** Task run by {@link com.google.android.clockwork.accountsync.IAccountSyncService} */
public final class RemoveListenerTask implements Runnable {

  private final SourceServiceBinder stub;
  private final IAccountSyncServiceListener listener;

  public RemoveListenerTask(SourceServiceBinder stub, IAccountSyncServiceListener listener) {
    this.stub = stub;
    this.listener = listener;
  }

  @Override
  public final void run() {
    if (stub.service.serviceController != null) {
      ServiceController serviceController = stub.service.serviceController;
      serviceController.logD("removeListener - %s", listener);
      serviceController.listeners.remove(listener);
    }
  }
}

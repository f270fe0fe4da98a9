package com.google.android.clockwork.accountsync.source;

import com.google.android.clockwork.accountsync.IAccountSyncService$Stub;
import com.google.android.clockwork.accountsync.IAccountSyncServiceListener;
import com.google.android.clockwork.accountsync.ServiceController;

import java.util.List;

/**
 * The binder of the account sync source service. Listener changes run as tasks on the service's
 * handler, where its controller lives; results are read from the current controller, null while
 * there is none or it has none yet.
 */
public final class SourceServiceBinder extends IAccountSyncService$Stub {
  public final ChannelAccountSourceService service;

  SourceServiceBinder(ChannelAccountSourceService service) {
    this.service = service;
  }

  @Override
  public void registerListener(IAccountSyncServiceListener listener) {
    service.handler.post(new AddListenerTask(this, listener));
  }

  @Override
  public void unregisterListener(IAccountSyncServiceListener listener) {
    service.handler.post(new RemoveListenerTask(this, listener));
  }

  @Override
  public List getResults() {
    ServiceController serviceController = service.serviceController;
    return serviceController != null ? serviceController.results : null;
  }
}

package com.google.android.clockwork.accountsync.source;

import android.os.RemoteException;

import com.google.android.clockwork.accountsync.IAccountSyncService;
import com.google.android.clockwork.accountsync.IAccountSyncServiceListener;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.accountsync.ServiceController;

import java.util.List;

/** Task run by {@link com.google.android.clockwork.accountsync.IAccountSyncService} */
public final class AddListenerTask implements Runnable {

  private final SourceServiceBinder stub;
  private final IAccountSyncServiceListener listener;

  public AddListenerTask(SourceServiceBinder stub, IAccountSyncServiceListener listener) {
    this.stub = stub;
    this.listener = listener;
  }

  /**
   * With no controller the listener is dropped without being stored or called.
   */
  @Override
  public final void run() {
    if (stub.service.serviceController != null) {
      ServiceController serviceController = stub.service.serviceController;
      serviceController.logD("addListener - %s", listener);
      serviceController.listeners.add(listener);

      // A listener added after results exist is told at once (it reads them through getResults);
      // if that call fails, it stays registered and the failure is only logged.
      List<Result> results = serviceController.results;
      if (results != null) {
        try {
          listener.onCompleted();
        } catch (RemoteException e) {
          serviceController.logD("could not send completed result to new listener");
        }
      }
    }
  }
}

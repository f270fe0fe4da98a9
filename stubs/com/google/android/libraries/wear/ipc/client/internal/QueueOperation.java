// Stand-in for the internal wear IPC client library's QueueOperation (not served by any registry).
package com.google.android.libraries.wear.ipc.client.internal;

import android.os.IBinder;
import android.os.RemoteException;

/** One operation waiting in a ConnectionManager's queue until its service is bound. */
public interface QueueOperation {
  void execute(IBinder binder) throws RemoteException;

  void setException(Throwable throwable);

  QueueOperation trackExecution(ExecutionTracker tracker);

  ConnectionConfiguration getConnectionConfiguration();
}

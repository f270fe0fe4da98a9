// Stand-in for the internal wear IPC client library's Client (not served by any registry).
package com.google.android.libraries.wear.ipc.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ExecutionTracker;
import com.google.android.libraries.wear.ipc.client.internal.ListenerKey;
import com.google.android.libraries.wear.ipc.client.internal.QueueOperation;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Base of the clients of a bound AIDL service S: runs operations against the service's interface
 * through a ConnectionManager and hands back futures of their results.
 */
public abstract class Client<S extends IInterface> {
  /** Turns the service's binder into its AIDL interface (the Stub's asInterface). */
  public interface ServiceGetter<S> {
    S getService(IBinder binder);
  }

  /** An operation whose result is what the call returns. */
  public interface RemoteOperation<S, R> {
    R execute(S service) throws RemoteException;
  }

  /** An operation that completes the given future itself, e.g. from a callback. */
  public interface RemoteFutureOperation<S, R> {
    void execute(S service, SettableFuture<R> resultFuture) throws RemoteException;
  }

  private final ConnectionConfiguration connectionConfiguration;
  private final ConnectionManager connectionManager;
  private final ServiceGetter<S> serviceGetter;
  private final RemoteOperation<S, Integer> remoteVersionGetter;

  protected Client(
      ClientConfiguration clientConfiguration,
      ConnectionManager connectionManager,
      ServiceGetter<S> serviceGetter,
      RemoteOperation<S, Integer> remoteVersionGetter) {
    this.connectionConfiguration = clientConfiguration.toConnectionConfiguration();
    this.connectionManager = connectionManager;
    this.serviceGetter = serviceGetter;
    this.remoteVersionGetter = remoteVersionGetter;
  }

  protected <R> ListenableFuture<R> execute(RemoteOperation<S, R> operation) {
    return execute((S service, SettableFuture<R> future) -> future.set(operation.execute(service)));
  }

  protected <R> ListenableFuture<R> execute(RemoteFutureOperation<S, R> operation) {
    SettableFuture<R> future = SettableFuture.create();
    connectionManager.scheduleForExecution(queueOperation(operation, future));
    return future;
  }

  /**
   * Runs the operation only when the service's API version is at least minimumVersion; against an
   * older service the future fails with UnsupportedOperationException.
   */
  protected <R> ListenableFuture<R> executeWithVersionCheck(
      RemoteFutureOperation<S, R> operation, int minimumVersion) {
    return execute((S service, SettableFuture<R> future) -> {
      int version = remoteVersionGetter.execute(service);
      if (version < minimumVersion) {
        future.setException(new UnsupportedOperationException(
            "The service's API version " + version + " is older than " + minimumVersion));
      } else {
        operation.execute(service, future);
      }
    });
  }

  /** The service's API version. */
  protected ListenableFuture<Integer> getCurrentRemoteVersion() {
    return execute(remoteVersionGetter);
  }

  protected <R> ListenableFuture<R> registerListener(ListenerKey key, RemoteOperation<S, R> operation) {
    SettableFuture<R> future = SettableFuture.create();
    connectionManager.registerListener(
        key.getListenerKey(),
        queueOperation((S service, SettableFuture<R> f) -> f.set(operation.execute(service)), future));
    return future;
  }

  protected <R> ListenableFuture<R> unregisterListener(ListenerKey key, RemoteOperation<S, R> operation) {
    SettableFuture<R> future = SettableFuture.create();
    connectionManager.unregisterListener(
        key.getListenerKey(),
        queueOperation((S service, SettableFuture<R> f) -> f.set(operation.execute(service)), future));
    return future;
  }

  private <R> QueueOperation queueOperation(RemoteFutureOperation<S, R> operation, SettableFuture<R> future) {
    return new QueueOperation() {
      @Override
      public void execute(IBinder binder) throws RemoteException {
        operation.execute(serviceGetter.getService(binder), future);
      }

      @Override
      public void setException(Throwable throwable) {
        future.setException(throwable);
      }

      @Override
      public QueueOperation trackExecution(ExecutionTracker tracker) {
        tracker.track(future);
        return this;
      }

      @Override
      public ConnectionConfiguration getConnectionConfiguration() {
        return connectionConfiguration;
      }
    };
  }
}

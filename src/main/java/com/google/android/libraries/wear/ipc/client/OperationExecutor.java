package com.google.android.libraries.wear.ipc.client;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.libraries.wear.ipc.client.internal.AbstractQueueOperation;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;
import com.google.android.libraries.wear.ipc.client.internal.ExecutionTracker;
import com.google.android.libraries.wear.ipc.client.internal.QueueOperation;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Executes operations against a {@link ConnectionManager}, tracking them as necessary to associate
 * their execution status with future completion signaling.
 */
public class OperationExecutor {
  private final ConnectionManager connectionManager;

  /**
   * Wraps a ServiceOperation so the connection manager can run it. The same settableFuture goes to
   * the operation, receives failures and is handed to the tracker, so every outcome reaches one
   * future.
   */
  private QueueOperation createQueueOperation(
      ServiceOperation operation,
      ConnectionConfiguration connectionConfiguration,
      SettableFuture settableFuture) {
    return new AbstractQueueOperation(connectionConfiguration) {
      @Override
      public void execute(IBinder binder) throws RemoteException {
        // Completing the future on success is left to the operation; this wrapper only passes the
        // binder along.
        operation.execute(binder, settableFuture);
      }

      @Override
      public void setException(Throwable t) {
        // Failures reported by the connection manager are routed into the caller's future here,
        // not thrown.
        settableFuture.setException(t);
      }

      @Override
      public QueueOperation trackExecution(ExecutionTracker tracker) {
        // The tracker follows the future, not this wrapper. Returning this lets the caller chain
        // the call.
        tracker.track(settableFuture);
        return this;
      }
    };
  }

  /**
   * Schedules the given operation for execution against the remote service with the given
   * configuration parameters, completing the given {@code settableFuture} with the eventual
   * computed results.
   *
   * <p>The {@link ServiceOperation} receives an {@link IBinder} representing the remote service
   * together with the {@code settableFuture} it completes.
   *
   * @see #registerListener(String, ServiceOperation, ConnectionConfiguration, SettableFuture)
   */
  public void execute(
      ServiceOperation operation,
      ConnectionConfiguration connectionConfiguration,
      SettableFuture settableFuture) {
    QueueOperation queueOperation =
        createQueueOperation(operation, connectionConfiguration, settableFuture);
    // Each call builds a new QueueOperation, so scheduling the same ServiceOperation twice
    // produces two distinct wrapper objects.
    connectionManager.scheduleForExecution(queueOperation);
  }

  /**
   * Registers the given operation as a listener against the remote service with the given
   * configuration parameters, completing the given {@code settableFuture} on successful
   * registration against the operation.
   *
   * @see #unregisterListener(String, ServiceOperation, ConnectionConfiguration, SettableFuture)
   */
  public void registerListener(
      String listenerToken,
      ServiceOperation operation,
      ConnectionConfiguration connectionConfiguration,
      SettableFuture settableFuture) {
    QueueOperation queueOperation =
        createQueueOperation(operation, connectionConfiguration, settableFuture);
    // The token is passed to the connection manager unchanged; this class neither checks nor keeps
    // it.
    connectionManager.registerListener(listenerToken, queueOperation);
  }

  /**
   * Unregisters the given operation as a listener against the remote service with the given
   * configuration parameters, completing the given {@code settableFuture} on successful
   * unregistration from the operation.
   *
   * @see #registerListener(String, ServiceOperation, ConnectionConfiguration, SettableFuture)
   */
  public void unregisterListener(
      String token,
      ServiceOperation operation,
      ConnectionConfiguration connectionConfiguration,
      SettableFuture settableFuture) {
    QueueOperation queueOperation =
        createQueueOperation(operation, connectionConfiguration, settableFuture);
    // A fresh wrapper is built here as well, so it is a different object from the one given at
    // registration.
    connectionManager.unregisterListener(token, queueOperation);
  }

  /**
   * One manager is held for the executor's lifetime and shared by every call.
   */
  public OperationExecutor(ConnectionManager connectionManager) {
    this.connectionManager = connectionManager;
  }
}

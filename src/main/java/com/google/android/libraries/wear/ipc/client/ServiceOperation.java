package com.google.android.libraries.wear.ipc.client;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Operation operating on service IBinder.
 *
 * <p>The implementation itself is responsible for invoking future.set() to communicate failure or
 * success of the operation.
 */
public interface ServiceOperation {
  /**
   * Every success and failure path must complete the future itself; nothing in this interface sets
   * it.
   */
  void execute(IBinder binder, SettableFuture future) throws RemoteException;
}

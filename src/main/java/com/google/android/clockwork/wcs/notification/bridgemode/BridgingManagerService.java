/*
 * Answers a bind request by returning the binder cached on the BridgingManager from the injected
 * provider, first making sure it is live. When it is null or fails pingBinder, the method locks
 * the manager and loops: each round makes a new latch, binds to a fixed action in a fixed package
 * on the background executor, and then waits on the latch with a growing timeout. The loop ends
 * only when manager.binder is non-null and pings; this method never sets that field itself.
 */
package com.google.android.clockwork.wcs.notification.bridgemode;

import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BridgingManager;
import unnamed.BridgingServiceBase;
import unnamed.BridgingServiceConnection;
import unnamed.ExecutorProvider;
import unnamed.Log2;
import unnamed.Provider3;

public final class BridgingManagerService extends BridgingServiceBase {
  /** Typed by the Provider3 interface: only get() is used, so the field does not name the ComponentProvider hub. */
  public Provider3 managerProvider;

  @Override public final IBinder onBind(Intent intent) {
    BridgingManager manager = (BridgingManager)managerProvider.get();
    // Fast path: a binder that is already live is returned without taking the lock.
    if (manager.binder == null || !manager.binder.pingBinder()) {
      synchronized (manager.lock) {
        // Keep binding until a live binder arrives, doubling the wait each round up to 16 s.
        for (int retryWaitTimeout = 1000; manager.binder == null || !manager.binder.pingBinder();) {
          // A CountDownLatch cannot be reset, so each round makes a new one before binding.
          manager.latch = new CountDownLatch(1);
          BridgingServiceConnection apiConnection = new BridgingServiceConnection(manager, manager.context);
          Intent intent2 = new Intent("android.support.wearable.notifications.action.BIND_BRIDGING_MANAGER");
          intent2.setPackage("com.google.wear.services");
          boolean bound = manager.context.bindService(intent2, 1, ((ExecutorProvider)manager.executorProvider.get()).getBackgroundExecutor(), apiConnection);
          if (!bound) {
            Log2.e("BridgingManagerServiceBinder", "Unable to bind to the WearOpen BridgingManagerService.");
            // Even a bind that returned false is unbound, so the connection is released.
            manager.context.unbindService(apiConnection);
          }
          try {
            // The timeout doubles before the first wait, so the waits run 2000, 4000, 8000 and
            // 16000 ms, then stay at 16000 ms.
            retryWaitTimeout = Math.min(retryWaitTimeout + retryWaitTimeout, 16000);
            manager.latch.await(retryWaitTimeout, TimeUnit.MILLISECONDS);
          } catch (InterruptedException e) {
            Log2.e("BridgingManagerServiceBinder", "Thread interrupted while waiting on api binder condition.");
          }
          // Only a bind that succeeded but gave no live binder is dropped here; failed binds were
          // unbound above, and a live one is kept.
          if (bound && (manager.binder == null || !manager.binder.pingBinder())) {
            manager.context.unbindService(apiConnection);
          }
        }
      }
    }
    return manager.binder;
  }
}

/*
 * Hilt base class for SendBugreportReceiver, a WakefulBroadcastReceiver. It injects the receiver's
 * fields from the application's component on the first call to inject.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_SendBugreportReceiver extends WakefulBroadcastReceiver {
  /**
   * Volatile and guarded by a lock, so concurrent broadcasts inject once and later calls skip the
   * lock.
   */
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_SendBugreportReceiver() {}

  protected final void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((SendBugreportReceiver_GeneratedInjector) (BroadcastReceiverComponentManager.generatedComponent(context))).injectSendBugreportReceiver(((SendBugreportReceiver) (this)));
          // Set only after the injector returns, so if injection throws, the next call tries
          // again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}

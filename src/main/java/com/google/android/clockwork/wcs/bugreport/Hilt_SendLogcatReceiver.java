/*
 * Hilt base class for SendLogcatReceiver; it injects the subclass once, from the component found
 * through the receiving Context.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_SendLogcatReceiver extends BroadcastReceiver {
  /**
   * Guarded by injectedLock, and volatile so a finished injection is visible without taking the
   * lock.
   */
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_SendLogcatReceiver() {}

  protected final void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((SendLogcatReceiver_GeneratedInjector) (BroadcastReceiverComponentManager.generatedComponent(context))).injectSendLogcatReceiver(((SendLogcatReceiver) (this)));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Only injects. SendLogcatReceiver overrides onReceive and calls inject itself before using
    // its fields.
    inject(context);
  }
}

/*
 * Hilt base class for SendScreenshotReceiver. Its inject casts the component from
 * BroadcastReceiverComponentManager to the screenshot injector and injects this receiver once.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_SendScreenshotReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_SendScreenshotReceiver() {}

  protected final void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Rechecked inside the lock, so two threads that both saw false do not inject twice.
        if (!injected) {
          ((SendScreenshotReceiver_GeneratedInjector) (BroadcastReceiverComponentManager.generatedComponent(context))).injectSendScreenshotReceiver(((SendScreenshotReceiver) (this)));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // In the base class this only injects; the subclass's onReceive does the real work after
    // calling inject.
    inject(context);
  }
}

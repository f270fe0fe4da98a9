/*
 * Hilt base class for SendScreenRecordingReceiver. Its inject fills the subclass's fields from the
 * application component, using double-checked locking so injection completes once.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_SendScreenRecordingReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_SendScreenRecordingReceiver() {}

  protected final void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((SendScreenRecordingReceiver_GeneratedInjector) (BroadcastReceiverComponentManager.generatedComponent(context))).injectSendScreenRecordingReceiver(((SendScreenRecordingReceiver) (this)));
          // Marked after the injector call, so a failed injection is tried again on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // The subclass replaces this method and calls inject first itself.
    inject(context);
  }
}

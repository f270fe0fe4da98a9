/*
 * Base receiver that injects BootCompletedReceiver's fields once per instance. It casts the
 * context's generated component to the injector interface and calls it.
 */
package com.google.android.clockwork.wcs.application.boot;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_BootCompletedReceiver extends WakefulBroadcastReceiver {
  private volatile boolean injected;
  private final Object injectedLock;

  public Hilt_BootCompletedReceiver() {
    injected = false;
    injectedLock = new Object();
  }

  protected final void inject(Context context) {
    // The check is repeated inside the lock on the volatile flag, so concurrent callers inject
    // only once. The cast fails for any other subclass.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((BootCompletedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootCompletedReceiver((BootCompletedReceiver) this);
          injected = true;
        }
      }
    }
  }

  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}

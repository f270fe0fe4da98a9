/*
 * Base receiver for UpdateRequestReceiver that runs Hilt injection at most once, triggered from
 * onReceive when the first broadcast arrives.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_UpdateRequestReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public Hilt_UpdateRequestReceiver() {}

  protected final void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          UpdateRequestReceiver_GeneratedInjector injector = ((UpdateRequestReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context));
          UpdateRequestReceiver updateRequestReceiver = ((UpdateRequestReceiver) this);
          injector.injectUpdateRequestReceiver();
          // The flag is set only after injection finishes, so a failed injection is retried on the
          // next broadcast and other threads never see it set early.
          injected = true;
        }
      }
    }
  }

  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}

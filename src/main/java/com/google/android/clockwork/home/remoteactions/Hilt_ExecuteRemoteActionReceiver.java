/*
 * Base receiver whose onReceive injects dependencies into this instance, cast to
 * ExecuteRemoteActionReceiver, from the generated component for the context. A volatile flag
 * checked twice, once outside and once inside a lock on a private object, makes each instance
 * inject at most once, even when onReceive runs repeatedly or concurrently.
 */
package com.google.android.clockwork.home.remoteactions;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Generated class for Hilt to inject stuff into this class, extends its parent {@link
 * WakefulBroadcastReceiver}.
 */
class Hilt_ExecuteRemoteActionReceiver extends WakefulBroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_ExecuteRemoteActionReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected final void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ExecuteRemoteActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectExecuteRemoteActionReceiver(
              (ExecuteRemoteActionReceiver) this);
          // Set only after the injector returns, so an injection that throws leaves the flag false
          // and is tried again on the next onReceive.
          injected = true;
        }
      }
    }
  }
}

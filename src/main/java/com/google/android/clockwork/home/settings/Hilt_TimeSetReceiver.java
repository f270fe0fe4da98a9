/*
 * Base receiver whose onReceive injects dependencies into this instance, cast to TimeSetReceiver,
 * from the generated component for the context. A volatile flag checked twice around a lock on a
 * private object limits injection to at most once per instance.
 */
package com.google.android.clockwork.home.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Generated class for Hilt to inject stuff into this class, extends its parent {@link BroadcastReceiver}.
 */
class Hilt_TimeSetReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  public Hilt_TimeSetReceiver() {
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected final void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((TimeSetReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectTimeSetReceiver((TimeSetReceiver) this);
          // Set only after the injector returns, so a failed injection is tried again on the next
          // broadcast.
          injected = true;
        }
      }
    }
  }
}

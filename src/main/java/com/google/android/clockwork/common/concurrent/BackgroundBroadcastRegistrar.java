/*
 * Registers broadcast receivers so that their onReceive calls run on one shared background
 * HandlerThread rather than the caller's thread. The thread is started lazily on the first
 * registration, and its looper then serves every later receiver.
 */
package com.google.android.clockwork.common.concurrent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.common.base.Preconditions;

/**
 * A BroadcastReceiver registrar that ensures that a receiver will run in a background thread.
 */
public final class BackgroundBroadcastRegistrar {
  public static final LazyContextSupplier<BackgroundBroadcastRegistrar> INSTANCE =
      new LazyContextSupplier(
          BackgroundBroadcastRegistrarInstanceCreator.INSTANCE, "BgBroadcastRegistrar");

  public final Context appContext;
  private Looper looper;

  public BackgroundBroadcastRegistrar(Context context) {
    this.appContext = Preconditions.checkNotNull(context);
  }

  public final synchronized void registerReceiver(
      BroadcastReceiver receiver, IntentFilter intentFilter, String broadcastPermission) {
    // The synchronized method and this null check create the thread once, since two first callers
    // could otherwise each start one; getLooper waits until the started thread has its looper.
    if (looper == null) {
      HandlerThread thread = new HandlerThread("BgBroadcastRegistrar", 10);
      thread.start();
      looper = thread.getLooper();
    }
    appContext.registerReceiver(receiver, intentFilter, broadcastPermission, new Handler(looper));
  }
}

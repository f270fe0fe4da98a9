package com.google.android.libraries.wear.wcs.baseclient;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;

import unnamed.SingletonProvider;

/** Holds all the singletons that are used by the primary or auxiliary clients from this SDK. */
public class Instances {

  /** Shared connection manager, running on its own worker thread. */
  public static final SingletonProvider MANAGER_INSTANCE =
      new SingletonProvider(
          context -> new ConnectionManager(context, createAndStartLooper()), "WcsConnectionManager");

  /**
   * Builds the connection manager's own worker thread, started at foreground priority.
   */
  private static Looper createAndStartLooper() {
    HandlerThread thread = new HandlerThread("WcsSdkWorkerThread", Process.THREAD_PRIORITY_FOREGROUND);
    // The thread must be started first; HandlerThread.getLooper returns null for a thread that was
    // never started and otherwise blocks until the looper exists.
    thread.start();
    return thread.getLooper();
  }

  private Instances() {}
}

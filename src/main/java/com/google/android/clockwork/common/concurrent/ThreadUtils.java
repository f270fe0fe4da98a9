package com.google.android.clockwork.common.concurrent;

import android.os.Looper;

/** Checks of the calling thread: each throws IllegalStateException when the caller is wrong. */
public final class ThreadUtils {
  private ThreadUtils() {}

  public static void checkOnMainThread() {
    if (!isMainThread()) {
      throw new IllegalStateException("Must be called on the main thread");
    }
  }

  public static void enforceOnMainThread() {
    checkOnMainThread();
  }

  public static void checkNotMainThread() {
    if (isMainThread()) {
      throw new IllegalStateException("Must not be called on the main thread");
    }
  }

  private static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }
}

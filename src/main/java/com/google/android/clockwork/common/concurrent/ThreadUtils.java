package com.google.android.clockwork.common.concurrent;

import android.os.Looper;

/**
 * Checks of the thread a call runs on.
 */
public final class ThreadUtils {
    private ThreadUtils() {}

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /** Throws IllegalStateException when called off the main thread. */
    public static void checkOnMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    /** Throws IllegalStateException when called off the main thread. */
    public static void enforceOnMainThread() {
        checkOnMainThread();
    }

    /** Throws IllegalStateException when called on the main thread. */
    public static void checkNotMainThread() {
        if (isMainThread()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}

/*
 * Shared Runnable whose run does nothing, for callers that need a Runnable but want no action.
 */
package com.google.android.clockwork.home.module.jovi;

final class NoOpRunnable implements Runnable {
    public static final Runnable INSTANCE = new NoOpRunnable();

    @Override // java.lang.Runnable
    public final void run() {
    }

    private NoOpRunnable() {
    }
}

package com.google.android.clockwork.home.watchfaces;

/** Callback interface for SidekickManagerAsync. */
public interface SidekickManagerAsync$Callback {
    /**
     * Invoked on the foreground executor. success is true only when the manager's result code was
     * 0.
     */
    void onComplete(boolean success);
}

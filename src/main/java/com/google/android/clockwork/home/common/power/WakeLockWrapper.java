package com.google.android.clockwork.home.common.power;

import android.os.PowerManager;

/** Wraps a wake lock that is only ever held for a short, fixed time. */
public final class WakeLockWrapper {
    /** How long one acquire holds the lock; the lock then releases itself. */
    private static final long HOLD_TIME_MS = 1000L;

    public final PowerManager.WakeLock wakeLock;

    public WakeLockWrapper(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    public void acquire() {
        wakeLock.acquire(HOLD_TIME_MS);
    }
}

package com.google.android.clockwork.home.offbody;

import android.os.SystemClock;

/**
 * Keeps track of keyguard lock state.
 */
final class KeyguardLockState {

    // Time after the last unlock during which the device is not locked immediately.
    private static final long GRACE_PERIOD_MS = 5000L;

    public final Object stateLock = new Object();

    public boolean isLocked = false;
    /**
     * -1 means never unlocked. An unlock at 10000 ms lets an immediate lock happen only once
     * elapsedRealtime passes 15000.
     */
    public long lastUnlockedMs = -1;

    /**
     * Creates a new {@link KeyguardLockState} instance with the given initial lock state.
     */
    public KeyguardLockState(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Returns whether the device should be locked immediately. If the device is locked currently
     * this will return {@code false}.
     */
    public boolean shouldLockImmediately() {
        // The fields are public, so writers must also hold stateLock for this read to see a
        // consistent pair.
        synchronized (stateLock) {
            return !isLocked && SystemClock.elapsedRealtime() > lastUnlockedMs + GRACE_PERIOD_MS;
        }
    }
}

/*
 * Keeps a PowerManager and a tag, both required to be non-null, and releases the held platform
 * wake lock on stop. It clears the field afterwards, so a second stop logs an error instead of
 * releasing again.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.os.PowerManager;
import android.util.Log;

import com.google.common.base.Preconditions;

/**
 * Holds a {@link android.os.PowerManager.WakeLock} under a tag and releases it on {@link #stop()}.
 */
public final class WakeLock {

    /**
     * Null means no lock is held; stop tests this before it calls release.
     */
    public PowerManager.WakeLock wakeLock;
    public final String wakeLockTag;
    public final long wakelockTimeoutMs = 500_000L;
    public final PowerManager powerManager;

    public final void stop() {
        if (wakeLock == null) {
            String str = wakeLockTag;
            Log.e(
                    "DefaultWakeLock",
                    new StringBuilder(String.valueOf(str).length() + 26)
                            .append("Wakelock ")
                            .append(str)
                            .append(" already released")
                            .toString());
            return;
        }
        wakeLock.release();
        wakeLock = null;
    }

    public WakeLock(PowerManager powerManager, String str) {
        this.powerManager = (PowerManager) Preconditions.checkNotNull(powerManager);
        this.wakeLockTag = (String) Preconditions.checkNotNull(str);
        Preconditions.checkArgument(true);
    }
}

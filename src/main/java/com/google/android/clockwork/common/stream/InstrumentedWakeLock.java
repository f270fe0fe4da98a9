package com.google.android.clockwork.common.stream;

import android.os.PowerManager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.Histogram;
import com.google.android.clockwork.common.time.MonotoneClock;

/** A wrapper for a wakelock that provides instrumentation for the wakelock. */
public final class InstrumentedWakeLock implements Dumpable {
    public final PowerManager.WakeLock wakeLock;
    public final MonotoneClock clock;

    /**
     * Guards the counters, the histogram and acquireMs; dumpState reads them only while holding
     * it.
     */
    public final Object lock = new Object();

    public final Histogram histogram = new Histogram();

    /** How many times acquire was attempted. */
    public int acquires = 0;

    /** How many times acquire succeeded. */
    public int lockingAcquires = 0;

    /** Uptime at which the wakelock was last acquired. */
    public long acquireMs;

    /** Wraps the given wakelock. */
    public InstrumentedWakeLock(PowerManager.WakeLock wakeLock, MonotoneClock clock) {
        this.wakeLock = wakeLock;
        this.clock = clock;
    }

    /**
     * Acquires the wakelock. acquireMs is only reset when the lock is not already held, so
     * overlapping acquires are timed as one span from the first acquire to the final release.
     */
    public final void acquire() {
        synchronized (lock) {
            if (!wakeLock.isHeld()) {
                acquireMs = clock.getUptimeMs();
                lockingAcquires++;
            }
            wakeLock.acquire();
            acquires++;
        }
    }

    /**
     * Releases the wakelock; the held time goes into the histogram only when this release leaves
     * the lock unheld.
     */
    public final void release() {
        synchronized (lock) {
            long heldMs = clock.getUptimeMs() - acquireMs;
            wakeLock.release();
            if (!wakeLock.isHeld()) {
                histogram.add(heldMs);
            }
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean includeSensitive) {
        // The capacity of 11 covers the literal characters: "wakelock '" is 10 and the closing
        // quote is 1.
        ipw.println(new StringBuilder(
                11 + String.valueOf(String.valueOf(wakeLock)).length())
                .append("wakelock '").append(wakeLock).append("'")
                .toString());
        ipw.increaseIndent();
        synchronized (lock) {
            // The held duration is only printed while the wakelock is held, since acquireMs then
            // marks the current hold.
            if (wakeLock.isHeld()) {
                long now = clock.getUptimeMs();
                ipw.printf("lock has been held for %dms\n", (now - acquireMs));
            }
            ipw.printf("acquires: %d attempted, %d successful\n", acquires, lockingAcquires);
            ipw.println("histogram over time held (time ranges in ms):");
            histogram.dump(ipw);
        }
        ipw.decreaseIndent();
    }
}

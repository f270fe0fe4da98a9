/*
 * Starts timers for contact sync work: startTimer reads the MonotoneClock and starts a Primes
 * timer, and the returned NewHomeContactSyncPrimesTimer keeps both plus this object.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.libraries.performance.primes.Primes;
import com.google.common.base.Preconditions;

/** Holds logging implementations. */
final class NewHomeContactSyncDurationLogging {
    public final Primes primes;
    public final MonotoneClock clock;

    /** Constructs a new NewHomeContactSyncDurationLogging. */
    public NewHomeContactSyncDurationLogging(Primes primes, MonotoneClock clock) {
        this.clock = clock;
        // Only primes is checked for null; the clock is stored as given.
        Preconditions.checkNotNull(primes);
        this.primes = primes;
    }

    public NewHomeContactSyncPrimesTimer startTimer() {
        long startTimeMs = clock.getCurrentTimeMs();
        return new NewHomeContactSyncPrimesTimer(this, startTimeMs, this.primes.startTimer());
    }
}

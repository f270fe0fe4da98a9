/*
 * Starts duration measurements for the sync passes. startTimer captures the current wall-clock
 * time and a Primes timer event and wraps both in a DurationTimer, which the caller then stops
 * with a tag to record.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;

import com.google.common.base.Preconditions;

final class NewHomeContactSyncController$DurationLogging {

    public final NewHomeContactSyncController$DurationLogging$DurationTimer startTimer() {
        long startTimeMillis = System.currentTimeMillis();
        TimerEvent event = primes.startTimer();
        return new NewHomeContactSyncController$DurationLogging$DurationTimer(this, startTimeMillis, event);
    }

    NewHomeContactSyncController$DurationLogging(Primes primes) {
        // A null Primes fails here rather than at the first startTimer call.
        this.primes = (Primes) Preconditions.checkNotNull(primes);
    }

    public final Primes primes;
}

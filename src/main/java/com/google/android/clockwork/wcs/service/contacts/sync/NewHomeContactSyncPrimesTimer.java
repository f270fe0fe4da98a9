/*
 * Holds one running timer from NewHomeContactSyncDurationLogging.startTimer: the clock reading at
 * start and the Primes TimerEvent. stop records that event with Primes under the given name and
 * may also log an approximate duration.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import android.util.Log;

import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent;

/** Holds configuration and state for a Primes Timer. */
public final class NewHomeContactSyncPrimesTimer {
    private final NewHomeContactSyncDurationLogging logging;
    private final long startTimeMs;
    private final TimerEvent event;

    NewHomeContactSyncPrimesTimer(
            NewHomeContactSyncDurationLogging logging, long startTimeMs, TimerEvent event) {
        this.logging = logging;
        this.startTimeMs = startTimeMs;
        this.event = event;
    }

    /** Stops the timer and records its duration under the given tag. */
    public void stop(NoPiiString recordName) {
        // The clock-based duration is computed and logged only when debug logging is enabled for
        // HomeContactsSync; for example, a start of 1000 ms and a current reading of 1250 ms logs
        // about 250ms.
        if (Log.isLoggable("HomeContactsSync", Log.DEBUG)) {
            long totalTimeMs = this.logging.clock.getCurrentTimeMs() - startTimeMs;
            Log.d(
                    "HomeContactsSync",
                    new StringBuilder(
                                    59 + String.valueOf(recordName).length())
                            .append("Logging duration of approx ")
                            .append(totalTimeMs)
                            .append("ms with tag ")
                            .append(recordName)
                            .toString());
        }
        // Runs whether or not the debug log was written, and Primes gets the started event rather
        // than totalTimeMs.
        this.logging.primes.stopTimer(this.event, recordName);
    }
}

/*
 * Represents one running duration measurement created by DurationLogging.startTimer, holding the
 * wall-clock start time and the Primes TimerEvent. Calling stop with a tag records the event
 * through the owning logger's Primes instance. When debug logging is enabled for the
 * HomeContactsSync tag, stop also logs the elapsed milliseconds.
 */
package com.google.android.clockwork.home.contacts.sync;

import android.util.Log;

import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.TimerEvent;

public final class NewHomeContactSyncController$DurationLogging$DurationTimer {

    public final void stop(NoPiiString tag) {
        NewHomeContactSyncController$DurationLogging logging = this.logging;
        long startTimeMillis = this.startTimeMillis;
        TimerEvent event = this.event;
        // The duration comes from wall-clock time, so it is approximate and
        // moves if the clock is changed; the Primes timer is what is actually recorded.
        if (Log.isLoggable("HomeContactsSync", Log.DEBUG)) {
            long diff = System.currentTimeMillis() - startTimeMillis;
            String tagString = String.valueOf(tag);
            Log.d("HomeContactsSync", (new java.lang.StringBuilder(tagString.length() + 59)).append("Logging duration of approx ").append(diff).append("ms with tag ").append(tagString).toString());
        }
        // The event is recorded through the same Primes instance that created it, whatever the log
        // level.
        logging.primes.stopTimer(event, tag);
    }

    NewHomeContactSyncController$DurationLogging$DurationTimer(NewHomeContactSyncController$DurationLogging logging, long startTimeMillis, TimerEvent event) {
        this.logging = logging;
        this.startTimeMillis = startTimeMillis;
        this.event = event;
    }

    private final TimerEvent event;
    private final long startTimeMillis;
    private final NewHomeContactSyncController$DurationLogging logging;
}

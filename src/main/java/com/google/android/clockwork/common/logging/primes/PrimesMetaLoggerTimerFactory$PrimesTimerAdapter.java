/*
 * Adapts a started Primes TimerEvent to the MetaLogger$Timer interface. The event is captured at
 * construction, and stop() passes it with the stored event name to the Primes singleton to end
 * that timing.
 */
package com.google.android.clockwork.common.logging.primes;

import com.google.android.clockwork.common.logging.MetaLogger$Timer;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.metrics.timer.TimerEvent;
import com.google.common.base.Preconditions;

final class PrimesMetaLoggerTimerFactory$PrimesTimerAdapter implements MetaLogger$Timer {
    private final NoPiiString eventName;
    private final TimerEvent primesTimerEvent;

    @Override
    public final void stop() {
        Primes.get().stopTimer(this.primesTimerEvent, this.eventName);
    }

    public PrimesMetaLoggerTimerFactory$PrimesTimerAdapter(TimerEvent timerEvent, NoPiiString noPiiString) {
        // Fails fast at construction rather than at stop(); the event name is not checked.
        Preconditions.checkNotNull(timerEvent);
        this.primesTimerEvent = timerEvent;
        this.eventName = noPiiString;
    }
}

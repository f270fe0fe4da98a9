/*
 * Starts a Primes timer the moment create is called and returns it wrapped, so a later stop()
 * records it under the given name.
 */
package com.google.android.clockwork.common.logging.primes;

import com.google.android.clockwork.common.logging.MetaLogger$Timer;
import com.google.android.libraries.performance.primes.NoPiiString;
import com.google.android.libraries.performance.primes.Primes;

public final class PrimesMetaLoggerTimerFactory {
    public static MetaLogger$Timer create(NoPiiString noPiiString) {
        return new PrimesMetaLoggerTimerFactory$PrimesTimerAdapter(Primes.get().startTimer(), noPiiString);
    }
}

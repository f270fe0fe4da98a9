/*
 * Contract for deciding whether counters, events and Primes data may be logged, each answered with
 * a Decision code. It also covers readiness and listener registration for policies that become
 * ready later.
 */
package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.common.logging.defs.ClearcutCounter;
import com.google.common.logging.Cw$CwEventOrBuilder;

public interface LoggingPolicy {
    void addListener(LoggingPolicy$PolicyListener policyListener);

    int canLog(ClearcutCounter clearcutCounter);

    int canLogEvent(Cw$CwEventOrBuilder cw$CwEventOrBuilder);

    int canLogToPrimes();

    boolean isLoggingAllowed();

    boolean isReady();

    void removeListener(LoggingPolicy$PolicyListener policyListener);
}

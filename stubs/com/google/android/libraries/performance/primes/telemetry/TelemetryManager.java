// Stand-in for the performance library's TelemetryManager: keeps, per counter, how many values were
// recorded and their sum, until they are taken for sending.
package com.google.android.libraries.performance.primes.telemetry;

import java.util.HashMap;
import java.util.Map;

public final class TelemetryManager implements TelemetryRecorder {
    private final Map<CounterIdentifier, long[]> counters = new HashMap<>();

    @Override
    public synchronized void recordValue(CounterIdentifier counter, long value) {
        long[] countAndSum = counters.get(counter);
        if (countAndSum == null) {
            countAndSum = new long[2];
            counters.put(counter, countAndSum);
        }
        countAndSum[0]++;
        countAndSum[1] += value;
    }

    /** The recorded counters, each as {count, sum}; the manager starts empty again. */
    public synchronized Map<CounterIdentifier, long[]> takeCounters() {
        Map<CounterIdentifier, long[]> taken = new HashMap<>(counters);
        counters.clear();
        return taken;
    }
}

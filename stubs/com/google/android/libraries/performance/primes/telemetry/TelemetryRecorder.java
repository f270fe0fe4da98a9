// Stand-in for the performance library's TelemetryRecorder: where measured values are recorded,
// one counter at a time.
package com.google.android.libraries.performance.primes.telemetry;

public interface TelemetryRecorder {
    void recordValue(CounterIdentifier counter, long value);
}

// Stand-in for the performance library's TelemetryService: holds the process's one telemetry
// manager.
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.telemetry.TelemetryManager;

public final class TelemetryService {
    private static final TelemetryManager MANAGER = new TelemetryManager();

    private TelemetryService() {
    }

    public static TelemetryManager getTelemetryManager() {
        return MANAGER;
    }
}

// Stand-in for the performance-monitoring library's default metric options (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Optional;

/** The options each metric uses when the application configures none: every metric disabled. */
public final class PrimesDefaults {
    public static final Provider3 globalDefaults = () -> new PrimesFlagConfig(false);
    public static final Provider3 cpuDefaults = CpuOptions::new;
    public static final Provider3 batteryDefaults = BatteryOptions::new;
    public static final Provider3 crashDefaults = CrashOptions::new;
    public static final Provider3 jankDefaults = () -> new PrimesFlagConfig(false);
    public static final Provider3 memoryDefaults = () -> new PrimesFlagConfig(false);
    public static final Provider3 timerDefaults = () -> TimerOptions.newBuilder().build();
    public static final Provider3 sampleDefaults = () -> new PrimesFlagConfig(false);
    public static final Provider3 storageDefaults = () -> StorageOptions.newBuilder().build();
    public static final Provider3 traceDefaults = () -> TraceOptions.newBuilder().build();
    public static final Provider3 networkDefaults = () -> NetworkOptions.newBuilder().build();
    public static final Provider3 leakDefaults = () -> new LeakOptions(Optional.absent(), Optional.absent());

    private PrimesDefaults() {
    }
}

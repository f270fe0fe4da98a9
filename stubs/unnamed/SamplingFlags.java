// Stand-in for the performance-monitoring library's sampling flags (the library is not served by any registry; metrics are off, nothing is recorded or sent).
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Per-metric sampling flags; with metrics off every metric is disabled and no rate applies. */
public class SamplingFlags {
    public static final Supplier<SamplingFlags> INSTANCE = Suppliers.ofInstance(new SamplingFlags());

    public boolean timerEnabled() { return false; }
    public boolean timerExtended() { return false; }
    public boolean traceEnabled() { return false; }
    public long traceSampleRate() { return 0L; }
    public boolean storageEnabled() { return false; }
    public double storageSamplingProbability() { return 0.0; }
    public boolean networkEnabled() { return false; }
    public long networkSampleRate() { return 0L; }
}

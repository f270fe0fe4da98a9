package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * The event logger's performance flags, read through FLAGS (FlagSupplier.SAMPLE_SIZE). No flag
 * service overrides them in this build, so each gives the default the logger itself starts with
 * (CwEventLoggerParams).
 */
public final class PerfFlags {
    public static final Supplier<PerfFlags> FLAGS = Suppliers.ofInstance(new PerfFlags());

    /** How many events the logger buffers while its logging policy is not ready yet. */
    public long sampleSize() {
        return 100L;
    }
}

/*
 * Each constant holds an index that get() switches on to return a monitor config built from
 * performance flags, service defaults, empty options, or a single-thread scheduled executor. get()
 * keeps no result between calls.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import java.util.concurrent.Executors;

/**
 * The FlagSupplier constants that nothing reads and whose branches use types declared nowhere
 * (split from it). Out of the build.
 */
public final class FlagSupplierOrphans implements Supplier {
    public static final FlagSupplierOrphans SCHEDULED_EXECUTOR = new FlagSupplierOrphans(15);
    public static final FlagSupplierOrphans EMPTY_OPTIONS = new FlagSupplierOrphans(12);
    public static final FlagSupplierOrphans SERVICE_DEFAULTS = new FlagSupplierOrphans(11);
    public static final FlagSupplierOrphans MONITOR_CONFIG = new FlagSupplierOrphans(5);
    private final int index;

    private FlagSupplierOrphans(int id) {
        this.index = id;
    }

    @Override
    public final Object get() {
        int index = this.index;
        switch (index) {
            case 5:
                {
                    // Reading the field makes sure the defaults class is initialized.
                    BaseConfig defaults = BaseConfigs.DEFAULT;
                    // The builder takes interval, threshold, count and multiplier from PerfFlags,
                    // and each checkArgument throws IllegalArgumentException before an
                    // out-of-range value is stored.
                    MonitorConfigBuilder builder = MonitorConfig.builder();
                    long intervalMs = PerfFlags.getIntervalMs();
                    Preconditions.checkArgument(intervalMs >= 0L);
                    builder.intervalMs = intervalMs;
                    long thresholdMs = PerfFlags.FLAGS.get().thresholdMs();
                    Preconditions.checkArgument(thresholdMs >= 0L);
                    builder.thresholdMs = thresholdMs;
                    // The long count is narrowed to int, keeping only its low 32 bits.
                    builder.setCount((int) PerfFlags.getCount());
                    float multiplier = (float) PerfFlags.FLAGS.get().multiplier();
                    // The multiplier must be at least 1: for example, 1.5 passes and 0.5 throws.
                    Preconditions.checkArgument(multiplier >= 1.0F);
                    builder.multiplier = multiplier;
                    return builder.build();
                }
            case 11:
                return ServiceDefaults.create();
            case 12:
                return new EmptyOptions();
            case 15:
                // One thread runs the scheduled tasks in turn, and that thread is made by
                // ThreadFactories.BACKGROUND.
                return InternalUtil.decorateExecutor(
                        Executors.newSingleThreadScheduledExecutor(ThreadFactories.BACKGROUND));
            default:
                // Because the constructor is private, only indexes 5, 11, 12 and 15 are ever
                // given, one by each of the four constants.
                throw new IllegalStateException();
        }
    }
}

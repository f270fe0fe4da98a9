package unnamed;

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
    public static final FlagSupplierOrphans SETTINGS = new FlagSupplierOrphans(4);
    public static final FlagSupplierOrphans SAMPLE_SIZE = new FlagSupplierOrphans(3);
    private final int index;

    private FlagSupplierOrphans(int id) {
        this.index = id;
    }

    @Override
    public final Object get() {
        int index = this.index;
        switch (index) {
            case 3:
                return (int) PerfFlags.FLAGS.get().sampleSize();
            case 4:
                return SettingsFlags.FLAGS.get().value();
            case 11:
                return ServiceDefaults.create();
            case 12:
                return new EmptyOptions();
            case 15:
                // Every call starts a new single-thread scheduled executor on the background
                // thread factory.
                return InternalUtil.decorateExecutor(
                        Executors.newSingleThreadScheduledExecutor(ThreadFactories.BACKGROUND));
            default:
                throw new IllegalStateException();
        }
    }
}

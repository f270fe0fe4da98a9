/*
 * Holds a fixed set of flag values behind both Guava Supplier and javax Provider, one constant per
 * index, and get switches on the index to return a boxed result. Constant flags return literals,
 * while others read PerfFlags, SettingsFlags, a system property, a RetryConfig builder or
 * ActivityManager state. Any index without a case, including INVALID's 17, reaches the default
 * branch and throws IllegalStateException, so callers must use only constants that have a case.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;
import android.os.SystemProperties;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.RetryConfig;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import java.util.concurrent.Executors;
import javax.inject.Provider;

/**
 * Each constant selects one branch of get by its index. Values are computed on every call. The
 * constants nothing reads whose branches use types declared nowhere (5, 11, 12, 15) are in
 * FlagSupplierOrphans; index 10 is GlobalInstanceSupplier. The event logger takes 3 and 4 as
 * providers.
 */
public final class FlagSupplier implements Supplier, Provider {
    public static final FlagSupplier INVALID = new FlagSupplier(17);
    public static final FlagSupplier SHOULD_KILL_PROCESS = new FlagSupplier(16);
    public static final FlagSupplier ALWAYS_OFF = new FlagSupplier(14);
    public static final FlagSupplier IS_AUTOMATED_RUN = new FlagSupplier(13);
    public static final FlagSupplier DEFAULT_MONITOR_CONFIG = new FlagSupplier(9);
    public static final FlagSupplier USE_LEGACY_DND = new FlagSupplier(8);
    public static final FlagSupplier DEFAULT_ON = new FlagSupplier(7);
    public static final FlagSupplier HOME_DEFAULTS = new FlagSupplier(6);
    public static final FlagSupplier SETTINGS = new FlagSupplier(4);
    public static final FlagSupplier SAMPLE_SIZE = new FlagSupplier(3);
    public static final FlagSupplier DEFAULT_OFF = new FlagSupplier(2);
    public static final FlagSupplier ENABLED = new FlagSupplier(1);
    public static final FlagSupplier DISABLED = new FlagSupplier(0);
    /**
     * Set at construction and never changed; it alone decides which branch get takes.
     */
    private final int index;

    private FlagSupplier(int id) {
        this.index = id;
    }

    @Override
    public final Object get() {
        int index = this.index;
        // Starts true, so the monkey check in case 13 and the low-importance path in case 16 only
        // need to clear it.
        boolean result = true;
        switch (index) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                // The cast makes the result an Integer whatever numeric type sampleSize returns.
                return (int) PerfFlags.FLAGS.get().sampleSize();
            case 4:
                return SettingsFlags.FLAGS.get().value();
            case 6:
                // The constructor of the optional minus-one surface (absent when it is not there).
                return MinusOneSurfaceFactory.findSurfaceConstructor();
            case 7:
                return true;
            case 8:
                // Defaults to true when the property is unset.
                return SystemProperties.getBoolean("persist.use_legacy_dnd", true);
            case 9:
                // The consent fetch's retry config: the builder's defaults.
                return RetryConfig.builder().build();
            case 13:
                // A monkey run counts as automated outright; otherwise the test-harness query is
                // chosen by SDK level, with the user variant from Android Q on.
                if (!ActivityManager.isUserAMonkey()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        result = ActivityManager.isRunningInTestHarness();
                    } else {
                        result = ActivityManager.isRunningInUserTestHarness();
                    }
                }
                return result;
            case 14:
                return false;
            case 16:
                {
                    ActivityManager.RunningAppProcessInfo info =
                            new ActivityManager.RunningAppProcessInfo();
                    try {
                        ActivityManager.getMyMemoryState(info);
                    } catch (RuntimeException e) {
                        Log.w("PhenotypeProcessReaper",
                                "Failed to retrieve memory state, not killing process.", e);
                        // A failed memory-state query answers false, so the process is kept.
                        return false;
                    }
                    Log.i("PhenotypeProcessReaper", "Memory state is: " + info.importance);
                    // Only processes at or below cached importance may be killed.
                    if (info.importance < 400) {
                        result = false;
                    }
                    return result;
                }
            default:
                throw new IllegalStateException();
        }
    }
}

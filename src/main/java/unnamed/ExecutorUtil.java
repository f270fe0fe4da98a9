package unnamed;

import android.os.StrictMode;

/**
 * Lifts the process's StrictMode VM policy around calls that would report a violation (building
 * PendingIntents, inflating layouts on the main thread) and puts it back afterwards.
 */
public final class ExecutorUtil {
    private ExecutorUtil() {
    }

    /** Sets the lax VM policy and returns the one that was in force, for restoreVmPolicy. */
    public static StrictMode.VmPolicy relaxVmPolicy() {
        StrictMode.VmPolicy oldPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        return oldPolicy;
    }

    public static void restoreVmPolicy(StrictMode.VmPolicy policy) {
        StrictMode.setVmPolicy(policy);
    }
}

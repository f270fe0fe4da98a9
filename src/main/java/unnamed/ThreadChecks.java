package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

/**
 * Thread-policy checks. They are off until the process start turns them on (with its strict mode),
 * so release runs pay nothing for them.
 */
public final class ThreadChecks {
    private static volatile boolean enabled;

    private ThreadChecks() {
    }

    public static void enableChecks() {
        enabled = true;
    }

    /** Blocking work must not run on the main thread. */
    public static void checkThread() {
        if (enabled) {
            ThreadUtils.checkNotMainThread();
        }
    }

    /** Checks the calling thread against what the caller's work needs. */
    public static void verify(ThreadRequirement requirement) {
        if (requirement.blocking) {
            checkThread();
        }
    }
}

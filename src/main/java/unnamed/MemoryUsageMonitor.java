package unnamed;

import android.app.ActivityManager;
import android.os.Binder;
import android.os.Handler;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.common.base.Preconditions;

/**
 * Holds what the periodic memory check (DispatchRunnable3 kind 5) reads: the process to sample,
 * where to dump the heap, how to notify, and the handler and flag that keep the check scheduled.
 */
public final class MemoryUsageMonitor {
    public final ActivityManager activityManager;
    /** Shows the high-memory notification. */
    public final HomeHelper homeHelper;
    /** Writes the heap dump file. */
    public final Shim heapDumper;
    public final Handler handler;
    public final FeatureFlags featureFlags;
    /** Taken once at construction; outside a binder call this is this process's own pid. */
    public final int pid;

    public MemoryUsageMonitor(ActivityManager activityManager, HomeHelper homeHelper, Shim heapDumper,
            Handler handler, FeatureFlags featureFlags) {
        this.activityManager = activityManager;
        this.homeHelper = Preconditions.checkNotNull(homeHelper);
        this.heapDumper = Preconditions.checkNotNull(heapDumper);
        this.handler = Preconditions.checkNotNull(handler);
        this.featureFlags = Preconditions.checkNotNull(featureFlags);
        this.pid = Binder.getCallingPid();
    }
}

package unnamed;

import com.google.android.clockwork.host.stats.DataUsageStats;

/** Process-wide pieces of the wearable host, shared by every listener it dispatches to. */
public final class HostComponents {
    /** Per-feature traffic counters (bytes and events of data, messages and capabilities). */
    public static final DataUsageStats featureStats = new DataUsageStats();

    private HostComponents() {}
}

package unnamed;

import com.google.common.math.LongMath;
import java.math.RoundingMode;

/**
 * Logs how old cached data is when it is shown or replaced: the age in milliseconds, as its
 * base-2 logarithm rounded down, goes to the given histogram.
 */
public final class FreshnessTracker {
    public final SyncManager syncManager;
    /** The result seen last; its freshness is logged when the next one replaces it. */
    public Object lastResult;

    public FreshnessTracker(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    public final void logFreshness(CacheResult result, WearHistogram histogram) {
        long ageMs = Math.max(1L, System.currentTimeMillis() - result.getTimestamp());
        int bucket = LongMath.log2(ageMs, RoundingMode.FLOOR);
        this.syncManager.dispatchEvent(histogram, bucket);
        LogUtil.debugFormat("FreshnessTracker", "%s: data is %d ms old", histogram, ageMs);
    }
}

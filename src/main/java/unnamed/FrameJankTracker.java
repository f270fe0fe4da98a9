/*
 * Tracks a running frame deadline across FrameMetrics reports, so each frame's budget reflects
 * earlier overruns. Call updateFrameDuration in frame order on one instance, because
 * previousDeadlineNs carries over between calls and starts at zero.
 */
package unnamed;

import android.os.Build;
import android.view.FrameMetrics;

final class FrameJankTracker {
    long previousDeadlineNs;

    public long updateFrameDuration(FrameMetrics fm, long frameIntervalNs) {
        long intendedVsyncNs = fm.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
        long totalDurationNs = fm.getMetric(FrameMetrics.TOTAL_DURATION);
        long frameEndNs = intendedVsyncNs + totalDurationNs;
        // Example with an interval of 16: deadline 116, intendedVsync 116 and total 40 give
        // frameEnd 156 and a new deadline of 132. The call returns 16 and then falls through to
        // realignment.
        this.previousDeadlineNs = Math.max(this.previousDeadlineNs + frameIntervalNs, intendedVsyncNs + frameIntervalNs);
        long frameDurationNs = this.previousDeadlineNs - intendedVsyncNs;

        if (frameEndNs < this.previousDeadlineNs || totalDurationNs < frameIntervalNs) {
            return frameDurationNs;
        }

        // The frame ran past the expected deadline: realign the deadline to the vsync grid.
        long vsyncNs = fm.getMetric(FrameMetrics.VSYNC_TIMESTAMP);
        // Continuing the example with vsync 118: 156 - (38 % 16 = 6) + 16 = 166. The returned
        // value was fixed earlier, so only the next call sees this deadline.
        this.previousDeadlineNs = frameEndNs - (frameEndNs - vsyncNs) % frameIntervalNs + frameIntervalNs;

        return frameDurationNs;
    }

    public FrameJankTracker() {}

    /**
     * True on API level 30 (R) and below.
     */
    static boolean needsLegacyMetrics() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.R;
    }
}

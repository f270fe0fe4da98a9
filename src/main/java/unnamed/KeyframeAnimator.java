package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Loops through keyframes: during segment i the value moves linearly from values[i] to
 * values[i + 1] over durations[i] ms, and the cycle repeats. Each frame hands the value to the
 * callback; the owner schedules the next frame (frameRunnable on handler) while it animates.
 * startTime is -1 while stopped. (The later tile indicator's copy of this animator is TileDrawer.)
 */
public final class KeyframeAnimator {
    public final float[] values;
    public final long[] durations;
    public final Clock clock;
    public final KeyframeAnimatorCallback callback;
    public final long totalDuration;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable frameRunnable = this::runFrame;
    /** Wait between two frames while the value changes, one frame at 60 fps. */
    public long frameDelayMillis = 16L;
    public long startTime = -1L;
    /** The segment of the last frame, or -1 before the first. */
    public int segmentIndex = -1;

    public KeyframeAnimator(float[] values, long[] durations, Clock clock,
            KeyframeAnimatorCallback callback) {
        this.values = values;
        this.durations = durations;
        this.clock = clock;
        this.callback = callback;
        long total = 0;
        for (long duration : durations) {
            total += duration;
        }
        this.totalDuration = total;
    }

    /** Computes the value for the clock's current time and hands it to the callback. */
    public void runFrame() {
        if (startTime == -1L) {
            return;
        }
        long elapsed = (clock.now() - startTime) % totalDuration;
        int segment = 0;
        while (segment < durations.length - 1 && elapsed >= durations[segment]) {
            elapsed -= durations[segment];
            segment++;
        }
        segmentIndex = segment;
        float fraction = durations[segment] == 0
                ? 1f : Math.min(1f, (float) elapsed / durations[segment]);
        callback.onValue(values[segment] + (values[segment + 1] - values[segment]) * fraction);
    }
}

package com.google.android.clockwork.common.wearable.haptic;

/**
 * Plays a haptic pattern.
 *
 * <p>Callers must call the {@link #close()} method to release any resources held by the player when
 * it is no longer needed.
 */
public final class HapticPatternPlayer implements AutoCloseable {
    public final HapticPatternPlayer$HapticActivity[] activities;

    public HapticPatternPlayer(HapticPatternPlayer$HapticActivity... activities) {
        this.activities = activities;
    }

    @Override
    public final void close() {
        // Closes every activity even if earlier ones throw, so one failure cannot leave later
        // resources held.
        for (HapticPatternPlayer$HapticActivity activity : activities) {
            try {
                activity.close();
            } catch (Exception ignored) {
            }
        }
    }
}

package com.google.android.clockwork.common.wearable.haptic;

/** Internal representation of a haptic action of {@link HapticPatternPlayer}. */
public interface HapticPatternPlayer$HapticActivity extends AutoCloseable {
    /**
     * Performs the action. Resources are released through close().
     */
    void play();
}

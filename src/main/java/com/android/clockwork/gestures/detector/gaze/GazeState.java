package com.android.clockwork.gestures.detector.gaze;

/** An interface for providing a committed gaze decision. */
public interface GazeState {
    /**
     * Determines whether the user is gazing at the device.
     *
     * @return true if implementation is certain user is looking at device, false otherwise.
     * @throws {@link java.lang.InterruptedException} occurs when the thread running the algorithm
     * is interrupted.
     */

    boolean estimate() throws InterruptedException;
    /**
     * Indicates whether or not this implementation requires a wakelock.
     *
     * @return true if implementation requires a wakelock, false otherwise.
     */
    boolean requiresWakeLock();

    /** Releases resources held by this state once estimation has finished. */
    void cleanup();
}

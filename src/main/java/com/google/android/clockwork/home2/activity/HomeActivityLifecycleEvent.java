package com.google.android.clockwork.home2.activity;

/**
 * Indicates an activity lifecycle event (onPause, onResume, onStop).
 */
public enum HomeActivityLifecycleEvent {
    /**
     * Each constant is emitted synchronously after the matching super call; startup is signalled
     * by InitializationCompleteEvent instead.
     */
    LIFECYCLE_ON_PAUSE,
    LIFECYCLE_ON_RESUME,
    LIFECYCLE_ON_STOP
}

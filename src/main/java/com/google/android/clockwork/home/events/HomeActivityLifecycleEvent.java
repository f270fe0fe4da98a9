package com.google.android.clockwork.home.events;

/**
 * Lifeycle events for the {@link Activity} that presents the home UI.
 */
public enum HomeActivityLifecycleEvent {
    /** Corresponds to the onPause() call of the {@link Activity} */
    LIFECYCLE_ON_PAUSE,

    /** Corresponds to the onResume() call of the {@link Activity} */
    LIFECYCLE_ON_RESUME,

    /** Corresponds to the onStop() call of the {@link Activity} */
    LIFECYCLE_ON_STOP
}

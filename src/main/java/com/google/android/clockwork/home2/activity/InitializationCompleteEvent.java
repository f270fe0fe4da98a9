package com.google.android.clockwork.home2.activity;

/**
 * A bus event for indicating that HomeActivity initialization is complete.
 */
public final class InitializationCompleteEvent {
    /**
     * Package-private, so only this package creates it; it is emitted once per onCreate.
     */
    InitializationCompleteEvent() {}
}

package com.google.android.clockwork.home.events;

/**
 * Describes the current keyguard lock state of the device.
 */
public final class KeyguardStateEvent {
    /**
     * Whether the keyguard is locked.
     */
    public final boolean keyguardLocked;

    /**
     * Carries the full lock state, so subscribers need no previous event.
     */
    public KeyguardStateEvent(boolean keyguardLocked) {
        this.keyguardLocked = keyguardLocked;
    }
}

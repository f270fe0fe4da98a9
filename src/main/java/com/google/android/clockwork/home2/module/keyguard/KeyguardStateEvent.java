package com.google.android.clockwork.home2.module.keyguard;

/**
 * Event that indicates the state of the keyguard.
 */
public final class KeyguardStateEvent {
    /**
     * True while locked, fixed at construction and created only in this package.
     */
    public final boolean mKeyguardLocked;
    KeyguardStateEvent(boolean keyguardLocked) {
        this.mKeyguardLocked = keyguardLocked;
    }
}

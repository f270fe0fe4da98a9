/*
 * Asks for TWM to start when startTwm is true, or to stop when it is false.
 */
package com.google.android.clockwork.home.events;

/**
 * Enables or disables TWM.
 */
public final class TwmEvent {
    public final boolean startTwm;

    public TwmEvent(boolean startTwm) {
        this.startTwm = startTwm;
    }
}

package com.google.android.clockwork.home.events;

/**
 * A double tap stem event with a specific keycode.
 */
public final class DoubleTapStemEvent {
    public final int keyCode;

    /**
     * Holds the key code of the stem that was double tapped.
     */
    public DoubleTapStemEvent(int keyCode) {
        this.keyCode = keyCode;
    }
}

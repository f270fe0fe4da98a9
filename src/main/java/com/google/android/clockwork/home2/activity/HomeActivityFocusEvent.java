package com.google.android.clockwork.home2.activity;

/**
 * A bus event for notification of a change in focus to the home activity.
 */
public final class HomeActivityFocusEvent {
    /**
     * Mirrors the hasFocus value given to onWindowFocusChanged.
     */
    public final boolean mHasFocus;

    public HomeActivityFocusEvent(boolean hasFocus) {
        this.mHasFocus = hasFocus;
    }
}

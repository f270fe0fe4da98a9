/*
 * Reports whether the watch face is now visible; the flag is private and is read through
 * isVisible.
 */
package com.google.android.clockwork.home.events;

/**
 * Describes watch face visibility.
 */
public final class WatchFaceVisibilityEvent {
    private final boolean isVisible;

    public WatchFaceVisibilityEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean isVisible() {
        return isVisible;
    }
}

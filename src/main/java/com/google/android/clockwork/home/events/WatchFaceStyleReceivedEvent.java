/*
 * Carries a received WatchFaceStyle to subscribers, stored by reference in the constructor.
 */
package com.google.android.clockwork.home.events;

import android.support.wearable.watchface.WatchFaceStyle;

/**
 * Describes the WatchFaceStyle.
 */
public final class WatchFaceStyleReceivedEvent {
    public WatchFaceStyleReceivedEvent(WatchFaceStyle style) {
        this.style = style;
    }

    /**
     * Declared after the constructor, but as a final field it still must be assigned there.
     */
    public final WatchFaceStyle style;
}

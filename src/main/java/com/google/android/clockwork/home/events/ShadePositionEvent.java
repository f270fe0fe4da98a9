package com.google.android.clockwork.home.events;

/**
 * A transition on the shade position.
 */
public final class ShadePositionEvent {

    /**
     * Defaults to 0 when no type is assigned after construction.
     */
    public int type = 0;
}

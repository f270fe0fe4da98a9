package com.google.android.clockwork.home.events;

/**
 * Event sent when an OOBE hint is hidden.
 */
public final class OobeHintHiddenEvent {

    public final int id;

    /**
     * Only an int id is carried, unlike the shown event's HintOverlay.
     */
    public OobeHintHiddenEvent(int id) {
        this.id = id;
    }
}

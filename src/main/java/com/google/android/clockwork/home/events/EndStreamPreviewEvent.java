package com.google.android.clockwork.home.events;

/**
 * A request to end stream preview.
 */
public final class EndStreamPreviewEvent {
    public static final EndStreamPreviewEvent INSTANCE = new EndStreamPreviewEvent();

    /**
     * A private constructor keeps INSTANCE the only object, since the event carries no data.
     */
    private EndStreamPreviewEvent() {}
}

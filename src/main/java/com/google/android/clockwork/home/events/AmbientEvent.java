package com.google.android.clockwork.home.events;

import android.os.Bundle;

/**
 * AmbientEvent helps track Ambient mode enter/exit / request for extension events.
 */
public final class AmbientEvent {
    public final int type;

    /**
     * Optional extra data for the event.
     */
    public final Bundle ambientDetails;

    /**
     * Shorthand for an event with no details, so readers of ambientDetails must expect null.
     */
    public AmbientEvent(int type) {
        this(type, null);
    }

    public AmbientEvent(int type, Bundle ambientDetails) {
        this.type = type;
        this.ambientDetails = ambientDetails;
    }
}

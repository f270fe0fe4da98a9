package com.google.android.clockwork.home.events;

import com.google.android.clockwork.common.stream.StreamItemId;

/**
 * A request to expand the top stream item.
 */
public final class ExpandTopNotificationEvent {
    public final StreamItemId id;

    /**
     * The id names which stream item to expand and is not null-checked.
     */
    public ExpandTopNotificationEvent(StreamItemId id) {
        this.id = id;
    }
}

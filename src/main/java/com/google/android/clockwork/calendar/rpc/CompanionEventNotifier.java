package com.google.android.clockwork.calendar.rpc;

import com.google.android.clockwork.calendar.EventInstance;

/**
 * Sends event notifications to the companion.
 *
 * <p>This is a narrow interface to handle sending notifications.
 */
public interface CompanionEventNotifier {
    /**
     * Notifies the companion that the provided {@link EventInstance} has been dismissed on the watch.
     */
    void eventDismissed(EventInstance eventInstance);
}

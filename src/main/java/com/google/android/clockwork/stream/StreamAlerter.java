package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.StreamAlertData;

/**
 * Alerts the user to a stream item (a heads-up card, waking the screen on gaze). The stream manager
 * holds a default alerter and an optional active one (see StreamAlerterNotifier).
 */
public interface StreamAlerter {
    /** Returns whether this alerter alerted; if the active alerter did not, the default one is asked. */
    boolean alert(StreamAlertData alertData, AlertingSource alertingSource);
}

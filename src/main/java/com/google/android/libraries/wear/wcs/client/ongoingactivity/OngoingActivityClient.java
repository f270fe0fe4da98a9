package com.google.android.libraries.wear.wcs.client.ongoingactivity;

import unnamed.jur;

/**
 * Client interface for OngoingActivity API support.
 */

public interface OngoingActivityClient {

    /** OngoingActivityClient identifier. */
    String ID = "OngoingActivity";

    /** Subscribes the given listener to ongoing activity-related events. */
    jur subscribe(final OngoingActivityClientListener listener);

    /** Unsubscribes the given listener from ongoing activity related events. */
    jur unsubscribe(final OngoingActivityClientListener listener);

    /** Returns the active ongoing activities. */
    jur
    getActiveOngoingActivityItems();

    /** Returns the current local ongoing activity API version. */
    int getLocalApiVersion();

    /** Returns the current remote ongoing activity API version. */
    jur getRemoteApiVersion();
}

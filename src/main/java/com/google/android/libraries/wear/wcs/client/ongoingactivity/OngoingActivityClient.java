package com.google.android.libraries.wear.wcs.client.ongoingactivity;

import com.google.common.util.concurrent.ListenableFuture;


/**
 * Client interface for OngoingActivity API support.
 */

public interface OngoingActivityClient {

    /** OngoingActivityClient identifier. */
    String ID = "OngoingActivity";

    /** Subscribes the given listener to ongoing activity-related events. */
    ListenableFuture subscribe(final OngoingActivityClientListener listener);

    /** Unsubscribes the given listener from ongoing activity related events. */
    ListenableFuture unsubscribe(final OngoingActivityClientListener listener);

    /** Returns the active ongoing activities. */
    ListenableFuture
    getActiveOngoingActivityItems();

    /** Returns the current local ongoing activity API version. */
    int getLocalApiVersion();

    /** Returns the current remote ongoing activity API version. */
    ListenableFuture getRemoteApiVersion();
}

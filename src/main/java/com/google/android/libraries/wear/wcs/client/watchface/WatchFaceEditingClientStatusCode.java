package com.google.android.libraries.wear.wcs.client.watchface;

/** Status codes returned by {@link WcsWatchFaceEditingClient} operations. */
public @interface WatchFaceEditingClientStatusCode {
    /**
     * These are the local codes. The remote API uses 1 for success, not 0.
     */
    int EXECUTED = 0;
    int UNKNOWN_ERROR = 1;
}

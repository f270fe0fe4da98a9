package com.google.android.clockwork.wcs.cloudsync;

import android.content.Context;

/**
 * Holds the context used to reach the connection api.
 */
public final class ConnectionApiWrapper {
    /**
     * Used to build the GoogleApiClient and to look up the background executor.
     */
    public final Context context;

    public ConnectionApiWrapper(Context context) {
        this.context = context;
    }
}

/*
 * Converts between the wrapper library's types and Play services types without keeping any state
 * of its own. An API is unwrapped by returning the Play services object it already holds;
 * listeners and results get a new adapter object on every call.
 */
package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.GcoreApi;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient;

/**
 * Converts the wrapper library's API and listener types to the Play services ones (unwrap) and
 * back (wrap).
 */
public final class BaseGcoreWrapper {
    public BaseGcoreWrapper() {
    }

    public Api unwrap(GcoreApi api) {
        return api.api;
    }

    /**
     * Each call builds a new adapter around the given callbacks, so unwrapping the same callbacks
     * twice gives two distinct Play services listeners.
     */
    public GoogleApiClient.ConnectionCallbacks unwrap(GcoreGoogleApiClient.GcoreConnectionCallbacks callbacks) {
        return new BaseGcoreWrapper$1(callbacks);
    }

    public GoogleApiClient.OnConnectionFailedListener unwrap(GcoreGoogleApiClient.GcoreOnConnectionFailedListener listener) {
        // Unlike the connection callbacks adapter, this one also receives the wrapper itself.
        return new BaseGcoreWrapper$2(this, listener);
    }

    Object wrap(ConnectionResult connectionResult) {
        return new BaseGcoreConnectionResult(connectionResult);
    }
}

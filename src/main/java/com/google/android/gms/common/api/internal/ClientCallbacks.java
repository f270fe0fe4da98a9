/*
 * Routes GoogleApiClient connection callbacks for one Api to a ClientConnectionHelper that must be
 * assigned before any callback arrives. Connection and suspension pass straight through, while a
 * failure is handed, under the helper's lock, to its current state along with this Api and its
 * optional flag.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

public final class ClientCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set from outside after construction; each callback throws through Preconditions if it is
     * still null.
     */
    public ClientConnectionHelper mConnectionHelper;

    public final Api mApi;
    private final boolean mIsOptional;

    private final ClientConnectionHelper assertHelperSet() {
        Preconditions.checkNotNull(this.mConnectionHelper, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        return this.mConnectionHelper;
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnectionSuspended(int cause) {
        assertHelperSet().onConnectionSuspended(cause);
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
    public final void onConnected(Bundle bundle) {
        assertHelperSet().onConnected(bundle);
    }

    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ClientConnectionHelper assertHelperSet = assertHelperSet();
        Api api = this.mApi;
        boolean isOptional = this.mIsOptional;
        // Failure handling requires the helper to be a GoogleApiClientStateHolder, so any other
        // implementation fails this cast.
        GoogleApiClientStateHolder googleApiClientStateHolder = (GoogleApiClientStateHolder) assertHelperSet;
        // The state is read and called while locked, and finally releases the lock even if the
        // state throws.
        googleApiClientStateHolder.mLock.lock();
        try {
            googleApiClientStateHolder.mState.onConnectionFailed(connectionResult, api, isOptional);
        } finally {
            googleApiClientStateHolder.mLock.unlock();
        }
    }

    public ClientCallbacks(Api api, boolean isOptional) {
        this.mApi = api;
        this.mIsOptional = isOptional;
    }
}

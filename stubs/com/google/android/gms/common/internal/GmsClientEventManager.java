// Stand-in for the Play services client library's GmsClientEventManager: the connection
// listeners of a GoogleApiClient and their dispatch. A listener may unregister itself while the
// callbacks run (it is then left out of the rest of that round).
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

public final class GmsClientEventManager {
    public final Object mLock = new Object();
    public final ArrayList<GoogleApiClient.ConnectionCallbacks> mConnectionListeners = new ArrayList<>();
    public final ArrayList<GoogleApiClient.ConnectionCallbacks> mConnectionListenersRemoved = new ArrayList<>();
    public final ArrayList<GoogleApiClient.OnConnectionFailedListener> mConnectionFailedListeners = new ArrayList<>();
    public boolean mIsProcessingConnectionCallback;

    public void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        synchronized (mLock) {
            if (!mConnectionListeners.contains(listener)) {
                mConnectionListeners.add(listener);
            }
        }
    }

    public void unregisterConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        synchronized (mLock) {
            if (mConnectionListeners.remove(listener) && mIsProcessingConnectionCallback) {
                mConnectionListenersRemoved.add(listener);
            }
        }
    }

    public void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        synchronized (mLock) {
            if (!mConnectionFailedListeners.contains(listener)) {
                mConnectionFailedListeners.add(listener);
            }
        }
    }

    public void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        synchronized (mLock) {
            mConnectionFailedListeners.remove(listener);
        }
    }

    /**
     * Each listener is called directly on the calling thread, and nothing checks whether the
     * client is connected or whether callbacks are enabled. The library's manager checks both
     * before each listener and stops the round when either no longer holds.
     */
    public void onConnectionSuccess(Bundle hint) {
        ArrayList<GoogleApiClient.ConnectionCallbacks> round;
        synchronized (mLock) {
            mIsProcessingConnectionCallback = true;
            mConnectionListenersRemoved.clear();
            round = new ArrayList<>(mConnectionListeners);
        }
        for (GoogleApiClient.ConnectionCallbacks listener : round) {
            synchronized (mLock) {
                if (mConnectionListenersRemoved.contains(listener)) {
                    continue;
                }
            }
            listener.onConnected(hint);
        }
        synchronized (mLock) {
            mConnectionListenersRemoved.clear();
            mIsProcessingConnectionCallback = false;
        }
    }

    public void onConnectionSuspended(int cause) {
        ArrayList<GoogleApiClient.ConnectionCallbacks> round;
        synchronized (mLock) {
            round = new ArrayList<>(mConnectionListeners);
        }
        for (GoogleApiClient.ConnectionCallbacks listener : round) {
            listener.onConnectionSuspended(cause);
        }
    }

    public void onConnectionFailure(ConnectionResult result) {
        ArrayList<GoogleApiClient.OnConnectionFailedListener> round;
        synchronized (mLock) {
            round = new ArrayList<>(mConnectionFailedListeners);
        }
        for (GoogleApiClient.OnConnectionFailedListener listener : round) {
            listener.onConnectionFailed(result);
        }
    }
}

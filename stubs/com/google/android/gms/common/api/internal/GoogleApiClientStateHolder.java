// Stand-in for the Play services client's GoogleApiClientStateHolder: the connection helper that
// passes each client's connect, suspend and failure events to its current state under one lock.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GoogleApiClientStateHolder implements ClientConnectionHelper {
    /** The stage a connecting client is in; it receives the events the holder passes on. */
    public interface State {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);

        void onConnectionFailed(ConnectionResult result, Api api, boolean isOptional);
    }

    public final Lock mLock = new ReentrantLock();
    public State mState;

    public GoogleApiClientStateHolder(State state) {
        this.mState = state;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mLock.lock();
        try {
            mState.onConnected(connectionHint);
        } finally {
            mLock.unlock();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        mLock.lock();
        try {
            mState.onConnectionSuspended(cause);
        } finally {
            mLock.unlock();
        }
    }
}

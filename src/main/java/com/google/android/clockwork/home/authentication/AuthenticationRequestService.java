/*
 * Bound service that gives each client an AuthenticationRequestBinder tied to this instance, and
 * sends result bundles back to remote callbacks over Binder. Callbacks live in a static map that
 * every instance shares, and the map is emptied once all clients have unbound.
 */
package com.google.android.clockwork.home.authentication;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.Codecs;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import unnamed.AuthenticationRequestBinder;
import unnamed.LogUtil;
import unnamed.RequestCallback;

public class AuthenticationRequestService extends Service {
    /**
     * Static, so it outlives any one service instance. onUnbind clears it.
     */
    public static final Map callbacks;

    static {
        callbacks = new HashMap<>();
    }

    public final SecureRandom random;

    public AuthenticationRequestService() {
        this.random = new SecureRandom();
    }

    @Override  // android.app.Service
    public final IBinder onBind(Intent intent) {
        return new AuthenticationRequestBinder(this);
    }

    @Override  // android.app.Service
    public final boolean onUnbind(Intent intent) {
        AuthenticationRequestService.callbacks.clear();
        return super.onUnbind(intent);
    }

    public static void deliverResult(Bundle bundle, RequestCallback callback) {
        try {
            // The interface token goes first, then the bundle. The call is sent as transaction
            // code 1, and only an exception is read back.
            Parcel parcel = callback.obtainAndWriteInterfaceToken();
            Codecs.writeParcelable(parcel, bundle);
            callback.transactAndReadExceptionReturnVoid(1, parcel);
        } catch(RemoteException e) {
            // A failing or dead remote process is only logged, and the result is dropped.
            LogUtil.errorWithThrowable("AuthenticationRequest", e, "Request callback threw an exception.");
        }
    }
}

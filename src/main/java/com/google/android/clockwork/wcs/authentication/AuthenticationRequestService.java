/*
 * Bound service that gives each binding client a new AuthenticationRequestBinder. The binder is
 * built from the service itself and from a handler holder created in onCreate. onCreate has to run
 * before onBind, because otherwise the handler is null and checkNotNullParameter throws.
 */
package com.google.android.clockwork.wcs.authentication;

import android.content.Intent;
import android.os.IBinder;

import androidx.wear.ambient.MultiTargetHolder;

import unnamed.AuthenticationRequestBinder;
import unnamed.AuthenticationRequestServiceBase;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.wearable.MessageClient;
import unnamed.Shim;

public class AuthenticationRequestService extends AuthenticationRequestServiceBase {
    public MessageClient authTokenStore;
    public Shim connectionManager;

    /**
     * Set once in onCreate and shared by every binder that onBind returns.
     */
    MultiTargetHolder remoteAuthRequestHandler;

    @Override
    public final IBinder onBind(Intent intent) {
        IBinder provideAuthToken;

        MultiTargetHolder remoteAuthRequestHandler = this.remoteAuthRequestHandler;
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(remoteAuthRequestHandler, "remoteAuthRequestHandler");
        // The service fills two constructor parameters of the binder, followed by the shared
        // handler.
        provideAuthToken = new AuthenticationRequestBinder(this, this, remoteAuthRequestHandler);
        return provideAuthToken;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.remoteAuthRequestHandler = new MultiTargetHolder(this);
    }
}

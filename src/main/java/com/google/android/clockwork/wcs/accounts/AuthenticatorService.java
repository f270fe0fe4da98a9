/*
 * Bound service that creates a StubAccountAuthenticator in onCreate and hands its binder to every
 * client that binds. onCreate runs before onBind, so the field is set by then.
 */
package com.google.android.clockwork.wcs.accounts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.StubAccountAuthenticator;

/**
 * Service that exposes the account authenticator's binder.
 */
public class AuthenticatorService extends Service {
    private StubAccountAuthenticator accountAuthenticator;

    @Override
    public final void onCreate() {
        accountAuthenticator = new StubAccountAuthenticator(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return accountAuthenticator.getIBinder();
    }
}

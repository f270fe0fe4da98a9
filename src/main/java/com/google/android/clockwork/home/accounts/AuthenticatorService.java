package com.google.android.clockwork.home.accounts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** This service allows the AccountManager to access the Home authenticator. */
public class AuthenticatorService extends Service {
    private ClockworkAuthenticator authenticator;

    /**
     * This relies on onCreate having run first, because the authenticator is created there.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public final void onCreate() {
        authenticator = new ClockworkAuthenticator(this);
    }
}

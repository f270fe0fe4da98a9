/*
 * Bound service whose binder is whatever the injected provider returns, cast to IBinder on each
 * bind.
 */
package com.google.android.clockwork.wcs.complications.infoservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.Provider3;

/** Returns the binder supplied by the injected provider. */
public class ProviderInfoService extends Service {

    public Provider3 componentProvider;

    @Override
    public final IBinder onBind(Intent intent) {
        return (IBinder) componentProvider.get();
    }
}

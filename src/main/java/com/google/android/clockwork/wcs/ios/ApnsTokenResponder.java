/*
 * Bound service that gives each binding client a new WearableFcmServiceBinder created with this
 * service.
 */
package com.google.android.clockwork.wcs.ios;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.WearableFcmServiceBinder;

public class ApnsTokenResponder extends Service {
    @Override
    public final IBinder onBind(Intent service) {
        return new WearableFcmServiceBinder(this);
    }
}

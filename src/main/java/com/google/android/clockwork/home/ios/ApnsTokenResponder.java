/*
 * Bound service that gives every binding a new ApnsTokenBinder built around this service.
 */
package com.google.android.clockwork.home.ios;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ApnsTokenBinder;

public class ApnsTokenResponder extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return new ApnsTokenBinder(this);
    }
}

package com.google.android.clockwork.home.ongoingchips;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.OngoingChipBinderHolder;

/**
 * Every bind gets whatever the provider returns for the application context, whatever the intent.
 */
public class OngoingChipService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return (IBinder) OngoingChipBinderHolder.PROVIDER.get(getApplicationContext());
    }
}

package com.google.android.clockwork.home.ongoingchips;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Every bind gets the ongoing chip manager of the application context, whatever the intent.
 */
public class OngoingChipService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return (IBinder) OngoingChipManager.INSTANCE.get(getApplicationContext());
    }
}

/*
 * Started service that reboots the device, with reason "Esim", when started with the reboot
 * action; other actions do nothing, and binding returns null.
 */
package com.google.android.clockwork.wcs.esim;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import unnamed.Log2;

/** Reboots the device when asked to with the reboot action. */
public final class EsimRebootService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if ("com.google.android.clockwork.wcs.esim.ACTION_REBOOT".equals(intent.getAction())) {
            Log2.i("Esim", "Reboot started.");
            PowerManager powerManager = getSystemService(PowerManager.class);
            powerManager.reboot("Esim");
        }
        // Not sticky, so the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}

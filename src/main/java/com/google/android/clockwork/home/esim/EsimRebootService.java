/*
 * Reboots the device, giving "Esim" as the reason, when started with the reboot action; binding is
 * refused.
 */
package com.google.android.clockwork.home.esim;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import unnamed.LogUtil;

public final class EsimRebootService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, which this check turns into a no-op.
        if (intent != null && "com.google.android.clockwork.home.esim.ACTION_REBOOT".equals(intent.getAction())) {
            LogUtil.info("Esim", "Reboot started.");
            ((PowerManager) getSystemService("power")).reboot("Esim");
        }
        return START_STICKY;
    }
}

/*
 * Bound service that answers each onBind call with a new BridgingManagerServiceBinder built around
 * this service, and does nothing more.
 */
package com.google.android.clockwork.common.stream.watch.bridgemode;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.clockwork.stream.bridger.BridgingManagerServiceBinder;

public class BridgingManagerService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return new BridgingManagerServiceBinder(this);
    }
}

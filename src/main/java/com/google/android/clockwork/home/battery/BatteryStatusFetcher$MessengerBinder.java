/*
 * Binds to a fixed settings service by explicit class name and returns the connected binder
 * wrapped as a Messenger, which the fetcher uses to send its request.
 */
package com.google.android.clockwork.home.battery;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.google.android.clockwork.common.binder.TypedBinder;

final class BatteryStatusFetcher$MessengerBinder extends TypedBinder {
    public BatteryStatusFetcher$MessengerBinder(Context context) {
        super(context);
    }

    public final Intent createIntent() {
        return new Intent().setClassName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.BatteryStatsSettingsService");
    }

    public final Object wrapBinder(IBinder iBinder) {
        return new Messenger(iBinder);
    }
}

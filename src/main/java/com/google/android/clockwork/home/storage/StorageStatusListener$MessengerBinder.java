/*
 * Binds to the storage stats service in the settings package and wraps the returned IBinder in a
 * Messenger, which StorageStatusListener's callback receives.
 */
package com.google.android.clockwork.home.storage;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.google.android.clockwork.common.binder.AbstractTypedBinder;

public final class StorageStatusListener$MessengerBinder extends AbstractTypedBinder {
    public final Object wrapBinder(IBinder iBinder) {
        return new Messenger(iBinder);
    }

    public StorageStatusListener$MessengerBinder(Context context) {
        super(context);
    }

    public final Intent createIntent() {
        // An explicit class name targets that one service; no action is set.
        return new Intent().setClassName("com.google.android.apps.wearable.settings", "com.google.android.clockwork.settings.StorageStatsSettingsService");
    }
}

package com.google.android.clockwork.home.complications;

import android.os.Binder;
import android.os.Message;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.IComplicationManager;

/**
 * The binder providers send their complication data to. Each update is handed to the manager's
 * handler thread with the caller's uid, which the handler checks against the configured provider.
 */
final class DefaultComplicationManager$ComplicationManagerStub extends IComplicationManager.Stub {
    private final DefaultComplicationManager manager;

    DefaultComplicationManager$ComplicationManagerStub(DefaultComplicationManager manager) {
        this.manager = manager;
    }

    @Override
    public void updateComplicationData(int complicationId, ComplicationData data) {
        Message.obtain(manager.handler, DefaultComplicationManager.MSG_PROCESS_PROVIDER_UPDATE_RESPONSE,
                complicationId, Binder.getCallingUid(), data).sendToTarget();
    }
}

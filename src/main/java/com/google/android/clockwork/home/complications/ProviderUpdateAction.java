/*
 * Queued action asking a provider to update one complication id, given the expected data type and
 * a binder for the manager.
 */
package com.google.android.clockwork.home.complications;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.wearable.complications.IComplicationProvider;

final class ProviderUpdateAction implements ProviderConnectionManager$ServiceBinder$ProviderAction {
    private final int complicationId;
    private final int type;
    private final IBinder managerBinder;

    ProviderUpdateAction(int complicationId, int type, IBinder managerBinder) {
        this.complicationId = complicationId;
        this.type = type;
        this.managerBinder = managerBinder;
    }

    @Override
    public final void doWithProvider(IComplicationProvider provider) throws RemoteException {
        // A RemoteException here makes doProviderAction return false, leaving the action queued.
        provider.onUpdate(this.complicationId, this.type, this.managerBinder);
    }
}

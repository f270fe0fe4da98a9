/*
 * Queued action that tells a provider a complication has been activated, passing the complication
 * id, its data type and a binder for the manager.
 */
package com.google.android.clockwork.home.complications;

import android.os.IBinder;
import android.os.RemoteException;
import android.support.wearable.complications.IComplicationProvider;

final class ProviderActivatedAction implements ProviderConnectionManager$ServiceBinder$ProviderAction {
    private final int complicationId;
    private final int type;
    private final IBinder managerBinder;

    ProviderActivatedAction(int complicationId, int type, IBinder managerBinder) {
        this.complicationId = complicationId;
        this.type = type;
        this.managerBinder = managerBinder;
    }

    @Override
    public final void doWithProvider(IComplicationProvider provider) throws RemoteException {
        // A RemoteException propagates to doProviderAction, which returns false so the action
        // stays queued.
        provider.onComplicationActivated(this.complicationId, this.type,
                this.managerBinder);
    }
}

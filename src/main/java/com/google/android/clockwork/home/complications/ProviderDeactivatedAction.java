/*
 * Queued action that tells a provider the complication with the stored id is no longer active;
 * unlike the activate and update actions it carries no type or binder.
 */
package com.google.android.clockwork.home.complications;

import android.os.RemoteException;
import android.support.wearable.complications.IComplicationProvider;

final class ProviderDeactivatedAction implements ProviderConnectionManager$ServiceBinder$ProviderAction {
    private final int complicationId;

    ProviderDeactivatedAction(int complicationId) {
        this.complicationId = complicationId;
    }

    @Override
    public final void doWithProvider(IComplicationProvider provider) throws RemoteException {
        provider.onComplicationDeactivated(this.complicationId);
    }
}

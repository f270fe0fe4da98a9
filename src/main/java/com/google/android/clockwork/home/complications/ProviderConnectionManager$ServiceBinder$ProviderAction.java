/*
 * One call made on a connected provider; a RemoteException reaches doProviderAction, which returns
 * false.
 */
package com.google.android.clockwork.home.complications;

import android.os.RemoteException;
import android.support.wearable.complications.IComplicationProvider;

public interface ProviderConnectionManager$ServiceBinder$ProviderAction {
    void doWithProvider(IComplicationProvider provider) throws RemoteException;
}

/*
 * Sends a remove-chip request for the client's package to the chip service, or does nothing when
 * the client has no service proxy.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.aidl.BaseProxy;

public final class RemoveChipRunnable implements Runnable {
    public final OngoingChipClientImpl impl;

    @Override
    public final void run() {
        OngoingChipClientImpl ongoingChipClientImpl = this.impl;
        try {
            synchronized (ongoingChipClientImpl.lock) {
                BaseProxy proxy = ongoingChipClientImpl.chipService;
                // The proxy is null before connecting, after a disconnect, or when the service
                // returned a null binder.
                if (proxy == null) {
                    return;
                }
                String packageName = ongoingChipClientImpl.packageName;
                // The request parcel holds the interface token, then the package name, then the
                // fixed string "media_controls".
                Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                parcel.writeString(packageName);
                parcel.writeString("media_controls");
                // Transaction 2 removes the chip.
                proxy.transactAndReadExceptionReturnVoid(2, parcel);
            }
        } catch (RemoteException e) {
            // A remote failure is logged and not rethrown, so the main-thread handler keeps
            // running.
            Log.e("OngoingChipClient", "Error removing chip", e);
        }
    }

    public RemoveChipRunnable(OngoingChipClientImpl ongoingChipClientImpl) {
        this.impl = ongoingChipClientImpl;
    }
}

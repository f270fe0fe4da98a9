/*
 * Sends an update request carrying one OngoingChip for the client's package to the chip service,
 * or does nothing when the client has no service proxy.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class UpdateChipRunnable implements Runnable {
    public final OngoingChip chip;
    public final OngoingChipClientImpl impl;

    @Override
    public final void run() {
        OngoingChipClientImpl ongoingChipClientImpl = this.impl;
        OngoingChip ongoingChip = this.chip;
        try {
            synchronized (ongoingChipClientImpl.lock) {
                BaseProxy proxy = ongoingChipClientImpl.chipService;
                // The proxy is null before connecting, after a disconnect, or when the service
                // gave a null binder, so the update is dropped.
                if (proxy == null) {
                    return;
                }
                String packageName = ongoingChipClientImpl.packageName;
                // The parcel order is interface token, package name, the fixed string
                // "media_controls", then the chip written by Codecs.writeParcelable.
                Parcel parcel = proxy.obtainAndWriteInterfaceToken();
                parcel.writeString(packageName);
                parcel.writeString("media_controls");
                Codecs.writeParcelable(parcel, ongoingChip);
                // Transaction 1 updates the chip.
                proxy.transactAndReadExceptionReturnVoid(1, parcel);
            }
        } catch (RemoteException e) {
            // A remote failure is logged and not rethrown, so the update is lost but the main
            // thread is not interrupted.
            Log.e("OngoingChipClient", "Error updating chip", e);
        }
    }

    public UpdateChipRunnable(OngoingChipClientImpl ongoingChipClientImpl, OngoingChip ongoingChip) {
        this.impl = ongoingChipClientImpl;
        this.chip = ongoingChip;
    }
}

/*
 * Server-side dispatcher that reads a transaction's arguments in the order the proxy wrote them.
 * It forwards them to the abstract postOrUpdateChip and removeChip that a subclass implements:
 * code 1 goes to postOrUpdateChip and code 2 to removeChip.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class IOngoingChipService$Stub extends BaseStub implements IOngoingChipService {
    public IOngoingChipService$Stub() {
        super("com.google.android.wearable.libraries.ongoingchips.IOngoingChipService");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(transactionCode) {
            case 1:
                String postPackageName = data.readString();
                String postChipId = data.readString();
                OngoingChip chip = (OngoingChip) Codecs.createParcelable(data, OngoingChip.CREATOR);
                this.postOrUpdateChip(postPackageName, postChipId, chip);
                // The reply is marked successful only after the implementation returns, so nothing
                // is written here if postOrUpdateChip throws.
                reply.writeNoException();
                return true;
            case 2:
                String removePackageName = data.readString();
                String removeChipId = data.readString();
                this.removeChip(removePackageName, removeChipId);
                reply.writeNoException();
                return true;
        }

        // Any other code returns false, reporting the transaction as not handled by this stub.
        return false;
    }
}

/*
 * Asks the wearable service for one capability, limited by a node filter, and completes with a
 * GetCapabilityResultImpl. doExecute writes the interface token, a callback bound to this call,
 * the capability string and the filter int, in the order the service reads them, then sends the
 * transaction.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;

final class CapabilityApiImpl$1 extends BaseWearableApiMethodImpl {
    final String capability;
    /**
     * Arrives as 0 or 1, because CapabilityApiImpl.getCapability collapses any other value before
     * building this call.
     */
    final int nodeFilter;

    @Override
    protected final Result createFailedResult(Status status) {
        // On failure the result carries the status and a null capability, so a converter reading
        // capability gets null.
        return new CapabilityApiImpl$GetCapabilityResultImpl(status, null);
    }

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        BaseGmsClient wearableClient = (WearableClientImpl) anyClient;
        BaseProxy service = (IWearableService.Stub.Proxy) wearableClient.getService();
        WearableClientCallbacks$GetCapabilityCallback callback = new WearableClientCallbacks$GetCapabilityCallback(this);
        Parcel parcel = service.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        parcel.writeString(this.capability);
        parcel.writeInt(this.nodeFilter);
        // Transaction 42: get capability
        service.transactAndReadExceptionReturnVoid(42, parcel);
    }

    public CapabilityApiImpl$1(GoogleApiClient googleApiClient, String str, int i) {
        super(googleApiClient);
        this.capability = str;
        this.nodeFilter = i;
    }
}

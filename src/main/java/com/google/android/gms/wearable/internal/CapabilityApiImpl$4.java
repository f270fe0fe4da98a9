/*
 * Asks the wearable service to remove a capability name from the local node. It completes with the
 * same status-only result type used for adding. doExecute writes the interface token, a callback
 * bound to this call and the name, in the order the service reads them, then sends the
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

public final class CapabilityApiImpl$4 extends BaseWearableApiMethodImpl {
    final String capability;

    @Override
    protected final Result createFailedResult(Status status) {
        // Failure is reported through the shared status-only result, so callers read the status to
        // tell a removed capability from a failed call.
        return new CapabilityApiImpl$AddRemoveLocalCapabilityResultImpl(status);
    }

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        BaseGmsClient wearableClient = (WearableClientImpl) anyClient;
        BaseProxy service = (IWearableService.Stub.Proxy) wearableClient.getService();
        WearableClientCallbacks$RemoveLocalCapabilityCallback callback = new WearableClientCallbacks$RemoveLocalCapabilityCallback(this);
        Parcel parcel = service.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        parcel.writeString(this.capability);
        // Transaction 47: remove local capability
        service.transactAndReadExceptionReturnVoid(47, parcel);
    }

    public CapabilityApiImpl$4(GoogleApiClient googleApiClient, String str) {
        super(googleApiClient);
        this.capability = str;
    }
}

/*
 * Sends one asynchronous call to the wearable service that carries a notification id, and
 * completes with a plain Status. doExecute builds a callback bound to this call. It writes the
 * interface token, the callback binder and the id in the order the service reads them, then sends
 * the transaction. A RemoteException from the transport propagates out of doExecute.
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

final class AncsApiImpl$4 extends BaseWearableApiMethodImpl {
    final int notificationId;

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        BaseGmsClient wearableClient = (WearableClientImpl) anyClient;
        BaseProxy service = (IWearableService.Stub.Proxy) wearableClient.getService();
        WearableClientImpl.StatusWearableCallbacks callbacks = new WearableClientImpl.StatusWearableCallbacks(this);
        Parcel parcel = service.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callbacks);
        parcel.writeInt(this.notificationId);
        // Transaction 29: negative action on an ANCS notification
        service.transactAndReadExceptionReturnVoid(29, parcel);
    }

    public AncsApiImpl$4(GoogleApiClient googleApiClient, int i) {
        super(googleApiClient);
        this.notificationId = i;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return status;
    }
}

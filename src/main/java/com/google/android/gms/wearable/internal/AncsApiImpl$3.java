/*
 * Sends one asynchronous call to the wearable service that carries a notification id, and
 * completes with a plain Status. doExecute runs on the connected client: it builds a callback
 * bound to this call, then writes the interface token, the callback binder and the id in that
 * order, because the service reads them back in that order. It then sends the transaction.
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

public final class AncsApiImpl$3 extends BaseWearableApiMethodImpl {
    final int notificationId;

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        BaseGmsClient wearableClient = (WearableClientImpl) anyClient;
        BaseProxy service = (IWearableService.Stub.Proxy) wearableClient.getService();
        // The callback holds this call, so the service's reply sets this call's result.
        WearableClientImpl.StatusWearableCallbacks callbacks = new WearableClientImpl.StatusWearableCallbacks(this);
        Parcel parcel = service.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callbacks);
        parcel.writeInt(this.notificationId);
        // Transaction 28: positive action on an ANCS notification
        service.transactAndReadExceptionReturnVoid(28, parcel);
    }

    public AncsApiImpl$3(GoogleApiClient googleApiClient, int i) {
        super(googleApiClient);
        this.notificationId = i;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return status;
    }
}

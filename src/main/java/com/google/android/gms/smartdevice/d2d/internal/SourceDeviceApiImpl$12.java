/*
 * Sends the abort-direct-transfer request by writing only a callback binder after the interface
 * token and issuing one-way transaction 11. AbortDirectTransferCallback later sets the returned
 * Status as this call's result.
 */
package com.google.android.gms.smartdevice.d2d.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SourceDeviceApiImpl$12 extends SourceDeviceApiImpl$SourceDeviceMethodImpl {
    public SourceDeviceApiImpl$12(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        BaseProxy service = (ISourceDeviceService$Stub$Proxy) ((SourceDeviceClientImpl) client).getService();
        SourceDeviceClientCallbacks$AbortDirectTransferCallback callback = new SourceDeviceClientCallbacks$AbortDirectTransferCallback(this);
        Parcel parcel = service.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        // The call does not block; completion depends on the service invoking the callback.
        service.transactOneway(11, parcel);
    }

    protected final Result createFailedResult(Status status) {
        return status;
    }
}

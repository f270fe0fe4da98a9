/*
 * Hands one int to the wearable service and completes with the Status it returns. On failure that
 * Status is the whole result. execute runs once the client is connected. It creates a status
 * callback bound to this request, writes the callback binder and then the int after the interface
 * token, and sends the parcel. The service's reply arrives on the callback, which sets this
 * request's result.
 */
package unnamed;

import com.google.android.gms.wearable.internal.IWearableService;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Sends one int to the service as transaction 28, with the status callbacks receiving the reply.
 */
public final class ExtraIntRequest extends StatusRequestBase {
    final int value;

    public ExtraIntRequest(GoogleApiClient apiClient, int i) {
        super(apiClient);
        this.value = i;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        int value = this.value;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        WearableClientImpl.StatusWearableCallbacks callback = new WearableClientImpl.StatusWearableCallbacks((com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder) this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        parcel.writeInt(value);
        stub.transactAndReadExceptionReturnVoid(28, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return status;
    }
}

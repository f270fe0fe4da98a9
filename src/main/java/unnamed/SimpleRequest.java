/*
 * Fires transaction 51 with no argument beyond the callback binder. A SimpleCallback holding this
 * request is what the service answers. On failure the result is an EnabledResult whose flag is
 * false, so callers reading the flag after a failure see false.
 */
package unnamed;

import com.google.android.gms.wearable.internal.IWearableService;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;

public final class SimpleRequest extends StatusRequestBase {
    public SimpleRequest(GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        // Binding the callback to this request is what lets the reply complete it.
        SimpleCallback callback = new SimpleCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        stub.transactAndReadExceptionReturnVoid(51, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return new EnabledResult(status, false);
    }
}

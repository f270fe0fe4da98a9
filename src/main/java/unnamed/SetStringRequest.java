/*
 * Sends one string to the wearable service as transaction 47 and completes through a
 * SetStringCallback given this request. The parcel carries the callback binder followed by the
 * string. When the request fails, the result is a StatusResult wrapping the Status, not the Status
 * itself.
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

public final class SetStringRequest extends StatusRequestBase {
    final String key;

    public SetStringRequest(GoogleApiClient apiClient, String str) {
        super(apiClient);
        this.key = str;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        String key = this.key;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        // The callback receives this request, so the service's reply can set its result.
        SetStringCallback callback = new SetStringCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        parcel.writeString(key);
        stub.transactAndReadExceptionReturnVoid(47, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return new StatusResult(status);
    }
}

/*
 * Sends one string to the wearable service as transaction 46. An AddLocalCapabilityCallback
 * created around this request receives the reply. The parcel carries the callback binder first and
 * the string second. If the request fails, the caller gets a StatusResult wrapping the Status.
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

public final class StringRequest extends StatusRequestBase {
    final String key;

    public StringRequest(GoogleApiClient apiClient, String str) {
        super(apiClient);
        this.key = str;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        String key = this.key;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        // Passing this request in is what lets the callback complete it.
        AddLocalCapabilityCallback callback = new AddLocalCapabilityCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        parcel.writeString(key);
        stub.transactAndReadExceptionReturnVoid(46, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return new StatusResult(status);
    }
}

/*
 * Sends one stored int to the wearable service as transaction 29 and reports back through a status
 * callback bound to this request. When the framework runs the request, execute writes the callback
 * binder first and the int second into a parcel that already carries the interface token. The
 * service reads the parcel in that order. A failed request yields its bare Status as the result.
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

public final class AltIntRequest extends StatusRequestBase {
    final int value;

    public AltIntRequest(GoogleApiClient apiClient, int i) {
        super(apiClient);
        this.value = i;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        int value = this.value;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        // The callback wraps this request as its result holder, so the service's reply completes
        // this request rather than some other pending call.
        WearableClientImpl.StatusWearableCallbacks callback = new WearableClientImpl.StatusWearableCallbacks((com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder) this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        parcel.writeInt(value);
        stub.transactAndReadExceptionReturnVoid(29, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return status;
    }
}

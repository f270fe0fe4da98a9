/*
 * Asks the wearable service to apply one on/off flag and completes with the Status it returns.
 * execute runs once the client is connected. It packs the callback binder and the flag into a
 * parcel and makes the call. The service answers through the status callback, which sets this
 * request's result. On failure the Status itself is the result.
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

public final class BooleanRequest extends StatusRequestBase {
    final boolean enabled;

    public BooleanRequest(GoogleApiClient apiClient, boolean b) {
        super(apiClient);
        this.enabled = b;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        // The flag travels as int 1 for true and 0 for false in transaction 48, answered through the
        // status wearable callbacks.
        int enabled = this.enabled ? 1 : 0;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        WearableClientImpl.StatusWearableCallbacks callback = new WearableClientImpl.StatusWearableCallbacks((com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder) this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        // The binder goes before the flag, matching the positional order in which the service
        // reads the parcel.
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        parcel.writeInt(enabled);
        stub.transactAndReadExceptionReturnVoid(48, parcel);
    }

    /**
     * No extra payload is needed on failure, since the Status already is a Result.
     */
    @Override
    protected final Result createResult(Status status) {
        return status;
    }
}

/*
 * Pushes one ConnectionConfiguration to the wearable service and finishes with whatever Status the
 * service reports. When the framework runs the request, execute writes the callback binder and
 * then the configuration as a parcelable, so the service can rebuild it on its side. The callback
 * holds this request as its result holder, which is how the reply reaches the caller.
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
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * Sends one ConnectionConfiguration as transaction 20, answered through the status wearable callbacks; the
 * fallback result is the bare Status.
 */
public final class ConfigurationRequest extends StatusRequestBase {
    /**
     * The constructor stores the reference it was given without copying it. The object is written
     * to the parcel only when execute runs.
     */
    final ConnectionConfiguration configuration;

    public ConfigurationRequest(GoogleApiClient apiClient, ConnectionConfiguration connectionConfiguration) {
        super(apiClient);
        this.configuration = connectionConfiguration;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        ConnectionConfiguration configuration = this.configuration;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        WearableClientImpl.StatusWearableCallbacks callback = new WearableClientImpl.StatusWearableCallbacks((com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder) this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        com.google.android.aidl.Codecs.writeParcelable(parcel, configuration);
        stub.transactAndReadExceptionReturnVoid(20, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return status;
    }
}

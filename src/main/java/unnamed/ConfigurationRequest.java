package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * Sends one ConnectionConfiguration as transaction 20, answered through StatusCallback; the
 * fallback result is the bare Status.
 */
public final class ConfigurationRequest extends StatusRequestBase {
    final ConnectionConfiguration configuration;

    public ConfigurationRequest(ApiClient apiClient, ConnectionConfiguration connectionConfiguration) {
        super(apiClient);
        this.configuration = connectionConfiguration;
    }

    @Override
    protected final void execute(ClientContext clientContext) {
        ConnectionConfiguration configuration = this.configuration;
        WearableStub stub = (WearableStub) ((WearableClient) clientContext).getService();
        StatusCallback callback = new StatusCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        // The configuration follows the callback binder; the service reads the two by position.
        com.google.android.aidl.Codecs.writeParcelable(parcel, configuration);
        stub.transactAndReadExceptionReturnVoid(20, parcel);
    }

    @Override
    protected final ApiResult createResult(Status status) {
        return status;
    }
}

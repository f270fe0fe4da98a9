package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class BooleanRequest extends StatusRequestBase {
    final boolean enabled;

    public BooleanRequest(ApiClient apiClient, boolean b) {
        super(apiClient);
        this.enabled = b;
    }

    @Override
    protected final void execute(ClientContext clientContext) {
        // The flag travels as int 1 for true and 0 for false in transaction 48, answered through
        // StatusCallback.
        int enabled = this.enabled ? 1 : 0;
        WearableStub stub = (WearableStub) ((WearableClient) clientContext).getService();
        StatusCallback callback = new StatusCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        parcel.writeInt(enabled);
        stub.transactAndReadExceptionReturnVoid(48, parcel);
    }

    @Override
    protected final ApiResult createResult(Status status) {
        return status;
    }
}

package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Sends one int to the service as transaction 28, with IntCallback receiving the reply.
 */
public final class ExtraIntRequest extends StatusRequestBase {
    final int value;

    public ExtraIntRequest(ApiClient apiClient, int i) {
        super(apiClient);
        this.value = i;
    }

    @Override
    protected final void execute(ClientContext clientContext) {
        int value = this.value;
        WearableStub stub = (WearableStub) ((WearableClient) clientContext).getService();
        IntCallback callback = new IntCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        // Parcel fields are read back by position, so the callback binder must come before the
        // int.
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        parcel.writeInt(value);
        stub.transactAndReadExceptionReturnVoid(28, parcel);
    }

    @Override
    protected final ApiResult createResult(Status status) {
        return status;
    }
}

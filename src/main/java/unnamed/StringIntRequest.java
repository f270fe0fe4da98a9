/*
 * Sends a name and an int to the wearable service as transaction 42. A GetCapabilityCallback bound
 * to this request receives the answer. The parcel holds the callback binder, then the name, then
 * the int, in the order the service reads them. When the request fails, the result is a
 * ResultHolder with the Status, a null CapabilityInfo and mode 0, so its payload is null.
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
import com.google.android.gms.wearable.CapabilityInfo;

public final class StringIntRequest extends StatusRequestBase {
    final String name;
    final int value;

    public StringIntRequest(GoogleApiClient apiClient, String str, int i) {
        super(apiClient);
        this.name = str;
        this.value = i;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        String name = this.name;
        int value = this.value;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        GetCapabilityCallback callback = new GetCapabilityCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        parcel.writeString(name);
        parcel.writeInt(value);
        stub.transactAndReadExceptionReturnVoid(42, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        // The cast to CapabilityInfo selects the matching constructor overload for a null payload.
        return new ResultHolder(status, (CapabilityInfo) null, 0);
    }
}

/*
 * Sends two strings to the wearable service as transaction 31, the first before the second. A
 * StringPairCallback bound to this request delivers the outcome. Because the parcel is read
 * positionally, swapping the two writes would swap their meaning on the service side. On failure
 * the result is a ResultHolder holding the Status, a null Channel and mode 2.
 */
package unnamed;

import com.google.android.gms.wearable.internal.IWearableService;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Channel;

public final class StringPairRequest extends StatusRequestBase {
    final String first;
    final String second;

    public StringPairRequest(GoogleApiClient apiClient, String str, String str2) {
        super(apiClient);
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Result createResult(Status status) {
        // The cast to Channel picks the Channel overload of the constructor, the one that checks
        // the status.
        return new ResultHolder(status, (Channel) null, 2);
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) {
        String first = this.first;
        String second = this.second;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        StringPairCallback callback = new StringPairCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callback);
        parcel.writeString(first);
        parcel.writeString(second);
        stub.transactAndReadExceptionReturnVoid(31, parcel);
    }
}

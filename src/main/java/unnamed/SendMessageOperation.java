/*
 * Sends a byte payload to a node by path through the Wearable service. The node id, path and data
 * are fixed at construction. execute writes the interface token, a SendMessageResultCallback
 * holding this operation, the node id, the path and the data in that order, then issues
 * transaction 12. createResult builds a StatusResult2 with count -1 and variant 0.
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

public final class SendMessageOperation extends StatusRequestBase {
    final String nodeId;
    final String path;
    final byte[] data;

    public SendMessageOperation(GoogleApiClient apiClient, String str, String str2, byte[] bArr) {
        super(apiClient);
        this.nodeId = str;
        this.path = str2;
        this.data = bArr;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        WearableClientImpl wearableClient = (WearableClientImpl) clientContext;
        String str = this.nodeId;
        String str2 = this.path;
        byte[] bArr = this.data;
        IWearableService.Stub.Proxy proxy = wearableClient.getService();
        SendMessageResultCallback sendMessageCallback = new SendMessageResultCallback(this);
        Parcel parcel = proxy.obtainAndWriteInterfaceToken();
        // The write order must match what the service reads: callback binder, then node id, path
        // and payload.
        Codecs.writeStrongBinder(parcel, sendMessageCallback);
        parcel.writeString(str);
        parcel.writeString(str2);
        // Parcel.writeByteArray accepts null and records it as a null array.
        parcel.writeByteArray(bArr);
        proxy.transactAndReadExceptionReturnVoid(12, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return new StatusResult2(status, -1, 0);
    }
}

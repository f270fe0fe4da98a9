/*
 * Asks the wearable service for the output stream of one channel, identified by its token, as
 * transaction 35. The parcel carries the result callback, then a stream-callbacks stub, then the
 * token. The result callback holds this request and the very stub that was sent, so the stream
 * delivered later is linked to it. If the request fails, the result is a StreamResult with the
 * Status and no stream.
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
import com.google.android.gms.wearable.internal.ChannelImpl;

import java.io.OutputStream;

public final class ChannelOutputStreamRequest extends StatusRequestBase {
    final ChannelImpl channel;

    public ChannelOutputStreamRequest(ChannelImpl channelImpl, GoogleApiClient apiClient) {
        super(apiClient);
        this.channel = channelImpl;
    }

    @Override
    public final Result createResult(Status status) {
        // Mode 0 makes release treat the payload as an OutputStream. With a null stream, release
        // closes nothing.
        return new StreamResult(status, (OutputStream) null, 0);
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        String token = this.channel.token;
        // The same stub is handed to the callback and sent to the service.
        ChannelStreamCallbacksStub streamCallbacks = new ChannelStreamCallbacksStub(null);
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        GetChannelOutputStreamCallback callback = new GetChannelOutputStreamCallback(this, streamCallbacks);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, streamCallbacks);
        parcel.writeString(token);
        stub.transactAndReadExceptionReturnVoid(35, parcel);
    }
}

/*
 * Asks the wearable service to close one channel, identified by its token, through transaction 32.
 * The close-channel callback receives this request so the service's reply completes it. The parcel
 * carries that callback binder and then the token. A failed request yields the bare Status.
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

public final class ChannelRequest extends StatusRequestBase {
    final ChannelImpl channel;

    public ChannelRequest(ChannelImpl channelImpl, GoogleApiClient apiClient) {
        super(apiClient);
        this.channel = channelImpl;
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) throws RemoteException {
        // The token is read from the channel object only when execute runs, not when the request
        // is built.
        String token = this.channel.token;
        IWearableService.Stub.Proxy stub = (IWearableService.Stub.Proxy) ((WearableClientImpl) clientContext).getService();
        CloseChannelCallback callback = new CloseChannelCallback(this);
        Parcel parcel = stub.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, callback);
        parcel.writeString(token);
        stub.transactAndReadExceptionReturnVoid(32, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        return status;
    }
}

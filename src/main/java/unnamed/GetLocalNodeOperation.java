/*
 * Asks the Wearable service for the local node. execute writes the interface token and a
 * GetNodeCallback binder bound to this operation, then issues transaction 14 with no further
 * arguments. createResult builds a result from a status alone, carrying no node.
 */
package unnamed;

import com.google.android.gms.wearable.internal.IWearableService;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.NodeParcelable;

public final class GetLocalNodeOperation extends StatusRequestBase {
    public GetLocalNodeOperation(GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) {
        IWearableService.Stub.Proxy proxy = ((WearableClientImpl) clientContext).getService();
        // The reply later arrives through this callback, which holds this operation.
        GetNodeCallback getNodeCallback = new GetNodeCallback(this);
        Parcel parcel = proxy.obtainAndWriteInterfaceToken();
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, getNodeCallback);
        // Any remote exception reported in the reply is raised from this call.
        proxy.transactAndReadExceptionReturnVoid(14, parcel);
    }

    @Override
    protected final Result createResult(Status status) {
        // The node is null here, under ResultHolder variant 6. The cast only selects the
        // constructor overload.
        return new ResultHolder(status, (NodeParcelable) null, 6);
    }
}

/*
 * Asks the Wearable service for the connected nodes. execute writes the interface token and a
 * callback binder into a parcel and issues transaction 15 with no other arguments. The reply later
 * reaches a GetConnectedNodesCallback that holds this operation. createResult builds a result from
 * a bare status alone.
 */
package unnamed;

import com.google.android.gms.wearable.internal.IWearableService;

import com.google.android.gms.wearable.internal.WearableClientImpl;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class GetConnectedNodesOperation extends StatusRequestBase {
    public GetConnectedNodesOperation(GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    protected final Result createResult(Status status) {
        // Pairs the status with a new empty list rather than null, under ResultHolder variant 5.
        return new ResultHolder(status, new ArrayList(), 5);
    }

    @Override
    protected final void execute(Api.AnyClient clientContext) {
        IWearableService.Stub.Proxy proxy = ((WearableClientImpl) clientContext).getService();
        GetConnectedNodesCallback getConnectedNodesCallback = new GetConnectedNodesCallback(this);
        Parcel parcel = proxy.obtainAndWriteInterfaceToken();
        // The callback goes in right after the token, because the argument order in the parcel
        // must match what the service reads for this transaction.
        com.google.android.aidl.Codecs.writeStrongBinder(parcel, getConnectedNodesCallback);
        // Any remote exception reported in the reply is raised from this call.
        proxy.transactAndReadExceptionReturnVoid(15, parcel);
    }
}

/*
 * Runs an asynchronous request for the connected nodes, in the same way as the local-node call. A
 * callback bound to this call is sent through the service binder, and it completes the pending
 * result when the service replies.
 */
package com.google.android.gms.wearable.internal;

import android.os.RemoteException;
import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

final class NodeApiImpl$2 extends BaseWearableApiMethodImpl {
  public NodeApiImpl$2(GoogleApiClient client) {
    super(client);
  }
  
  /**
   * Failure yields an empty list rather than null, so code that reads nodes after a failed status
   * sees zero entries.
   */
  protected final Result createFailedResult(Status status) {
    return new NodeApiImpl$GetConnectedNodesResultImpl(status, new ArrayList());
  }
  
  protected final void doExecute(Api.AnyClient client) throws RemoteException {
    IWearableService.Stub.Proxy service = (IWearableService.Stub.Proxy)((WearableClientImpl)client).getService();
    WearableClientCallbacks$GetConnectedNodesCallback getConnectedNodesCallback = new WearableClientCallbacks$GetConnectedNodesCallback(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(parcel, getConnectedNodesCallback);
    // transaction 15 requests the connected nodes
    service.transactAndReadExceptionReturnVoid(15, parcel);
  }
}

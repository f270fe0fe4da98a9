/*
 * Runs an asynchronous request for the local wearable node. doExecute sends the service a callback
 * bound to this call, and the callback's answer later completes this call's pending result. If the
 * call cannot run, the failure path builds a result whose node is null.
 */
package com.google.android.gms.wearable.internal;

import android.os.RemoteException;
import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class NodeApiImpl$1 extends BaseWearableApiMethodImpl {
  public NodeApiImpl$1(GoogleApiClient client) {
    super(client);
  }
  
  protected final Result createFailedResult(Status status) {
    return new NodeApiImpl$GetLocalNodeResultImpl(status, (NodeParcelable)null);
  }
  
  protected final void doExecute(Api.AnyClient client) throws RemoteException {
    IWearableService.Stub.Proxy service = (IWearableService.Stub.Proxy)((WearableClientImpl)client).getService();
    // Passing this links the callback to this call, so the service's reply resolves it.
    WearableClientCallbacks$GetLocalNodeCallback getLocalNodeCallback = new WearableClientCallbacks$GetLocalNodeCallback(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(parcel, getLocalNodeCallback);
    // transaction 14 requests the local node
    service.transactAndReadExceptionReturnVoid(14, parcel);
  }
}

/*
 * Asks the wearable service whether cloud sync opt-in or opt-out is done, and the answer comes
 * back through a callback binder, not the transaction reply.
 * ConnectionApiImpl.getCloudSyncOptInOutDone creates and queues it. On failure the pending result
 * is a GetCloudSyncOptInOutDoneResultImpl with the flag false.
 */
package com.google.android.gms.wearable.internal;

import android.os.RemoteException;
import android.os.Parcel;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class GetCloudSyncOptInOutDoneMethodImpl extends BaseWearableApiMethodImpl {
  public GetCloudSyncOptInOutDoneMethodImpl(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    BaseProxy service = (IWearableService.Stub.Proxy) ((WearableClientImpl) anyClient).getService();
    WearableClientCallbacks$GetCloudSyncOptInOutDoneCallBack callback = new WearableClientCallbacks$GetCloudSyncOptInOutDoneCallBack(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    // The callback binder is the only argument, so the service replies through it and the
    // transaction itself returns nothing.
    Codecs.writeStrongBinder(parcel, callback);
    // Transaction 49: query whether cloud sync opt-in/out is done
    service.transactAndReadExceptionReturnVoid(49, parcel);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    // False stands for not done, so a failed query never reads as completed.
    return new ConnectionApiImpl$GetCloudSyncOptInOutDoneResultImpl(status, false);
  }
}

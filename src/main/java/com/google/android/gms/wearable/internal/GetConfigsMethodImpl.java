/*
 * Requests the list of connection configurations from the wearable service.
 * ConnectionClientImpl.getConfigs queues this object and turns its GetConfigsResultImpl into a
 * Task of the array. The service replies through the callback binder written into the parcel.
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

final class GetConfigsMethodImpl extends BaseWearableApiMethodImpl {
  public GetConfigsMethodImpl(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    BaseProxy service = (IWearableService.Stub.Proxy) ((WearableClientImpl) anyClient).getService();
    WearableClientCallbacks$GetConfigsCallback callback = new WearableClientCallbacks$GetConfigsCallback(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(parcel, callback);
    // Transaction 22: list connection configurations
    service.transactAndReadExceptionReturnVoid(22, parcel);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    // No configurations are known on failure, so the array is null, and code that reads configs
    // must allow for it.
    return new ConnectionApiImpl$GetConfigsResultImpl(status, null);
  }
}

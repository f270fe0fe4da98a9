/*
 * Removes one connection configuration, identified by name, through the wearable service, and
 * reports only a Status. ConnectionClientImpl.removeConfig creates and queues it. doExecute
 * parcels a status callback and the name, and the service answers through the callback.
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

final class RemoveConfigMethodImpl extends BaseWearableApiMethodImpl {
  /**
   * The name is fixed at construction and sent unchanged as a plain string when the queued call
   * runs.
   */
  final String configName;

  public RemoveConfigMethodImpl(GoogleApiClient googleApiClient, String configName) {
    super(googleApiClient);
    this.configName = configName;
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    BaseProxy service = (IWearableService.Stub.Proxy) ((WearableClientImpl) anyClient).getService();
    WearableClientCallbacks$StatusCallback callback = new WearableClientCallbacks$StatusCallback(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(parcel, callback);
    // This must follow the callback binder to match the order in which the service reads its
    // arguments.
    parcel.writeString(this.configName);
    // Transaction 21: remove a connection configuration by name
    service.transactAndReadExceptionReturnVoid(21, parcel);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    // Status is itself a Result, so it serves directly as the failed result.
    return status;
  }
}

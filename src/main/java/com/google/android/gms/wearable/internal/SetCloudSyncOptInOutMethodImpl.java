/*
 * Sends a cloud sync opt-in/out flag to the wearable service and reports only a Status. doExecute
 * writes the interface token, a status callback binder and then the flag. The service answers
 * through the callback, not the transaction reply.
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

public final class SetCloudSyncOptInOutMethodImpl extends BaseWearableApiMethodImpl {
  /**
   * The flag is fixed at construction, so the queued call sends the value given when the object
   * was built.
   */
  final boolean optedIn;

  public SetCloudSyncOptInOutMethodImpl(GoogleApiClient googleApiClient, boolean optedIn) {
    super(googleApiClient);
    this.optedIn = optedIn;
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    BaseProxy service = (IWearableService.Stub.Proxy) ((WearableClientImpl) anyClient).getService();
    WearableClientCallbacks$StatusCallback callback = new WearableClientCallbacks$StatusCallback(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(parcel, callback);
    // This is written after the callback binder, and the service reads the arguments in this
    // order.
    Codecs.writeBoolean(parcel, this.optedIn);
    // Transaction 48: set cloud sync opt-in/out
    service.transactAndReadExceptionReturnVoid(48, parcel);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    // Status implements Result, so a failure needs no extra wrapper.
    return status;
  }
}

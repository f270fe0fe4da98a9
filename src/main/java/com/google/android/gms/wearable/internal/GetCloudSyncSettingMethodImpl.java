/*
 * Asks the wearable service whether cloud sync is enabled. doExecute sends only a callback binder
 * after the interface token, and that callback later delivers the result for this method. A
 * failure yields a GetCloudSyncSettingResultImpl with enabled set to false.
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

public final class GetCloudSyncSettingMethodImpl extends BaseWearableApiMethodImpl {
  public GetCloudSyncSettingMethodImpl(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    BaseProxy service = (IWearableService.Stub.Proxy) ((WearableClientImpl) anyClient).getService();
    // The callback is given this method object so it can complete this pending call when the
    // service answers.
    WearableClientCallbacks$GetCloudSyncSettingCallBack callback = new WearableClientCallbacks$GetCloudSyncSettingCallBack(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(parcel, callback);
    // Transaction 51: get cloud sync setting
    service.transactAndReadExceptionReturnVoid(51, parcel);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    // A failure reports the setting as false alongside the failing status.
    return new ConnectionApiImpl$GetCloudSyncSettingResultImpl(status, false);
  }
}

/*
 * Sends one connection configuration to the wearable service and reports back only a Status.
 * doExecute fills one parcel with the interface token, a status callback binder and the
 * configuration. The service then answers through that callback rather than in the transaction
 * reply.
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
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class AddConfigMethodImpl extends BaseWearableApiMethodImpl {
  /**
   * The configuration is kept until doExecute runs, because the method object is built first and
   * executed later.
   */
  final ConnectionConfiguration config;

  public AddConfigMethodImpl(GoogleApiClient googleApiClient, ConnectionConfiguration connectionConfiguration) {
    super(googleApiClient);
    this.config = connectionConfiguration;
  }

  @Override
  protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    BaseProxy service = (IWearableService.Stub.Proxy) ((WearableClientImpl) anyClient).getService();
    WearableClientCallbacks$StatusCallback callback = new WearableClientCallbacks$StatusCallback(this);
    Parcel parcel = service.obtainAndWriteInterfaceToken();
    // The callback is written before the configuration, and the service reads the arguments in
    // this order.
    Codecs.writeStrongBinder(parcel, callback);
    Codecs.writeParcelable(parcel, this.config);
    // Transaction 20: add a connection configuration
    service.transactAndReadExceptionReturnVoid(20, parcel);
  }

  @Override
  protected final Result createFailedResult(Status status) {
    // Status itself implements Result, so a failure needs no wrapper.
    return status;
  }
}

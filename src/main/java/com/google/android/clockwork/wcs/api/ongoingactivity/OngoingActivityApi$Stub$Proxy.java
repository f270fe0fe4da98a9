/*
 * Calls a remote OngoingActivityApi with two-way transactions 1 to 4. Each method writes the
 * interface token and any listener binder, sends through transactAndReadException, reads the
 * result from the reply and recycles it. Unlike the listener proxies, every call here waits for a
 * reply.
 */
package com.google.android.clockwork.wcs.api.ongoingactivity;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityItem;
import java.util.List;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of OngoingActivityApi: writes each call in the order OngoingActivityApi$Stub reads it, with the same codes. */
public class OngoingActivityApi$Stub$Proxy extends BaseProxy implements OngoingActivityApi {
  public OngoingActivityApi$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApi");
  }

  @Override
  public int getApiVersion() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(1, data);
    int result = reply.readInt();
    // The result is read before recycle, because a recycled parcel may be handed out again and its
    // bytes overwritten.
    reply.recycle();
    return result;
  }

  @Override
  public List getActiveOngoingActivityItems() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(2, data);
    // Pairs with the stub's writeTypedList: a null list comes back null and an empty one comes
    // back as an empty ArrayList. Each item is rebuilt through OngoingActivityItem.CREATOR.
    List result = reply.createTypedArrayList(OngoingActivityItem.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public int subscribe(OngoingActivityApiListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The listener goes as a strong binder, which the stub reads with readStrongBinder and wraps
    // with OngoingActivityApiListener$Stub.asInterface.
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(3, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int unsubscribe(OngoingActivityApiListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(4, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}

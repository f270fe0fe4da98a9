/*
 * Turns the two ContactsApi calls into two-way binder transactions. Each one writes the interface
 * token and its arguments, sends code 1 or 2, and reads the int the stub puts after its
 * no-exception marker. It then recycles the reply.
 */
package com.google.android.clockwork.wcs.api.contacts;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of ContactsApi: writes each call in the order ContactsApi$Stub reads it, with the same codes. */
public class ContactsApi$Stub$Proxy extends BaseProxy implements ContactsApi {
  public ContactsApi$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.contacts.ContactsApi");
  }

  @Override
  public int getApiVersion() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(1, data);
    int result = reply.readInt();
    // The reply goes back to the pool once the int is read and must not be touched after that.
    reply.recycle();
    return result;
  }

  @Override
  public int saveComplicationState(long contactId, ComplicationState complicationState) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeLong(contactId);
    Codecs.writeParcelable(data, complicationState);
    Parcel reply = transactAndReadException(2, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}

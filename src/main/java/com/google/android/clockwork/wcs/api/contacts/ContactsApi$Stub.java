/*
 * Receives ContactsApi transactions, runs getApiVersion or saveComplicationState on the subclass,
 * and writes a no-exception marker followed by the int result into the reply. The arguments of
 * saveComplicationState are read as the proxy writes them: contact id first, then the state
 * parcelable.
 */
package com.google.android.clockwork.wcs.api.contacts;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of ContactsApi: reads each call in the order ContactsApi$Stub$Proxy writes it. */
public abstract class ContactsApi$Stub extends BaseStub implements ContactsApi {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.contacts.ContactsApi";

  static final int TRANSACTION_getApiVersion = 1;
  static final int TRANSACTION_saveComplicationState = 2;

  public ContactsApi$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ContactsApi asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ContactsApi) {
      return (ContactsApi) iin;
    }
    return new ContactsApi$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_getApiVersion:
        {
          // Takes no arguments, so nothing past the token is read from data.
          int result = getApiVersion();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_saveComplicationState:
        {
          // The contact id travels separately from the state, and both reach saveComplicationState
          // unchanged.
          long contactId = data.readLong();
          // The state stores its app as an enum ordinal. An ordinal outside 0..1 makes this read
          // throw ArrayIndexOutOfBoundsException before saveComplicationState runs.
          ComplicationState state = (ComplicationState) Codecs.createParcelable(data, ComplicationState.CREATOR);
          enforceNoDataAvail(data);
          int result = saveComplicationState(contactId, state);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}

package com.google.android.clockwork.wcs.api.contacts;

import android.os.IInterface;
import android.os.RemoteException;

/** Service of the contacts data shared with apps: saving a contact complication's state. */
public interface ContactsApi extends IInterface {
  int getApiVersion() throws RemoteException;

  /** Returns 0 on success, another code on failure. */
  int saveComplicationState(long contactId, ComplicationState complicationState) throws RemoteException;
}

package com.google.android.clockwork.wcs.api.complications;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

/**
 * Callback with the configuration of one complication slot.
 */
public interface ComplicationConfigCallback extends IInterface {
  void onComplicationConfigAvailable(ComplicationConfig config) throws RemoteException;
}

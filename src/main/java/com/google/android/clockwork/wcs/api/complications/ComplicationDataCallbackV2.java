package com.google.android.clockwork.wcs.api.complications;

import android.os.IInterface;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

/**
 * Callback of a preview data request: the data for the provider and requested type, or a failure message.
 */
public interface ComplicationDataCallbackV2 extends IInterface {
  void onComplicationDataReceived(ComponentName componentName, int requestedType, ComplicationDataWrapper wrapper) throws RemoteException;

  void onFailure(ComponentName componentName, int requestedType, String message) throws RemoteException;
}

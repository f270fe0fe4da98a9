package com.google.android.clockwork.wcs.api.complications;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Callback with the configurations of the requested complication slots, one ComplicationConfigMapping per slot.
 */
public interface ComplicationConfigsCallback extends IInterface {
  void onComplicationConfigsAvailable(List mappings) throws RemoteException;
}

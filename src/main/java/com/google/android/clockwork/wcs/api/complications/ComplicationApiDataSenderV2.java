package com.google.android.clockwork.wcs.api.complications;

import android.os.IInterface;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

/**
 * Sender of complication data to a watch face, registered by the system UI; answers whether the data was taken.
 */
public interface ComplicationApiDataSenderV2 extends IInterface {
  boolean sendComplicationDataToWatchFace(ComponentName providerComponent, int complicationId, ComponentName watchFaceComponent, ComplicationDataWrapper dataWrapper) throws RemoteException;
}

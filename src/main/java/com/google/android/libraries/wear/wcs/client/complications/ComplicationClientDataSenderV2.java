/*
 * Callback the client side implements to receive complication data; its boolean result is returned
 * unchanged to the service by the binder stub.
 */
package com.google.android.libraries.wear.wcs.client.complications;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

public interface ComplicationClientDataSenderV2 {
  boolean sendComplicationDataToWatchFace(
      ComponentName providerComponentName,
      int complicationId,
      ComponentName watchFaceComponentName,
      ComplicationDataWrapper complicationDataWrapper);
}

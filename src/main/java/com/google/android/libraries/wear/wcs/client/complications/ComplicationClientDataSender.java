package com.google.android.libraries.wear.wcs.client.complications;

import android.content.ComponentName;
import android.support.wearable.complications.ComplicationData;

/** WCS API for sending complication data. */
public interface ComplicationClientDataSender {

  /**
   * Sends complication data from a complication provider to a watch face.
   *
   * @param complicationProviderComponentName {@link ComponentName} of the complication provider
   *     service
   * @param complicationId ID of the complication data being sent.
   * @param watchFaceComponentName {@link ComponentName} of the watch face
   * @param complicationData complication data sent to the watch face
   * @return true if the operation was executed successfully, false otherwise.
   */
  boolean sendComplicationDataToWatchFace(
      ComponentName complicationProviderComponentName,
      int complicationId,
      ComponentName watchFaceComponentName,
      ComplicationData complicationData);
}

/*
 * Binder stub through which the service pushes complication data, forwarded to the
 * ComplicationClientDataSenderV2 held in the volatile field. Once unsetSysUiDataSender clears that
 * field, incoming data is logged and answered with false instead of being delivered.
 */
package com.google.android.libraries.wear.wcs.client.complications;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.api.complications.ComplicationApiDataSenderV2;
import com.google.android.clockwork.wcs.api.complications.ComplicationApiDataSenderV2$Stub;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

import unnamed.LogUtil;

final class ComplicationApiDataSenderV2Impl extends ComplicationApiDataSenderV2$Stub {

  volatile ComplicationClientDataSenderV2 dataSender;

  @Override
  public boolean sendComplicationDataToWatchFace(
      ComponentName providerComponent,
      int complicationId,
      ComponentName watchFaceComponent,
      ComplicationDataWrapper dataWrapper) {
    // The volatile field is read once into a local, so the null check and the call use the same
    // sender even if unset runs concurrently.
    ComplicationClientDataSenderV2 dataSender = this.dataSender;
    if (dataSender != null) {
      return dataSender.sendComplicationDataToWatchFace(
          providerComponent, complicationId, watchFaceComponent, dataWrapper);
    } else {
      LogUtil.warn(
          "DefaultComplicationsClient",
          "Received complication data after dataSender was unset, ignoring data.");
      return false;
    }
  }

  public ComplicationApiDataSenderV2Impl(ComplicationClientDataSenderV2 dataSender) {
    this.dataSender = dataSender;
  }

  public void unsetSysUiDataSender() {
    this.dataSender = null;
  }
}

/*
 * Logs how the future that sends the eSIM device data item to the companion ends, under the
 * operation name given to the base listener.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.Future;

final class EsimDeviceDataItemListener extends AbstractCwFutureListener {

  public EsimDeviceDataItemListener(Future future) {
    super("EsimManager.initEsimDeviceDataItem", future);
  }

  @Override
  public final void onFailure(Throwable t) {
    // A failure is only logged with its cause and is not retried here.
    LogUtil.logE("EsimManager", t, "Error sending EsimDeviceDataItem to companion.");
  }

  @Override
  public final void onSuccess(Object r) {
    LogUtil.logD("EsimManager", "Initialize EsimDeviceDataItem successfully.");
  }
}

/*
 * Logs how the future that sends the installed-profile data item to the companion ends, under the
 * update operation name given to the base listener.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.Future;

final class InstalledProfileDataItemListener extends AbstractCwFutureListener {

  public InstalledProfileDataItemListener(Future future) {
    super("EsimManager.updateInstalledProfileDataItem", future);
  }

  @Override
  public final void onFailure(Throwable t) {
    // An error is logged with its cause and otherwise dropped, and the success branch only writes
    // a debug line.
    LogUtil.logE("EsimManager", t, "Error sending InstalledProfileDataItem to companion.");
  }

  @Override
  public final void onSuccess(Object r) {
    LogUtil.logD("EsimManager", "Initialize InstalledProfileDataItem successfully.");
  }
}

/*
 * Logs a failed location task through LogUtil and does nothing more, so the previously published
 * location stays and no retry is scheduled; a single shared INSTANCE is used since the constructor
 * is private.
 */
package com.google.android.clockwork.wcs.complications.providers;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.tasks.OnFailureListener;

public final class ComplicationProviderServiceLocationClientFailureListener
    implements OnFailureListener {
  public static final ComplicationProviderServiceLocationClientFailureListener INSTANCE =
      new ComplicationProviderServiceLocationClientFailureListener();

  @Override
  public final void onFailure(Exception e) {
    long updateInterval = ComplicationProviderServiceLocationClient.UPDATE_INTERVAL;
    LogUtil.loggerImpl.logDOrNotUser(e);
  }

  private ComplicationProviderServiceLocationClientFailureListener() {}
}

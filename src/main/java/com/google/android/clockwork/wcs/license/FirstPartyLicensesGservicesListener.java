/*
 * Flag listener whose constructor checks that the logger is non-null and fetches the application
 * context, keeping neither; it declares no fields or methods of its own.
 */
package com.google.android.clockwork.wcs.license;

import android.content.Context;

import com.google.android.clockwork.wcs.common.gservices.GservicesFlagListener;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.common.base.Preconditions;

public final class FirstPartyLicensesGservicesListener implements GservicesFlagListener {
  public FirstPartyLicensesGservicesListener(DefaultWcsLogger wcsLogger, Context context) {
    Preconditions.checkNotNull(wcsLogger);
    context.getApplicationContext();
  }
}

/*
 * Supplies the source side's retry count and retry delay in milliseconds to ServiceController.
 * Both values are read from GKeys on every call, so nothing is cached here.
 */
package com.google.android.clockwork.accountsync.source;

import com.google.android.clockwork.accountsync.ServiceController;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.accountsync.ServiceController$Config;

final class SourceConfig implements ServiceController$Config {

  @Override
  public final int getRetryCount() {
    return (Integer) GKeys.ACCOUNT_SYNC_SOURCE_RETRY_COUNT.retrieve();
  }

  @Override
  public final long getRetryDelayMS() {
    return (Long) GKeys.ACCOUNT_SYNC_SOURCE_RETRY_DELAY_MILLIS.retrieve();
  }
}

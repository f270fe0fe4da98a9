/*
 * Writes an empty data map to the sync-completed path on the local node, counting every request
 * and every successful write. call returns Boolean true when the write succeeds and false when it
 * throws IOException; the failure path skips the success counter and logs instead of rethrowing.
 */
package com.google.android.clockwork.home.startup;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.settings.Constants;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.common.base.Preconditions;

import java.io.IOException;

public final class WriteSyncCompletedCallable extends AbstractCwCallable {
  private final DefaultWcsLogger wcsLogger;
  private final DataApiWriter dataApiWriter;

  @Override
  public final Object call() {
    wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WRITE_SYNC_COMPLETE_REQUEST);
    try {
      // The payload is an empty map, so only the path distinguishes this item.
      dataApiWriter.putDataItemForLocalNode(Constants.PATH_SYNC_COMPLETED,
          new SimpleDataMap().toByteArray(),
          DataApiWriter.NO_ASSETS);
      wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WRITE_SYNC_COMPLETE_SUCCESS);
    } catch (IOException e) {
      LogUtil.logE("WrSyncComplDataItemRun", "Failed to write sync completed DataItem");
      // The boolean is boxed because call returns Object.
      return false;
    }
    return true;
  }

  public WriteSyncCompletedCallable(DefaultWcsLogger wcsLogger,
      DataApiWriter dataApiWriter) {
    super("WriteSyncComplDataItemRun");
    Preconditions.checkNotNull(wcsLogger);
    this.wcsLogger = wcsLogger;
    this.dataApiWriter = dataApiWriter;
  }
}

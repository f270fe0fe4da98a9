/*
 * Publishes this watch's eSIM identity to the Wearable data layer, then refreshes the
 * downloaded-profile data item. It reads the EID from the EuiccManager and fails with IOException
 * when the EID is empty. It then builds an EsimWatchInfo message holding version 2, the EID and
 * the IMEI, and writes it to the local node at the EsimApi.DATA_ESIM_WATCH_INFO path. That write
 * is asynchronous and its failures are only logged; IOExceptions from either step are logged and
 * rethrown.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.common.util.concurrent.MoreExecutors;
import android.text.TextUtils;

import com.google.android.clockwork.api.common.esim.EsimApi;
import com.google.android.clockwork.api.common.esim.EsimWatchInfo;
import com.google.android.clockwork.api.common.esim.EsimWatchInfo$Builder;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.concurrent.AbstractCwCallable;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

final class InitializeDataItemRunnable extends AbstractCwCallable {
  private final EsimManager esimManager;

  @Override
  public final Object call() throws IOException {
    EsimManager esimManager = this.esimManager;
    LogUtil.logD("EsimManager", "initDataItems");
    try {
      String eid = esimManager.euiccManager.getEid();
      if (TextUtils.isEmpty(eid)) {
        LogUtil.logW("EsimManager", "Unable to fetch EID. Is this an eSIM device?");
        // Throwing here goes through the handler below, which logs and rethrows. This skips both
        // the watch-info write and the profile data item update.
        throw new IOException("EuiccManager is not ready yet");
      }
      EsimWatchInfo$Builder builder = (EsimWatchInfo$Builder) EsimWatchInfo.DEFAULT_INSTANCE.createBuilder();
      // Follows the protobuf-lite builder rule: after build() has been called, the instance is
      // copied before it is changed, so an already built message stays the same.
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      EsimWatchInfo esimWatchInfo = (EsimWatchInfo) builder.instance;
      // Presence bits: 1 marks version, 2 marks the EID and 4 marks the IMEI.
      esimWatchInfo.bitField0_ |= 1;
      esimWatchInfo.version_ = 2;
      eid.getClass();
      esimWatchInfo.bitField0_ |= 2;
      esimWatchInfo.eid_ = eid;
      String imei = esimManager.telephonyManager.getImei();
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }
      EsimWatchInfo esimWatchInfo2 = (EsimWatchInfo) builder.instance;
      // getClass() works as a null check: a null IMEI throws NullPointerException, which escapes
      // call() instead of reaching the IOException handler.
      imei.getClass();
      esimWatchInfo2.bitField0_ |= 4;
      esimWatchInfo2.imei_ = imei;
      EsimWatchInfo watchInfo = (EsimWatchInfo) builder.build();
      ListenableDataApiWriter listenableDataApiWriter = esimManager.dataApiWriter;
      String path = ((AutoValue_DataSpec) EsimApi.DATA_ESIM_WATCH_INFO).path;
      // The future is not waited on, so call() can return before the write finishes.
      ListenableFuture putDataItemOnLocalNode =
          listenableDataApiWriter.putDataItemOnLocalNode(
              path, watchInfo.toByteArray(), DataApiWriter.NO_ASSETS);
      // Logs a failed write of the data item.
      putDataItemOnLocalNode.addListener(
          () -> {
            // The listener runs only once the future is done, so get() does not block; on the
            // direct executor it runs on whichever thread completes the future.
            try {
              putDataItemOnLocalNode.get();
            } catch (InterruptedException | ExecutionException e) {
              LogUtil.logE("EsimManager", e, "Failed to put EsimWatchInfo data item.");
            }
          },
          MoreExecutors.directExecutor());
    } catch (IOException e) {
      LogUtil.logE("EsimManager", e, "IOException while trying to set EsimWatchInfo data item.");
      throw e;
    }
    try {
      // Runs after the watch-info write has been issued, not after it has finished.
      esimManager.updateDownloadedProfileDataItemInternal();
      LogUtil.logD("EsimManager", "initDataItems successfully completed");
      return null;
    } catch (IOException e2) {
      LogUtil.logE("EsimManager", e2, "IOException while trying to write EsimWatchProfile data item.");
      throw e2;
    }
  }

  public InitializeDataItemRunnable(EsimManager esimManager) {
    super("InitialDataItemCallable");
    this.esimManager = esimManager;
  }
}

package com.google.android.clockwork.home.settings;

import android.content.Context;
import android.net.Uri;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.Constants;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.Executor;

import unnamed.SettingsIntents;

/**
 * The always-on (doze) setting. The device value is applied by the settings app's configure-doze
 * service; the synced value lives in this node's always-on data item under settings.DISABLE_DOZE.
 * Both steps block on the data layer, so they run on the executor the caller passes.
 */
public final class DozeSetting {
  static final String KEY_DISABLE_DOZE = "settings.DISABLE_DOZE";

  /** Applies the value to the device and writes it to this node's always-on data item. */
  public static void setDisableDozeAsync(
      final Context context, final boolean disableDoze, Executor executor) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            context.startService(SettingsIntents.createConfigureDozeIntent(disableDoze));
            String nodeId = localNodeId();
            if (nodeId == null) {
              return;
            }
            PutDataMapRequest request =
                PutDataMapRequest.create(Constants.pathForNodeScreenAlwaysOn(nodeId));
            request.setUrgent();
            request.getDataMap().putBoolean(KEY_DISABLE_DOZE, disableDoze);
            WearableHost.await(
                Wearable.DataApi.putDataItem(
                    WearableHost.getSharedClient(), request.asPutDataRequest()));
          }
        });
  }

  /**
   * Brings the device in line with the stored value: when this node's always-on data item holds
   * settings.DISABLE_DOZE, that value is applied again. Without a stored value nothing changes.
   */
  public static void upgrade(final Context context, Executor executor) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            String nodeId = localNodeId();
            if (nodeId == null) {
              return;
            }
            Uri uri =
                new Uri.Builder()
                    .scheme("wear")
                    .authority(nodeId)
                    .path(Constants.pathForNodeScreenAlwaysOn(nodeId))
                    .build();
            DataApi.DataItemResult result =
                (DataApi.DataItemResult)
                    WearableHost.await(
                        Wearable.DataApi.getDataItem(WearableHost.getSharedClient(), uri));
            if (!result.getStatus().isSuccess() || result.getDataItem() == null) {
              return;
            }
            DataMap dataMap = DataMapItem.fromDataItem(result.getDataItem()).getDataMap();
            if (dataMap.containsKey(KEY_DISABLE_DOZE)) {
              context.startService(
                  SettingsIntents.createConfigureDozeIntent(dataMap.getBoolean(KEY_DISABLE_DOZE)));
            }
          }
        });
  }

  /** The same as the static form, on the shared background executor. */
  public void setDisableDozeAsync(Context context, boolean disableDoze) {
    setDisableDozeAsync(
        context, disableDoze, ((IExecutors) Executors.INSTANCE.get()).getBackgroundExecutor());
  }

  /** The same as the static form, on the shared background executor. */
  public void upgrade(Context context) {
    upgrade(
        context, ((IExecutors) Executors.INSTANCE.get()).getBackgroundExecutor());
  }

  static String localNodeId() {
    NodeApi.GetLocalNodeResult result =
        (NodeApi.GetLocalNodeResult)
            WearableHost.await(Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient()));
    if (!result.getStatus().isSuccess() || result.getNode() == null) {
      LogUtil.logW("DozeUpgrader", "Fail to get local node, status=" + result.getStatus());
      return null;
    }
    return result.getNode().getId();
  }
}

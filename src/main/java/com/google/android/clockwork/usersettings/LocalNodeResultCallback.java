/*
 * Receives the local-node lookup started by syncFromDataItems. On success it caches the node on
 * the manager and goes on to the data-item read; on failure it schedules the same one-minute RETRY
 * alarm used when that read fails.
 */
package com.google.android.clockwork.usersettings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.NodeApi;

final class LocalNodeResultCallback implements ResultCallback {

    private final UserSettingsManager manager;

    LocalNodeResultCallback(UserSettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Result localNode) {
        NodeApi.GetLocalNodeResult localNodeResult = (NodeApi.GetLocalNodeResult) localNode;
        if (localNodeResult.getStatus().isSuccess()) {
            // Cached before continuing because setState and the change handler call
            // localNode.getId(); once it is set, syncFromDataItems skips this lookup.
            manager.localNode = localNodeResult.getNode();
            manager.syncFromDataItemsWithLocalNode();
        } else {
            String status = String.valueOf(localNodeResult.getStatus());
            Log.w("UserSettingsManager", new StringBuilder(String.valueOf(status).length() + 63).append("syncFromDataItems: Failed to get local node, scheduling retry: ").append(status).toString());
            Intent intent = new Intent("com.google.android.clockwork.usersettings.action.RETRY");
            AlarmManager alarmManager = (AlarmManager) manager.context.getSystemService("alarm");
            // Same action, request code and flags as in DataItemsResultCallback, so both failures
            // share one alarm and one retry path.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + UserSettingsManager.SYNC_FROM_DATA_ITEMS_RETRY_DELAY_MS, 
                PendingIntent.getBroadcast(manager.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}

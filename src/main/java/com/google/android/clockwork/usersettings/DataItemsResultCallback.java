/*
 * Reads the result of loading every node's user-settings state data item. On success it copies
 * each item out of the buffer, rebuilds the manager's state decider keyed by the id of the node
 * that wrote the item, recomputes the decision and marks the initial state as loaded. On failure
 * it schedules a RETRY broadcast one minute later, which SettingsChangeReceiver turns back into
 * syncFromDataItems. The buffer is released on both paths.
 */
package com.google.android.clockwork.usersettings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;

import java.util.ArrayList;
import com.google.android.clockwork.utils.DataItemChainedStateDecider$State;
import com.google.android.clockwork.utils.DataItemChainedStateDecider;
import java.util.List;

final class DataItemsResultCallback implements ResultCallback {

    private final UserSettingsManager manager;

    DataItemsResultCallback(UserSettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Result r) {
        DataItemBuffer items = (DataItemBuffer) r;
        try {
            if (items.mStatus.isSuccess()) {
                List<DataMapItem> dataMapItems = new ArrayList<>(items.getCount());
                for (DataItem item : items) {
                    // freeze makes a copy that stays usable after the buffer is released in the
                    // finally block; without it the DataMapItems would point into released data.
                    dataMapItems.add(DataMapItem.fromDataItem(item.freeze()));
                }
                if (Log.isLoggable("UserSettingsManager", Log.DEBUG)) {
                    Log.d("UserSettingsManager", new StringBuilder(47).append("syncFromDataItems: Found ").append(dataMapItems.size()).append(" data items").toString());
                }
                DataItemChainedStateDecider snapshot = manager.stateDecider;
                // The map is cleared rather than merged, so a node whose item no longer exists
                // drops out of the decision; each item's URI authority is the id of the node that
                // wrote it.
                snapshot.stateMap.clear();
                for (DataMapItem item : dataMapItems) {
                    snapshot.stateMap.put(item.mUri.getAuthority(), DataItemChainedStateDecider$State.fromDataMap(item.getDataMap()));
                }
                snapshot.updateState();
                // Set only after the rebuild; from here the handler applies item changes and
                // deletions, and setState writes instead of only recording the pending state.
                manager.initialStateLoaded = true;
            } else {
                String status = String.valueOf(items.mStatus);
                Log.w("UserSettingsManager", new StringBuilder(String.valueOf(status).length() + 64).append("syncFromDataItems: Failed to load data items, scheduling retry: ").append(status).toString());
                Intent intent = new Intent("com.google.android.clockwork.usersettings.action.RETRY");
                AlarmManager alarmManager = (AlarmManager) manager.context.getSystemService("alarm");
                // ELAPSED_REALTIME does not wake the device, and because the PendingIntent matches
                // on action and request code 0, a later failure replaces this alarm instead of
                // adding another.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + UserSettingsManager.SYNC_FROM_DATA_ITEMS_RETRY_DELAY_MS, 
                    PendingIntent.getBroadcast(manager.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        } finally {
            items.release();
        }
    }
}

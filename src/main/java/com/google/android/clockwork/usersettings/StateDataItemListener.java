package com.google.android.clockwork.usersettings;

import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMapItem;

/**
 * Receives the "user_settings" data events and hands changes and deletions of the state item to
 * the manager's handler (message 0 changed, 1 deleted), where they are applied in order.
 */
public final class StateDataItemListener implements SingleDataEventListener {

    private final UserSettingsManager manager;

    StateDataItemListener(UserSettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDataChanged(DataEvent dataEvent) {
        if (!UserSettingsManager.STATE_DATA_ITEM_PATH.equals(dataEvent.getDataItem().getUri().getPath())) {
            return;
        }
        // Frozen so the item stays usable after the event buffer is released.
        DataMapItem item = DataMapItem.fromDataItem(dataEvent.getDataItem().freeze());
        if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
            manager.handler.obtainMessage(0, item).sendToTarget();
        } else if (dataEvent.getType() == DataEvent.TYPE_DELETED) {
            manager.handler.obtainMessage(1, item).sendToTarget();
        }
    }
}

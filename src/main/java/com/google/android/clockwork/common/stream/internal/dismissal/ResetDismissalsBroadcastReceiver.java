package com.google.android.clockwork.common.stream.internal.dismissal;

import com.google.android.gms.wearable.Wearable;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.notification.api.NotificationBridgingApi$DismissalConstants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataApi;

/**
 * Broadcast receiver which allows the triggering of an intent to delete all the data items
 * related to dismissals.
 */
final class ResetDismissalsBroadcastReceiver extends BroadcastReceiver {
    private DismissalWriter dismissalWriter;
    private DismissalManager dismissalManager;

    public ResetDismissalsBroadcastReceiver(DismissalWriter dismissalWriter,
            DismissalManager dismissalManager) {
        this.dismissalWriter = dismissalWriter;
        this.dismissalManager = dismissalManager;
    }

    /**
     * Registered by DismissalManager only on non-user builds. Filter type 1 below deletes every
     * item under the dismissal prefix, for all packages.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only handle the expected action.
        if (intent.getAction().equals("com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS")) {

            // 1. delete all the dismissals directly.
            WearableHost.setCallback(
                    Wearable.DataApi.deleteDataItems(dismissalWriter.client,
                            NotificationBridgingApi$DismissalConstants.DISMISSAL_DATA_ITEM_URI_PREFIX, 1),
                    new DeleteAllItemsCallback());

            // 2. clear the in-memory dismissal records.
            synchronized (dismissalManager.lock) {
                // Cleared at once, without waiting for the delete result, so in-memory checks stop
                // matching even if the delete later fails.
                dismissalManager.packageNameToDismissalRecords.clear();
            }
        }
    }
}

/*
 * Restarts the sync from data items when it receives the RETRY action scheduled by the two result
 * callbacks; any other action is ignored.
 */
package com.google.android.clockwork.usersettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SettingsChangeReceiver extends BroadcastReceiver {

    private final UserSettingsManager manager;

    SettingsChangeReceiver(UserSettingsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.google.android.clockwork.usersettings.action.RETRY".equals(intent.getAction())) {
            manager.syncFromDataItems();
        }
    }
}

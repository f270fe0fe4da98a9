/*
 * Listens for the complication update broadcast and, when it is flagged for the top notification,
 * asks the system to refresh every complication served by TopNotificationProviderService.
 */
package com.google.android.clockwork.wcs.notification.complication;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.wear.complications.ProviderUpdateRequester;

import unnamed.LogUtil;

public class TopNotificationComplicationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both the action and the isForTopNotification extra must match. A missing extra counts as
        // false, so such a broadcast is ignored.
        if ("com.google.android.clockwork.wcs.COMPLICATION_UPDATE".equals(intent.getAction())
                && intent.getBooleanExtra("isForTopNotification", false)) {
            LogUtil.debug("TopNotificationReceiver", "Sending request to TopNotificationProviderService"
                    + " for complication update");
            new ProviderUpdateRequester(context,
                    new ComponentName(context,
                            "com.google.android.clockwork.wcs.notification.complication.TopNotificationProviderService"))
                            .requestUpdateAll();
        }
    }
}

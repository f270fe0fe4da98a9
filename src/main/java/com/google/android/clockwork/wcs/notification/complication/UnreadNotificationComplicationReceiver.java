/*
 * Reacts to the complication update broadcast flagged for unread notifications by asking the
 * system to refresh every complication served by UnreadNotificationsProviderService.
 */
package com.google.android.clockwork.wcs.notification.complication;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.wear.complications.ProviderUpdateRequester;

import unnamed.LogUtil;

public class UnreadNotificationComplicationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Uses the same action as the top-notification receiver. The isForUnreadNotification
        // extra, which defaults to false, decides whether this receiver acts.
        if ("com.google.android.clockwork.wcs.COMPLICATION_UPDATE".equals(intent.getAction())
                && intent.getBooleanExtra("isForUnreadNotification", false)) {
            LogUtil.debug("UnreadNotifReceiver", "Sending request to UnreadNotificationsProviderService"
                    + " for complication update");
            new ProviderUpdateRequester(context, new ComponentName(context,
                    "com.google.android.clockwork.home.complications.providers.UnreadNotificationsProviderService")).requestUpdateAll();
        }
    }
}

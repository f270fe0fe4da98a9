package com.google.android.clockwork.home.bugreport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * A broadcast receiver that hands the received intent to {@link SendBugReportService}, holding a
 * wake lock while the service starts.
 */
public class SendBugreportReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The received intent itself is retargeted, so its action and extras reach the service
        // unchanged. The wake lock is held until the service calls completeWakefulIntent.
        intent.setComponent(new ComponentName(context, SendBugReportService.class));
        startWakefulService(context, intent);
    }
}

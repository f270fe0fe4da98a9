package com.google.android.clockwork.home.bugreport;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * A broadcast receiver that hands the received intent to {@link SendBugReportService}.
 */
public class SendLogcatReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Same retargeting as SendBugreportReceiver, but with a plain startService, so no wake
        // lock covers the service start.
        intent.setComponent(new ComponentName(context, SendBugReportService.class));
        context.startService(intent);
    }
}

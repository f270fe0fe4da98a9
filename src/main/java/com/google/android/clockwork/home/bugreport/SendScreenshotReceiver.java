/*
 * Sends each received broadcast on to SendBugReportService by setting its component, without
 * holding a wake lock.
 */
package com.google.android.clockwork.home.bugreport;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SendScreenshotReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.setComponent(new ComponentName(context, SendBugReportService.class));
        context.startService(intent);
    }
}

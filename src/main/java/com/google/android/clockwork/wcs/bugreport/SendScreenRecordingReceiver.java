/*
 * Long-lived receiver for SEND_SCREEN_RECORDING broadcasts of video/mp4 data. It forwards each
 * one, retargeted, to SendBugReportService through an injected SafeServiceStarter. It exposes its
 * IntentFilter, a null permission and a false main-thread answer through
 * LongLivedBroadcastReceiver.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;

import dagger.Lazy;

public final class SendScreenRecordingReceiver extends Hilt_SendScreenRecordingReceiver implements LongLivedBroadcastReceiver {
    public Lazy<SafeServiceStarter> safeServiceStarterLazy;

    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter("com.google.android.clockwork.SEND_SCREEN_RECORDING");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        try {
            intentFilter.addDataType("video/mp4");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // A malformed type is only logged and the filter still comes back with its action and
            // category. For example, the message "bad" logs "Could not set MIME type for broadcast
            // receiver: bad".
            String valueOf = String.valueOf(e.getMessage());
            LogUtil.logW("SendScreenRecordingReceiver", valueOf.length() != 0 ? "Could not set MIME type for broadcast receiver: ".concat(valueOf) : new String("Could not set MIME type for broadcast receiver: "));
        }
        return intentFilter;
    }

    public final String getPermission() {
        return null;
    }

    public final void onReceive(Context context, Intent startServiceIntent) {
        // Must come before the starter lookup, since safeServiceStarterLazy stays null until
        // injection.
        inject(context);
        startServiceIntent.setComponent(new ComponentName(context,
                "com.google.android.clockwork.wcs.bugreport.SendBugReportService"));
        // Plain startService here, not the wakeful start used for bug reports.
        this.safeServiceStarterLazy.get().startService(context, startServiceIntent);
    }

    public final boolean requireMainThread() {
        return false;
    }
}

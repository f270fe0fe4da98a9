/*
 * Long-lived receiver for SEND_BUGREPORT broadcasts typed as Android bug reports. It points each
 * incoming intent at SendBugReportService and starts that service through an injected
 * SafeServiceStarter. The LongLivedBroadcastReceiver methods supply the receiver, its filter, a
 * null permission and a false main-thread answer. onReceive must call inject first, because
 * safeServiceStarterLazy is empty until then.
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

public final class SendBugreportReceiver extends Hilt_SendBugreportReceiver implements LongLivedBroadcastReceiver {
    public Lazy<SafeServiceStarter> safeServiceStarterLazy;

    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter("com.google.android.clockwork.SEND_BUGREPORT");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        try {
            intentFilter.addDataType("application/vnd.android.bugreport");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // If the MIME type is rejected, a warning is logged and the filter is still returned,
            // only without a data type.
            String valueOf = String.valueOf(e.getMessage());
            LogUtil.logW("SendBugreportReceiver", valueOf.length() != 0 ? "Could not set MIME type for broadcast receiver: ".concat(valueOf) : new String("Could not set MIME type for broadcast receiver: "));
        }
        return intentFilter;
    }

    public final String getPermission() {
        return null;
    }

    public final void onReceive(Context context, Intent startServiceIntent) {
        inject(context);
        // The received intent is reused, so its action, data type and extras reach the service
        // unchanged; only the target component is set.
        startServiceIntent.setComponent(new ComponentName(context,
                "com.google.android.clockwork.wcs.bugreport.SendBugReportService"));
        // Uses the wakeful start, unlike the other Send receivers, in line with this class's
        // WakefulBroadcastReceiver base.
        this.safeServiceStarterLazy.get().startWakefulService(context, startServiceIntent);
    }

    public final boolean requireMainThread() {
        return false;
    }
}

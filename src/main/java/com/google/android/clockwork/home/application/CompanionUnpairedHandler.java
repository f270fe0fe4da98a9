/*
 * Handles a companion-unpaired message. It acknowledges the message to the sending node, and once
 * that send reports a result, CompanionUnpairedHandler$1 schedules a factory-reset broadcast.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.setup.Constants;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.wearable.Wearable;

public final class CompanionUnpairedHandler {
    /**
     * 2 seconds, that is 2000 ms, between the acknowledgement result and the reset broadcast.
     */
    public static final long FACTORY_RESET_DELAY_MS = TimeUnit.SECONDS.toMillis(2);

    public static void handleMessage(Context context, MessageEvent event) {
        Context appContext = context.getApplicationContext();
        CompanionUnpairedHandler$1 callback = new CompanionUnpairedHandler$1(appContext);
        // The acknowledgement goes back to the message's sender with no payload. The callback
        // holds the application context, not the caller's, for the delayed runnable.
        Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), event.getSourceNodeId(), Constants.COMPANION_UNPAIRED_ACK_PATH, null).setResultCallback(callback);
    }

    static Runnable runnableToSendFactoryResetIntent(Context context) {
        // On O and later, the broadcast sends FACTORY_RESET to the system package as a foreground
        // broadcast and asks for external storage to be wiped. Older versions send MASTER_CLEAR
        // with no extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return () -> context.sendBroadcast(new Intent("android.intent.action.FACTORY_RESET").setPackage("android").addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("android.intent.extra.WIPE_EXTERNAL_STORAGE", true));
        }
        return () -> context.sendBroadcast(new Intent("android.intent.action.MASTER_CLEAR"));
    }
}

/*
 * Answers a companion-unpaired message and then resets the watch. It sends an acknowledgement to
 * the node that sent the message. Once that send completes, it waits two seconds and broadcasts
 * the master-clear intent.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.setup.Constants;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

public final class CompanionUnpairedHandler {
    /**
     * Two seconds, or 2000 ms.
     */
    public static final long FACTORY_RESET_DELAY_MS = TimeUnit.SECONDS.toMillis(2);

    public static void handleMessage(Context context, MessageEvent messageEvent) {
        // The application context is captured because the delayed runnable uses it after
        // handleMessage has returned.
        final Context applicationContext = context.getApplicationContext();
        Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), messageEvent.getSourceNodeId(), Constants.COMPANION_UNPAIRED_ACK_PATH, null).setResultCallback(new ResultCallback() {
            @Override
            public final void onResult(Result result) {
                // The no-argument Handler binds to the looper of the thread running this callback,
                // which must have one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Intent intent = new Intent("android.intent.action.MASTER_CLEAR");
                        applicationContext.sendBroadcast(intent);
                    }
                }, CompanionUnpairedHandler.FACTORY_RESET_DELAY_MS);
            }
        });
    }
}

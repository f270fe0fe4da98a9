/*
 * Sends a message with no payload to the node and path named by the intent's "node" and "path"
 * extras. It makes up to three attempts, each waiting at most five seconds for the result. It
 * stops at the first success; each failure logs the status and tries again. IntentService calls
 * onHandleIntent on a worker thread, so waiting here does not hold up the main thread.
 */
package com.google.android.clockwork.home.companion;

import android.app.IntentService;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;

import unnamed.LogUtil;

public final class PhoneActionService extends IntentService {
    /**
     * Per-attempt wait of 5,000 ms, passed to await in milliseconds.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    @Override
    protected final void onHandleIntent(Intent intent) {
        int i = 0;
        String path = intent.getStringExtra("path");
        String nodeId = intent.getStringExtra("node");
        // Tries to deliver the message up to three times.
        while (i < 3) {
            MessageApi.SendMessageResult result = (MessageApi.SendMessageResult) WearableHost.await(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), nodeId, path, null), timeoutMillis, TimeUnit.MILLISECONDS);
            if (result.getStatus().isSuccess()) {
                return;
            }
            int nextAttempt = i + 1;
            String status = String.valueOf(result.getStatus());
            // After the third failure the loop ends and the intent is dropped with only these log
            // lines to show for it.
            LogUtil.error("PhoneActionService", new StringBuilder(String.valueOf(status).length() + 24).append("Failed to send message: ").append(status).toString());
            i = nextAttempt;
        }
    }

    public PhoneActionService() {
        super("PhoneActionService");
    }
}

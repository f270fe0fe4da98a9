package com.google.android.clockwork.home.companion;

import android.app.IntentService;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import unnamed.LogUtil;
import unnamed.MessageSender;
import unnamed.SendResult;
import unnamed.TaskRunner;
import unnamed.ThreadPools;
import unnamed.ThreadUtil;

/**
 * Runs on the IntentService worker thread, so blocking on each send attempt does not hold up the
 * main thread.
 */
public final class PhoneActionService extends IntentService {
    /**
     * Upper bound for one send attempt; three failed attempts can block for about 15 seconds.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    @Override
    protected final void onHandleIntent(Intent intent) {
        int i = 0;
        String path = intent.getStringExtra("path");
        String nodeId = intent.getStringExtra("node");
        // Tries to deliver the message up to three times.
        while (i < 3) {
            TaskRunner taskRunner = ThreadPools.DEFAULT;
            // The message carries no payload, only the path.
            SendResult result = (SendResult) ThreadUtil.awaitResult(MessageSender.send(ThreadUtil.getExecutor(), nodeId, path, null), timeoutMillis, TimeUnit.MILLISECONDS);
            if (result.status.isSuccess()) {
                return;
            }
            int nextAttempt = i + 1;
            String status = String.valueOf(result.status);
            // Failures are only logged; after the third one the intent is dropped.
            LogUtil.error("PhoneActionService", new StringBuilder(String.valueOf(status).length() + 24).append("Failed to send message: ").append(status).toString());
            i = nextAttempt;
        }
    }

    public PhoneActionService() {
        super("PhoneActionService");
    }
}

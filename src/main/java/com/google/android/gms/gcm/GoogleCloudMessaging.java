/*
 * Keeps one process-wide instance that routes reply Intents arriving through a Messenger bound to
 * the main looper. Each reply goes to the Handler that pendingRequests holds under its message id,
 * and a reply with no waiting handler is queued in pendingMessages. attachAppIntent puts a
 * broadcast PendingIntent, built once and cached, under the "app" extra. getInstance must run
 * before attachAppIntent, because it sets the context that PendingIntent.getBroadcast needs.
 */
package com.google.android.gms.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleCloudMessaging {
    /**
     * Starts at 1 and is atomic, so increments from different threads never repeat a value.
     */
    private static final AtomicInteger nextMessageId;
    private static GoogleCloudMessaging instance;
    private PendingIntent appIntent;
    public Context context;
    /**
     * Synchronized map from message id to waiting Handler, because requests may register from any
     * thread while replies are handled on the main thread.
     */
    final Map pendingRequests;
    private Messenger messenger;
    final BlockingQueue pendingMessages;

    static {
        nextMessageId = new AtomicInteger(1);
    }

    public GoogleCloudMessaging() {
        super();
        pendingRequests = Collections.synchronizedMap(new ArrayMap());
        pendingMessages = new LinkedBlockingQueue();
        // The handler is tied to the main looper, so handleMessage and handleResponse run on the
        // main thread.
        messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // A reply that no request waits for is queued in pendingMessages.
                if (message.obj instanceof Intent
                        && !handleResponse(GoogleCloudMessaging.this, (Intent) message.obj)) {
                    pendingMessages.offer(message.obj);
                }
            }
        });
    }

    /**
     * Synchronized so only one instance is created, and the context passed on later calls is
     * ignored.
     */
    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
            instance.context = context.getApplicationContext();
        }

        return instance;
    }

    // Adds a PendingIntent that identifies the calling app to the request.
    public final synchronized void attachAppIntent(Intent intent) {
        // Built on the first call and reused, so every request carries the same PendingIntent.
        if (appIntent == null) {
            Intent dummyIntent = new Intent();
            dummyIntent.setPackage("com.google.example.invalidpackage");
            appIntent = PendingIntent.getBroadcast(context, 0, dummyIntent, 0);
        }

        intent.putExtra("app", appIntent);
    }

    // Hands a response to the handler that waits for its message id.
    static boolean handleResponse(GoogleCloudMessaging messaging, Intent response) {
        String messageId = response.getStringExtra("In-Reply-To");
        // An error reply without "In-Reply-To" is matched by its own "google.message_id" instead.
        if (messageId == null && response.hasExtra("error")) {
            messageId = response.getStringExtra("google.message_id");
        }
        if (messageId != null) {
            // remove rather than get, so a second reply with the same id finds no handler and is
            // queued.
            Handler handler = (Handler) messaging.pendingRequests.remove(messageId);
            if (handler != null) {
                Message message = Message.obtain();
                message.obj = response;
                // The result of sendMessage is returned, and false makes the Messenger handler
                // queue the reply.
                return handler.sendMessage(message);
            }
        }
        return false;
    }
}

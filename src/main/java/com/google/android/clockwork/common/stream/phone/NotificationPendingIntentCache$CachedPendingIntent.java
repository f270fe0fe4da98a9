/*
 * Holds one cached PendingIntent with its remote inputs and its owning local stream item, keyed by
 * a random UUID string made at construction.
 */
package com.google.android.clockwork.common.stream.phone;

import android.app.PendingIntent;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemId;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class NotificationPendingIntentCache$CachedPendingIntent {
    public static final long MAX_ACTIVE_TIME_MS = TimeUnit.MINUTES.toMillis(2);

    public final RemoteInput[] inputs;
    public final PendingIntent intent;
    public final StreamItemId localId;
    public final RemoteStreamItemId remoteId;

    public final String id;
    /**
     * Zero until the item is expired. After that it holds an elapsedRealtime stamp, and the cache
     * drops the entry once more than MAX_ACTIVE_TIME_MS has passed since then.
     */
    public long expirationTime;

    public NotificationPendingIntentCache$CachedPendingIntent(
            StreamItemId localId, PendingIntent intent, RemoteInput[] inputs) {
        this.id = UUID.randomUUID().toString();
        this.inputs = inputs;
        this.intent = intent;
        this.localId = localId;
        remoteId = null;
    }
}

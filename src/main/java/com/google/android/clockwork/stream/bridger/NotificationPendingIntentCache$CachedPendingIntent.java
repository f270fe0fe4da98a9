/*
 * Holds one cached PendingIntent with its RemoteInputs and the stream item it belongs to. The
 * first constructor is for a local item and creates a random UUID id. The second is for a remote
 * item and takes its id from the caller. Each constructor sets exactly one of localId and remoteId
 * and leaves the other null. expirationTime stays 0 until the cache marks the entry; an entry is
 * removed once it has been marked for more than MAX_ACTIVE_TIME_MS (two minutes).
 */
package com.google.android.clockwork.stream.bridger;

import android.app.PendingIntent;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemId;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class NotificationPendingIntentCache$CachedPendingIntent {
  public static final long MAX_ACTIVE_TIME_MS = TimeUnit.MINUTES.toMillis(2L);
  public final StreamItemId localId;
  public final PendingIntent intent;
  public final RemoteInput[] inputs;
  public final RemoteStreamItemId remoteId;
  public final String id;
  public long expirationTime;

  public NotificationPendingIntentCache$CachedPendingIntent(StreamItemId localId, PendingIntent pendingIntent, RemoteInput[] inputs) {
    this.id = UUID.randomUUID().toString();
    this.inputs = inputs;
    this.intent = pendingIntent;
    this.localId = localId;
    this.remoteId = null;
  }

  public NotificationPendingIntentCache$CachedPendingIntent(RemoteStreamItemId remoteId, PendingIntent pendingIntent, RemoteInput[] inputs, String uuid) {
    this.id = uuid;
    this.inputs = inputs;
    this.intent = pendingIntent;
    this.localId = null;
    this.remoteId = remoteId;
  }
}

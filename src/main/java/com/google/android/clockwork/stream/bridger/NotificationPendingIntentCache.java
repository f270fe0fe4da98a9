/*
 * Stores PendingIntents and their RemoteInputs under string ids so they can be looked up later by
 * id. addIntent files a local item's intent under a fresh UUID and returns that id for the caller
 * to send on. Expiry happens in two steps. First, expire marks the entries of the given local or
 * remote item with the current elapsed time. Then a later expire call removes any entry marked
 * more than two minutes earlier. Lookups with an unknown or removed id return null.
 */
package com.google.android.clockwork.stream.bridger;

import android.app.PendingIntent;
import android.os.SystemClock;
import android.support.v4.app.RemoteInput;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItemId;

import java.util.Iterator;
import java.util.Map;

/**
 * A cache of {@link PendingIntent}s and their remote inputs, keyed by random UUID strings.
 */
public final class NotificationPendingIntentCache {
  // Maps from uuids to PendingIntents.
  public final Map<String, NotificationPendingIntentCache$CachedPendingIntent> mIntents;

  public NotificationPendingIntentCache() {
    mIntents = new ArrayMap();
  }

  public final String addIntent(StreamItemId localId, PendingIntent pendingIntent, RemoteInput[] remoteInputs) {
    NotificationPendingIntentCache$CachedPendingIntent cached =
        new NotificationPendingIntentCache$CachedPendingIntent(localId, pendingIntent, remoteInputs);
    // With random UUID keys, each added intent gets its own entry, and the same intent can be
    // cached several times under different ids.
    mIntents.put(cached.id, cached);
    return cached.id;
  }

  public final PendingIntent getIntent(String id) {
    NotificationPendingIntentCache$CachedPendingIntent cached =
        (NotificationPendingIntentCache$CachedPendingIntent) mIntents.get(id);
    return cached != null ? cached.intent : null;
  }

  public final RemoteInput[] getRemoteInputs(String id) {
    NotificationPendingIntentCache$CachedPendingIntent cached =
        (NotificationPendingIntentCache$CachedPendingIntent) mIntents.get(id);
    return cached != null ? cached.inputs : null;
  }

  final void expire(StreamItemId localId, RemoteStreamItemId remoteStreamItemId) {
    if (Log.isLoggable("PendingIntentCache", Log.DEBUG)) {
      int size = mIntents.size();
      Log.d("PendingIntentCache", new StringBuilder(39)
          .append("Before Expiration: ")
          .append(size)
          .append(" in cache")
          .toString());
    }
    Iterator it = mIntents.entrySet().iterator();
    while (it.hasNext()) {
      NotificationPendingIntentCache$CachedPendingIntent intent =
          (NotificationPendingIntentCache$CachedPendingIntent) ((Map.Entry) it.next()).getValue();
      // An expirationTime of 0 means the entry was never marked, so it is kept. Elapsed realtime
      // is unaffected by wall-clock changes. For example, an entry marked at 10,000 ms is removed
      // on the first call at 130,001 ms or later.
      boolean timeExpired = intent.expirationTime != 0L
          && SystemClock.elapsedRealtime() - intent.expirationTime
              > NotificationPendingIntentCache$CachedPendingIntent.MAX_ACTIVE_TIME_MS;
      if (timeExpired) {
        // Removing through the iterator avoids a ConcurrentModificationException during the loop.
        it.remove();
      } else if ((localId != null && localId.equals(intent.localId))
          || (remoteStreamItemId != null && remoteStreamItemId.equals(intent.remoteId))) {
        // An entry just marked is not removed in this call. Marking it again resets its timer, so
        // each expire call for the same item pushes its removal back.
        intent.expirationTime = SystemClock.elapsedRealtime();
      }
    }
    if (Log.isLoggable("PendingIntentCache", Log.DEBUG)) {
      int size = mIntents.size();
      Log.d("PendingIntentCache", new StringBuilder(38)
          .append("After Expiration: ")
          .append(size)
          .append(" in cache")
          .toString());
    }
  }

  /**
   * Drops every entry at once, marked or not; any id handed out earlier then resolves to null.
   */
  public final void clear() {
    mIntents.clear();
  }
}

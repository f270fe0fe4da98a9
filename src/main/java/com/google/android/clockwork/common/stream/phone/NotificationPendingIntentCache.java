package com.google.android.clockwork.common.stream.phone;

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
 * Caches Android PendingIntents used by notifications in the stream. When a new notification is
 * put into the stream, its PendingIntents are added to the cache here and each is assigned a
 * string ID. When the item expires, the IDs of its PendingIntents expire as well.
 */
public final class NotificationPendingIntentCache {
  private static final String TAG = "PendingIntentCache";

  /**
   * Keyed by the random UUID assigned to each entry; ArrayMap is not thread-safe.
   */
  public final Map<String, NotificationPendingIntentCache$CachedPendingIntent> intents =
      new ArrayMap<>();

  /**
   * Add an intent and its remote inputs to the cache.
   *
   * @return an ID (string) that can be transferred.
   */
  public final String addIntent(
      StreamItemId localId, PendingIntent intent, RemoteInput[] remoteInputs) {

    NotificationPendingIntentCache$CachedPendingIntent cache =
        new NotificationPendingIntentCache$CachedPendingIntent(localId, intent, remoteInputs);

    // The ID is a fresh random UUID, so in practice an existing entry is never replaced.
    intents.put(cache.id, cache);
    return cache.id;
  }

  /** Gets the PendingIntent (possibly null) stored at this ID. */
  public final PendingIntent getIntent(String id) {
    NotificationPendingIntentCache$CachedPendingIntent intent = intents.get(id);

    // Returns null for unknown IDs and for entries already removed.
    return intent != null ? intent.intent : null;
  }

  /**
   * Expire PendingIntents associated with locally uniqued StreamItemIds.
   */
  public final void expire(StreamItemId localId) {
    expire(localId, null /* remoteId*/);
  }

  /**
   * Expire PendingIntents associated with remotely uniqued StreamItemIds.
   */
  public final void expire(RemoteStreamItemId remoteId) {
    expire(null /* localId */, remoteId);
  }

  /**
   * Expire PendingIntents associated with locally uniqued StreamItemIds and/or remotely uniqued.
   */
  public final void expire(StreamItemId localId, RemoteStreamItemId remoteId) {

    // Matching entries are only marked here; an entry is removed by a later call once more than
    // two minutes have passed since marking. Example: marked at 10,000 ms, it is removed by a call
    // at 130,001 ms or later.
    if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, "Before Expiration: " + intents.size() + " in cache");

    Iterator<Map.Entry<String, NotificationPendingIntentCache$CachedPendingIntent>> each =
        intents.entrySet().iterator();
    while (each.hasNext()) {
      NotificationPendingIntentCache$CachedPendingIntent cachedPendingIntent = each.next().getValue();

      // An expirationTime of 0 means the entry has not been marked yet.
      boolean expired =
          cachedPendingIntent.expirationTime != 0
              && (SystemClock.elapsedRealtime() - cachedPendingIntent.expirationTime)
                  > NotificationPendingIntentCache$CachedPendingIntent.MAX_ACTIVE_TIME_MS;

      if (expired) {
        // Removing through the iterator avoids a ConcurrentModificationException.
        each.remove();
      } else if ((localId != null && localId.equals(cachedPendingIntent.localId))
          || (remoteId != null && remoteId.equals(cachedPendingIntent.remoteId))) {
        // Mark as expiring; it is removed once MAX_ACTIVE_TIME_MS has passed.
        cachedPendingIntent.expirationTime = SystemClock.elapsedRealtime();
      }
    }
    if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, "After Expiration: " + intents.size() + " in cache");
  }

  /**
   * Drops every entry, whether marked or not.
   */
  public final void clear() {
    this.intents.clear();
  }
}

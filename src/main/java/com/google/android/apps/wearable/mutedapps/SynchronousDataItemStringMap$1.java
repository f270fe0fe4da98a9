/*
 * Handles the result of a cache load: when the data-layer query succeeded, it reconciles the
 * owner's SharedPreferences with the data items of the result's feature. Keys missing from the
 * data layer are deleted and keys whose values differ are written, all through one editor that is
 * applied under the owner's lock. If anything changed, listeners are pinged after the lock is
 * released. The data item buffer is released in every case, including the early return on a failed
 * status.
 */
package com.google.android.apps.wearable.mutedapps;

import android.content.SharedPreferences;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;

import java.util.Iterator;
import java.util.Map;

final class SynchronousDataItemStringMap$1 implements ResultCallback {
   private final SynchronousDataItemStringMap owner;

   SynchronousDataItemStringMap$1(SynchronousDataItemStringMap owner) {
      this.owner = owner;
   }

   public final void onResult(Result result) {
      AsyncDataItemStringMap$StringMapResult mapResult = (AsyncDataItemStringMap$StringMapResult)result;

      try {
         // A failed query leaves the cache untouched, and the finally block still releases the
         // buffer.
         if(!mapResult.dataItemBuffer.mStatus.isSuccess()) {
            String logTag = owner.logTag;
            String status = String.valueOf(mapResult.dataItemBuffer.mStatus);
            // 26 is the length of the fixed prefix, so this only presizes the builder to fit the
            // whole message.
            int capacity = 26 + String.valueOf(status).length();
            StringBuilder error = new StringBuilder(capacity);
            error.append("Error initializing cache: ").append(status);
            Log.e(logTag, error.toString());
            return;
         }

         SharedPreferences.Editor editor = null;
         // Holding the owner's lock keeps this reconcile from interleaving with the owner's get,
         // getAll and cache writes.
         synchronized(owner.lock) {
            // Items of this feature from the data layer, keyed by last path segment.
            ArrayMap<String, String> items = null;
            if(mapResult.dataItemBuffer.mStatus.isSuccess()) {
               items = new ArrayMap<>();
               Iterator iterator = mapResult.dataItemBuffer.iterator();

               while(iterator.hasNext()) {
                  DataItem item = (DataItem)iterator.next();
                  if(WearableHostUtil.isForFeature(item.getUri(), mapResult.featureTag)) {
                     // Only items whose URI matches the feature tag are kept; bytes are decoded
                     // with the platform default charset, and a later item with the same last path
                     // segment overwrites an earlier one.
                     String key = item.getUri().getLastPathSegment();
                     byte[] data = item.getData();
                     if(data != null) {
                        items.put(key, new String(data));
                     } else {
                        CalendarFilter.logW(mapResult.logTag, "Skipping null value for key: %s", new Object[]{key});
                     }
                  }
               }
            }

            SharedPreferencesStringMap prefMap = owner.prefMap;
            Map<String, ?> all = prefMap.prefs.getAll();
            Iterator<String> prefKeys = all.keySet().iterator();

            while(prefKeys.hasNext()) {
               String key = prefKeys.next();
               // Pref keys with no matching data item are deleted, e.g. prefs {a, c} against items
               // {a, b} removes c.
               if(!items.containsKey(key)) {
                  // The editor is created lazily, so a load that already matches the cache makes
                  // no write and, with editor left null, pings no listeners.
                  if(editor == null) {
                     editor = prefMap.prefs.edit();
                  }

                  editor.remove(key);
                  if(Log.isLoggable(prefMap.logTag, Log.DEBUG)) {
                     String logTag = prefMap.logTag;
                     String keyString = String.valueOf(key);
                     String message;
                     if(keyString.length() != 0) {
                        message = "remove pref key: ".concat(keyString);
                     } else {
                        message = new String("remove pref key: ");
                     }

                     Log.d(logTag, message);
                  }
               }
            }

            for(String key : items.keySet()) {
               // all.get(key) is null for a new key and may be a non-string, so equals fails and
               // the item is written; e.g. pref a=x with item a=x is skipped, while item b=y is
               // put.
               if(!items.get(key).equals(all.get(key))) {
                  String value = items.get(key);
                  if(editor == null) {
                     editor = prefMap.prefs.edit();
                  }

                  editor.putString(key, value);
                  if(Log.isLoggable(prefMap.logTag, Log.DEBUG)) {
                     String logTag = prefMap.logTag;
                     int capacity = String.valueOf(key).length() + 23 + String.valueOf(value).length();
                     StringBuilder message = new StringBuilder(capacity);
                     message.append("put pref key: ").append(key).append(", value: ").append(value);
                     Log.d(logTag, message.toString());
                  }
               }
            }

            if(editor != null) {
               // A single apply commits every remove and put together.
               editor.apply();
            }
         }

         // Pinging happens outside the lock and only when at least one change was made.
         if(editor != null) {
            this.owner.pingListeners();
         }
      } finally {
         mapResult.dataItemBuffer.release();
      }
   }
}

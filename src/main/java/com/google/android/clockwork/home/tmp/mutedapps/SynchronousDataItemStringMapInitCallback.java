/*
 * Handles the result of reading all the map's data items and rewrites the SharedPreferences cache
 * to match them. If both the result status and its item buffer status succeed, it collects the
 * items whose URIs belong to the map's feature into a key-to-string map. Then, under the map's
 * lock, it removes cache keys missing from that map and puts keys whose values differ, applying
 * all changes through one editor. A failure status only logs an error and leaves the cache
 * unchanged, and the result is released on every path.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataItem;

import java.util.Map;

/** Replaces the SharedPreferences cache with the data items read from the Data API. */
public final class SynchronousDataItemStringMapInitCallback implements ResultCallback {
    private final SynchronousDataItemStringMap map;

    public SynchronousDataItemStringMapInitCallback(SynchronousDataItemStringMap map) {
        this.map = map;
    }

    @Override
    public final void onResult(Result result) {
        String valueOf;
        SynchronousDataItemStringMap map = this.map;
        AsyncDataItemStringMap$StringMapResult stringMapResult = (AsyncDataItemStringMap$StringMapResult) result;
        // The finally block releases the result on the early returns and on exceptions as well.
        try {
            if (!stringMapResult.getStatus().isSuccess()) {
                Log.e(map.logTag, new StringBuilder(String.valueOf(stringMapResult.getStatus()).length() + 26).append("Error initializing cache: ").append(stringMapResult.getStatus()).toString());
                return;
            }
            // Holding the map's lock keeps this rewrite from interleaving with cache writes made
            // by acks or change events.
            synchronized (map.lock) {
                SharedPreferencesStringMap prefMap = map.prefMap;
                Map<String, String> newValues;
                if (stringMapResult.dataItemBuffer.getStatus().isSuccess()) {
                    newValues = new ArrayMap<>();
                    for (DataItem item : (Iterable<DataItem>) stringMapResult.dataItemBuffer) {
                        Uri uri = item.getUri();
                        // Items belonging to other features in the buffer are ignored.
                        if (WearableHostUtil.isForFeature(uri, map.dataItemMap.featureTag)) {
                            String itemKey = item.getUri().getLastPathSegment();
                            byte[] data = item.getData();
                            // A key with null data is left out of newValues, so the removal pass
                            // below deletes it from the cache if present.
                            if (data != null) {
                                newValues.put(itemKey, new String(data));
                            } else {
                                LogUtil.logW(stringMapResult.logTag, "Skipping null value for key: ".concat(String.valueOf(itemKey)));
                            }
                        }
                    }
                } else {
                    Log.e(map.logTag, "Error initializing cache: ".concat(String.valueOf(stringMapResult.dataItemBuffer.getStatus())));
                    return;
                }
                // The editor is created lazily; when the cache already matches, nothing is edited
                // or applied.
                SharedPreferences.Editor modifier = null;
                // One snapshot of the cache drives both the removal pass and the value comparison.
                Map<String, ?> keyValues = prefMap.prefs.getAll();
                for (String key : keyValues.keySet()) {
                    if (!newValues.containsKey(key)) {
                        if (modifier == null) {
                            modifier = prefMap.prefs.edit();
                        }
                        modifier.remove(key);
                        String logTag = prefMap.logTag;
                        if (Log.isLoggable(logTag, Log.DEBUG)) {
                            String keyString = String.valueOf(key);
                            if (keyString.length() != 0) {
                                valueOf = "remove pref key: ".concat(keyString);
                            } else {
                                valueOf = new String("remove pref key: ");
                            }
                            Log.d(logTag, valueOf);
                        }
                    }
                }
                for (String key2 : newValues.keySet()) {
                    // Example: cache {a:1, b:2} and items {a:1, c:3} give a removal of b and a put
                    // of c, and a is left untouched. A cache key with no value compares as
                    // unequal, so it is put.
                    if (!newValues.get(key2).equals(keyValues.get(key2))) {
                        String pref = newValues.get(key2);
                        if (modifier == null) {
                            modifier = prefMap.prefs.edit();
                        }
                        modifier.putString(key2, pref);
                        String logTag2 = prefMap.logTag;
                        if (Log.isLoggable(logTag2, Log.DEBUG)) {
                            String valueOf2 = String.valueOf(key2);
                            String valueOf3 = String.valueOf(pref);
                            StringBuilder sb = new StringBuilder(23 + valueOf2.length() + valueOf3.length());
                            sb.append("put pref key: ");
                            sb.append(valueOf2);
                            sb.append(", value: ");
                            sb.append(valueOf3);
                            Log.d(logTag2, sb.toString());
                        }
                    }
                }
                if (modifier != null) {
                    // A single apply commits the removals and puts together.
                    modifier.apply();
                }
            }
        } finally {
            stringMapResult.release();
        }
    }
}

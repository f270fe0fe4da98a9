/*
 * Presents a string map that reads from a SharedPreferences cache and syncs queued changes to
 * Wearable data items one at a time. Reads replay the pending operations over the cache in queue
 * order, so a queued change is visible before the data layer acknowledges it. The handler sends
 * the head operation; opAcked then dequeues it and writes it to the cache, or retries it later.
 * Live data events for the feature are written straight to the cache, and listener notification is
 * always posted to the handler.
 */
package com.google.android.apps.wearable.mutedapps;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class SynchronousDataItemStringMap implements DataApi.DataListener {
    public final SharedPreferencesStringMap prefMap;
    public final String logTag;
    public final AsyncDataItemStringMap dataItemMap;
    /**
     * Read under lock by the handler, which copies the set before calling onChange.
     */
    public final Set<SynchronousDataItemStringMap$Listener> listeners = new HashSet<>();
    /**
     * Pending changes in order; the head is the one being sent or retried, and only opAcked
     * removes it.
     */
    public final LinkedList<SynchronousDataItemStringMap$Operation> ops = new LinkedList<>();
    /**
     * Held while ops, operationInFlight and syncFailures are read or changed, and around this
     * class's cache reads and writes.
     */
    public final Object lock = new Object();
    /**
     * Consecutive failures of the head operation; reset to zero on success and when an operation
     * is discarded.
     */
    private int syncFailures;
    public final SynchronousDataItemStringMap$SyncHandler handler;
    /**
     * True from when the handler sends the head operation until opAcked runs for it, so at most
     * one request is outstanding.
     */
    public boolean operationInFlight;

    public SynchronousDataItemStringMap(String logTag, SharedPreferencesStringMap prefMap, AsyncDataItemStringMap dataItemMap) {
        this.logTag = logTag;
        this.prefMap = prefMap;
        this.dataItemMap = dataItemMap;
        // Built before the live listener is registered, so data events can already ping listeners
        // through it.
        this.handler = new SynchronousDataItemStringMap$SyncHandler(this);
        // From here on, data item changes for this feature arrive in onDataChanged.
        WearableHost.addLiveDataListenerForFeature(dataItemMap.client, dataItemMap.featureTag, this);
    }

    // Cached prefs with the pending, not yet synced ops laid over them.
    public final Map<String, String> getAll() {
        synchronized(lock) {
            Map<String, String> result = new ArrayMap<>();
            Map<String, ?> all = prefMap.prefs.getAll();
            for (String key : all.keySet()) {
                Object value = all.get(key);
                // Non-string values are skipped with a warning, so the result holds only strings.
                if (value instanceof String) {
                    result.put(key, (String) value);
                    continue;
                }
                String valueString = String.valueOf(value);
                StringBuilder warning = new StringBuilder(String.valueOf(key).length() + 50 + valueString.length());
                warning.append("ignoring non-string value in prefs. key: ").append(key).append(", value: ").append(valueString);
                Log.w(prefMap.logTag, warning.toString());
            }

            if(!ops.isEmpty()) {
                if(Log.isLoggable(logTag, Log.DEBUG)) {
                    int count = ops.size();
                    StringBuilder message = new StringBuilder(33);
                    message.append("overlaying ops, count:").append(count);
                    Log.d(logTag, message.toString());
                }

                // Ops are replayed in queue order so later ones win; e.g. cache a=0 with ops put
                // a=1 then remove a yields no a.
                Iterator<SynchronousDataItemStringMap$Operation> iterator = ops.iterator();

                while(iterator.hasNext()) {
                    SynchronousDataItemStringMap$Operation operation = iterator.next();
                    int mutation = operation.mutation;
                    if(mutation == 1) {
                        result.put(operation.key, operation.value);
                    } else if(mutation == 2) {
                        result.remove(operation.key);
                    }
                }
            }

            return result;
        }
    }

    public final String get(String s) {
        synchronized(lock) {
            // A missing key starts as null. Ops on other keys are skipped and the last op on s
            // decides, e.g. put s=x then put s=y returns y.
            String value = prefMap.prefs.getString(s, null);
            if(!ops.isEmpty()) {
                if(Log.isLoggable(logTag, Log.DEBUG)) {
                    int count = ops.size();
                    StringBuilder message = new StringBuilder(33);
                    message.append("overlaying ops, count:").append(count);
                    Log.d(logTag, message.toString());
                }

                Iterator<SynchronousDataItemStringMap$Operation> iterator = ops.iterator();

                while(iterator.hasNext()) {
                    SynchronousDataItemStringMap$Operation operation = iterator.next();
                    if(operation.key.equals(s)) {
                        int mutation = operation.mutation;
                        if(mutation == 1) {
                            value = operation.value;
                        } else if(mutation == 2) {
                            value = null;
                        }
                    }
                }
            }

            return value;
        }
    }

    public final void onDataChanged(DataEventBuffer buffer) {
        Iterator iterator = buffer.iterator();

        while(iterator.hasNext()) {
            DataEvent event = (DataEvent)iterator.next();
            if(Log.isLoggable(logTag, Log.DEBUG)) {
                String eventString = String.valueOf(event);
                StringBuilder message = new StringBuilder(15 + String.valueOf(eventString).length());
                message.append("onDataChanged: ").append(eventString);
                Log.d(logTag, message.toString());
            }

            if(Log.isLoggable(logTag, Log.DEBUG)) {
                int type = event.getType();
                StringBuilder message = new StringBuilder(27);
                message.append("data event type:").append(type);
                Log.d(logTag, message.toString());
            }

            // Event type 1 becomes a put and type 2 a remove; any other type throws and stops the
            // loop over the remaining events.
            if(event.getType() == 1) {
                this.handleDataEvent(event, 1);
            } else {
                if(event.getType() != 2) {
                    throw new IllegalArgumentException("Unrecognized data event type.");
                }

                this.handleDataEvent(event, 2);
            }
        }

    }

    /**
     * Callers hold lock; returns true only when an operation is queued and none is awaiting
     * acknowledgement.
     */
    final boolean canSyncNowLocked() {
        if(ops.isEmpty()) {
            if(Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, "no ops to sync");
            }

            return false;
        } else if(operationInFlight) {
            if(Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, "an op is already in flight");
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs when the data layer answers for the head operation, which must still be queued because
     * getFirst throws on an empty list.
     */
    final void opAcked(Status status) {
        synchronized(lock) {
            operationInFlight = false;
            SynchronousDataItemStringMap$Operation first = ops.getFirst();
            if(Log.isLoggable(logTag, Log.DEBUG)) {
                String firstString = String.valueOf(first);
                String statusString = String.valueOf(status);
                StringBuilder message = new StringBuilder(17 + String.valueOf(firstString).length() + String.valueOf(statusString).length());
                message.append("opAcked:").append(firstString).append(", status:").append(statusString);
                Log.d(logTag, message.toString());
            }

            if(!status.isSuccess()) {
                ++syncFailures;
                String firstString = String.valueOf(first);
                String statusString = String.valueOf(status);
                StringBuilder warning = new StringBuilder(48 + String.valueOf(firstString).length() + String.valueOf(statusString).length());
                warning.append("Error syncing op:").append(firstString).append(", status:").append(statusString).append(", failures:").append(this.syncFailures);
                Log.w(logTag, warning.toString());
                // After 20 failures of the same operation it is dropped so later ones are not
                // blocked. Listeners are pinged because the merged view loses that overlay.
                if(syncFailures >= 20) {
                    int failures = syncFailures;
                    StringBuilder error = new StringBuilder(50);
                    error.append("Discarding an operation after ").append(failures).append(" failures");
                    Log.e(logTag, error.toString());
                    ops.removeFirst();
                    syncFailures = 0;
                    pingListeners();
                    if(canSyncNowLocked()) {
                        SynchronousDataItemStringMap$SyncHandler syncHandler = handler;
                        handler.sendMessage(syncHandler.obtainMessage(1));
                    }
                } else {
                    SynchronousDataItemStringMap$SyncHandler syncHandler = handler;
                    // Retries after 3000 to 9000 ms, since Math.random is in [0, 1); e.g. 0.25
                    // gives (0.5 + 0.25) * 6000 = 4500 ms, and the message re-sends the same head
                    // operation.
                    long delay = (long)((0.5D + Math.random()) * 6000.0D);
                    handler.sendMessageDelayed(syncHandler.obtainMessage(1), delay);
                }
            } else {
                // On success the op moves from the queue into the cache under the same lock, so
                // readers never see it missing from both. No ping is sent because the merged view
                // is unchanged.
                ops.removeFirst();
                syncFailures = 0;
                this.applyToCache(first);
                if(canSyncNowLocked()) {
                    SynchronousDataItemStringMap$SyncHandler syncHandler = handler;
                    handler.sendMessage(syncHandler.obtainMessage(1));
                }
            }
        }
    }

    /**
     * Posts message 2 so listeners run later on the handler's thread, even when this is called
     * while holding lock.
     */
    final void pingListeners() {
        SynchronousDataItemStringMap$SyncHandler syncHandler = handler;
        handler.sendMessage(syncHandler.obtainMessage(2));
    }

    /**
     * Remote changes go straight into the cache; a queued local op on the same key still overlays
     * reads until it is acknowledged.
     */
    private void handleDataEvent(DataEvent event, int mutation) {
        DataItem dataItem = event.getDataItem();
        String key = dataItem.getUri().getLastPathSegment();
        byte[] data = dataItem.getData();
        String value = null;
        if(data != null) {
            // Decoded with the platform default charset; a remove ignores the value.
            value = new String(data);
        }

        this.applyToCache(new SynchronousDataItemStringMap$Operation(mutation, key, value));
        this.pingListeners();
    }

    private void applyToCache(SynchronousDataItemStringMap$Operation operation) {
        synchronized(lock) {
            int mutation = operation.mutation;
            if(mutation == 1) {
                // Each cache write is applied on its own editor.
                prefMap.prefs.edit().putString(operation.key, operation.value).apply();
            } else if(mutation == 2) {
                prefMap.prefs.edit().remove(operation.key).apply();
            }

        }
    }
}

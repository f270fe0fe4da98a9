/*
 * Keeps a string map in step between a SharedPreferences cache and Wearable Data API items.
 * Operations in ops are sent one at a time by the SyncHandler. Each ack reaches opAcked, which
 * removes the head on success and writes it to the cache, or retries it after a random delay until
 * MAX_SYNC_FAILURES consecutive failures and then drops it. Data API change events for the map's
 * feature arrive at onDataChanged and are written straight to the cache. lock guards ops,
 * operationInFlight, syncFailures and cache writes; canSyncNowLocked must be called while holding
 * it.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;

import java.util.Iterator;
import java.util.LinkedList;

/** Synchronizes the stringmap to a Data API-backed cache, and caches the info in a SharedPreferences. */
public final class SynchronousDataItemStringMap implements DataApi.DataListener {
    public final AsyncDataItemStringMap dataItemMap;
    /**
     * FIFO queue whose head is the operation in flight or the next one to send; only opAcked
     * removes entries.
     */
    public final LinkedList<SynchronousDataItemStringMap$Operation> ops = new LinkedList<>();
    /**
     * Limit on consecutive failed acks for the same head operation before it is discarded.
     */
    private final int MAX_SYNC_FAILURES = 20;
    public final SynchronousDataItemStringMap$SyncHandler handler;
    public final Object lock = new Object();
    public final String logTag = "FriendlyAppNameMap";
    /**
     * True from the moment SyncHandler issues a request until opAcked runs; read and written under
     * lock.
     */
    public boolean operationInFlight;
    public final SharedPreferencesStringMap prefMap;
    /**
     * Consecutive failures of the current head; reset to 0 whenever the head is removed.
     */
    private int syncFailures;

    public SynchronousDataItemStringMap(SharedPreferencesStringMap prefMap, AsyncDataItemStringMap dataItemMap) {
        this.prefMap = prefMap;
        this.dataItemMap = dataItemMap;
        handler = new SynchronousDataItemStringMap$SyncHandler(this);
        // Remote changes to the map's feature items reach onDataChanged and update the local cache.
        WearableHost.addLiveDataListenerForFeature(dataItemMap.client, dataItemMap.featureTag, this);
   }

    /**
     * Mutation 1 puts the key and value; any other code removes the key. apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    private final void applyToCache(SynchronousDataItemStringMap$Operation op) {
        synchronized (lock) {
            if (op.mutation == 1) {
                SharedPreferencesStringMap pref = prefMap;
                String key = op.key;
                String value = op.value;
                pref.prefs.edit().putString(key, value).apply();
            } else {
                SharedPreferencesStringMap pref = prefMap;
                String key = op.key;
                pref.prefs.edit().remove(key).apply();
            }
        }
    }

    /**
     * The key is the last path segment of the item URI. Bytes are decoded with the default
     * charset, and null data stays null; SharedPreferences treats a putString of null as a remove.
     */
    private final void handleDataEvent(DataEvent event, int mutation) {
        DataItem dataItem = event.getDataItem();
        String uri = dataItem.getUri().getLastPathSegment();
        byte[] value = dataItem.getData();
        String v;
        if (value == null) {
            v = null;
        } else {
            v = new String(value);
        }
        applyToCache(new SynchronousDataItemStringMap$Operation(mutation, uri, v));
    }

    /**
     * Caller must hold lock. Returns true only when the queue is non-empty and no operation awaits
     * an ack.
     */
    public final boolean canSyncNowLocked() {
        if (ops.isEmpty()) {
            String logTag = this.logTag;
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, "no ops to sync");
            }
            return false;
        }
        if (operationInFlight) {
            String logTag2 = this.logTag;
            if (Log.isLoggable(logTag2, Log.DEBUG)) {
                Log.d(logTag2, "an op is already in flight");
            }
            return false;
        }
        return true;
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEventBuffer) {
        Iterator<DataEvent> it = dataEventBuffer.iterator();
        while (it.hasNext()) {
            DataEvent dataEvent = (DataEvent) it.next();
            String logTag = this.logTag;
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                String logTag2 = this.logTag;
                String valueOf = String.valueOf(dataEvent);
                StringBuilder sb = new StringBuilder(15 + valueOf.length());
                sb.append("onDataChanged: ");
                sb.append(valueOf);
                Log.d(logTag2, sb.toString());
            }
            String str = this.logTag;
            if (Log.isLoggable(str, Log.DEBUG)) {
                int type = dataEvent.getType();
                StringBuilder sb2 = new StringBuilder(27);
                sb2.append("data event type:");
                sb2.append(type);
                Log.d(str, sb2.toString());
            }
            if (dataEvent.getType() == 1) {
                handleDataEvent(dataEvent, 1);
            } else if (dataEvent.getType() == 2) {
                handleDataEvent(dataEvent, 2);
            } else {
                // Throwing here skips every remaining event in the buffer.
                throw new IllegalArgumentException("Unrecognized data event type.");
            }
        }
    }

    /**
     * Runs from the Data API result callbacks. It clears the in-flight flag first, so the
     * canSyncNowLocked checks below can pass.
     */
    public final void opAcked(Status status) {
        synchronized (lock) {
            operationInFlight = false;
            // Only one operation is ever in flight, so the acked operation is the head of the
            // queue.
            SynchronousDataItemStringMap$Operation op = ops.getFirst();
            String logTag = this.logTag;
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                String logTag2 = this.logTag;

                String valueOf = String.valueOf(op);
                String valueOf2 = String.valueOf(status);
                StringBuilder sb = new StringBuilder(17 + valueOf.length() + valueOf2.length());
                sb.append("opAcked:");
                sb.append(valueOf);
                sb.append(", status:");
                sb.append(valueOf2);
                Log.d(logTag2, sb.toString());
            }
            if (!status.isSuccess()) {
                syncFailures = syncFailures + 1;
                String logTag3 = logTag;
                String valueOf3 = String.valueOf(op);
                String valueOf4 = String.valueOf(status);
                int incnt = syncFailures;
                StringBuilder sb2 = new StringBuilder(48 + valueOf3.length() + valueOf4.length());
                sb2.append("Error syncing op:");
                sb2.append(valueOf3);
                sb2.append(", status:");
                sb2.append(valueOf4);
                sb2.append(", failures:");
                sb2.append(incnt);
                Log.w(logTag3, sb2.toString());
                int failures = syncFailures;
                // Failures 1 to 19 schedule a retry of the same head. On the 20th consecutive
                // failure the operation is dropped.
                if (failures < MAX_SYNC_FAILURES) {
                    // Retry after a randomized delay of 3 to 9 seconds.
                    handler.sendMessageDelayed(handler.obtainMessage(1), (long) ((Math.random() + 0.5) * 6000.0));
                } else {
                    Log.e(logTag, "Discarding an operation after " + failures + " failures");
                    // A dropped operation is never written to the cache.
                    ops.removeFirst();
                    syncFailures = 0;
                    if (canSyncNowLocked()) {
                        handler.sendMessage(handler.obtainMessage(1));
                    }
                }
            } else {
                // The cache is updated only after the Data API confirms the change; the next
                // operation is then started immediately, without delay.
                ops.removeFirst();
                syncFailures = 0;
                applyToCache(op);
                if (canSyncNowLocked()) {
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }
        }
    }
}

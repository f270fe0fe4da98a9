/*
 * Sends the owning map's queued operations to the Wearable Data API one at a time from a Handler.
 * A message with code 1 checks, under the map's lock, that the queue is not empty and nothing is
 * in flight. It then marks the head operation in flight and issues either an urgent put of the
 * value's bytes or a delete of the key's path. The head stays in the queue. The result callback
 * passes the returned status to opAcked, which removes or retries the head and posts the next
 * message.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.DataApiImpl;

final class SynchronousDataItemStringMap$SyncHandler extends Handler {
    final SynchronousDataItemStringMap outer;

    SynchronousDataItemStringMap$SyncHandler(SynchronousDataItemStringMap outer) {
        this.outer = outer;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only message code 1 (sync) is acted on; any other code is ignored.
        if (msg.what == 1) {
            String logTag = outer.logTag;
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, "syncOps");
            }
            // The check and the in-flight flag must change together under the lock that opAcked
            // also takes; otherwise two messages could both pass the check and send two operations
            // at once.
            synchronized (outer.lock) {
                if (outer.canSyncNowLocked()) {
                    // getFirst only peeks. Removal happens in opAcked, so a failed operation is
                    // still at the head when the retry message arrives.
                    SynchronousDataItemStringMap$Operation op = outer.ops.getFirst();
                    String logTag2 = outer.logTag;
                    if (Log.isLoggable(logTag2, Log.DEBUG)) {
                        String valueOf = String.valueOf(op);
                        StringBuilder sb = new StringBuilder(9 + valueOf.length());
                        sb.append("sync op: ");
                        sb.append(valueOf);
                        Log.d(logTag2, sb.toString());
                    }
                    // Set before the request is issued so that any sync message handled before the
                    // ack finds canSyncNowLocked false and sends nothing.
                    outer.operationInFlight = true;
                    if (op.mutation == 1) {
                        AsyncDataItemStringMap dataItemMap = outer.dataItemMap;
                        String key = op.key;
                        String value = op.value;
                        // Casts the put result to the item result type and forwards only its
                        // status to opAcked.
                        ResultCallback callback = (Result result) -> {
                            DataApiImpl.DataItemResultImpl dataItem = (DataApiImpl.DataItemResultImpl) result;
                            outer.opAcked(dataItem.status);
                        };
                        String logTag3 = dataItemMap.logTag;
                        if (Log.isLoggable(logTag3, Log.DEBUG)) {
                            String valueOf2 = String.valueOf(key);
                            String valueOf3 = String.valueOf(value);
                            StringBuilder sb2 = new StringBuilder(18 + valueOf2.length() + valueOf3.length());
                            sb2.append("put key: ");
                            sb2.append(valueOf2);
                            sb2.append(", value: ");
                            sb2.append(valueOf3);
                            Log.d(logTag3, sb2.toString());
                        }
                        PutDataRequest req = PutDataRequest.create(dataItemMap.getPathForKey(key));
                        // Encoded with the platform default charset, matching the plain new
                        // String(bytes) decoding used by the cache side.
                        req.setData(value.getBytes());
                        // Marks the put urgent so the Data API sends it right away instead of
                        // batching it.
                        req.setUrgent();
                        // Registers the callback on the pending put; the handler returns at once
                        // and the lock is released before the ack arrives.
                        WearableHost.setCallback(Wearable.DataApi.putDataItem(dataItemMap.client, req), callback);
                        return;
                    } else {
                        AsyncDataItemStringMap dataItemMap2 = outer.dataItemMap;
                        String key2 = op.key;
                        // Delete results are cast to their own result type; only the status
                        // reaches opAcked.
                        ResultCallback callback2 = (Result result) -> {
                            DataApiImpl.DeleteDataItemsResultImpl delResult = (DataApiImpl.DeleteDataItemsResultImpl) result;
                            outer.opAcked(delResult.status);
                        };
                        String logTag4 = dataItemMap2.logTag;
                        if (Log.isLoggable(logTag4, Log.DEBUG)) {
                            String valueOf4 = String.valueOf(key2);
                            String str;
                            if (valueOf4.length() != 0) {
                                str = "remove key: ".concat(valueOf4);
                            } else {
                                str = new String("remove key: ");
                            }
                            Log.d(logTag4, str);
                        }
                        // Deletes by a wear URI built from the same per-key path the put uses, so
                        // a remove targets exactly the item a put for that key would create.
                        WearableHost.setCallback(Wearable.DataApi.deleteDataItems(dataItemMap2.client, WearableHostUtil.pathToWearUri(dataItemMap2.getPathForKey(key2))), callback2);
                        return;
                    }
                }
            }
        }
    }
}

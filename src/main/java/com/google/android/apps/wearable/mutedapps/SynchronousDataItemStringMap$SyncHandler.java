/*
 * Handles two message codes for its owner: 1 sends the head of the owner's operation queue to the
 * Wearable data layer, and 2 notifies the owner's listeners. Only one operation is in flight at a
 * time. Message 1 sets the owner's in-flight flag and leaves the operation queued. The completion
 * callback hands the status to the owner's opAcked, which dequeues or retries the operation and
 * posts message 1 again. Any other message code is ignored.
 */
package com.google.android.apps.wearable.mutedapps;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class SynchronousDataItemStringMap$SyncHandler extends Handler {
   public final SynchronousDataItemStringMap owner;

   SynchronousDataItemStringMap$SyncHandler(SynchronousDataItemStringMap owner) {
      // The no-argument Handler constructor binds to the current thread's Looper, so the owner
      // must be built on a thread that has one.
      super();
      this.owner = owner;
   }

   public final void handleMessage(Message message) {
      if(message.what == 1) {
         if(Log.isLoggable(this.owner.logTag, Log.DEBUG)) {
            Log.d(this.owner.logTag, "syncOps");
         }

         SynchronousDataItemStringMap map = this.owner;
         synchronized(map.lock) {
            // Does nothing when the queue is empty or an earlier operation is unacknowledged, so
            // duplicate or early messages are harmless.
            if(this.owner.canSyncNowLocked()) {
               SynchronousDataItemStringMap$Operation first = this.owner.ops.getFirst();
               if(Log.isLoggable(this.owner.logTag, Log.DEBUG)) {
                  String logTag = this.owner.logTag;
                  String firstString = String.valueOf(first);
                  int capacity = 9 + String.valueOf(firstString).length();
                  StringBuilder builder = new StringBuilder(capacity);
                  builder.append("sync op: ").append(firstString);
                  Log.d(logTag, builder.toString());
               }

               map = this.owner;
               // Set before the request is issued, so a message 1 arriving before the
               // acknowledgement does nothing. The operation stays at the head of the queue, still
               // overlaid on reads, until opAcked removes it.
               map.operationInFlight = true;
               int mutation = first.mutation;
               AsyncDataItemStringMap dataItemMap;
               String key;
               String value;
               ResultCallback callback;
               if(mutation == 1) {
                  dataItemMap = map.dataItemMap;
                  key = first.key;
                  value = first.value;
                  callback = new ResultCallback() {
                     public final void onResult(Result result) {
                        DataApi.DataItemResult itemResult = (DataApi.DataItemResult)result;
                        SynchronousDataItemStringMap$SyncHandler.this.owner.opAcked(itemResult.getStatus());
                     }
                  };
                  if(Log.isLoggable(dataItemMap.logTag, Log.DEBUG)) {
                     String logTag = dataItemMap.logTag;
                     int keyLength = String.valueOf(key).length();
                     int valueLength = String.valueOf(value).length();
                     StringBuilder builder = new StringBuilder(keyLength + 18 + valueLength);
                     builder.append("put key: ").append(key).append(", value: ").append(value);
                     Log.d(logTag, builder.toString());
                  }

                  PutDataRequest request = PutDataRequest.create(dataItemMap.getPathForKey(key));
                  // The value is encoded with the platform default charset, matching how data
                  // items are decoded when read back.
                  request.setData(value.getBytes());
                  request.setUrgent();
                  // The callback only reports the status; removal, retry and scheduling of the
                  // next operation all happen in opAcked.
                  WearableHost.setCallback(Wearable.DataApi.putDataItem(dataItemMap.client, request), callback);
               } else if(mutation == 2) {
                  dataItemMap = map.dataItemMap;
                  key = first.key;
                  callback = new ResultCallback() {
                     public final void onResult(Result result) {
                        DataApi.DeleteDataItemsResult deleteResult = (DataApi.DeleteDataItemsResult)result;
                        SynchronousDataItemStringMap$SyncHandler.this.owner.opAcked(deleteResult.getStatus());
                     }
                  };
                  if(Log.isLoggable(dataItemMap.logTag, Log.DEBUG)) {
                     String logTag = dataItemMap.logTag;
                     String keyString = String.valueOf(key);
                     String text;
                     if(keyString.length() != 0) {
                        text = "remove key: ".concat(keyString);
                     } else {
                        text = new String("remove key: ");
                     }

                     Log.d(logTag, text);
                  }

                  // Deletes the item at the key's path, converted to a wear URI, and again reports
                  // the status to opAcked.
                  Uri uri = WearableHostUtil.pathToWearUri(dataItemMap.getPathForKey(key));
                  WearableHost.setCallback(Wearable.DataApi.deleteDataItems(dataItemMap.client, uri, 0), callback);
               }
            }
         }
      } else if(message.what == 2) {
         if(Log.isLoggable(this.owner.logTag, Log.DEBUG)) {
            Log.d(this.owner.logTag, "pingListeners");
         }

         // The listeners are copied under the lock and called after it is released, so no onChange
         // runs while the lock is held and the set may change during notification.
         Set<SynchronousDataItemStringMap$Listener> listeners = new HashSet<>();
         synchronized(this.owner.lock) {
            listeners.addAll(this.owner.listeners);
         }

         Iterator<SynchronousDataItemStringMap$Listener> iterator = listeners.iterator();

         while(iterator.hasNext()) {
            iterator.next().onChange();
         }
      }

   }
}

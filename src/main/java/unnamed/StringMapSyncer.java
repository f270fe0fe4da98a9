/*
 * Mirrors a string-to-string map between shared preferences and wearable data items under
 * friendlyappnames. Put and remove ops wait in pendingOps. SyncOpHandler on the main looper sends
 * the head op. onOpAcked then either removes the op and writes it to preferences on success, or
 * retries it after a random delay on failure, dropping it after 20 consecutive failures. Data item
 * changes from the data layer are written straight into preferences. The queue, opInFlight and
 * failureCount are shared with the handler and guarded by lock.
 */
package unnamed;

import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;
import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.LinkedList;

public final class StringMapSyncer implements DataApi.DataListener {

   /**
    * The wrapped object is cast to SharedPreferences for every read and write.
    */
   public final TileWrapper prefsHolder;
   public final HomeHelper config;
   public final SyncOpHandler handler;
   /**
    * Set by SyncOpHandler when it sends the head op and cleared in onOpAcked; guarded by lock.
    */
   public boolean opInFlight;
   /**
    * Consecutive failures of the current head op; reset when that op succeeds or is discarded.
    */
   private int failureCount;


   public final LinkedList pendingOps;
   public final Object lock;

   public StringMapSyncer(TileWrapper prefsWrapper, HomeHelper config) {
      prefsHolder = prefsWrapper;
      this.config = config;
      this.pendingOps = new LinkedList();
      this.lock = new Object();

      // The handler runs on the main looper, so sends and retries happen on the main thread
      // whichever thread delivers the ack.
      this.handler = new SyncOpHandler(this, Looper.getMainLooper());

      // config.secondary is used as the GoogleApiClient here and in SyncOpHandler.
      Object client = this.config.secondary;
      Uri uri = Uri.parse("wear://*/friendlyappnames/");

      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
         Log.d("WearableHost", "addLiveDataListenerForFeature:" + uri + " " + this.toString());
      }

      WearUtils2.checkArgument(uri, "uri must not be null");
      Preconditions.checkArgument(true, "invalid filter type");

      // Filter type 1 is DataApi.FILTER_PREFIX: every item under the uri.
      Wearable.DataApi.addListener((GoogleApiClient) client, this, uri, 1)
              .setResultCallback(WearableHost.loggingCallbackForOp("DataApi.addListener"));

   }

   /**
    * Kind 1 writes the key to the value; any other kind removes the key. It takes lock itself, so
    * writes from data events are serialized with ack handling.
    */
   private void applyOpToPrefs(StringMapOp op) {
      synchronized(this.lock) {
         if (op.kind == 1) {
            ((SharedPreferences) this.prefsHolder.wrapped).edit().putString(op.key, op.value).apply();
         } else {
            ((SharedPreferences) this.prefsHolder.wrapped).edit().remove(op.key).apply();
         }

      }
   }

   public void onOpAcked(Status status) {
      synchronized(this.lock) {
         opInFlight = false;
         // Peeks rather than removes, because a failed op stays at the head for retry.
         StringMapOp op = (StringMapOp) pendingOps.getFirst();
         if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
            LogUtil.debugLoggable(
                    "SyncDataItemStringMap",
                    TimerEvent.joinObjects(status, op, "opAcked:", ", status:")
            );
         }

         if (!status.isSuccess()) {
            failureCount++;
            LogUtil.warn(
                    "SyncDataItemStringMap",
                    "Error syncing op:" + op + ", status:" + status + ", failures:" + failureCount
            );
            // The same head op is retried while consecutive failures stay below 20, so the 20th
            // failure discards it after 19 retries.
            if (failureCount < 20) {
               // Retry after 3 to 9 seconds.
               this.handler.sendMessageDelayed(handler.obtainMessage(1),
                       (long) (6000.0D * (Math.random() + 0.5D)));
            } else {
               LogUtil.error(
                       "SyncDataItemStringMap",
                       TimerEvent.wrapInt(failureCount, "Discarding an operation after ", " failures")
               );
               // A discarded op is never written to preferences. The counter resets so the next op
               // gets its own 20 attempts.
               pendingOps.removeFirst();
               failureCount = 0;
               if (this.canSyncNext()) {
                  SyncOpHandler handler = this.handler;
                  handler.sendMessage(handler.obtainMessage(1));
               }
            }

            // Returns without touching preferences; the op stays queued while the retry message is
            // pending.
            return;
         }

         pendingOps.removeFirst();
         failureCount = 0;
         // Preferences change only after the data layer confirms the put or delete.
         this.applyOpToPrefs(op);
         // The next op is started by a handler message rather than sent directly, so sending
         // always happens on the main looper.
         if (this.canSyncNext()) {
            SyncOpHandler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1));
            return;
         }

      }
   }

   /**
    * Both callers shown hold lock when calling; pendingOps and opInFlight are read here without
    * locking.
    */
   public boolean canSyncNext() {
      if (pendingOps.isEmpty()) {
         if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
            LogUtil.debugLoggable("SyncDataItemStringMap", "no ops to sync");
         }

         return false;
      } else if (opInFlight) {
         if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
            LogUtil.debugLoggable("SyncDataItemStringMap", "an op is already in flight");
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final void onDataChanged(DataEventBuffer buffer) {
      for (DataEvent event : buffer) {


         if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
            String description = String.valueOf(String.valueOf(event));
            LogUtil.debugLoggable("SyncDataItemStringMap", (new StringBuilder(22 + description.length())).append("onDataChanged: ").append(description).toString());
         }

         if (LogUtil.isDebuggable("SyncDataItemStringMap")) {
            int eventType = event.getType();
            LogUtil.debugLoggable("SyncDataItemStringMap", (new StringBuilder(20)).append("data event type:").append(eventType).toString());
         }

         // Type 1 (changed) writes the value and type 2 (deleted) removes the key. Any other type
         // throws, and the rest of the buffer is not processed.
         if (event.getType() == 1) {
            this.recordDataEvent(event, 1);
         } else {
            if (event.getType() != 2) {
               throw new IllegalArgumentException("Unrecognized data event type.");
            }

            this.recordDataEvent(event, 2);
         }
      }

   }

   /**
    * The key is the item's last path segment, and the value is its bytes decoded with the platform
    * default charset; with no data, the value stays null. These writes bypass pendingOps and are
    * not sent back to the data layer.
    */
   private void recordDataEvent(DataEvent event, int kind) {
      DataItem item = event.getDataItem();
      String key = item.getUri().getLastPathSegment();
      byte[] data = item.getData();
      String value = null;
      if (data != null) {
         value = new String(data);
      }

      StringMapOp op = new StringMapOp(kind, key, value);
      applyOpToPrefs(op);
   }


}

/*
 * Manages the survey notification in the stream through a StreamClientWrapper that is initialised
 * as the manager is built. cancelHatsNotification waits until the client is ready, cancels the
 * item keyed by this package, tag "Hats" and id 0, and then runs the caller's runnable.
 * getDeleteIntent builds the service PendingIntents fired when the notification is dismissed, with
 * a separate one for automatic dismissal. sendHatsNotificationCallback posts an item on a client
 * it is given and then runs its runnable.
 */
package com.google.android.clockwork.home.hats;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;

final class HatsStreamItemManager {
   public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
      public final Object createNewInstance(Context context) {
         return new HatsStreamItemManager(context, new StreamClientWrapper(context));
      }
   }, "HatsStreamItemManager");
   public final Context context;
   public final StreamClientWrapper streamClientWrapper;


   HatsStreamItemManager(Context context, StreamClientWrapper streamClientWrapper) {
      this.context = context;
      this.streamClientWrapper = streamClientWrapper;
      // init runs here, so the wrapper is initialised before any callWhenReady call from this
      // manager.
      streamClientWrapper.init();
   }

   /**
    * The runnable runs only after the cancel has been issued, inside the ready callback. A null
    * runnable throws only at that point.
    */
   public final void cancelHatsNotification(final Runnable runnable) {
      this.streamClientWrapper.callWhenReady(new StreamClientWrapper$Callback() {
         public final void execute(StreamClient streamClient) {
            HatsStreamItemManager manager = HatsStreamItemManager.this;
            StreamItemIdAndRevision$Builder streamItemId = StreamItemIdAndRevision.newBuilder().setPackageName(manager.context.getPackageName());
            // The stream item is matched by package name, tag and id, and only an item with these
            // three values is cancelled.
            streamItemId.tag = "Hats";
            streamItemId.id = 0;
            streamItemId.notifKey = null;
            streamClient.cancel(streamItemId.build());
            runnable.run();
         }
      });
   }

   public final PendingIntent getDeleteIntent(boolean isAutoDismiss) {
      Intent deleteIntent = new Intent("com.google.android.clockwork.hats.DISMISS_NOTIFICATION");
      PendingIntent service;
      // Request codes 1 and 0 keep two separate PendingIntents. Intents that differ only in extras
      // match each other, so with one shared code FLAG_CANCEL_CURRENT would cancel the other one,
      // auto-dismiss extra and all.
      if(isAutoDismiss) {
         deleteIntent.putExtra("extra_auto_dismiss", true);
         // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before making a new
         // one, so an older copy held elsewhere stops working.
         service = PendingIntent.getService(this.context, 1, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      } else {
         service = PendingIntent.getService(this.context, 0, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      }

      return service;
   }

   /**
    * Posts first and then runs the runnable, both on the caller's thread, using the client that is
    * passed in.
    */
   static void sendHatsNotificationCallback(StreamItemDataImpl item, Runnable runnable, StreamClient streamClient) {
      streamClient.post(item, 0, null);
      runnable.run();
   }
}

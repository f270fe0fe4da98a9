/*
 * Reacts to a broadcast carrying a notification fingerprint by marking the matching stored record
 * deleted and asking the owner to dismiss it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.wcs.ios.notification.common.IosNotificationRecord;

final class DeletedNotificationReceiver extends BroadcastReceiver {
   final IosNotificationListener owner;

   public DeletedNotificationReceiver(IosNotificationListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Logged before the lock is taken, so the event is recorded even when no record matches.
      this.owner.eventLogger.logEvent(TimelineEvent.IOS_DELETE_INTENT_RECEIVED);
      synchronized(this.owner.lock) {
         String fingerprint = intent.getStringExtra("notification_fingerprint");
         IosNotificationRecord record = (IosNotificationRecord)this.owner.recordsByKey.get(fingerprint);
         if(record == null) {
            LogUtil.debugFormat("IosNotificationL", "Couldn\'t find deleted notification: %s", fingerprint);
            return;
         }

         // The record is rebuilt rather than changed in place, so a deleted copy replaces the map
         // entry; dismissNotification still receives the original, pre-deletion record.
         IosNotificationRecordBuilder builder = record.toBuilder();
         builder.setDeleted(true);
         IosNotificationRecord deletedRecord = builder.build();
         this.owner.recordsByKey.put(fingerprint, deletedRecord);
         this.owner.dismissNotification(fingerprint, record);
      }
   }
}

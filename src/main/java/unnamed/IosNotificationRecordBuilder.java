/*
 * Collects the fields of a notification record, either one by one or copied from an existing
 * record, and builds a new record from them. Reference fields count as set when non-null, while
 * primitive fields are tracked by bits in presenceMask. build refuses to produce a record until
 * every required field is present. A typical use copies a record, changes a field such as deleted,
 * then builds.
 */
package unnamed;

import android.os.Parcelable;

import com.google.android.clockwork.wcs.ios.notification.common.AncsEventFlags;
import com.google.android.clockwork.wcs.ios.notification.common.AutoValue_IosNotificationRecord;
import com.google.android.clockwork.wcs.ios.notification.common.IosNotificationRecord;

public final class IosNotificationRecordBuilder {
   public int id;
   public String bundleId;
   public String notificationText;
   public String title;
   public String subtitle;
   public String displayName;
   public String replyId;
   public long creationTimeInMillis;
   public long watchReceiptTimeInMillis;
   private boolean deleted;
   private byte eventId;
   public AncsEventFlags eventFlags;
   public byte categoryId;
   public byte categoryCount;
   /**
    * Optional: build neither checks it nor reports it missing, so it may be null.
    */
   private Parcelable extras;
   // One bit per primitive property that has been set.
   public byte presenceMask;

   /**
    * Leaves presenceMask at zero, so build fails until every primitive bit has been set.
    */
   public IosNotificationRecordBuilder() {
   }

   public IosNotificationRecordBuilder(IosNotificationRecord record) {
      this.id = record.getId();
      this.bundleId = record.getBundleId();
      this.notificationText = record.getNotificationText();
      this.title = record.getTitle();
      this.subtitle = record.getSubtitle();
      this.displayName = record.getDisplayName();
      this.replyId = record.getReplyId();
      this.creationTimeInMillis = record.getCreationTimeInMillis();
      this.watchReceiptTimeInMillis = record.getWatchReceiptTimeInMillis();
      this.deleted = record.getDeleted();
      this.eventId = record.getEventId();
      this.eventFlags = record.getEventFlags();
      this.categoryId = record.getCategoryId();
      this.categoryCount = record.getCategoryCount();
      this.extras = record.getParcelable();
      // Byte.MAX_VALUE is 127, all seven bits from 1 (id) to 64 (categoryCount), marking every
      // primitive property present since they were all copied.
      this.presenceMask = Byte.MAX_VALUE;
   }

   public final IosNotificationRecord build() {
      // 127 = 1 id + 2 creationTimeInMillis + 4 watchReceiptTimeInMillis + 8 deleted + 16 eventId
      // + 32 categoryId + 64 categoryCount; any unset bit, or a null string or eventFlags, sends
      // control to the error branch.
      if(this.presenceMask == 127 && this.bundleId != null && this.notificationText != null && this.title != null && this.subtitle != null && this.displayName != null && this.replyId != null && this.eventFlags != null) {
         int id = this.id;
         String bundleId = this.bundleId;
         String notificationText = this.notificationText;
         String title = this.title;
         String subtitle = this.subtitle;
         String displayName = this.displayName;
         String replyId = this.replyId;
         long creationTimeInMillis = this.creationTimeInMillis;
         long watchReceiptTimeInMillis = this.watchReceiptTimeInMillis;
         boolean deleted = this.deleted;
         byte eventId = this.eventId;
         AncsEventFlags eventFlags = this.eventFlags;
         byte categoryId = this.categoryId;
         return new AutoValue_IosNotificationRecord(id, bundleId, notificationText, title, subtitle, displayName, replyId, creationTimeInMillis, watchReceiptTimeInMillis, deleted, eventId, eventFlags, categoryId, this.categoryCount, this.extras);
      } else {
         // Lists every missing property in declaration order, not just the first, each prefixed
         // with a space; a fresh builder with only setDeleted called reports every field except
         // deleted.
         StringBuilder missing = new StringBuilder();
         if((this.presenceMask & 1) == 0) {
            missing.append(" id");
         }

         if(this.bundleId == null) {
            missing.append(" bundleId");
         }

         if(this.notificationText == null) {
            missing.append(" notificationText");
         }

         if(this.title == null) {
            missing.append(" title");
         }

         if(this.subtitle == null) {
            missing.append(" subtitle");
         }

         if(this.displayName == null) {
            missing.append(" displayName");
         }

         if(this.replyId == null) {
            missing.append(" replyId");
         }

         if((this.presenceMask & 2) == 0) {
            missing.append(" creationTimeInMillis");
         }

         if((this.presenceMask & 4) == 0) {
            missing.append(" watchReceiptTimeInMillis");
         }

         if((this.presenceMask & 8) == 0) {
            missing.append(" deleted");
         }

         if((this.presenceMask & 16) == 0) {
            missing.append(" eventId");
         }

         if(this.eventFlags == null) {
            missing.append(" eventFlags");
         }

         if((this.presenceMask & 32) == 0) {
            missing.append(" categoryId");
         }

         if((this.presenceMask & 64) == 0) {
            missing.append(" categoryCount");
         }

         String missingText = String.valueOf(missing.toString());
         String message;
         // The bare message appears only when no check fired, which needs all seven bits plus the
         // sign bit set, e.g. a mask of -1.
         if(missingText.length() != 0) {
            message = "Missing required properties:".concat(missingText);
         } else {
            message = new String("Missing required properties:");
         }

         throw new IllegalStateException(message);
      }
   }

   /**
    * Bit 8 marks deleted as set; the OR keeps the other bits.
    */
   public final void setDeleted(boolean deleted) {
      this.deleted = deleted;
      this.presenceMask = (byte)(this.presenceMask | 8);
   }

   /**
    * Bit 16 marks eventId as set.
    */
   public final void setEventId(byte eventId) {
      this.eventId = eventId;
      this.presenceMask = (byte)(this.presenceMask | 16);
   }
}

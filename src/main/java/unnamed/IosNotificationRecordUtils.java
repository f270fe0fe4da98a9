/*
 * Derives a text id for a notification record by hashing its identifying fields, and provides a
 * one-minute constant of 60000 ms.
 */
package unnamed;

import android.util.Base64;

import com.google.android.clockwork.wcs.ios.notification.common.$AutoValue_IosNotificationRecord;
import com.google.android.clockwork.wcs.ios.notification.common.IosNotificationRecord;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public final class IosNotificationRecordUtils {
   public static final long ONE_MINUTE_IN_MILLIS;

   // URL-safe, unpadded, unwrapped Base64 of the SHA-1 over the record's identifying fields.
   public static String computeRecordId(IosNotificationRecord record) {
      // Reads fields directly, so the record must be the AutoValue implementation or a
      // ClassCastException follows.
      $AutoValue_IosNotificationRecord autoValueRecord = ($AutoValue_IosNotificationRecord)record;
      // Fields are joined with no separator, so title "ab" with subtitle "c" gives the same id as
      // "a" with "bc"; bytes use the platform default charset.
      byte[] input = ((new StringBuilder()).append(autoValueRecord.creationTimeInMillis).append(autoValueRecord.bundleId).append(autoValueRecord.notificationText).append(autoValueRecord.title).append(autoValueRecord.subtitle)).toString().getBytes();
      byte[] digest = createSha1Digest().digest(input);
      return new String(Base64.encode(digest, 11));
   }

   /**
    * A new instance is created per call, so no digest state is shared between callers.
    */
   private static MessageDigest createSha1Digest() {
      try {
         MessageDigest digest = MessageDigest.getInstance("SHA1");
         return digest;
      } catch (NoSuchAlgorithmException e) {
         throw new IllegalStateException("IosNotificationRecordUtils: proper crypto support not installed", e);
      }
   }

   static {
      ONE_MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1L);
   }
}

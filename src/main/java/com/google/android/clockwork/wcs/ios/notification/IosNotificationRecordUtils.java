/*
 * Static helpers over IosNotificationRecord: a SHA-1 fingerprint of a record's content, checks for
 * incoming calls, voicemail and staleness, a decision on whether to buzz, and a log string without
 * the message text. Time checks subtract the record's creation time from a MonotoneClock reading.
 * The staleness limit comes from a GKeys value that is read again on each call.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.util.Base64;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.host.GKeys;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public final class IosNotificationRecordUtils {
  /**
   * One minute. shouldBuzz treats a record created less than this long ago as recent.
   */
  private static final long THRESHOLD_RECENT_NOTIFICATION_MILLIS = TimeUnit.MINUTES.toMillis(1);

  /**
   * A new MessageDigest is created on each call, so no digest state is shared between callers. A
   * missing SHA1 provider becomes an unchecked IllegalStateException.
   */
  private static MessageDigest createMessageDigest() {
    MessageDigest messageDigest;
    try {
      messageDigest = MessageDigest.getInstance("SHA1");
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(
          "IosNotificationRecordUtils: proper crypto support not installed", e);
    }
    return messageDigest;
  }

  public static String getFingerprint(IosNotificationRecord iosNotificationRecord) {
    long creationTimeInMillis = iosNotificationRecord.getCreationTimeInMillis();
    String bundleId = iosNotificationRecord.getBundleId();
    String notificationText = iosNotificationRecord.getNotificationText();
    String title = iosNotificationRecord.getTitle();
    String subtitle = iosNotificationRecord.getSubtitle();

    StringBuilder builder =
        new StringBuilder(
            bundleId.length()
                + notificationText.length()
                + title.length()
                + subtitle.length()
                + 20 /* This is allocated for the creation time plus some extra. */);

    // Only the time, bundle id, text, title and subtitle feed the hash. Records that differ only
    // in id, display name, flags or category therefore get the same fingerprint.
    builder.append(creationTimeInMillis).append(bundleId).append(notificationText).append(title)
        .append(subtitle);

    // getBytes() uses the platform default charset, which is UTF-8 on Android.
    byte[] fngInput = builder.toString().getBytes();
    MessageDigest messageDigest = createMessageDigest();
    byte[] fngOutput = messageDigest.digest(fngInput);
    // The 20-byte digest encodes to 27 URL-safe Base64 characters, with no padding and no line
    // break.
    return new String(Base64.encode(fngOutput, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
  }

  /**
   * Returns true if the notification is from the Phone or FaceTime app AND the category is for an
   * incoming call.
   */
  public static boolean isIncomingCallOrFacetimeNotification(
      IosNotificationRecord iosNotificationRecord) {
    // Both branches require the incoming call category; only the app tested against the bundle id
    // differs.
    return (BuiltInApp.PHONE.matches(iosNotificationRecord.getBundleId())
                && AncsCategoryId.INCOMING_CALL.matches(iosNotificationRecord.getCategoryId()))
            || (BuiltInApp.FACETIME.matches(iosNotificationRecord.getBundleId())
                && AncsCategoryId.INCOMING_CALL.matches(iosNotificationRecord.getCategoryId()));
  }

  /**
   * Returns true if the given iOS notification is stale. The threshold is set in {@link GKeys}
   */
  public static boolean isStale(IosNotificationRecord iosNotificationRecord, MonotoneClock clock) {
    // The comparison is strict: with a threshold of 24 hours, a record 25 hours old is stale and
    // one exactly 24 hours old is not.
    return clock.getCurrentTimeMs() - iosNotificationRecord.getCreationTimeInMillis()
        > TimeUnit.HOURS.toMillis((Integer) GKeys.IOS_NOTIFICATION_STALENESS_THRESHOLD_HOURS.retrieve());
  }

  public static boolean shouldBuzz(IosNotificationRecord iosNotificationRecord, MonotoneClock clock) {
    boolean isSilent = iosNotificationRecord.getEventFlags().isSilent();
    // A creation time later than the clock reading gives a negative difference, so it counts as
    // recent.
    boolean isRecent = (clock.getCurrentTimeMs() - iosNotificationRecord.getCreationTimeInMillis())
        < THRESHOLD_RECENT_NOTIFICATION_MILLIS;
    // Both conditions must hold: a record 30 seconds old buzzes unless its flags mark it silent,
    // and a record 90 seconds old never buzzes.
    if (isRecent && !isSilent) {
      return true;
    }
    LogUtil.logD("IosNotificationUtils", "iOS Notification shouldn't be buzzed. isSilent: %b, isRecent: %b",
        isSilent, isRecent);
    return false;
  }

  public static String getSanitizedNotificationString(IosNotificationRecord mNotification) {
    int mId = mNotification.getId();
    String mAppId = mNotification.getBundleId();
    long mCreationTimeInMillis = mNotification.getCreationTimeInMillis();
    String mDisplayName = mNotification.getDisplayName();
    byte mEventId = mNotification.getEventId();
    boolean mIsSilent = mNotification.getEventFlags().isSilent();
    // Reads the raw flag byte so the single bits can be tested below; isSilent comes from the
    // flags object itself.
    byte mEventFlags = mNotification.getEventFlags().eventFlags;
    // Each flag is one bit of that byte; e.g. a byte of 0x0C sets the pre-existing bit (4) and the
    // positive action bit (8), and leaves the other two false.
    boolean mIsPreExisting = (mEventFlags & 4) == 4;
    boolean mIsImportant = (mEventFlags & 2) == 2;
    boolean mHasPositiveAction = (mEventFlags & 8) == 8;
    boolean mHasNegativeAction = (mEventFlags & 0x10) == 16;
    byte mCategoryId = mNotification.getCategoryId();
    byte mCategoryCount = mNotification.getCategoryCount();

    // The 286 covers the fixed labels and the numeric and boolean values. Notification text, title
    // and subtitle are never read here, so they are absent from the output.
    StringBuilder sb =
        new StringBuilder(mAppId.length() + mDisplayName.length() + 286);

    sb.append("IosNotificationRecord {mId=")
        .append(mId)
        .append(", mAppId='")
        .append(mAppId)
        .append("', mCreationTimeInMillis='")
        .append(mCreationTimeInMillis)
        .append("', mDisplayName='")
        .append(mDisplayName)
        .append("', mEventId=")
        .append(mEventId)
        .append(", mEventFlags= isSilent:")
        .append(mIsSilent)
        .append(", isPreExisting:")
        .append(mIsPreExisting)
        .append(", isImportant:")
        .append(mIsImportant)
        .append(", hasPositiveAction:")
        .append(mHasPositiveAction)
        .append(", hasNegativeAction:")
        .append(mHasNegativeAction)
        .append(", mCategoryId=")
        .append(mCategoryId)
        .append(", mCategoryCount=")
        .append(mCategoryCount)
        .append('}');
    return sb.toString();
  }

  /**
   * True only for the Phone app in the voicemail category; another app with that category does not
   * match.
   */
  public static boolean isVoicemail(IosNotificationRecord iosNotificationRecord) {
    return BuiltInApp.PHONE.matches(iosNotificationRecord.getBundleId())
            && AncsCategoryId.VOICEMAIL.matches(iosNotificationRecord.getCategoryId());
  }
}

/*
 * Describes one notification received from an Apple device through abstract getters for its text,
 * app, timing and event fields, leaving storage and parceling to a concrete subclass. toString
 * prints every field except the tag in a fixed order. toBuilder supplies a builder for making
 * modified copies.
 */
package com.google.android.clockwork.home.ios.notification;

import android.os.Parcelable;

/** Data class to capture attributes of an Apple Notification center Notification. */
public abstract class NotificationRecord implements Parcelable {
  public abstract long getCreationTimeInMillis();

  public abstract String getFingerprint();

  public abstract Parcelable getTag();

  public abstract String getAppId();

  public abstract int getId();

  public abstract String getNotificationText();

  public abstract String getSubtitle();

  public abstract String getTitle();

  public abstract String getDisplayName();

  /**
   * The event id, the flags, the category id and the count are raw bytes; toString prints them as
   * signed ints, so 0xFF shows as -1.
   */
  public abstract byte getEventId();

  public abstract byte getEventFlags();

  public abstract byte getCategoryId();

  public abstract byte getCategoryCount();

  public abstract boolean isDeleted();

  /** Helper for bundling Notification record into a string. */
  @Override
  public String toString() {
    // Each getter is called once up front, and a null text field prints as the word null; a record
    // with id 5 and title "Hi" gives text that begins NotificationRecord{mId=5 and contains
    // mTitle='Hi'.
    int id = getId();
    String fingerprint = getFingerprint();
    String appId = getAppId();
    String notificationText = getNotificationText();
    String title = getTitle();
    String subtitle = getSubtitle();
    String displayName = getDisplayName();
    long creationTimeInMillis = getCreationTimeInMillis();
    boolean deleted = isDeleted();
    byte eventId = getEventId();
    byte eventFlags = getEventFlags();
    byte categoryId = getCategoryId();
    byte categoryCount = getCategoryCount();
    // The capacity is only a sizing hint made of 270 plus the lengths of five text fields, where a
    // null field counts as 4 for "null"; the output is the same whatever capacity is chosen.
    return new StringBuilder(
                    270
                            + String.valueOf(fingerprint).length()
                            + String.valueOf(notificationText).length()
                            + String.valueOf(title).length()
                            + String.valueOf(subtitle).length()
                            + String.valueOf(displayName).length())
            .append("NotificationRecord{mId=")
            .append(id)
            .append(", mFingerprint='")
            .append(fingerprint)
            .append('\'')
            .append(", mAppId='")
            .append(appId)
            .append('\'')
            .append(", mNotificationText='")
            .append(notificationText)
            .append('\'')
            .append(", mTitle='")
            .append(title)
            .append('\'')
            .append(", mSubtitle='")
            .append(subtitle)
            .append('\'')
            .append(", mDisplayName='")
            .append(displayName)
            .append('\'')
            .append(", mCreationTimeInMillis=")
            .append(creationTimeInMillis)
            .append(", mDeleted=")
            .append(deleted)
            .append(", mEventId=")
            .append((int) eventId)
            .append(", mEventFlags=")
            .append((int) eventFlags)
            .append(", mCategoryId=")
            .append((int) categoryId)
            .append(", mCategoryCount=")
            .append((int) categoryCount)
            .append('}')
            .toString();
  }

  public abstract NotificationRecord$Builder toBuilder();

}

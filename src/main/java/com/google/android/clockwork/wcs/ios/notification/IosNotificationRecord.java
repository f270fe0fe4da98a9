/*
 * Abstract, Parcelable description of one iOS notification: ids, text fields, creation time,
 * deleted flag, and ANCS event and category data. toBuilder returns a builder that can change the
 * deleted flag or the event id. Subclasses supply every getter. The only concrete logic here is
 * toString, which prints every field except the tag.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.os.Parcelable;

/** The data object representing an iOS notification. */
public abstract class IosNotificationRecord implements Parcelable {

  public abstract int getId();

  public abstract String getBundleId();

  /** The text that is sent as the body of this notification. */
  public abstract String getNotificationText();

  /**
   * The title of this notification.
   */
  public abstract String getTitle();

  /**
   * The subtitle of this notification.
   */
  public abstract String getSubtitle();

  public abstract String getDisplayName();

  public abstract long getCreationTimeInMillis();

  public abstract boolean isDeleted();

  public abstract byte getEventId();

  public abstract AncsEventFlags getEventFlags();

  public abstract byte getCategoryId();

  public abstract byte getCategoryCount();

  public abstract Parcelable getTag();

  public abstract IosNotificationRecord$Builder toBuilder();

  @Override
  public final String toString() {
    int id = getId();
    String bundleId = getBundleId();
    String notificationText = getNotificationText();
    String title = getTitle();
    String subtitle = getSubtitle();
    String displayName = getDisplayName();
    long creationTimeInMillis = getCreationTimeInMillis();
    boolean deleted = isDeleted();
    byte eventId = getEventId();
    // String.valueOf prints a null flags object as "null". The string getters above must not
    // return null, because their length() is taken below.
    String valueOf = String.valueOf(getEventFlags());
    byte categoryId = getCategoryId();
    byte categoryCount = getCategoryCount();

    // The capacity is the string lengths plus 248 for the fixed labels and the numeric fields. It
    // is only a sizing hint: a low estimate costs a reallocation, not correctness.
    StringBuilder sb =
        new StringBuilder(
            valueOf.length()
                + bundleId.length()
                + notificationText.length()
                + title.length()
                + subtitle.length()
                + displayName.length()
                + 248);

    // Unlike IosNotificationRecordUtils.getSanitizedNotificationString, this output includes the
    // notification text, title and subtitle in full.
    sb.append("IosIosNotificationRecord{mId=")
        .append(id)
        .append("', mBundleId='")
        .append(bundleId)
        .append("', mNotificationText='")
        .append(notificationText)
        .append("', mTitle='")
        .append(title)
        .append("', mSubtitle='")
        .append(subtitle)
        .append("', mDisplayName='")
        .append(displayName)
        .append("', mCreationTimeInMillis=")
        .append(creationTimeInMillis)
        .append(", mDeleted=")
        .append(deleted)
        .append(", mEventId=")
        .append(eventId)
        .append(", mEventFlags=")
        .append(valueOf)
        .append(", mCategoryId=")
        .append(categoryId)
        .append(", mCategoryCount=")
        .append(categoryCount)
        .append('}');

    return sb.toString();
  }
}

/*
 * Immutable value holding one notification. It stores text content, app and display identifiers,
 * the creation time, a deleted flag, and byte-sized event and category values. Every field is
 * final and set once by the constructor. The constructor's parameter order differs from the order
 * in which the fields are declared, so arguments must be matched by position with care. toString
 * renders every field for logging.
 */
package com.google.android.clockwork.home.ios;

public final class NotificationRecord {
    public final String mAppId;
    public final byte mCategoryCount;
    public final byte mCategoryId;
    public final long mCreationTimeInMillis;
    public final boolean mDeleted;
    public final String mDisplayName;
    public final String mFingerprint;
    public final int mId;
    public final byte mEventFlags;
    public final byte mEventId;
    public final String mNotificationText;
    public final String mSubtitle;
    public final String mTitle;

    /**
     * No argument is checked, and null strings are stored as given. The four byte values are
     * signed, so toString prints a raw byte of 0x80 as -128.
     */
    public NotificationRecord(String fingerprint, int id, String appId, String notificationText,
            String title, String subtitle, String displayName, long creationTimeInMillis,
            boolean deleted, byte eventId, byte eventFlags, byte categoryId, byte categoryCount) {
        mFingerprint = fingerprint;
        mId = id;
        mAppId = appId;
        mNotificationText = notificationText;
        mTitle = title;
        mSubtitle = subtitle;
        mDisplayName = displayName;
        mCreationTimeInMillis = creationTimeInMillis;
        mDeleted = deleted;
        mEventId = eventId;
        mEventFlags = eventFlags;
        mCategoryId = categoryId;
        mCategoryCount = categoryCount;
    }

    /**
     * Copies the fields to locals and sizes the builder as 259 characters of fixed text and
     * numbers plus the length of each string. That capacity is only a hint, and StringBuilder
     * grows when it is exceeded. Strings are wrapped in single quotes without escaping any quotes
     * inside them, and a null prints as null.
     */
    @Override
    public final String toString() {
        int id = mId;
        String fingerprint = mFingerprint;
        String appId = mAppId;
        String notificationText = mNotificationText;
        String title = mTitle;
        String subtitle = mSubtitle;
        String displayName = mDisplayName;
        long creationTimeInMillis = mCreationTimeInMillis;
        boolean deleted = mDeleted;
        byte eventId = mEventId;
        byte eventFlags = mEventFlags;
        byte categoryId = mCategoryId;
        byte categoryCount = mCategoryCount;
        return new StringBuilder(
                String.valueOf(fingerprint).length() + 259 + String.valueOf(appId).length() + String.valueOf(
                        notificationText).length() + String.valueOf(title).length() + String.valueOf(
                        subtitle).length() + String.valueOf(displayName).length())
                .append("NotificationRecord{mId=")
                .append(id)
                .append(", mFingerprint='")
                .append(fingerprint)
                .append("', mAppId='")
                .append(appId)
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
                .append(eventFlags)
                .append(", mCategoryId=")
                .append(categoryId)
                .append(", mCategoryCount=")
                .append(categoryCount)
                .append("}")
                .toString();
    }
}

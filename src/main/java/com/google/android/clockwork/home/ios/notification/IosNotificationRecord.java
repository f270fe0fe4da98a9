/*
 * Abstract read-only view of an iOS notification: identity, text fields, creation time, deleted
 * state, event and category bytes, flags, attachment and metadata. Subclasses supply the getters,
 * and Parcelable is left to them. toString builds a debug string from most getters and leaves out
 * the attachment and the metadata.
 */
package com.google.android.clockwork.home.ios.notification;

import android.os.Parcelable;

import unnamed.NotificationMetadata;

public abstract class IosNotificationRecord implements Parcelable {

    public abstract int getId();

    public abstract String getBundleId();

    public abstract String getNotificationText();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getDisplayName();

    public abstract long getCreationTimeInMillis();

    public abstract boolean isDeleted();

    public abstract byte getEventId();

    public abstract AncsEventFlags getEventFlags();

    public abstract byte getCategoryId();

    public abstract byte getCategoryCount();

    public abstract Parcelable getAttachment();

    public abstract NotificationMetadata getMetadata();

    @Override
    public final String toString() {
        int i = getId();
        String bundleId = getBundleId();
        String notificationText = getNotificationText();
        String title = getTitle();
        String subtitle = getSubtitle();
        String displayName = getDisplayName();
        long creationTimeInMillis = getCreationTimeInMillis();
        boolean isDeleted = isDeleted();
        byte eventId = getEventId();
        // String.valueOf turns a null value into "null". AncsEventFlags defines no toString, so a
        // non-null value prints as Object's class name and hash.
        String eventFlags = String.valueOf(getEventFlags());
        byte categoryId = getCategoryId();
        byte categoryCount = getCategoryCount();
        // Capacity is 248 fixed characters plus the lengths of the text fields. Because length()
        // is called on bundle id, text, title, subtitle and display name, each of them must be
        // non-null here.
        StringBuilder sb = new StringBuilder(bundleId.length() + 248 + notificationText.length() + title.length() + subtitle.length() + displayName.length() + String.valueOf(eventFlags).length());
        sb.append("IosIosNotificationRecord{mId=");
        sb.append(i);
        sb.append("', mBundleId='");
        sb.append(bundleId);
        sb.append("', mNotificationText='");
        sb.append(notificationText);
        sb.append("', mTitle='");
        sb.append(title);
        sb.append("', mSubtitle='");
        sb.append(subtitle);
        sb.append("', mDisplayName='");
        sb.append(displayName);
        sb.append("', mCreationTimeInMillis=");
        sb.append(creationTimeInMillis);
        sb.append(", mDeleted=");
        sb.append(isDeleted);
        sb.append(", mEventId=");
        sb.append(eventId);
        sb.append(", mEventFlags=");
        // The flags text comes from String.valueOf above, so it does not fail on null.
        sb.append(eventFlags);
        sb.append(", mCategoryId=");
        sb.append(categoryId);
        sb.append(", mCategoryCount=");
        sb.append(categoryCount);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Declares the read-only shape of an iOS notification record: abstract getters for every field, a
 * toBuilder hook, and a fixed toString shared by all subclasses.
 */
package com.google.android.clockwork.wcs.ios.notification.common;

import android.os.Parcelable;

import unnamed.IosNotificationRecordBuilder;

public abstract class IosNotificationRecord implements Parcelable {
    public abstract String getBundleId();

    public abstract long getCreationTimeInMillis();

    public abstract long getWatchReceiptTimeInMillis();

    public abstract byte getCategoryCount();

    public abstract byte getCategoryId();

    public abstract int getId();

    public abstract byte getEventId();

    public abstract String getDisplayName();

    public abstract String getNotificationText();

    public abstract String getReplyId();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract Parcelable getParcelable();

    public abstract AncsEventFlags getEventFlags();

    public abstract IosNotificationRecordBuilder toBuilder();

    public abstract boolean getDeleted();

    /**
     * Final, so every subclass prints the same layout. parcelable is left out, and a null
     * eventFlags would throw here. AncsEventFlags has no toString of its own, so it prints as its
     * class name, then @, then the hex of its hashCode, which is its flags byte: flags 3 prints as
     * ...AncsEventFlags@3.
     */
    @Override
    public final String toString() {
        return "IosIosNotificationRecord{mId=" + this.getId() + "', mBundleId='" + this.getBundleId()
                + "', mNotificationText='" + this.getNotificationText() + "', mTitle='" + this.getTitle()
                + "', mSubtitle='" + this.getSubtitle() + "', mDisplayName='" + this.getDisplayName()
                + "', mReplyId='" + this.getReplyId() + "', mCreationTimeInMillis=" + this.getCreationTimeInMillis()
                + ", mWatchReceiptTimeInMillis=" + this.getWatchReceiptTimeInMillis() + ", mDeleted=" + this.getDeleted()
                + ", mEventId=" + (int) this.getEventId() + ", mEventFlags=" + this.getEventFlags().toString()
                + ", mCategoryId=" + (int) this.getCategoryId() + ", mCategoryCount=" + (int) this.getCategoryCount() + "}";
    }
}

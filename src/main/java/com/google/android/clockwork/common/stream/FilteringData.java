/*
 * Holds an immutable record of identity strings and boolean flags, filled either from a
 * FilteringData$Builder or from a Parcel. The Parcel carries no field names or tags, so
 * writeToParcel and the Parcel constructor must walk the fields in exactly the same order. When
 * they do, a round trip yields an object equal to the one written. equals and hashCode read the
 * values in the same order as the Parcel layout, which keeps equal objects hashing alike.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.base.Objects;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Equality and hashing cover all twenty-six fields, including the private notifKey.
 */
public class FilteringData implements Parcelable {
    /**
     * Android looks up this public static field by name when it reads a FilteringData back from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new FilteringDataCreator();

    public final String creatorNodeId;

    /**
     * Private, yet it is still written to the Parcel, read back, and compared in equals and
     * hashCode, so two objects that differ only here are unequal.
     */
    private final String notifKey;

    public final String packageName;

    public final String tag;

    public final String title;

    public final boolean suppressed;

    public final boolean muted;

    public final boolean silent;

    public final boolean ongoing;

    public final boolean clearable;

    public final boolean peekable;

    public final boolean alertOnce;

    public final boolean sticky;

    public final boolean visible;

    /**
     * May be null; equals, hashCode and the Parcel code all accept a null value here.
     */
    public final String originalPackageName;

    public final String channelId;

    public final String notificationDismissalId;

    public final boolean isMediaStyle;

    public final boolean emptyNotification;

    public final boolean clockworkForegroundService;

    public final boolean frameworksForegroundNotification;

    public final boolean legacyGmailUndoNotification;

    public final boolean hasInvalidWearableExtender;

    public final boolean fromAppHandlingMissedCallNotification;

    public final boolean fromDefaultSmsApp;

    public final boolean emptySettingsNotification;

    /**
     * The field order must match writeToParcel. The nine flags come first, one byte each, where 0
     * is false and any other value true. Then packageName, notifKey, tag, creatorNodeId and title
     * follow, and after them the fields of the notification filters, in declaration order.
     */
    public FilteringData(Parcel parcel) {
        suppressed = parcel.readByte() != 0;
        muted = parcel.readByte() != 0;
        silent = parcel.readByte() != 0;
        ongoing = parcel.readByte() != 0;
        clearable = parcel.readByte() != 0;
        peekable = parcel.readByte() != 0;
        alertOnce = parcel.readByte() != 0;
        sticky = parcel.readByte() != 0;
        visible = parcel.readByte() != 0;
        // readString returns null where writeString wrote null, so null strings survive the round
        // trip.
        packageName = parcel.readString();
        notifKey = parcel.readString();
        tag = parcel.readString();
        creatorNodeId = parcel.readString();
        title = parcel.readString();
        originalPackageName = parcel.readString();
        channelId = parcel.readString();
        notificationDismissalId = parcel.readString();
        // A new field needs the same slot here and in writeToParcel, plus entries in equals and
        // hashCode; a slot out of order shifts every later read.
        isMediaStyle = parcel.readByte() != 0;
        emptyNotification = parcel.readByte() != 0;
        clockworkForegroundService = parcel.readByte() != 0;
        frameworksForegroundNotification = parcel.readByte() != 0;
        legacyGmailUndoNotification = parcel.readByte() != 0;
        hasInvalidWearableExtender = parcel.readByte() != 0;
        fromAppHandlingMissedCallNotification = parcel.readByte() != 0;
        fromDefaultSmsApp = parcel.readByte() != 0;
        emptySettingsNotification = parcel.readByte() != 0;
    }

    /**
     * Copies each builder value as is, with no checks, so null strings and default false flags
     * pass straight through; every field is final and set once, so later changes to the builder do
     * not reach this object.
     */
    public FilteringData(FilteringData$Builder builder) {
        packageName = builder.packageName;
        visible = builder.visible;
        notifKey = builder.notifKey;
        tag = builder.tag;
        suppressed = builder.suppressed;
        muted = builder.muted;
        silent = builder.silent;
        ongoing = builder.ongoing;
        clearable = builder.clearable;
        peekable = builder.peekable;
        alertOnce = builder.alertOnce;
        sticky = builder.sticky;
        creatorNodeId = builder.creatorNodeId;
        title = builder.title;
        originalPackageName = builder.originalPackageName;
        channelId = builder.channelId;
        notificationDismissalId = builder.notificationDismissalId;
        isMediaStyle = builder.isMediaStyle;
        emptyNotification = builder.emptyNotification;
        clockworkForegroundService = builder.clockworkForegroundService;
        frameworksForegroundNotification = builder.frameworksForegroundNotification;
        legacyGmailUndoNotification = builder.legacyGmailUndoNotification;
        hasInvalidWearableExtender = builder.hasInvalidWearableExtender;
        fromAppHandlingMissedCallNotification = builder.fromAppHandlingMissedCallNotification;
        fromDefaultSmsApp = builder.fromDefaultSmsApp;
        emptySettingsNotification = builder.emptySettingsNotification;
    }

    /**
     * Accepts any FilteringData, subclasses included, since it tests with instanceof; a null or
     * another type gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            if (other instanceof FilteringData) {
                FilteringData test = (FilteringData) other;
                // Flags compare with ==, strings with Objects.equal, so two null strings count as
                // equal and a null never equals a non-null string.
                if (test.suppressed == suppressed && test.muted == muted && test.silent == silent
                        && test.ongoing == ongoing && test.clearable == clearable
                        && test.peekable == peekable && test.alertOnce == alertOnce
                        && test.sticky == sticky && test.visible == visible
                        && Objects.equal(test.packageName, packageName)
                        && Objects.equal(test.notifKey, notifKey)
                        && Objects.equal(test.tag, tag)
                        && Objects.equal(test.creatorNodeId, creatorNodeId)
                        && Objects.equal(test.title, title)
                        && Objects.equal(test.originalPackageName, originalPackageName)
                        && Objects.equal(test.channelId, channelId)
                        && Objects.equal(test.notificationDismissalId, notificationDismissalId)
                        && test.isMediaStyle == isMediaStyle
                        && test.emptyNotification == emptyNotification
                        && test.clockworkForegroundService == clockworkForegroundService
                        && test.frameworksForegroundNotification == frameworksForegroundNotification
                        && test.legacyGmailUndoNotification == legacyGmailUndoNotification
                        && test.hasInvalidWearableExtender == hasInvalidWearableExtender
                        && test.fromAppHandlingMissedCallNotification == fromAppHandlingMissedCallNotification
                        && test.fromDefaultSmsApp == fromDefaultSmsApp
                        && test.emptySettingsNotification == emptySettingsNotification) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Arrays.hashCode starts at 1 and folds in each value as 31 * result + hash, with null as 0
     * and Boolean hashes of 1231 for true and 1237 for false; with suppressed true the first step
     * gives 31 * 1 + 1231 = 1262, so moving an entry changes the hash of every object.
     */
    @Override
    public final int hashCode() {
        // Lists the values in Parcel order rather than declaration order; either works as long as
        // the order stays fixed.
        return Arrays.hashCode(new Object[] {
            Boolean.valueOf(suppressed),
            Boolean.valueOf(muted),
            Boolean.valueOf(silent),
            Boolean.valueOf(ongoing),
            Boolean.valueOf(clearable),
            Boolean.valueOf(peekable),
            Boolean.valueOf(alertOnce),
            Boolean.valueOf(sticky),
            Boolean.valueOf(visible),
            packageName,
            notifKey,
            tag,
            creatorNodeId,
            title,
            originalPackageName,
            channelId,
            notificationDismissalId,
            Boolean.valueOf(isMediaStyle),
            Boolean.valueOf(emptyNotification),
            Boolean.valueOf(clockworkForegroundService),
            Boolean.valueOf(frameworksForegroundNotification),
            Boolean.valueOf(legacyGmailUndoNotification),
            Boolean.valueOf(hasInvalidWearableExtender),
            Boolean.valueOf(fromAppHandlingMissedCallNotification),
            Boolean.valueOf(fromDefaultSmsApp),
            Boolean.valueOf(emptySettingsNotification)
        });
    }

    /**
     * Writes each flag as one byte, 1 for true and 0 for false, which the reader turns back with
     * != 0; strings go through writeString, which accepts null.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(suppressed ? (byte) 1 : (byte) 0);
        dest.writeByte(muted ? (byte) 1 : (byte) 0);
        dest.writeByte(silent ? (byte) 1 : (byte) 0);
        dest.writeByte(ongoing ? (byte) 1 : (byte) 0);
        dest.writeByte(clearable ? (byte) 1 : (byte) 0);
        dest.writeByte(peekable ? (byte) 1 : (byte) 0);
        dest.writeByte(alertOnce ? (byte) 1 : (byte) 0);
        dest.writeByte(sticky ? (byte) 1 : (byte) 0);
        // visible is the ninth byte; the strings start right after it, matching the reader's
        // switch from readByte to readString.
        dest.writeByte(visible ? (byte) 1 : (byte) 0);
        dest.writeString(packageName);
        dest.writeString(notifKey);
        dest.writeString(tag);
        dest.writeString(creatorNodeId);
        dest.writeString(title);
        dest.writeString(originalPackageName);
        dest.writeString(channelId);
        dest.writeString(notificationDismissalId);
        // The trailing flags follow the last string in declaration order, so the written layout
        // ends with nine one-byte values.
        dest.writeByte(isMediaStyle ? (byte) 1 : (byte) 0);
        dest.writeByte(emptyNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(clockworkForegroundService ? (byte) 1 : (byte) 0);
        dest.writeByte(frameworksForegroundNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(legacyGmailUndoNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(hasInvalidWearableExtender ? (byte) 1 : (byte) 0);
        dest.writeByte(fromAppHandlingMissedCallNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(fromDefaultSmsApp ? (byte) 1 : (byte) 0);
        dest.writeByte(emptySettingsNotification ? (byte) 1 : (byte) 0);
    }

    /**
     * Zero declares that the Parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }
}

/*
 * Holds a snapshot of notification fields that the public notification classes do not expose, kept
 * in final fields and set once through the constructor. equals and hashCode treat two snapshots as
 * the same when every field matches: arrays by content, primitives by value, and the extras Bundle
 * by its unparcelled string form. toString writes each field on its own labelled line for logging.
 */
package com.google.android.clockwork.common.stream;

import com.google.common.base.Objects;
import android.os.Bundle;


import java.util.Arrays;

/** Access to fields in Notification/NotificationCompat that's not exposed. */
public final class BackingNotificationData {
    public final int customContentHeight;
    /**
     * equals and hashCode call size() and toString() on this Bundle, so both expect it to be
     * non-null.
     */
    public final Bundle extras;
    public final int flags;
    /**
     * Compared with Arrays.equals, so two arrays with the same elements are equal, and two null
     * arrays are also equal.
     */
    public final CharSequence[] remoteViewStrings;
    public final boolean hasCustomNotificationSound;
    public final int customSizePreset;
    /**
     * Compared by content like remoteViewStrings; in toString, a null pattern prints as "null".
     */
    public final long[] requestedVibrate;
    public final int notificationDefaults;
    public final boolean localOnly;
    /**
     * The three private fields have no accessors, so only toString, equals and hashCode read them.
     */
    private final int notificationColor;
    private final boolean isMessagingStyle;
    private final boolean startScrollBottomRequested;

    /**
     * Stores the arrays and the Bundle as given, without copying. Later changes made through the
     * caller's references therefore show up in toString, equals and hashCode.
     */
    public BackingNotificationData(int flags, boolean localOnly, Bundle extras,
            long[] requestedVibrate,
            int notificationDefaults,
            int notificationColor,
            boolean isMessagingStyle,
            CharSequence[] remoteViewStrings,
            boolean hasCustomNotificationSound,
            int customSizePreset,
            int customContentHeight,
            boolean startScrollBottomRequested) {
        this.flags = flags;
        this.localOnly = localOnly;
        this.extras = extras;
        this.requestedVibrate = requestedVibrate;
        this.notificationDefaults = notificationDefaults;
        this.notificationColor = notificationColor;
        this.isMessagingStyle = isMessagingStyle;
        this.remoteViewStrings = remoteViewStrings;
        this.hasCustomNotificationSound = hasCustomNotificationSound;
        this.customSizePreset = customSizePreset;
        this.customContentHeight = customContentHeight;
        this.startScrollBottomRequested = startScrollBottomRequested;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The header has no trailing newline, so the first field follows it on the same line.
        // Example: "[BackingNotificationData]Flags: 16".
        sb.append("[BackingNotificationData]")
                .append("Flags: ").append(flags).append("\n")
                .append("Local: ").append(localOnly).append("\n")
                .append("Extras: ").append(extras).append("\n")
                .append("Vib: ").append(Arrays.toString(requestedVibrate)).append("\n")
                .append("Defaults: ").append(notificationDefaults).append("\n")
                .append("Color: ").append(notificationColor).append("\n")
                .append("Messaging: ").append(isMessagingStyle).append("\n")
                .append("RStrings: ").append(Arrays.toString(remoteViewStrings)).append("\n")
                .append("Sound: ").append(hasCustomNotificationSound).append("\n")
                .append("Size: ").append(customSizePreset).append("\n")
                .append("Height: ").append(customContentHeight).append("\n")
                .append("ReqScrolled: ").append(startScrollBottomRequested).append("\n");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object otherObj) {
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(otherObj instanceof BackingNotificationData)) {
            return false;
        }
        BackingNotificationData other = (BackingNotificationData) otherObj;
        // The boolean fields compared through Objects.equal are autoboxed first, which gives the
        // same result as comparing them with !=.
        if (flags != other.flags
                || localOnly != other.localOnly
                || !Arrays.equals(requestedVibrate, other.requestedVibrate)
                || notificationDefaults != other.notificationDefaults
                || notificationColor != other.notificationColor
                || !Objects.equal(isMessagingStyle, other.isMessagingStyle)
                || !Arrays.equals(remoteViewStrings, other.remoteViewStrings)
                || !Objects.equal(hasCustomNotificationSound, other.hasCustomNotificationSound)
                || customSizePreset != other.customSizePreset
                || customContentHeight != other.customContentHeight
                || !Objects.equal(startScrollBottomRequested, other.startScrollBottomRequested)) {
            return false;
        }
        // Unparcel both bundles so that toString() shows their contents.
        extras.size();
        other.extras.size();
        // Bundle does not compare its contents in equals, so the two string forms stand in for the
        // contents. Values whose toString does not reflect their content make otherwise alike
        // bundles differ.
        return Objects.equal(extras.toString(), other.extras.toString());
    }

    @Override
    public final int hashCode() {
        // Array fields go in as their content hashes so that equal arrays give equal hashes; the
        // extras go in as their unparcelled string form, as in equals(); the remaining fields are
        // boxed.
        extras.size();
        // Each field goes into the hash in the same form equals compares it. Objects that are
        // equal under equals therefore always get equal hash codes.
        return Arrays.hashCode(new Object[] {
                flags,
                localOnly,
                extras.toString(),
                Arrays.hashCode(requestedVibrate),
                notificationDefaults,
                notificationColor,
                isMessagingStyle,
                Arrays.hashCode(remoteViewStrings),
                hasCustomNotificationSound,
                customSizePreset,
                customContentHeight,
                startScrollBottomRequested
        });
    }
}

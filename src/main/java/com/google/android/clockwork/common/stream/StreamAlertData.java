/*
 * Bundles the data for one notification alert: the item that alerts, its vibration pattern,
 * whether to alert only once, and the id and revision the alert belongs to. It only stores these
 * values and prints them.
 */
package com.google.android.clockwork.common.stream;

import java.util.Arrays;

/** Information regarding a notification alert, not necessarily audible. */
public final class StreamAlertData {
    public final TopLevelStreamItem alertingItem;
    /**
     * toString prints the pattern with Arrays.toString, so a null pattern prints as "null".
     */
    public final long[] vibrationPattern;
    public final boolean onlyAlertOnce;
    /**
     * Kept apart from alertingItem.item.id, and toString prints both ids.
     */
    public final StreamItemIdAndRevision alertingId;

    public StreamAlertData(
            TopLevelStreamItem alertingItem,
            long[] vibrationPattern,
            boolean onlyAlertOnce,
            StreamItemIdAndRevision alertingId) {
        this.alertingItem = alertingItem;
        this.vibrationPattern = vibrationPattern;
        this.onlyAlertOnce = onlyAlertOnce;
        this.alertingId = alertingId;
    }

    @Override
    public final String toString() {
        // toString reads alertingItem.item.id directly, so alertingItem and its item must be
        // non-null.
        String itemIdString = String.valueOf(alertingItem.item.id);
        String alertingIdString = String.valueOf(alertingId);
        String vibrationString = Arrays.toString(vibrationPattern);
        boolean onlyAlertOnce = this.onlyAlertOnce;
        // The initial capacity of 69 covers the fixed text: 16 + 7 + 13 + 12 + 16 = 64 characters
        // of literals, plus 5 for "false". The three variable strings are added to that.
        return new StringBuilder(
                69
                        + String.valueOf(itemIdString).length()
                        + String.valueOf(alertingIdString).length()
                        + String.valueOf(vibrationString).length())
                .append("StreamAlertData[")
                .append("itemId:")
                .append(itemIdString)
                .append(", alertingId:")
                .append(alertingIdString)
                .append(", vibration:")
                .append(vibrationString)
                .append(", alertOnlyOnce:")
                .append(onlyAlertOnce)
                .toString();
    }
}

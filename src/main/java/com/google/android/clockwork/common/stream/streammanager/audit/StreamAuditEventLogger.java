package com.google.android.clockwork.common.stream.streammanager.audit;

import android.support.v4.app.NotificationCompat;
import android.app.Notification;

import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

/**
 * Logs events for auditing the stream manager.
 */
public abstract class StreamAuditEventLogger {
    private volatile boolean forceEnabled;

    /**
     * Sets the forced flag that isEnabled reads; the bridgers set it around a dump's audit.
     */
    public final void setForceLoggingEnabled(boolean enabled) {
        forceEnabled = enabled;
    }

    /**
     * Returns whether auditing is enabled.
     */
    public final boolean isEnabled() {
        boolean forced = forceEnabled;
        return forced || isGloballyEnabled();
    }

    /**
     * Returns true if stream auditing should be enabled.
     */
    public abstract boolean isGloballyEnabled();

    /**
     * Sends an event describing 'eventName' and any additional relevant details.
     *
     * Does not check to see if logging is necessary.
     */
    public abstract void logEvent(String eventName);

    /**
     * Sends an event with "eventName".
     *
     * Only logs event if audit logging is enabled.
     */
    public final void maybeLogEvent(String eventName) {
        if (isEnabled()) {
            logEvent(eventName);
        }
    }

    /**
     * Sends an event with "eventName" and "eventData" for the event data.
     *
     * Only logs event if audit logging is enabled.
     */
    public final void maybeLogEvent(String eventName, String eventData) {
        // Event name and data are joined as "name: data", then gated by the same enabled check.
        maybeLogEvent(eventName + ": " + eventData);
    }

    /**
     * Sends an event describing 'eventName' and any details about the item or revision.
     *
     * Only logs event if audit logging is enabled.
     */
    public final void maybeLogNotifEvent(String eventName, StreamItem item) {
        // Passes no notification, so only id-based details are logged.
        maybeLogEvent(eventName, getAuditDetailString(item.id, null /* notif */));
    }

    /**
     * Sends an event describing 'eventName' and any details about the revision.
     *
     * Only logs event if audit logging is enabled.
     */
    public final void maybeLogNotifEvent(String eventName, StreamItemIdAndRevision id) {
        maybeLogEvent(eventName, getAuditDetailString(id));
    }

    /**
     * Sends an event describing 'eventName' and any details about the item and notification.
     *
     * Only logs event if audit logging is enabled.
     */
    public final void maybeLogNotifEvent(String eventName, StreamItemIdAndRevision id,
            Notification notification) {
        maybeLogEvent(eventName, getAuditDetailString(id, notification));
    }

    /**
     * Sends an event describing 'eventName' and any details about the item and nodeId.
     *
     * Only logs event if audit logging is enabled.
     */
    public final void maybeLogNotifEvent(String eventName, StreamItemIdAndRevision id,
            String otherComp) {
        // The node is appended after the id details as " node=<value>".
        maybeLogEvent(eventName,
                getAuditDetailString(id) + " node=" + otherComp);
    }

    /**
     * Returns a String describing "package", "tag", "id", "rev", and "originalRev" for this
     * StreamItemIdAndRevision, or only its notification key if it has one.
     */
    private static String getAuditDetailString(StreamItemIdAndRevision id) {
        // A notification key takes precedence. When it is present, package, tag, id and revisions
        // are left out.
        String detailString;
        if (id.notifKey != null) {
            String notifKey = String.valueOf(id.notifKey);
            detailString = notifKey.length() != 0 ? "notifKey=".concat(notifKey) : new String("notifKey=");
        } else {
            String packageName = id.packageName;
            String tag = id.tag;
            int itemId = id.id;
            long revision = id.revision;
            long originalRevision = id.originalRevision;
            // The initial capacity only presizes the builder; the resulting text does not depend
            // on it.
            detailString = new StringBuilder(String.valueOf(packageName).length() + 86 + String.valueOf(tag).length()).append("package=").append(packageName).append(" tag=").append(tag).append(" id=").append(itemId).append(" rev=").append(revision).append(" originalRev=").append(originalRevision).toString();
        }
        return detailString;
    }

    /**
     * With a null notification, this returns the id details alone. Otherwise it appends the remote
     * id and group segments.
     */
    public static String getAuditDetailString(StreamItemIdAndRevision id, Notification notification) {
        return appendNotificationDetails(getAuditDetailString(id), notification);
    }

    /**
     * The same details for an id that carries no revisions: its notification key, or else its
     * package, tag and id, then the notification's segments.
     */
    public static String getAuditDetailString(StreamItemId id, Notification notification) {
        String idString = id.notifKey != null ? "notifKey=" + id.notifKey
                : "package=" + id.packageName + " tag=" + id.tag + " id=" + id.id;
        return appendNotificationDetails(idString, notification);
    }

    private static String appendNotificationDetails(String auditDetailString, Notification notification) {
        if (notification != null) {
            // The remote id is read from the notification extras bundle under this key. When none
            // is found, that segment is empty.
            RemoteStreamItemId remoteId = RemoteStreamItemId.fromBundle(notification.extras.getBundle("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID"));
            String remoteIdString;
            if (remoteId == null) {
                remoteIdString = "";
            } else {
                remoteIdString = "remoteId=" + remoteId;
            }
            // Segments are always joined with a space, so an empty segment still leaves its
            // separator in the output.
            String withRemoteId = auditDetailString + " " + remoteIdString;
            String group = notification.getGroup();
            boolean isGroupSummary = NotificationCompat.isGroupSummary(notification);
            String groupString;
            if (group == null) {
                groupString = "";
            } else {
                // The groupSummary flag is reported only for notifications that have a group.
                groupString = "group=" + group + (isGroupSummary ? " groupSummary=true" : "");
            }
            auditDetailString = withRemoteId + " " + groupString;
        }
        return auditDetailString;
    }
}

/*
 * Reports that a notification was dropped by a stream filter. The numeric filter reason is turned
 * into a readable name, written as a debug log line when that tag is loggable, and always passed
 * with the item's audit details to StreamAuditor.maybeLogEvent, which decides whether the audit
 * event is kept.
 */
package com.google.android.clockwork.stream;

import android.app.Notification;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.streammanager.audit.StreamAuditEventLogger;

public final class StreamManagerLogHelper {

    public final CwEventLogger mCwEventLogger;

    public final StreamAuditor mStreamAuditor;

    public StreamManagerLogHelper(CwEventLogger cwEventLogger, StreamAuditor streamAuditor) {
        mCwEventLogger = cwEventLogger;
        mStreamAuditor = streamAuditor;
    }

    public void maybeLogRemovalOfNewlyFilterableNotification(
            int filterReason,
            StreamItemId itemId,
            Notification notification) {
        // The check keeps the message string from being built unless debug logging is enabled for
        // this tag.
        if (Log.isLoggable("LegacyStreamManager", Log.DEBUG)) {
            Log.d(
                    "LegacyStreamManager",
                    "  not adding filtered notification, reason="
                            + filterReasonToString(filterReason) + ", itemId=" + itemId);
        }
        // Unlike the debug line, the audit event is sent on every call, whatever the log level.
        mStreamAuditor.maybeLogEvent(
                "INTERNAL_SET_ITEM_FILTERED",
                StreamAuditEventLogger.getAuditDetailString(itemId, notification)
                        + ": reason=" + filterReasonToString(filterReason));
    }

    /**
     * Codes 0 through 11 map to fixed names; any other value keeps its number in the text, so 12
     * becomes "Unknown 12" and -1 becomes "Unknown -1".
     */
    private static String filterReasonToString(int filterReason) {
        switch (filterReason) {
            case 0:
                return "FILTER_NO";
            case 1:
                return "FILTER_YES_EMPTY_NOTIFICATION";
            case 2:
                return "FILTER_YES_MUTED";
            case 3:
                return "FILTER_YES_NON_RETAIL";
            case 4:
                return "FILTER_YES_CLOCKWORK_FOREGROUND_SERVICE";
            case 5:
                return "FILTER_YES_LEGACY_GMAIL_UNDO";
            case 6:
                return "FILTER_YES_MEDIA_STYLE_FOR_BRIDGED_SESSION";
            case 7:
                return "FILTER_YES_INVALID_WEARABLE_EXTENDER";
            case 8:
                return "FILTER_YES_MISSED_CALL_APP_TWINNED";
            case 9:
                return "FILTER_YES_MISSED_CALL_APP_PHONE_CALL_CAPABLE";
            case 10:
                return "FILTER_YES_SMS_APP_TWINNED";
            case 11:
                return "FILTER_YES_EMPTY_SETTINGS_NOTIFICATION";
            default:
                return "Unknown " + filterReason;
        }
    }
}

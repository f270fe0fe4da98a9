/*
 * Turns each stream database event into audit entries: every created and every updated item is
 * logged as INTERNAL_SET_ITEM, then every removed item's id and revision as INTERNAL_REMOVE_ITEM.
 * Each entry goes through the logger's maybe methods, so nothing is written unless auditing is
 * enabled.
 */
package com.google.android.clockwork.common.stream.streammanager.internal.listeners;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamEvent;
import com.google.android.clockwork.common.stream.streammanager.audit.StreamAuditEventLogger;

import java.util.Iterator;

/**
 * Logs created, updated and removed stream items to the audit logger.
 */
public final class AuditorListener implements StreamDatabaseListener {
    private final StreamAuditEventLogger logger;

    public AuditorListener(StreamAuditEventLogger logger) {
        this.logger = logger;
    }

    private void logItemSet(StreamItem si) {
        logger.maybeLogNotifEvent("INTERNAL_SET_ITEM", si);
    }

    @Override
    public void onStreamDatabaseEvent(StreamEvent streamEvent) {
        // Assumes every event delivered here is a StreamDatabaseEvent; any other StreamEvent
        // throws ClassCastException.
        StreamDatabaseEvent event = (StreamDatabaseEvent) streamEvent;

        Iterator created = event.createdItems(false).iterator();
        while (created.hasNext()) {
            logItemSet((StreamItem) created.next());
        }
        Iterator updated = event.updatedItems(false).iterator();
        while (updated.hasNext()) {
            logItemSet((StreamItem) updated.next());
        }
        // Removed items are requested with true, unlike the others, and their elements are read as
        // ids with revisions rather than as items.
        Iterator removed = event.removedItems(true).iterator();
        while (removed.hasNext()) {
            StreamItemIdAndRevision id = (StreamItemIdAndRevision) removed.next();
            logger.maybeLogNotifEvent("INTERNAL_REMOVE_ITEM", id);
        }
    }
}

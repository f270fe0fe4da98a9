/*
 * Marks every stream item read when the tray finishes retracting, but only while interactive is
 * set; all other tray position callbacks do nothing.
 */
package com.google.android.clockwork.home.module.compactstream;

import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.stream.MigrationStreamContents;
import com.google.android.clockwork.stream.StreamManager;

public final class MarkReadTrayPositionListener implements TrayPositionListener {
    /**
     * Starts true; while it is false, fully retracting the tray leaves the read state unchanged.
     */
    public boolean interactive = true;
    private final StreamManager streamManager;

    public MarkReadTrayPositionListener(StreamManager streamManager) {
        this.streamManager = streamManager;
    }

    public void onTrayFullyRetracted() {
        if (this.interactive) {
            MigrationStreamContents migrationStreamContents = this.streamManager.streamContents;
            // The mark-all request is tied to the adapter's most recent revision, and its result
            // is handed to blockForEvent on the same adapter.
            migrationStreamContents.asyncAdapter.blockForEvent(migrationStreamContents.watchStreamManager.markAllItemsRead(migrationStreamContents.asyncAdapter.getMostRecentRevision()));
        }
    }

    public void onTrayPartiallyOpen(float f) {
    }

    public void onBeforeTrayOpen() {
    }

    public void onTrayFullyOpen() {
    }
}

package com.google.android.clockwork.stream;

public final class AlertingSource {
    private final StreamManager streamManager;

    /**
     * Unpins stream items up to the given revision, or the most recent revision if that is later.
     *
     * @param revision the revision up to which items are unpinned
     * @param block whether to wait until the resulting event has been processed
     */
    public final void unpinItems(long revision, boolean block) {
        MigrationStreamContents contents = streamManager.streamContents;
        // Never unpins less than the most recent revision; requesting 5 when 8 is most recent
        // unpins up to 8.
        revision = Math.max(contents.asyncAdapter.getMostRecentRevision(), revision);
        long revisionNumber = contents.watchStreamManager.unpinItems(revision);
        if (block) {
            // Waits on the revision returned by the unpin, not the one requested.
            contents.asyncAdapter.blockForEvent(revisionNumber);
        }
    }

    AlertingSource(StreamManager streamManager) {
        this.streamManager = streamManager;
    }
}

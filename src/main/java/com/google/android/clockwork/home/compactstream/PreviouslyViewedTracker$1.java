/*
 * A tray listener tying one adapter to the shared tracker. Before the tray opens, it recomputes
 * the divider from the last-viewed time and notifies listeners only if the divider moved. When the
 * tray is fully open, this adapter becomes the one the tracker follows. When the tray is fully
 * retracted, that link is cleared and, while interactive, the current time is stored as last
 * viewed.
 */
package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.home.uimodetray.TrayPositionListener;

import java.util.List;

final class PreviouslyViewedTracker$1 implements TrayPositionListener {
    private final CompactStreamAdapter adapter;
    private final PreviouslyViewedTracker tracker;

    PreviouslyViewedTracker$1(PreviouslyViewedTracker tracker, CompactStreamAdapter compactStreamAdapter) {
        this.tracker = tracker;
        adapter = compactStreamAdapter;
    }

    public final void onBeforeTrayOpen() {
        int lastViewedPosition = adapter.getLastViewedPosition(tracker.lastViewedTimestampMs);
        // Listeners run only when the position actually changes.
        if (lastViewedPosition != tracker.dividerPosition) {
            tracker.dividerPosition = lastViewedPosition;
            for (Runnable run : (List<Runnable>)tracker.listeners) {
                run.run();
            }
        }
    }

    public final void onTrayFullyOpen() {
        // From this point the adapter observer applies item changes from this adapter to the
        // divider.
        tracker.openTrayAdapter = adapter;
    }

    public final void onTrayFullyRetracted() {
        PreviouslyViewedTracker tracker2 = tracker;
        tracker2.openTrayAdapter = null;
        // Retracting while not interactive keeps the earlier timestamp, so those items do not
        // count as viewed.
        if (tracker2.interactive) {
            tracker2.lastViewedTimestampMs = tracker2.clock.getCurrentTimeMs();
        }
    }

    public final void onTrayPartiallyOpen(float openRatio) {
    }
}

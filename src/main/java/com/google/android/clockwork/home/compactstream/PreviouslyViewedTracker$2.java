/*
 * An adapter observer that keeps the tracker's divider in line with item inserts, moves and
 * removals. It acts only while its adapter is the tracker's open-tray adapter and ignores every
 * change otherwise. Inserts and removals shift the divider by arithmetic, a move recomputes it
 * from the last-viewed time, and each change that updates the divider runs every listener.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.RecyclerView;

import java.util.List;

final class PreviouslyViewedTracker$2 extends RecyclerView.AdapterDataObserver {
    private final CompactStreamAdapter adapter;
    private final PreviouslyViewedTracker tracker;

    PreviouslyViewedTracker$2(PreviouslyViewedTracker compactNotificationManager, CompactStreamAdapter compactStreamAdapter) {
        super();
        tracker = compactNotificationManager;
        adapter = compactStreamAdapter;
    }

    public final void onItemRangeInserted(int position, int count) {
        CompactStreamAdapter compactStreamLayout = adapter;
        PreviouslyViewedTracker compactNotificationManager = tracker;
        if (compactStreamLayout == compactNotificationManager.openTrayAdapter) {
            int dividerPosition = compactNotificationManager.dividerPosition;
            // Items inserted at or above the divider push it down. For example, with the divider
            // at 4, inserting 2 items at 1 moves it to 6. Inserts below the divider leave it
            // unchanged.
            if (position <= dividerPosition) {
                compactNotificationManager.dividerPosition = dividerPosition + count;
                for (Runnable run : (List<Runnable>)compactNotificationManager.listeners) {
                    run.run();
                }
            } else if (dividerPosition == -1 && position == 0) {
                compactNotificationManager.dividerPosition = count - 1;
                for (Runnable run2 : (List<Runnable>)compactNotificationManager.listeners) {
                    run2.run();
                }
            }
        }
    }

    public final void onItemRangeMoved$514KII99AO______0(int fromPosition, int toPosition) {
        CompactStreamAdapter compactStreamLayout = adapter;
        PreviouslyViewedTracker compactNotificationManager = tracker;
        if (compactStreamLayout == compactNotificationManager.openTrayAdapter) {
            // A move cannot be applied as a simple shift, so the divider is recomputed from the
            // last-viewed timestamp.
            compactNotificationManager.dividerPosition = compactStreamLayout.getLastViewedPosition(compactNotificationManager.lastViewedTimestampMs);
            for (Runnable run : (List<Runnable>)compactNotificationManager.listeners) {
                run.run();
            }
        }
    }

    public final void onItemRangeRemoved(int position, int itemCount) {
        CompactStreamAdapter compactStreamLayout = adapter;
        PreviouslyViewedTracker compactNotificationManager = tracker;
        if (compactStreamLayout == compactNotificationManager.openTrayAdapter) {
            int dividerPosition = compactNotificationManager.dividerPosition;
            if (position <= dividerPosition) {
                // Only removed items at or above the divider count, capped by itemCount. For
                // example, with the divider at 5, removing 4 items at 3 counts min(4, 3) = 3,
                // which gives 2. With the divider at 0, removing position 0 gives -1.
                int min = Math.min(itemCount, (dividerPosition - position) + 1);
                PreviouslyViewedTracker compactNotificationManager2 = tracker;
                compactNotificationManager2.dividerPosition -= min;
                for (Runnable run : (List<Runnable>)tracker.listeners) {
                    run.run();
                }
            }
        }
    }
}

/*
 * Shared per-context state for the previously-viewed divider in the stream. It holds the divider
 * position, the last-viewed time, an interactive flag, the adapter of the fully open tray, and the
 * listeners to run when the divider moves. The tray listener and the adapter observer read and
 * write these fields.
 */
package com.google.android.clockwork.home.compactstream;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.ArrayList;
import java.util.List;

final class PreviouslyViewedTracker {
    /**
     * Each tracker is built with the clock from DefaultClock.INSTANCE for the same context.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(context -> new PreviouslyViewedTracker((MonotoneClock)DefaultClock.INSTANCE.get(context)), "PreviouslyViewedTracker");
    public final List<Runnable> listeners = new ArrayList<>();
    /**
     * -1 means there is no divider.
     */
    public int dividerPosition = -1;
    public boolean interactive = true;
    /**
     * Starts at 0 and is updated each time the tray fully retracts while interactive.
     */
    public long lastViewedTimestampMs;
    /**
     * Null except while a tray is fully open; the adapter observer ignores any adapter other than
     * this one.
     */
    public CompactStreamAdapter openTrayAdapter;

    final MonotoneClock clock;

    PreviouslyViewedTracker(MonotoneClock clock2) {
        clock = clock2;
    }
}

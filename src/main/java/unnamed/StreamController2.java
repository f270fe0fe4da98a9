/*
 * Holds the stream backend's collaborators and the startup flags that NotificationListenerCallback
 * reads and writes under lock. scheduleInitialFetch starts the initial notification fetch at most
 * once, and only after started is true. It logs the scheduling event, sets ambientEnabled on the
 * migration stream manager and marks the collector's event recorder as started. It then asks the
 * collector handler to retry with a delay of 0.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Preconditions;

public final class StreamController2 {

    public final Context context;
    public final NotificationListenerDispatcher store;
    public final NotificationCollector sync;
    public final MigrationStreamManager changes;
    public final StreamNotificationListener settings;
    public final StreamLoggingPolicy alertsChecker;
    public final SyncManager clock;
    public final StreamTimelineLogger statsLogger;
    public final OngoingActivityListener gaia;
    public final NoOpNotificationListener config;
    public final MutedAppsTracker tracker;
    /**
     * This flag is set once by scheduleInitialFetch and never cleared in this class.
     */
    private boolean initialFetchScheduled;
    public boolean started;
    public boolean listenerConnected;
    public boolean initialized;
    /**
     * This lock guards listenerConnected and initialized in NotificationListenerCallback.
     */
    public final Object lock = new Object();

    public StreamController2(Context context, NotificationListenerDispatcher store, NotificationCollector sync, MigrationStreamManager changes, StreamNotificationListener settings, StreamLoggingPolicy alertsChecker, SyncManager clock, StreamTimelineLogger statsLogger, OngoingActivityListener gaia, NoOpNotificationListener config, MutedAppsTracker tracker) {

        // Only context, store, sync, clock, gaia and config are null-checked. The other arguments
        // are stored without a check.
        Preconditions.checkNotNull(context);
        this.context = context;

        Preconditions.checkNotNull(store);
        this.store = store;

        Preconditions.checkNotNull(sync);
        this.sync = sync;

        this.changes = changes;
        this.settings = settings;
        this.statsLogger = statsLogger;
        this.alertsChecker = alertsChecker;

        Preconditions.checkNotNull(clock);
        this.clock = clock;
        Preconditions.checkNotNull(gaia);
        this.gaia = gaia;
        Preconditions.checkNotNull(config);
        this.config = config;
        this.tracker = tracker;
    }

    public final void scheduleInitialFetch() {
        // The call does nothing before start or when it is repeated.
        if (!started || initialFetchScheduled) {
            return;
        }
        statsLogger.logEvent(TimelineEvent.NFN_LISTENER_SCHEDULE_INITIAL_FETCH);
        // The flag is set before any of the work, so a second call returns early.
        initialFetchScheduled = true;
        MigrationStreamManager changes = this.changes;
        // ambientEnabled is written under the stream manager's own lock, not under this
        // controller's lock.
        synchronized (changes.lock) {
            changes.ambientEnabled = true;
        }
        NotificationCollector sync = this.sync;
        NotificationEventRecorder notificationEventRecorder = sync.eventRecorder;
        notificationEventRecorder.initialFetchStarted = true;
        notificationEventRecorder.eventLog.log(BridgerLifecycleEvent.INITIAL_FETCH_SCHEDULED);
        // Flags are set first so the collector handler sees them when REFRESH (the initial fetch)
        // is handled on its thread.
        sync.collectorHandler.scheduleRetry(0);
    }
}

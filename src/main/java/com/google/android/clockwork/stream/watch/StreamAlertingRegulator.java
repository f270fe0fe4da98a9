/*
 * Combines three checks into one alerting decision per item: theater mode must be off, the
 * off-body filter must not be muting, and the item must pass the locally cached interruption
 * filter and policy. Those two values arrive through the NotificationPreferencesMonitor listener
 * callbacks and are only stored there. isAlertingAllowed reads them on each call. dumpState prints
 * them, along with the theater mode value, and nests the off-body filter's own dump.
 */
package com.google.android.clockwork.stream.watch;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;

/**
 * Coordinates alerting state across watch stream {@link ExtrinsicAlertingFilter}
 * instances.
 */
@TargetApi(24)
public final class StreamAlertingRegulator implements
        NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener,
        ExtrinsicAlertingFilter {
    /**
     * Defaults to INTERRUPTION_FILTER_ALL, so every item passes the local filter until a change
     * arrives.
     */
    public int currentInterruptionFilter = NotificationListenerService.INTERRUPTION_FILTER_ALL;
    /**
     * Null until the first policy callback; while it is null, only alarm and call items pass a
     * filter other than ALL.
     */
    private NotificationManager.Policy currentPolicy;
    private final StreamAlertingRegulator$TheaterModeReader theaterModeReader;
    public final OffBodyAlertingFilter offBodyAlertingFilter;

    public StreamAlertingRegulator(Context context) {
        // Takes the off-body filter from OffBodyAlertingFilter.INSTANCE instead of building a new
        // one.
        this(new StreamAlertingRegulator$TheaterModeReader(context),
                (OffBodyAlertingFilter) OffBodyAlertingFilter.INSTANCE.get(context));
    }

    private StreamAlertingRegulator(StreamAlertingRegulator$TheaterModeReader theaterModeReader,
            OffBodyAlertingFilter offBodyAlertingFilter) {
        this.theaterModeReader = theaterModeReader;
        this.offBodyAlertingFilter = offBodyAlertingFilter;
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        currentInterruptionFilter = interruptionFilter;
    }

    @Override
    public void onNotificationPolicyChanged(NotificationManager.Policy policy) {
        currentPolicy = policy;
    }

    private final boolean matchesLocalInterruptionFilter(StreamItem item) {
        // An item passes when the filter is ALL, when the policy allows events or reminders and
        // the item has that category, or when the item is an alarm or a call, whatever the policy.
        // For example, a non-ALL filter with a policy lacking PRIORITY_CATEGORY_REMINDERS rejects
        // a reminder item.
        if (currentInterruptionFilter == NotificationListenerService.INTERRUPTION_FILTER_ALL
                || (currentPolicy != null
                && (((currentPolicy.priorityCategories & NotificationManager.Policy.PRIORITY_CATEGORY_EVENTS) != 0
                && Notification.CATEGORY_EVENT.equals(item.data.getCategory() ))
                || ((currentPolicy.priorityCategories & NotificationManager.Policy.PRIORITY_CATEGORY_REMINDERS) != 0
                && Notification.CATEGORY_REMINDER.equals(item.data.getCategory())))
                || Notification.CATEGORY_ALARM.equals(item.data.getCategory())
                || Notification.CATEGORY_CALL.equals(item.data.getCategory()))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean includeEvents) {
        writer.println("StreamAlertingRegulator");
        writer.increaseIndent();
        writer.printPair("isTheaterModeEnabled", theaterModeReader.isTheaterModeEnabled());
        writer.printPair("mCurrentInterruptionFilter", currentInterruptionFilter);
        writer.printPair("mCurrentPolicy", currentPolicy);
        offBodyAlertingFilter.dumpState(writer, includeEvents);
        writer.print("\n");
        writer.decreaseIndent();
    }

    @Override
    public boolean isAlertingAllowed(StreamItem item) {
        // Debug logging evaluates each check separately, so theater mode and both filters are read
        // twice when logging is on.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            boolean isTheaterModeEnabled = theaterModeReader.isTheaterModeEnabled();
            Log.d(TAG, new StringBuilder(26).append("theater mode enabled:").append(isTheaterModeEnabled).toString());
            boolean matchesLocalInterruptionFilter = matchesLocalInterruptionFilter(item);
            Log.d(TAG, new StringBuilder(36).append("matchesLocalInterruptionFilter:").append(matchesLocalInterruptionFilter).toString());
            boolean isNotificationMutedByOffBody = isNotificationMutedByOffBody();
            Log.d(TAG, new StringBuilder(34).append("isNotificationMutedByOffBody:").append(isNotificationMutedByOffBody).toString());
        }
        // Every check must succeed for the item to alert. Because && short-circuits, the
        // interruption filter is evaluated only when theater mode is off and the off-body filter
        // allows alerting.
        return !theaterModeReader.isTheaterModeEnabled() && !isNotificationMutedByOffBody() &&
                matchesLocalInterruptionFilter(item);
    }

    private boolean isNotificationMutedByOffBody() {
        // A null filter counts as not muting.
        return offBodyAlertingFilter != null && !offBodyAlertingFilter.isAlertingAllowed();
    }

    private static final String TAG = "StreamAlertingRegulator";
}

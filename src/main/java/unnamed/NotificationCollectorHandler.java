/*
 * Handles collector events delivered to a message handler. Each event, identified by its
 * CollectorEvent ordinal, is applied to the NotificationCollector held by the state's controller.
 * The REFRESH event performs the initial fetch of active notifications, hands them with their
 * rankings to every registered listener, and only then marks the collector connected. Posted,
 * ranking and removed events are dropped until that flag is set, and disable flags that arrive
 * early are stored for the fetch to act on. Every one of the nine events returns true, marking the
 * message as handled.
 */
package unnamed;

import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Pair;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import java.util.ArrayList;
import java.util.List;

public final class NotificationCollectorHandler implements MessageInterceptor {
    public final CollectorHandler state;

    public NotificationCollectorHandler(CollectorHandler state) {
        this.state = state;
    }

    @Override
    public final boolean accept(Object o1, Object o2) {
        // The first argument must be a CollectorEvent and the second is its event-specific
        // payload. The payload's type differs by event, and a mismatch throws ClassCastException.
        CollectorEvent event = (CollectorEvent) o1;
        String message = String.valueOf(event);
        LogUtil.debugLoggable("CollectorHandler", "handleMessage, event: ".concat(message));
        int ordinal = event.ordinal();
        int result = 0;
        // Case numbers are CollectorEvent ordinals: 0 posted, 1 posted with ranking, 2 removed, 3
        // cancel, 4 refresh, 5 disable effects, 6 interruption filter, 7 ranking update, 8
        // listener hints.
        switch (ordinal) {
            case 0:
                Object controllerRef = this.state.controller;
                StatusBarNotification notification = (StatusBarNotification) o2;
                MultiTargetHolder controller = (MultiTargetHolder) controllerRef;
                // Until the initial fetch completes, posts are only logged; the fetch later
                // reports every notification that is still active, including these.
                if (!((NotificationCollector) controller.a).connected) {
                    LogUtil.info("NotifCollectorService", "Ignoring notification posted before initial fetch completed");
                } else {
                    if (notification == null) {
                        LogUtil.warn("NotifCollectorService", "Ignoring null notification");
                    } else if (!controller.isHiddenInTimeOnlyMode(notification)) {
                        for (NotificationListenerCallbacks listener : (List<NotificationListenerCallbacks>) ((NotificationCollector) controller.a).listeners) {
                            listener.onNotificationPosted(notification);
                        }
                    }
                }
                result = 1;
                break;
            case 1:
                // The payload is a Pair of notification and ranking. These posts reach listeners
                // as ranking updates, after the same connection, null and time-only checks as
                // plain posts.
                Pair pair = (Pair) o2;
                Object controllerRef2 = this.state.controller;
                StatusBarNotification notification2 = (StatusBarNotification) pair.first;
                NotificationListenerService.Ranking ranking = (NotificationListenerService.Ranking) pair.second;
                MultiTargetHolder controller2 = (MultiTargetHolder) controllerRef2;
                if (!((NotificationCollector) controller2.a).connected) {
                    LogUtil.info("NotifCollectorService", "Ignoring notification posted before initial fetch completed");
                } else {
                    if (notification2 == null) {
                        LogUtil.warn("NotifCollectorService", "Ignoring null notification");
                    } else {
                        if (controller2.isHiddenInTimeOnlyMode(notification2)) {
                            result = 1;
                            break;
                        } else {
                            for (NotificationListenerCallbacks listener2 : (List<NotificationListenerCallbacks>) ((NotificationCollector) controller2.a).listeners) {
                                listener2.onNotificationRankingUpdate(notification2, ranking);
                            }
                        }
                    }
                }
                result = 1;
                break;
            case 2:
                Object controllerRef3 = this.state.controller;
                StatusBarNotification notification3 = (StatusBarNotification) o2;
                MultiTargetHolder controller3 = (MultiTargetHolder) controllerRef3;
                if (!((NotificationCollector) controller3.a).connected) {
                    LogUtil.info("NotifCollectorService", "Ignoring notification removed before initial fetch completed");
                } else {
                    // Removals are not filtered for null or time-only mode; once the collector is
                    // connected, every listener gets them.
                    for (NotificationListenerCallbacks listener3 : (List<NotificationListenerCallbacks>) ((NotificationCollector) controller3.a).listeners) {
                        listener3.onNotificationRemoved(notification3);
                    }
                }
                result = 1;
                break;
            case 3:
                TaggedLogger2 taggedLogger2 = (TaggedLogger2) o2;
                MultiTargetHolder controller4 = (MultiTargetHolder) this.state.controller;
                // Cancellation is not gated on the connection flag.
                controller4.cancelNotification((StreamItem) taggedLogger2.prefix, taggedLogger2.level);
                return true;
            case 4:
                // Pending REFRESH messages are removed first, so an already queued refresh does
                // not repeat this fetch.
                this.state.homeController.innerHandler.removeMessages(CollectorEvent.REFRESH.ordinal());
                MultiTargetHolder controller5 = (MultiTargetHolder) this.state.controller;
                ((NotificationCollector) controller5.a).eventRecorder.eventLog.log(BridgerLifecycleEvent.INITIAL_FETCH_STARTED);
                LogUtil.debugLoggable("NotifCollectorService", "handleFetchInitial");
                StatusBarNotification[] activeNotifications;
                try {
                    activeNotifications = ((NotificationListenerService) ((NotificationCollector) controller5.a).notificationService.delegate).getActiveNotifications();
                    ((NotificationCollector) controller5.a).eventRecorder.eventLog.log(activeNotifications == null ? BridgerLifecycleEvent.QUERIED_ALL_NOTIFS_NULL : BridgerLifecycleEvent.QUERIED_ALL_NOTIFS_SUCCESSFULLY);
                } catch (SecurityException e) {
                    // When reading active notifications throws SecurityException, a retry is
                    // scheduled with delay 1000 and the collector stays disconnected.
                    LogUtil.warn("NotifCollectorService", "SecurityException accessing existing notifications, scheduling retry");
                    ((NotificationCollector) controller5.a).collectorHandler.scheduleRetry(1000);
                    ((NotificationCollector) controller5.a).eventRecorder.eventLog.log(BridgerLifecycleEvent.QUERIED_ALL_NOTIFS_SECURITY_EXCEPTION);
                    result = 1;
                    break;
                }
                // A null array also schedules a retry, with the longer delay 15000, and leaves the
                // collector disconnected.
                if (activeNotifications == null) {
                    LogUtil.warn("NotifCollectorService", "null response while accessing existing notifications, scheduling retry");
                    ((NotificationCollector) controller5.a).collectorHandler.scheduleRetry(15000);
                    result = 1;
                } else {
                    int length = activeNotifications.length;
                    Object[] objArr = new Object[1];
                    objArr[0] = Integer.valueOf(length);
                    LogUtil.debugLoggableFormat("NotifCollectorService", "handleFetchInitial: injecting %d notifications", objArr);

                    ArrayList filteredList = new ArrayList(length);
                    for (int i = 0; i < activeNotifications.length; i++) {
                        StatusBarNotification notification4 = activeNotifications[i];
                        // Entries that are null, for which hasOverrideGroup is true, or that are
                        // hidden in time-only mode are dropped before ranking.
                        if (notification4 != null && !NotificationCollector.hasOverrideGroup(notification4) && !controller5.isHiddenInTimeOnlyMode(notification4)) {
                            filteredList.add(notification4);
                        }
                    }

                    StatusBarNotification[] filteredNotifications = (StatusBarNotification[]) filteredList
                            .toArray(new StatusBarNotification[0]);
                    // rankings is parallel to filteredNotifications: index i holds the ranking of
                    // notification i, looked up in one snapshot of the current ranking map.
                    NotificationListenerService.Ranking[] rankings = new NotificationListenerService.Ranking[filteredNotifications.length];
                    NotificationListenerService.RankingMap currentRanking = ((NotificationListenerService) ((NotificationCollector) controller5.a).notificationService.delegate).getCurrentRanking();
                    for (int i = 0; i < filteredNotifications.length; i++) {
                        rankings[i] = ((NotificationCollector) controller5.a).notificationService.getRanking(currentRanking, filteredNotifications[i]);
                    }
                    // Listeners receive the whole filtered batch in one onRankingsUpdated call
                    // rather than one post per notification.
                    for (NotificationListenerCallbacks listener4 : (List<NotificationListenerCallbacks>) ((NotificationCollector) controller5.a).listeners) {
                        listener4.onRankingsUpdated(filteredNotifications, rankings);
                    }
                    // The collector is marked connected only after the listeners have the initial
                    // batch, so posts handled from then on arrive after it.
                    LogUtil.debugLoggable("NotifCollectorService", "handleFetchInitial finished");

                    ((NotificationCollector) controller5.a).connected = true;
                    NotificationEventRecorder eventRecorder = ((NotificationCollector) controller5.a).eventRecorder;
                    eventRecorder.initialFetchCompleted = true;
                    eventRecorder.eventLog.log(BridgerLifecycleEvent.INITIAL_FETCH_COMPLETED);

                    // Disable flags received while disconnected were saved in lastDisableFlags; a
                    // non-zero value triggers applyDisableFlags(2) here.
                    if (((NotificationCollector) controller5.a).lastDisableFlags != 0) {
                        LogUtil.debugLoggable("NotifCollectorService", "handleFetchInitialEnableEffects: enable=" + false);
                        ((NotificationCollector) controller5.a).collectorHandler.applyDisableFlags(2);
                    }
                    // If an interruption filter controller exists, it is enabled and the current
                    // filter is applied; without one, the fetch ends here.
                    if (((NotificationCollector) controller5.a).filterController == null) {
                        result = 1;
                    } else {
                        ((NotificationCollector) controller5.a).filterController.enabled = true;
                        ((NotificationCollector) controller5.a).filterController.applyInterruptionFilter();
                        return true;
                    }
                }
                break;
            case 5:
                Object controllerRef4 = this.state.controller;
                // The payload is the requested disable flags as an Integer. While the collector is
                // disconnected, they are only saved for the initial fetch.
                int disableFlags = (Integer) o2;
                Object collectorRef = ((MultiTargetHolder) controllerRef4).a;
                if (!((NotificationCollector) collectorRef).connected) {
                    ((NotificationCollector) collectorRef).lastDisableFlags = disableFlags;
                } else {
                    try {
                        // The value 2 is always ORed into the request, so flags of 1 become a
                        // request of 3, and flags of 0 become 2.
                        int requestedEffects = disableFlags | 2;
                        Shim notificationService = ((NotificationCollector) ((MultiTargetHolder) controllerRef4).a).notificationService;
                        int currentHints = -1;
                        try {
                            currentHints = ((NotificationListenerService) notificationService.delegate).getCurrentListenerHints();
                        } catch (SecurityException e2) {
                            LogUtil.errorWithThrowable("NotificationApi", e2, "Failed to get listener hints from NotificationListenerService");
                        }

                        // When the request already matches the current hints, no call is made.
                        if (requestedEffects == currentHints) {
                            LogUtil.debugFormat("NotifCollectorService", "handleDisableEffects: listener hint update is not needed, currentEffects = %d, requestedEffects = %d", currentHints, disableFlags);
                        } else {
                            // Hints currently set that are not part of the requested set.
                            int clearedEffects = currentHints - (requestedEffects & currentHints);
                            // For example, with current hints 5 and a request of 3, 5 & 3 is 1 and
                            // 5 minus 1 is 4, so hints are first cleared to 0 and then 3 is
                            // requested. With current 1 and request 3, the difference is 0 and 3
                            // is requested directly.
                            if (clearedEffects != 0) {
                                Shim notificationService2 = ((NotificationCollector) ((MultiTargetHolder) controllerRef4).a).notificationService;
                                try {
                                    LogUtil.debug("NotificationApi", "Clearing notification listener hints");
                                    ((NotificationListenerService) notificationService2.delegate).requestListenerHints(0);
                                } catch (SecurityException e3) {
                                    LogUtil.errorWithThrowable("NotificationApi", e3, "Failed to clear listener hints");
                                }
                            }
                            ((NotificationCollector) ((MultiTargetHolder) controllerRef4).a).notificationService.requestListenerHints2(requestedEffects);
                        }
                    } catch (SecurityException e4) {
                        // The outer catch covers a SecurityException from requesting the new
                        // hints, which is logged as the service not yet being a notification
                        // listener.
                        LogUtil.warn("NotifCollectorService", "Could not call enable effects: not a notification listener yet");
                    }
                }
                result = 1;
                break;
            case 6:
                Object controllerRef5 = this.state.controller;
                int filter = (Integer) o2;
                InterruptionFilterController filterController = ((NotificationCollector) ((MultiTargetHolder) controllerRef5).a).filterController;
                String str = "requestInterruptionFilter: filter=";
                LogUtil.debugLoggable("NotifCollectorService", TimerEvent.appendInt(filter, str));
                // The filter value is logged either way, but it is only stored and applied when a
                // filter controller exists.
                if (filterController != null) {
                    filterController.interruptionFilter = filter;
                    filterController.applyInterruptionFilter();
                }
                return true;
            case 7:
                Object controllerRef6 = this.state.controller;
                NotificationListenerService.RankingMap rankingMap = (NotificationListenerService.RankingMap) o2;
                for (NotificationListenerCallbacks listener5 : (List<NotificationListenerCallbacks>) ((NotificationCollector) ((MultiTargetHolder) controllerRef6).a).listeners) {
                    listener5.onListenerDisconnected();
                }
                result = 1;
                break;
            case 8:
                Object controllerRef7 = this.state.controller;
                // Listener hints are passed through unchanged, unlike disable effects, and without
                // a connection check.
                int hints = (Integer) o2;
                try {
                    ((NotificationCollector) ((MultiTargetHolder) controllerRef7).a).notificationService.requestListenerHints2(hints);
                } catch (SecurityException e5) {
                    LogUtil.warn("NotifCollectorService", "Could not call requestListenerHints: not a notification listener yet");
                }
                result = 1;
                break;
        }
        return result != 0;
    }
}

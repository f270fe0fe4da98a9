/*
 * Serializes notification-collector work onto one looper: callers enqueue a CollectorMessage with
 * a payload, and a single callback switch handles the messages one at a time. Each case either
 * forwards notification events to every registered NotificationCollectorListener or acts on the
 * platform through the collector's notification API. The handler is built through an
 * InstrumentedHandler whose factory creates a PausableHandler and also stores it in
 * wrappedHandler. The REFRESH message performs the initial fetch of active notifications and sets
 * initialFetchCompleted; posted and removed events that arrive earlier are dropped, and
 * disable-effects values are held until then. Most cases cast the listener to
 * NotificationCollector.CollectorController, so those cases require it to be of that type.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.logging.InstrumentedHandler$Callback;
import com.google.android.clockwork.common.logging.InstrumentedHandler$HandlerFactory;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.PausableHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.internal.DefaultAndroidNotificationApi;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController;
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollector;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Single message handler for all actions that need to be serialized with respect to other actions.
 */
public final class CollectorHandler {
  /**
   * Receives cancel and dump callbacks directly; most message cases also cast it to
   * NotificationCollector.CollectorController to reach the collector's flags, listeners and
   * notification API.
   */
  public final CollectorHandler$Listener listener;
  /**
   * Holds the PausableHandler created by the factory below; it is empty until makeHandler runs and
   * is replaced on each call.
   */
  public final AtomicReference<Handler> wrappedHandler = new AtomicReference<>();
  /**
   * All sending methods below go through this wrapper, and the REFRESH case reaches its
   * innerHandler to drop queued refreshes.
   */
  public final InstrumentedHandler handlerWrapper;

  public CollectorHandler(
      CollectorHandler$Listener listener,
      Looper looper,
      MonotoneClock clock) {
    this.listener = listener;
    // The callback below receives each message as a CollectorMessage value plus its payload, and
    // returns whether it handled it.
    this.handlerWrapper = new InstrumentedHandler(CollectorHandler$CollectorMessage.class,
        new InstrumentedHandler$HandlerFactory() {
          public final Handler makeHandler(Handler.Callback callback) {
            // The PausableHandler is built on the given looper, so every message case runs on that
            // looper's thread; returning the stored value keeps wrappedHandler and the handler in
            // use the same object.
            wrappedHandler.set(new PausableHandler(true, looper, callback));
            return (Handler) wrappedHandler.get();
          }
        }, clock, new InstrumentedHandler$Callback() {
          public final boolean handleMessage(Object what, Object obj) {
            CollectorHandler$CollectorMessage message = (CollectorHandler$CollectorMessage) what;
            String valueOf = String.valueOf(message);
            // Every message is logged at debug level before dispatch; the builder's capacity is
            // the enum name's length plus the 22 characters of the prefix.
            Log.d("CollectorHandler", new StringBuilder(valueOf.length() + 22)
                .append("handleMessage, event: ").append(valueOf).toString());
            boolean handled = true;
            // Case numbers are CollectorMessage ordinals in declaration order, from 0 for
            // ON_NOTIFICATION_POSTED to 9 for REQUEST_LISTENER_HINTS.
            switch (message.ordinal()) {
              // A post without ranking is dropped if the initial fetch has not finished, if the
              // notification is null, or if shouldHideBecauseOfNatoMode returns true; otherwise
              // each listener gets it in list order.
              case 0: {
                StatusBarNotification notification = (StatusBarNotification) obj;
                NotificationCollector collector =
                    ((NotificationCollector.CollectorController) CollectorHandler.this.listener).notificationCollector;
                // Posts before the fetch are not queued; the later REFRESH picks up notifications
                // still active at that time through onInitialNotifications.
                if (!collector.initialFetchCompleted) {
                  LogUtil.logI("NotifCollectorService",
                      "Ignoring notification posted before initial fetch completed");
                  break;
                }
                if (notification == null) {
                  LogUtil.logW("NotifCollectorService", "Ignoring null notification");
                  break;
                }
                if (((NotificationCollector.CollectorController) CollectorHandler.this.listener)
                    .shouldHideBecauseOfNatoMode(notification)) {
                  break;
                }
                for (NotificationCollectorListener collectorListener :
                    (List<NotificationCollectorListener>) collector.listeners) {
                  collectorListener.onNotificationPosted(notification);
                }
                break;
              }
              // Same checks as case 0, but the payload is a Pair and listeners also receive its
              // Ranking; the Pair is dereferenced before any check, so it must not be null.
              case 1: {
                Pair<StatusBarNotification, NotificationListenerService.Ranking> notificationRankingPair =
                    (Pair<StatusBarNotification, NotificationListenerService.Ranking>) obj;
                StatusBarNotification notification = notificationRankingPair.first;
                NotificationListenerService.Ranking ranking = notificationRankingPair.second;
                NotificationCollector.CollectorController controller =
                    (NotificationCollector.CollectorController) CollectorHandler.this.listener;
                if (!controller.notificationCollector.initialFetchCompleted) {
                  LogUtil.logI("NotifCollectorService",
                      "Ignoring notification posted before initial fetch completed");
                  break;
                }
                if (notification == null) {
                  LogUtil.logW("NotifCollectorService", "Ignoring null notification");
                  break;
                }
                // Like case 0 and the initial fetch, this path applies the NATO-mode filter.
                if (controller.shouldHideBecauseOfNatoMode(notification)) {
                  break;
                }
                for (NotificationCollectorListener collectorListener :
                    (List<NotificationCollectorListener>) controller.notificationCollector.listeners) {
                  collectorListener.onNotificationPosted(notification, ranking);
                }
                break;
              }
              // Removal is forwarded to every listener once the fetch is done; unlike the post
              // cases, there is no null or NATO-mode check here.
              case 2: {
                StatusBarNotification notification = (StatusBarNotification) obj;
                NotificationCollector collector =
                    ((NotificationCollector.CollectorController) CollectorHandler.this.listener).notificationCollector;
                if (!collector.initialFetchCompleted) {
                  LogUtil.logI("NotifCollectorService",
                      "Ignoring notification removed before initial fetch completed");
                  break;
                }
                for (NotificationCollectorListener collectorListener :
                    (List<NotificationCollectorListener>) collector.listeners) {
                  collectorListener.onNotificationRemoved(notification);
                }
                break;
              }
              // Cancel requests skip the collector state and go straight to
              // handleCancelAtPlatformRequest, so they run even before the initial fetch.
              case 3: {
                CollectorHandler$CancelRequestData cancelRequestData = (CollectorHandler$CancelRequestData) obj;
                CollectorHandler.this.listener.handleCancelAtPlatformRequest(
                    cancelRequestData.item, cancelRequestData.shouldFireDeleteIntent);
                break;
              }
              // The Pair's first element is the item's id and revision and its second is the
              // reason string; both are passed through unchanged.
              case 4: {
                Pair<StreamItemIdAndRevision, String> stringPair =
                    (Pair<StreamItemIdAndRevision, String>) obj;
                CollectorHandler.this.listener.handleCancelAtPlatformRequestById(
                    (StreamItemIdAndRevision) stringPair.first, (String) stringPair.second);
                break;
              }
              case 5: {
                // REFRESH performs the initial fetch. Any further REFRESH messages still queued
                // are removed first, so a burst of refresh requests collapses into this one run.
                CollectorHandler.this.handlerWrapper.innerHandler.removeMessages(
                    CollectorHandler$CollectorMessage.REFRESH.ordinal());
                NotificationCollector.CollectorController controller =
                    (NotificationCollector.CollectorController) CollectorHandler.this.listener;
                controller.notificationCollector.auditor.eventDumper.log(NotificationCollector.LogEvents.INITIAL_FETCH_STARTED);
                LogUtil.logD("NotifCollectorService", "handleFetchInitial");
                StatusBarNotification[] activeNotifications;
                try {
                  activeNotifications = controller.notificationCollector.notificationApi
                      .notificationListenerService.getActiveNotifications();
                  controller.notificationCollector.auditor.eventDumper.log(activeNotifications == null
                      ? NotificationCollector.LogEvents.QUERIED_ALL_NOTIFS_NULL
                      : NotificationCollector.LogEvents.QUERIED_ALL_NOTIFS_SUCCESSFULLY);
                } catch (SecurityException e) {
                  // The fetch is rescheduled through requestRefresh(1000), and this run stops
                  // without marking the fetch complete, so posts keep being dropped until a retry
                  // succeeds.
                  LogUtil.logW("NotifCollectorService",
                      "SecurityException accessing existing notifications, scheduling retry");
                  controller.notificationCollector.handler.requestRefresh(1000);
                  controller.notificationCollector.auditor.eventDumper.log(
                      NotificationCollector.LogEvents.QUERIED_ALL_NOTIFS_SECURITY_EXCEPTION);
                  break;
                }
                if (activeNotifications == null) {
                  // A null array gets a longer retry delay, 15000 instead of 1000, and likewise
                  // leaves initialFetchCompleted false.
                  LogUtil.logW("NotifCollectorService",
                      "null response while accessing existing notifications, scheduling retry");
                  controller.notificationCollector.handler.requestRefresh(15000);
                  break;
                }
                LogUtil.logD("NotifCollectorService", "handleFetchInitial: injecting %d notifications",
                    new Object[] {activeNotifications.length});
                // Skip null entries, group override summaries and notifications hidden in NATO mode.
                List<StatusBarNotification> filtered = new ArrayList<>(activeNotifications.length);
                // Example: for an active array [a, null, b] where b is a group override summary,
                // filtered holds only a, so notifications has length 1.
                for (StatusBarNotification notification : activeNotifications) {
                  if (notification != null && !NotificationCollector.isGroupOverrideSummary(notification)
                      && !controller.shouldHideBecauseOfNatoMode(notification)) {
                    filtered.add(notification);
                  }
                }
                StatusBarNotification[] notifications = filtered.toArray(new StatusBarNotification[0]);
                // rankings is sized to the filtered array, so rankings[i] belongs to
                // notifications[i].
                NotificationListenerService.Ranking[] rankings =
                    new NotificationListenerService.Ranking[notifications.length];
                // The ranking map is fetched once, after the notifications, and reused for every
                // lookup.
                NotificationListenerService.RankingMap rankingMap =
                    controller.notificationCollector.notificationApi.getRankingMap();
                for (int i = 0; i < notifications.length; i++) {
                  rankings[i] = controller.notificationCollector.notificationApi.getRanking(rankingMap,
                      notifications[i]);
                }
                for (NotificationCollectorListener collectorListener :
                    (List<NotificationCollectorListener>) controller.notificationCollector.listeners) {
                  collectorListener.onInitialNotifications(notifications, rankings);
                }
                LogUtil.logD("NotifCollectorService", "handleFetchInitial finished");
                NotificationCollector collector = controller.notificationCollector;
                // Both the collector's and the auditor's flags are set, but only the collector's
                // flag gates the post, removal and disable-effects cases; because messages run one
                // at a time, anything queued after this REFRESH sees it as true.
                collector.initialFetchCompleted = true;
                NotificationCollector.CollectorAuditor auditor = collector.auditor;
                auditor.initialFetchCompleted = true;
                auditor.eventDumper.log(NotificationCollector.LogEvents.INITIAL_FETCH_COMPLETED);
                // If a disable-effects request arrived before the fetch, queue one now with the
                // stored value.
                if (collector.initialDisabledEffects != 0) {
                  LogUtil.logD("NotifCollectorService", "handleFetchInitialEnableEffects: enable=false");
                  collector.handler.requestDisableEffects(collector.initialDisabledEffects);
                }
                // Setting initialFetchComplete before calling applyInterruptionFilterIfReady lets
                // that method see the fetch as done; when there is no dnd, nothing is applied.
                NotificationCollectorInterruptionController dnd = collector.dnd;
                if (dnd != null) {
                  dnd.initialFetchComplete = true;
                  dnd.applyInterruptionFilterIfReady();
                }
                break;
              }
              case 6: {
                // Before the fetch, the value is only stored, with the last request overwriting
                // earlier ones, and REFRESH re-sends it later.
                int effects = (Integer) obj;
                NotificationCollector collector =
                    ((NotificationCollector.CollectorController) CollectorHandler.this.listener).notificationCollector;
                if (!collector.initialFetchCompleted) {
                  collector.initialDisabledEffects = effects;
                  break;
                }
                try {
                  // The value 2 is always ORed in. Example: effects 1 gives requestedHints 3, and
                  // if the current hints are already 3, nothing is sent.
                  int requestedHints = effects | 2;
                  int currentListenerHints = collector.notificationApi.getCurrentListenerHints();
                  if (requestedHints == currentListenerHints) {
                    LogUtil.logDOrNotUser("NotifCollectorService",
                        "handleDisableEffects: listener hint update is not needed, currentEffects = %d, requestedEffects = %d",
                        Integer.valueOf(currentListenerHints), Integer.valueOf(effects));
                    break;
                  }
                  // Current hints that are not part of the request are cleared first.
                  if (currentListenerHints - (requestedHints & currentListenerHints) != 0) {
                    // Example: current 5 and requested 3 give 5 - (3 & 5) = 4, so the hints are
                    // cleared to 0 and then set to 3; current 1 and requested 3 give 1 - 1 = 0, so
                    // 3 is requested directly.
                    DefaultAndroidNotificationApi api = collector.notificationApi;
                    try {
                      LogUtil.logDOrNotUser("NotificationApi", "Clearing notification listener hints");
                      api.notificationListenerService.requestListenerHints(0);
                    } catch (SecurityException e) {
                      // A failure to clear is logged and ignored, so the request for the new hints
                      // still goes ahead.
                      LogUtil.logE("NotificationApi", e, "Failed to clear listener hints");
                    }
                  }
                  collector.notificationApi.requestListenerHints(requestedHints);
                } catch (SecurityException e) {
                  // A SecurityException from reading or setting hints abandons this request, and
                  // the value is not kept for a later retry.
                  LogUtil.logW("NotifCollectorService",
                      "Could not call enable effects: not a notification listener yet");
                }
                break;
              }
              case 7: {
                // Interruption filters are handled even before the initial fetch; the value is
                // logged only when debug logging is enabled for the tag.
                int filter = ((Integer) obj).intValue();
                NotificationCollectorInterruptionController dnd =
                    ((NotificationCollector.CollectorController) CollectorHandler.this.listener).notificationCollector.dnd;
                if (Log.isLoggable("NotifCollectorService", Log.DEBUG)) {
                  Log.d("NotifCollectorService", "requestInterruptionFilter: filter=" + filter);
                }
                if (dnd == null) {
                  break;
                }
                // When dnd exists, the filter is always stored, but applyInterruptionFilterIfReady
                // decides whether it takes effect now.
                dnd.currentInterruptionFilter = filter;
                dnd.applyInterruptionFilterIfReady();
                break;
              }
              case 8: {
                // Ranking updates go to every listener without the initial-fetch check or a null
                // check on the map.
                NotificationListenerService.RankingMap rankingMap = (NotificationListenerService.RankingMap) obj;
                for (NotificationCollectorListener collectorListener :
                    (List<NotificationCollectorListener>)
                        ((NotificationCollector.CollectorController) CollectorHandler.this.listener).notificationCollector.listeners) {
                  collectorListener.onNotificationRankingUpdated(rankingMap);
                }
                break;
              }
              case 9: {
                // The value is sent as given, without ORing in 2 or clearing existing hints as
                // DISABLE_EFFECTS does, and without waiting for the initial fetch.
                int requestedHints = ((Integer) obj).intValue();
                try {
                  ((NotificationCollector.CollectorController) CollectorHandler.this.listener).notificationCollector
                      .notificationApi.requestListenerHints(requestedHints);
                } catch (SecurityException e) {
                  LogUtil.logW("NotifCollectorService",
                      "Could not call requestListenerHints: not a notification listener yet");
                }
                break;
              }
              default:
                // Returning false reports the message as unhandled to the InstrumentedHandler.
                handled = false;
            }
            return handled;
          }
        });
  }

  public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
    // The post is enqueued rather than handled inline, so it is ordered after any messages already
    // queued, including a pending REFRESH.
    handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.ON_NOTIFICATION_POSTED, statusBarNotification);
  }

  public final void requestRefresh(int delay) {
    // A zero or negative delay queues REFRESH without delay; a positive value is passed on as the
    // delay, as with the retries of 1000 and 15000.
    if (delay > 0) {
      handlerWrapper.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(CollectorHandler$CollectorMessage.REFRESH, delay);
    } else {
      handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.REFRESH, null);
    }
  }

  public final void requestDisableEffects(int effects) {
    // The int is boxed as the DISABLE_EFFECTS payload, which case 6 unboxes.
    handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.DISABLE_EFFECTS, Integer.valueOf(effects));
  }

}

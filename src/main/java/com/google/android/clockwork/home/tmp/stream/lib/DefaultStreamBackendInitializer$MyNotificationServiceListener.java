/*
 * Adapts notification-listener service callbacks into work for the owning backend's notification
 * collector, and records each event on the stream timeline. Posting, removal, ranking and
 * start-command events are mostly passed to the collector's handler as messages or requests.
 * Lifecycle events update the collector's API and readiness state. Bind and connect events also
 * set the owner's connection flag under the owner's lock and call
 * evaluateCollectorInitialFetchConditions, and that call schedules the collector's first full
 * refresh once the listener is connected. The instance is registered with the service's shared
 * state during backend setup, and the current service state is replayed to it right away.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.common.io.Dumpables;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.home.tmp.common.stream.internal.DefaultAndroidNotificationApi;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler$$ExternalSyntheticLambda2;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler$CollectorMessage;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.stream.NotificationCollectorService$NotificationServiceListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.io.PrintWriter;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

final class DefaultStreamBackendInitializer$MyNotificationServiceListener implements NotificationCollectorService$NotificationServiceListener {

    final DefaultStreamBackendInitializer owner;
    public DefaultStreamBackendInitializer$MyNotificationServiceListener(DefaultStreamBackendInitializer owner) {
        this.owner = owner;
    }

    /**
     * Writes the bridger and dismissal-manager dumps, the collector monitor's revive count and
     * event log, then the collector handler's state, and ends with the whole stream timeline.
     */
    @Override
    public final void dump(PrintWriter printWriter, String[] strings) {
        LogUtil.logDOrNotUser("StreamBackendInit", "NotificationService dump");
        Dumpables.dumpDumpable(printWriter, strings, "Bridger", owner.bridger);
        Dumpables.dumpDumpable(printWriter, strings, "DismissalManager", owner.dismissalManager);
        NotificationCollectorMonitorEventLogController notificationEventLogController =
          owner.notificationEventLogController;
        printWriter.printf(
          "Attempted to revive the collector %d times\n",
          notificationEventLogController
            .notificationCollectorMonitorStateModel
            .numRevivesAttempted);
        // Each monitor event is shown as an age relative to now. An event logged 2500 ms earlier
        // prints as "2.5 secs ago".
        long now = System.currentTimeMillis();
        for (Pair<Long, String> pair : notificationEventLogController.eventLog) {
          Long eventTime = (Long) pair.first;
          printWriter.printf(
              "[Monitor event] %.1f secs ago: %s\n", (now - eventTime) / 1000.0f, pair.second);
        }
        CollectorHandler collectorHandler = owner.notificationCollector.handler;
        long timeoutMs = NotificationCollector.COLLECTOR_DUMPSTATE_TIMEOUT_MS;
        IndentingPrintWriter indentingPrintWriter = new IndentingPrintWriter(printWriter, "  ");
        try {
            // blockHandling is given a dump task for the collector handler, with a wait limited to
            // COLLECTOR_DUMPSTATE_TIMEOUT_MS. When it returns false, this thread writes the
            // handler's state under a "Handler:" heading and then asks the collector listener for
            // its state directly.
            if (!collectorHandler.handlerWrapper.blockHandling(
                  new CollectorHandler$$ExternalSyntheticLambda2(collectorHandler, indentingPrintWriter, printWriter, strings), timeoutMs, TimeUnit.MILLISECONDS)) {
                    indentingPrintWriter.println("Handler:");
                    indentingPrintWriter.increaseIndent();
                    collectorHandler.handlerWrapper.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(indentingPrintWriter, TimeUnit.MILLISECONDS);
                    indentingPrintWriter.decreaseIndent();
                    collectorHandler.listener.handleDumpCollectorState(printWriter, strings);
                }
        } catch (InterruptedException e) {
            Log.e("CollectorHandler", "Interrupted while awaiting collector dump", e);
              indentingPrintWriter.println("Interrupted while awaiting collector dump");
            }
        printWriter.print(owner.streamTimeline.toString());
    }

    /**
     * Installs a DefaultAndroidNotificationApi built on the given service, and an interruption
     * controller built on that API, into the collector. Later ranking lookups and do-not-disturb
     * requests go through these two objects. The boolean argument is only logged.
     */
    @Override
    public final void init(NotificationListenerService notificationListenerService, boolean flag){
        LogUtil.logDOrNotUser("StreamBackendInit", "NotificationService init %s , %s", notificationListenerService, flag);
        NotificationCollector notificationCollector = owner.notificationCollector;
        DefaultAndroidNotificationApi androidNotificationApi =
            new DefaultAndroidNotificationApi(
                notificationListenerService);
        NotificationCollectorInterruptionController dndController =
                new NotificationCollectorInterruptionController(androidNotificationApi);
        // The auditor is read before the collector's API and controller fields are replaced; the
        // INIT event is logged after them.
        NotificationCollector.CollectorAuditor auditor = notificationCollector.auditor;
        notificationCollector.notificationApi = androidNotificationApi;
        notificationCollector.dnd = dndController;
        LogUtil.logD("NotifCollectorService", "onCreate");
        auditor.eventDumper.log(NotificationCollector.LogEvents.INIT);
    }

    @Override
    public final void onBind(Intent intent){
        // The intent must not be null, because its action is read here for the timeline before any
        // check.
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_BIND, intent.getAction());
          // Only a bind with the NotificationListenerService action counts. Any other action is
          // logged as a warning and changes no state.
          if ("android.service.notification.NotificationListenerService".equals(intent.getAction())) {
            owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_BIND);
                // A bind alone schedules nothing; evaluateCollectorInitialFetchConditions also
                // needs notificationListenerConnected to be true.
                synchronized (owner.lock) {
                    owner.evaluateCollectorInitialFetchConditions();
                }
              } else {
                      LogUtil.logW("StreamBackendInit", "Unexpected binding intent: " + intent.getAction());
                }
        }

    /**
     * Marks the collector's service API as not ready. The owner's connected flag is not changed
     * here; only onListenerDisconnected clears it.
     */
    @Override
    public final void onDestroy() {
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_DESTROY);
        LogUtil.logDOrNotUser("StreamBackendInit", "NotificationService onDestroy");
        NotificationCollector notificationCollector = owner.notificationCollector;
        LogUtil.logD("NotifCollectorService", "onDestroy");
        notificationCollector.auditor.eventDumper.log(NotificationCollector.LogEvents.DESTROY);
        notificationCollector.onServiceApiReady(false);
    }

    /**
     * The filter value goes both to the timeline, as text, and unchanged to every registered
     * collector listener, in list order.
     */
    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter){
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_INTERRUPTION_FILTER,
                Integer.toString(interruptionFilter));
        NotificationCollector notificationCollector = owner.notificationCollector;
        LogUtil.logD(
                "NotifCollectorService",
                new StringBuilder(40).append("onInterruptionFilterChanged: ").append(interruptionFilter).toString());
        for (NotificationCollectorListener notificationCollectorListener :
                (List<NotificationCollectorListener>) notificationCollector.listeners) {
            notificationCollectorListener.onInterruptionFilterChanged(interruptionFilter);
        }
    }

    @Override
    public final void onListenerConnected(){
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_CONNECTED);
        owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_CONNECT);
        NotificationCollector notificationCollector = owner.notificationCollector;
        LogUtil.logD("NotifCollectorService", "onListenerConnected");
        notificationCollector.auditor.eventDumper.log(NotificationCollector.LogEvents.LISTENER_CONNECT);
        notificationCollector.disableEffectsIfNecessary(0);
        notificationCollector.onServiceApiReady(true);
        notificationCollector.localBroadcastManager.sendBroadcast(
                new Intent("com.google.android.clockwork.stream.action.ON_LISTENER_CONNECTED"));
          // The first connection schedules the initial collector refresh. Later reconnections find
          // scheduledInitialNotificationCollectorFetch already true, so
          // evaluateCollectorInitialFetchConditions returns without doing anything.
          synchronized (owner.lock) {
            owner.notificationListenerConnected = true;
            owner.evaluateCollectorInitialFetchConditions();
          }
        }

    @Override
    public final void onListenerDisconnected(){
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_DISCONNECTED);
          owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_DISCONNECT);
          // Only the connected flag is cleared. The scheduled-fetch flag stays true, so
          // reconnecting later does not schedule a second initial fetch.
          synchronized (owner.lock) {
            owner.notificationListenerConnected = false;
              }
          owner.notificationCollector.auditor.eventDumper.log(NotificationCollector.LogEvents.LISTENER_DISCONNECT);
        }

    @Override
    public final void onListenerHintsChanged(int hints){
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_HINTS_CHANGED,
                Integer.toString(hints));

          NotificationCollector notificationCollector = owner.notificationCollector;
        for (NotificationCollectorListener notificationCollectorListener :
          (List<NotificationCollectorListener>) notificationCollector.listeners) {
            notificationCollectorListener.onListenerHintsChanged(hints);
          }
        notificationCollector.disableEffectsIfNecessary(hints);
        }

    @Override
    public final void onNotificationPosted(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap){
        // Posts from com.android.shell are still processed below; only their timeline entry is
        // skipped.
        if (notification != null && !notification.getPackageName().equals("com.android.shell")) {
                owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_NOTIFICATION_POSTED,
                        notification.getPackageName());
              }

          LogUtil.logDOrNotUser("StreamBackendInit", "NotificationService onNotificationPosted %s", notification);
        NotificationCollector notificationCollector = owner.notificationCollector;
          // A null notification has already been logged above and is dropped without reaching the
          // collector.
          if (notification == null) {
            return;
              }
          // Group-override summaries are dropped before any ranking lookup or handler work.
          if (NotificationCollector.isGroupOverrideSummary(notification)) {
            return;
              }
          NotificationListenerService.Ranking ranking =
                  notificationCollector.notificationApi.getRanking(rankingMap, notification);
          // When the map has no ranking for the notification, it takes the same unranked path as
          // the one-argument overload. Otherwise the notification and its ranking travel together
          // as one handler message.
          if (ranking == null) {
            notificationCollector.handler.onNotificationPosted(notification);
              } else {
                notificationCollector.handler.handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.ON_NOTIFICATION_POSTED_WITH_RANKING,
                  Pair.create(notification, ranking));
              }
        }

    /**
     * Does the same timeline, null and group-summary checks as the ranked overload, but always
     * uses the handler's unranked posting path.
     */
    @Override
    public final void onNotificationPosted(StatusBarNotification notification){
        if (notification != null && !notification.getPackageName().equals("com.android.shell")) {
                owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_NOTIFICATION_POSTED,
                        notification.getPackageName());
              }
        LogUtil.logDOrNotUser("StreamBackendInit", "NotificationService onNotificationPosted %s", notification);
        NotificationCollector notificationCollector = owner.notificationCollector;
        if (notification == null) {
          return;
                }
        if (NotificationCollector.isGroupOverrideSummary(notification)) {
          return;
            }
        notificationCollector.handler.onNotificationPosted(notification);
    }

    @Override
    public final void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap){
        owner.notificationCollector.handler.handlerWrapper.sendMessage(
                CollectorHandler$CollectorMessage.ON_NOTIFICATION_RANKING_UPDATE, rankingMap);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification){
        // A null notification is still recorded on the timeline, as "<null notification>", and
        // then dropped before any handler message is sent.
        owner.streamTimeline.add(
                StreamTimelineEventType.NFN_LISTENER_NOTIFICATION_REMOVED,
                notification != null ? notification.getPackageName() : "<null notification>");
        LogUtil.logDOrNotUser("StreamBackendInit", "NotificationService onNotificationRemoved %s", notification);
        NotificationCollector notificationCollector = owner.notificationCollector;
        if (notification == null) {
          return;
        }
        notificationCollector.handler.handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.ON_NOTIFICATION_REMOVED, notification);
    }

    @Override
    public final boolean onStartCommand(Intent intent){
        owner.streamTimeline.add(
                StreamTimelineEventType.NFN_LISTENER_INTENT_RECEIVED,
              intent != null ? intent.getAction() : "<null intent>");
        NotificationCollector notificationCollector = owner.notificationCollector;
        if (intent == null) {
          return false;
        }
        String action = intent.getAction();
        if ("com.google.android.clockwork.stream.action.CANCEL_WITH_MANAGER".equals(action)) {
            // Missing extras give a null item id or a null reason. Both still go into the cancel
            // message as a pair.
            StreamItemIdAndRevision streamItemIdAndRevision =
                    (StreamItemIdAndRevision) intent.getParcelableExtra("item_id");
            String stringExtra = intent.getStringExtra("reason");
            notificationCollector.handler.handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.CANCEL_NOTIFICATION_AT_PLATFORM_BY_ID,
                Pair.create(streamItemIdAndRevision, stringExtra));
            return true;
        } else if ("com.google.android.clockwork.stream.action.DISABLE_NOTIFICATION_EFFECTS".equals(action)) {
            // If the "effects" extra is missing, 0 is requested.
            int intExtra = intent.getIntExtra("effects", 0);
            notificationCollector.handler.requestDisableEffects(intExtra);
            return true;
        } else if ("com.google.android.clockwork.stream.action.REQUEST_INTERRUPTION_FILTER".equals(action)) {
            // If the "interruption_filter" extra is missing, 0 is sent to the handler.
            int intExtra2 = intent.getIntExtra("interruption_filter", 0);
            notificationCollector.handler.handlerWrapper.sendMessage(CollectorHandler$CollectorMessage.REQUEST_INTERRUPTION_FILTER,
                intExtra2);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onUnbind(Intent intent){
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_UNBIND, intent.getAction());
          if ("android.service.notification.NotificationListenerService".equals(intent.getAction())) {
            owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_UNBIND);
              owner.notificationCollector.auditor.eventDumper.log(NotificationCollector.LogEvents.UNBIND);
          } else {
                LogUtil.logW("StreamBackendInit", "Unexpected unbinding intent: " + intent.getAction());
          }
        }
}

/*
 * A platform notification listener service that hands every callback to the listeners registered
 * in the shared state. Lifecycle and connection callbacks update the shared state, which sets up
 * or tears down each listener's collector. Notification, hint and interruption-filter callbacks
 * record a timeline entry and post work to each collector's handler. Start commands are offered
 * along the listener chain, and dump prints diagnostics from each owner, including the collector
 * handler's own dump. Every fan-out holds the state lock, so a slow listener delays the other
 * callbacks.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.binder.selfdiagnosis.SelfBindDiagnosisService;
import com.google.android.clockwork.common.binder.selfdiagnosis.SelfBindDiagnosisService$SelfBindDiagnoser;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.defs.CommonCounter;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.stream.NotificationCollector;
import com.google.android.clockwork.stream.NotificationCollectorMonitorController;
import com.google.android.clockwork.usersettings.UserSettingsManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public class ListenableNotificationListenerService extends NotificationListenerService {
  /**
   * Set in onCreate, which the platform calls before any other callback here.
   */
  private ListenableNotificationListenerService$ServiceState state;

  @Override
  public void onCreate() {
    super.onCreate();
    // The shared state outlives this instance; registering here runs init on each listener.
    state = (ListenableNotificationListenerService$ServiceState) ListenableNotificationListenerService$ServiceState.STATE_INSTANCE.get(this);
    state.setService(this);
  }

  @Override
  public void onDestroy() {
    // Listeners are torn down before the platform's own teardown runs.
    state.setService(null);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(final Intent intent) {
    ListenableNotificationListenerService$ServiceState state = this.state;
    // Recording the intent and notifying listeners under one lock stops setService from clearing
    // bindingIntent between the two steps; notifyListeners takes the same reentrant monitor again.
    synchronized (state.lock) {
      state.bindingIntent = intent;
      state.notifyListeners(listener -> listener.onBind(intent));
    }
    return super.onBind(intent);
  }

  @Override
  public boolean onUnbind(final Intent intent) {
    // Unbind only records: it counts platform-listener unbinds, warns about any other action and
    // leaves the owner's bind flag as it was.
    state.notifyListeners(listener -> {
      listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_UNBIND, intent.getAction());
      if ("android.service.notification.NotificationListenerService".equals(intent.getAction())) {
        listener.owner.cwEventLogger.incrementCounter(CommonCounter.NOTIFICATION_LISTENER_UNBIND);
        listener.owner.notificationCollector.auditor.eventDumper.log(NotificationCollector.LogEvents.UNBIND);
      } else {
        Log.w("StreamBackendInit", "Unexpected unbinding intent: " + intent.getAction());
      }
    });
    return super.onUnbind(intent);
  }

  @Override
  public void onInterruptionFilterChanged(final int interruptionFilter) {
    state.notifyListeners(listener -> {
      listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_INTERRUPTION_FILTER,
          Integer.toString(interruptionFilter));
      NotificationCollector collector = listener.owner.notificationCollector;
      if (Log.isLoggable("NotifCollectorService", Log.DEBUG)) {
        Log.d("NotifCollectorService", "onInterruptionFilterChanged: " + interruptionFilter);
      }
      // Collector listeners are told about the new filter first, then the bridger if the
      // interruption controller has one; when it is null, only the collector listeners are told.
      for (NotificationCollectorListener collectorListener : (List<NotificationCollectorListener>) collector.listeners) {
        collectorListener.onInterruptionFilterChanged(interruptionFilter);
      }
      UserSettingsManager interruptionBridger = collector.dnd.interruptionBridger;
      if (interruptionBridger != null) {
        interruptionBridger.onInterruptionFilterChanged(interruptionFilter, false);
      }
    });
  }

  @Override
  public void onListenerConnected() {
    // Connect and disconnect both just update the shared flag and fan out.
    state.setListenerConnected(true);
  }

  @Override
  public void onListenerDisconnected() {
    state.setListenerConnected(false);
  }

  @Override
  public void onListenerHintsChanged(final int hints) {
    state.notifyListeners(listener -> {
      listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_HINTS_CHANGED,
          Integer.toString(hints));
      // The collector decides from the hint bits whether to disable effects.
      listener.owner.notificationCollector.disableEffectsIfNecessary(hints);
    });
  }

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {
    state.notifyListeners(
        listener -> {
          // Posts from the shell package get no timeline entry but are still sent to the
          // collector.
          if (!sbn.getPackageName().equals("com.android.shell")) {
            listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_NOTIFICATION_POSTED,
                sbn.getPackageName());
          }
          if (Log.isLoggable("StreamBackendInit", Log.DEBUG)) {
            Log.d("StreamBackendInit", "NotificationService onNotificationPosted " + sbn);
          }
          NotificationCollector collector = listener.owner.notificationCollector;
          // Group-override summaries are never sent on; every other notification is queued as a
          // message on the collector's handler.
          if (sbn != null && !AndroidNotificationApiCompat.IMPL.isGroupOverrideSummary(sbn)) {
            collector.handler.handlerWrapper.sendMessage(CollectorHandler.CollectorMessage.ON_NOTIFICATION_POSTED,
                sbn);
          }
        });
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void onNotificationPosted(
      final StatusBarNotification sbn,
      final RankingMap ranking) {
    state.notifyListeners(
        listener -> {
          if (!sbn.getPackageName().equals("com.android.shell")) {
            listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_NOTIFICATION_POSTED,
                sbn.getPackageName());
          }
          if (Log.isLoggable("StreamBackendInit", Log.DEBUG)) {
            Log.d("StreamBackendInit", "NotificationService onNotificationPosted " + sbn);
          }
          NotificationCollector collector = listener.owner.notificationCollector;
          if (sbn != null && !AndroidNotificationApiCompat.IMPL.isGroupOverrideSummary(sbn)) {
            // The ranking for this notification is looked up through the collector's service shim
            // and sent in the same message as the notification.
            NotificationListenerService.Ranking sbnRanking = collector.service.getRanking(ranking, sbn);
            collector.handler.handlerWrapper.sendMessage(
                CollectorHandler.CollectorMessage.ON_NOTIFICATION_POSTED_WITH_RANKING,
                Pair.create(sbn, sbnRanking));
          }
        });
  }

  @Override
  public void onNotificationRemoved(final StatusBarNotification sbn) {
    state.notifyListeners(
        listener -> {
          // A null notification still gets a timeline entry with a placeholder, but no message is
          // sent.
          listener.owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_NOTIFICATION_REMOVED,
              sbn == null ? "<null notification>" : sbn.getPackageName());
          if (Log.isLoggable("StreamBackendInit", Log.DEBUG)) {
            Log.d("StreamBackendInit", "NotificationService onNotificationRemoved " + sbn);
          }
          NotificationCollector collector = listener.owner.notificationCollector;
          if (sbn != null) {
            collector.handler.handlerWrapper.sendMessage(CollectorHandler.CollectorMessage.ON_NOTIFICATION_REMOVED,
                sbn);
          }
        });
  }

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    // The handled result is ignored; the service returns START_NOT_STICKY either way, so the
    // system does not recreate it only to redeliver a killed start.
    state.notifyListenerChain(new ListenableNotificationListenerService$ListenerDelegationChainLink(intent, flags, startId));
    return Service.START_NOT_STICKY;
  }

  @Override
  public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    // The count is read before the fan-out takes the lock again, so it can differ from the number
    // of sections printed if the list changes in between.
    writer.printf(
        "Dumping from %d listeners:\n",
        state.getListenerCount());
    state.notifyListeners(listener -> {
      if (Log.isLoggable("StreamBackendInit", Log.DEBUG)) {
        Log.d("StreamBackendInit", "NotificationService dump");
      }
      CalendarFilter.dumpDumpable(writer, args, "Bridger", listener.owner.bridger);
      CalendarFilter.dumpDumpable(writer, args, "DismissalManager", listener.owner.dismissalManager);
      writer.println("Needs fake listener connection: " + listener.owner.needsFakeListenerConnection);

      Context context = listener.owner.context;
      NotificationCollectorMonitorController monitorController =
          (NotificationCollectorMonitorController) NotificationCollectorMonitorController.INSTANCE.get(context);
      writer.printf("Attempted to revive the collector %d times\n",
          monitorController.stateModel.numRevivesAttempted);
      // Each monitor entry holds its wall-clock time in first, and its age is now minus that time
      // in seconds; for example, an entry logged 2500 ms ago prints 2.5.
      long now = System.currentTimeMillis();
      for (Pair pair : monitorController.eventLog) {
        writer.printf("[Monitor event] %.1f secs ago: %s\n",
            (now - ((Long) pair.first).longValue()) / 1000.0F, pair.second);
      }

      SelfBindDiagnosisService$SelfBindDiagnoser diagnoser =
          (SelfBindDiagnosisService$SelfBindDiagnoser) SelfBindDiagnosisService.INSTANCE.get(listener.owner.context);
      // Self-bind timing is printed only after the diagnoser has started. For example, a start at
      // 1000, completion at 1300 and now at 5300 prints 4000 ms ago, taking 300 ms.
      if (diagnoser.started) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (diagnoser.bindingCompleted.get()) {
          writer.printf(String.format("Self-binding completed %d ms ago, taking %d ms",
              elapsedRealtime - diagnoser.selfBindCompleteTimeMs,
              diagnoser.selfBindCompleteTimeMs - diagnoser.selfBindStartTimeMs));
        } else {
          writer.printf(String.format("Self-binding did not complete; started %d ms ago",
              elapsedRealtime - diagnoser.selfBindStartTimeMs));
        }
      }

      CollectorHandler handler = listener.owner.notificationCollector.handler;
      // Waits at most COLLECTOR_DUMPSTATE_TIMEOUT_MS for the handler; the state lock stays held
      // meanwhile, so other service callbacks wait as well.
      long timeoutMs = NotificationCollector.COLLECTOR_DUMPSTATE_TIMEOUT_MS;
      IndentingPrintWriter indentingWriter = new IndentingPrintWriter(writer, "  ");
      try {
        // Falls back to dumping directly when the handler does not finish the dump in time.
        if (!handler.handlerWrapper.blockHandling(
            () -> {
              // The same dump as below, but on the handler thread.
              indentingWriter.println("Handler:");
              indentingWriter.increaseIndent();
              handler.handlerWrapper.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(
                  indentingWriter, TimeUnit.MILLISECONDS);
              indentingWriter.decreaseIndent();
              // The collector state goes to the raw writer, so it is not indented under the
              // Handler heading.
              handler.listener.handleDumpCollectorState(writer, args);
            },
            timeoutMs, TimeUnit.MILLISECONDS)) {
          indentingWriter.println("Handler:");
          indentingWriter.increaseIndent();
          handler.handlerWrapper.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(
              indentingWriter, TimeUnit.MILLISECONDS);
          indentingWriter.decreaseIndent();
          handler.listener.handleDumpCollectorState(
              writer, args);
        }
      } catch (InterruptedException e) {
        // An interrupt is logged and noted in the output, and the dump then continues with the
        // timeline.
        Log.e("CollectorHandler", "Interrupted while awaiting collector dump", e);
        indentingWriter.println("Interrupted while awaiting collector dump");
      }
      // The owner's timeline ends each listener's section.
      writer.print(listener.owner.streamTimeline.toString());
    });
  }
}

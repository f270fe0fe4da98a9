/*
 * Runs the notification collector's work on one pausable handler. Callers enqueue CollectorMessage
 * values with payloads, and handleCollectorMessage dispatches each one to the
 * NotificationCollector reached through the Listener. Posted and removed notifications are dropped
 * until a REFRESH has fetched all active notifications, handed them with their rankings to every
 * collector listener, and set the initial-fetch flags. Effect-disabling and interruption-filter
 * requests that arrive earlier are stored on the collector or its interruption controller. They
 * are applied or re-checked when that fetch completes.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.util.Pair;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.logging.InstrumentedHandler;
import com.google.android.clockwork.common.os.PausableHandler;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.stream.NotificationCollector;
import com.google.android.clockwork.usersettings.UserSettingsManager;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The handler for collecting the work done by {@code NotificationCollector}.
 * This uses the {@code CollectorMessage} definitions to generate and process messages on an
 * underlying, pausable {@code Handler}.
 */
public final class CollectorHandler {
  private static final String TAG = "NotifCollectorService";

  public final Listener listener;
  /**
   * Set when InstrumentedHandler invokes the factory passed to it, and holds the PausableHandler
   * that all messages run on.
   */
  public final AtomicReference<PausableHandler> wrappedHandler = new AtomicReference<>();
  /**
   * Every send goes through this wrapper, which routes CollectorMessage values to
   * handleCollectorMessage. The REFRESH case removes messages by enum ordinal on its inner
   * handler.
   */
  public final InstrumentedHandler handlerWrapper;

  public CollectorHandler(
      Listener listener,
      Looper handlerLooper,
      MonotoneClock clock
  ) {
    this.listener = listener;
    handlerWrapper = new InstrumentedHandler(
        CollectorMessage.class,
        (callback) -> {
          // The factory stores the handler before returning it, so wrappedHandler and the
          // instrumented wrapper share one PausableHandler instance.
          wrappedHandler.set(new PausableHandler(true, handlerLooper, callback));
          return wrappedHandler.get();
        },
        clock,
        this::handleCollectorMessage);
  }

  @SuppressWarnings("unchecked")
  private boolean handleCollectorMessage(Object message, Object obj) {
    switch ((CollectorMessage) message) {
      case ON_NOTIFICATION_POSTED: {
        StatusBarNotification sbn = (StatusBarNotification) obj;
        NotificationCollector collector = listener.collector;
        // Posts that arrive before REFRESH has delivered the initial snapshot are dropped, not
        // queued; only a later snapshot of active notifications can include them.
        if (!collector.initialFetchCompleted) {
          Log.i(TAG, "Ignoring notification posted before initial fetch completed");
        } else if (sbn == null) {
          Log.w(TAG, "Ignoring null notification");
        } else if (!listener.shouldHideBecauseOfNatoMode(sbn)) {
          for (NotificationCollectorListener collectorListener :
              (List<NotificationCollectorListener>) collector.listeners) {
            collectorListener.onNotificationPosted(sbn);
          }
        }
        return true;
      }

      case ON_NOTIFICATION_POSTED_WITH_RANKING: {
        // The payload is a Pair of notification and ranking, and the ranking is forwarded to each
        // listener as given.
        Pair pair = (Pair) obj;
        StatusBarNotification sbn = (StatusBarNotification) pair.first;
        NotificationListenerService.Ranking ranking =
            (NotificationListenerService.Ranking) pair.second;
        if (!listener.collector.initialFetchCompleted) {
          Log.i(TAG, "Ignoring notification posted before initial fetch completed");
        } else if (sbn == null) {
          Log.w(TAG, "Ignoring null notification");
        } else if (!listener.shouldHideBecauseOfNatoMode(sbn)) {
          for (NotificationCollectorListener collectorListener :
              (List<NotificationCollectorListener>) listener.collector.listeners) {
            collectorListener.onNotificationPosted(sbn, ranking);
          }
        }
        return true;
      }

      case ON_NOTIFICATION_REMOVED: {
        StatusBarNotification sbn = (StatusBarNotification) obj;
        NotificationCollector collector = listener.collector;
        // Removals follow the same initial-fetch gate as posts.
        if (collector.initialFetchCompleted) {
          for (NotificationCollectorListener collectorListener :
              (List<NotificationCollectorListener>) collector.listeners) {
            collectorListener.onNotificationRemoved(sbn);
          }
        } else {
          Log.i(TAG, "Ignoring notification removed before initial fetch completed");
        }
        return true;
      }

      case CANCEL_NOTIFICATION_AT_PLATFORM: {
        CancelRequestData data = (CancelRequestData) obj;
        StreamItem item = data.item;
        // The delete intent fires only when the request asked for FIRE_DELETE_INTENT_ and the item
        // has one. OMIT_DELETE_INTENT_ or any other value goes straight to the platform cancel.
        if (data.shouldFireDeleteIntent_ == DeleteIntentBehavior.FIRE_DELETE_INTENT_
            && item.data.getDeleteIntent() != null) {
          try {
            item.data.getDeleteIntent().send();
          } catch (PendingIntent.CanceledException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
              Log.w(TAG, "Ignoring canceled delete intent for " + item.id);
            }
          }
        }
        // Both cancel messages end in the same platform cancel, keyed by the item's
        // id-and-revision.
        listener.handleCancelAtPlatformRequestById(item.id, data.reason);
        return true;
      }

      case CANCEL_NOTIFICATION_AT_PLATFORM_BY_ID: {
        // The payload pairs the item's id-and-revision with the cancel reason.
        Pair<StreamItemIdAndRevision, String> dataPair =
            (Pair<StreamItemIdAndRevision, String>) obj;
        listener.handleCancelAtPlatformRequestById(
            dataPair.first, dataPair.second);
        return true;
      }

      case REFRESH: {
        // Drops any other queued or delayed REFRESH, so repeated requests and retries collapse
        // into this one fetch.
        handlerWrapper.innerHandler.removeMessages(CollectorMessage.REFRESH.ordinal());
        NotificationCollector collector = listener.collector;
        collector.auditor.eventDumper.log(NotificationCollector.LogEvents.INITIAL_FETCH_STARTED);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "handleFetchInitial");
        }

        StatusBarNotification[] activeNotifications;
        try {
          // A SecurityException or a null result both schedule a later REFRESH and leave
          // initialFetchCompleted false, so posts and removals stay gated.
          activeNotifications = collector.service.service.getActiveNotifications();
          collector.auditor.eventDumper.log(activeNotifications != null
              ? NotificationCollector.LogEvents.QUERIED_ALL_NOTIFS_SUCCESSFULLY
              : NotificationCollector.LogEvents.QUERIED_ALL_NOTIFS_NULL);
        } catch (SecurityException e) {
          Log.w(TAG, "SecurityException accessing existing notifications, scheduling retry");
          // Retries after 1000 ms. Any duplicate retry is cleared by the removal at the top of
          // this case.
          collector.handler.requestRefresh(1000);
          collector.auditor.eventDumper.log(
              NotificationCollector.LogEvents.QUERIED_ALL_NOTIFS_SECURITY_EXCEPTION);
          return true;
        }

        if (activeNotifications == null) {
          Log.w(TAG, "null response while accessing existing notifications, scheduling retry");
          // A null answer retries after 15000 ms, a longer wait than the security-exception retry.
          collector.handler.requestRefresh(15000);
          return true;
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "handleFetchInitial: injecting " + activeNotifications.length
              + " notifications");
        }
        List<StatusBarNotification> list = new ArrayList<>(activeNotifications.length);
        // For example, five active entries with one null and one group override summary yield a
        // three-element array, assuming none is hidden.
        for (StatusBarNotification sbn : activeNotifications) {
          // Skip group override summaries and notifications hidden in NATO mode.
          if (sbn != null
              && !AndroidNotificationApiCompat.IMPL.isGroupOverrideSummary(sbn)
              && !listener.shouldHideBecauseOfNatoMode(sbn)) {
            list.add(sbn);
          }
        }
        StatusBarNotification[] notifications = list.toArray(new StatusBarNotification[0]);
        // rankings is index-aligned with notifications, so rankings[i] belongs to
        // notifications[i], looked up from one ranking map.
        NotificationListenerService.Ranking[] rankings =
            new NotificationListenerService.Ranking[notifications.length];
        NotificationListenerService.RankingMap rankingMap =
            AndroidNotificationApiCompat.IMPL.getRankingMap(collector.service.service);
        for (int i = 0; i < notifications.length; i++) {
          rankings[i] = collector.service.getRanking(rankingMap, notifications[i]);
        }
        for (NotificationCollectorListener collectorListener :
            (List<NotificationCollectorListener>) collector.listeners) {
          collectorListener.onInitialNotifications(notifications, rankings);
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "handleFetchInitial finished");
        }

        // Set only after every listener has received the snapshot, so posts handled later in the
        // queue are delivered on top of it.
        collector.initialFetchCompleted = true;
        NotificationCollector.CollectorAuditor auditor = collector.auditor;
        auditor.initialFetchCompleted = true;
        auditor.eventDumper.log(NotificationCollector.LogEvents.INITIAL_FETCH_COMPLETED);

        // Effects requested by DISABLE_EFFECTS before the fetch were stored in
        // initialDisabledEffects. They are re-read through getInitialDisabledEffects here and
        // applied only if nonzero.
        if (collector.initialDisabledEffects != 0) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "handleFetchInitialEnableEffects: enable=false");
          }
          int initialDisabledEffects = collector.getInitialDisabledEffects();
          if (initialDisabledEffects != 0) {
            collector.service.disableEffects(initialDisabledEffects);
          }
        }

        NotificationCollectorInterruptionController dnd = collector.dnd;
        if (dnd != null) {
          UserSettingsManager interruptionBridger = dnd.interruptionBridger;
          if (interruptionBridger != null) {
            // The settings bridge receives the current platform filter before the controller is
            // marked ready and asked to apply any requested filter.
            interruptionBridger.onInterruptionFilterChanged(
                dnd.service.getCurrentInterruptionFilter(dnd.api), true);
          }
          dnd.initialFetchComplete = true;
          dnd.applyInterruptionFilterIfReady();
        }
        return true;
      }

      case DISABLE_EFFECTS: {
        // The payload must be a non-null Integer, since it is unboxed directly.
        int disabledEffects = (Integer) obj;
        NotificationCollector collector = listener.collector;
        if (collector.initialFetchCompleted) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "handleDisableEffects: disabledEffects=" + disabledEffects);
          }
          try {
            collector.service.disableEffects(disabledEffects);
          } catch (SecurityException e) {
            // On failure the request is only logged; it is not stored for a retry.
            Log.w(TAG, "Could not call enable effects: not a notification listener yet");
          }
        } else {
          // Before the initial fetch the value is only stored. A later request overwrites an
          // earlier one, so only the last is applied when REFRESH completes.
          collector.initialDisabledEffects = disabledEffects;
        }
        return true;
      }

      case REQUEST_INTERRUPTION_FILTER: {
        int interruptionFilter = (Integer) obj;
        NotificationCollectorInterruptionController dnd = listener.collector.dnd;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "requestInterruptionFilter: filter=" + interruptionFilter);
        }
        // Without an interruption controller the request is ignored.
        if (dnd == null) {
          return true;
        }
        // The requested filter is stored first, and applyInterruptionFilterIfReady decides from
        // controller state whether to act. REFRESH calls it again after marking the controller
        // ready.
        dnd.currentInterruptionFilter = interruptionFilter;
        dnd.applyInterruptionFilterIfReady();
        return true;
      }

      default:
        return false;
    }
  }

  /**
   * @param refreshTimeMs the delay before refreshing the active notifications list. A zero or
   *   negative value indicates an immediate refresh.
   */
  public void requestRefresh(int refreshTimeMs) {
    // For example, requestRefresh(0) or requestRefresh(-5) enqueue REFRESH at once, while
    // requestRefresh(1000) enqueues it after 1000 ms through the delayed send.
    if (refreshTimeMs <= 0) {
      handlerWrapper.sendMessage(CollectorMessage.REFRESH, null);
    } else {
      handlerWrapper.sendMessageDelayed$5166KOBMC4NMOOBECSNKARJLDKTKOQJ1EPGIUR31DPJIUJR2D9IM6T1R98KLC___0(
          CollectorMessage.REFRESH, refreshTimeMs);
    }
  }

  /**
   * Data sent in on {@code CollectorMessage#CANCEL_NOTIFICATION_AT_PLATFORM} events.
   */
  public static final class CancelRequestData {

    public final StreamItem item;
    public final String reason;
    /**
     * Holds one of the DeleteIntentBehavior constants, and only FIRE_DELETE_INTENT_ causes the
     * delete intent to be sent.
     */
    public final int shouldFireDeleteIntent_;

    public CancelRequestData(
        StreamItem item,
        String reason,
        int shouldFireDeleteIntent
    ) {
      this.item = item;
      this.reason = reason;
      this.shouldFireDeleteIntent_ = shouldFireDeleteIntent;
    }
  }

  /**
   * Messages handled by {@code CollectorHandler}.
   */
  public enum CollectorMessage {
    ON_NOTIFICATION_POSTED,
    ON_NOTIFICATION_POSTED_WITH_RANKING,
    ON_NOTIFICATION_REMOVED,
    CANCEL_NOTIFICATION_AT_PLATFORM,
    CANCEL_NOTIFICATION_AT_PLATFORM_BY_ID,
    REFRESH,
    DISABLE_EFFECTS,
    REQUEST_INTERRUPTION_FILTER,
  }

  /**
   * Options for handling the deleteIntent of a notification.
   */
  public static final class DeleteIntentBehavior {
    /** Fires the deleteIntent */
    public static final int FIRE_DELETE_INTENT_ = 1;
    /** Prevents the deleteIntent from firing */
    public static final int OMIT_DELETE_INTENT_ = 2;
  }

  /** Listener for work to be done by {@code CollectorHandler}. */
  public static final class Listener {
    public final NotificationCollector collector;

    public Listener(NotificationCollector collector) {
      this.collector = collector;
    }

    /**
     * Logs the request, then asks the platform to cancel the notification named by the package,
     * tag, id and key in the id-and-revision. No stream state is changed here.
     */
    public void handleCancelAtPlatformRequestById(StreamItemIdAndRevision item, String reason) {
      String message = "handleCancelWithManager itemId=" + item + " reason=" + reason;
      Log.d(TAG, message);

      AndroidNotificationApiCompat.IMPL.cancelNotification(
          collector.service.service, item.packageName, item.tag, item.id, item.notifKey);
    }

    /**
     * Responds to a {@code NotificationCollector} processing the dump request event.
     */
    public void handleDumpCollectorState(PrintWriter writer, String[] args) {
      // Writes every dumpable registered on the collector's auditor to the writer, passing args
      // through.
      CalendarFilter.dumpDumpables(collector.auditor.dumpables, writer, args);
    }

    public boolean shouldHideBecauseOfNatoMode(StatusBarNotification sbn) {
      // True only when the notifications-and-time-only feature flag is on, the device reports the
      // watch feature, and the ticker text, lowercased with Locale.US, contains the checked
      // phrase. A null ticker text never hides a notification.
      return CommonFeatureFlags.INSTANCE.get(collector.context)
          .isNotificationsAndTimeOnlyModeEnabled()
          && collector.context.getPackageManager().hasSystemFeature(
              PackageManager.FEATURE_WATCH)
          && sbn.getNotification().tickerText != null
          && sbn.getNotification().tickerText.toString().toLowerCase(Locale.US)
          .contains("google play services");
    }
  }
}

/*
 * Collects platform notifications through a CollectorHandler, whose CollectorController callbacks
 * refer back to this collector to cancel notifications and dump state. The handler's wrapped
 * PausableHandler is paused or resumed as the notification API becomes unavailable or ready. A
 * CollectorAuditor keeps the initial-fetch flags, an event log and weakly held dumpables for state
 * dumps. Listeners are kept in a copy-on-write list, so they can be added while they are being
 * iterated elsewhere. Cancellation goes through notificationApi, which must be assigned before any
 * cancel request arrives.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.Dumpables;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.EventDumper;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.PausableHandler;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.home.tmp.common.stream.internal.DefaultAndroidNotificationApi;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorHandler$Listener;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Collects notifications from the notification listener service.
 */
public final class NotificationCollector {
  public static final String TAG = "NotifCollectorService";

  /** Amount of time to let dumpstate dump our service. */
  public static final int COLLECTOR_DUMPSTATE_TIMEOUT_MS =
      (int) TimeUnit.SECONDS.toMillis(3);

  /**
   * Kinds of lifecycle and fetch events that can be recorded about the collector.
   */
  public enum LogEvents {
    CREATE_HANDLER,
    INIT,
    DESTROY,
    LISTENER_CONNECT,
    LISTENER_DISCONNECT,
    SET_STREAM_MANAGER,
    INITIAL_FETCH_SCHEDULED,
    INITIAL_FETCH_STARTED,
    INITIAL_FETCH_COMPLETED,
    QUERIED_ALL_NOTIFS_SUCCESSFULLY,
    QUERIED_ALL_NOTIFS_SECURITY_EXCEPTION,
    QUERIED_ALL_NOTIFS_NULL,
    SET_BRIDGER,
    UNBIND;
  }

  public final Context context;
  public final CollectorHandler handler;
  /**
   * Shares this collector's context and supplies the dumpables used by the controller's dump
   * callback.
   */
  public final CollectorAuditor auditor;

  public final LocalBroadcastManager localBroadcastManager;

  /** {@link NotificationCollectorListener} objects. */
  public final List<NotificationCollectorListener> listeners = new CopyOnWriteArrayList<>();

  /**
   * Indicates if the initial set of notifications has been fetched from
   * {@code NotificationListenerService}
   */
  public boolean initialFetchCompleted;

  public DefaultAndroidNotificationApi notificationApi;

  public NotificationCollectorInterruptionController dnd;
  /**
   * Starts with no effect flags disabled.
   */
  public int initialDisabledEffects =
      0;

  /**
   * The clock argument goes only to the auditor. The handler gets its clock from DefaultClock for
   * this context.
   */
  public NotificationCollector(MonotoneClock clock, Context context, Looper looper) {
    this.context = context;
    this.handler = new CollectorHandler(new CollectorController(this), looper,
        (MonotoneClock) DefaultClock.INSTANCE.get((Context) context));
    this.auditor = new CollectorAuditor(this, clock);
    localBroadcastManager = LocalBroadcastManager.getInstance(context);
  }

  /**
   * Resumes the collector handler when the notification API is available, pauses it otherwise.
   */
  public final void onServiceApiReady(boolean isNotificationapiobservable) {
    if (isNotificationapiobservable) {
      // Resuming works by posting the unpause callback, so it runs on the handler's looper rather
      // than on the caller's thread.
      PausableHandler pausableHandler = (PausableHandler) handler.wrappedHandler.get();
      pausableHandler.post(pausableHandler.unpauseCallback);
      return;
    }
    PausableHandler pausableHandler = (PausableHandler) handler.wrappedHandler.get();
    // Removes any unpause that was posted earlier but has not run yet, so it cannot undo this
    // pause.
    pausableHandler.removeCallbacks(pausableHandler.unpauseCallback);
    pausableHandler.paused = true;
  }

  /** Returns true if and only if the given notification is the summary of a notification group. */
  public static boolean isGroupOverrideSummary(StatusBarNotification sbn) {
    // Both parts are needed: an override group key must be set, and the notification must carry
    // the group-summary flag.
    return sbn.getOverrideGroupKey() != null
        && NotificationCompat.isGroupSummary(sbn.getNotification());
  }

  /** Add given listener. */
  public final void addListener(NotificationCollectorListener listener) {
    listeners.add(listener);
  }

  public final void disableEffectsIfNecessary(int disabledNotificationEffects) {
    // Only asks the handler to disable the effect when bit 2 is not already set. For example, an
    // input of 0 or 1 triggers the request, while 2 or 3 does not.
    if ((disabledNotificationEffects
        & 2) == 0) {
      handler.requestDisableEffects(
          2);
    }
  }

  /**
   * Pairs with one collector to report, in a state dump, whether listening is enabled, the logged
   * events and the progress of the initial fetch.
   */
  public static final class CollectorAuditor implements Dumpable {

    /** Whether the initial fetch has completed. */
    public boolean initialFetchCompleted;

    /** Used to dump associated objects. */
    public final Map<String, WeakReference<Dumpable>> dumpables;

    /** Records collector events for dumping. */
    public final EventDumper eventDumper;

    /** Whether or not we have scheduled the initial fetch. */
    public boolean initialFetchScheduled;

    /** Collector that this auditor is paired with. */
    final NotificationCollector notificationCollector;

    public CollectorAuditor(NotificationCollector collector, MonotoneClock clock) {

      notificationCollector = collector;
      // A TreeMap keeps dumpables sorted by name. Adding another dumpable under an existing name
      // replaces the earlier entry.
      dumpables = new TreeMap<>();
      eventDumper = new EventDumper();
    }

    public final void addDumpable(String name, Dumpable dumpable) {
      // Held weakly, so registering here does not keep a dumpable alive. Entries whose referent
      // has been collected stay in the map.
      dumpables.put(name, new WeakReference<>(dumpable));
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean duringAnr) {

      // Check if notification listening enabled.
      final Set<String> listeners =
          NotificationManagerCompat.getEnabledListenerPackages(notificationCollector.context);
      // Flags the dump when this app's own package is not among the enabled notification
      // listeners.
      if (!listeners.contains(notificationCollector.context.getPackageName())) {
        writer.println("*** notification listening not enabled");
      }

      // General events.
      writer.println("Events:");
      writer.increaseIndent();
      eventDumper.dump(writer);
      writer.decreaseIndent();

      // Initial fetch events.
      if (initialFetchCompleted) {
        writer.println("initial fetch completed");
      } else {
        // Separates a fetch that was scheduled but never finished from one that never started.
        String str =
            initialFetchScheduled
                ? "*** initial fetch started but not completed"
                : "*** initial fetch not started";
        writer.println(str);
      }
    }
  }

  /**
   * Receives callbacks from the CollectorHandler and carries them out against the owning
   * collector.
   */
  public static final class CollectorController
        implements CollectorHandler$Listener {

    public final NotificationCollector notificationCollector;

    public CollectorController(NotificationCollector notificationCollector) {
      this.notificationCollector = notificationCollector;
    }

    @Override
    public final void handleDumpCollectorState(PrintWriter writer, String[] args) {
      Dumpables.dumpDumpables(notificationCollector.auditor.dumpables, writer, args);
    }

    @Override
    public final void handleCancelAtPlatformRequestById(StreamItemIdAndRevision id, String reason) {
      handleCancelWithManager(id, reason);
    }

    /**
     * Reason 1 sends the item's delete intent before cancelling. A canceled intent is only logged,
     * and the cancellation goes ahead anyway.
     */
    @Override
    public final void handleCancelAtPlatformRequest(StreamItem item, int reason) {
      // Reason 1 also fires the item's delete intent.
      if (reason == 1 && item.getData().getDeleteIntent()
          != null) {
        try {
          item.getData().getDeleteIntent().send();
        } catch (PendingIntent.CanceledException e) {
          LogUtil.logW(
              TAG,
              "Ignoring canceled delete intent for "
                  + item.getId());
        }
      }
      // The int reason is not passed on, and every cancel from this path is tagged with the same
      // fixed string.
      handleCancelWithManager(item.getId(), "SyncFromStreamMan");
    }

    /**
     * Cancels through the notification listener service by notif key. When the key is null,
     * nothing is cancelled beyond the debug log. The NullPointerException thrown inside the
     * listener service and SecurityException (notifications disabled) are logged and swallowed.
     */
    private void handleCancelWithManager(StreamItemIdAndRevision itemId, String reason) {
      LogUtil.logD(
          TAG, "handleCancelWithManager itemId=" + itemId + " reason=" + reason);
      DefaultAndroidNotificationApi api = notificationCollector.notificationApi;
      String packageName = itemId.packageName;
      String tag = itemId.tag;
      int id = itemId.id;
      String notifKey = itemId.notifKey;
      if (notifKey != null) {
        try {
          api.notificationListenerService.cancelNotification(notifKey);
        } catch (NullPointerException e) {
          LogUtil.logE(
              "NotificationApi",
              e,
              "NotificationListenerService.cancelNotification threw an internal"
                  + " NullPointerException. packageName="
                  + packageName
                  + " tag="
                  + tag
                  + " id="
                  + id);
        } catch (SecurityException e) {
          LogUtil.logE(
              "NotificationApi",
              e,
              "Notifications disabled. packageName=" + packageName + " tag=" + tag + " id=" + id);
        }
      }
    }

    public final boolean shouldHideBecauseOfNatoMode(StatusBarNotification sbn) {
      // All four checks must hold: the feature flag is on, the device is a watch, ticker text
      // exists, and the lowercased ticker mentions "google play services". Locale.US keeps the
      // lowercasing independent of the device locale.
      return CommonFeatureFlags.INSTANCE
          .get(notificationCollector.context)
          .isNotificationsAndTimeOnlyModeEnabled()
          && notificationCollector.context
              .getPackageManager()
              .hasSystemFeature(PackageManager.FEATURE_WATCH)
          && sbn.getNotification().tickerText != null
          && sbn.getNotification()
                .tickerText
                .toString()
                .toLowerCase(Locale.US)
                .contains("google play services");
    }
  }
}

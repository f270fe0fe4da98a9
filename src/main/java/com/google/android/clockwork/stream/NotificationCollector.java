package com.google.android.clockwork.stream;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.EventDumper;
import com.google.android.clockwork.common.os.PausableHandler;
import com.google.android.clockwork.common.stream.notificationcollector.CollectorHandler;
import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService$NotificationServiceListener;
import com.google.android.clockwork.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.common.stream.notificationcollector.internal.NotificationCollectorInterruptionController;
import com.google.android.clockwork.common.stream.notificationcollector.internal.NotificationListenerServiceShim;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Collects notifications from the notification listener service and hands them to its
 * {@link NotificationCollectorListener}s on the collector handler.
 */
public final class NotificationCollector {
  public static final String TAG = "NotifCollectorService";

  /**
   * The notification-service listener of the stream backend: it passes the listener service's
   * events to the collector that DefaultStreamBackendInitializer published.
   */
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
      context -> new ListenableNotificationListenerService$NotificationServiceListener(
          (DefaultStreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context)),
      "NotificationCollector");

  /** Amount of time to let dumpstate dump our service. */
  public static final int COLLECTOR_DUMPSTATE_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3);

  public enum LogEvents {
    INIT,
    DESTROY,
    LISTENER_CONNECT,
    LISTENER_DISCONNECT,
    INITIAL_FETCH_SCHEDULED,
    INITIAL_FETCH_STARTED,
    INITIAL_FETCH_COMPLETED,
    QUERIED_ALL_NOTIFS_SUCCESSFULLY,
    QUERIED_ALL_NOTIFS_SECURITY_EXCEPTION,
    QUERIED_ALL_NOTIFS_NULL,
    UNBIND;
  }

  public final Context context;
  public final StreamManager streamManager;
  public final CollectorHandler handler;
  public final CollectorAuditor auditor;

  /** {@link NotificationCollectorListener} objects. */
  public final List<NotificationCollectorListener> listeners = new CopyOnWriteArrayList<>();

  /**
   * Indicates if the initial set of notifications has been fetched from
   * {@code NotificationListenerService}
   */
  public boolean initialFetchCompleted;

  /** The listener service, set when it is created. */
  public NotificationListenerServiceShim service;

  public NotificationCollectorInterruptionController dnd;

  /** Sends requests, such as an interruption filter, to the collector service by intent. */
  public final CollectorIntents collectorIntents;

  /** Effects asked to be disabled before the initial fetch; 0 when none were asked. */
  public int initialDisabledEffects;

  public NotificationCollector(Context context, Looper looper, StreamManager streamManager) {
    this.context = context;
    this.streamManager = streamManager;
    this.handler = new CollectorHandler(new CollectorHandler.Listener(this), looper,
        (MonotoneClock) DefaultClock.INSTANCE.get(context));
    this.auditor = new CollectorAuditor(this);
    this.collectorIntents = new CollectorIntents(ListenableNotificationListenerService.class, context);
  }

  /** Add given listener. */
  public final void addListener(NotificationCollectorListener listener) {
    listeners.add(listener);
  }

  public final int getInitialDisabledEffects() {
    return initialDisabledEffects;
  }

  /** The listener service is connected, so its API may be called from now on. */
  public final void onListenerConnected() {
    auditor.eventDumper.log(LogEvents.LISTENER_CONNECT);
    onServiceApiReady(true);
  }

  /**
   * Resumes the collector handler when the notification API is available, pauses it otherwise.
   */
  public final void onServiceApiReady(boolean isNotificationApiReady) {
    PausableHandler pausableHandler = handler.wrappedHandler.get();
    if (isNotificationApiReady) {
      // Posted, so it resumes after the messages already queued.
      pausableHandler.post(pausableHandler.unpauseCallback);
      return;
    }
    // The queued unpause is removed first; otherwise a pending one could undo the pause set next.
    pausableHandler.removeCallbacks(pausableHandler.unpauseCallback);
    pausableHandler.paused = true;
  }

  /** A request is sent only when bit 2 is not already set in the given flags. */
  public final void disableEffectsIfNecessary(int disabledNotificationEffects) {
    if ((disabledNotificationEffects & 2) == 0) {
      handler.handlerWrapper.sendMessage(CollectorHandler.CollectorMessage.DISABLE_EFFECTS, 2);
    }
  }

  /** Collects collector events and the fetch state for dumpstate output. */
  public static final class CollectorAuditor implements Dumpable {

    /** Whether the initial fetch has been scheduled. */
    public boolean initialFetchScheduled;

    /** Whether the initial fetch has completed. */
    public boolean initialFetchCompleted;

    /** Used to dump associated objects; held weakly and dumped in name order. */
    public final Map<String, WeakReference<Dumpable>> dumpables = new TreeMap<>();

    /** Records collector events for dumping. */
    public final EventDumper eventDumper = new EventDumper();

    /** Collector that this auditor is paired with. */
    final NotificationCollector notificationCollector;

    CollectorAuditor(NotificationCollector collector) {
      notificationCollector = collector;
    }

    public final void addDumpable(String name, Dumpable dumpable) {
      dumpables.put(name, new WeakReference<>(dumpable));
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean duringAnr) {
      Set<String> listenerPackages =
          NotificationManagerCompat.getEnabledListenerPackages(notificationCollector.context);
      if (!listenerPackages.contains(notificationCollector.context.getPackageName())) {
        writer.println("*** notification listening not enabled");
      }

      writer.println("Events:");
      writer.increaseIndent();
      eventDumper.dump(writer);
      writer.decreaseIndent();

      if (initialFetchCompleted) {
        writer.println("initial fetch completed");
      } else {
        writer.println(initialFetchScheduled
            ? "*** initial fetch started but not completed"
            : "*** initial fetch not started");
      }
    }
  }
}

/*
 * Builds the watch-side notification stream backend and controls the order in which it starts.
 * initialize creates the stream manager, the bridger and the initializer. Under the initializer's
 * lock it then registers the collector listeners and the service listener, replays the service's
 * current state, and adds the database listeners. After setup, the connected flag, the
 * scheduled-fetch flag, the finished-fetch flag and the bridger flag, all guarded by lock, drive a
 * fixed sequence. The service listener connects, evaluateCollectorInitialFetchConditions schedules
 * exactly one collector refresh, and the collector's initial notifications let the initial-sync
 * listener start the bridger once.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.ForwardingCwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.stream.bridger.BridgerRemoteIntents;
import com.google.android.clockwork.home.stream.bridger.WatchNotificationBridger;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.ResetDismissalsBroadcastReceiver;
import com.google.android.clockwork.home.tmp.common.stream.logging.StreamLoggingPolicy;
import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.NotificationDatabaseManager;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.WatchStreamManager;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.listeners.CwEventLoggerListener;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.android.clockwork.stream.NotificationCollectorService$NotificationServiceListener;
import com.google.android.clockwork.stream.NotificationCollectorService$ServiceState;
import com.google.android.clockwork.wcs.notification.distractionmode.DistractionModeNotifListener;
import com.google.android.clockwork.wcs.ongoingactivity.OngoingActivityNotifListener;
import com.google.common.base.Preconditions;

import googledata.experiments.mobile.wear.features.StreamBackgroundExecution;

public final class DefaultStreamBackendInitializer implements StreamBackendInitializer {

  public final Context context;
  /**
   * Guards the four flags below. It is shared with the service listener and the initial-sync
   * listener.
   */
  public final Object lock = new Object();

  /**
   * Set by onListenerConnected and cleared by onListenerDisconnected. It is read under lock by
   * isNotificationListenerConnected.
   */
  public boolean notificationListenerConnected;
  public boolean finishedFirstCollectorFetch;
  /**
   * Once true it is never reset in this code, so the initial collector refresh is requested at
   * most once per initializer.
   */
  private boolean scheduledInitialNotificationCollectorFetch;
  public boolean initializedBridger;

  private final NotificationPreferencesMonitor notificationPreferences;
  public final NotificationCollector notificationCollector;
  public final WatchNotificationBridger bridger;
  public final DismissalManager dismissalManager;
  private final MigrationStreamManager streamManager;
  public final StreamTimeline streamTimeline;
  private final StreamLoggingPolicy streamLoggingPolicy;
  public final CwEventLogger cwEventLogger;
  private final OngoingActivityNotifListener ongoingActivityNotifListener;
  private final DistractionModeNotifListener distractionModeNotifListener;
  public final NotificationCollectorMonitorEventLogController notificationEventLogController;

  /**
   * initialize stores each initializer it creates here before returning it.
   */
  public static final InitializableSupplier INSTANCE_FOR_TEST = new InitializableSupplier();

  public DefaultStreamBackendInitializer(
      Context context,
      NotificationPreferencesMonitor notificationPreferences,
      NotificationCollector notificationCollector,
      WatchNotificationBridger bridger,
      DismissalManager dismissalManager,
      MigrationStreamManager streamManager,
      StreamLoggingPolicy streamLoggingPolicy,
      CwEventLogger cwEventLogger,
      StreamTimeline streamTimeline,
      OngoingActivityNotifListener ongoingActivityNotifListener,
      DistractionModeNotifListener distractionModeNotifListener,
      NotificationCollectorMonitorEventLogController notificationEventLogController) {
    this.context = context;
    this.bridger = bridger;
    // A null dismissal manager, preferences monitor, collector, event logger or either
    // notification listener fails here with NullPointerException. The other arguments are stored
    // as given.
    this.dismissalManager = Preconditions.checkNotNull(dismissalManager);
    this.notificationPreferences = Preconditions.checkNotNull(notificationPreferences);
    this.notificationCollector = Preconditions.checkNotNull(notificationCollector);
    this.streamManager = streamManager;
    this.streamTimeline = streamTimeline;
    this.streamLoggingPolicy = streamLoggingPolicy;
    this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
    this.ongoingActivityNotifListener = Preconditions.checkNotNull(ongoingActivityNotifListener);
    this.distractionModeNotifListener = Preconditions.checkNotNull(distractionModeNotifListener);
    this.notificationEventLogController = notificationEventLogController;
  }

  /**
   * Create and initialize the Watch-side stream backend.
   */
  public static StreamBackendInitializer initialize(
      MonotoneClock clock,
      Context context,
      NotificationCollector notificationCollector,
      NotificationPreferencesMonitor notificationPreferences,
      NotificationCollectorListener notificationCollectorInitializeListener,
      GmsWrappers gmsWrappers,
      Looper looper,
      CwEventLogger cwEventLogger,
      Intent idleIntent,
      OngoingActivityNotifListener ongoingActivityNotifListener,
      DistractionModeNotifListener distractionModeNotifListener,
      NotificationTimeTracker notificationTimeTracker,
      ForwardingCwEventLogger forwardingCwEventLogger,
      NotificationCollectorMonitorEventLogController notificationEventLogController,
      StreamFilterer streamFilterer,
      DismissalWriter dismissalWriter,
      DismissalManager dismissalManager,
      MigrationStreamContents migrationStreamContents) {
    // The timeline is looked up from the context, so the stream manager, the bridger and the
    // initializer all record into the same timeline.
    StreamTimeline streamTimeline = (StreamTimeline) StreamTimeline.INSTANCE.get(context);

    // Register receiver to reset dismissals on non-user builds.
    if (!"user".equals(Build.TYPE)) {
      // The receiver listens for the DELETE_DISMISSAL_DATA_ITEMS broadcast and resets dismissals
      // through the given writer and manager.
      context.registerReceiver(
          new ResetDismissalsBroadcastReceiver(dismissalWriter, dismissalManager),
          new IntentFilter("com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS"));
    }

    NotificationToStreamItemAdapter notificationToStreamItemAdapter =
        new NotificationToStreamItemAdapter(context);
    MigrationStreamManager streamManager =
        new MigrationStreamManager(
            context,
            notificationToStreamItemAdapter,
            streamTimeline,
            forwardingCwEventLogger,
            clock,
            notificationTimeTracker,
            migrationStreamContents);

    // Register the StreamFilterer with the stream manager and apply its current state.
    MigrationStreamContents streamContents = streamManager.streamContents;
    // The StreamBackgroundExecution flag decides whether the notification database manager or the
    // watch stream manager follows filter changes. Calling the handler once right away applies the
    // filterer's current state without waiting for a change.
    if (StreamBackgroundExecution.enabled()) {
      NotificationDatabaseManager notificationDbManager =
          streamContents.notificationDatabaseManager;
      streamFilterer.setChangedListener(notificationDbManager::onStreamFiltererChanged);
      notificationDbManager.onStreamFiltererChanged();
    } else {
      WatchStreamManager watchStreamManager = streamContents.watchStreamManager;
      streamFilterer.setChangedListener(watchStreamManager::onStreamFiltererChanged);
      watchStreamManager.onStreamFiltererChanged();
    }

    WatchNotificationBridger bridger =
        new WatchNotificationBridger(
            context,
            looper,
            gmsWrappers.localNodeIdProvider,
            gmsWrappers.dataApiReader,
            gmsWrappers.dataApiWriter,
            gmsWrappers.registerableDataApi,
            cwEventLogger,
            idleIntent,
            new DefaultWatchBridgerStreamInteractions(streamManager),
            dismissalManager,
            new BridgeModeReader(
                gmsWrappers.dataApiReader,
                gmsWrappers.localNodeIdProvider,
                ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor()),
            (BridgerRemoteIntents) BridgerRemoteIntents.INSTANCE.get(context),
            streamTimeline);

    // The caller's listener is added to the collector before the initializer exists and outside
    // its lock.
    notificationCollector.addListener(notificationCollectorInitializeListener);

    // The initializer's cwEventLogger is the forwarding logger. The plain cwEventLogger parameter
    // goes only to the bridger.
    DefaultStreamBackendInitializer initializer =
        new DefaultStreamBackendInitializer(
            context,
            notificationPreferences,
            notificationCollector,
            bridger,
            dismissalManager,
            streamManager,
            new DefaultStreamBackendInitializer$$ExternalSyntheticLambda0(context),
            forwardingCwEventLogger,
            streamTimeline,
            ongoingActivityNotifListener,
            distractionModeNotifListener,
            notificationEventLogController);

    // Holding the lock for the whole wiring makes the listener callbacks that take the same lock
    // on other threads wait until wiring is done. The replayed onBind and onListenerConnected
    // below re-enter this lock on the same thread, which Java's synchronized allows.
    synchronized (initializer.lock) {
      // The ongoing-activity listener is only added on API level 30 (R) and above.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        initializer.notificationCollector.addListener(initializer.ongoingActivityNotifListener);
      }
      initializer.notificationCollector.addListener(initializer.distractionModeNotifListener);
      initializer.notificationCollector.addListener(
          new DefaultStreamBackendInitializer$CollectorInitialSyncListener(initializer));
      initializer.notificationCollector.addListener(initializer.notificationPreferences);

      Context initializerContext = initializer.context;
      NotificationCollectorService$NotificationServiceListener serviceListener =
          new DefaultStreamBackendInitializer$MyNotificationServiceListener(initializer);
      NotificationCollectorService$ServiceState serviceState =
          (NotificationCollectorService$ServiceState)
              NotificationCollectorService$ServiceState.STATE_INSTANCE.get(initializerContext);
      // Register the listener and replay the service's current state to it.
      synchronized (serviceState.lock) {
        serviceState.listeners.add(serviceListener);
        NotificationCollectorService service = serviceState.service;
        if (service != null) {
          serviceListener.init(service, false);
          Intent bindingIntent = serviceState.bindingIntent;
          if (bindingIntent != null) {
            serviceListener.onBind(bindingIntent);
          }
          if (serviceState.listenerConnected) {
            serviceListener.onListenerConnected();
          }
        }
      }

      // The stream manager becomes a collector listener, and a NotificationCollectorStreamListener
      // carries its events back to the collector.
      initializer.notificationCollector.addListener(initializer.streamManager);
      initializer.streamManager.addListener(
          new NotificationCollectorStreamListener(initializer.notificationCollector));

      // The auditor registers itself as a dumpable, next to the stream manager's dump.
      NotificationCollector.CollectorAuditor auditor = initializer.notificationCollector.auditor;
      auditor.addDumpable("OldApi", initializer.streamManager);
      auditor.eventDumper.log(NotificationCollector.LogEvents.SET_STREAM_MANAGER);
      auditor.addDumpable("NotificationCollector", auditor);

      // If the replay above already scheduled the fetch, or the listener is not yet connected,
      // this call returns without doing anything.
      initializer.evaluateCollectorInitialFetchConditions();

      // Set up logging to CW.
      initializer.streamManager.addDatabaseListener(
          new CwEventLoggerListener(
              initializer.context, initializer.cwEventLogger, initializer.streamLoggingPolicy));
      // Whether the device reports the watch system feature is passed to the notifications-shown
      // listener.
      boolean isWatch =
          initializer
              .context
              .getPackageManager()
              .hasSystemFeature(PackageManager.FEATURE_WATCH);

      initializer.streamManager.addDatabaseListener(
          new NotificationsShownListener(
              initializer.cwEventLogger,
              initializer.notificationCollector,
              ((IExecutors) Executors.INSTANCE.get(initializer.context)).getBackgroundExecutor(),
              isWatch));
    }

    LogUtil.logDOrNotUser("StreamBackendInit", "Singleton created");
    // The initializer is published only after the lock is released and the wiring is finished.
    INSTANCE_FOR_TEST.init(initializer);

    return initializer;
  }

  /**
   * Callers hold lock; onBind, onListenerConnected and initialize all call it that way. Both
   * conditions must hold: connected is true and no fetch has been scheduled. For example, a bind
   * before connecting does nothing, the first connect schedules the fetch, and a later disconnect
   * and reconnect does nothing more. Scheduling marks the stream manager and the auditor, then
   * asks the collector handler to refresh with argument 0.
   */
  public final void evaluateCollectorInitialFetchConditions() {
    if (!notificationListenerConnected || scheduledInitialNotificationCollectorFetch) {
      return;
    }
    streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_SCHEDULE_INITIAL_FETCH);
    scheduledInitialNotificationCollectorFetch = true;
    // collectorInitialFetchStarted belongs to the stream manager and is set under that manager's
    // own servicesLock, not under this class's lock.
    synchronized (streamManager.servicesLock) {
      streamManager.collectorInitialFetchStarted = true;
    }
    NotificationCollector.CollectorAuditor auditor = notificationCollector.auditor;
    auditor.initialFetchScheduled = true;
    auditor.eventDumper.log(NotificationCollector.LogEvents.INITIAL_FETCH_SCHEDULED);
    notificationCollector.handler.requestRefresh(0);
  }

  @Override
  public final MigrationStreamManager getStreamManager() {
    return streamManager;
  }

  @Override
  public final boolean isNotificationListenerConnected() {
    // The flag is read under lock because it is written from the service listener's callbacks.
    synchronized (lock) {
      return notificationListenerConnected;
    }
  }
}

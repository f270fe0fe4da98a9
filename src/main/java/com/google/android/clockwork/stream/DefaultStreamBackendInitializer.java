/*
 * Builds the notification stream backend: one dedicated looper thread, a stream manager, a
 * dismissal manager, a watch bridger and a notification collector, then wires them together and
 * publishes the result as the process-wide StreamBackendInitializer. Listener-service state is
 * replayed into a service listener, and once the listener counts as connected,
 * evaluateCollectorInitialFetchConditions schedules a single initial collector fetch. If the
 * platform cannot report listener connection, a received bind is treated as the connection
 * instead. When that first fetch delivers its notifications, CollectorInitialSyncListener
 * initializes the bridger once and routes notification actions to it. The progress flags are read
 * and written under the shared lock in the shown code paths.
 */
package com.google.android.clockwork.stream;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.ForwardingCwEventLogger;
import com.google.android.clockwork.common.stream.bitmapcache.ReadThroughCache;
import com.google.android.clockwork.common.stream.bitmapcache.StreamBitmapCache;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.logging.StreamLoggingPolicy;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.clockwork.common.stream.notificationcollector.NotificationCollectorListener;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.listeners.AutoReranker;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.listeners.CwEventLoggerListener;
import com.google.android.clockwork.home.stream.WatchBridgerStreamInteractions;
import com.google.android.clockwork.home.stream.WatchNotificationBridger;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.stream.bridger.Bridger;
import com.google.android.clockwork.stream.bridger.BridgerRemoteIntents;
import com.google.android.clockwork.stream.bridger.NotificationBridgerService$Listener;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;
import unnamed.BridgerComponents;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService$ServiceState;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService$NotificationServiceListener;

/**
 * Initializes the stream backend singleton.
 */
public final class DefaultStreamBackendInitializer implements StreamBackendInitializer {
  private static final String TAG = "StreamBackendInit";

  public final Context context;
  public final Bridger bridger;
  public final DismissalManager dismissalManager;
  private final NotificationPreferencesMonitor notificationPreferences;
  /**
   * Guards the progress flags below; addComponents, isNotificationListenerConnected and
   * CollectorInitialSyncListener all synchronize on it.
   */
  public final Object lock = new Object();
  public final NotificationCollector notificationCollector;
  private final StreamManager streamManager;
  public final StreamTimeline streamTimeline;
  /**
   * True when the notification API cannot report listener connection, so a received bind must
   * stand in for the connected event.
   */
  public final boolean needsFakeListenerConnection;
  /**
   * One of the three conditions that evaluateCollectorInitialFetchConditions checks before faking
   * a connection.
   */
  public boolean gotListenerServiceBind;
  public boolean notificationListenerConnected;
  public boolean finishedFirstCollectorFetch;
  public boolean initializedBridger;
  /**
   * Ensures the initial collector fetch is scheduled at most once, however often the conditions
   * are re-evaluated.
   */
  private boolean scheduledInitialNotificationCollectorFetch;
  /**
   * Set only when the connection was faked; it makes the first fetch wait 1000 ms instead of 0.
   */
  public boolean usedFakeListenerConnectedEvent;
  private final StreamLoggingPolicy streamLoggingPolicy;
  public final CwEventLogger cwEventLogger;

  /**
   * Creates and wires the backend, then publishes it. addComponents runs before
   * StreamBackendInitializer.INSTANCE.init, so the published singleton is already fully wired when
   * other code obtains it. extraCollectorListener may be null, in which case no extra listener is
   * added.
   */
  public static void initialize(Context context,
      ExtrinsicAlertingFilter extrinsicAlertingFilter,
      StreamFilterer streamFilterer,
      @Nullable NotificationCollectorListener extraCollectorListener,
      BridgerFactory bridgerFactory) {
    // The bridger and the notification collector both receive this thread's looper, so their
    // handler work runs serially on the same thread.
    HandlerThread streamThread = new HandlerThread("StreamLooper");
    streamThread.start();
    Looper handlerLooper = streamThread.getLooper();

    StreamTimeline streamTimeline = (StreamTimeline) StreamTimeline.INSTANCE.get(context);
    final StreamManager streamManager =
        new StreamManager(context,
            streamFilterer,
            extrinsicAlertingFilter,
            new NotificationToStreamItemAdapter(context), streamTimeline);
    final DismissalManager dismissalManager = new DismissalManager(context, WearableHost.getSharedClient(),
        Wearable.DataApi, Wearable.NodeApi);
    GmsWrappers wrappers = bridgerFactory.wrappers;
    // The bridger takes its own context, data API wrappers and intent from bridgerFactory, which
    // may differ from the context passed to initialize. Its stream interactions go through the
    // shared streamManager.
    Bridger bridger =
        new WatchNotificationBridger(
            bridgerFactory.context,
            handlerLooper,
            wrappers.localNodeIdProvider,
            wrappers.dataApiReader,
            wrappers.dataApiWriter,
            wrappers.registerableDataApi,
            CwEventLogger.getInstance(bridgerFactory.context),
            bridgerFactory.intent,
            new WatchBridgerStreamInteractions(streamManager),
            dismissalManager,
            new BridgeModeReader(wrappers.dataApiReader, wrappers.localNodeIdProvider,
                Executors.INSTANCE.get(bridgerFactory.context).getBackgroundExecutor()),
            (BridgerRemoteIntents) BridgerRemoteIntents.INSTANCE.get(bridgerFactory.context),
            streamTimeline);
    NotificationCollector notificationCollector =
        new NotificationCollector(context, handlerLooper, streamManager);

    if (extraCollectorListener != null) {
      notificationCollector.addListener(extraCollectorListener);
    }
    // The StreamLoggingPolicy argument is a lambda, so the streamlet lifecycle logging flag is
    // looked up from StreamLoggingPolicy.INSTANCE each time it is queried, not once at
    // construction.
    DefaultStreamBackendInitializer singleton =
        new DefaultStreamBackendInitializer(context, new NotificationPreferencesMonitor(context),
            notificationCollector, bridger, dismissalManager, streamManager,
            () -> StreamLoggingPolicy.INSTANCE.get(context)
                .isStreamletLifeCycleLoggingEnabled(),
            new ForwardingCwEventLogger(context), streamTimeline,
            AndroidNotificationApiCompat.IMPL);
    singleton.addComponents();

    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Singleton created");
    }
    StreamBackendInitializer.INSTANCE.init(singleton);
  }

  /**
   * Private: instances are created only by initialize, which also calls addComponents before
   * publishing.
   */
  private DefaultStreamBackendInitializer(
      Context context,
      NotificationPreferencesMonitor notificationPreferencesMonitor,
      NotificationCollector notificationCollector,
      Bridger bridger,
      DismissalManager dismissalManager,
      StreamManager streamManager,
      StreamLoggingPolicy streamLoggingPolicy,
      CwEventLogger cwEventLogger,
      StreamTimeline streamTimeline,
      AndroidNotificationApi androidNotificationApi) {
    this.context = Preconditions.checkNotNull(context);
    this.bridger = Preconditions.checkNotNull(bridger);
    this.dismissalManager = Preconditions.checkNotNull(dismissalManager);
    this.notificationPreferences =
        Preconditions.checkNotNull(notificationPreferencesMonitor);
    this.notificationCollector = Preconditions.checkNotNull(notificationCollector);
    this.streamManager = Preconditions.checkNotNull(streamManager);
    this.streamTimeline = streamTimeline;
    // For example, an API that does not support the listener-connected callback gives true here,
    // which enables the faked connection path.
    this.needsFakeListenerConnection = !androidNotificationApi.getSupportsListenerConnectedApi();
    this.streamLoggingPolicy = Preconditions.checkNotNull(streamLoggingPolicy);
    this.cwEventLogger = Preconditions.checkNotNull(cwEventLogger);
  }

  /**
   * Drops every cached stream bitmap and resets the size count to zero in the same critical
   * section, so readers holding cacheLock never see an empty map paired with a stale size.
   */
  @Override
  public void trimMemory() {
    ReadThroughCache cache = (ReadThroughCache) StreamBitmapCache.SUPPLIER.get(context);
    synchronized (cache.cacheLock) {
      cache.cache.clear();
      cache.currentSize = 0;
    }
  }

  @Override
  public StreamTimeline getStreamTimeline() {
    return streamTimeline;
  }

  @Override
  public StreamManager getStreamManager() {
    return streamManager;
  }

  @Override
  public void addListener(NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Preferences listener " + listener + " added");
    }
    // Mutates the monitor's listener collection directly; the same listener added twice is not
    // deduplicated here.
    notificationPreferences.listeners.add(listener);
  }

  @Override
  public void removeListener(NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Preferences listener " + listener + " removed");
    }
    notificationPreferences.listeners.remove(listener);
  }

  @Override
  public boolean isNotificationListenerConnected() {
    synchronized (lock) {
      return notificationListenerConnected;
    }
  }

  /**
   * Order matters: the sync listener and preferences monitor are registered before the service
   * state is replayed. The collector-to-manager link is made before the initial fetch conditions
   * are evaluated, so a fetch scheduled here already reaches the stream manager.
   */
  private void addComponents() {
    synchronized (lock) {
      notificationCollector.addListener(new CollectorInitialSyncListener(this));
      notificationCollector.addListener(notificationPreferences);

      // Register with the listener service state and replay any state it already has.
      ListenableNotificationListenerService$NotificationServiceListener serviceListener =
          new ListenableNotificationListenerService$NotificationServiceListener(this);
      ListenableNotificationListenerService$ServiceState serviceState =
          (ListenableNotificationListenerService$ServiceState)
              ListenableNotificationListenerService$ServiceState.STATE_INSTANCE.get(context);
      // Adding the listener and reading the current service, binding intent and connection state
      // under one lock keeps the replay consistent with any later state change that is delivered
      // to the listener.
      synchronized (serviceState.lock) {
        serviceState.listeners.add(serviceListener);
        ListenableNotificationListenerService service = serviceState.service;
        if (service != null) {
          // Replay happens only when a service instance already exists; binding and connection are
          // replayed only if they were recorded.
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

      // The dismissal manager is attached after construction, and the filterer wrapper is rebuilt
      // immediately afterwards.
      streamManager.dismissalManager = dismissalManager;
      streamManager.updateWrappedFilterer();

      // The link runs both ways: the manager hears collector events, and the collector hears
      // stream manager events through NotificationCollectorStreamListener.
      notificationCollector.addListener(streamManager);
      streamManager.addListener(new NotificationCollectorStreamListener(notificationCollector));
      NotificationCollector.CollectorAuditor auditor = notificationCollector.auditor;
      auditor.addDumpable("NotificationCollector", auditor);
      // Evaluated now in case the replayed state already marked the listener as connected or
      // bound.
      evaluateCollectorInitialFetchConditions();
      streamManager.addDatabaseListener(new CwEventLoggerListener(context,
          cwEventLogger, streamLoggingPolicy));
      // A new alert reranks the stream 5 s later (the RANK broadcast).
      streamManager.addDatabaseListener(new AutoReranker(context));
    }
  }

  /**
   * Promotes a bind to a faked connection when needed, then schedules the initial fetch once.
   * Example: with needsFakeListenerConnection true, gotListenerServiceBind true and no connection,
   * the first block fakes it. The second block then sees connected true and scheduled false, and
   * requests a refresh after 1000 ms. A later call does nothing. This method does not lock by
   * itself; callers such as addComponents hold lock.
   */
  public void evaluateCollectorInitialFetchConditions() {
    if (!notificationListenerConnected && needsFakeListenerConnection && gotListenerServiceBind) {
      streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_FAKING_CONNECTED);
      notificationCollector.onListenerConnected();
      notificationListenerConnected = true;
      usedFakeListenerConnectedEvent = true;
    }
    if (notificationListenerConnected && !scheduledInitialNotificationCollectorFetch) {
      streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_SCHEDULE_INITIAL_FETCH);
      scheduledInitialNotificationCollectorFetch = true;
      // The stream manager's flag is set under its own servicesLock, separate from this class's
      // lock.
      synchronized (streamManager.servicesLock) {
        streamManager.collectorInitialFetchStarted = true;
      }
      NotificationCollector.CollectorAuditor auditor = notificationCollector.auditor;
      auditor.initialFetchScheduled = true;
      auditor.eventDumper.log(NotificationCollector.LogEvents.INITIAL_FETCH_SCHEDULED);
      // Delay the first fetch when the listener connection was faked.
      notificationCollector.handler.requestRefresh(usedFakeListenerConnectedEvent ? 1000 : 0);
    }
  }

  /**
   * Collector listener that reacts only to the first batch of notifications, by initializing the
   * bridger a single time.
   */
  static final class CollectorInitialSyncListener implements NotificationCollectorListener {

    private final DefaultStreamBackendInitializer owner;

    CollectorInitialSyncListener(DefaultStreamBackendInitializer owner) {
      this.owner = owner;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onInitialNotifications(StatusBarNotification[] notifications,
        NotificationListenerService.Ranking[] ranking) {
      synchronized (owner.lock) {
        owner.finishedFirstCollectorFetch = true;
        owner.streamTimeline.add(StreamTimelineEventType.NFN_LISTENER_INITIAL_FETCH_COMPLETE);
        // The first delivery initializes the bridger; later deliveries only add another timeline
        // event, because initializedBridger stays true.
        if (owner.finishedFirstCollectorFetch && !owner.initializedBridger) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Initializing bridger");
          }
          owner.bridger.initialize();
          owner.initializedBridger = true;
          // Only bridgers that also implement the bridger service listener receive notification
          // actions, through a method reference stored in the shared BridgerComponents.
          if (owner.bridger instanceof NotificationBridgerService$Listener) {
            BridgerComponents.INSTANCE.get(owner.context).actionHandler =
                ((NotificationBridgerService$Listener) owner.bridger)::onNotificationAction;
          }
        }
      }
    }

    /**
     * The remaining callbacks are intentionally empty; only the initial fetch matters to this
     * listener.
     */
    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
  }

  /**
   * Holds the context, GMS wrappers and intent that initialize passes to the watch bridger.
   */
  public static final class BridgerFactory {
    public final Context context;
    public final GmsWrappers wrappers;
    public final Intent intent;

    public BridgerFactory(Context context, GmsWrappers wrappers, Intent intent) {
      this.context = context;
      this.wrappers = wrappers;
      this.intent = intent;
    }
  }
}

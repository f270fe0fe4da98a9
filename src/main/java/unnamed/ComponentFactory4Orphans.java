/*
 * Builds the stream backend singleton. provideStreamBackend creates a media delegate, the
 * migration stream manager and a notification bridger that shares that manager, then builds a
 * StreamController2 from them. Under the controller's lock it attaches listeners to the collector,
 * the collector holder, the manager and the event recorder. It then schedules the initial fetch
 * and enqueues listeners on the manager. createEventProvider composes the notification filter with
 * dismissal filtering.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionService;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.android.clockwork.wcs.bugreport.dump.DumpableContentProvider;
import java.util.Objects;

/**
 * Members of ComponentFactory4 that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ComponentFactory4Orphans {

    public static StreamController2 provideStreamBackend(Context context, ElapsedTimes elapsedTime, NotificationListenerDispatcher notificationListenerDispatcher, SyncManager notificationSync, DefaultMediaStorage defaultMediaStorage, MediaControlManager mediaControlManager, HomeComponents streamItemFactory, NotificationCollector notificationCollector, Looper looper, OngoingActivityListener ongoingActivityListener, NoOpNotificationListener noOpNotificationListener, MutedAppsTracker mutedAppsHandler, ApplicationSyncManager applicationSyncManager, DismissalWriter dismissalWriter, Provider2 dismissalManagerLazy, PendingCommandQueue migrationManagerLazy, Shim hubSettings, DataItemService wearableListenerService, WearUtils userUtils, Provider2 eventSourceLazy, Provider2 bridgersNotificationFilterLazy, Provider2 migrationBugWorkaroundFlag) {
        // The section is ended in finally, so a throw anywhere during setup still closes the
        // trace.
        TraceSection traceSection = Trace2.beginSection("provideStreamBackendInitializer");
        try {
            Intent createStreamActionIntent = new Intent(context, RemoteActionService.class).addFlags(268500992);
            // The handler is bound to the main looper, whatever thread calls this; the looper
            // parameter goes only to the bridger.
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            MediaItemDelegate mediaItemDelegate = new MediaItemDelegate(new TileWrapper(context), mediaControlManager, context.getPackageManager(), mainThreadHandler, defaultMediaStorage);
            // Both lazy providers are checked for null here, before they are wrapped for dumping.
            Objects.requireNonNull(dismissalManagerLazy);
            DumpableContentProvider.registerLazyDumpable("DismissalManager", new ProviderAdapter(dismissalManagerLazy, 0));
            Objects.requireNonNull(eventSourceLazy);
            DumpableContentProvider.registerLazyDumpable("BridgeModeReader", new ProviderAdapter(eventSourceLazy, 0));
            StreamTimelineLogger streamTimelineLogger = (StreamTimelineLogger) StreamTimelineLogger.logger.get(context);
            // On builds whose type is not "user", a receiver for the delete-dismissal-data action
            // is registered.
            if (!Build.TYPE.equals("user")) {
                context.registerReceiver(new DismissalDataReceiver(dismissalWriter, dismissalManagerLazy), new IntentFilter("com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS"));
            }
            MigrationStreamManager oldApiStreamManager = new MigrationStreamManager(context, streamTimelineLogger, applicationSyncManager, elapsedTime, mutedAppsHandler, migrationManagerLazy);
            // eventSourceLazy.get() runs now, so the event source is created during setup, unlike
            // its dumpable registration.
            NotificationBridger notificationBridger = new NotificationBridger(context, looper, streamItemFactory.rpcHelper, hubSettings, wearableListenerService, streamItemFactory.primaryTask, notificationSync, createStreamActionIntent, dismissalManagerLazy, (AlertingRegulator) eventSourceLazy.get(), (RemoteIntentRegistry) RemoteIntentRegistry.REMOTE_INTENTS_TAG.get(context), streamTimelineLogger, userUtils, bridgersNotificationFilterLazy);
            // The same manager goes to the bridger's sync manager and to the bridger itself,
            // before the controller receives the bridger.
            notificationBridger.syncManager.streamManager = oldApiStreamManager;
            notificationBridger.streamManager = oldApiStreamManager;
            notificationCollector.addListener(mediaItemDelegate);
            StreamNotificationListener dataStoreNotificationListener = new StreamNotificationListener(oldApiStreamManager, new NotificationToStreamItem(context, migrationBugWorkaroundFlag));
            StreamController2 singleton = new StreamController2(context, notificationListenerDispatcher, notificationCollector, notificationBridger, oldApiStreamManager, dataStoreNotificationListener, new ContextFlagChecker(context), applicationSyncManager, streamTimelineLogger, ongoingActivityListener, noOpNotificationListener, mutedAppsHandler);
            StreamController2 streamController = singleton;
            // All listener wiring and the enqueues run while holding streamController.lock.
            synchronized (streamController.lock) {
                // The gaia listener is added only on API 30 and above, and always ahead of config.
                if (Build.VERSION.SDK_INT >= 30) {
                    streamController.sync.addListener(streamController.gaia);
                }
                streamController.sync.addListener(streamController.config);
                streamController.sync.addListener(new NotificationListenerCallback(streamController));
                streamController.sync.addListener(streamController.store);
                Context context2 = streamController.context;
                StreamBackendServiceListener exkAmbientCallback = new StreamBackendServiceListener(streamController);
                int i = NotificationCollectorService.a;
                NotificationCollectorHolder holder = (NotificationCollectorHolder) NotificationCollectorHolder.TAG.get(context2);
                // The callback is registered under the holder's lock. If a collector is already
                // bound, the callback is told about it at once: the collector, then the intent if
                // one is stored, then the connected signal. Without a collector, it is only
                // registered.
                synchronized (holder.lock) {
                    holder.callbacks.add(exkAmbientCallback);
                    NotificationCollectorService notificationCollectorService = holder.collector;
                    if (notificationCollectorService != null) {
                        exkAmbientCallback.K(notificationCollectorService, false);
                        Intent intent = holder.intent;
                        if (intent != null) {
                            exkAmbientCallback.L(intent);
                        }
                        if (holder.connected) {
                            exkAmbientCallback.M();
                        }
                    }
                }
                streamController.sync.addListener(streamController.settings);
                NotificationCollector notificationCollector2 = streamController.sync;
                MigrationStreamManager manager = streamController.changes;
                // Changes seen by the manager are forwarded to the collector through a change
                // listener.
                manager.addListener(new NotificationChangeListener(streamController.sync));
                NotificationEventRecorder eventRecorder = notificationCollector2.eventRecorder;
                // The manager is registered as "OldApi" and the stream-manager event is logged.
                // Then the recorder registers itself as "NotificationCollector".
                eventRecorder.registerListener("OldApi", manager);
                eventRecorder.eventLog.log(BridgerLifecycleEvent.SET_STREAM_MANAGER);
                eventRecorder.registerListener("NotificationCollector", eventRecorder);
                // The initial fetch is scheduled before the tracker and the other listeners are
                // enqueued on the manager.
                streamController.scheduleInitialFetch();
                manager.enqueue(streamController.tracker);
                manager.enqueue(new CwEventLoggerListener(streamController.context, streamController.clock, streamController.alertsChecker));
                // The updater runs on the executor taken from the context's executor provider.
                manager.enqueue(new ShownNotificationsUpdater(streamController.clock, streamController.sync, ((ExecutorProvider) ExecutorManager.flags.get(streamController.context)).getExecutor()));
            }
            // Logged only after both locks have been released and the wiring is done.
            LogUtil.debug("StreamBackendInit", "Singleton created");
            return singleton;
        } finally {
            Trace2.endSection(traceSection);
        }
    }


    public static FilterPredicate createEventProvider(Context context, MutedAppsManager mutedAppsFilter, Shim hubSettings, Provider2 eventSourceLazy) {
        // Wraps a filter built from muted apps and hub settings in a dismissal filterer that holds
        // the event source provider.
        return new DismissalFilterer(new NotificationFilter(mutedAppsFilter, hubSettings, context), eventSourceLazy);
    }

}

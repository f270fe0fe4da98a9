package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import androidx.activity.ComponentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.companion.remoteaction.RemoteActionService;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.android.clockwork.wcs.bugreport.dump.DumpableContentProvider;

import java.util.Objects;
import java.util.Optional;

/**
 * Static provider methods that wire the stream backend and quick-action objects. Each call builds
 * new instances.
 */
public final class ComponentFactory4 implements InstanceFactory {

    public static BedtimeAlertingFilter createNotificationCollector(
            Context context) {
        return new BedtimeAlertingFilter(context, 0);
    }
    /**
     * The listener is added before the current filter is read. Any change after registration is
     * still delivered, while the read seeds the starting value.
     */
    public static InterruptionFilter createInterruptionFilterState(Context context, NotificationListenerDispatcher notificationListenerDispatcher, PolicyCache policyCache, Provider2 provider, Provider2 provider2) {
        InterruptionFilter interruptionFilterState = new InterruptionFilter(context, policyCache, provider, provider2);
        notificationListenerDispatcher.addListener(interruptionFilterState.interruptionListener);
        interruptionFilterState.interruptionFilterMode = interruptionFilterState.notificationManager.getCurrentInterruptionFilter();
        return interruptionFilterState;
    }

    public static Looper createStreamLooper() {
        // The second argument is the thread priority. Nothing here quits the thread, so its looper
        // lives as long as the process.
        HandlerThread thread = new HandlerThread("StreamLooper", 10);
        thread.start();
        // getLooper waits until the started thread has prepared its looper. The check guards
        // against a null result.
        Looper looper = thread.getLooper();
        ActionSink.checkNotNull(looper);
        return looper;
    }

    public static FlagsDumper createEventRouter(AlertingRegulator eventSource, ElapsedTimes elapsedTime) {
        return new FlagsDumper(new HomeHelper(eventSource, elapsedTime), 0);
    }

    public static IntentLauncherImpl createDismissalSession(HomeHelper dismissalController, ComponentActivity ambientController) {
        return dismissalController.getStreamActivityStarter(ambientController);
    }

    public static StreamController2 provideStreamBackend(Context context, ElapsedTimes elapsedTime, NotificationListenerDispatcher notificationListenerDispatcher, SyncManager notificationSync, DefaultMediaStorage defaultMediaStorage, MediaControlManager mediaControlManager, HomeComponents streamItemFactory, NotificationCollector notificationCollector, Looper looper, OngoingActivityListener ongoingActivityListener, NoOpNotificationListener noOpNotificationListener, MutedAppsTracker mutedAppsHandler, ApplicationSyncManager applicationSyncManager, DismissalWriter dismissalWriter, Provider2 dismissalManagerLazy, PendingCommandQueue migrationManagerLazy, Shim hubSettings, DataItemService wearableListenerService, WearUtils userUtils, Provider2 eventSourceLazy, Provider2 bridgersNotificationFilterLazy, Provider2 migrationBugWorkaroundFlag) {
        // The trace section is closed in finally, so it ends even if construction throws.
        TraceSection traceSection = Trace2.beginSection("provideStreamBackendInitializer");
        try {
            Intent createStreamActionIntent = new Intent(context, RemoteActionService.class).addFlags(268500992);
            Handler mainThreadHandler = new Handler(Looper.getMainLooper());
            MediaItemDelegate mediaItemDelegate = new MediaItemDelegate(new TileWrapper(context), mediaControlManager, context.getPackageManager(), mainThreadHandler, defaultMediaStorage);
            // Null providers fail here rather than later, when the dump entry is first used.
            Objects.requireNonNull(dismissalManagerLazy);
            DumpableContentProvider.registerLazyDumpable("DismissalManager", new ProviderAdapter(dismissalManagerLazy, 0));
            Objects.requireNonNull(eventSourceLazy);
            DumpableContentProvider.registerLazyDumpable("BridgeModeReader", new ProviderAdapter(eventSourceLazy, 0));
            StreamTimelineLogger streamTimelineLogger = (StreamTimelineLogger) StreamTimelineLogger.logger.get(context);
            // The receiver that deletes dismissal data items is registered only on non-user
            // builds.
            if (!Build.TYPE.equals("user")) {
                context.registerReceiver(new DismissalDataReceiver(dismissalWriter, dismissalManagerLazy), new IntentFilter("com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS"));
            }
            MigrationStreamManager oldApiStreamManager = new MigrationStreamManager(context, streamTimelineLogger, applicationSyncManager, elapsedTime, mutedAppsHandler, migrationManagerLazy);
            NotificationBridger notificationBridger = new NotificationBridger(context, looper, streamItemFactory.rpcHelper, hubSettings, wearableListenerService, streamItemFactory.primaryTask, notificationSync, createStreamActionIntent, dismissalManagerLazy, (AlertingRegulator) eventSourceLazy.get(), (RemoteIntentRegistry) RemoteIntentRegistry.REMOTE_INTENTS_TAG.get(context), streamTimelineLogger, userUtils, bridgersNotificationFilterLazy);
            // The bridger and its sync manager must share the same MigrationStreamManager. Both
            // are set before any listener is attached.
            notificationBridger.syncManager.streamManager = oldApiStreamManager;
            notificationBridger.streamManager = oldApiStreamManager;
            notificationCollector.addListener(mediaItemDelegate);
            StreamNotificationListener dataStoreNotificationListener = new StreamNotificationListener(oldApiStreamManager, new NotificationToStreamItem(context, migrationBugWorkaroundFlag));
            StreamController2 singleton = new StreamController2(context, notificationListenerDispatcher, notificationCollector, notificationBridger, oldApiStreamManager, dataStoreNotificationListener, new ContextFlagChecker(context), applicationSyncManager, streamTimelineLogger, ongoingActivityListener, noOpNotificationListener, mutedAppsHandler);
            StreamController2 streamController = singleton;
            // All listener wiring happens under the controller's lock, so no other holder of that
            // lock sees it half done.
            synchronized (streamController.lock) {
                // The gaia listener exists only on API 30 and above.
                if (Build.VERSION.SDK_INT >= 30) {
                    streamController.sync.addListener(streamController.gaia);
                }
                streamController.sync.addListener(streamController.config);
                streamController.sync.addListener(new NotificationListenerCallback(streamController));
                streamController.sync.addListener(streamController.store);
                Context context2 = streamController.context;
                MultiTargetHolder exkAmbientCallback = new MultiTargetHolder(streamController);
                int i = NotificationCollectorService.a;
                NotificationCollectorHolder holder = (NotificationCollectorHolder) NotificationCollectorHolder.TAG.get(context2);
                // The callback is added, then replayed at once with the collector already bound:
                // collector first, then intent, then connection. A late subscriber therefore ends
                // in the same state as one that was present from the start. With no collector
                // bound it simply waits.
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
                manager.addListener(new NotificationChangeListener(streamController.sync));
                NotificationEventRecorder eventRecorder = notificationCollector2.eventRecorder;
                // The old-API manager is registered before SET_STREAM_MANAGER is logged.
                eventRecorder.registerListener("OldApi", manager);
                eventRecorder.eventLog.log(BridgerLifecycleEvent.SET_STREAM_MANAGER);
                eventRecorder.registerListener("NotificationCollector", eventRecorder);
                // The initial fetch is scheduled before the trackers and loggers are enqueued on
                // the manager.
                streamController.scheduleInitialFetch();
                manager.enqueue(streamController.tracker);
                manager.enqueue(new CwEventLogger2(streamController.context, streamController.clock, streamController.alertsChecker));
                manager.enqueue(new ShownNotificationsUpdater(streamController.clock, streamController.sync, ((ExecutorProvider) ExecutorManager.flags.get(streamController.context)).getExecutor()));
            }
            LogUtil.debug("StreamBackendInit", "Singleton created");
            return singleton;
        } finally {
            Trace2.endSection(traceSection);
        }
    }
    public static FilterPredicate createEventProvider(Context context, MutedAppsManager mutedAppsFilter, Shim hubSettings, Provider2 eventSourceLazy) {
        return new DismissalFilterer(new NotificationFilter(mutedAppsFilter, hubSettings, context), eventSourceLazy);
    }
    /**
     * deviceSettings must be a Shim, or the cast throws.
     */
    public static DoNotDisturbEnabler createEnabler(Activity
                                                            activity, SharedPreferences sharedPreferences,
                                                    Provider2 actionDispatcherProvider, Object deviceSettings) {
        return new DoNotDisturbEnabler(activity, sharedPreferences, actionDispatcherProvider, (Shim) deviceSettings);
    }
    /**
     * hubSettings must be a Shim, or the cast throws.
     */
    public static DoNotDisturbButtonStateListener createDoNotDisturbStateListener(
            Object hubSettings) {
        return new DoNotDisturbButtonStateListener((Shim) hubSettings);
    }

    public static InMemoryBridgeModeConfig createStreamEventFactory() {
        return new InMemoryBridgeModeConfig();

    }

    public static NotificationCollector createStreamHolder(ElapsedTimes elapsedTime, Context context, Looper looper) {
        return new NotificationCollector(elapsedTime, context, looper);
    }
    public static AlertingRegulator createEventSource(BridgeModeDataItemWriter backendCoordinator, ExecutorProvider executorProvider, InMemoryBridgeModeConfig streamEventFactory) {
        return new AlertingRegulator(backendCoordinator, executorProvider, streamEventFactory, 0);
    }
    public static BridgeModeDataItemWriter createBackendCoordinator(Provider2 bridgeClientLazy, Provider2 dataUpdaterLazy, Provider2 stubCrossDeviceEndpointLazy, Provider2 imageFetcherLazy, Provider2 packageInfoFetcherLazy) {
        return new BridgeModeDataItemWriter(bridgeClientLazy, dataUpdaterLazy, stubCrossDeviceEndpointLazy, imageFetcherLazy, packageInfoFetcherLazy);
    }

    public static PackageInfoFetcher createBedtimeSource(Context applicationContext, Provider2 dataUpdaterLazy, Provider2 streamTimeSourceLazy, Provider2 streamConfigLazy) {
        return new PackageInfoFetcher(applicationContext, dataUpdaterLazy, streamTimeSourceLazy, streamConfigLazy);
    }
    public static HomeHelper createDismissalController(HomeUpdateNotifController dismissalPolicy, WearableHelper stateHolder2) {
        return new HomeHelper(dismissalPolicy, stateHolder2);
    }

    public static DismissalManager createStreamSink(DismissalWriter dismissalWriter, Shim hubSettings, WearUtils userUtils, Provider2 bridgeStreamSinkLazy) {
        return new DismissalManager(dismissalWriter, hubSettings, userUtils, bridgeStreamSinkLazy);
    }

    public static Shim createUserActions(Context context) {
        // The null is cast only to pick the Shim constructor overload that takes a char array.
        return new Shim(context, (char[]) null);
    }
    public static Shim createOptionalUserActions(Optional userActions) {
        return new Shim(userActions);
    }
    public static HomeUpdateNotifController createDismissalPolicy(Shim hubSettings, FeatureManager featureManager, PackageManager packageManager, ImageViewHelper dismissalNotifier) {
        return new HomeUpdateNotifController(hubSettings, featureManager, packageManager, dismissalNotifier);
    }
    /**
     * Returns empty unless voice was requested and the device has audio output. A null ringtone
     * also becomes empty.
     */
    public static Optional createRingtoneIfSupported(Context context, boolean voicePlusRequested) {
        Optional of;
        if (voicePlusRequested && context.getPackageManager().hasSystemFeature("android.hardware.audio.output")) {
            of = Optional.ofNullable(RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(2)));
        } else {
            of = Optional.empty();
        }
        ActionSink.checkNotNull(of);
        return of;
    }

    public static WatchSettingsSyncer createStreamController(ElapsedTimes elapsedTime, Context context, IntRange streamTimeSource, CardController2 notificationFilter, GoogleApiClient googleApiClient, FeatureManager featureManager, SyncManager defaultWatchConfigDataItem) {
        // A new ServiceStarter, ActivityStarter and BroadcastSender are created on each call.
        return new WatchSettingsSyncer(elapsedTime, context, new ServiceStarter(context, 0), new ActivityStarter(context, 5), new BroadcastSender(context), streamTimeSource, notificationFilter, googleApiClient, featureManager.isChinaDevice(), defaultWatchConfigDataItem, MediaControlsFragment.getPreferences(context));
    }

    @Override
    public Object create() {
        throw null;
    }
}

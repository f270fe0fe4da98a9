/*
 * Sets up the long-lived process's shared services once per process, all in one synchronous pass
 * inside initialize. It builds and publishes the Clearcut event logger and a reporting-consent
 * policy, then the stream backend and the notification collector's listeners, then the home-visits
 * logger. After that it registers wearable data, message and RPC listeners, content observers,
 * broadcast receivers, started or bound services, and flag-commit listeners. Objects that must
 * outlive the call are stored in fields of a LongLivedProcessInitializer, or in INSTANCE holders.
 * The order matters: the event logger is published before the stream backend is built, and the
 * backend before NotificationCollector.INSTANCE is read.
 */
package com.google.android.clockwork.home;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.AppComponent;
import unnamed.FlagSource;
import unnamed.PayComponentsToggler;
import unnamed.DefaultMediaStorage;
import unnamed.MediaItemDelegate;
import unnamed.TileWrapper;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.provider.Settings;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.calendar.rpc.CompanionEventNotifier;
import com.google.android.clockwork.calendar.rpc.CompanionEventNotifierBroadcastReceiver;
import com.google.android.clockwork.calendar.rpc.RpcCompanionEventNotifier;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.concurrent.UiThreadExecutor;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.flags.FlagsDumpable;
import com.google.android.clockwork.common.logging.ClearcutCwEventLogger;
import com.google.android.clockwork.common.logging.ClearcutCwEventLogger$Builder;
import com.google.android.clockwork.common.logging.ClearcutLoggingEndpoint;
import com.google.android.clockwork.common.logging.policy.LoggingPolicies$GKeysLoggingPolicy;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.GmsCoreDataApiException;
import com.google.android.clockwork.common.logging.consentdataitem.ConsentDataItemFetcher;
import com.google.android.clockwork.common.logging.policy.DynamicPolicyListenerRegistryImpl;
import com.google.android.clockwork.common.logging.policy.ReportingConsent;
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.home.logging.policy.HomeLoggingPolicyInitializer;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.common.process.AbstractProcessProvider;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService$NotificationServiceListener;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService$ServiceState;
import com.google.android.clockwork.common.stream.notificationcollector.NotificationListenerAuthorization;
import com.google.android.clockwork.common.stream.notificationcollector.AuthorizeListenerTask;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;
import com.google.android.clockwork.home.authentication.AuthenticationResultRpcListener;
import com.google.android.clockwork.home.application.LongLivedProcessInitializer$$Lambda$2;
import com.google.android.clockwork.home.application.LongLivedProcessInitializer$$Lambda$3;
import com.google.android.clockwork.home.application.LongLivedProcessInitializer$$Lambda$4;
import com.google.android.clockwork.home.calendar.CalendarEventReceiver;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeBroadcastReceiver;
import com.google.android.clockwork.home.cloudsync.CloudSyncCapabilityService;
import com.google.android.clockwork.home.cloudsync.ConnectionSetupHelper;
import com.google.android.clockwork.home.cloudsync.DefaultConnectionSetupHelper;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.media.MediaControlManager;
import com.google.android.clockwork.home.media.MediaControllerFactory;
import com.google.android.clockwork.home.media.MediaNotificationListener;
import com.google.android.clockwork.home.settings.TimeSetReceiver;
import com.google.android.clockwork.home.smartreply.ModelUnpackerScheduler;
import com.google.android.clockwork.home.watchfaces.WatchFaceLocaleChangedReceiver;
import com.google.android.clockwork.home.wifi.WifiSettingsListener;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableServiceRegistry;
import com.google.android.clockwork.host.WearableServiceRegistry$2;
import com.google.android.clockwork.reminders.RemindersRpcConstants;
import com.google.android.clockwork.remoteintent.RemoteIntentListener;
import com.google.android.clockwork.settings.CapabilitiesConfig;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.settings.EnhancedDebuggingConfig;
import com.google.android.clockwork.settings.SettingsCache$UriSubscription;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.stream.DefaultStreamBackendInitializer;
import com.google.android.clockwork.stream.NotificationCollector;
import com.google.android.clockwork.stream.NotificationCollectorMonitorController;
import com.google.android.clockwork.stream.NotificationCollectorMonitorController$ReasonForAwaken;
import com.google.android.clockwork.stream.NotificationCollectorMonitorService;
import com.google.android.clockwork.stream.StreamFiltererImpl;
import com.google.android.clockwork.stream.StreamFiltererImpl$TelephonySettingsProvider;
import com.google.android.clockwork.stream.bridger.BridgeModeWriter;
import com.google.android.clockwork.stream.watch.StreamAlertingRegulator;
import com.google.android.clockwork.usersettings.UserSettingsManager;
import com.google.android.clockwork.whatsnew.WhatsNewConstants;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;
import com.google.common.base.Suppliers;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.logging.Cw$CwEvent$CwComponent;
import com.google.common.logging.Cw$CwEvent$CwNodeType;

import java.lang.ref.WeakReference;

/**
 * Process provider whose initialize runs the whole setup sequence below; every step happens inside
 * the single guarded block.
 */
public final class LongLivedProcessProvider extends AbstractProcessProvider {
    /**
     * Set before any setup step runs, so later calls return at once, even when an earlier call
     * threw partway through the setup.
     */
    public static boolean sInitialized;

    @Override
    public final void initialize() {
        // Only the first call does any work; every later call falls through and does nothing.
        if (!sInitialized) {
            sInitialized = true;
            Context context = this.getContext();
            // Receives, in its fields, the loggers, listeners and observers created below, and is
            // handed to the stream connection, the license runnable and the remote-intent
            // callback.
            LongLivedProcessInitializer longLivedProcessInitializer = new LongLivedProcessInitializer();
            // Opens the outermost trace section, closed by the last endSection of this block; all
            // sections opened in between are nested and must be closed in reverse order on this
            // thread.
            Trace.beginSection("LongLivedProcessInitManager.Init()");
            CwStrictMode.init();
            ((FeatureManager) FeatureManager.INSTANCE.get(context)).initialize(context);
            longLivedProcessInitializer.init(context, true);
            final NotificationListenerAuthorization notificationListenerAuthorization =
                new NotificationListenerAuthorization(context);
            // The listener component is named by class string against the authorization's own
            // context, so it resolves within that context's package.
            final ComponentName componentName =
                new ComponentName(notificationListenerAuthorization.context,
                                  "com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService");
            // Runs the authorization on a background thread under a task name built as
            // "<package>.NLSAuthorization::authorizeListenerAsync"; for package "a.b" that is
            // "a.b.NLSAuthorization::authorizeListenerAsync". The 25 in the capacity hint covers
            // "." plus the 24 characters of "::authorizeListenerAsync"; it only sizes the builder,
            // and the string is the same without it.
            new AuthorizeListenerTask(notificationListenerAuthorization,
                    new StringBuilder(
                      String.valueOf(componentName.getPackageName()).length() + 25 +
                      String.valueOf("NLSAuthorization").length()).append(componentName.getPackageName()).append(".").append("NLSAuthorization").append("::authorizeListenerAsync").toString(), componentName).submitBackground(new Void[0]);
            Trace.beginSection("Create loggers");
            Trace.beginSection("ClearcutCwEventLogger");
            // Events are tagged as coming from the home component; the node type is fixed to
            // "unknown" and supplied through a constant supplier.
            Cw$CwEvent$CwComponent cwComponent = Cw$CwEvent$CwComponent.CW_COMPONENT_HOME;
            Cw$CwEvent$CwNodeType cwNodeType = Cw$CwEvent$CwNodeType.CW_NODE_WATCH_UNKNOWN;
            CommonFeatureFlags.INSTANCE.get(context).isClearcutFlushEnabled();
            // The common flags are the process's flag source (their notifications-and-time-only mode).
            FlagSource.NONE.initialize(CommonFeatureFlags.INSTANCE.get(context));
            // The endpoint builds the "CW" clearcut logger and its counters; the server flag
            // decides whether events are logged.
            ClearcutCwEventLogger$Builder loggerBuilder = new ClearcutCwEventLogger$Builder(context);
            loggerBuilder.component = cwComponent;
            loggerBuilder.nodeTypeSupplier = Suppliers.ofInstance(cwNodeType);
            loggerBuilder.endpoint = ClearcutLoggingEndpoint.create(context);
            loggerBuilder.policy = new LoggingPolicies$GKeysLoggingPolicy(GKeys.CLEARCUT_LOGGING);
            // The logger copies its settings from the builder, so every builder field above must
            // be set before this constructor runs.
            ClearcutCwEventLogger cwEventLogger = new ClearcutCwEventLogger(loggerBuilder);
            // The usage-consent policy starts UNKNOWN; the consent data item, read in the
            // background, decides it (declined when there is none).
            ReportingConsentLoggingPolicy consentPolicy = new ReportingConsentLoggingPolicy(
                    ReportingConsent.UNKNOWN, GKeys.LEGACY_POLICY_ALLOWS_LOGGING,
                    new DynamicPolicyListenerRegistryImpl(((IExecutors) Executors.INSTANCE.get(context)).getUserExecutor()));
            // Published before the background fetch is queued, so readers of INSTANCE see the
            // policy at once, in its initial state, and then see the same object updated once the
            // consent data item is read.
            ReportingConsentLoggingPolicy.INSTANCE.init(consentPolicy);
            // Reads the consent data item through the shared data API reader; the synchronous read
            // is done on the ordered background executor, so it never blocks this thread.
            ConsentDataItemFetcher consentFetcher = new ConsentDataItemFetcher(
                    ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiReader);
            ((IExecutors) Executors.INSTANCE.get(context)).getOrderedBackgroundExecutor().execute(
                    new WrappedCwRunnable("HomeLoggingPolicyInit#updateReportingConsent", () -> {
                        try {
                            // Applies the fetched consent to the same policy object; when the data
                            // API call throws GmsCoreDataApiException, only a warning is logged
                            // and this task leaves the policy unchanged.
                            HomeLoggingPolicyInitializer._lambda$updateReportingConsentPolicyFromDataItemAsync$1$HomeLoggingPolicyInitializer(consentPolicy,
                                    consentFetcher.getReportingConsentSync());
                        } catch (GmsCoreDataApiException e) {
                            Log.w("ClockworkHome", "Failed to load the consent data item", e);
                        }
                    }));
            // dumpables holds only a WeakReference. The logger stays alive through
            // CwEventLogger.instance and mCwEventLogger, not through this map.
            BaseDispatchingWearableListenerService.dumpables.put("Clearcut", new WeakReference<>(cwEventLogger));
            // Becomes the process-wide logger; later steps that read CwEventLogger.instance, such
            // as the stream bridger, need it to be set by this point.
            CwEventLogger.instance = cwEventLogger;
            longLivedProcessInitializer.mCwEventLogger = cwEventLogger;
            // The newer modules' event logger, fetched once from the application's component: it
            // makes itself the process's SyncManager instance, which those modules read.
            ((AppComponent) ((GeneratedComponentManager) context.getApplicationContext())
                    .generatedComponent()).syncManagerProvider.get();
            // After the event logger, which the bridger reads: the stream backend is built and
            // published before NotificationCollector.INSTANCE is read, because the collector's listener is made from the published backend. With no
            // RPC intent the bridger sends its RPCs directly.
            DefaultStreamBackendInitializer.initialize(context,
                    new StreamAlertingRegulator(context),
                    new StreamFiltererImpl(context, MutedAppsList.getInstance(context),
                            new StreamFiltererImpl$TelephonySettingsProvider(context), (byte) 0),
                    // The collector's extra listener: a posted media notification's session becomes
                    // the item of the process's media control manager (the controls' presenter).
                    new MediaNotificationListener(new MediaControllerFactory(context),
                            (MediaControlManager) MediaControlManager.INSTANCE.get(context),
                            context.getPackageManager(), (StreamTimeline) StreamTimeline.INSTANCE.get(context),
                            new Handler(Looper.getMainLooper())),
                    new DefaultStreamBackendInitializer.BridgerFactory(context,
                            (GmsWrappers) GmsWrappers.INSTANCE.get(context), null));
            // The process's notification collector doubles as the listener-service listener;
            // adding it to the shared state's list lets the service notify it.
            ListenableNotificationListenerService$NotificationServiceListener notificationServiceListener =
                (ListenableNotificationListenerService$NotificationServiceListener) NotificationCollector.INSTANCE.get(context);
            ListenableNotificationListenerService$ServiceState serviceState =
                (ListenableNotificationListenerService$ServiceState) ListenableNotificationListenerService$ServiceState.STATE_INSTANCE.get(context);
            serviceState.listeners.add(notificationServiceListener);
            // The media session monitor (the current media complication and the controls' gateway
            // read it) hears the same collector's media notifications.
            AppComponent appComponent = (AppComponent) ((GeneratedComponentManager) context.getApplicationContext()).generatedComponent();
            notificationServiceListener.owner.notificationCollector.addListener(new MediaItemDelegate(new TileWrapper(context),
                    (unnamed.MediaControlManager) appComponent.mediaSessionMonitorProvider.get(), context.getPackageManager(),
                    new Handler(Looper.getMainLooper()), (DefaultMediaStorage) appComponent.mediaInfoSourceProvider.get()));
            // When the listener service is already running at this point, the collector is
            // initialised with it now rather than waiting for a later notification.
            if (serviceState.service != null) {
                notificationServiceListener.init(serviceState.service, false);
            }
            // Closes the "ClearcutCwEventLogger" section; "Create loggers" stays open until the
            // home-visits logger has started.
            Trace.endSection();
            // Priority 10 is the platform's background thread priority. The thread must be started
            // before getLooper is called two lines down, because HandlerThread returns no looper
            // for a thread that has not been started.
            longLivedProcessInitializer.mHomeVisitsLoggerThread = new HandlerThread(
                    "HomeVisitsLogger", 10);
            longLivedProcessInitializer.mHomeVisitsLoggerThread.start();
            // The logger's work runs on its own thread.
            longLivedProcessInitializer.mHomeVisitsLogger = HomeVisitsLogger.create(context,
                    MoreExecutors.listeningDecorator(new UiThreadExecutor(new Handler(
                            longLivedProcessInitializer.mHomeVisitsLoggerThread.getLooper()))));
            HomeVisitsLogger.INSTANCE.init(longLivedProcessInitializer.mHomeVisitsLogger);
            Trace.beginSection("HomeVisitsLoggerStart");
            HomeVisitsLogger homeVisitsLogger = longLivedProcessInitializer.mHomeVisitsLogger;
            // The start step below expects the main thread, so initialize must be called on the
            // main thread.
            ThreadUtils.checkOnMainThread();
            // The logger is marked started only when logging is enabled, at most once under its
            // lock.
            if (homeVisitsLogger.cwEventLogger.isLoggingEnabled()) {
                synchronized(homeVisitsLogger.lock) {
                    if (!homeVisitsLogger.started) {
                        // Visits themselves are reported by LoggingModule from the home bus
                        // (screen on, ambient exit), so no receivers are registered here.
                        homeVisitsLogger.started = true;
                    }
                }
            }
            // Closes "HomeVisitsLoggerStart"; the next line closes "Create loggers".
            Trace.endSection();
            Trace.endSection();
            Trace.beginSection("Grab WearableHost instance");
            // The wearable host obtained here is reused below to route data items for the
            // "mutedapps" feature.
            WearableHost wearableHost = WearableHost.getInstance(context);
            Trace.endSection();
            Trace.beginSection("MutedAppsList, NotificationTimeTracker, FriendlyAppName");
            // The muted-apps list is kept on the initializer and receives data-item changes for
            // the "mutedapps" feature. The notification time tracker and the app-name map are only
            // fetched and stored.
            longLivedProcessInitializer.mMutedAppsList = MutedAppsList.getInstance(context);
            wearableHost.addDataListenerForFeature("mutedapps",
                    longLivedProcessInitializer.mMutedAppsList);
            longLivedProcessInitializer.mNotificationTimeTracker =
                    NotificationTimeTracker.getInstance(context);
            longLivedProcessInitializer.mFriendlyAppNameMap =
                (FriendlyAppNameMap) FriendlyAppNameMap.INSTANCE.get(context);
            Trace.endSection();
            Trace.beginSection("UserSettingsManager");
            // Published through INSTANCE before its listeners are wired, so code reached during
            // the sync below can already find it.
            UserSettingsManager userSettingsManager = new UserSettingsManager(
                    context, WearableHost.getSharedClient(),
                    WearableHost.getInstance(longLivedProcessInitializer.mContext));
            UserSettingsManager.INSTANCE.init(userSettingsManager);
            userSettingsManager.wearableHost.addDataListenerForFeature("user_settings",
                    userSettingsManager.networkListener);
            // The decision listener is attached before syncFromDataItems, so any decision the
            // initial sync produces has a listener to reach.
            userSettingsManager.stateDecider.listener = userSettingsManager.decisionListener;
            BaseDispatchingWearableListenerService.dumpables.put("UserSettingsManager", new WeakReference<>(
                        userSettingsManager));
            userSettingsManager.syncFromDataItems();
            // Registered after the first sync; later retries arrive as the RETRY broadcast.
            userSettingsManager.context.registerReceiver(userSettingsManager.receiver,
                new IntentFilter("com.google.android.clockwork.usersettings.action.RETRY"));
            Trace.endSection();
            // The connection object is given the initializer, so its connect and disconnect
            // callbacks can act on the initializer's state.
            LongLivedProcessInitializer$StreamManagerServiceConnection streamManagerServiceConnection = new
                    LongLivedProcessInitializer$StreamManagerServiceConnection(
                            longLivedProcessInitializer);
            // The service is addressed by explicit class name with action ACTION_STREAM, and
            // BIND_AUTO_CREATE creates it if it is not running.
            Intent intent = new Intent().setClassName(context, "com.google.android.clockwork.stream.watch.WatchStreamManagerService");
            intent.setAction("ACTION_STREAM");
            // A failed bind is only logged, and setup carries
            // on without the stream manager connection.
            if (!context.bindService(intent, streamManagerServiceConnection, Context.BIND_AUTO_CREATE)) {
                Log.e("ClockworkHome", "Unable to bind to StreamManager");
            }
            // Starts the collector monitor service; the scheduling call that follows, with delay 0
            // and reason START_, asks for its first check right away.
            context.startService(new Intent(context, NotificationCollectorMonitorService.class));
            // The monitor's first check; it then keeps the collector under watch.
            ((NotificationCollectorMonitorController) NotificationCollectorMonitorController.INSTANCE
                    .get(context)).scheduleRewake_(
                            NotificationCollectorMonitorController$ReasonForAwaken.START_, 0);
            Trace.beginSection("WifiSettingsListener");
            // The Wi-Fi settings listener is hooked up four ways: data items and messages for the
            // "wifi" feature, node connection changes, and its own broadcast receiver and filter.
            longLivedProcessInitializer.mWifiSettingsListener = new WifiSettingsListener(context);
            WifiSettingsListener wifiSettingsListener =
                longLivedProcessInitializer.mWifiSettingsListener;
            WearableHost.getInstance(wifiSettingsListener.context).addDataListenerForFeature(
                  "wifi", wifiSettingsListener);
            WearableHost.getInstance(wifiSettingsListener.context).addMessageListenerForFeature(
                  "wifi", wifiSettingsListener);
            WearableHost.getInstance(wifiSettingsListener.context);
            WearableHost.addConnectionListener(wifiSettingsListener);
            wifiSettingsListener.context.registerReceiver(wifiSettingsListener.receiver,
                wifiSettingsListener.filter);
            Trace.endSection();
            Trace.beginSection("watchServiceRegister");
            // Registers this watch as the handler of the Wi-Fi and reminders RPC paths through the
            // shared registry; the same registry serves the later watchServices calls.
            WearableServiceRegistry wearableServiceRegistry =
                (WearableServiceRegistry) WearableServiceRegistry.INSTANCE.get(longLivedProcessInitializer.mContext);
            wearableServiceRegistry.watchServices(Constants.PATH_WIFI_MANUAL_ENTRY,
                                                  Constants.PATH_WIFI_REQUEST_SAVED_APS,
                    Constants.PATH_FORGET_SAVED_AP, Constants.PATH_WIFI_REQUEST_CONNECTION_STATUS,
                    Constants.PATH_WIFI_REQUEST_TURN_ON, Constants.PATH_WIFI_REQUEST_TURN_OFF,
                    RemindersRpcConstants.RPC_SERVICE_GET_REMINDERS, RemindersRpcConstants.RPC_SERVICE_ARCHIVE_REMINDER,
                    RemindersRpcConstants.RPC_SERVICE_OPEN_GSA, RemindersRpcConstants.RPC_SERVICE_OPEN_COMPANION,
                    RemindersRpcConstants.RPC_SERVICE_SNOOZE_REMINDER);
            // Advertises the bug-report service by writing a data item at the registry-formatted
            // path; it is marked urgent so the Data API sends it without batching, and the
            // callback receives the path for its result handling.
            if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
                Log.d("WearableSRegistry", "advertiseService: ".concat("/bugreport/service"));
            }
            String formatPath = WearableServiceRegistry.formatPath("/bugreport/service");
            PutDataRequest putDataRequest = PutDataRequest.create(formatPath);
            putDataRequest.setUrgent();
            WearableHost.setCallback(Wearable.DataApi.putDataItem(wearableServiceRegistry.apiClient,
                  putDataRequest), new WearableServiceRegistry$2(formatPath));
            // RPC results for the "authentication" feature are answered by a fresh
            // AuthenticationResultRpcListener.
            WearableHostWithRpcCallback.getInstance(context,
                "authentication").setRpcResultProvider(new AuthenticationResultRpcListener());
            Trace.endSection();
            Trace.beginSection("WearableServiceRegistry.WatchService");
            wearableServiceRegistry.watchServices("/wristgesturetutorial/openlink",
                    WhatsNewConstants.SERVICE_PATH);
            Trace.endSection();
            Trace.beginSection("ConnectionSetupHelper");
            ConnectionSetupHelper connectionSetupHelper =
                (ConnectionSetupHelper) DefaultConnectionSetupHelper.INSTANCE.get(context);
            // The alternate-mode listener is added before setupConnection, so a mode reported
            // during setup reaches it.
            connectionSetupHelper.addIosModeListener(longLivedProcessInitializer.mMyAltModeListener);
            connectionSetupHelper.setupConnection();
            Trace.endSection();
            Trace.beginSection("DeviceInfoService, DispatchingWearableListenerService");
            // These services are started by class name; startService only asks for each one to
            // start, and setup does not wait for them.
            context.startService(new Intent().setClassName(context, "com.google.android.clockwork.home.deviceinfo.DeviceInfoService"));
            context.startService(new Intent().setClassName(context, "com.google.android.clockwork.home.DispatchingWearableListenerService"));
            Trace.endSection();
            context.startService(new Intent().setClassName(context, "com.google.android.clockwork.home.HomeStartIntentService"));
            Trace.beginSection("CloudSyncCapabilityService");
            context.startService(new Intent(context, CloudSyncCapabilityService.class));
            Trace.endSection();
            Trace.beginSection("TheaterModeObserver");
            // The observer runs on the initializer's main handler; false for notifyForDescendants
            // means only the exact theater_mode_on URI triggers it.
            longLivedProcessInitializer.mTheaterModeObserver =
                    new LongLivedProcessInitializer$TheaterModeSettingsObserver(
                            longLivedProcessInitializer.mMainHandler, context);
            context.getContentResolver().registerContentObserver(Settings.Global.getUriFor(
                  "theater_mode_on"), false, longLivedProcessInitializer.mTheaterModeObserver);
            Trace.endSection();
            Trace.beginSection("BluetoothProfileChangedObserver");
            // Watches the global bluetooth_disabled_profiles setting, for that exact URI only.
            longLivedProcessInitializer.mBluetoothProfileChangedObserver =
                new BluetoothProfileChangedObserver(context);
            context.getContentResolver().registerContentObserver(Settings.Global.getUriFor(
                  "bluetooth_disabled_profiles"), false, longLivedProcessInitializer.mBluetoothProfileChangedObserver);
            Trace.endSection();
            Trace.beginSection("KeyguardChangedReceiver");
            // The keyguard receiver is kept on the initializer and hears only the
            // KEYGUARD_PASSWORD_SET broadcast.
            longLivedProcessInitializer.mKeyguardChangedReceiver =
                new LongLivedProcessInitializer$KeyguardChangedReceiver();
            context.registerReceiver(longLivedProcessInitializer.mKeyguardChangedReceiver,
                new IntentFilter("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET"));
            Trace.endSection();
            Trace.beginSection("SetupWizardHasRunChangedObserver");
            // The observer records the current setup_wizard_has_run value when it is built, so
            // only a change after this point can trigger its completion work.
            longLivedProcessInitializer.mSetupWizardHasRunChangedObserver =
                new SetupWizardHasRunChangedObserver(context);
            context.getContentResolver().registerContentObserver(Settings.System.getUriFor(
                  "setup_wizard_has_run"), false, longLivedProcessInitializer.mSetupWizardHasRunChangedObserver);
            Trace.endSection();
            Trace.beginSection("watchService");
            // Further watched service paths are added through the same registry as the Wi-Fi and
            // reminders paths.
            wearableServiceRegistry.watchServices("/s3/service", "/hotword/service",
              "/nowservice/service");
            Trace.endSection();
            Trace.beginSection("setGlobalKey");
            // Runs only once setup_wizard_has_run reads 1; a missing setting counts as 0. It asks
            // the capabilities subscription to update "button_set" and then reads it, with 1 as
            // the default. A stored 0 gives z false and sends SET_GLOBAL_KEY; a missing or 1 value
            // sends nothing. checkNotNull throws if the subscription is null.
            if (Settings.System.getInt(context.getContentResolver(), "setup_wizard_has_run", 0) == 1) {
                CapabilitiesConfig capabilitiesConfig = (CapabilitiesConfig) CapabilitiesConfig.INSTANCE.get(
                        context);
                ((SettingsCache$UriSubscription) Preconditions.checkNotNull(capabilitiesConfig.subscription)).update("button_set");
                boolean z;
                if (((SettingsCache$UriSubscription) Preconditions.checkNotNull(capabilitiesConfig.subscription)).get(
                      "button_set", Integer.valueOf(1)).intValue() == 1) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    context.sendBroadcast(new Intent(
                            "com.google.android.clockwork.settings.SET_GLOBAL_KEY"));
                }
            }
            Trace.endSection();
            Trace.beginSection("AmbientConfig");
            DefaultAmbientConfig.getInstance(context);
            Trace.endSection();
            // The enhanced-debugging config is fetched only when LongLivedProcessInitializer.DEBUG
            // is set.
            if (LongLivedProcessInitializer.DEBUG) {
                Trace.beginSection("EnhancedDebuggingConfig");
                EnhancedDebuggingConfig.INSTANCE.get(context);
                Trace.endSection();
            }
            Trace.beginSection("DynamicRingerOnBodyService");
            // The dynamic ringer check runs asynchronously and may start its on-body service,
            // tagged with "ClockworkHome".
            DynamicRingerUtils.checkDynamicRingerAsyncAndStartService("ClockworkHome", context);
            Trace.endSection();
            Trace.beginSection("BluetoothSettingsListener");
            // The URI has the "wear" scheme and the HFP data path but no host, so getDataItems
            // queries that path across all connected nodes. The callback gets the context to apply
            // what it finds.
            Uri dataUri = new Uri.Builder().scheme(
              "wear").path(com.google.android.clockwork.bluetooth.Constants.HFP_DATA_PATH).build();
            WearableHost.setCallback(Wearable.DataApi.getDataItems(
                  WearableHost.getSharedClient(), dataUri), new BluetoothSettingsListener$1(context));
            Trace.endSection();
            Trace.beginSection("FeatureFlags");
            FeatureFlags featureFlags = FeatureFlags.INSTANCE.get(
                    longLivedProcessInitializer.mContext);
            // The flag dump is reachable from dumpables only through a WeakReference; the
            // initializer's mFlagsDumpable field keeps it alive.
            longLivedProcessInitializer.mFlagsDumpable = new FlagsDumpable(featureFlags);
            BaseDispatchingWearableListenerService.dumpables.put("FeatureFlags", new WeakReference<>(
                        longLivedProcessInitializer.mFlagsDumpable));
            // Both arguments 1 mean "enabled" and "don't kill app". The toggler activity is
            // enabled only when toggling is allowed, and the list activity only when the list flag
            // is on as well. When toggling is not allowed, neither activity's state is touched
            // here.
            if (featureFlags.togglingAllowed()) {
                longLivedProcessInitializer.mContext.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(longLivedProcessInitializer.mContext,
                                "com.google.android.clockwork.home.flagtoggler.HomeFlagTogglerActivity"), 1, 1);
                if (featureFlags.isFlagTogglerListEnabled()) {
                    Context context2 = longLivedProcessInitializer.mContext;
                    context2.getPackageManager().setComponentEnabledSetting(new ComponentName(
                            context2, "com.google.android.clockwork.home.flagtoggler.FlagTogglerListActivity"), 1, 1);
                }
            }
            Trace.endSection();
            Trace.beginSection("ContextAwareComplicationProvider");
            featureFlags.isContextAwareComplicationTogglable();
            featureFlags.isContextAwareComplicationEnabled();
            featureFlags.isContextAwareComplicationEnabled();
            Trace.endSection();
            Trace.beginSection("SubmitUpdateLicenseInfoRunnable");
            featureFlags.isHomeLicenseInfoEnabled();
            // The license update runs on the background executor, named "UpdateLicenseInfo" and
            // holding the initializer. The two receivers are then registered to live as long as
            // the process.
            LongLivedProcessInitializer$1 updateLicenseInfoRunnable =
                new LongLivedProcessInitializer$1(longLivedProcessInitializer, "UpdateLicenseInfo");
            ((IExecutors)Executors.INSTANCE.get(longLivedProcessInitializer.mContext)).getBackgroundExecutor().submit(updateLicenseInfoRunnable);
            longLivedProcessInitializer.registerLongLivedBroadcastReceiver(new FirstPartyLicensesGservicesReceiver());
            longLivedProcessInitializer.registerLongLivedBroadcastReceiver(new HomePhenotypeBroadcastReceiver());
            Trace.endSection();
            Trace.beginSection("maybeSetupPayCode");
            ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor().execute(new PayComponentsToggler(context));
            // A flag commit re-applies the forced weather state, the weather tile flag and the pay
            // components; the listeners read only the context.
            PhenotypeFlagListenerRegistry flagListeners =
                (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context);
            flagListeners.addListener(new LongLivedProcessInitializer$$Lambda$2(null, context));
            flagListeners.addListener(new LongLivedProcessInitializer$$Lambda$3(null, context));
            flagListeners.addListener(new LongLivedProcessInitializer$$Lambda$4(null, context));
            Trace.endSection();
            Trace.beginSection("CalendarInitialization");
            // Sends an explicit broadcast to the CalendarEventReceiver component by class name.
            // This delivery is separate from the CalendarEventReceiver instance registered on the
            // next line.
            longLivedProcessInitializer.mContext.sendBroadcast(new Intent().setClassName(longLivedProcessInitializer.mContext, "com.google.android.clockwork.home.calendar.CalendarEventReceiver"));
            longLivedProcessInitializer.registerLongLivedBroadcastReceiver(new CalendarEventReceiver());
            // The companion-event receiver forwards through the process's RPC-backed notifier
            // instance.
            longLivedProcessInitializer.registerLongLivedBroadcastReceiver(new CompanionEventNotifierBroadcastReceiver((CompanionEventNotifier) RpcCompanionEventNotifier.INSTANCE.get(longLivedProcessInitializer.mContext)));
            Trace.endSection();
            Trace.beginSection("CheckingBridgeModePreinstalledApps");
            // The preinstalled-apps bridge-mode check runs once per install. The preference
            // defaults to false, so the first start runs the check and then sets it true. apply
            // writes asynchronously, so a process death before the write lands repeats the check
            // on the next start.
            SharedPreferences homePrefs = (SharedPreferences) HomePrefs.INSTANCE.get(context);
            if (homePrefs.getBoolean("bridge-mode-check-preinstalled-apps", false)) {
                if (Log.isLoggable("ClockworkHome", Log.DEBUG)) {
                    Log.d("ClockworkHome", "Check of bridge mode metadata had already been done");
                }
            } else {
                if (Log.isLoggable("ClockworkHome", Log.DEBUG)) {
                    Log.d("ClockworkHome", "Checking for bridge mode metadata of preinstalled apps");
                }
                new BridgeModeWriter(WearableHost.getSharedClient(), Wearable.DataApi).checkBridgeModeOfPreinstalledApps(context);
                homePrefs.edit().putBoolean("bridge-mode-check-preinstalled-apps", true).apply();
            }
            Trace.endSection();
            longLivedProcessInitializer.mInstrumentationPolicy =
                CwStrictMode.allowDiskWrites();
            Trace.beginSection("ScheduleSmartReplyModelUnpack");
            // Asks for the smart-reply model to be unpacked; the scheduler decides when that
            // happens.
            new ModelUnpackerScheduler(longLivedProcessInitializer.mContext).requestModelInitialization();
            Trace.endSection();
            featureFlags.isSmartReplyPersonalizationEnabled();
            // Locale and time-set changes are heard by receivers that live as long as the process.
            longLivedProcessInitializer.
            registerLongLivedBroadcastReceiver(new WatchFaceLocaleChangedReceiver());
            longLivedProcessInitializer.registerLongLivedBroadcastReceiver(new TimeSetReceiver());
            Trace.beginSection("addRemoteIntentListener");
            // Remote-intent RPCs are answered by this listener, whose callback holds the
            // initializer.
            RemoteIntentListener remoteIntentListener =
                new RemoteIntentListener(context, new LongLivedProcessInitializer$2(
                        longLivedProcessInitializer));
            WearableHostWithRpcCallback.getInstance(context,
                "remote_intent").setRpcResultProvider(remoteIntentListener);
            Trace.endSection();
            // Closes the outermost "LongLivedProcessInitManager.Init()" section opened at the
            // start of setup.
            Trace.endSection();
        }
    }
}

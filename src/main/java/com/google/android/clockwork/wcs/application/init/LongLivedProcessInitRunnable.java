/*
 * Sets up the process-wide watch services held by a LongLivedProcessInitializer: listeners,
 * content observers, broadcast receivers, scheduled jobs and background tasks. run() works through
 * trace-labelled steps in a fixed order on the calling thread. It pulls objects from llpi's
 * providers and hands some work to the UI executor, waiting on part of it with get(), and the rest
 * to background executors without waiting. The steps share state through llpi fields that run()
 * assigns, such as the stream manager, the observers and the saved strict-mode policy. The feature
 * manager is initialized before any local-edition check, and the disk-write policy is relaxed for
 * the later steps and restored at the end. A failure or interruption in an awaited task stops
 * startup with an IllegalStateException, and a completed run records its duration in a latency
 * histogram.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.common.util.concurrent.MoreExecutors;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import com.google.android.clockwork.wcs.watchfaces.flavors.FlavorsSyncJobService;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemProperties;
import android.os.Trace;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.api.common.mediacontrols.ThirdPartyMediaControlsApi;
import com.google.android.clockwork.api.common.settings.SupportedLocalesApi;
import com.google.android.clockwork.api.common.settings.TimeApi;
import com.google.android.clockwork.common.api.AutoValue_CapabilitySpec;
import com.google.android.clockwork.common.api.manager.CrossDeviceSyncJobScheduler;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwCallable;
import com.google.android.clockwork.common.emulator.EmulatorUtil;
import com.google.android.clockwork.common.flags.FlagsDumpable;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DefaultLocalCapabilitySetter;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.leakcanary.proxy.CwLeakCanaryNoop;
import com.google.android.clockwork.common.leakcanary.proxy.CwLeakCanaryProxy;
import com.google.android.clockwork.common.localedition.feedback.SilentFeedbackExceptionHandler;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.logging.defs.HistogramCounter;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.common.remoteintent.RemoteIntentListener;
import com.google.android.clockwork.common.wearable.content.OnPackageChangeListener;
import com.google.android.clockwork.common.wearable.content.PackageUpdateBroadcastReceiver;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;
import com.google.android.clockwork.home.application.config.HomeConfig;
import com.google.android.clockwork.home.common.phone.PhoneSettingsProvider;
import com.google.android.clockwork.home.common.phone.StorePhoneSettingsCallable;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.deviceinfo.DeviceInfoCallable;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.snapshot.SnapshotLoggingJobScheduler;
import com.google.android.clockwork.home.packagemanager.AmbientStartedReceiver;
import com.google.android.clockwork.home.packagemanager.PackageUpdateReceiver;
import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeBroadcastReceiver;
import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;
import com.google.android.clockwork.home.phenotype.registration.HomeUpdatePhenotypeRegistrationRunnable;
import com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionReceiver;
import com.google.android.clockwork.home.settings.AutoLaunchMediaControlsSettingListener;
import com.google.android.clockwork.home.settings.FetchCompanionMccmncReceiver;
import com.google.android.clockwork.home.settings.SettingsDataItemReader;
import com.google.android.clockwork.home.settings.TimeSetReceiver;
import com.google.android.clockwork.home.setup.OemSetupJobService;
import com.google.android.clockwork.home.startup.WriteHomeInfoRunnable;
import com.google.android.clockwork.home.startup.WriteSyncCompletedCallable;
import com.google.android.clockwork.home.telephony.SimChangedReceiver;
import com.google.android.clockwork.home.tmp.common.stream.channels.SyncMutedAppsToBlockedChannelsListener;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeWriter;
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;
import com.google.android.clockwork.home.tmp.stream.lib.MutedAppsBookkeepingListener;
import com.google.android.clockwork.home.tmp.stream.lib.StreamBackendInitializer;
import com.google.android.clockwork.home.tmp.stream.lib.StreamRankerBroadcastReceiver;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableServiceRegistry;
import com.google.android.clockwork.host.WearableServiceRegistry$2;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.settings.DefaultSettingsContentResolver;
import com.google.android.clockwork.settings.EnhancedDebuggingConfig;
import com.google.android.clockwork.settings.HomeReadyIntentSender;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.wcs.accounts.SetupAccountReceiver;
import com.google.android.clockwork.wcs.audio.AudioVolumeMuteObserverInitializer;
import com.google.android.clockwork.home.authentication.AuthenticationResultRpcListener;
import com.google.android.clockwork.wcs.bugreport.BugReportLauncherItemObserver;
import com.google.android.clockwork.wcs.bugreport.SendBugreportReceiver;
import com.google.android.clockwork.wcs.bugreport.SendLogcatReceiver;
import com.google.android.clockwork.wcs.bugreport.SendScreenRecordingReceiver;
import com.google.android.clockwork.wcs.bugreport.SendScreenshotReceiver;
import com.google.android.clockwork.wcs.cloudsync.CloudSyncCapabilityRunnable;
import com.google.android.clockwork.wcs.cloudsync.ConnectionSetupHelper;
import com.google.android.clockwork.wcs.cloudsync.DefaultConnectionSetupHelper;
import com.google.android.clockwork.wcs.common.gservices.GservicesFlagListenerRegistry;
import com.google.android.clockwork.wcs.common.node.CompanionNodeReader;
import com.google.android.clockwork.wcs.common.node.CompanionNodeReaderSubscriber;
import com.google.android.clockwork.wcs.complications.UpdateRequestReceiver;
import com.google.android.clockwork.wcs.complications.providers.BatteryChangeUpdateRequesterReceiver;
import com.google.android.clockwork.wcs.complications.providers.TimeZoneUpdateRequesterReceiver;
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerOnBodyReceiver;
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerReceiver;
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerWriter;
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerWriter$1;
import com.google.android.clockwork.wcs.esim.EsimInitializer;
import com.google.android.clockwork.wcs.incidentreport.IncidentReportReceiver;
import com.google.android.clockwork.wcs.license.FirstPartyLicensesGservicesListener;
import com.google.android.clockwork.wcs.license.FirstPartyLicensesPackagesReceiver;
import com.google.android.clockwork.wcs.localedition.WrappedGoogleApiAvailability;
import com.google.android.clockwork.wcs.memoryusage.MemoryUsageHeapDumper;
import com.google.android.clockwork.wcs.memoryusage.MemoryUsageMonitor;
import com.google.android.clockwork.wcs.memoryusage.MemoryUsageMonitor$MemoryUsageRunnable;
import com.google.android.clockwork.wcs.memoryusage.MemoryUsageNotifier;
import com.google.android.clockwork.wcs.modesync.ModeSyncController;
import com.google.android.clockwork.wcs.notification.complication.NotificationComplicationUpdateReceiver;
import com.google.android.clockwork.wcs.notification.tracker.NotificationFrequencyUpdateJobService;
import com.google.android.clockwork.wcs.phonesettings.PhoneSettingListener;
import com.google.android.clockwork.wcs.phonesettings.LocaleSettingHandler;
import com.google.android.clockwork.wcs.phonesettings.TimeFormatSettingHandler;
import com.google.android.clockwork.wcs.phonesettings.LocaleSettingListener;
import com.google.android.clockwork.wcs.phonesettings.TimeFormatSettingListener;
import com.google.android.clockwork.wcs.remoteintent.OpenRemoteIntentReceiver;
import com.google.android.clockwork.wcs.remoteintent.OpenRemotePlayStoreReceiver;
import com.google.android.clockwork.wcs.service.calendar.CompanionEventNotifierBroadcastReceiver;
import com.google.android.clockwork.wcs.service.contacts.sync.NewHomeContactSyncController;
import com.google.android.clockwork.wcs.settingsync.SystemSettingsController;
import com.google.android.clockwork.wcs.settingsync.SystemSettingsController$$ExternalSyntheticLambda0;
import com.google.android.clockwork.wcs.settingsync.SystemSettingsController$1;
import com.google.android.clockwork.wcs.tiles.ProtoTilesBackendDataController;
import com.google.android.clockwork.wcs.tiles.TileUpdateRequestReceiver;
import com.google.android.clockwork.wcs.tiles.TilesActivationDeactivationListener;
import com.google.android.clockwork.wcs.tiles.TilesBackendDataController;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.clockwork.wcs.tiles.config.TilesLocaleChangedReceiver;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesPackageChecker;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceLocaleChangedReceiver;
import com.google.android.clockwork.wcs.watchfaces.active.companion.CompanionActiveWatchFaceClient;
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesClient;
import com.google.android.clockwork.whatsnew.WhatsNewConstants;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.performance.primes.metrics.trace.SpanEvent;
import com.google.android.libraries.performance.primes.metrics.trace.Tracer;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import googledata.experiments.mobile.wear.features.DummyFeature;
import googledata.experiments.mobile.wear.features.RampUpPolicy;
import googledata.experiments.mobile.wear.features.RampUpPolicyFlags;

import java.io.File;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

/**
 * Initializes long lived objects in the application scope.
 */
final class LongLivedProcessInitRunnable extends AbstractCwRunnable {

  /**
   * Holder of the providers and mutable fields that run() reads and fills in; the steps below
   * communicate mostly through it.
   */
  final LongLivedProcessInitializer longLivedProcessInitializer;
  /**
   * Process Application used for system services, content resolvers, receivers and singleton
   * lookups; run() copies it to a local.
   */
  final Application application;

  public LongLivedProcessInitRunnable(
      LongLivedProcessInitializer longLivedProcessInitializer, Application application) {
    // Passes the label "llpi.init" to AbstractCwRunnable; the constructor does no other work
    // beyond storing both arguments.
    super("llpi.init");
    this.longLivedProcessInitializer = longLivedProcessInitializer;
    this.application = application;
  }

  /**
   * Performs every startup step in sequence on the calling thread; blocking get() calls make it
   * wait for the UI-thread tasks that later steps depend on.
   */
  @Override
  public final void run() {
    LongLivedProcessInitializer llpi = longLivedProcessInitializer;
    Application application = this.application;
    // Outer Primes span covering the whole run, including failed runs, because it is closed in the
    // finally block.
    SpanEvent span = Tracer.beginSpan("LongLivedProcessInitializer.init");
    try {

      // Flag holder read here only for LeakCanary settings; later steps fetch FeatureFlags again
      // through INSTANCE.
      FeatureFlags featureFlags = FeatureFlags.INSTANCE.get(application);

      ((IExecutors) llpi.executors.get()).getUiExecutor()
          .submit(new LongLivedProcessInitializer$1(llpi))
          .get();
      featureFlags.isLeakCanaryEnabled();
      CwLeakCanaryNoop config = new CwLeakCanaryNoop();
      featureFlags.isLeakCanaryAnalysisEnabled();
      // LeakCanary is initialized with the no-op config built just above.
      CwLeakCanaryProxy.INSTANCE.initIfNeeded(config);

      // Process-wide systrace section, closed just before strict mode is restored at the end of a
      // successful run.
      Trace.beginSection("LongLivedProcessInitializer.init()");

      // Taken after the UI task and LeakCanary setup, so the latency histogram at the end excludes
      // them.
      long startTimeMs = llpi.clock.get().getCurrentTimeMs();

      // The crash-on-startup hook exists only on non-user builds; on user builds the file is never
      // checked.
      if (!BuildUtils.IS_USER_BUILD) {
        File crashDetectorFile = new File(application.getDataDir(), "crash-once-on-startup");
        // The file is deleted before the exception is thrown, so the next process start runs
        // normally; if deletion fails the file remains and the next start throws again.
        if (crashDetectorFile.exists()) {
          if (!crashDetectorFile.delete()) {
            String error =
                String.valueOf(crashDetectorFile.getAbsolutePath());
            LogUtil.logE("Initialiser", error.length() != 0 ? "Failed to delete ".concat(error) : new String("Failed to delete "));
          }
          // A RuntimeException is not caught by the handlers below, so it escapes run() after the
          // span is closed.
          throw new RuntimeException("Automated test requested exception");
        }
      }

      // Must precede isLocalEditionDevice(), which is queried right after and again before the
      // cloud sync step.
      llpi.featureManager.get().initialize(application);

      if (llpi.featureManager.get().isLocalEditionDevice()) {
        // The previous default handler is passed into the new one, so the
        // SilentFeedbackExceptionHandler wraps it rather than discarding it.
        Thread.UncaughtExceptionHandler defaultExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler silentFeedbackExceptionHandler =
            new SilentFeedbackExceptionHandler(application, defaultExceptionHandler);
        Thread.setDefaultUncaughtExceptionHandler(silentFeedbackExceptionHandler);

        GservicesFlagListenerRegistry registry =
            GservicesFlagListenerRegistry.INSTANCE.get(application);
        // The Gservices listener is added only on local edition devices, together with the
        // exception handler and the custom availability.
        registry.addListener(
            new LongLivedProcessInitializer$$ExternalSyntheticLambda4(llpi));

        WrappedGoogleApiAvailability availability = new WrappedGoogleApiAvailability();
        boolean initialized = false;
        // Only the first GoogleApiManager instance can use the custom availability.
        synchronized (GoogleApiManager.lock) {
          // The null check and the assignment happen inside the same lock, so two callers cannot
          // both create an instance; if another instance already exists, the custom availability
          // is dropped and only a log line records it.
          if (GoogleApiManager.instance == null) {
            // A fresh handler thread looper is started only on the path that actually creates the
            // manager.
            Looper looper = GoogleApiManager.startHandlerThread();
            GoogleApiManager.instance =
                new GoogleApiManager(application.getApplicationContext(), looper, availability);
            initialized = true;
          }
        }
        if (initialized) {
          LogUtil.logDOrNotUser("Initialiser", "Custom GoogleApiAvailability initialized.");
        } else {
          LogUtil.logDOrNotUser(
              "Initialiser", "Failed to initialize custom GoogleApiAvailability.");
        }
      }

      // Make FeatureManager dumpable.
      BaseDispatchingWearableListenerService.addDumpable(
          "FeatureManager", llpi.featureManager.get());

      // Two executor sources exist: backgroundExecutor comes from llpi's IExecutors, while
      // wcsExecutor comes from the Executors singleton for this application.
      IExecutors executors = llpi.executors.get();
      ListeningExecutorService backgroundExecutor = executors.getBackgroundExecutor();
      ExecutorService wcsExecutor =
          Executors.INSTANCE
              .get(application)
              .getBackgroundExecutor();
      // Stored on llpi before any registerLongLivedBroadcastReceiver call further down.
      llpi.backgroundBroadcastRegistrar = BackgroundBroadcastRegistrar.INSTANCE.get(application);

      if (FeatureFlags.INSTANCE.get(application).isFirstBootPhenotypePropertyEnabled()) {
        // Fire-and-forget: the task runs on wcsExecutor and is not awaited, so the steps below do
        // not wait for it.
        wcsExecutor.execute(new LongLivedProcessInitializer$2(llpi, application));
      }

      Trace.beginSection("CrossDeviceFeatureManager");
      llpi.crossDeviceFeatureManager.get();
      // The cross-device sync job is scheduled after its feature manager has been obtained from
      // the provider.
      CrossDeviceSyncJobScheduler.scheduleJob(
          application, application.getSystemService(JobScheduler.class));
      // One flavors sync per process start, in the favorites sync job's style (job id 28 beside
      // its 27).
      application.getSystemService(JobScheduler.class).schedule(
          new JobInfo.Builder(28, new ComponentName(application, FlavorsSyncJobService.class))
              .setOverrideDeadline(0)
              .setImportantWhileForeground(true)
              .setPersisted(true)
              .setBackoffCriteria(10, JobInfo.BACKOFF_POLICY_LINEAR)
              .build());

      Trace.endSection();

      Trace.beginSection("MutedAppsList, NotificationTimeTracker, FriendlyAppName");
      MutedAppsList mutedAppsList = llpi.mutedAppsList.get();
      SyncMutedAppsToBlockedChannelsListener syncMutedAppsToBlockedChannelsListener =
          llpi.syncMutedAppsToBlockedChannelsListener.get();
      // Registering and then invalidating once pushes the current muted list through the listener
      // immediately instead of waiting for the first change.
      mutedAppsList.registerListener(syncMutedAppsToBlockedChannelsListener);
      syncMutedAppsToBlockedChannelsListener.onMutedAppsListInvalidated();

      wcsExecutor.execute(
          new LongLivedProcessInitializer$3(llpi));
      // Neither this UI task nor the $3 background task above is awaited, unlike the
      // UserSettingsManager task below.
      executors
          .getUiExecutor()
          .execute(
              new LongLivedProcessInitializer$4(llpi));

      NotificationFrequencyUpdateJobService.updateSchedule(
          application, application.getSystemService(JobScheduler.class));

      Trace.endSection();

      Trace.beginSection("UserSettingsManager");
      executors
          .getUiExecutor()
          .submit(
              new LongLivedProcessInitializer$5(llpi, application))
          .get();
      Trace.endSection();

      Trace.beginSection("Create loggers");
      // Incremented once per run, giving one count per long-lived process start.
      llpi.wcsLogger.get().incrementCounter(WcsCounter.WCS_LONG_LIVED_PROCESS_START);

      Trace.beginSection("SnapshotLogJob");
      // The snapshot job is scheduled inside the "Create loggers" section, which is why two
      // endSection calls follow.
      SnapshotLoggingJobScheduler.updateSchedule(
          application,
          application.getSystemService(JobScheduler.class),
          llpi.cwEventLogger.get());
      Trace.endSection();
      Trace.endSection();

      StreamBackendInitializer streamBackendInitializer = llpi.streamBackendInitializer.get();
      // Stored on llpi because the iOS callback, the bookkeeping wiring and later steps read it
      // from there.
      llpi.migrationStreamManager = streamBackendInitializer.getStreamManager();
      /**
       * StreamManager: Required by MutedAppsBookkeepingListener to access NotificationTimeTracker
       * and FriendlyAppNameMap.
       */
      Trace.beginSection("StreamManager");
      NotificationTimeTracker notificationTimeTracker = llpi.notificationTimeTracker.get();
      MutedAppsBookkeepingListener mutedAppsBookkeeper =
          llpi.migrationStreamManager.mutedAppsBookkeeper;
      // Both fields are written while holding the bookkeeper's own lock, so code that reads them
      // under that lock sees the assigned objects.
      synchronized (mutedAppsBookkeeper.lock) {
        mutedAppsBookkeeper.notificationTimeTracker = notificationTimeTracker;
      }
      FriendlyAppNameMap friendlyAppNameMap = llpi.friendlyAppNameMap.get();
      // The same bookkeeper object is read a second time; the friendly-name map is attached under
      // the same lock as the time tracker.
      MutedAppsBookkeepingListener friendlyNameBookkeeper =
          llpi.migrationStreamManager.mutedAppsBookkeeper;
      synchronized (friendlyNameBookkeeper.lock) {
        friendlyNameBookkeeper.friendlyAppNameMap = friendlyAppNameMap;
      }
      Trace.endSection();
      Trace.beginSection("StreamVibrator, NowClockworkListener");
      Trace.endSection();

      Trace.beginSection("SettingsDataItemReader");
      SettingsDataItemReader settingsReader =
          SettingsDataItemReader.INSTANCE.get(llpi.context);
      // One reader instance serves as both the data listener for the "settings" feature and a
      // connection listener.
      llpi.wearableHost.get().addDataListenerForFeature("settings", settingsReader);
      llpi.wearableHost.get().addConnectionListener(settingsReader);

      PhoneSettingListener phoneSettingListener = llpi.phoneSettingsListener.get();
      // Locale and 24-hour-format handlers are attached through the settingManager's get()
      // lookups; later the same settings are subscribed again with different listener types.
      phoneSettingListener
          .settingManager
          .get(SupportedLocalesApi.SETTING_SUPPORTED_LOCALES)
          .subscribe(
              new LocaleSettingHandler(phoneSettingListener));
      phoneSettingListener.settingManager
          .get(TimeApi.SETTING_IS_24_HOUR_FORMAT)
          .subscribe(
              new TimeFormatSettingHandler(phoneSettingListener));
      Trace.endSection();

      Boolean isIosMode = llpi.isIosMode;
      // A null Boolean skips the call; the iOS-mode listener is only handed to the connection
      // setup helper further down. The call needs migrationStreamManager, which was assigned
      // above.
      if (isIosMode != null) {
        llpi.onIosModeAndStreamClientReady(
            isIosMode, llpi.migrationStreamManager);
      }

      // Sent after settings and stream wiring are in place, with the retail flag and clock from
      // llpi.
      HomeReadyIntentSender.sendIntent(
          llpi.inRetailMode, llpi.clock.get(), llpi.context);

      Trace.beginSection("NotificationCollectorMonitorService");
      executors
          .getUiExecutor()
          .submit(
                  new LongLivedProcessInitializer$6(llpi))
          .get();
      Trace.endSection();

      Trace.beginSection("WifiSettingsListenerV2");
      executors
          .getUiExecutor()
          .submit(
              new LongLivedProcessInitializer$7(llpi, application))
          .get();
      Trace.endSection();

      Trace.beginSection("CompanionTimeListener");
      // The companion time listener receives connected-node changes from the wearable host.
      llpi.wearableHost.get()
          .addConnectedNodesListener(llpi.companionTimeListener.get());
      Trace.endSection();

      Trace.beginSection("CompanionFavoritesClient");
      CompanionFavoritesClient companionFavoritesClient = llpi.companionFavoritesClient.get();
      // The client registers itself for "favorites" messages on its own wearableHost reference.
      companionFavoritesClient.wearableHost.addMessageListenerForFeature(
          "favorites", companionFavoritesClient);
      Trace.endSection();

      Trace.beginSection("CompanionActiveWFClient");
      CompanionActiveWatchFaceClient companionActiveWFClient =
          llpi.companionActiveWatchFaceClient.get();
      (companionActiveWFClient.activeWatchFaceFacade.get())
          .subscribeWatchFaceChange(companionActiveWFClient);
      // Writes the face active right now, so the current value is published without waiting for a
      // change.
      companionActiveWFClient.writeActiveWatchFace(
          companionActiveWFClient
              .activeWatchFaceFacade
              .get()
              .getCurrentActiveWatchFace());
      Trace.endSection();

      Trace.beginSection("CompanionFavoritesSyncManager");
      llpi.companionFavoritesSyncManager.get().init();
      Trace.endSection();

      Trace.beginSection("ComplicationProvidersCompanionClient");
      llpi.complicationProvidersCompanionClient.get().refreshDataItemProviderApps();
      Trace.endSection();

      Trace.beginSection("watchServiceRegister");
      WearableServiceRegistry wearableServiceRegistry =
          WearableServiceRegistry.INSTANCE.get(llpi.context);
      // Watches the WiFi manual-entry service path through the shared registry, which is reused
      // for two more paths below.
      wearableServiceRegistry.watchServices(Constants.PATH_WIFI_MANUAL_ENTRY);
      // The debug log mirrors the registry's own advertise message and is emitted only when that
      // tag allows DEBUG.
      if (Log.isLoggable("WearableSRegistry", Log.DEBUG)) {
        Log.d(
            "WearableSRegistry",
            "advertiseService: " + "/bugreport/service");
      }
      String formattedPath =
          WearableServiceRegistry.formatPath(
              "/bugreport/service");
      // An urgent data item for the formatted bugreport path; the callback receives the same
      // formatted path for its handling of the result.
      PutDataRequest request = PutDataRequest.create(formattedPath);
      request.setUrgent();
      WearableHost.setCallback(
          Wearable.DataApi.putDataItem(wearableServiceRegistry.apiClient, request),
          new WearableServiceRegistry$2(formattedPath));
      WearableHostWithRpcCallback authenticationRpcClient =
          WearableHostWithRpcCallback.getInstance(application, "authentication");
      // Results for "authentication" RPCs on this host are supplied by a new
      // AuthenticationResultRpcListener.
      authenticationRpcClient.setRpcResultProvider(new AuthenticationResultRpcListener());
      Trace.endSection();

      Trace.beginSection("WearableServiceRegistry.WatchService");
      wearableServiceRegistry.watchServices("/wristgesturetutorial/openlink");
      wearableServiceRegistry.watchServices(WhatsNewConstants.SERVICE_PATH);
      Trace.endSection();

      Trace.beginSection("ConnectionSetupHelper");
      ConnectionSetupHelper connectionSetupHelper =
          DefaultConnectionSetupHelper.INSTANCE.get(application);
      // The iOS-mode listener is added before setupConnection(), so it is in place before
      // connection setup starts.
      connectionSetupHelper.addIosModeListener(llpi.myIosModeListener);
      connectionSetupHelper.setupConnection();
      Trace.endSection();

      Trace.beginSection("PeriodicRepeatCallables, writeHomeInfoRunnable");

      // Query and broadcast device information (screen size, round/not round screen, etc) to the
      // phone.
      LocalNodeIdProvider localNodeIdProvider =
          GmsWrappers.INSTANCE.get(application).localNodeIdProvider;
      DataApiReader dataApiReader =
          GmsWrappers.INSTANCE.get(application).dataApiReader;
      DataApiWriter dataApiWriter =
          GmsWrappers.INSTANCE.get(application).dataApiWriter;
      // Display metrics and the round-screen flag are read once here and captured in the callable,
      // so later configuration changes are not reflected in it.
      DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
      boolean isRoundScreen = application.getResources().getConfiguration().isScreenRound();
      // The device info callable is handed to llpi's periodic scheduling helper rather than run
      // directly.
      llpi.schedulePeriodicRepeatUntilSuccessCallable(
          new DeviceInfoCallable(
              localNodeIdProvider, dataApiReader, dataApiWriter, displayMetrics, isRoundScreen));

      // Store the phone's settings.
      llpi.schedulePeriodicRepeatUntilSuccessCallable(
          new StorePhoneSettingsCallable(
              new PhoneSettingsProvider(
                  GmsWrappers.INSTANCE.get(application).dataApiReader,
                  GmsWrappers.INSTANCE.get(application).localNodeIdProvider),
              DefaultSettingsContentResolver.INSTANCE.get(application),
              application.getContentResolver()));

      // Sync home info to the phone.
      WriteHomeInfoRunnable writeHomeInfoRunnable =
          new WriteHomeInfoRunnable(
              HomeConfig.INSTANCE.get(application),
              GmsWrappers.INSTANCE.get(application)
                  .dataApiWriter,
              llpi.wcsLogger.get());
      // The same runnable object is later passed to the package-update and SIM-changed receivers,
      // so it runs here once and again from those receivers.
      wcsExecutor.execute(writeHomeInfoRunnable);
      Trace.endSection();

      Trace.beginSection("MigrationsManager");
      // Migrations run on wcsExecutor and are not awaited.
      wcsExecutor.execute(
          new LongLivedProcessInitializer$8(llpi));

      // LocalBroadcastManager delivers only in-process broadcasts, so this receiver sees
      // COMPLICATION_UPDATE intents sent within this app.
      LocalBroadcastManager.getInstance(application)
          .registerReceiver(
              new NotificationComplicationUpdateReceiver(
                  llpi.systemProviderMapping.get()),
              new IntentFilter("com.google.android.clockwork.wcs.COMPLICATION_UPDATE"));
      Trace.endSection();

      Trace.beginSection("WriteSyncCompletedCallable");
      ContentResolver contentResolver = application.getContentResolver();
      // The default 0 covers a missing setting; only a stored value of exactly 1 schedules the
      // sync-completed callable.
      if (Settings.System.getInt(contentResolver, "setup_wizard_has_run", 0) == 1) {
        DefaultWcsLogger wcsLogger = llpi.wcsLogger.get();
        DataApiWriter dataApiWriter2 =
            GmsWrappers.INSTANCE.get(application).dataApiWriter;
        llpi.schedulePeriodicRepeatUntilSuccessCallable(
            new WriteSyncCompletedCallable(wcsLogger, dataApiWriter2));
      }
      Trace.endSection();

      // Advertise the cloud sync capability if the device has wifi and isn't a local edition
      // device.
      PackageManager packageManager = application.getPackageManager();
      // Both conditions are required: a device lacking the WiFi feature, or a local edition
      // device, skips the capability runnable and its trace section.
      if (packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI)
          && !llpi.featureManager.get().isLocalEditionDevice()) {
        Trace.beginSection("CloudSyncCapabilityRunnable");
        DefaultLocalCapabilitySetter localCapabilitySetter =
            GmsWrappers.INSTANCE.get(application).localCapabilitySetter;
        wcsExecutor.execute(new CloudSyncCapabilityRunnable(localCapabilitySetter));
        Trace.endSection();
      }

      Trace.beginSection("BluetoothProfileChangedObserver");
      // Kept on llpi; the observer watches only the exact "bluetooth_disabled_profiles" URI
      // because notifyForDescendants is false.
      llpi.bluetoothProfileChangedObserver =
          new BluetoothProfileChangedObserver(application);
      contentResolver = application.getContentResolver();
      Uri uri = Settings.Global.getUriFor("bluetooth_disabled_profiles");
      contentResolver.registerContentObserver(uri, false, llpi.bluetoothProfileChangedObserver);
      Trace.endSection();

      Trace.beginSection("BugReportLauncherItemObserver");
      SettingsContentResolver settingsContentResolver =
          DefaultSettingsContentResolver.INSTANCE.get(application);
      llpi.bugReportLauncherItemObserver =
          new BugReportLauncherItemObserver(application, settingsContentResolver);
      // The current state is applied once before the observer is registered, so the launcher item
      // is correct even if the setting never changes.
      llpi.bugReportLauncherItemObserver.updateDevelopmentActivityState();
      contentResolver = application.getContentResolver();
      // SDK P is API 28: a device at API 28 uses SettingsContract.BUG_REPORT_URI, while API 30
      // uses the global "bug_report" setting.
      uri =
          Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
              ? SettingsContract.BUG_REPORT_URI
              : Settings.Global.getUriFor("bug_report");
      // Registered with notifyForDescendants true, so changes under the chosen URI also notify.
      contentResolver.registerContentObserver(uri, true, llpi.bugReportLauncherItemObserver);
      Trace.endSection();

      Trace.beginSection("AudioVolumeMuteObserver");
      AudioVolumeMuteObserverInitializer audioVolumeMuteObserverInitializer =
          llpi.audioVolumeMuteObserverInitializer.get();
      contentResolver = application.getContentResolver();
      uri = Settings.System.getUriFor("audio_volume_muted");
      // The initializer owns the observer; only its registration for "audio_volume_muted" happens
      // here, including descendant URIs.
      contentResolver.registerContentObserver(
          uri, true, audioVolumeMuteObserverInitializer.audioVolumeMuteObserver);
      Trace.endSection();

      Trace.beginSection("KeyguardChangedReceiver");
      // Listens for the KEYGUARD_PASSWORD_SET action through the application context, with llpi
      // passed to the receiver.
      application.registerReceiver(
          new LongLivedProcessInitializer$KeyguardChangedReceiver(llpi),
          new IntentFilter("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET"));
      Trace.endSection();

      Trace.beginSection("GriffinAccountDetection");
      // $9 runs once now on wcsExecutor, and $10 receives the same executor to use when Phenotype
      // flags change.
      wcsExecutor.execute(
          new LongLivedProcessInitializer$9(llpi));
      PhenotypeFlagListenerRegistry.INSTANCE
          .get(application)
          .addListener(new LongLivedProcessInitializer$10(llpi, wcsExecutor));
      Trace.endSection();

      Trace.beginSection("KeyguardOffBodyService");
      // isDeviceSecure() is true when the device has a PIN, pattern or password or a locked SIM;
      // otherwise the off-body service is not bound at startup.
      if (application
          .getSystemService(KeyguardManager.class)
          .isDeviceSecure()) {
        llpi.bindKeyguardOffBodyService(application, 0);
      }
      Trace.endSection();

      /**
       * Register a ContentObserver to listen to changes in {@link
       * android.provider.Settings.System.SETUP_WIZARD_HAS_RUN}.
       */
      Trace.beginSection("SetupWizardHasRunChangedObserver");
      contentResolver = application.getContentResolver();
      uri = Settings.System.getUriFor("setup_wizard_has_run");
      // Watches only the exact "setup_wizard_has_run" URI, the same setting read by the
      // sync-completed step above.
      contentResolver.registerContentObserver(
          uri, false, llpi.setupWizardHasRunChangedObserver.get());
      Trace.endSection();

      Trace.beginSection("AmbientConfig");
      DefaultAmbientConfig.getInstance(application);
      Trace.endSection();

      // Keep EnhancedDebuggingConfig Observer in memory in debug build only.
      if (LongLivedProcessInitializer.DEBUG) {
        Trace.beginSection("EnhancedDebuggingConfig");
        EnhancedDebuggingConfig debuggingConfig = EnhancedDebuggingConfig.INSTANCE.get(application);
        Trace.endSection();
      }

      Trace.beginSection("DynamicRingerOnBodyReceiver");
      DynamicRingerWriter dynamicRingerWriter = llpi.dynamicRingerWriter.get();
      SpanEvent dynamicRingerSpan = Tracer.beginSpan("DynamicRingerModule.initialize");
      try {
        // A non-null node id lets the writer initialize from the data item at once; null defers
        // the work to a callback.
        String companionNodeId = (String) dynamicRingerWriter.companionNodeReader.companionNode.get();
        if (companionNodeId == null) {
          // Wait for the companion node; only the first waiting callback starts the lookup.
          CompanionNodeReader companionNodeReader = dynamicRingerWriter.companionNodeReader;
          DynamicRingerWriter$1 companionNodeCallback = new DynamicRingerWriter$1(dynamicRingerWriter);
          boolean wasEmpty;
          // Checking for emptiness and adding happen under one lock, so two concurrent callers
          // cannot both see an empty list; with one callback already waiting, wasEmpty is false
          // and no second subscription is made.
          synchronized (companionNodeReader) {
            wasEmpty = companionNodeReader.waitingCallbacks.isEmpty();
            companionNodeReader.waitingCallbacks.add(companionNodeCallback);
          }
          if (wasEmpty) {
            // The lookup subscribes to remote nodes advertising the "handle_remote_intent"
            // capability through a CompanionNodeReaderSubscriber.
            companionNodeReader.capabilityApiReader
                .remoteNodesWithCapability("handle_remote_intent")
                .asObservable()
                .subscribe(new CompanionNodeReaderSubscriber(companionNodeReader));
          }
        } else {
          dynamicRingerWriter.initializeFromDataItem(companionNodeId);
        }
      } finally {
        // Ends the dynamic ringer span even if the node lookup or initialization throws.
        Tracer.endSpan(dynamicRingerSpan);
      }
      // Called whether the companion node was known or deferred.
      DynamicRingerUtils.checkDynamicRingerAsyncAndStartService("Initialiser", application);
      Trace.endSection();

      Trace.beginSection("RadioSwitcherOffBody");
      RadioSwitcherOffBodyRegistrant radioSwitcherOffBody =
          new RadioSwitcherOffBodyRegistrant(llpi.mainHandler, application);
      RadioSwitcherOffBodyRegistrant$SettingObserver settingObserver =
          radioSwitcherOffBody.settingObserver;
      // The observer is registered before the setting is read, so a change after the read is still
      // delivered.
      settingObserver.contentResolver.registerContentObserver(
          Settings.Global.getUriFor("off_body_radios_off_for_small_battery_enabled"),
          false,
          settingObserver);
      // Caches the current value in the observer; only a true value starts off-body handling.
      settingObserver.enabled = settingObserver.isSettingEnabled();
      if (radioSwitcherOffBody.settingObserver.enabled) {
        radioSwitcherOffBody.start();
      } else {
        LogUtil.logDOrNotUser("RadioSwitcherOB", "Disabled by flag. Not registering for off body detection.");
      }
      Trace.endSection();

      Trace.beginSection("FeatureFlags");
      FeatureFlags featureFlags1 = FeatureFlags.INSTANCE.get(llpi.context);
      // Exposes the flags through the dump output under "FeatureFlags", as FeatureManager was
      // exposed earlier.
      BaseDispatchingWearableListenerService.addDumpable(
          "FeatureFlags", new FlagsDumpable(featureFlags1));
      Trace.endSection();

      Trace.beginSection("PhenotypeRegistration");
      // Submitted to the Executors singleton's background executor without waiting for the result.
      Executors.INSTANCE.get(application).getBackgroundExecutor().submit(
          HomeUpdatePhenotypeRegistrationRunnable.create(application, false));

      featureFlags1.isPhenotypeUpdateAppPropsEnabled();
      PhoneSettingListener phoneSettingListener2 = llpi.phoneSettingsListener.get();
      // Adds an llpi callback to the phone setting listener's listener list.
      phoneSettingListener2.listeners.add(
          new LongLivedProcessInitializer$$ExternalSyntheticLambda6(llpi));

      // Scheduled with the package name as input.
      HomePhenotypeConfigChangeJobService.schedulePeriodicJob(
          application.getPackageName(), application.getSystemService(JobScheduler.class));

      // The dummy experiment counter is incremented only when that flag is on.
      if (DummyFeature.dummyFeatureEnabled()) {
        LogUtil.logDOrNotUser("Initialiser", "Dummy experiment is on");
        llpi.wcsLogger
            .get()
            .incrementCounter(HomeCounter.WEAR_HOME_LONG_LIVED_PROCESS_START_WITH_DUMMY_EXPERIMENT);
      }

      // Counts processes that start with the ramp-up policy enabled.
      if (((RampUpPolicyFlags) RampUpPolicy.INSTANCE.get()).enabled()) {
        llpi.wcsLogger
            .get()
            .incrementCounter(HomeCounter.WEAR_HOME_RAMP_UP_POLICY_ENABLED);
      }

      AccountManager accountManager = AccountManager.get(application);
      // A null handler delivers callbacks on the main thread, and false skips an immediate
      // callback with the current accounts.
      accountManager.addOnAccountsUpdatedListener(llpi.accountsUpdateListener, null, false);
      Trace.endSection();

      Trace.beginSection("SubmitUpdateLicenseInfoRunnable");
      executors
          .getBackgroundExecutor()
          .submit(
              new LongLivedProcessInitializer$11(llpi, application));

      GservicesFlagListenerRegistry licensesRegistry =
          GservicesFlagListenerRegistry.INSTANCE.get(application);
      licensesRegistry.addListener(
          new FirstPartyLicensesGservicesListener(llpi.wcsLogger.get(), application));

      llpi.registerLongLivedBroadcastReceiver(new FirstPartyLicensesPackagesReceiver(llpi.wcsLogger.get(), llpi.executors.get()));
      Trace.endSection();

      Trace.beginSection("CalendarInitialization");
      llpi.registerLongLivedBroadcastReceiver(
          new CompanionEventNotifierBroadcastReceiver(application));
      Trace.endSection();

      Trace.beginSection("CheckingBridgeModePreinstalledApps");
      // Check bridge mode metadata of already installed apps, once.
      BridgeModeWriter bridgeModeWriter = llpi.bridgeModeWriter.get();
      SharedPreferences preferences = (SharedPreferences) HomePrefs.INSTANCE.get(application);
      // The preference makes the scan run once per data lifetime; once set, later starts only log.
      if (preferences.getBoolean("bridge-mode-check-preinstalled-apps", false)) {
        LogUtil.logDOrNotUser("Initialiser", "Check of bridge mode metadata had already been done");
      } else {
        LogUtil.logDOrNotUser(
            "Initialiser", "Checking for bridge mode metadata of preinstalled apps");
        PackageManager pm = application.getPackageManager();
        // Flags value 0 requests no extra metadata; every installed app is passed to the writer by
        // package name.
        List<ApplicationInfo> installedApps = pm.getInstalledApplications(/*flags=*/ 0);
        for (ApplicationInfo ai : installedApps) {
          bridgeModeWriter.updateBridgeModeOnAppAddedOrChanged(pm, ai.packageName);
        }
        // apply() updates memory at once and writes to disk asynchronously.
        preferences.edit().putBoolean("bridge-mode-check-preinstalled-apps", true).apply();
      }
      Trace.endSection();

      // The returned policy is kept on llpi, and every step below runs with disk writes allowed
      // until it is restored at the end.
      llpi.instrumentationPolicy = CwStrictMode.allowDiskWrites();

      Trace.beginSection("LongLivedBroadcastReceiver");
      // The setup account receiver is registered only on non-user builds.
      if (!BuildUtils.IS_USER_BUILD) {
        llpi.registerLongLivedBroadcastReceiver(
            new SetupAccountReceiver(
                AccountManager.get(application),
                Executors.INSTANCE.get(application).getBackgroundExecutor()));
      }

      llpi.registerLongLivedBroadcastReceiver(
          new ClearBatteryDataBroadcastReceiver(
              Executors.INSTANCE
                  .get(application)
                  .getBackgroundExecutor()));

      llpi.registerLongLivedBroadcastReceiver(llpi.dynamicRingerBatteryStateReceiver.get());

      llpi.registerLongLivedBroadcastReceiver(
          new DynamicRingerOnBodyReceiver(
              llpi.cwEventLogger,
              GKeys.ENABLE_DYNAMIC_RINGER_ON_BODY_DETECTION,
              GKeys.USE_AR_OFF_BODY_DETECTION_WITH_LLOB,
              new LongLivedProcessInitializer$$ExternalSyntheticLambda0(application),
              Executors.INSTANCE.get(application)));

      llpi.registerLongLivedBroadcastReceiver(
          new DynamicRingerReceiver(llpi.dynamicRingerWriter.get()));

      llpi.registerLongLivedBroadcastReceiver(new SendBugreportReceiver());
      llpi.registerLongLivedBroadcastReceiver(new SendLogcatReceiver());
      llpi.registerLongLivedBroadcastReceiver(new SendScreenshotReceiver());
      llpi.registerLongLivedBroadcastReceiver(new SendScreenRecordingReceiver());
      llpi.registerLongLivedBroadcastReceiver(new IncidentReportReceiver());

      llpi.registerLongLivedBroadcastReceiver(
          new UpdateRequestReceiver(llpi.updateRequestReceiverController.get()));

      llpi.registerLongLivedBroadcastReceiver(
          new PackageUpdateBroadcastReceiver(
              new LongLivedProcessInitializer$$ExternalSyntheticLambda1(llpi)));

      llpi.registerLongLivedBroadcastReceiver(
          llpi.complicationProvidersLocaleChangeReceiver.get());

      llpi.registerLongLivedBroadcastReceiver(new AmbientStartedReceiver());

      // The same writeHomeInfoRunnable instance created earlier is passed here, along with the
      // Executors singleton.
      llpi.registerLongLivedBroadcastReceiver(
          new PackageUpdateReceiver(
              llpi.watchFaceBackgroundJobs.get(),
              llpi.bridgeModeWriter.get(),
              llpi.dismissalWriter.get(),
              Executors.INSTANCE.get(application),
              writeHomeInfoRunnable));

      llpi.registerLongLivedBroadcastReceiver(new HomePhenotypeBroadcastReceiver());
      llpi.registerLongLivedBroadcastReceiver(new ExecuteRemoteActionReceiver());
      llpi.registerLongLivedBroadcastReceiver(new OpenRemoteIntentReceiver());
      llpi.registerLongLivedBroadcastReceiver(new OpenRemotePlayStoreReceiver());
      llpi.registerLongLivedBroadcastReceiver(new FetchCompanionMccmncReceiver());
      llpi.registerLongLivedBroadcastReceiver(new TimeSetReceiver());
      llpi.registerLongLivedBroadcastReceiver(llpi.retailOemSetupReceiver.get());

      // The stream manager is taken from the initializer again rather than from the llpi field set
      // earlier.
      MigrationStreamManager streamManager = llpi.streamBackendInitializer.get().getStreamManager();
      llpi.registerLongLivedBroadcastReceiver(
          new StreamRankerBroadcastReceiver(streamManager, backgroundExecutor));

      llpi.registerLongLivedBroadcastReceiver(
          new SimChangedReceiver(
              wcsExecutor,
              writeHomeInfoRunnable));

      PackageManager packageManager1 = application.getPackageManager();
      TilesPackageChecker tilesPackageChecker = new TilesPackageChecker(packageManager1);
      // The checker wraps the package manager for tile update requests; the tiles data manager is
      // passed as llpi holds it.
      llpi.registerLongLivedBroadcastReceiver(
          new TileUpdateRequestReceiver(tilesPackageChecker, llpi.tilesDataManager));

      llpi.registerLongLivedBroadcastReceiver(
          new TilesLocaleChangedReceiver(llpi.databaseTileConfigurationStore));
      OnPackageChangeListener tilesPackageUpdateLambda =
          new LongLivedProcessInitializer$$ExternalSyntheticLambda2(llpi);
      llpi.registerLongLivedBroadcastReceiver(
          new PackageUpdateBroadcastReceiver(tilesPackageUpdateLambda));

      // Time-zone and battery complication receivers both use the system provider mapping.
      llpi.registerLongLivedBroadcastReceiver(
          new TimeZoneUpdateRequesterReceiver(llpi.systemProviderMapping.get()));
      llpi.registerLongLivedBroadcastReceiver(
          new BatteryChangeUpdateRequesterReceiver(llpi.systemProviderMapping.get()));

      contentResolver = application.getContentResolver();
      uri = Settings.Global.getUriFor("development_settings_enabled");
      // Watches only the exact "development_settings_enabled" URI.
      contentResolver.registerContentObserver(uri, false, llpi.developmentSettingObserver.get());

      // Start with dev settings state to set up the initial state.
      llpi.developmentSettingObserver.get().dispatchChange(true, null);

      llpi.registerLongLivedBroadcastReceiver(new WatchFaceLocaleChangedReceiver());
      OnPackageChangeListener watchFacesPackageUpdateLambda =
          new LongLivedProcessInitializer$$ExternalSyntheticLambda3(llpi);
      llpi.registerLongLivedBroadcastReceiver(
          new PackageUpdateBroadcastReceiver(watchFacesPackageUpdateLambda));

      // Retail mode reset receivers.
      if (llpi.inRetailMode) {
        llpi.registerLongLivedBroadcastReceiver(
            llpi.resetRetailComplicationProvidersReceiver.get());
        llpi.registerLongLivedBroadcastReceiver(llpi.resetRetailMediaDataReceiver.get());
        llpi.registerLongLivedBroadcastReceiver(llpi.resetRetailTilesDataReceiver.get());
        llpi.registerLongLivedBroadcastReceiver(llpi.retailResetAgendaDataReceiver.get());
      }
      Trace.endSection();

      // Sets up an RPC handler for remote intent requests.
      Trace.beginSection("addRemoteIntentListener");
      RemoteIntentListener listener = new RemoteIntentListener(application);
      WearableHostWithRpcCallback remoteIntentRpcClient =
          WearableHostWithRpcCallback.getInstance(application, "remote_intent");
      // Remote intent RPC results for "remote_intent" are produced by the new listener.
      remoteIntentRpcClient.setRpcResultProvider(listener);
      Trace.endSection();

      Trace.beginSection("NewHomeContactSync");
      NewHomeContactSyncController contactSyncController =
          llpi.newHomeContactSync.get().controller;
      // Without write-contacts permission a counter is incremented, a warning logged and no sync
      // scheduled.
      if (!contactSyncController.permissions.hasWriteContactsPermission()) {
        contactSyncController.counterLogging.incrementCounter(
            Counter.WEAR_HOME_CONTACT_SYNC_FULL_PERMISSION_DENIED);
        LogUtil.logW("NewHomeContactSyncCon", "Can't sync contacts - permission disabled");
      } else {
        LogUtil.logI("NewHomeContactSyncCon", "Process start; scheduling sync");
        // Under dirtyLock the whole data set is marked dirty and per-item URIs are cleared, and
        // the sync is scheduled while still holding the lock.
        synchronized (contactSyncController.dirtyLock) {
          contactSyncController.allDirty = true;
          contactSyncController.dirtyDataItemsUris.clear();
          contactSyncController.scheduleSync();
        }
      }
      Trace.endSection();

      Trace.beginSection("setupEsim");
      EsimInitializer esimInitializer = llpi.esimInitializer.get();
      // Devices lacking the euicc feature skip both the version check and its logs.
      if (esimInitializer.appContext.getPackageManager()
          .hasSystemFeature("android.hardware.telephony.euicc")) {
        // A missing property yields "NONE"; only "V1" initializes the eSIM manager, so for example
        // "V2" or "NONE" just logs.
        String esimVersion = SystemProperties.get("ro.clockwork.esim_version", "NONE");
        switch (esimVersion) {
          case "V1":
            LogUtil.logI("Esim", "Initializing eSIM");
            esimInitializer.esimManager.get().init();
            break;
          default:
            LogUtil.logI("Esim", "Initializing without eSIM support.");
            break;
        }
      }
      Trace.endSection();

      Trace.beginSection("OemSetupJobService");
      OemSetupJobService.updateSchedule(
          application, application.getSystemService(JobScheduler.class));
      Trace.endSection();

      Trace.beginSection("SyntheticVersionNumber");
      // A TreeMap keeps its keys in ascending SDK order: 1 maps to (1, 0) and
      // Build.VERSION_CODES.N, API 24, maps to (2, 6).
      NavigableMap<Integer, SyntheticVersionNumber$SyntheticVersion> versions = new TreeMap<>();
      versions.put(1, new SyntheticVersionNumber$SyntheticVersion(1, 0));
      versions.put(Build.VERSION_CODES.N, new SyntheticVersionNumber$SyntheticVersion(2, 6));
      SyntheticVersionNumber syntheticVersion = new SyntheticVersionNumber(versions);
      // The current SDK_INT and the content resolver go to the helper, which receives the version
      // object for background submission.
      new SyntheticVersionNumber$1(application.getContentResolver(), Build.VERSION.SDK_INT)
          .submitBackground(new SyntheticVersionNumber[] {syntheticVersion});
      Trace.endSection();

      Trace.beginSection("MemoryUsageMonitor");
      // Both conditions are required: the flag must be on and the device must not be an emulator.
      if (FeatureFlags.INSTANCE.get(application).
          isMemoryUsageNotificationEnabled() && !EmulatorUtil.inEmulator()) {
        HandlerThread handlerThread = new HandlerThread("MemoryUsageMonitor",
            android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper() below, which returns null for a thread
        // that has not started.
        handlerThread.start();

        ActivityManager activityManager = application.getSystemService(ActivityManager.class);
        DefaultWcsLogger wcsLogger = llpi.wcsLogger.get();
        MemoryUsageNotifier notifier = new MemoryUsageNotifier(application, wcsLogger);
        MemoryUsageHeapDumper heapDumper = new MemoryUsageHeapDumper(
            application.getNoBackupFilesDir());
        Handler handler = new Handler(handlerThread.getLooper());
        FeatureFlags flags = FeatureFlags.INSTANCE.get(application);
        MemoryUsageMonitor monitor = new MemoryUsageMonitor(activityManager, notifier, heapDumper,
            handler, flags);
        // The first memory check runs on the dedicated background-priority thread after the delay
        // in milliseconds from GKeys.
        monitor.handler.postDelayed(
            new MemoryUsageMonitor$MemoryUsageRunnable(monitor),
            ((Integer) GKeys.HOME_MEMORYUSAGE_NOTIFICATION_DELAY_MS.retrieve()).intValue());
      }
      Trace.endSection();

      Trace.beginSection("AutoLaunchMediaControlsSettingListener");
      AutoLaunchMediaControlsSettingListener autoLaunchMediaControlsSettingListener =
          AutoLaunchMediaControlsSettingListener.INSTANCE.get(application);
      // The content observer is registered only on API 30 and above; the SharedPreferences
      // listener below is registered on every version.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        autoLaunchMediaControlsSettingListener.contentResolver.registerContentObserver(
            android.provider.Settings.System.getUriFor("auto_launch_media_controls"),
            /*notifyForDescendants=*/ false,
            autoLaunchMediaControlsSettingListener.mediaAutoLaunchSettingObserver);
      }
      autoLaunchMediaControlsSettingListener.preferences.registerOnSharedPreferenceChangeListener(
          autoLaunchMediaControlsSettingListener);
      Trace.endSection();

      Trace.beginSection("ThirdPartyMediaControls");
      PhenotypeFlagListenerRegistry.INSTANCE
        .get(application)
        .addListener(llpi.thirdPartyMediaControlsEnabler.get());
      // The same enabler instance listens to Phenotype flag changes and to changes in the
      // third-party media controls capability.
      llpi.capabilityClient
          .get()
          .addListener(
              llpi.thirdPartyMediaControlsEnabler.get(),
              ((AutoValue_CapabilitySpec) ThirdPartyMediaControlsApi.CAPABILITY_THIRD_PARTY_MEDIA_CONTROLS).capability);
      Trace.endSection();

      Trace.beginSection("PhenotypeFlagListenerRegistry");
      PhenotypeFlagListenerRegistry.INSTANCE
          .get(application)
          .addListener(new LongLivedProcessInitializer$12(llpi));
      Trace.endSection();

      Trace.beginSection("TilesInit");
      DatabaseTileConfigurationStore tileConfigurationStore =
          llpi.databaseTileConfigurationStore.get();
      TilesBackendDataController tilesDataManager = llpi.tilesDataManager.get();
      ProtoTilesBackendDataController protoTilesDataManager =
          llpi.protoTilesDataManager.get();
      // Tile activation and deactivation events are forwarded to both the regular and the proto
      // data controllers.
      tileConfigurationStore.addListener(
          new TilesActivationDeactivationListener(tilesDataManager, protoTilesDataManager));
      Trace.endSection();

      Trace.beginSection("SystemSettingsSync");
      SystemSettingsController systemSettingsController =
          llpi.systemSettingsController.get();
      ListeningExecutorService settingsBackgroundExecutor =
          systemSettingsController.executors.getBackgroundExecutor();
      // Runs on the controller's own background executor, wrapped with the "SysSettingsController"
      // label.
      ListenableFuture<?> settingsFuture =
          settingsBackgroundExecutor.submit(
              new WrappedCwCallable(
                  "SysSettingsController",
                  new SystemSettingsController$$ExternalSyntheticLambda0(systemSettingsController)));
      // directExecutor runs the completion callback on the thread that completes the future, or at
      // once on this thread if it is already done.
      settingsFuture.addListener(
          new SystemSettingsController$1(systemSettingsController, settingsFuture),
          MoreExecutors.directExecutor());
      Trace.endSection();

      Trace.beginSection("ModeSync");
      // Only instantiated here.
      ModeSyncController modeSyncController = llpi.modeSyncController.get();
      Trace.endSection();

      Trace.beginSection("PhoneSettingsListener");
      PhoneSettingListener phoneSettingsListener = llpi.phoneSettingsListener.get();
      // Each subscription is stored on the listener before its listener is attached.
      phoneSettingsListener.localeSetting =
          phoneSettingsListener.settingManager.subscribeTo(SupportedLocalesApi.SETTING_SUPPORTED_LOCALES);
      phoneSettingsListener.localeSetting.subscribe(
          new LocaleSettingListener(phoneSettingsListener));
      phoneSettingsListener.timeFormatSetting =
          phoneSettingsListener.settingManager.subscribeTo(TimeApi.SETTING_IS_24_HOUR_FORMAT);
      phoneSettingsListener.timeFormatSetting.subscribe(
          new TimeFormatSettingListener(phoneSettingsListener));
      Trace.endSection();

      Trace.beginSection("Enable/Disable Row and Le specific components");
      EnableDisableRowAndLeComponents enableDisableRowAndLeComponents = llpi.enableDisableRowAndLeComponents.get();
      // Enables or disables components using the instance obtained from llpi.
      enableDisableRowAndLeComponents.enableOrDisableComponents();
      Trace.endSection();

      Trace.beginSection("PeripheralManager");

      llpi.peripheralManager.get().callController.get();
      Trace.endSection();

      // Ints.saturatedCast clamps the elapsed long into int range: a start of 1000 and an end of
      // 1450 record 450 once, while a value above Integer.MAX_VALUE is recorded as
      // Integer.MAX_VALUE.
      llpi.cwEventLogger.get().incrementHistogram(
          HistogramCounter.WEAR_HOME_LONG_LIVED_PROCESS_INITIALIZER_MS_LATENCY,
          Ints.saturatedCast(llpi.clock.get().getCurrentTimeMs() - startTimeMs), 1);

      // Closes the process-wide systrace section opened after LeakCanary setup; every inner
      // section has already been closed.
      Trace.endSection();
      // Restores the policy saved before the receiver registrations; this is reached only when no
      // exception was thrown.
      CwStrictMode.restoreStrictMode(llpi.instrumentationPolicy);
    } catch (InterruptedException ie) {
      // The interrupt flag is set again before wrapping, so callers can still see that the thread
      // was interrupted.
      Thread.currentThread().interrupt();
      throw new IllegalStateException(
          "Non-recoverable interruption from OS during app initialisation", ie);
    } catch (ExecutionException ee) {
      // An exception from an awaited UI task is wrapped, which stops the rest of startup.
      throw new IllegalStateException(
          "Non-recoverable exception is thrown during app initialisation", ee);
    } finally {
      // Ends the outer span on success, on the wrapped failures and on any other exception.
      Tracer.endSpan(span);
    }
  }
}

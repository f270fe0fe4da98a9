/*
 * Sets up the home app's process once, from a content provider's initialize hook. It pulls a
 * CompanionHomeInitializer from the application-level CompanionHomeProvider and walks it through a
 * long, fixed order of setup steps, each wrapped in a named trace section. The steps register
 * listeners, data-item paths, RPC handlers, content observers, broadcast receivers and scheduled
 * jobs, and hand slow work to background executors. The initializer object carries state from step
 * to step, such as its clock, the change stream, and the receivers and observers it keeps, so some
 * steps rely on earlier ones having run. The sequence ends by reporting its own elapsed time as a
 * latency histogram, while dump prints a single fixed line.
 */
package com.google.android.clockwork.home.application;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import unnamed.SettingsServiceBinding;
import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.clockwork.common.api.manager.CrossDeviceSyncJobScheduler;
import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.home.bugreport.dump.DumpableContentProvider;
import com.google.android.clockwork.home.complications.providers.TopNotificationProviderService;
import com.google.android.clockwork.home.flagtoggler.CommonFlagTogglerActivity;
import com.google.android.clockwork.home.flagtoggler.FlagTogglerListActivity;
import com.google.android.clockwork.home.flagtoggler.HomeFlagTogglerActivity;
import com.google.android.clockwork.home.logging.snapshot.SnapshotLoggingJobService;
import com.google.android.clockwork.home.phenotype.registration.HomePhenotypeConfigChangeJobService;
import com.google.android.clockwork.stream.NotificationCollectorService;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;

import unnamed.AnimatorResources;
import unnamed.FunctionAdapter;
import unnamed.TaggedConsumer;
import unnamed.ConnectivityWrapper;
import unnamed.RpcSender;
import unnamed.WearUtils;
import unnamed.BroadcastRegistrar;
import com.google.android.clockwork.common.concurrent.CwRunnable;
import unnamed.ExecutorUtil;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.ThreadChecks;
import unnamed.NamedRunnable;
import com.google.android.clockwork.home.wifi.WifiSettingsListener;
import unnamed.PackageHelper;
import unnamed.FlagSource;
import unnamed.DataItemWriter;
import unnamed.HomeComponents;
import unnamed.SyncManager;
import unnamed.LogUtil;
import unnamed.DefaultLogDelegate;
import unnamed.PrefixedLogDelegate;
import unnamed.WearEventCode;
import unnamed.WearHistogram;
import unnamed.UserBuildCheck;
import unnamed.PhenotypeFlagListenerRegistry;
import unnamed.PhenotypeBroadcastReceiver;
import unnamed.PhenotypeRegistrationHelper;
import unnamed.InitOnCreateProvider;
import unnamed.CallbackDispatcher;
import unnamed.RemoteIntentHandler;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.DynamicRingerSync;
import unnamed.AssistantDeprecationNotifier;
import unnamed.BluetoothProfileObserver;
import unnamed.MultiActionReceiver;
import unnamed.DeferredAction;
import unnamed.FlagExecutorTask;
import unnamed.MessageEventListener;
import unnamed.MigrationsRunner;
import unnamed.LicenseInfoUpdater;
import unnamed.DataEnabledListener;
import unnamed.ContextTaskListener;
import unnamed.PayComponentsToggler;
import unnamed.KeyguardPasswordReceiver;
import unnamed.CompanionHomeInitializer;
import unnamed.CompanionHomeProvider;
import unnamed.RadioSettingObserver;
import unnamed.RadioSwitcher;
import unnamed.SyntheticVersionWriter;
import unnamed.BootTaskA;
import unnamed.BootTaskB;
import unnamed.BootTaskC;
import unnamed.BootTaskD;
import unnamed.DataItemReader;
import unnamed.PhoneSettingsStoreCallable;
import unnamed.HomePrefsMigrations;
import unnamed.ButtonListModel;
import unnamed.EsimEnabler;
import unnamed.EsimManager;
import unnamed.FactorySupplier;
import com.google.android.clockwork.home.flags.FeatureFlags;
import unnamed.DispatchRunnable3;
import unnamed.MappingFunction;
import unnamed.LocalNodeIdProvider;
import unnamed.LongLivedTask;
import unnamed.BroadcastTask;
import unnamed.TapBroadcastReceiver;
import unnamed.TapObservable;
import unnamed.PhenotypeRegistrationRunnable;
import unnamed.PhenotypeCommitRunnable;
import unnamed.ResultMapper3;
import unnamed.RemoteActionReceiver;
import unnamed.MediaControlsPreferenceListener;
import unnamed.MccmncReceiver;
import unnamed.SettingsSyncReceiver;
import unnamed.WatchSettingsSyncer;
import unnamed.WatchFaceCrashWorkaround;
import unnamed.PackageInfoFetcher;
import unnamed.RpcHelperProvider;
import unnamed.FlagsDumper;
import unnamed.AuthorizeListenerTask;
import unnamed.NotificationListenerChecker;
import unnamed.DatabaseTileConfigStore;
import unnamed.MutedAppsListener;
import unnamed.MutedAppsManager;
import unnamed.SetWatchFaceShellReceiver;
import unnamed.SetWatchFaceReceiver;
import unnamed.LocaleChangedReceiver;
import unnamed.HomeUpdateNotifController;
import unnamed.ComponentRegistry2;
import unnamed.WearFlags;
import unnamed.DataListener;
import unnamed.CloudSyncModule;
import unnamed.NodeCache;
import unnamed.ReminderPaths;
import unnamed.RendererHolder;
import unnamed.AmbientSettings;
import unnamed.HotwordConfigImpl;
import unnamed.UriSettingsCache;
import unnamed.ContentResolverSettings;
import unnamed.EnhancedDebuggingConfig;
import unnamed.BooleanToggle;
import unnamed.SettingsReader;
import unnamed.BluetoothModeProvider;
import unnamed.BluetoothModeManager;
import unnamed.HomeHelper;
import unnamed.FeatureManager;
import unnamed.CollectionTaskWeigher;
import unnamed.InitializationTask;
import unnamed.HintDisplay;
import unnamed.Size;
import unnamed.TileConfigPackageListener;
import unnamed.IconRegistryCountryUpdater;
import unnamed.UserSettingsManager;
import unnamed.AuthResponseListener;
import unnamed.CloudSyncCapabilityRunnable;
import unnamed.ConnectionSetupHelper;
import unnamed.GservicesFlagListenerRegistry;
import unnamed.AmbientModeListener2;
import unnamed.AmbientModeCallbackAdapter;
import unnamed.DeviceInfoWriter;
import unnamed.AmbientLicenseController;
import unnamed.ExecutorMetrics;
import unnamed.ConditionalExecutor;
import unnamed.TaskRunnerC;
import unnamed.TaskRunnerD;
import unnamed.HomeContactSyncController;
import unnamed.WriteHomeInfoRunnable;
import unnamed.WriteSyncCompleteRunnable;
import unnamed.MediaControlsPreferences;
import unnamed.TileTaskSet;
import unnamed.TaskRunnerE;
import unnamed.HeadlessSetter;
import unnamed.WearDataPaths;
import unnamed.SetWifiAccessPointsCallback;
import unnamed.AmbientMessengerClient;
import unnamed.WristGestureTutorialPaths;
import unnamed.BugReportPaths2;
import unnamed.ApiClientBuilder;
import unnamed.ApiClient;
import unnamed.TileWrapper;
import unnamed.PhenotypeClientFactory;
import unnamed.ExperimentFlags;
import unnamed.TilesBackendDataController;
import unnamed.MemoryUsageMonitor;
import unnamed.PhenotypeCoordinator;
import unnamed.WearableHelper;
import unnamed.ApiKey;
import unnamed.PhenotypeConfiguration;
import unnamed.TraceSection;
import unnamed.Trace2;
import unnamed.PhenotypeFlagInitializer;
import unnamed.CommonUtils;
import unnamed.SolarTimes;
import com.google.common.base.Preconditions;
import unnamed.MergedSetView;
import unnamed.BatchRunner;
import unnamed.DirectExecutor;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.Provider2;
import unnamed.EsimFeatureFlags;
import unnamed.FeatureGate;
import googledata.experiments.mobile.wear.features.NewsTileFlags;
import unnamed.Shim;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Content provider whose initialize hook runs the whole startup sequence; all of its state is the
 * static run-once flag below.
 */
public final class LongLivedProcessProvider extends InitOnCreateProvider {
  /**
   * Process-wide guard, set just before the steps begin rather than after them. A step that throws
   * still leaves it true, so a later initialize call in the same process returns without retrying
   * anything.
   */
  public static boolean initialized;

  static {
    // Runs once when the class loads, before any initialize call, and picks the delegate that
    // every LogUtil call below goes through. The else branch replaces the delegate only when it is
    // not already a DefaultLogDelegate.
    if (!TextUtils.isEmpty("HOME")) {
      LogUtil.delegate = new PrefixedLogDelegate();
    } else if (!(LogUtil.delegate instanceof DefaultLogDelegate)) {
      LogUtil.delegate = new DefaultLogDelegate();
    }
  }

  /**
   * Returns at once when the flag is set. Otherwise it resolves the provider before setting the
   * flag, so a failure to look it up leaves the flag false and a later call can try again. Every
   * step then runs in one try block whose finally closes the outer Trace2 section, even when a
   * step throws.
   */
  @Override
  public final void initialize() {
    if (initialized) {
      return;
    }
    CompanionHomeProvider provider =
        (CompanionHomeProvider)
            SolarTimes.fromApplicationContext(getContext(), CompanionHomeProvider.class);
    initialized = true;

    CompanionHomeInitializer initializer = provider.getInitializer();
    Context appContext = getContext();
    TraceSection traceSection = Trace2.begin("LongLivedProcessInitializer.init");
    try {
      // The clock is stored on the initializer before anything is read from it, because the start
      // reading here and the end reading used for the latency both go through
      // initializer.elapsedTimes.
      initializer.elapsedTimes = DefaultClock.INSTANCE.get(appContext);
      // This platform section stays open through the whole sequence and is closed by the last
      // Trace.endSection before finally. If a step throws, only the Trace2 section is closed.
      Trace.beginSection("LongLivedProcessInitializer." + "init" + "()");
      // Start reading for the latency that is reported at the end; the histogram gets the end
      // reading minus this value.
      long startElapsedTime = initializer.elapsedTimes.getCreatedAt();
      // Test hook: a marker file in the data dir forces a single crash on startup.
      if (!UserBuildCheck.IS_USER_BUILD) {
        // Only on non-user builds. The marker is deleted before the throw, so one start crashes
        // and the next proceeds. If the delete fails, the error is logged, the exception is still
        // thrown, and the file stays, so the following start throws again.
        File file = new File(appContext.getDataDir(), "crash-once-on-startup");
        if (file.exists()) {
          if (!file.delete()) {
            LogUtil.error("ClockworkHome", "Failed to delete " + file.getAbsolutePath());
          }
          throw new RuntimeException("Automated test requested exception");
        }
      }
      // Thread checks and executor strict mode are switched on only when ExecutorUtil.enabled is
      // set, and before any executor below is fetched.
      if (ExecutorUtil.enabled) {
        ThreadChecks.enableChecks();
        ExecutorUtil.enableStrictMode();
      }
      // FeatureManager is initialized and exposed for dump output early because later steps query
      // it, for example isChinaDevice in the cloud sync, news tile and assistant steps.
      FeatureManager.LOG.getInstance(appContext).initialize(appContext);
      DumpableContentProvider.register("FeatureManager", FeatureManager.LOG.getInstance(appContext));
      // Called before any initializer provider or field is read below.
      initializer.setup(appContext);
      // Only on API 26 and lower: the notification collector component is authorized by an async
      // task. The task name is the component's package plus a fixed suffix, so package p gives
      // "p.NLSAuthorization::authorizeListenerAsync".
      if (Build.VERSION.SDK_INT <= 26) {
        NotificationListenerChecker nlsAuth = initializer.notificationListenerProvider.get();
        ComponentName componentName =
            new ComponentName(nlsAuth.context, NotificationCollectorService.class);
        String taskName =
            String.valueOf(componentName.getPackageName())
                .concat(".NLSAuthorization::authorizeListenerAsync");
        new AuthorizeListenerTask(nlsAuth, taskName, componentName).execute(new Void[0]);
      }
      // Two background executors are kept here. The initializer's own executor feeds the two
      // settings-sync receivers near the end. The shared one from ExecutorManager runs the one-off
      // runnables: home info, migrations, the watch face workaround, cloud sync capability, the
      // conditional executor and pay toggling.
      ListeningExecutorService workerThreadExecutor =
          initializer.executorProvider.get().getBackgroundExecutor();
      ExecutorService sharedExecutor =
          ExecutorManager.flags.get(appContext).getBackgroundExecutor();
      // Stored on the initializer before any step that registers receivers.
      initializer.backgroundBroadcastRegistrar =
          BroadcastRegistrar.INSTANCE.getInstance(appContext);
      Trace.beginSection("PhenotypeFlag");
      // Runs before the first WearFlags value is read, which is the snapshot period just below.
      PhenotypeFlagInitializer.initialize(appContext);
      Trace.endSection();
      // Two nested sections are opened here and both are closed once the snapshot job is
      // scheduled, which keeps the begin and end calls balanced on this thread.
      Trace.beginSection("Create loggers");
      Trace.beginSection("SnapshotLogJob");
      JobScheduler jobScheduler =
          (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
      // The snapshot job is passed the sync manager's active state, the period flag in
      // milliseconds, the job scheduler and the job service component.
      boolean isPaired = initializer.syncManagerProvider.get().isActive();
      int noFlags = SnapshotLoggingJobService.NO_FLAGS;
      MultiTargetHolder.e(
          isPaired,
          WearFlags.snapshotLoggingPeriodMs.get(),
          jobScheduler,
          new ComponentName(appContext, SnapshotLoggingJobService.class));
      Trace.endSection();
      Trace.endSection();
      Trace.beginSection("createDefaultChannels");
      TileWrapper channelTile = initializer.channelTileProvider.get();
      // Channel names come from string resources of the wrapped context. Both new channels use
      // importance 3, the platform's default level, and differ only in vibration and sound.
      NotificationManager mNotificationManager =
          ((Context) channelTile.wrapped).getSystemService(NotificationManager.class);
      // The old quiet channel is removed, and the quiet channel is then created under a different
      // id. The quiet variant has vibration off and both its sound URI and its audio attributes
      // set to null.
      mNotificationManager.deleteNotificationChannel("QUIET_DEFAULT_CHANNEL_ID");
      String name = ((Context) channelTile.wrapped).getString(2132017536);
      NotificationChannel defaultChannel = new NotificationChannel("DEFAULT_CHANNEL_ID", name, 3);
      defaultChannel.enableVibration(true);
      String name2 = ((Context) channelTile.wrapped).getString(2132018149);
      NotificationChannel quietDefaultChannel =
          new NotificationChannel("UPDATED_QUIET_DEFAULT_CHANNEL_ID", name2, 3);
      quietDefaultChannel.enableVibration(false);
      quietDefaultChannel.setSound(null, null);
      mNotificationManager.createNotificationChannel(defaultChannel);
      mNotificationManager.createNotificationChannel(quietDefaultChannel);
      Trace.endSection();
      Trace.beginSection("CrossDeviceFeatureManager");
      // Hands the cross-device sync job to its scheduler, using the platform JobScheduler service.
      CrossDeviceSyncJobScheduler.scheduleJob(
          appContext, appContext.getSystemService(JobScheduler.class));
      Trace.endSection();
      Trace.beginSection("Grab WearableHost instance");
      // This instance is reused later to register the wifi message provider and, when eSIM is
      // enabled, the esim data listener.
      CloudSyncModule wearableHost = WearableHost.getInstance(appContext);
      Trace.endSection();
      Trace.beginSection("MutedAppsList");
      MutedAppsManager mutedAppsManager = initializer.mutedAppsProvider.get();
      MutedAppsListener mutedAppsListener = initializer.mutedAppsListenerProvider.get();
      // The listener is added first and then invalidated once, so it loads the current muted list
      // now rather than waiting for the first change.
      mutedAppsManager.addListener(mutedAppsListener);
      mutedAppsListener.onMutedAppsListInvalidated();
      Trace.endSection();
      Trace.beginSection("UserSettingsManager");
      // The manager is wired in order. It subscribes to the shared lock, registers for the
      // user_settings data path, links its ambient controller, is registered by name and reads the
      // existing data items. Its retry receiver is registered last, for the RETRY action only.
      UserSettingsManager userSettingsManager =
          new UserSettingsManager(
              appContext,
              CloudSyncModule.getRegistry(),
              WearableHost.getInstance(initializer.appContext));
      UserSettingsManager.sharedLock.addListener(userSettingsManager);
      userSettingsManager.taskRunner.register("user_settings", userSettingsManager.dataItemListener);
      userSettingsManager.stateDecider.ambientHandler = userSettingsManager.ambientController;
      ComponentRegistry2.register("UserSettingsManager", userSettingsManager);
      userSettingsManager.syncFromDataItems();
      userSettingsManager.context.registerReceiver(
          userSettingsManager.retryReceiver,
          new IntentFilter("com.google.android.clockwork.usersettings.action.RETRY"));
      Trace.endSection();
      // changes must be assigned before setupCompanionFeatures, which receives it when a feature
      // state has been left pending.
      initializer.changes = initializer.streamControllerProvider.get().changes;
      Trace.beginSection("SettingsDataItemReader");
      CloudSyncModule cloudSyncModule = WearableHost.getInstance(initializer.appContext);
      WatchSettingsSyncer settingsManager = initializer.settingsProvider.get();
      // One syncer instance serves both the settings and media_controls paths. It is also added as
      // a global ambient-mode listener, and its existing data items are fetched and delivered
      // through a CallbackDispatcher.
      cloudSyncModule.register("settings", settingsManager);
      cloudSyncModule.register("media_controls", settingsManager);
      AmbientModeListener2 ambientModeListener = initializer.settingsProvider.get();
      CloudSyncModule.registerGlobal(new AmbientModeCallbackAdapter(ambientModeListener));
      WearableHost.setCallback(
          Wearable.DataApi.getDataItems(settingsManager.dataItemClient),
          new CallbackDispatcher(settingsManager, 10));
      Trace.endSection();
      // Applies feature state that was stored before changes existed. When nothing is pending,
      // this step does nothing.
      if (initializer.pendingFeatureState != null) {
        initializer.setupCompanionFeatures(
            initializer.pendingFeatureState, initializer.changes);
      }
      Trace.beginSection("NotificationCollectorMonitorService");
      initializer.notificationCollectorMonitorProvider.get().start();
      Trace.endSection();
      Trace.beginSection("WifiSettingsListenerV2");
      WifiSettingsListener wifiSettingsListener = initializer.wifiSettingsListenerProvider.get();
      Shim shim = initializer.shimProvider.get();
      ConnectivityWrapper connectivity =
          new ConnectivityWrapper(appContext.getSystemService(ConnectivityManager.class));
      AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
      // The stop PendingIntent is a broadcast limited to this app's own package by setPackage, so
      // only this app's receiver gets the WIFI_AP_LIST_STOP action.
      AmbientMessengerClient messengerClient =
          new AmbientMessengerClient(
              connectivity,
              alarmManager,
              wifiSettingsListener,
              shim,
              new SettingsServiceBinding(appContext),
              new TileWrapper(appContext),
              new WearableHelper(appContext, (char[]) null),
              PendingIntent.getBroadcast(
                  appContext,
                  0,
                  new Intent("com.google.android.clockwork.home.wifi.action.WIFI_AP_LIST_STOP")
                      .setPackage(appContext.getPackageName()),
                  335544320),
              SyncManager.getInstance(appContext));
      // After the provider and receiver are registered, an add-network request is created and its
      // future gets SetWifiAccessPointsCallback on a direct executor, so the callback runs on
      // whichever thread completes the future.
      wearableHost.registerProvider(
          "wifi",
          new MessageEventListener(messengerClient, 0));
      messengerClient.broadcastRegistrar.registerReceiver(
          messengerClient.intentFilter, messengerClient.receiver);
      ListenableFuture request =
          messengerClient.messenger.createRequest(WearDataPaths.ADD_NETWORK_PATH);
      request.addListener(new SetWifiAccessPointsCallback(request), DirectExecutor.INSTANCE);
      CloudSyncModule.registerGlobal(new AmbientModeCallbackAdapter(messengerClient));
      Trace.endSection();
      Trace.beginSection("CompanionTimeListener");
      initializer.addListener();
      Trace.endSection();
      Trace.beginSection("watchServiceRegister");
      // Registers the bug report path and the reminder paths on the node cache. The wrist gesture
      // paths are added to the same cache a few steps later.
      NodeCache watchService =
          NodeCache.INSTANCE.getInstance(initializer.appContext);
      watchService.registerPath(BugReportPaths2.PATH);
      watchService.registerPath(ReminderPaths.getRemindersPath);
      watchService.registerPath(ReminderPaths.archiveReminderPath);
      watchService.registerPath(ReminderPaths.openGsaPath);
      watchService.registerPath(ReminderPaths.openCompanionPath);
      watchService.registerPath(ReminderPaths.snoozeReminderPath);
      // Level 3 is Log.DEBUG, so this message is written only when debug logging is on for the
      // tag.
      if (Log.isLoggable("WearableSRegistry", 3)) {
        Log.d("WearableSRegistry", "advertiseService: /bugreport/service");
      }
      // The service path is built, wrapped in a data request and put as a data item. The
      // CallbackDispatcher for the put result receives the path.
      String bugreportPath = NodeCache.buildPath("/bugreport/service");
      PutDataRequest putDataRequest = PutDataRequest.b(bugreportPath);
      putDataRequest.f();
      WearableHost.setCallback(
          Wearable.DataApi.putDataItem(watchService.dataClient, putDataRequest),
          new CallbackDispatcher(bugreportPath, 18));
      // Registers the handler for authentication RPC messages.
      RpcSender.create(appContext, "authentication")
          .register(new AuthResponseListener());
      Trace.endSection();
      Trace.beginSection("WearableServiceRegistry.WatchService");
      // Adds the literal open-link path and the constant path to the node cache as two separate
      // registrations.
      watchService.registerPath("/wristgesturetutorial/openlink");
      watchService.registerPath(WristGestureTutorialPaths.OPEN_LINK_PATH);
      Trace.endSection();
      Trace.beginSection("ConnectionSetupHelper");
      // Adds the initializer's setup listener to the connection setup helper.
      ConnectionSetupHelper.LOGGER.getInstance(appContext).addListener(initializer.setupListener);
      Trace.endSection();
      Trace.beginSection("PeriodicRepeatCallables, writeHomeInfoRunnable");
      // The device info writer and the phone settings callable are scheduled as delayed tasks
      // rather than run now. The writer gets the display metrics and screen roundness as they are
      // when scheduling happens.
      RpcHelperProvider providerAdapter = new RpcHelperProvider(initializer);
      initializer.scheduleDelayedTask(
          new DeviceInfoWriter(
              providerAdapter,
              initializer.nodeIdSupplier,
              initializer.dataClientSupplier,
              initializer.writerClientSupplier,
              appContext.getResources().getDisplayMetrics(),
              appContext.getResources().getConfiguration().isScreenRound()));
      DataItemReader dataItemReader = initializer.homeComponentsProvider.get().dataItemReader;
      LocalNodeIdProvider localNodeIdProvider =
          initializer.homeComponentsProvider.get().localNodeIdProvider;
      HomeHelper homeHelper = new HomeHelper(dataItemReader, localNodeIdProvider);
      SettingsReader settingsReader =
          (SettingsReader) ContentResolverSettings.LOG_TAG.getInstance(appContext);
      initializer.scheduleDelayedTask(
          new PhoneSettingsStoreCallable(homeHelper, settingsReader));
      // This one runnable instance is run once now and is later passed to BroadcastTask and to a
      // ConditionalExecutor, so those receivers can run it again.
      WriteHomeInfoRunnable writeHomeInfoRunnable = initializer.writeHomeInfoProvider.get();
      sharedExecutor.execute(writeHomeInfoRunnable);
      Trace.endSection();
      Trace.beginSection("MigrationsManager");
      // Migrations run on the shared background executor and do not block the rest of initialize.
      sharedExecutor.execute(new MigrationsRunner(initializer));
      Trace.endSection();
      Trace.beginSection("WriteSyncCompletedCallable");
      ContentResolver resolver = appContext.getContentResolver();
      // setup_wizard_has_run is read with default 0. A value of 1 schedules the sync-complete
      // write; 0 or a missing setting skips it, as on a device that has not finished setup.
      if (Settings.System.getInt(resolver, "setup_wizard_has_run", 0) == 1) {
        initializer.scheduleDelayedTask(
            new WriteSyncCompleteRunnable(
                initializer.tileProvider.get(),
                initializer.homeComponentsProvider.get().dataItemWriter,
                initializer.writerClientSupplier.get()));
      }
      Trace.endSection();
      Trace.beginSection("WatchFaceCrashWorkaroundRunnable");
      // The workaround gets its flag, the tile wrapper, the headless setter, this package name and
      // the UI executor, and it starts on the shared executor.
      sharedExecutor.execute(
          new WatchFaceCrashWorkaround(
              WearFlags.watchFaceCrashWorkaroundFlag,
              initializer.tileProvider.get(),
              HeadlessSetter.INSTANCE.getInstance(appContext),
              appContext.getPackageName(),
              ExecutorManager.flags.get(appContext).getUiExecutor()));
      Trace.endSection();
      // Runs only when the device has wifi hardware and FeatureManager does not report a China
      // device.
      if (appContext.getPackageManager().hasSystemFeature("android.hardware.wifi")
          && !FeatureManager.LOG.getInstance(appContext).isChinaDevice()) {
        Trace.beginSection("CloudSyncCapabilityRunnable");
        sharedExecutor.execute(
            new CloudSyncCapabilityRunnable(initializer.homeComponentsProvider.get().shim));
        Trace.endSection();
      }
      Trace.beginSection("BluetoothProfileChangedObserver");
      // The observer is kept on the initializer. With notifyForDescendants false it is told only
      // about changes to that exact setting URI.
      initializer.bluetoothProfileObserver = new BluetoothProfileObserver(appContext);
      appContext
          .getContentResolver()
          .registerContentObserver(
              Settings.Global.getUriFor(
                  "bluetooth_disabled_profiles"),
              false,
              initializer.bluetoothProfileObserver);
      Trace.endSection();
      Trace.beginSection("KeyguardChangedReceiver");
      // The receiver is kept on the initializer and gets only the KEYGUARD_PASSWORD_SET action.
      initializer.keyguardReceiver = new KeyguardPasswordReceiver(initializer);
      appContext.registerReceiver(
          initializer.keyguardReceiver,
          new IntentFilter("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET"));
      Trace.endSection();
      Trace.beginSection("KeyguardOffBodyService");
      // The off-body service is bound only when KeyguardManager reports a secure device, one with
      // a secure lock screen.
      if (appContext.getSystemService(KeyguardManager.class).isDeviceSecure()) {
        initializer.bindOffBodyService(appContext, 0);
      }
      Trace.endSection();
      Trace.beginSection("SetupWizardHasRunChangedObserver");
      // Observes later changes to the same setup setting that the sync-complete and global-key
      // steps read once.
      appContext
          .getContentResolver()
          .registerContentObserver(
              Settings.System.getUriFor("setup_wizard_has_run"),
              false,
              initializer.setupWizardObserverProvider.get());
      Trace.endSection();
      Trace.beginSection("setGlobalKey");
      ContentResolver contentResolver2 = appContext.getContentResolver();
      // Only after setup has run. The cached button_set value is loaded and then read with default
      // 1. For example, a stored 2 sends SET_GLOBAL_KEY, while a stored or missing 1 sends
      // nothing.
      if (Settings.System.getInt(contentResolver2, "setup_wizard_has_run", 0) == 1) {
        RendererHolder rendererHolder = (RendererHolder) RendererHolder.logger.getInstance(appContext);
        UriSettingsCache uriSettingsCache = rendererHolder.controller;
        Preconditions.checkNotNull(uriSettingsCache);
        uriSettingsCache.loadValue("button_set");
        UriSettingsCache uriSettingsCache2 = rendererHolder.controller;
        Preconditions.checkNotNull(uriSettingsCache2);
        if (uriSettingsCache2.getValue("button_set", Integer.valueOf(1)).intValue() != 1) {
          appContext.sendBroadcast(
              new Intent("com.google.android.clockwork.settings.SET_GLOBAL_KEY"));
        }
      }
      Trace.endSection();
      Trace.beginSection("AmbientConfig");
      // Called only to create the AmbientSettings instance; the returned value is not kept.
      AmbientSettings.getInstance(appContext);
      Trace.endSection();
      // On userdebug builds only, the enhanced debugging config instance is created.
      if (CompanionHomeInitializer.IS_USERDEBUG) {
        Trace.beginSection("EnhancedDebuggingConfig");
        EnhancedDebuggingConfig enhancedDebuggingConfig = (EnhancedDebuggingConfig) EnhancedDebuggingConfig.KEY.getInstance(appContext);
        Trace.endSection();
      }
      Trace.beginSection("DynamicRingerOnBodyReceiver");
      // Sends the dynamic ringer enabled state under the ClockworkHome tag.
      DynamicRingerSync.sendEnabledState("ClockworkHome", appContext);
      Trace.endSection();
      Trace.beginSection("RadioSwitcherOffBody");
      // The switcher is kept on the initializer and posts through the main handler. Its observer
      // is registered before enabled is read, and start runs only when that value is true;
      // otherwise a debug message is logged.
      initializer.radioSwitcher = new RadioSwitcher(initializer.mainHandler, appContext);
      RadioSwitcher radioSwitcher = initializer.radioSwitcher;
      RadioSettingObserver radioSettingObserver = radioSwitcher.settingObserver;
      radioSettingObserver.resolver.registerContentObserver(
          Settings.Global.getUriFor(
              "off_body_radios_off_for_small_battery_enabled"),
          false,
          radioSettingObserver);
      radioSettingObserver.enabled = radioSettingObserver.isRadioSettingEnabled();
      if (radioSwitcher.settingObserver.enabled) {
        radioSwitcher.start();
      } else {
        LogUtil.debug("RadioSwitcherOB", "Disabled by flag. Not registering for off body detection.");
      }
      Trace.endSection();
      Trace.beginSection("BluetoothSettingsListener");
      // Requests a data sync from this context.
      WearUtils.requestDataSync(appContext);
      Trace.endSection();
      Trace.beginSection("FeatureFlags");
      // Flag argument 1 to setComponentEnabledSetting is PackageManager's DONT_KILL_APP, and
      // states 1 and 2 are enabled and disabled. The list activity is disabled only when both
      // flags are off; for example, home off and common on still enables it.
      FeatureFlags featureFlags =
          FeatureFlags.INSTANCE.getInstance(initializer.appContext);
      FlagSource flagSource = FlagSource.NONE.get(initializer.appContext);
      initializer.flagsDumper = new FlagsDumper(featureFlags, 1);
      DumpableContentProvider.register("FeatureFlags", initializer.flagsDumper);
      if ((!featureFlags.isHomeEnabled()) && (!flagSource.isCommonEnabled())) {
        FlagTogglerListActivity.setComponentEnabled(initializer.appContext, 2);
      } else {
        FlagTogglerListActivity.setComponentEnabled(initializer.appContext, 1);
      }
      // The home toggler activity follows only the home flag, and the common one just after
      // follows only the common flag.
      if (featureFlags.isHomeEnabled()) {
        Context homeContext = initializer.appContext;
        int homeFlagTogglerComponentState = HomeFlagTogglerActivity.initialState;
        homeContext
            .getPackageManager()
            .setComponentEnabledSetting(
                new ComponentName(homeContext, HomeFlagTogglerActivity.class),
                1,
                1);
      } else {
        Context homeContext = initializer.appContext;
        int homeFlagTogglerComponentState2 = HomeFlagTogglerActivity.initialState;
        homeContext
            .getPackageManager()
            .setComponentEnabledSetting(
                new ComponentName(homeContext, HomeFlagTogglerActivity.class),
                2,
                1);
      }
      if (flagSource.isCommonEnabled()) {
        Context commonContext = initializer.appContext;
        commonContext
            .getPackageManager()
            .setComponentEnabledSetting(
                new ComponentName(commonContext, CommonFlagTogglerActivity.class),
                1,
                1);
      } else {
        Context commonContext = initializer.appContext;
        commonContext
            .getPackageManager()
            .setComponentEnabledSetting(
                new ComponentName(commonContext, CommonFlagTogglerActivity.class),
                2,
                1);
      }
      Trace.endSection();
      Trace.beginSection("PhenotypeRegistration");
      // The phenotype registration helper is given three event codes, for request, success and
      // sync failure. The registration runnable is submitted to a background executor, and its
      // future is not kept.
      ListeningExecutorService sharedExecutor2 =
          ExecutorManager.flags.get(appContext).getBackgroundExecutor();
      PhenotypeCoordinator phenotypeCoordinator = PhenotypeCoordinator.getInstance();
      PhenotypeConfiguration phenotypeConfiguration = phenotypeCoordinator.getConfiguration();
      ApiClientBuilder apiClientBuilder = new ApiClientBuilder(appContext);
      apiClientBuilder.setExperimentFlags(ExperimentFlags.PHENOTYPE);
      ApiClient apiClient = apiClientBuilder.build();
      SyncManager syncManager = SyncManager.getInstance(appContext);
      PhenotypeRegistrationHelper phenotypeRegistrationHelper =
          new PhenotypeRegistrationHelper(
              PhenotypeClientFactory.create(appContext),
              HomeHelper.create(appContext),
              syncManager,
              PhenotypeCommitRunnable.create(appContext),
              WearEventCode.WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_REQUEST,
              WearEventCode.WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_SUCCESS,
              WearEventCode.WEAR_PHENOTYPE_DYNAMIC_REGISTRATION_FAIL_SYNC);
      DataItemReader load = HomeComponents.LOG.getInstance(appContext).dataItemReader;
      LocalNodeIdProvider load2 = HomeComponents.LOG.getInstance(appContext).localNodeIdProvider;
      HomeHelper homeHelper2 = new HomeHelper(load, load2);
      BluetoothModeProvider bluetoothModeManager =
          (BluetoothModeProvider) BluetoothModeManager.LOG.getInstance(appContext);
      FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.getInstance(appContext);
      FeatureFlags instance = FeatureFlags.INSTANCE.getInstance(appContext);
      HomeUpdateNotifController homeUpdateNotifController =
          new HomeUpdateNotifController(
              syncManager, homeHelper2, bluetoothModeManager, featureManager, instance);
      sharedExecutor2.submit(
          new PhenotypeRegistrationRunnable(
              apiClient,
              phenotypeRegistrationHelper,
              homeUpdateNotifController,
              syncManager,
              phenotypeCoordinator,
              phenotypeConfiguration));
      // Runs on this thread while registration may still be in progress on the background
      // executor.
      featureFlags.refresh();
      WatchSettingsSyncer companionSettingsSyncer = initializer.settingsProvider.get();
      IconRegistryCountryUpdater ambientCallback =
          new IconRegistryCountryUpdater(initializer);
      // Adds a country updater, holding the initializer, to the settings syncer's listeners.
      companionSettingsSyncer.listeners.add(ambientCallback);
      // Schedules the periodic config-change job for this package.
      HomePhenotypeConfigChangeJobService.schedulePeriodicJob(
          appContext.getPackageName(),
          (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE));
      // A null handler means account updates are delivered on the main thread, and false means the
      // listener is not called at once with the current accounts.
      AccountManager.get(appContext)
          .addOnAccountsUpdatedListener(initializer.accountsUpdateListener, null, false);
      Trace.endSection();
      Trace.beginSection("SubmitUpdateLicenseInfoRunnable");
      // License info is updated on a background executor. An ambient license controller listens
      // for Gservices flag changes, and an executor metrics receiver is registered.
      ExecutorManager.flags
          .getExecutorProvider(appContext)
          .getBackgroundExecutor()
          .submit(new LicenseInfoUpdater(initializer, appContext));
      GservicesFlagListenerRegistry.LOGGER.getInstance(appContext)
          .addListener(new AmbientLicenseController(initializer.tileProvider.get(), appContext));
      initializer.registerBroadcastReceiver(
          new ExecutorMetrics(
              initializer.tileProvider.get(), initializer.executorProvider.get()));
      Trace.endSection();
      Trace.beginSection("CalendarInitialization");
      // The calendar receiver comes from the initializer's provider.
      initializer.registerBroadcastReceiver(
          initializer.calendarReceiverProvider.get());
      Trace.endSection();

      // Node id, reader and writer are fetched here for the two settings-sync receivers that are
      // registered later.
      LocalNodeIdProvider localNodeIdProvider2 =
          initializer.homeComponentsProvider.get().localNodeIdProvider;
      DataItemReader dataItemReader2 = initializer.homeComponentsProvider.get().dataItemReader;
      DataItemWriter dataItemWriter = initializer.homeComponentsProvider.get().dataItemWriter;
      Trace.beginSection("CheckingBridgeModePreinstalledApps");
      PackageInfoFetcher packageInfoFetcher = initializer.packageInfoFetcherProvider.get();
      SharedPreferences sharedPrefs = HomePrefsMigrations.PREF_LOCK_FACTORY.getInstance(appContext);
      // The check runs at most once per preference store: when the flag is already true, it only
      // logs.
      if (sharedPrefs.getBoolean("bridge-mode-check-preinstalled-apps", false)) {
        LogUtil.info("ClockworkHome", "Check of bridge mode metadata had already been done");
      } else {
        LogUtil.info("ClockworkHome", "Checking for bridge mode metadata of preinstalled apps");
        // Each installed application is mapped in two steps into a future. The futures are joined
        // into one list future, and ResultMapper3.NO_OP is attached on the fetcher's callback
        // executor.
        BatchRunner.addCallback(
            CommonUtils.allAsList(
                (List)
                    packageInfoFetcher.packageManager.getInstalledApplications(0).stream()
                        .map(MappingFunction.MAP_TOPIC_7)
                        .map(new FunctionAdapter(packageInfoFetcher, 9))
                        .collect(Collectors.toCollection(FactorySupplier.listSupplier4))),
            ResultMapper3.NO_OP,
            packageInfoFetcher.getCallbackExecutor());
        // The flag is written with apply once the lookups are queued, without waiting for them to
        // finish, so later starts skip the check whatever became of these lookups.
        sharedPrefs.edit().putBoolean("bridge-mode-check-preinstalled-apps", true).apply();
      }
      Trace.endSection();
      // Stored on the initializer before the injected initialization tasks are dispatched.
      initializer.sharedExecutor = ExecutorUtil.createSharedExecutor();
      Trace.beginSection("Inject#Initializers");
      // Both injected sets are required to be non-null, with the names set1 and set2 in the error,
      // and are viewed as one merged set.
      Set<HintDisplay> primary = initializer.primarySetProvider.get();
      Set<HintDisplay> secondary = initializer.secondarySetProvider.get();
      Preconditions.checkNotNullWithName(primary, "set1");
      Preconditions.checkNotNullWithName(secondary, "set2");
      Set<HintDisplay> set = new MergedSetView(primary, secondary);
      Trace.endSection();
      ExecutorProvider executorProvider = ExecutorManager.flags.get(initializer.appContext);
      // The merged set is copied and sorted by weight in ascending order; Collections.sort is
      // stable, so equal weights keep the set's order. Type 0 runs inline, type 1 goes to the UI
      // executor and every other type goes to the async task executor. For example, sorted hints
      // of types 0, 2 and 1 run the first now, then queue the second on the async executor and the
      // third on the UI executor.
      List<HintDisplay> list = new ArrayList<>(set);
      Collections.sort(list, Comparator.comparingInt(CollectionTaskWeigher.INSTANCE));
      int i = 0;
      int N = list.size();
      while (i < N) {
        HintDisplay hintDisplay = list.get(i);
        CwRunnable initializationTask = new InitializationTask(hintDisplay);
        switch (hintDisplay.getHintType()) {
          case 0:
            initializationTask.run();
            break;
          case 1:
            executorProvider.getUiExecutor().execute(initializationTask);
            break;
          default:
            executorProvider.getAsyncTaskExecutor().execute(initializationTask);
            break;
        }
        i++;
      }
      // Receivers are registered through the initializer in this order. Each takes its
      // dependencies, and some take an integer argument that selects its variant.
      Trace.beginSection("LongLivedBroadcastReceiver");
      ListeningExecutorService backgroundExecutor4 =
          ExecutorManager.flags.get(appContext).getBackgroundExecutor();
      initializer.registerBroadcastReceiver(
          new MultiActionReceiver(
              backgroundExecutor4,
              0));
      initializer.registerBroadcastReceiver(
          new FlagExecutorTask(
              WearFlags.flagExecutorTaskPrimary,
              WearFlags.flagExecutorTaskSecondary,
              new TaggedConsumer(appContext, 16),
              ExecutorManager.flags.get(appContext)));
      initializer.registerBroadcastReceiver(new BootTaskA());
      initializer.registerBroadcastReceiver(new BootTaskB());
      initializer.registerBroadcastReceiver(new BootTaskD());
      initializer.registerBroadcastReceiver(new BootTaskC());
      initializer.registerBroadcastReceiver(
          new MultiActionReceiver(
              initializer.wearableHelperProvider.get(),
              3));
      initializer.registerBroadcastReceiver(new LongLivedTask());
      initializer.registerBroadcastReceiver(
          new BroadcastTask(
              initializer.watchFaceSupportProvider.get(),
              initializer.packageInfoFetcherProvider.get(),
              initializer.remoteCleanerProvider.get(),
              ExecutorManager.flags.get(appContext),
              writeHomeInfoRunnable));
      TapObservable tapObservable = (TapObservable) TapObservable.LOG.getInstance(appContext);
      initializer.registerBroadcastReceiver(new TapBroadcastReceiver(tapObservable));
      initializer.registerBroadcastReceiver(new PhenotypeBroadcastReceiver());
      initializer.registerBroadcastReceiver(new RemoteActionReceiver());
      initializer.registerBroadcastReceiver(new TaskRunnerC());
      initializer.registerBroadcastReceiver(new TaskRunnerD());
      initializer.registerBroadcastReceiver(new MccmncReceiver());
      // Two settings-sync receivers share the worker executor, node id, reader and writer, and
      // differ in their integer argument, 1 or 0; the first also gets an extra null.
      initializer.registerBroadcastReceiver(
          new SettingsSyncReceiver(
              workerThreadExecutor, localNodeIdProvider2, dataItemReader2, dataItemWriter, 1, null));
      initializer.registerBroadcastReceiver(
          new SettingsSyncReceiver(
              workerThreadExecutor,
              localNodeIdProvider2,
              dataItemReader2,
              dataItemWriter,
              0));
      initializer.registerBroadcastReceiver(new TaskRunnerE());
      initializer.registerBroadcastReceiver(initializer.receiverProvider.get());
      // The shared executor and the home info runnable are given to a conditional receiver, so the
      // runnable can run again later.
      initializer.registerBroadcastReceiver(
          new ConditionalExecutor(
              sharedExecutor,
              writeHomeInfoRunnable,
              3));
      PackageManager packageManager = appContext.getPackageManager();
      PackageHelper packageHelper = new PackageHelper(packageManager);
      Provider2 tileBackendProvider = initializer.tileBackendProvider;
      initializer.registerBroadcastReceiver(
          new ConditionalExecutor(
              packageHelper,
              tileBackendProvider,
              4));
      Provider2 tileConfigStore = initializer.tileConfigStoreProvider;
      initializer.registerBroadcastReceiver(
          new MultiActionReceiver(
              tileConfigStore,
              2));
      TileConfigPackageListener packageLongObserver = new TileConfigPackageListener(initializer);
      initializer.registerBroadcastReceiver(
          new MultiActionReceiver(
              packageLongObserver,
              1));
      // The state provider is resolved, with the result discarded, when the gate is off or setup
      // has run. For example, gate on with setup not run skips it.
      if (!FeatureGate.INSTANCE.get().isEnabled()
          || Settings.System.getInt(appContext.getContentResolver(), "setup_wizard_has_run", 0)
          == 1) {
        initializer.stateProvider.get();
      }
      initializer.registerBroadcastReceiver(new SetWatchFaceReceiver());
      ContentResolver resolver2 = appContext.getContentResolver();
      // The shell receiver is registered when signalLevel is at most 27, or exactly 28 with
      // networkFlags below 2. For example, 28 with 1 registers it, while 28 with 2 or any value of
      // 29 does not.
      SystemInfo systemInfo = new HomeHelper(resolver2).a();
      if (systemInfo.signalLevel <= 27
          || (systemInfo.signalLevel == 28
              && systemInfo.networkFlags < 2)) {
        initializer.registerBroadcastReceiver(new SetWatchFaceShellReceiver());
      }
      // After the observer is registered, dispatchChange(true, null) is called once, so it handles
      // the current development setting at once and not only later changes.
      appContext
          .getContentResolver()
          .registerContentObserver(
              Settings.Global.getUriFor("development_settings_enabled"),
              false,
              initializer.developmentSettingObserverProvider.get());
      initializer.developmentSettingObserverProvider.get().dispatchChange(true, null);
      initializer.registerBroadcastReceiver(new LocaleChangedReceiver());
      Trace.endSection();
      Trace.beginSection("addRemoteIntentListener");
      // Remote intent RPC messages go to a handler that wraps the initializer.
      MultiTargetHolder ambientController2 =
          new MultiTargetHolder(initializer);
      RemoteIntentHandler remoteIntentHandler =
          new RemoteIntentHandler(appContext, ambientController2);
      RpcSender.create(appContext, "remote_intent")
          .register(remoteIntentHandler);
      Trace.endSection();
      Trace.beginSection("NewHomeContactSync");
      // Three outcomes: without permission, a denial event is logged and nothing is scheduled.
      // When raw contacts or periodic full sync are unsupported, a sync is scheduled with 3.
      // Otherwise a finished event is logged and no sync is scheduled.
      HomeContactSyncController homeContactSync =
          (HomeContactSyncController) initializer.contactSyncProvider.get().wrapped;
      long startTime = homeContactSync.clock.now();
      boolean isPermissionGranted = homeContactSync.ambientSink.isPermissionGranted();
      if (!isPermissionGranted) {
        homeContactSync.metricsLogger.logEvent(
            WearEventCode.WEAR_HOME_CONTACT_SYNC_PERMISSION_DENIED,
            HomeContactSyncController.buildSyncEvent(startTime, 3, 2));
        LogUtil.warn("NewHomeContactSyncCon", "Can't sync contacts - permission disabled");
      } else if (!homeContactSync.supportsRawContactFlag
          || !homeContactSync.isPeriodicFullSyncSupported()) {
        homeContactSync.scheduleSync(3);
      } else {
        homeContactSync.metricsLogger.logEvent(
            WearEventCode.WEAR_HOME_CONTACT_SYNC_FINISHED,
            HomeContactSyncController.buildSyncEvent(startTime, 3, 9));
      }
      Trace.endSection();
      Trace.beginSection("TopNotificationProviderService");
      // The top notification provider is enabled on every start, with state 1 and DONT_KILL_APP.
      appContext
          .getPackageManager()
          .setComponentEnabledSetting(
              new ComponentName(appContext, TopNotificationProviderService.class),
              1,
              1);
      Trace.endSection();
      Trace.beginSection("setupEsim");
      // Only on API 28 and higher. The eSIM button is added when the euicc feature is present,
      // while the esim data listener depends only on the feature flag; the two checks are
      // independent.
      ButtonListModel buttonListModel = initializer.buttonListModelProvider.get();
      Provider2 esimManagerProvider = initializer.esimProvider;
      if (Build.VERSION.SDK_INT >= 28) {
        if (appContext.getPackageManager().hasSystemFeature("android.hardware.telephony.euicc")) {
          LogUtil.debug("ClockworkHome", "Registering EsimFeature");
          EsimManager esimManager = (EsimManager) esimManagerProvider.get();
          buttonListModel.add(new EsimEnabler(esimManager));
        }
        if (!EsimFeatureFlags.isEnabled()) {
          LogUtil.debug("ClockworkHome", "eSIM feature not enabled");
        } else {
          LogUtil.debug("ClockworkHome", "eSIM feature enabled.");
          wearableHost.register(
              "esim", (DataListener) esimManagerProvider.get());
        }
      }
      Trace.endSection();
      Trace.beginSection("SyntheticVersionNumber");
      // The tree map keeps its entries in ascending key order, 1 then 24. The writer gets the
      // content resolver and the current SDK level.
      TreeMap<Integer, Size> map = new TreeMap<>();
      map.put(1, new Size(1, 0, null));
      map.put(24, new Size(2, 6, null));
      Shim shim2 =
          new Shim(map);
      ContentResolver resolver3 = appContext.getContentResolver();
      new SyntheticVersionWriter(resolver3, Build.VERSION.SDK_INT).write(new Shim[] {shim2});
      Trace.endSection();
      Trace.beginSection("MemoryUsageMonitor");
      // Runs only when the flag is on and the device is not an emulator. new Handler() binds to
      // the calling thread's looper, and the first monitor run is posted after the flag's delay in
      // milliseconds.
      if (FeatureFlags.INSTANCE.getInstance(appContext).isMemoryMonitorEnabled()
          && !AnimatorResources.isEmulator()) {
        ActivityManager activityManager =
            (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        TileWrapper preferenceTileMonitor = initializer.tileProvider.get();
        HomeHelper homeHelper3 = new HomeHelper(appContext, preferenceTileMonitor);
        File filesDir = appContext.getNoBackupFilesDir();
        Shim file2 = new Shim(filesDir);
        Handler handler = new Handler();
        FeatureFlags instance2 = FeatureFlags.INSTANCE.getInstance(appContext);
        MemoryUsageMonitor memoryUsageMonitor =
            new MemoryUsageMonitor(activityManager, homeHelper3, file2, handler, instance2);
        ((Handler) memoryUsageMonitor.handler).postDelayed(
            new DispatchRunnable3(memoryUsageMonitor, 5),
            WearFlags.memoryMonitorStartDelayMs.get().intValue());
      }
      Trace.endSection();
      Trace.beginSection("maybeSetupPayCode");
      // The pay components toggle runs on the shared executor.
      sharedExecutor.execute(new PayComponentsToggler(appContext));
      Trace.endSection();
      Trace.beginSection("SettingsDataItemInitializer");
      // The auto-launch value falls back to the default when unset. A named task writes it through
      // the initializer object's executor, and the listener registered next picks up later
      // preference changes.
      SharedPreferences sharedPreferences = MediaControlsPreferences.getPreferences(appContext);
      ApiKey settingsDataItemInitializer = new ApiKey(appContext);
      LogUtil.debug("SettingsDataItemInit", "Writing initial DataItems");
      SharedPreferences sharedPreferences2 = sharedPreferences;
      boolean autoLaunch = sharedPreferences2.getBoolean(
          "media_controls_auto_launch", MediaControlsPreferences.DEFAULT_AUTO_LAUNCH);
      ListeningExecutorService taskExecutor2 =
          (ListeningExecutorService) settingsDataItemInitializer.taskExecutor;
      DeferredAction writeTask =
          new DeferredAction(
              settingsDataItemInitializer, autoLaunch, 4);
      taskExecutor2.execute(
          new NamedRunnable(
              "MediaCtrlsSettingWriter",
              writeTask));
      Trace.endSection();
      Trace.beginSection("AutoLaunchMediaControlsSettingListener");
      MediaControlsPreferenceListener autoLaunchListener = (MediaControlsPreferenceListener) MediaControlsPreferenceListener.AUTO_LAUNCH_KEY.getInstance(appContext);
      autoLaunchListener.preferences.registerOnSharedPreferenceChangeListener(autoLaunchListener);
      Trace.endSection();
      Trace.beginSection("NewsTile");
      // Skipped on China devices. Class.forName is called with initialize false, so it only checks
      // that the tile class is present. When it is missing, the error is logged and the flag
      // listener is not registered.
      if (!FeatureManager.LOG.getInstance(appContext).isChinaDevice()) {
        try {
          Class.forName(
              "com.google.android.clockwork.home.tiles.providers.news.NewsTileProviderService",
              false,
              initializer.getClass().getClassLoader());
          boolean isEnabled = NewsTileFlags.isEnabled();
          initializer.setNewsTileEnabled(isEnabled);
          PhenotypeFlagListenerRegistry.LOGGER.getInstance(appContext)
              .register(new DataEnabledListener(initializer, isEnabled));
        } catch (ClassNotFoundException e) {
          LogUtil.errorWithThrowable("ClockworkHome", e, "Could not find News tile class.");
        }
      }
      Trace.endSection();
      Trace.beginSection("TilesInit");
      // The config store notifies both tile backends through one listener set and is also exposed
      // for dump output.
      DatabaseTileConfigStore databaseTileConfigStore =
          initializer.tileConfigStoreProvider.get();
      TilesBackendDataController backendListener1 =
          initializer.tileBackendProvider.get();
      TilesBackendDataController backendListener2 =
          initializer.secondTileBackendProvider.get();
      databaseTileConfigStore.addListener(
          new TileTaskSet(backendListener1, backendListener2));
      DumpableContentProvider.register(
          "TileConfigurationStore", initializer.tileConfigStoreProvider.get());
      Trace.endSection();
      // On API 28 and lower, preference migrations are scheduled and a flag listener bound to the
      // context is registered.
      if (Build.VERSION.SDK_INT <= 28) {
        Trace.beginSection("SchedulePreferenceMigrations");
        HomePrefsMigrations.scheduleMigrations(appContext);
        PhenotypeFlagListenerRegistry.LOGGER.getInstance(appContext)
            .register(new ContextTaskListener(appContext));
        Trace.endSection();
      }
      // When enabled and not on a China device, a muted hotword is unmuted with its event
      // unregistered, and the notice is shown. The notifier is exposed for dump output whenever
      // the flag is on.
      if (featureFlags.isAssistantDeprecationEnabled()) {
        if (!FeatureManager.LOG.getInstance(appContext).isChinaDevice()) {
          BooleanToggle hotwordMutedKey = HotwordConfigImpl.getInstance(appContext);
          if (hotwordMutedKey.isMuted()) {
            hotwordMutedKey.setMuted(false);
            initializer
                .syncManagerProvider
                .get()
                .unregister(WearEventCode.WEAR_HOME_DISABLE_HOTWORD_IF_ENABLED);
          }
          AssistantDeprecationNotifier assistantDeprecationNotifier =
              initializer.assistantDeprecationNotifierProvider.get();
          assistantDeprecationNotifier.show();
        }
        DumpableContentProvider.register(
            "AssistantDeprecationNotifier",
            initializer.assistantDeprecationNotifierProvider.get());
      }
      // The end reading minus the start reading is reported as this run's latency, converted to
      // int by saturatedToInt.
      initializer
          .syncManagerProvider
          .get()
          .dispatchEvent(
              WearHistogram.WEAR_HOME_LONG_LIVED_PROCESS_INITIALIZER_MS_LATENCY,
              CommonUtils.saturatedToInt(initializer.elapsedTimes.getCreatedAt() - startElapsedTime));
      Trace.endSection();
    } finally {
      Trace2.end(traceSection);
    }
  }

  /**
   * Ignores fd and args and prints one fixed line. The context and the build flag it reads do not
   * change the output.
   */
  @Override
  public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    getContext();
    boolean isUserdebug = CompanionHomeInitializer.IS_USERDEBUG;
    writer.println("SysUI version for Horoscope: v3");
  }
}

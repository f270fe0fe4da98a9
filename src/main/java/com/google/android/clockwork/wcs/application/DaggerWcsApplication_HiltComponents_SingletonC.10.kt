package com.google.android.clockwork.wcs.application

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.google.android.clockwork.api.common.settings.MutedAppsApi
import com.google.android.clockwork.common.concurrent.CwStrictMode
import com.google.android.clockwork.common.concurrent.NamedThreadFactory
import com.google.android.clockwork.common.content.ContextBackedBroadcastReceiverRegistrar
import com.google.android.clockwork.common.content.PendingIntentFactory
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.common.time.DefaultClock
import com.google.android.clockwork.common.wearable.pm.Packages
import com.google.android.clockwork.common.wearable.time.TickMonitor
import com.google.android.clockwork.home.migrations.ComplicationProvidersMigration
import com.google.android.clockwork.home.migrations.MigrationsManager
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsListImpl
import com.google.android.clockwork.home.tmp.mutedapps.`MutedAppsListImpl$$ExternalSyntheticLambda0`
import com.google.android.clockwork.home.tmp.mutedapps.`MutedAppsListImpl$$ExternalSyntheticLambda1`
import com.google.android.clockwork.home.tmp.mutedapps.NotificationFrequencyTracker
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker
import com.google.android.clockwork.home.tmp.mutedapps.RefMutedAppsListImpl
import com.google.android.clockwork.home.tmp.mutedapps.`RefMutedAppsListImpl$$ExternalSyntheticLambda1`
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamContents
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollector
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorController
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorEventLogController
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorStateModel
import com.google.android.clockwork.home.tmp.stream.lib.StreamBackendInitializer
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter
import com.google.android.clockwork.host.WearableHost
import com.google.android.clockwork.sysui.common.notification.icons.BitmapCache
import com.google.android.clockwork.wcs.media.LegacyMediaDataListener
import com.google.android.clockwork.wcs.media.MediaControlManager
import com.google.android.clockwork.wcs.media.`MediaControlSingletonStingModule$$ExternalSyntheticLambda0`
import com.google.android.clockwork.wcs.media.`MediaControlSingletonStingModule$$ExternalSyntheticLambda2`
import com.google.android.clockwork.wcs.media.MediaDataListener
import com.google.android.clockwork.wcs.media.MediaIntentProviderUtil
import com.google.android.clockwork.wcs.media.MediaShortcutsController
import com.google.android.clockwork.wcs.media.OngoingMediaDataListener
import com.google.android.clockwork.wcs.media.PackageCertificateHistoryValidator
import com.google.android.clockwork.wcs.systemsetting.HomeSettingsPreferenceFragment
import com.google.android.clockwork.wcs.tiles.screenshots.MetadataPreviewProvider
import com.google.android.clockwork.wcs.tiles.screenshots.NoCacheTileScreenshotStore
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.performance.primes.Shutdown
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor
import com.google.android.libraries.performance.primes.metrics.core.MetricDispatcher
import com.google.android.libraries.performance.primes.metrics.core.MetricStamper
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricMonitor
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.memory.MemoryUsageCapture
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricCollector
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricServiceImpl
import com.google.android.libraries.wear.protogen.manager.SettingManager
import com.google.android.wearable.app.R
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClientImpl
import com.google.android.wearable.libraries.ongoingchips.`OngoingChipClientImpl$1`
import com.google.common.base.Absent
import com.google.common.util.concurrent.ListeningScheduledExecutorService

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.concurrent.Executor

import javax.inject.Provider

// Hilt singleton component: builds and returns the application's singleton dependencies (media,
// metrics, muted apps, notifications and tiles).
class DaggerWcsApplication_HiltComponents_SingletonC :
  WcsApplication_HiltComponents.SingletonC()
{
  /**
   * This supplies the application context to every accessor below.
   */
  @JvmField
  val applicationContextModule: ApplicationContextModule

  private val shutdownProvider: Provider<*>

  /**
   * lateinit providers must be assigned before any accessor that reads them runs. Otherwise get
   * throws UninitializedPropertyAccessException.
   */
  lateinit var provideStreamBackendInitializerProvider: Provider<*>

  private lateinit var provideMediaDataListenerProvider: Provider<*>

  lateinit var mediaShortcutsControllerProvider: Provider<*>

  private lateinit var mediaIntentProviderUtilProvider: Provider<*>

  private lateinit var safeServiceStarterProvider: Provider<*>

  private lateinit var notificationCollectorMonitorStateModelProvider: Provider<*>

  lateinit var settingManagerProvider: Provider<*>

  private lateinit var notificationCollectorMonitorEventLogControllerProvider: Provider<*>

  private lateinit var provideWearableHostProvider: Provider<*>

  private lateinit var bindTileConfigProvider: Provider<*>

  lateinit var provideClearcutCwEventLoggerProvider: Provider<*>

  lateinit var notificationFrequencyTrackerProvider: Provider<*>

  lateinit var provideDefaultClockProvider: Provider<*>

  private lateinit var provideWatchStreamDatabaseProvider: Provider<*>

  private lateinit var synchronousNewStreamAdapterProvider: Provider<*>

  private lateinit var provideLooperProvider: Provider<*>

  private lateinit var provideCertificateHistorySupplierProvider: Provider<*>

  private lateinit var databaseTileConfigurationStoreProvider: Provider<*>

  private lateinit var provideDataApiReaderProvider: Provider<*>

  lateinit var provideDataApiWriterProvider: Provider<*>

  private lateinit var complicationProvidersMigrationProvider: Provider<*>

  /**
   * These val providers are fixed at construction and are never reassigned.
   */
  private val provideListeningScheduledExecutorServiceProvider: Provider<*>

  private val provideDeferrableExecutorProvider: Provider<*>

  private val setOfMetricTransmitterProvider: Provider<*>

  private val appLifecycleMonitorProvider: Provider<*>

  private val provideClockProvider: Provider<*>

  private val provideVersionNameProvider: Provider<*>

  private val provideNetworkConfigurationsProvider: Provider<*>

  private val networkMetricCollectorProvider: Provider<*>

  private val networkSamplingParametersProvider: Provider<*>

  private val memoryMetricMonitorProvider: Provider<*>

  private val provideMemoryConfigurationsProvider2: Provider<*>

  private val memorySamplingParametersProvider: Provider<*>

  public fun mediaControlManager(): MediaControlManager {
    var applicationContext = applicationContextModule.applicationContext
    var provideClearcutCwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    var provideMediaDataListener = provideMediaDataListenerProvider.get() as MediaDataListener
    var mediaIntentProviderUtil = mediaIntentProviderUtilProvider.get() as MediaIntentProviderUtil

    // The clock comes from the DefaultClock per-context instance rather than from
    // provideDefaultClockProvider. Two separate lambda instances are built from the same context.
    return MediaControlManager(applicationContext, DefaultClock.INSTANCE.get(applicationContext) as MonotoneClock, provideClearcutCwEventLogger,
    `MediaControlSingletonStingModule$$ExternalSyntheticLambda0`(applicationContext),
    `MediaControlSingletonStingModule$$ExternalSyntheticLambda0`(applicationContext),
    HomeSettingsPreferenceFragment.getSharedPreferences(applicationContext), mediaIntentProviderUtil,
    ContextBackedBroadcastReceiverRegistrar(applicationContext), provideMediaDataListener)
  }

  public fun mediaDataListener(): MediaDataListener {
    val applicationContext = applicationContextModule.applicationContext
    val clock = provideDefaultClockProvider.get() as MonotoneClock
    val mediaShortcutsController = mediaShortcutsControllerProvider.get() as MediaShortcutsController
    val mediaIntentProviderUtil = mediaIntentProviderUtilProvider.get() as MediaIntentProviderUtil
    // On API 30 and above the ongoing-media listener is used and no chip client is built. Below
    // 30, the legacy listener gets its own chip client.
    return if (Build.VERSION.SDK_INT >= 30) OngoingMediaDataListener(applicationContext,
        mediaShortcutsController, mediaIntentProviderUtil)
    else  {
        val packageName = applicationContext.packageName
        val chipClientContext = applicationContext.applicationContext
        val chipServiceConnection = `OngoingChipClientImpl$1`(chipClientContext)
        val ongoingChipClient = OngoingChipClientImpl(chipServiceConnection,
            applicationContext.packageName, Handler(Looper.getMainLooper()), chipClientContext.packageManager,
            Intent("android.wearable.libraries.ongoingchips.ACTION_ONGOING_CHIP")
                .setPackage(Packages.getSysUiPackageName(chipClientContext)))
        // Record when the chip service was last checked and whether it can be resolved.
        synchronized(ongoingChipClient.lock) {
          // The timestamp uses uptimeMillis, which never goes backwards but does not advance
          // during deep sleep. It is written under the client's lock together with the connection
          // state, so anyone holding the lock sees a matching pair.
          ongoingChipClient.lastCheckedValidServiceMs = SystemClock.uptimeMillis()
          // If no service answers the chip intent, the state is set to 4; otherwise it is set to
          // 1. Both branches run only here, once per client built by this method.
          if (ongoingChipClient.packageManager.resolveService(ongoingChipClient.startChipServiceIntent, 0) == null) {
            ongoingChipClient.`connectedState$ar$edu` = 4
          } else {
            ongoingChipClient.`connectedState$ar$edu` = 1
          }
        }
        val pendingIntentFactory = PendingIntentFactory.INSTANCE.get(applicationContext) as PendingIntentFactory
        // Read once when the listener is built, so a later locale change does not update this
        // title in the listener.
        val mediaControlsUnknownMediaTitle = applicationContext.resources.getString(R.string.media_controls_unknown_media_title)
        val resources = applicationContext.resources
        val tickMonitor = TickMonitor(applicationContext)
        val logger = CwEventLogger.getInstance(applicationContext)
        LegacyMediaDataListener(packageName,
        ongoingChipClient, pendingIntentFactory, mediaControlsUnknownMediaTitle, resources, clock, tickMonitor, logger)
      }
  }

  public fun mediaIntentProviderUtil(): Any {
    var applicationContext = applicationContextModule.applicationContext
    var thirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler()
    var applicationContext_2 = applicationContextModule.applicationContext
    var certificateHistorySupplier = provideCertificateHistorySupplierProvider.get() as `MediaControlSingletonStingModule$$ExternalSyntheticLambda2`
    // The validator gets the certificate history supplier from its provider. The enabler is built
    // fresh by thirdPartyMediaControlsEnabler on each call.
    var packageCertificateHistoryValidator = PackageCertificateHistoryValidator(applicationContext_2, certificateHistorySupplier)

    return MediaIntentProviderUtil(applicationContext, thirdPartyMediaControlsEnabler, packageCertificateHistoryValidator)
  }

  public fun mediaShortcutsController(): Any {
    var applicationContext = applicationContextModule.applicationContext

    return MediaShortcutsController(applicationContext)
  }

  public fun memoryMetricMonitor(): Any {
    var appLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    var provideListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService

    return MemoryMetricMonitor(appLifecycleMonitor, provideListeningScheduledExecutorService)
  }

  public fun memoryMetricServiceImpl(): Any {
    var metricRecorderFactory = metricRecorderFactory()
    var systemClockImpl = provideClockProvider.get() as SystemClockImpl
    var applicationContext = applicationContextModule.applicationContext
    var metricMonitor = memoryMetricMonitorProvider.get() as MemoryMetricMonitor
    var provideListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
    // The configurations are wrapped in a Lazy, so they are resolved at most once and only on
    // first get. MemoryUsageCapture below receives the raw provider and calls it itself.
    var memoryConfigurations = DoubleCheck.lazy(provideMemoryConfigurationsProvider2)
    var provideMemoryConfigurationsProvider2_2 = provideMemoryConfigurationsProvider2
    var captureContext = applicationContextModule.applicationContext
    var memoryUsageCapture = MemoryUsageCapture(provideMemoryConfigurationsProvider2_2, captureContext)

    // Absent.INSTANCE passes an empty Optional for the last argument. The sampling parameters are
    // passed as a provider and read when needed, not here.
    return MemoryMetricServiceImpl(metricRecorderFactory, applicationContext, metricMonitor, provideListeningScheduledExecutorService, memoryConfigurations, memoryUsageCapture, shutdownProvider.get() as Shutdown, memorySamplingParametersProvider, provideDeferrableExecutorProvider.get() as Executor, Absent.INSTANCE)
  }

  public fun messageClient(): MessageClient = Wearable.getMessageClient(applicationContextModule.applicationContext)

  public fun metricDispatcher(): Any {
    // The set of transmitters is built only when the dispatcher first asks for it, not when the
    // dispatcher is created.
    var metricTransmitters = DoubleCheck.lazy(setOfMetricTransmitterProvider)

    return MetricDispatcher(metricTransmitters)
  }

  public fun metricStamper(): Any {
    var applicationContext = applicationContextModule.applicationContext
    var provideVersionName = provideVersionNameProvider.get() as String

    return MetricStamper(applicationContext, provideVersionName)
  }

  public fun migrationStreamContents(): MigrationStreamContents {
    var applicationContext = applicationContextModule.applicationContext

    return MigrationStreamContents(applicationContext, provideWatchStreamDatabaseProvider.get() as WatchStreamDatabase, synchronousNewStreamAdapterProvider.get() as SynchronousNewStreamAdapter)
  }

  /**
   * This returns the stream manager held by the shared initializer, not a new one.
   */
  public fun migrationStreamManager(): MigrationStreamManager =
      (provideStreamBackendInitializerProvider.get() as StreamBackendInitializer).getStreamManager()

  public fun migrationsManager(): MigrationsManager {
    var applicationContext = applicationContextModule.applicationContext
    var complicationProvidersMigration = complicationProvidersMigrationProvider.get() as ComplicationProvidersMigration
    // The service starter is wrapped in a Lazy, so it is only created if the migrations manager
    // calls get on it.
    var safeServiceStarter = DoubleCheck.lazy(safeServiceStarterProvider)

    return MigrationsManager(applicationContext, complicationProvidersMigration,
    safeServiceStarter)
  }

  public fun mutedAppsList(): MutedAppsList {
    var applicationContext = applicationContextModule.applicationContext
    var wearableHost = provideWearableHostProvider.get() as WearableHost
    var settingManager = settingManagerProvider.get() as SettingManager
    return if (Build.VERSION.SDK_INT >= 30) {
        // The current value of the muted-apps setting is read first. Later changes are then
        // subscribed to, and both callbacks feed the same instance.
        var mutedAppsListImpl = MutedAppsListImpl(settingManager)
        mutedAppsListImpl.settingManager.get(MutedAppsApi.SETTING_MUTED_APPS)
            .`subscribe$ar$class_merging$ac9d0d61_0$ar$ds`(`MutedAppsListImpl$$ExternalSyntheticLambda0`(mutedAppsListImpl))
        mutedAppsListImpl.settingManager.subscribeTo(MutedAppsApi.SETTING_MUTED_APPS)
            .`subscribe$ar$class_merging$ac9d0d61_0$ar$ds$4d3b4544_0`(`MutedAppsListImpl$$ExternalSyntheticLambda1`(mutedAppsListImpl))
        mutedAppsListImpl
      }
      else  {
        // This instance comes from a per-context holder rather than being constructed here. The
        // assignments and registrations below act on that shared object each time this method
        // runs.
        var refMutedAppsListImpl = RefMutedAppsListImpl.INSTANCE.get(applicationContext) as RefMutedAppsListImpl
        // wearableHost must be set before the listener registration below, which reads it through
        // the instance.
        refMutedAppsListImpl.wearableHost = wearableHost
        // The existing data items are loaded asynchronously. Their result goes to the instance's
        // callback, separate from the live data listener added next.
        WearableHost.setCallback(Wearable.DataApi.getDataItems(refMutedAppsListImpl.client, RefMutedAppsListImpl.QUERY_URI,
            1), `RefMutedAppsListImpl$$ExternalSyntheticLambda1`(refMutedAppsListImpl))
        refMutedAppsListImpl.wearableHost.addDataListenerForFeature("mutedapps",
            refMutedAppsListImpl)
        refMutedAppsListImpl
      }
  }

  public fun namedExecutor(): Executor {
    var applicationContext = applicationContextModule.applicationContext
    // Each call creates a new single-thread executor. Tasks on it run one at a time, in submission
    // order, on a thread named with this prefix.
    var executorService = java.util.concurrent.Executors.newSingleThreadExecutor(NamedThreadFactory("wcs-wf-editing",
        0, CwStrictMode.LAX_POLICY))
    // @Provides results must be non-null, and this check throws if the executor is null.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(executorService)

    return executorService
  }

  public fun networkMetricCollector(): Any {
    // The collector receives the provider itself, so configurations are fetched through it on
    // demand.
    var networkConfigurationsProvider = provideNetworkConfigurationsProvider

    return NetworkMetricCollector(networkConfigurationsProvider)
  }

  public fun networkMetricServiceImpl(): Any {
    var metricRecorderFactory = metricRecorderFactory()
    var applicationContext = applicationContextModule.applicationContext
    var appLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    var provideListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
    // Both the configurations and the collector are deferred until the service first calls get on
    // them.
    var networkConfigurations = DoubleCheck.lazy(provideNetworkConfigurationsProvider)
    var networkMetricCollector = DoubleCheck.lazy(networkMetricCollectorProvider)
    var provideNetworkSamplingParameters = networkSamplingParametersProvider
    var provideDeferrableExecutor = provideDeferrableExecutorProvider.get() as Executor

return NetworkMetricServiceImpl(metricRecorderFactory, appLifecycleMonitor, provideListeningScheduledExecutorService, networkConfigurations, networkMetricCollector, provideNetworkSamplingParameters, provideDeferrableExecutor)
  }

  public fun noCacheTileScreenshotStore(): NoCacheTileScreenshotStore {
    var applicationContext = applicationContextModule.applicationContext
    var iExecutors = iExecutors()
    var tilesDataRequester = tilesDataRequester()
    var metadataPreviewProvider = bindTileConfigProvider.get() as MetadataPreviewProvider
    // The logger and the configuration store are deferred. Building the screenshot store does not
    // build them.
    var clearcutCwEventLogger = DoubleCheck.lazy(provideClearcutCwEventLoggerProvider)
    var tileConfigurationStore = DoubleCheck.lazy(databaseTileConfigurationStoreProvider)
    return NoCacheTileScreenshotStore(applicationContext, iExecutors, tilesDataRequester, metadataPreviewProvider, clearcutCwEventLogger, tileConfigurationStore)
  }

  public fun notificationBitmapCacheBitmapCache(): BitmapCache {
    // The cast is to a nullable type, so a missing service falls through to the default size
    // instead of throwing.
    val activityManager = applicationContextModule.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    val cacheSizeBytes = activityManager?.run {
        // The cache size is the memory class divided by 8 with integer division. For example, a
        // memoryClass of 192 gives 24, and 100 gives 12.
        val sizeBytes = memoryClass / 8
        LogUtil.logDOrNotUser("StreamConfig", "Setting bitmap cache size to: %s", sizeBytes)
        sizeBytes
      }
      ?: run {
        // This is used only when the activity service is null: 8 * 1024 * 1024 = 8,388,608.
        val sizeBytes = 8 * 1_024 * 1_024
        LogUtil.logDOrNotUser("StreamConfig", "Using default bitmap cache size: %s", sizeBytes)
        sizeBytes
      }
    return BitmapCache(cacheSizeBytes)
  }

  public fun notificationCollector(): NotificationCollector {
    var provideDefaultClock = provideDefaultClockProvider.get() as MonotoneClock
    var applicationContext = applicationContextModule.applicationContext

    // The collector runs on the looper from provideLooperProvider, not necessarily the main
    // looper.
    return NotificationCollector(provideDefaultClock, applicationContext, provideLooperProvider.get() as Looper)
  }

  public fun notificationCollectorMonitorController(): NotificationCollectorMonitorController {
    var applicationContext = applicationContextModule.applicationContext
    var streamBackendInitializer = provideStreamBackendInitializerProvider.get() as StreamBackendInitializer
    var provideClearcutCwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    var provideDefaultClock = provideDefaultClockProvider.get() as MonotoneClock
    // The event-log controller and this controller both get their state model from the same
    // provider.
    var eventLogController = notificationCollectorMonitorEventLogControllerProvider.get() as NotificationCollectorMonitorEventLogController
    var stateModel = notificationCollectorMonitorStateModelProvider.get() as NotificationCollectorMonitorStateModel

return NotificationCollectorMonitorController(applicationContext, streamBackendInitializer, provideClearcutCwEventLogger, provideDefaultClock, eventLogController, stateModel)
  }

  public fun notificationCollectorMonitorEventLogController():
      NotificationCollectorMonitorEventLogController = NotificationCollectorMonitorEventLogController(notificationCollectorMonitorStateModelProvider.get() as NotificationCollectorMonitorStateModel)

  public fun notificationFrequencyTracker(): NotificationFrequencyTracker {
    var provideDefaultClock = provideDefaultClockProvider.get() as MonotoneClock
    // The reader and writer are Lazy, so constructing the tracker does no data-layer setup.
    var dataApiReader = DoubleCheck.lazy(provideDataApiReaderProvider)
    var dataApiWriter = DoubleCheck.lazy(provideDataApiWriterProvider)
    return NotificationFrequencyTracker(provideDefaultClock, dataApiReader, dataApiWriter)
  }

  public fun notificationManager(): NotificationManager {
    val notificationManager = applicationContextModule.applicationContext.getSystemService(NotificationManager::class.java)
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(notificationManager)
    // The precondition check above throws first if the service is null, so the !! here never fires
    // on a null value.
    return notificationManager!!
  }

  public fun notificationPreferencesMonitor(): NotificationPreferencesMonitor {
    var applicationContext = applicationContextModule.applicationContext

    return NotificationPreferencesMonitor(applicationContext)
  }

  public fun notificationTimeTracker(): NotificationTimeTracker {
    var notificationFrequencyTracker = notificationFrequencyTrackerProvider.get() as NotificationFrequencyTracker
    var iExecutors = iExecutors()
    // The executors from iExecutors are passed straight through together with the shared frequency
    // tracker.
    return NotificationTimeTracker(notificationFrequencyTracker, iExecutors)
  }
}

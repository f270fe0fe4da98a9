package com.google.android.clockwork.wcs.application

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.util.Log
import com.google.android.clockwork.common.api.manager.AppModel
import com.google.android.clockwork.common.api.manager.CapabilityManager
import com.google.android.clockwork.common.api.manager.CrossDeviceFeatureManager
import com.google.android.clockwork.common.api.manager.DataManagerImpl
import com.google.android.clockwork.common.concurrent.CwStrictMode
import com.google.android.clockwork.common.concurrent.Executors
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.concurrent.NamedThreadFactory
import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.logging.policy.LoggingPolicy
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry
import com.google.android.clockwork.common.syshealthlogging.BufferedPrimesTransmitter
import com.google.android.clockwork.common.syshealthlogging.PrimesClearcutTransmitter
import com.google.android.clockwork.common.syshealthlogging.PrimesClearcutTransmitterTask
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.common.time.DefaultClock
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker
import com.google.android.clockwork.home.migrations.ComplicationProvidersMigration
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeWriter
import com.google.android.clockwork.host.GKeys
import com.google.android.clockwork.host.WearableHost
import com.google.android.clockwork.settings.SettingsContentResolver
import com.google.android.clockwork.wcs.application.gms.BluetoothSettingsListener
import com.google.android.clockwork.wcs.application.gms.CompanionUnpairedHandler
import com.google.android.clockwork.wcs.common.node.CompanionNodeReader
import com.google.android.clockwork.wcs.complications.ComplicationManager
import com.google.android.clockwork.wcs.complications.ComplicationRequester
import com.google.android.clockwork.wcs.complications.ProviderGetter
import com.google.android.clockwork.wcs.complications.SystemProviderMapping
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersCompanionClient
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersLocaleChangeReceiver
import com.google.android.clockwork.wcs.dataproviders.DataRequester
import com.google.android.clockwork.wcs.jobs.JobIdGenerator
import com.google.android.clockwork.wcs.jobs.JobIds
import com.google.android.clockwork.wcs.util.metric.clearcut.ClearcutStingModuleTask
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade
import com.google.android.clockwork.wcs.watchfaces.active.companion.CompanionActiveWatchFaceClient
import com.google.android.clockwork.wcs.watchfaces.favorites.DeviceConfigProvider
import com.google.android.clockwork.wcs.watchfaces.favorites.HeadlessWatchFaceClientFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesClient
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesSyncJobService
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesSyncManager
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesSyncManagerImpl
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDatabase
import com.google.android.clockwork.wcs.watchfaces.favorites.v2.ComplicationSlotAndPolicyHelper
import com.google.android.gms.wearable.ConnectionClient
import com.google.android.gms.wearable.Wearable
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.performance.primes.CrashOnBadPrimesConfiguration
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleTracker.Callbacks
import com.google.android.libraries.performance.primes.metrics.battery.BatteryCapture
import com.google.android.libraries.performance.primes.metrics.battery.BatteryMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.battery.StatsStorage
import com.google.android.libraries.performance.primes.metrics.battery.SystemHealthCapture
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory
import com.google.android.libraries.performance.primes.metrics.cpuprofiling.CpuProfilingService
import com.google.android.libraries.performance.primes.metrics.cpuprofiling.CpuProfilingServiceScheduler
import com.google.android.libraries.performance.primes.metrics.crash.CrashMetricServiceImpl
import com.google.android.libraries.performance.primes.persistent.PersistentStorage
import com.google.android.libraries.performance.primes.sampling.ProbabilitySamplerFactory
import com.google.common.base.Absent
import com.google.common.util.concurrent.ListeningScheduledExecutorService
import com.google.common.util.concurrent.MoreExecutors
import dagger.Lazy
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.concurrent.Executor
import javax.inject.Provider

/**
 * Object graph for the application-wide Hilt singleton component. Every Provider field is typed
 * Provider<Any> and cast at each use, so a provider yielding another type fails with
 * ClassCastException only when that accessor runs. The lateinit fields must all be assigned before
 * any accessor here is called; reading one earlier throws UninitializedPropertyAccessException.
 */
class DaggerWcsApplication_HiltComponents_SingletonC private constructor(
    val applicationContextModule: ApplicationContextModule,
  ) : WcsApplication_HiltComponents.SingletonC() {

  private lateinit var provideListenableDataApiWriterProvider: Provider<Any>

  private lateinit var provideListenableDataApiReaderProvider: Provider<Any>

  lateinit var provideDataApiWriterProvider: Provider<Any>

  private lateinit var provideAppModelProvider: Provider<Any>

  private lateinit var provideCapabilityManagerProvider: Provider<Any>

  private lateinit var provideDataManagerImplProvider: Provider<Any>

  private lateinit var provideDataApiReaderProvider: Provider<Any>

  lateinit var provideLocalNodeIdProvider: Provider<Any>

  lateinit var provideComplicationPackageCheckerProvider: Provider<Any>

  lateinit var provideClearcutCwEventLoggerProvider: Provider<Any>

  lateinit var provideSystemProviderMappingProvider: Provider<Any>

  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<Any>

  private lateinit var watchFaceControlClientFactoryProvider: Provider<Any>

  private lateinit var deviceConfigProvider: Provider<Any>

  lateinit var provideFavoritesOperationJournalProvider: Provider<Any>

  lateinit var provideFavoritesRepositoryProvider: Provider<Any>

  lateinit var activeWatchFaceFacadeProvider: Provider<Any>

  lateinit var providerProviderGetterProvider: Provider<Any>

  private lateinit var providersCompanionClientProvider: Provider<Any>

  private lateinit var provideListeningScheduledExecutorServiceProvider: Provider<Any>

  private lateinit var provideVersionNameProvider: Provider<Any>

  private lateinit var crashOnBadPrimesConfigurationProvider: Provider<Any>

  private lateinit var appLifecycleMonitorProvider: Provider<Any>

  private lateinit var provideLoggingPolicyProvider: Provider<Any>

  private lateinit var provideDeferrableExecutorProvider: Provider<Any>

  private lateinit var provideClockProvider: Provider<Any>

  private lateinit var provideSharedPreferencesProvider: Provider<Any>

  private lateinit var provideBatteryConfigurationsProvider: Provider<Any>

  private lateinit var batterySamplingParametersProvider: Provider<Any>

  private lateinit var provideCrashConfigurationsProvider: Provider<Any>

  private lateinit var enableCrashDebugLogsCollectionProvider: Provider<Any>

  private lateinit var provideCpuProfilingConfigurationsProvider: Provider<Any>

  private lateinit var cpuProfilingSamplingParametersProvider: Provider<Any>

  private lateinit var cpuProfilingServiceSchedulerProvider: Provider<Any>

  private lateinit var provideDefaultSettingsContentResolverProvider: Provider<Any>

  private lateinit var connectionClientProvider: Provider<Any>

      public fun batteryMetricServiceImpl(): Any {
        val metricRecorderFactory: MetricRecorderFactory = metricRecorderFactory()
        val context: Context = applicationContextModule.applicationContext
        val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
        val executor: ListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
        // The Lazy defers reading battery configurations until the service first asks. DoubleCheck
        // keeps that first result for this service instance. BatteryCapture below gets the raw
        // provider and so is not tied to that cached value.
        val lazyFlag: Lazy<Any> = DoubleCheck.lazy(provideBatteryConfigurationsProvider)
        val context_0: Context = applicationContextModule.applicationContext
        // The storage gets the shared-preferences provider, not an instance, so the preferences
        // are obtained only when storage needs them.
        val persistentStorage: PersistentStorage = PersistentStorage(context_0, provideSharedPreferencesProvider)
        val statsStorage: StatsStorage = StatsStorage(persistentStorage)
        val versionName: String = provideVersionNameProvider.get() as String
        val context_1: Context = applicationContextModule.applicationContext
        val systemHealthCapture: SystemHealthCapture = SystemHealthCapture(context_1)
        val clock: SystemClockImpl = provideClockProvider.get() as SystemClockImpl
        val batteryCapture: BatteryCapture = BatteryCapture(versionName,systemHealthCapture,provideBatteryConfigurationsProvider)
        val executor_0: Executor = provideDeferrableExecutorProvider.get() as Executor
        // The service gets two executors: the listening scheduled one and the deferrable one. The
        // sampling parameters are passed as a provider, so they are read on demand.
        return BatteryMetricServiceImpl(metricRecorderFactory,context,monitor,executor,lazyFlag,statsStorage,batteryCapture,batterySamplingParametersProvider,executor_0)
      }

      public fun bluetoothSettingsListener(): Any {
        val applicationContext: Context = applicationContextModule.applicationContext
        // The settings resolver is not created until the listener first uses it, and then only
        // once.
        val settingsContentResolver: Lazy<Any> = DoubleCheck.lazy(provideDefaultSettingsContentResolverProvider)
        return BluetoothSettingsListener(applicationContext, settingsContentResolver)
      }

      public fun bridgeModeWriter(): BridgeModeWriter {
        // None of the node id, reader or writer is resolved when the writer is built. Each is
        // obtained on first use and then reused.
        val getNodeId: Lazy<Any> = DoubleCheck.lazy(provideLocalNodeIdProvider)
        val dataApiReader: Lazy<Any> = DoubleCheck.lazy(provideDataApiReaderProvider)
        val dataApiWriter: Lazy<Any> = DoubleCheck.lazy(provideDataApiWriterProvider)
        return BridgeModeWriter(getNodeId, dataApiReader, dataApiWriter)
      }

      public fun bufferedPrimesTransmitter(): BufferedPrimesTransmitter {
        val context: Context = applicationContextModule.applicationContext
        val executors: IExecutors = iExecutors()
        val loggingPolicy: LoggingPolicy = provideLoggingPolicyProvider.get() as LoggingPolicy
        val primesClearcutTransmitter: PrimesClearcutTransmitter = PrimesClearcutTransmitter(context,loggingPolicy,executors.getBackgroundExecutor())
        // The transmitter may only be initialized once.
        if (!primesClearcutTransmitter.asyncInitializeCalled.compareAndSet(false, true)) {
          throw IllegalStateException("Already initialized")
        }
        // Runs only after the compare-and-set above succeeds. The init task is posted to the
        // transmitter's own background executor, so this method returns without waiting for it to
        // finish.
        primesClearcutTransmitter.backgroundExecutor.execute(PrimesClearcutTransmitterTask(primesClearcutTransmitter))
        val transmitter: BufferedPrimesTransmitter = BufferedPrimesTransmitter(primesClearcutTransmitter, loggingPolicy)
        // The guard skips building the log call unless verbose logging is enabled for the
        // "BufferedPrimes" tag.
        if (Log.isLoggable("BufferedPrimes", Log.VERBOSE)) {
          Log.v("BufferedPrimes", "Initializing buffered Primes transmitter")
        }
        // The listener is registered before the readiness check. A policy that becomes ready in
        // between still reaches the listener, and one that is already ready is handled by the
        // check below.
        transmitter.loggingPolicy.addListener(transmitter.policyListener)
        if (transmitter.loggingPolicy.isReady()) {
          // An already-ready policy may not notify the new listener, so the state is switched here
          // instead of waiting for a callback.
          transmitter.enterNonBufferingState()
        }
        return transmitter
      }

      public fun `callback$ar$class_merging`(): ClearcutStingModuleTask {
        val cwEventLogger: CwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
        return ClearcutStingModuleTask(cwEventLogger)
      }

      public fun callbacks(): Any {
        val crashOnBadPrimesConfiguration: CrashOnBadPrimesConfiguration = crashOnBadPrimesConfigurationProvider.get() as CrashOnBadPrimesConfiguration
        return Callbacks(crashOnBadPrimesConfiguration)
      }

      public fun capabilityManager(): CapabilityManager {
        val appModel: AppModel = provideAppModelProvider.get() as AppModel
        val gmsWrappers: GmsWrappers = gmsWrappers()
        // Both the capability setter and the reader come from one GmsWrappers instance obtained
        // just above.
        val localCapabilitySetter = gmsWrappers.`localCapabilitySetter$ar$class_merging`
        val capabilityApiReader = gmsWrappers.`capabilityApiReader$ar$class_merging$994c2bf7_0`
        return CapabilityManager(appModel,localCapabilitySetter,capabilityApiReader)
      }

      public fun clockTypeClock(): MonotoneClock {
        val context: Context = applicationContextModule.applicationContext
        // Taken from DefaultClock.INSTANCE for this context rather than from provideClockProvider,
        // so its type is Clock, not SystemClockImpl.
        return DefaultClock.INSTANCE.get(context) as MonotoneClock
      }

      public fun companionActiveWatchFaceClient(): CompanionActiveWatchFaceClient {
        val dataApiWriter: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get() as ListenableDataApiWriter
        // The facade is lazy, so building this client never forces the active watch face facade to
        // be built.
        val activeWatchFaceFacade: Lazy<Any> = DoubleCheck.lazy(activeWatchFaceFacadeProvider)
        return CompanionActiveWatchFaceClient(dataApiWriter, activeWatchFaceFacade)
      }

      public fun companionFavoritesClient(): CompanionFavoritesClient {
        val context: Context = applicationContextModule.applicationContext
        val repository: WatchFaceFavoritesRepository = provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository
        val activeFacade: ActiveWatchFaceFacade = activeWatchFaceFacadeProvider.get() as ActiveWatchFaceFacade
        // GmsWrappers and Executors come from their INSTANCE holders for the application context
        // here, not from the accessors of this component.
        val gmsWrappers: GmsWrappers = GmsWrappers.INSTANCE.get(context) as GmsWrappers
        val messageApiSender = gmsWrappers.messageApiSender
        val wearableHost: WearableHost = WearableHost.getInstance(context)
        val executor: IExecutors = Executors.INSTANCE.get(context) as IExecutors
        // The name passed in labels the background executor this client posts its work to.
        val backgroundExecutor = executor.newSingleThreadBackgroundExecutor("CompanionFavoritesClient")
        return CompanionFavoritesClient(repository,messageApiSender,wearableHost,activeFacade,backgroundExecutor)
      }

      public fun companionFavoritesSyncManager(): CompanionFavoritesSyncManager {
        val context: Context = applicationContextModule.applicationContext
        // The operation journal is lazy and is only built when the sync manager first needs it.
        val favoritesJournal: Lazy<Any> = DoubleCheck.lazy(provideFavoritesOperationJournalProvider)
        val dataApiReader: ListenableDataApiReader = provideListenableDataApiReaderProvider.get() as ListenableDataApiReader
        val dataApiWriter: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get() as ListenableDataApiWriter
        val repository: WatchFaceFavoritesRepository = provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository
        val self: NamedThreadFactory = NamedThreadFactory("companion-favorites-sync", 0, CwStrictMode.LAX_POLICY)
        // getSystemService may return null, and the nullable scheduler is passed through
        // unchanged.
        val jobScheduler: JobScheduler? = context.getSystemService(JobScheduler::class.java)
        // Names the job service that JobScheduler starts for favorites sync.
        val component: ComponentName = ComponentName(context,CompanionFavoritesSyncJobService::class.java)
        // Fully qualified because the imported Executors is the clockwork one. This is the JDK
        // factory: one worker thread, tasks run in submission order. Each call of this accessor
        // creates a new executor and thread.
        val executor = java.util.concurrent.Executors.newSingleThreadExecutor(self)
        // The decorator makes submissions return ListenableFuture, which the sync manager can
        // chain on.
        val listeningDecorator = MoreExecutors.listeningDecorator(executor)
        val manager: CompanionFavoritesSyncManagerImpl = CompanionFavoritesSyncManagerImpl(jobScheduler,component,favoritesJournal,listeningDecorator,dataApiReader,dataApiWriter,repository, context)
        return manager
      }

      public fun companionNodeReader(): CompanionNodeReader {
        val capabilityApiReader: DefaultCapabilityApiReader = `capabilityApiReader$ar$class_merging`()
        return CompanionNodeReader(capabilityApiReader)
      }

      public fun companionUnpairedHandler(): CompanionUnpairedHandler {
        val context: Context = applicationContextModule.applicationContext
        val settingsContentResolver: SettingsContentResolver = settingsContentResolver()
        val connectionClient: ConnectionClient = connectionClientProvider.get() as ConnectionClient
        return CompanionUnpairedHandler(context,settingsContentResolver,connectionClient)
      }

      public fun complicationDao(): ComplicationDao {
        // The favorites database is opened in device-protected storage, so it can be reached
        // before the user first unlocks after a reboot. Credential-protected storage would not be
        // available then.
        val context: Context = applicationContextModule.applicationContext.createDeviceProtectedStorageContext()
        val database: ComplicationDao = FavoritesDatabase.create(context).complicationDao()
        // Throws if the DAO is null, so null is never handed to anything that depends on it.
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(database)
        return database
      }

      public fun complicationDataRequesterDataRequester(): DataRequester {
        val context: Context = applicationContextModule.applicationContext
        val complicationPackageChecker: ComplicationPackageChecker = provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker
        val lazyCwEventLogger: Lazy<Any> = DoubleCheck.lazy(provideClearcutCwEventLoggerProvider)
        // JobScheduler may be null here. The GKeys values set the minimum update period, the
        // schedule rounding and the next-update threshold, all in seconds.
        return ComplicationRequester(context,
          JobIds.COMPLICATION_REQUESTER_ID_GENERATOR.get(context) as JobIdGenerator, complicationPackageChecker,
          context.getSystemService(JobScheduler::class.java),
          DefaultClock.INSTANCE.get(context) as MonotoneClock, lazyCwEventLogger,
          GKeys.COMPLICATIONS_MINIMUM_UPDATE_PERIOD_SECONDS, GKeys.COMPLICATIONS_SCHEDULE_ROUNDING_SECONDS,
          GKeys.COMPLICATIONS_NEXT_UPDATE_THRESHOLD_SECONDS)
      }

      public fun complicationPackageChecker(): ComplicationPackageChecker {
        val context: Context = applicationContextModule.applicationContext
        val packageManager = context.getPackageManager()
        return ComplicationPackageChecker(packageManager)
      }

      public fun complicationProvidersCompanionClient(): ComplicationProvidersCompanionClient {
        val context: Context = applicationContextModule.applicationContext
        val dataApiWriter: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get() as ListenableDataApiWriter
        val providerGetter: ProviderGetter = providerProviderGetterProvider.get() as ProviderGetter
        val executors: IExecutors = iExecutors()
        // Provider lookups are posted to a background executor named for this client, not run on
        // the caller's thread.
        val backgroundExecutor = executors.newSingleThreadBackgroundExecutor("ComplicationProvidersCompanionClient")
        return ComplicationProvidersCompanionClient(providerGetter,dataApiWriter,context,backgroundExecutor)
      }

      public fun complicationProvidersLocaleChangeReceiver(): ComplicationProvidersLocaleChangeReceiver {
        // The receiver gets the companion client from providersCompanionClientProvider, so it uses
        // whatever instance that provider hands out rather than building one here.
        val companionClient: ComplicationProvidersCompanionClient = providersCompanionClientProvider.get() as ComplicationProvidersCompanionClient
        return ComplicationProvidersLocaleChangeReceiver(companionClient)
      }

      public fun complicationProvidersMigration(): ComplicationProvidersMigration {
        val context: Context = applicationContextModule.applicationContext
        val androidxCompatComplicationManager: ComplicationManager = provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager
        return ComplicationProvidersMigration(context,androidxCompatComplicationManager)
      }

      public fun complicationSlotAndPolicyHelper(): Any {
        val watchFaceControlClientFactory: WatchFaceControlClientFactory = watchFaceControlClientFactoryProvider.get() as WatchFaceControlClientFactory
        val context: Context = applicationContextModule.applicationContext
        val deviceConfigProvider: DeviceConfigProvider = this.deviceConfigProvider.get() as DeviceConfigProvider
        // A new HeadlessWatchFaceClientFactory is built on each call. The other inputs come from
        // the component's providers.
        val headlessWatchFaceClientFactory: HeadlessWatchFaceClientFactory = HeadlessWatchFaceClientFactory(context,deviceConfigProvider)
        val complicationPackageChecker: ComplicationPackageChecker = provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker
        val systemProviderMapping: SystemProviderMapping = provideSystemProviderMappingProvider.get() as SystemProviderMapping
        return ComplicationSlotAndPolicyHelper(watchFaceControlClientFactory,headlessWatchFaceClientFactory,complicationPackageChecker,systemProviderMapping)
      }

      public fun connectionClient(): ConnectionClient {
        val context: Context = applicationContextModule.applicationContext
        // Each call asks the Wearable API for a connection client bound to the application
        // context.
        val client: ConnectionClient = Wearable.getConnectionClient(context)
        return client
      }

      public fun contentResolver(): ContentResolver {
        val context: Context = applicationContextModule.applicationContext
        val resolver: ContentResolver = context.getContentResolver()
        // A null resolver fails here with an exception instead of reaching a consumer.
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(resolver)
        return resolver
      }

      public fun cpuProfilingService2(): Any {
        val metricRecorderFactory: MetricRecorderFactory = metricRecorderFactory()
        val context: Context = applicationContextModule.applicationContext
        val executor: ListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
        val lazyFlag: Lazy<Any> = DoubleCheck.lazy(provideCpuProfilingConfigurationsProvider)
        val clock: SystemClockImpl = provideClockProvider.get() as SystemClockImpl
        // The sampling parameters and the scheduler go in as providers, so the service obtains
        // them itself when profiling is set up.
        return CpuProfilingService(metricRecorderFactory,context,executor,lazyFlag,cpuProfilingSamplingParametersProvider,cpuProfilingServiceSchedulerProvider)
      }

      public fun cpuProfilingServiceScheduler(): Any {
        val clock: SystemClockImpl = provideClockProvider.get() as SystemClockImpl
        DoubleCheck.lazy(provideCpuProfilingConfigurationsProvider)
        val context: Context = applicationContextModule.applicationContext
        return CpuProfilingServiceScheduler(context)
      }

      public fun crashMetricServiceImpl(): Any {
        val metricRecorderFactory: MetricRecorderFactory = metricRecorderFactory()
        val context: Context = applicationContextModule.applicationContext
        val executor: Executor = provideDeferrableExecutorProvider.get() as Executor
        // Crash configurations are read on first use and then kept by the Lazy for this service.
        val lazyFlag: Lazy<Any> = DoubleCheck.lazy(provideCrashConfigurationsProvider)
        val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
        val factory: ProbabilitySamplerFactory = probabilitySamplerFactory()
        // An empty Guava Optional is passed for this argument of CrashMetricServiceImpl.
        val absent = Absent.INSTANCE
        // The debug-logs flag is passed as a provider, so it is read when the service needs it,
        // not at construction.
        return CrashMetricServiceImpl(metricRecorderFactory,context,executor,lazyFlag,monitor,factory,absent,enableCrashDebugLogsCollectionProvider)
      }

      public fun crashOnBadPrimesConfiguration(): CrashOnBadPrimesConfiguration {
        val context: Context = applicationContextModule.applicationContext
        return CrashOnBadPrimesConfiguration(context)
      }

      public fun crossDeviceFeatureManager(): CrossDeviceFeatureManager {
        val context: Context = applicationContextModule.applicationContext
        val eventLogger: CwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
        val capabilityManager: CapabilityManager = provideCapabilityManagerProvider.get() as CapabilityManager
        val executors: IExecutors = iExecutors()
        val dataManagerImpl: DataManagerImpl = provideDataManagerImplProvider.get() as DataManagerImpl
        val registry: PhenotypeFlagListenerRegistry = PhenotypeFlagListenerRegistry.INSTANCE.get(context) as PhenotypeFlagListenerRegistry
        // UI work goes to the UI executor, and background work goes to a single-thread executor
        // named for this manager.
        val uiExecutor = executors.getUiExecutor()
        val bgExecutor = executors.newSingleThreadBackgroundExecutor("CrossDeviceFeatureManager")
        return CrossDeviceFeatureManager(registry,capabilityManager,dataManagerImpl,eventLogger,uiExecutor,bgExecutor)
      }
}

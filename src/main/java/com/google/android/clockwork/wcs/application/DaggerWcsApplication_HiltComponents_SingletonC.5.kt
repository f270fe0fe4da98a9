package com.google.android.clockwork.wcs.application

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.google.android.clockwork.common.accounts.GaiaIdProvider
import com.google.android.clockwork.common.concurrent.Executors
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.os.DefaultMinimalHandler
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker
import com.google.android.clockwork.common.wearable.watchface.WatchFaceHelper
import com.google.android.clockwork.host.GKeys
import com.google.android.clockwork.wcs.audio.AudioManagerHelper
import com.google.android.clockwork.wcs.audio.AudioVolumeMuteObserver
import com.google.android.clockwork.wcs.audio.AudioVolumeMuteObserverInitializer
import com.google.android.clockwork.wcs.audit.AuditRecordingController
import com.google.android.clockwork.wcs.audit.DeviceIdProvider
import com.google.android.clockwork.wcs.audit.DeviceIdProvider_Factory
import com.google.android.clockwork.wcs.audit.GmsAuditClient
import com.google.android.clockwork.wcs.complications.ComplicationDataValidatorImpl
import com.google.android.clockwork.wcs.complications.SystemProviderMapping
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationController
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager
import com.google.android.clockwork.wcs.complications.androidx.ConfigActionHelper
import com.google.android.clockwork.wcs.complications.androidx.DefaultComplicationStore
import com.google.android.clockwork.wcs.dataproviders.DataRequester
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesDataRequester
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade
import com.google.android.clockwork.wcs.watchfaces.active.AndroidXWatchFaceEngine
import com.google.android.clockwork.wcs.watchfaces.active.WallpaperCommitter
import com.google.android.clockwork.wcs.watchfaces.favorites.DeviceConfigProvider
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDatabase
import com.google.android.gms.auth.GoogleAuthUtilWrapperImpl
import com.google.android.libraries.performance.primes.AutoValue_PrimesThreadsConfigurations
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda3`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda5`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda7`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda9`
import com.google.android.libraries.performance.primes.PrimesThreadsConfigurations
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleTracker
import com.google.android.libraries.performance.primes.metrics.battery.BatteryMetricService
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory
import com.google.android.libraries.performance.primes.metrics.cpuprofiling.CpuProfilingConfigurations
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.ApplicationExitConfigurations
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.ApplicationExitInfoCaptureImpl
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.ApplicationExitMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.AutoValue_ApplicationExitConfigurations
import com.google.android.libraries.performance.primes.metrics.jank.ActivityLevelJankMonitor
import com.google.android.libraries.performance.primes.metrics.memory.DebugMemoryConfigurations
import com.google.android.libraries.performance.primes.metrics.network.NetworkConfigurations
import com.google.android.libraries.performance.primes.metrics.startup.AutoValue_StartupConfigurations
import com.google.android.libraries.performance.primes.metrics.startup.StartupConfigurations
import com.google.android.libraries.performance.primes.metrics.trace.TikTokTraceConfigurations
import com.google.android.libraries.performance.primes.sampling.ApproximateHistogram
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher
import com.google.apps.tiktok.inject.account.TikTokSingletonAccountComponentManager
import com.google.common.base.Absent
import com.google.common.base.Optional
import com.google.common.base.Preconditions
import com.google.common.base.Present
import com.google.common.util.concurrent.ListeningScheduledExecutorService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Hilt singleton component that builds the app's objects from the providers held below. Each
 * lateinit provider must be assigned before any method that reads it runs, or Kotlin throws
 * UninitializedPropertyAccessException. Every get() result is cast to the type the caller expects,
 * so a provider bound to the wrong type fails with ClassCastException only when it is first used.
 */
class DaggerWcsApplication_HiltComponents_SingletonC : WcsApplication_HiltComponents.SingletonC {

  private lateinit var audioManagerHelperProvider: Provider<*>
  private lateinit var configActionHelperProvider: Provider<*>
  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<*>
  lateinit var provideClearcutCwEventLoggerProvider: Provider<*>
  private lateinit var provideComplicationDataValidatorProvider: Provider<*>
  lateinit var provideComplicationPackageCheckerProvider: Provider<*>
  private lateinit var provideContentResolverProvider: Provider<*>
  lateinit var provideDefaultClockProvider: Provider<*>
  lateinit var provideDefaultSharedPreferencesProvider: Provider<*>
  lateinit var provideInRetailModeProvider: Provider<*>
  lateinit var provideSystemProviderMappingProvider: Provider<*>
  private lateinit var providerComplicationDataRequesterProvider: Provider<*>
  lateinit var watchFaceInfoResolverImplProvider: Provider<*>
  @JvmField val applicationContextModule: ApplicationContextModule
  private val watchFaceControlClientFactoryProvider: Provider<*>
  private val deviceConfigProvider: Provider<*>
  @JvmField val provideFavoritesRepositoryProvider: Provider<*>
  @JvmField val watchFaceHelperProvider: Provider<*>
  private val wallpaperCommitterProvider: Provider<*>
  private val supportLibWatchFaceEngineProvider: Provider<*>
  private val androidXWatchFaceEngineProvider: Provider<*>
  private val provideWatchFaceExecutorServiceProvider: Provider<*>
  private val callbacksProvider: Provider<*>
  private val appLifecycleTrackerProvider: Provider<*>
  private val appLifecycleMonitorProvider: Provider<*>
  private val provideDeferrableExecutorProvider: Provider<*>
  private val randomProvider: Provider<*>
  private val provideSharedPreferencesProvider: Provider<*>
  private val provideApplicationExitConfigurationsProvider: Provider<*>
  private val appExitCollectionEnabledProvider: Provider<*>
  private val appExitReasonsToReportProvider: Provider<*>
  private val providesBatteryConfigurationsProvider: Provider<*>
  private val batteryMetricServiceImplProvider: Provider<*>
  private val frameMetricServiceImplProvider: Provider<*>
  private val enableAlwaysOnJankRecordingProvider: Provider<*>
  private val provideGaiaIdProvider: Provider<*>
  private val gmsAuditClientProvider: Provider<*>

  companion object {

    // The configured value is always absent, so the default is returned.
    @JvmStatic
    fun `primesInternalApplicationExitConfigurations$ar$ds`(): ApplicationExitConfigurations {
      val optional: Optional<Any> = Absent.INSTANCE
      val provider: Provider<*> = Provider { AutoValue_ApplicationExitConfigurations() }
      optional.or(provider)
      return provider.get() as ApplicationExitConfigurations
    }

    // As with the exit configurations, the absent value means the module's lambda supplies the
    // result.
    @JvmStatic
    fun `primesInternalCpuProfilingConfigurations$ar$ds`(): CpuProfilingConfigurations {
      val optional: Optional<Any> = Absent.INSTANCE
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda3`.INSTANCE
      optional.or(provider)
      return provider.get() as CpuProfilingConfigurations
    }

    @JvmStatic
    fun `primesInternalDebugMemoryConfigurations$ar$ds`(): DebugMemoryConfigurations {
      val optional: Optional<Any> = Absent.INSTANCE
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda5`.INSTANCE
      optional.or(provider)
      return provider.get() as DebugMemoryConfigurations
    }

    @JvmStatic
    fun `primesInternalNetworkConfigurations$ar$ds`(): NetworkConfigurations {
      val optional: Optional<Any> = Absent.INSTANCE
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda7`.INSTANCE
      optional.or(provider)
      return provider.get() as NetworkConfigurations
    }

    @JvmStatic
    fun `primesInternalPrimesThreadsConfigurations$ar$ds`(): PrimesThreadsConfigurations {
      val optional: Optional<Any> = Absent.INSTANCE
      // Priority 11, pool size 2 and deferred tasks enabled are fixed here, so every required
      // property is set and the missing-properties branch cannot be reached with these values.
      val builder = AutoValue_PrimesThreadsConfigurations.Builder()
      builder.primesMetricExecutorPriority = 11
      builder.primesMetricExecutorPoolSize = 2
      // Always true, so the check below depends only on the pool size range.
      val poolSizeValid = true
      builder.enableDeferredTasks = true
      val primesMetricExecutorPriority = builder.primesMetricExecutorPriority
      if (primesMetricExecutorPriority != null && builder.primesMetricExecutorPoolSize != null
          && builder.enableDeferredTasks != null) {
        val priority: Int = primesMetricExecutorPriority
        val poolSize: Int = builder.primesMetricExecutorPoolSize
        val enableDeferredTasks: Boolean = builder.enableDeferredTasks
        val configurations = AutoValue_PrimesThreadsConfigurations(priority, poolSize, enableDeferredTasks)
        val primesMetricExecutorPoolSize = configurations.primesMetricExecutorPoolSize
        // The pool size has to lie between 1 and 2.
        Preconditions.checkState(
            if (primesMetricExecutorPoolSize <= 0 || primesMetricExecutorPoolSize > 2) false else poolSizeValid,
            "Thread pool size must be less than or equal to %s", 2)
        // The configurations are returned directly; the result of or() is not used.
        optional.or(configurations)
        return configurations
      }
      // Each missing name is added with a leading space, so for example a missing
      // enableDeferredTasks gives "Missing required properties: enableDeferredTasks".
      val missing = StringBuilder()
      if (builder.primesMetricExecutorPriority == null) {
        missing.append(" primesMetricExecutorPriority")
      }
      if (builder.primesMetricExecutorPoolSize == null) {
        missing.append(" primesMetricExecutorPoolSize")
      }
      if (builder.enableDeferredTasks == null) {
        missing.append(" enableDeferredTasks")
      }
      throw IllegalStateException("Missing required properties:$missing")
    }

    @JvmStatic
    fun `primesInternalStartupConfigurations$ar$ds`(): StartupConfigurations {
      val optional: Optional<Any> = Absent.INSTANCE
      // Both startup settings are left absent.
      val configurations = AutoValue_StartupConfigurations(Absent.INSTANCE, Absent.INSTANCE)
      optional.or(configurations)
      return configurations
    }

    @JvmStatic
    fun `primesInternalTikTokTraceConfigurations$ar$ds`(): TikTokTraceConfigurations {
      val optional: Optional<Any> = Absent.INSTANCE
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda9`.INSTANCE
      optional.or(provider)
      return provider.get() as TikTokTraceConfigurations
    }

    // A new manager is created on every call; this method keeps no single instance.
    @JvmStatic
    fun `tikTokSingletonAccountComponentManager$ar$ds`(): TikTokSingletonAccountComponentManager =
        TikTokSingletonAccountComponentManager()
  }

  private fun protogenCoroutineDispatcher(): ProtogenCoroutineDispatcher {
    // Optional.of throws NullPointerException if the background executor is null. Otherwise it
    // returns a Present, so the cast below holds.
    val optional = Optional.of(iExecutors().backgroundExecutor)
    return ProtogenCoroutineDispatcher(
        ((optional as Present<*>).reference as Executor).asCoroutineDispatcher())
  }

  /**
   * A new requester is built on every call, sharing the clock and logger from their providers.
   */
  private fun tilesDataRequester(): TilesDataRequester = TilesDataRequester(
      applicationContextModule.applicationContext, provideDefaultClockProvider.get() as MonotoneClock,
      provideClearcutCwEventLoggerProvider.get() as CwEventLogger)

  fun accountManager(): AccountManager {
    val manager = AccountManager.get(applicationContextModule.applicationContext)
    // Throws NullPointerException if the platform returns no AccountManager, instead of handing
    // null to callers.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(manager)
    return manager
  }

  fun activeWatchFaceFacade(): ActiveWatchFaceFacade {
    val resolver = watchFaceInfoResolverImplProvider.get() as WatchFaceInfoResolver
    val repository = provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository
    val helper = watchFaceHelperProvider.get() as WatchFaceHelper
    val service = provideWatchFaceExecutorServiceProvider.get() as ListeningScheduledExecutorService
    val preferences = provideDefaultSharedPreferencesProvider.get() as SharedPreferences
    val manager = provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager
    val clock = provideDefaultClockProvider.get() as MonotoneClock
    // The two engine providers are passed as providers rather than instances, so an engine is
    // built only when the facade asks for one.
    return ActiveWatchFaceFacade(resolver, repository, helper, supportLibWatchFaceEngineProvider,
        androidXWatchFaceEngineProvider, service, preferences, manager, clock)
  }

  fun activityLevelJankMonitor(): Any {
    // Wrapping in DoubleCheck.lazy delays creating the frame metric service until first use and
    // then reuses that instance.
    val lazyFrameMetricService = DoubleCheck.lazy(frameMetricServiceImplProvider)
    val executor = provideDeferrableExecutorProvider.get() as Executor
    return ActivityLevelJankMonitor(lazyFrameMetricService, enableAlwaysOnJankRecordingProvider,
        Absent.INSTANCE, executor)
  }

  fun androidXWatchFaceEngine(): Any {
    val applicationContext = applicationContextModule.applicationContext
    val committer = wallpaperCommitterProvider.get()
    val factory = watchFaceControlClientFactoryProvider.get() as WatchFaceControlClientFactory
    val provider = deviceConfigProvider.get() as DeviceConfigProvider
    val manager = provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager
    return AndroidXWatchFaceEngine(applicationContext, committer as WallpaperCommitter, factory, provider, manager)
  }

  fun androidxCompatComplicationManager(): AndroidxCompatComplicationManager {
    val applicationContext: Context = applicationContextModule.applicationContext
    val requester = providerComplicationDataRequesterProvider.get() as DataRequester
    val checker = provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker
    // Fetched for its side effects only; the controller does not take it.
    val validator = provideComplicationDataValidatorProvider.get() as ComplicationDataValidatorImpl
    val mapping = provideSystemProviderMappingProvider.get() as SystemProviderMapping
    val helper = configActionHelperProvider.get() as ConfigActionHelper
    val logger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    // The store opens its database through a device-protected storage context, so it can be read
    // before the user first unlocks the device. Each call creates a new database handle and store.
    val controller = AndroidxCompatComplicationController(applicationContext, requester,
        DefaultComplicationStore(FavoritesDatabase.create(applicationContext.createDeviceProtectedStorageContext())),
        checker, mapping, helper, GKeys.ENFORCE_COMPLICATIONS_PERMISSION, provideInRetailModeProvider)
    // Each call starts its own single-thread background executor named
    // "ComplicationManagerExecutor". The handler on the main looper sends the manager's posted
    // work to the main thread.
    return AndroidxCompatComplicationManager(applicationContext, controller,
        (Executors.INSTANCE.get(applicationContext) as IExecutors)
            .newSingleThreadBackgroundExecutor("ComplicationManagerExecutor"),
        DefaultMinimalHandler(Handler(Looper.getMainLooper())), logger)
  }

  fun appLifecycleMonitor(): AppLifecycleMonitor {
    val applicationContext = applicationContextModule.applicationContext
    val tracker = appLifecycleTrackerProvider.get() as AppLifecycleTracker
    return AppLifecycleMonitor(applicationContext, tracker)
  }

  fun appLifecycleTracker(): AppLifecycleTracker {
    val callbacks = callbacksProvider.get()
    return AppLifecycleTracker(callbacks as AppLifecycleTracker.Callbacks)
  }

  fun applicationExitMetricServiceImpl(): Any {
    // The metric recorder factory is built directly, not taken from a provider.
    val factory: MetricRecorderFactory = metricRecorderFactory()
    val applicationContext = applicationContextModule.applicationContext
    val monitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    val executor = provideDeferrableExecutorProvider.get() as Executor
    val captureContext = applicationContextModule.applicationContext
    val capture = ApplicationExitInfoCaptureImpl(captureContext)
    // The exit configurations are created only on first use and then reused by this service
    // instance.
    val lazyConfigurations = DoubleCheck.lazy(provideApplicationExitConfigurationsProvider)
    // Shared preferences, the collection switch and the reasons to report are passed as providers,
    // so the service reads them when it needs them, not at construction.
    return ApplicationExitMetricServiceImpl(factory, applicationContext, monitor, executor, capture,
        provideSharedPreferencesProvider, lazyConfigurations, appExitCollectionEnabledProvider,
        appExitReasonsToReportProvider)
  }

  fun `applicationLevelGoogleAuthUtilWrapper$ar$class_merging`(): GoogleAuthUtilWrapperImpl {
    val applicationContext = applicationContextModule.applicationContext
    return GoogleAuthUtilWrapperImpl(applicationContext)
  }

  fun approximateHistogram(): ApproximateHistogram {
    val random = randomProvider.get() as Random
    return ApproximateHistogram(random)
  }

  fun audioManagerHelper(): Any {
    val applicationContext = applicationContextModule.applicationContext
    return AudioManagerHelper(applicationContext)
  }

  fun audioVolumeMuteObserverInitializer(): AudioVolumeMuteObserverInitializer {
    val resolver = provideContentResolverProvider.get() as ContentResolver
    val helper = audioManagerHelperProvider.get()
    // A new observer is created on every call, around the shared content resolver and audio
    // helper.
    val observer = AudioVolumeMuteObserver(resolver, helper as AudioManagerHelper)
    return AudioVolumeMuteObserverInitializer(observer)
  }

  fun auditRecordingController(): Any {
    // The device id provider is created on every call rather than taken from a stored provider.
    val deviceIdProvider: DeviceIdProvider =
        DeviceIdProvider_Factory.newInstance(applicationContextModule.applicationContext)
    val gaiaIdProvider = provideGaiaIdProvider.get() as GaiaIdProvider
    val auditClient = gmsAuditClientProvider.get()
    return AuditRecordingController(deviceIdProvider, gaiaIdProvider, auditClient as GmsAuditClient)
  }

  fun batteryMetricService(): BatteryMetricService {
    Optional.of(providesBatteryConfigurationsProvider)
    val service = batteryMetricServiceImplProvider.get() as BatteryMetricService
    // Throws NullPointerException if the battery service binding yields null.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(service)
    return service
  }
}

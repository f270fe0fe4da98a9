package com.google.android.clockwork.wcs.application

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.PowerManager
import android.os.SystemClock
import com.google.android.clockwork.common.api.manager.CapabilityManager
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.os.DefaultMinimalHandler
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter
import com.google.android.clockwork.common.wearable.pm.Packages
import com.google.android.clockwork.home.companion.remoteaction.OpenDeepLink
import com.google.android.clockwork.home.tmp.stream.init.OffBodyAlertingFilter
import com.google.android.clockwork.wcs.agenda.AgendaRetailDataGenerator
import com.google.android.clockwork.wcs.agenda.ResetRetailAgendaDataReceiver
import com.google.android.clockwork.wcs.complications.ProviderGetter
import com.google.android.clockwork.wcs.complications.SystemProviderMapping
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager
import com.google.android.clockwork.wcs.complications.providers.PackageStatusUpdateRequester
import com.google.android.clockwork.wcs.complications.providers.ResetRetailComplicationProvidersReceiver
import com.google.android.clockwork.wcs.media.MediaDataGenerator
import com.google.android.clockwork.wcs.media.ResetRetailMediaDataReceiver
import com.google.android.clockwork.wcs.ongoingactivity.OngoingActivityNotifListener
import com.google.android.clockwork.wcs.peripheral.PeripheralManager
import com.google.android.clockwork.wcs.phonesettings.PhoneSettingListener
import com.google.android.clockwork.wcs.setup.OemWatchFacesConfigurationHelperImpl
import com.google.android.clockwork.wcs.tiles.ProtoTilesBackendDataController
import com.google.android.clockwork.wcs.tiles.ProtoTilesBackendDataControllerImpl
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore
import com.google.android.clockwork.wcs.tiles.config.ResetRetailTilesDataReceiver
import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda0`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda10`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda11`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda2`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda4`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda6`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda8`
import com.google.android.libraries.performance.primes.CrashOnBadPrimesConfiguration
import com.google.android.libraries.performance.primes.`LegacyPrimesApiModule$$ExternalSyntheticLambda0`
import com.google.android.libraries.performance.primes.Primes
import com.google.android.libraries.performance.primes.PrimesApi
import com.google.android.libraries.performance.primes.PrimesApiImpl
import com.google.android.libraries.performance.primes.PrimesExecutorsModule.DefaultRejectedExecutionHandler
import com.google.android.libraries.performance.primes.PrimesExecutorsModule.PrimesThreadFactory
import com.google.android.libraries.performance.primes.PrimesThreadsConfigurations
import com.google.android.libraries.performance.primes.`ProdInternalModule$$ExternalSyntheticLambda0`
import com.google.android.libraries.performance.primes.Shutdown
import com.google.android.libraries.performance.primes.metrics.battery.BatteryConfigurations
import com.google.android.libraries.performance.primes.metrics.core.perfetto.PerfettoTrigger
import com.google.android.libraries.performance.primes.metrics.crash.CrashConfigurations
import com.google.android.libraries.performance.primes.metrics.jank.JankConfigurations
import com.google.android.libraries.performance.primes.metrics.memory.MemoryConfigurations
import com.google.android.libraries.performance.primes.metrics.storage.StorageConfigurations
import com.google.android.libraries.performance.primes.metrics.timer.TimerConfigurations
import com.google.android.libraries.performance.primes.metrics.trace.TraceConfigurations
import com.google.android.libraries.performance.primes.sampling.ApproximateHistogram
import com.google.android.libraries.performance.primes.sampling.SamplingStrategy.Factory
import com.google.android.libraries.wear.protogen.manager.SettingManager
import com.google.common.base.Absent
import com.google.common.base.Optional
import com.google.common.base.Supplier
import com.google.common.base.Ticker
import com.google.common.util.concurrent.ListeningScheduledExecutorService
import com.google.common.util.concurrent.MoreExecutors
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.Random
import java.util.concurrent.ScheduledThreadPoolExecutor
import javax.inject.Provider

// Factory methods that build application-level objects from the component's providers.
public class DaggerWcsApplication_HiltComponents_SingletonC :
    WcsApplication_HiltComponents.SingletonC() {
  /**
   * This alias of the component is handed to the child component builders.
   */
  private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC = this

  /**
   * Providers are stored as Provider<Any?>, so every get() is cast at its use site. A binding of
   * the wrong type fails only at runtime with ClassCastException.
   */
  private lateinit var bindMediaStorageProvider: Provider<Any?>

  private lateinit var clockProvider: Provider<Any?>

  private lateinit var databaseTileConfigurationStoreProvider: Provider<Any?>

  private lateinit var crashOnBadPrimesConfigurationProvider: Provider<Any?>

  private lateinit var provideClockProvider: Provider<Any?>

  private lateinit var randomProvider: Provider<Any?>

  private lateinit var provideHistogramProvider: Provider<Any?>

  private lateinit var providesBatteryConfigurationsProvider: Provider<Any?>

  private lateinit var provideJankConfigurationsProvider: Provider<Any?>

  private lateinit var provideThreadConfigurationsProvider: Provider<Any?>

  private lateinit var tickerProvider: Provider<Any?>

  private lateinit var provideCapabilityManagerProvider: Provider<Any?>

  private lateinit var providesCountersProvider: Provider<Any?>

  private lateinit var providesCrashConfigurationsProvider: Provider<Any?>

  private lateinit var crashMetricServiceImplProvider: Provider<Any?>

  private lateinit var provideFastPayEnabledProvider: Provider<Any?>

  /**
   * Like the other lateinit providers, reading this before it is assigned throws
   * UninitializedPropertyAccessException. The factory methods are usable only after all providers
   * are set.
   */
  lateinit var provideInRetailModeProvider: Provider<Any?>

  private lateinit var providesPackageConfigurationsProvider: Provider<Any?>

  private lateinit var provideFeatureManagerProvider: Provider<Any?>

  private lateinit var provideDataTimeConfigProvider: Provider<Any?>

  private lateinit var companionCallControllerCompatProvider: Provider<Any?>

  private lateinit var fastPairPeripheralControllerCompatProvider: Provider<Any?>

  private lateinit var providesTimerConfigurationsProvider: Provider<Any?>

  private lateinit var provideTraceConfigurationsProvider: Provider<Any?>

  private lateinit var provideMemoryConfigurationsProvider: Provider<Any?>

  private lateinit var shutdownProvider: Provider<Any?>

  private lateinit var setOfMetricServiceProvider: Provider<Any?>

  private lateinit var memoryMetricServiceImplProvider: Provider<Any?>

  private lateinit var metricServiceProvider4: Provider<Any?>

  private lateinit var primesApiImplProvider: Provider<Any?>

  private lateinit var safeServiceStarterProvider: Provider<Any?>

  lateinit var provideIExecutorsProvider: Provider<Any?>

  lateinit var provideMediaControlManagerProvider: Provider<Any?>

  /**
   * Every factory that needs a Context takes the application context from this module.
   */
  lateinit var applicationContextModule: ApplicationContextModule

  lateinit var provideClearcutCwEventLoggerProvider: Provider<Any?>

  lateinit var ongoingActivityManagerProvider: Provider<Any?>

  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<Any?>

  lateinit var provideSystemProviderMappingProvider: Provider<Any?>

  lateinit var provideFavoritesRepositoryProvider: Provider<Any?>

  lateinit var activeWatchFaceFacadeProvider: Provider<Any?>

  lateinit var provideDataApiWriterProvider: Provider<Any?>

  lateinit var settingManagerProvider: Provider<Any?>

  public fun oemWatchFacesConfigurationHelperImpl(): OemWatchFacesConfigurationHelperImpl {
    // DoubleCheck.lazy wraps each provider so nothing is built until the first get(), and that
    // Lazy then returns the same object on later calls.
    return OemWatchFacesConfigurationHelperImpl(DoubleCheck.lazy(this.activeWatchFaceFacadeProvider), DoubleCheck.lazy(this.provideFavoritesRepositoryProvider))
  }

  public fun offBodyAlertingFilter(): OffBodyAlertingFilter {
    return OffBodyAlertingFilter(this.applicationContextModule.applicationContext)
  }

  public fun ongoingActivityNotifListener(): OngoingActivityNotifListener {
    // The ongoing activity manager is wrapped lazily, so creating the listener does not build it.
    return OngoingActivityNotifListener(this.applicationContextModule.applicationContext, DoubleCheck.lazy(this.ongoingActivityManagerProvider))
  }

  public fun openDeepLink(): OpenDeepLink {
    return OpenDeepLink(messageApiSender(), this.provideCapabilityManagerProvider.get() as CapabilityManager, iExecutors())
  }

  public fun packageStatusUpdateRequester(): PackageStatusUpdateRequester {
    // Both providers are resolved now, so building the requester also builds the mapping and the
    // complication manager if they do not exist yet.
    return PackageStatusUpdateRequester(this.applicationContextModule.applicationContext, this.provideSystemProviderMappingProvider.get() as SystemProviderMapping, this.provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager)
  }

  public fun perfettoTrigger(): PerfettoTrigger {
    return PerfettoTrigger(this.tickerProvider.get() as Ticker)
  }

  public fun peripheralManager(): PeripheralManager {
    iExecutors()
    return PeripheralManager(DoubleCheck.lazy(this.companionCallControllerCompatProvider), DoubleCheck.lazy(this.fastPairPeripheralControllerCompatProvider))
  }

  public fun phoneSettingListener(): PhoneSettingListener {
    // The setting manager is resolved now. The service starter, feature manager and date-time
    // config stay lazy until the listener first uses them.
    return PhoneSettingListener(this.applicationContextModule.applicationContext, this.settingManagerProvider.get() as SettingManager, DoubleCheck.lazy(this.safeServiceStarterProvider), DoubleCheck.lazy(this.provideFeatureManagerProvider), DoubleCheck.lazy(this.provideDataTimeConfigProvider), iExecutors())
  }

  public fun powerManager(): PowerManager {
    val systemService = this.applicationContextModule.applicationContext.getSystemService(PowerManager::class.java)
    // getSystemService can return null. The check turns that into an immediate failure here
    // instead of a later NullPointerException.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(systemService)
    return systemService
  }

  public fun primes(): Primes {
    Primes.`Primes$ar$NoOp`
    val api = this.primesApiImplProvider.get() as PrimesApi
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(api)
    val primes_: Primes = Primes(api)
    // Every call builds a fresh Primes around the current PrimesApi and hands it to
    // Primes.initialize.
    Primes.`initialize$ar$class_merging$fd7e8a43_0$ar$ds`(`LegacyPrimesApiModule$$ExternalSyntheticLambda0`(primes_))
    return primes_
  }

  public fun primesApiImpl(): Any {
    // The metric services are passed as providers, not instances, so PrimesApiImpl decides when
    // each one is built. Absent.INSTANCE fills an optional argument with an empty value.
    return PrimesApiImpl(this.shutdownProvider.get() as Shutdown, this.setOfMetricServiceProvider, this.crashMetricServiceImplProvider, this.memoryMetricServiceImplProvider, this.metricServiceProvider4, Absent.INSTANCE, this.crashOnBadPrimesConfigurationProvider.get() as CrashOnBadPrimesConfiguration)
  }

  public fun primesInternalBatteryConfigurations(): BatteryConfigurations {
    // Optional.of always holds its argument, so the lambda fallback is never taken and the
    // configuration always comes from the provider's get(); a null from get() fails the not-null
    // check below.
    val configurations = Optional.of(this.providesBatteryConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda2`.INSTANCE).get() as BatteryConfigurations
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  public fun `primesInternalClock$ar$class_merging`(): SystemClockImpl {
    // Optional.of throws NullPointerException on a null argument, so a null clock from the
    // provider is never replaced by the fallback. The fallback SystemClockImpl is still
    // constructed on every call.
    return Optional.of(this.clockProvider.get() as SystemClockImpl).or(SystemClockImpl())
  }

  public fun primesInternalCrashConfigurations(): CrashConfigurations {
    // As with the battery configurations, the fallback lambda is never used, and the provider's
    // value must be non-null.
    val configurations = Optional.of(this.providesCrashConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda4`.INSTANCE).get() as CrashConfigurations
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  public fun primesInternalJankConfigurations(): JankConfigurations {
    val configurations = Optional.of(this.provideJankConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda6`.INSTANCE).get() as JankConfigurations
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  public fun primesInternalListeningScheduledExecutorService(): ListeningScheduledExecutorService {
    val applicationDefaultThreadsConfigurations: PrimesThreadsConfigurations = this.provideThreadConfigurationsProvider.get() as PrimesThreadsConfigurations
    applicationDefaultThreadsConfigurations.`getPrimesExecutorService$ar$ds`()
    // The same configuration object supplies both the pool size and the thread priority. The pool
    // size should be positive, because ScheduledThreadPoolExecutor rejects a negative core size.
    val pool: Int = applicationDefaultThreadsConfigurations.getPrimesMetricExecutorPoolSize()
    // Core size and maximum size are both set to pool, so the executor runs a fixed number of
    // threads. For example, a pool size of 2 keeps two threads, and extra tasks wait in the queue
    // instead of adding threads.
    val scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(pool, PrimesThreadFactory(applicationDefaultThreadsConfigurations.getPrimesMetricExecutorPriority()), DefaultRejectedExecutionHandler())
    scheduledThreadPoolExecutor.setMaximumPoolSize(pool)
    // The decorator makes submitted tasks return ListenableFutures and delegates shutdown to the
    // wrapped executor.
    val service = MoreExecutors.listeningDecorator(scheduledThreadPoolExecutor)
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(service)
    return service
  }

  public fun primesInternalMemoryConfigurations(): MemoryConfigurations {
    val configurations = Optional.of(this.provideMemoryConfigurationsProvider).or(`ProdInternalModule$$ExternalSyntheticLambda0`.INSTANCE).get() as MemoryConfigurations
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  public fun primesInternalRandom(): Random {
    this.provideClockProvider.get() as SystemClockImpl
    // The seed is milliseconds since boot. Two calls in the same millisecond produce identical
    // random sequences.
    return Random(SystemClock.elapsedRealtime())
  }

  public fun primesInternalSharedPreferences(): SharedPreferences {
    val supplier: Supplier<*> = `ConfigurationsModule$$ExternalSyntheticLambda0`(this.applicationContextModule.applicationContext)
    Absent.INSTANCE.or(supplier)
    // The supplier builds the preferences from the application context. A null result fails the
    // check below.
    val preferences = supplier.get()
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(preferences)
    return preferences as SharedPreferences
  }

  public fun primesInternalStorageConfigurations(): StorageConfigurations {
    val configurations = Optional.of(this.providesPackageConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda8`.INSTANCE).get() as StorageConfigurations
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  public fun primesInternalTimerConfigurations(): TimerConfigurations {
    val configurations = Optional.of(this.providesTimerConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda10`.INSTANCE).get() as TimerConfigurations
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  public fun primesInternalTraceConfigurations(): TraceConfigurations {
    val configurations = Optional.of(this.provideTraceConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda11`.INSTANCE).get() as TraceConfigurations
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  public fun protoTilesBackendDataController(): ProtoTilesBackendDataController {
    val applicationContext: Context = this.applicationContextModule.applicationContext
    val logger = this.provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    val store = this.databaseTileConfigurationStoreProvider.get() as TileConfigurationStore
    // The handler is bound to the main looper, so work the controller posts through it runs on the
    // main thread.
    return ProtoTilesBackendDataControllerImpl(applicationContext, DefaultMinimalHandler(Handler(applicationContext.getMainLooper())), logger, store)
  }

  public fun providerGetter(): ProviderGetter {
    val applicationContext: Context = this.applicationContextModule.applicationContext
    val mapping = this.provideSystemProviderMappingProvider.get() as SystemProviderMapping
    // The provider must yield a non-null Boolean. Null or another type throws at this cast.
    val fastPayEnabled = this.provideFastPayEnabledProvider.get() as Boolean
    // The retail-mode provider is passed unresolved, so its value is read whenever ProviderGetter
    // calls get(), not fixed at construction. The other arguments are resolved once, here.
    return ProviderGetter(applicationContext, mapping.getAllSystemProviderMappings(), applicationContext.getPackageName(), Packages.getSysUiPackageName(applicationContext), fastPayEnabled, this.provideInRetailModeProvider)
  }

  public fun resetRetailAgendaDataReceiver(): ResetRetailAgendaDataReceiver {
    // The data API writer is wrapped lazily, so it is built only when the generator first writes.
    return ResetRetailAgendaDataReceiver(AgendaRetailDataGenerator(this.applicationContextModule.applicationContext, DoubleCheck.lazy(this.provideDataApiWriterProvider)))
  }

  public fun resetRetailComplicationProvidersReceiver():
      ResetRetailComplicationProvidersReceiver {
    return ResetRetailComplicationProvidersReceiver(this.applicationContextModule.applicationContext)
  }

  public fun resetRetailMediaDataReceiver(): ResetRetailMediaDataReceiver {
    // Executors, media storage and the media control manager are deferred inside the generator.
    // The receiver itself gets the executors resolved now.
    return ResetRetailMediaDataReceiver(MediaDataGenerator(this.applicationContextModule.applicationContext, DoubleCheck.lazy(this.provideIExecutorsProvider), DoubleCheck.lazy(this.bindMediaStorageProvider), DoubleCheck.lazy(this.provideMediaControlManagerProvider)), iExecutors())
  }

  public fun resetRetailTilesDataReceiver(): ResetRetailTilesDataReceiver {
    // This cast needs the concrete DatabaseTileConfigurationStore. protoTilesBackendDataController
    // reads the same provider only as the TileConfigurationStore interface.
    return ResetRetailTilesDataReceiver(this.databaseTileConfigurationStoreProvider.get() as DatabaseTileConfigurationStore)
  }

  public override fun `retainedComponentBuilder$ar$class_merging`(): ActivityRetainedCBuilder {
    // Child builders receive this singleton component, so the components they build share its
    // singleton-scoped bindings.
    return DaggerWcsApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(this@DaggerWcsApplication_HiltComponents_SingletonC.singletonC)
  }

  public fun safeServiceStarter(): SafeServiceStarter {
    return SafeServiceStarter(DoubleCheck.lazy(this.providesCountersProvider))
  }

  public fun samplingStrategyFactory(): Any {
    // The random source and the histogram are resolved on each call, and the factory keeps both.
    val random = this.randomProvider.get() as Random
    val histogram = this.provideHistogramProvider.get() as ApproximateHistogram
    this.provideClockProvider.get() as SystemClockImpl
    return Factory(random, histogram)
  }

  public override fun `serviceComponentBuilder$ar$class_merging`(): ServiceCBuilder {
    return DaggerWcsApplication_HiltComponents_SingletonC.ServiceCBuilder(this@DaggerWcsApplication_HiltComponents_SingletonC.singletonC)
  }
}

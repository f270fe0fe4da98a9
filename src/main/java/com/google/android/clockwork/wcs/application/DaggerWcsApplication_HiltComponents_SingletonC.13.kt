package com.google.android.clockwork.wcs.application

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.telephony.TelephonyManager
import com.google.android.clockwork.common.concurrent.CwStrictMode
import com.google.android.clockwork.common.concurrent.Executors
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.concurrent.NamedThreadFactory
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker
import com.google.android.clockwork.common.wearable.pm.Packages
import com.google.android.clockwork.common.wearable.watchface.WatchFaceHelper
import com.google.android.clockwork.home.tmp.common.stream.channels.SyncMutedAppsToBlockedChannelsListener
import com.google.android.clockwork.home.tmp.stream.lib.TelephonySettingsProviderImpl
import com.google.android.clockwork.settings.utils.BluetoothModeManager
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager
import com.google.android.clockwork.wcs.complications.ComplicationManager
import com.google.android.clockwork.wcs.complications.SystemProviderMapping
import com.google.android.clockwork.wcs.complications.SystemProviderMappingImpl
import com.google.android.clockwork.wcs.complications.UpdateRequestReceiverController
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager
import com.google.android.clockwork.wcs.complications.androidx.ConfigActionHelper
import com.google.android.clockwork.wcs.externaltools.TilesSurfaceController
import com.google.android.clockwork.wcs.media.ThirdPartyMediaControlsEnabler
import com.google.android.clockwork.wcs.service.tiles.TilesApiImpl
import com.google.android.clockwork.wcs.service.tiles.TilesListenersList
import com.google.android.clockwork.wcs.settingsync.DefaultSystemSettingContentResolver
import com.google.android.clockwork.wcs.settingsync.SystemSettingsController
import com.google.android.clockwork.wcs.settingsync.SystemSettingsObserver
import com.google.android.clockwork.wcs.settingsync.WatchSettingSyncManager
import com.google.android.clockwork.wcs.tiles.TilesBackendDataControllerImpl
import com.google.android.clockwork.wcs.tiles.TilesBackendDataControllerImpl.TileManager
import com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier
import com.google.android.clockwork.wcs.watchfaces.DataItemCompanionWatchFaceNotifier
import com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs
import com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs.WatchFaceBackgroundJobsImpl
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver
import com.google.android.clockwork.wcs.watchfaces.WatchFacePackageManager
import com.google.android.clockwork.wcs.watchfaces.WatchFaceResolver
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade
import com.google.android.clockwork.wcs.watchfaces.active.SupportLibWatchFaceEngine
import com.google.android.clockwork.wcs.watchfaces.active.WallpaperCommitter
import com.google.android.clockwork.wcs.watchfaces.editing.DefaultWatchFaceEditingSessionManager
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionController
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionManager
import com.google.android.clockwork.wcs.watchfaces.editing.companion.WFEditingCompanionClient
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingSessionControllerFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.DeviceConfigProvider
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournal
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoriteOrderLocalStore
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritePreviewStore
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDao
import com.google.android.clockwork.wcs.watchfaces.favorites.v2.ComplicationSlotAndPolicyHelper
import com.google.android.clockwork.wcs.watchfaces.favorites.v2.WatchFaceFavoriteRepositoryImplV2
import com.google.android.libraries.performance.primes.metrics.core.PrimesCoreMetricDaggerModule
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricService
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricServiceWithTracingImpl
import com.google.android.libraries.performance.primes.metrics.trace.TraceMetricService
import com.google.android.libraries.performance.primes.metrics.trace.TraceMetricServiceImpl
import com.google.common.base.Optional
import com.google.common.util.concurrent.ListeningScheduledExecutorService
import com.google.common.util.concurrent.MoreExecutors
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.concurrent.Executor
import javax.inject.Provider

// Wires the application's singleton dependencies: builds the services, settings, tiles,
// watch face, complication and metric objects from their providers.
class DaggerWcsApplication_HiltComponents_SingletonC : WcsApplication_HiltComponents.SingletonC() {
  /**
   * All providers below are lateinit. Reading one before it is assigned throws
   * UninitializedPropertyAccessException. Each is typed Provider<Any?>, so every use casts, and a
   * mismatched binding fails with ClassCastException where get() is called.
   */
  lateinit var applicationContextModule: ApplicationContextModule

  lateinit var provideDefaultSharedPreferencesProvider: Provider<Any?>

  private lateinit var provideTraceConfigurationsProvider: Provider<Any?>

  private lateinit var provideTikTokTraceConfigurationsProvider: Provider<Any?>

  private lateinit var traceSamplingParametersProvider: Provider<Any?>

  private lateinit var providesTimerConfigurationsProvider: Provider<Any?>

  private lateinit var timerSamplingParametersProvider: Provider<Any?>

  private lateinit var traceMetricServiceImplProvider: Provider<Any?>

  private lateinit var timerMetricServiceImplProvider: Provider<Any?>

  private lateinit var timerMetricServiceWithTracingImplProvider: Provider<Any?>

  private lateinit var favoriteOrderLocalStoreImplProvider: Provider<Any?>

  private lateinit var provideFavoritePreviewStoreProvider: Provider<Any?>

  private lateinit var provideFavoritesDaoProvider: Provider<Any?>

  private lateinit var provideComplicationsDaoProvider: Provider<Any?>

  private lateinit var configActionHelperProvider: Provider<Any?>

  lateinit var provideDefaultClockProvider: Provider<Any?>

  private lateinit var watchFaceControlClientFactoryProvider: Provider<Any?>

  private lateinit var deviceConfigProvider: Provider<Any?>

  private lateinit var complicationSlotAndPolicyHelperProvider: Provider<Any?>

  lateinit var provideFavoritesOperationJournalProvider: Provider<Any?>

  lateinit var provideFavoritesRepositoryProvider: Provider<Any?>

  lateinit var provideWatchFaceEditingSessionManagerProvider: Provider<Any?>

  private lateinit var editingSessionControllerFactoryProvider: Provider<Any?>

  private lateinit var wallpaperCommitterProvider: Provider<Any?>

  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<Any?>

  lateinit var activeWatchFaceFacadeProvider: Provider<Any?>

  private lateinit var bindSystemSettingContentResolverProvider: Provider<Any?>

  private lateinit var bindWatchSettingsSyncManagerProvider: Provider<Any?>

  private lateinit var provideTimerConfigurationsProvider: Provider<Any?>

  private lateinit var provideTraceConfigurationsProvider2: Provider<Any?>

  lateinit var bindTilesBackendDataControllerProvider: Provider<Any?>

  private lateinit var provideDeferrableExecutorProvider: Provider<Any?>

  private lateinit var provideDefaultChannelsConfigProvider: Provider<Any?>

  lateinit var provideMutedAppsListProvider: Provider<Any?>

  lateinit var tilesApiImplProvider: Provider<Any?>

  private lateinit var tilesListenersListProvider: Provider<Any?>

  private lateinit var databaseTileConfigurationStoreProvider: Provider<Any?>

  lateinit var watchFaceInfoResolverImplProvider: Provider<Any?>

  private lateinit var provideListeningScheduledExecutorServiceProvider: Provider<Any?>

  private lateinit var provideEditingSessionExecutorProvider: Provider<Any?>

  private lateinit var providerWatchFaceEditingSessionControllerProvider: Provider<Any?>

  lateinit var watchFaceHelperProvider: Provider<Any?>

  lateinit var provideComplicationPackageCheckerProvider: Provider<Any?>

  /**
   * Both dependencies come from providers and are cast at the call. The complication manager is
   * the same provider used by the update-request controller and the companion client.
   */
  fun supportLibWatchFaceEngine(): Any =
      SupportLibWatchFaceEngine(this.wallpaperCommitterProvider.get() as WallpaperCommitter,
        this.provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager)

  /**
   * Channel config and muted-apps list are wrapped in Lazy, so neither is created until the
   * listener first reads it. Each Lazy calls get() at most once.
   */
  fun syncMutedAppsToBlockedChannelsListener(): SyncMutedAppsToBlockedChannelsListener =
      SyncMutedAppsToBlockedChannelsListener(applicationContextModule.applicationContext,
        DoubleCheck.lazy(this.provideDefaultChannelsConfigProvider),
        DoubleCheck.lazy(this.provideMutedAppsListProvider)
      )

  /**
   * The SysUI package name is resolved once, when the mapping is created, and is not looked up
   * again later.
   */
  fun systemProviderMapping(): SystemProviderMapping =
      SystemProviderMappingImpl(Packages.getSysUiPackageName(applicationContextModule.applicationContext),
        applicationContextModule.applicationContext
      )

  /**
   * The main-looper Handler makes anything the observer posts run on the main thread. Shared
   * preferences are fetched from the provider twice, once for the observer and once for the
   * controller.
   */
  fun systemSettingsController(): SystemSettingsController =
      SystemSettingsController(applicationContextModule.applicationContext,
        iExecutors(),
        SystemSettingsObserver(
          Handler(applicationContextModule.applicationContext.getMainLooper()),
          this.bindSystemSettingContentResolverProvider.get() as
          DefaultSystemSettingContentResolver,
          this.bindWatchSettingsSyncManagerProvider.get() as WatchSettingSyncManager,
          this.provideDefaultSharedPreferencesProvider.get() as
          SharedPreferences), this.provideDefaultSharedPreferencesProvider.get() as
          SharedPreferences)

  fun telephonyManager(): TelephonyManager {
    val systemService = applicationContextModule.applicationContext.getSystemService(TelephonyManager::class.java)
    // Throws NullPointerException instead of returning null when the platform has no
    // TelephonyManager, so callers never receive null from here.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(systemService)
    return systemService
  }

  fun `telephonySettingsProvider$ar$class_merging`(): TelephonySettingsProviderImpl =
      TelephonySettingsProviderImpl(applicationContextModule.applicationContext)

  /**
   * Returns the process-wide enabler from INSTANCE.get(context) instead of building a new one.
   */
  fun thirdPartyMediaControlsEnabler(): ThirdPartyMediaControlsEnabler =
      ThirdPartyMediaControlsEnabler.INSTANCE.get(applicationContextModule.applicationContext) as ThirdPartyMediaControlsEnabler

  /**
   * The tile store and backend controller are wrapped in Lazy, so constructing TilesApiImpl does
   * not build them. Only the listeners list is fetched eagerly.
   */
  fun tilesApiImpl(): TilesApiImpl = TilesApiImpl(
      DoubleCheck.lazy(this.databaseTileConfigurationStoreProvider),
      DoubleCheck.lazy(this.bindTilesBackendDataControllerProvider),
      this.tilesListenersListProvider.get() as TilesListenersList)

  /**
   * The tiles API is obtained from tilesApiImplProvider and used as the TileManager, so the
   * controller drives tiles through that object.
   */
  fun tilesBackendDataControllerImpl(): TilesBackendDataControllerImpl =
      TilesBackendDataControllerImpl(applicationContextModule.applicationContext,
        iExecutors(), this.tilesApiImplProvider.get() as TileManager,
        tilesDataRequester(), this.provideDefaultClockProvider.get() as MonotoneClock)

  /**
   * The tile store is Lazy, so creating this controller does not open the store until it is first
   * used.
   */
  fun tilesSurfaceController(): Any =
      TilesSurfaceController(
          DoubleCheck.lazy(this.databaseTileConfigurationStoreProvider), iExecutors())

  fun timerMetricService(): TimerMetricService {
    // The optional bindings are evaluated but their results are not used.
    Optional.of(providesTimerConfigurationsProvider)
    optionalOfProviderOfTimerMetricServiceSupport()
    val service = this.timerMetricServiceWithTracingImplProvider.get() as TimerMetricService
    // A null from the tracing-aware timer provider fails here with NullPointerException rather
    // than reaching callers.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(service)
    return service
  }

  /**
   * The sampling parameters are handed over as the Provider itself, not a value, so the service
   * can call get() again each time it needs them. The timer configurations are wrapped in Lazy, so
   * they are built on first use and at most once for that Lazy.
   */
  fun timerMetricServiceImpl(): Any =
      TimerMetricServiceImpl(metricRecorderFactory(),
        this.provideDeferrableExecutorProvider.get() as Executor,
        DoubleCheck.lazy(this.provideTimerConfigurationsProvider),
        this.timerSamplingParametersProvider,
        probabilitySamplerFactory())

  /**
   * Wraps the plain timer service from its provider; the optional timer support is passed through
   * as given.
   */
  fun timerMetricServiceWithTracingImpl(): Any =
      TimerMetricServiceWithTracingImpl(this.timerMetricServiceImplProvider.get() as
      TimerMetricServiceImpl,
        optionalOfProviderOfTimerMetricServiceSupport())

  fun traceMetricService(): TraceMetricService {
    // The optional binding is evaluated but its result is not used.
    Optional.of(provideTraceConfigurationsProvider)
    val service = this.traceMetricServiceImplProvider.get() as TraceMetricService
    // Same contract as the timer service: a null trace service throws here instead of being
    // returned.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(service)
    return service
  }

  /**
   * Both configuration sources are Lazy and are only resolved when first used. The sampling
   * parameters stay a Provider, so they are read again on each get().
   */
  fun traceMetricServiceImpl(): Any =
      TraceMetricServiceImpl(metricRecorderFactory(),
        this.provideListeningScheduledExecutorServiceProvider.get() as
        ListeningScheduledExecutorService,
        DoubleCheck.lazy(this.provideTikTokTraceConfigurationsProvider),
        DoubleCheck.lazy(this.provideTraceConfigurationsProvider2),
        this.traceSamplingParametersProvider, probabilitySamplerFactory())

  fun updateRequestReceiverController(): UpdateRequestReceiverController =
      UpdateRequestReceiverController(this.provideAndroidxCompatComplicationManagerProvider.get()
          as ComplicationManager, this.provideComplicationPackageCheckerProvider.get() as
          ComplicationPackageChecker)

  fun versionNameString(): String? {
    val packageManager: PackageManager = applicationContextModule.applicationContext.getPackageManager()
    val packageName: String = applicationContextModule.applicationContext.getPackageName()
    return try {
      // Flag 0 requests no optional package details; only versionName is read, and it may itself
      // be null.
      val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
      packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      PrimesCoreMetricDaggerModule.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/core/PrimesCoreMetricDaggerModule",
          "provideVersionName", 84, "PrimesCoreMetricDaggerModule.java").log("Failed to get PackageInfo for: %s",
          packageName)
      null
    }
  }

  /**
   * The complication manager is cast to the concrete AndroidxCompatComplicationManager here, not
   * just ComplicationManager, so the binding must supply that type.
   */
  fun wFEditingCompanionClient(): WFEditingCompanionClient =
      WFEditingCompanionClient(
      this.provideWatchFaceEditingSessionManagerProvider.get() as WatchFaceEditingSessionManager,
      this.editingSessionControllerFactoryProvider.get() as EditingSessionControllerFactory,
      this.provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager,
        this.provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker)

  fun wallpaperCommitter(): Any =
      WallpaperCommitter(applicationContextModule.applicationContext, this.watchFaceHelperProvider.get()
      as WatchFaceHelper)

  /**
   * Bluetooth mode, companion notifier and executors are process singletons looked up through
   * INSTANCE.get(context). Background work runs on the background executor from that Executors
   * singleton.
   */
  fun watchFaceBackgroundJobs(): WatchFaceBackgroundJobs {
    val resolver = this.watchFaceInfoResolverImplProvider.get() as WatchFaceInfoResolver
    return WatchFaceBackgroundJobsImpl(applicationContextModule.applicationContext,
        DefaultBluetoothModeManager.INSTANCE.get(applicationContextModule.applicationContext) as
        BluetoothModeManager, resolver,
        DataItemCompanionWatchFaceNotifier.INSTANCE.get(applicationContextModule.applicationContext) as
        CompanionWatchFaceNotifier, (Executors.INSTANCE.get(applicationContextModule.applicationContext) as
        IExecutors).getBackgroundExecutor())
  }

  /**
   * Uses the same editing-session executor provider as the session manager, so both receive
   * whatever executor that provider supplies.
   */
  fun watchFaceEditingSessionController(): Any {
    val factory = this.watchFaceControlClientFactoryProvider.get() as WatchFaceControlClientFactory
    return WatchFaceEditingSessionController(
        this.provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository,
        factory,
        this.activeWatchFaceFacadeProvider.get() as ActiveWatchFaceFacade,
        this.provideEditingSessionExecutorProvider.get() as Executor,
        this.deviceConfigProvider.get() as DeviceConfigProvider)
  }

  /**
   * The controller comes from its own provider rather than a fresh construction here, so its
   * lifetime follows that provider's scope.
   */
  fun watchFaceEditingSessionManager(): WatchFaceEditingSessionManager =
      DefaultWatchFaceEditingSessionManager(applicationContextModule.applicationContext,
        this.providerWatchFaceEditingSessionControllerProvider.get() as WatchFaceEditingSessionController,
        this.provideEditingSessionExecutorProvider.get() as Executor)

  /**
   * Every call builds a new single-thread executor named "wcs-favorites-repo". Work given to one
   * repository runs one task at a time, in submission order. The listening decorator lets that
   * work be returned as ListenableFuture.
   */
  fun watchFaceFavoritesRepository(): WatchFaceFavoritesRepository =
      WatchFaceFavoriteRepositoryImplV2(
      this.favoriteOrderLocalStoreImplProvider.get() as FavoriteOrderLocalStore,
      this.provideFavoritePreviewStoreProvider.get() as FavoritePreviewStore,
      this.provideFavoritesDaoProvider.get() as FavoritesDao,
      this.provideComplicationsDaoProvider.get() as ComplicationDao,
      watchFaceResolver(), this.watchFaceInfoResolverImplProvider.get() as
      WatchFaceInfoResolver,
      this.complicationSlotAndPolicyHelperProvider.get() as ComplicationSlotAndPolicyHelper,
        this.configActionHelperProvider.get() as ConfigActionHelper,
        MoreExecutors.listeningDecorator(java.util.concurrent.Executors.newSingleThreadExecutor(NamedThreadFactory("wcs-favorites-repo",
        0, CwStrictMode.LAX_POLICY))),
        this.provideDefaultClockProvider.get() as MonotoneClock,
        this.provideFavoritesOperationJournalProvider.get() as
        FavoritesOperationsJournal)

  /**
   * The resolver is the process-wide WatchFacePackageManager singleton, so every repository built
   * here shares it.
   */
  fun watchFaceResolver(): WatchFaceResolver =
      WatchFacePackageManager.INSTANCE.get(applicationContextModule.applicationContext) as WatchFaceResolver
}

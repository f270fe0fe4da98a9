package com.google.android.clockwork.wcs.application

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.google.android.clockwork.common.accounts.GaiaIdProvider
import com.google.android.clockwork.common.concurrent.Executors
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.logging.ForwardingCwEventLogger
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver
import com.google.android.clockwork.home.packagemanager.PackageUpdateReceiver
import com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionReceiver
import com.google.android.clockwork.home.stream.uibackend.HomeNotificationBackend
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker
import com.google.android.clockwork.settings.utils.FeatureManager
import com.google.android.clockwork.sysui.common.notification.config.StreamTheme
import com.google.android.clockwork.sysui.common.notification.icons.BitmapCache
import com.google.android.clockwork.sysui.common.notification.imageserver.ImageServer
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountDetection
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountDetectionInitializer
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountStatusChangeListener
import com.google.android.clockwork.wcs.application.boot.BootCompletedReceiver
import com.google.android.clockwork.wcs.application.gms.HotwordSettingsListener
import com.google.android.clockwork.wcs.audit.GmsAuditClient
import com.google.android.clockwork.wcs.bugreport.SendBugreportReceiver
import com.google.android.clockwork.wcs.notification.config.GserviceStreamGroupingRuleLoader
import com.google.android.clockwork.wcs.remoteintent.OpenRemoteIntentReceiver
import com.google.android.clockwork.wcs.remoteintent.OpenRemotePlayStoreReceiver
import com.google.android.clockwork.wcs.service.calendar.WearableCalendarProvider
import com.google.android.clockwork.wcs.service.watchfacepicker.DebugBroadcastReceiver
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournal
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournalImpl
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.DefaultFavoritePreviewStore
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoriteOrderLocalStoreImpl
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritePreviewStore
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDao
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDatabase
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor
import com.google.android.libraries.performance.primes.metrics.core.perfetto.PerfettoTrigger
import com.google.android.libraries.performance.primes.metrics.jank.ActivityLevelJankMonitor
import com.google.android.libraries.performance.primes.metrics.jank.FrameMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.jank.FrameTimeHistogram
import com.google.android.libraries.performance.primes.metrics.jank.PerfettoTraceConfigurations.JankPerfettoConfigurations
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import googledata.experiments.mobile.primes_android.features.BatteryFeature
import googledata.experiments.mobile.primes_android.features.CpuprofilingFeature
import googledata.experiments.mobile.primes_android.features.CrashFeature
import googledata.experiments.mobile.primes_android.features.JankFeature
import googledata.experiments.mobile.primes_android.features.MemoryFeature
import googledata.experiments.mobile.primes_android.features.NetworkFeature
import googledata.experiments.mobile.primes_android.features.StartupFeature
import googledata.experiments.mobile.primes_android.features.StorageFeature
import googledata.experiments.mobile.primes_android.features.TimerFeature
import googledata.experiments.mobile.primes_android.features.TraceFeature
import java.util.concurrent.Executor
import javax.inject.Provider
import logs.proto.wireless.performance.mobile.SystemHealthProto.SamplingParameters

// Hilt singleton component: experiment flag readers, object factories and member injectors
// for receivers and providers.
class DaggerWcsApplication_HiltComponents_SingletonC internal constructor(
  val applicationContextModule: ApplicationContextModule,
) : WcsApplication_HiltComponents.SingletonC() {
  /**
   * Every lateinit field must be assigned before any inject or factory method runs. Reading one
   * earlier throws UninitializedPropertyAccessException. Fields with a private setter can be read
   * but not replaced from outside.
   */
  lateinit var defaultWcsLoggerProvider: Provider<*>
  private lateinit var notificationTimeTrackerProvider: Provider<*>
  private lateinit var provideCapabilityManagerProvider: Provider<*>
  lateinit var provideClearcutCwEventLoggerProvider: Provider<*>
  private lateinit var provideDataApiReaderProvider: Provider<*>
  lateinit var provideDataApiWriterProvider: Provider<*>
  lateinit var provideDefaultClockProvider: Provider<*>
  lateinit var provideDefaultSharedPreferencesProvider: Provider<*>
  lateinit var provideIExecutorsProvider: Provider<*>
  lateinit var provideLocalNodeIdProvider: Provider<*>
  lateinit var provideMutedAppsListProvider: Provider<*>
  private lateinit var provideStreamThemeProvider: Provider<*>
  private lateinit var safeServiceStarterProvider: Provider<*>
  lateinit var provideFavoritesRepositoryProvider: Provider<*>
    private set
  lateinit var activeWatchFaceFacadeProvider: Provider<*>
    private set
  private lateinit var provideAccountManagerProvider: Provider<*>
  private lateinit var provideGoogleAuthUtilWrapperProvider: Provider<*>
  private lateinit var evictGriffinAccountNotificationProvider: Provider<*>
  private lateinit var griffinAccountStatusChangeListenerProvider: Provider<*>
  private lateinit var appLifecycleMonitorProvider: Provider<*>
  private lateinit var provideDeferrableExecutorProvider: Provider<*>
  private lateinit var provideClockProvider: Provider<*>
  private lateinit var provideJankConfigurationsProvider2: Provider<*>
  private lateinit var activityLevelJankMonitorProvider: Provider<*>
  private lateinit var frameTimeHistogramProvider: Provider<*>
  private lateinit var jankSamplingParametersProvider: Provider<*>
  private lateinit var enableFlushingPerfettoTracesOnJankProvider: Provider<*>
  private lateinit var perfettoTriggerProvider: Provider<*>
  private lateinit var jankPerfettoConfigurationsProvider: Provider<*>
  lateinit var provideMigrationStreamManagerProvider: Provider<*>
    private set
  lateinit var provideInterruptionFilterControllerProvider: Provider<*>
    private set
  private lateinit var homeNotificationBackendProvider: Provider<*>
  private lateinit var provideBitmapCacheProvider: Provider<*>

  override fun inject(provider: WearableCalendarProvider) {
    // DoubleCheck.lazy defers the lookup: nothing is resolved during injection. The first get()
    // fetches the instance, and later calls on the same Lazy return that cached value.
    provider.dataApiReader = DoubleCheck.lazy(provideDataApiReaderProvider)
    provider.eventLogger = DoubleCheck.lazy(defaultWcsLoggerProvider)
  }

  /**
   * Each receiver gets its own Lazy over the shared provider. A receiver that returns without
   * calling get() never resolves the service starter.
   */
  override fun injectOpenRemoteIntentReceiver(receiver: OpenRemoteIntentReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectOpenRemotePlayStoreReceiver(receiver: OpenRemotePlayStoreReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectExecuteRemoteActionReceiver(receiver: ExecuteRemoteActionReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectPackageUpdateReceiver(receiver: PackageUpdateReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectBootCompletedReceiver(receiver: BootCompletedReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectDebugBroadcastReceiver(receiver: DebugBroadcastReceiver) {
    receiver.activeWatchFaceFacade = DoubleCheck.lazy(activeWatchFaceFacadeProvider)
    receiver.favoritesRepo = DoubleCheck.lazy(provideFavoritesRepositoryProvider)
    iExecutors()
  }

  override fun injectSendBugreportReceiver(receiver: SendBugreportReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectPhoneAccountStateReceiver(receiver: PhoneAccountStateReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  /**
   * Each call reads the flag again through the application context. This component keeps no copy,
   * so a changed flag shows on the next call.
   */
  fun experimentFlagValueBoolean2(): Boolean =
      JankFeature.INSTANCE.get().enableAlwaysOnJankRecording(applicationContextModule.applicationContext)

  fun experimentFlagValueBoolean3(): Boolean =
      JankFeature.INSTANCE.get().enableFlushingPerfettoTracesOnJank(applicationContextModule.applicationContext)

  fun experimentFlagValueBoolean4(): Boolean =
      JankFeature.INSTANCE.get().registerFrameMetricsListenerInOnCreate(applicationContextModule.applicationContext)

  fun experimentFlagValueBoolean5(): Boolean =
      CrashFeature.INSTANCE.get().enableDebugLogsCollection(applicationContextModule.applicationContext)

  fun experimentFlagValueBoolean6(): Boolean =
      StartupFeature.INSTANCE.get().enableStartupBaselineDiscarding(applicationContextModule.applicationContext)

  fun experimentFlagValueBoolean7(): Boolean =
      StartupFeature.INSTANCE.get().enableOnDrawBasedFirstDrawMeasurement(applicationContextModule.applicationContext)

  fun experimentFlagValueJankPerfettoConfigurations(): JankPerfettoConfigurations {
    val configurations = JankFeature.INSTANCE.get().jankPerfettoConfigurations(applicationContextModule.applicationContext)
    // Throws NullPointerException if the flag returns null, so callers never receive null. The
    // same check guards every sampling-parameter reader below.
    Preconditions.`checkNotNullFromProvides$ar$ds`(configurations)
    return configurations
  }

  fun experimentFlagValueSamplingParameters(): SamplingParameters {
    val parameters = BatteryFeature.INSTANCE.get().batterySamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters2(): SamplingParameters {
    val parameters = JankFeature.INSTANCE.get().jankSamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters3(): SamplingParameters {
    val parameters = NetworkFeature.INSTANCE.get().networkSamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters4(): SamplingParameters {
    val parameters = CpuprofilingFeature.INSTANCE.get().cpuprofilingSamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters5(): SamplingParameters {
    val parameters = StorageFeature.INSTANCE.get().storageSamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters6(): SamplingParameters {
    val parameters = TraceFeature.INSTANCE.get().traceSamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters7(): SamplingParameters {
    val parameters = TimerFeature.INSTANCE.get().timerSamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters8(): SamplingParameters {
    val parameters = MemoryFeature.INSTANCE.get().memorySamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  fun experimentFlagValueSamplingParameters9(): SamplingParameters {
    val parameters = StartupFeature.INSTANCE.get().startupSamplingParameters(applicationContextModule.applicationContext)
    Preconditions.`checkNotNullFromProvides$ar$ds`(parameters)
    return parameters
  }

  /**
   * The local order store is backed by the default shared preferences from this component's
   * provider.
   */
  fun favoriteOrderLocalStoreImpl(): FavoriteOrderLocalStoreImpl = FavoriteOrderLocalStoreImpl(provideDefaultSharedPreferencesProvider.get() as SharedPreferences)

  /**
   * Device-protected storage can be read before the user first unlocks the device. Moving this to
   * the default credential-protected context would make favorite previews unreadable during direct
   * boot.
   */
  fun favoritePreviewStore(): FavoritePreviewStore =
      DefaultFavoritePreviewStore(applicationContextModule.applicationContext.createDeviceProtectedStorageContext())

  fun favoritesDao(): FavoritesDao {
    // Uses the same device-protected context as the preview store and the operations journal, so
    // favorites, their journal and previews live in one storage class.
    val dao = FavoritesDatabase.create(applicationContextModule.applicationContext.createDeviceProtectedStorageContext()).favoritesDao()
    Preconditions.`checkNotNullFromProvides$ar$ds`(dao)
    return dao
  }

  /**
   * The journal uses the journal DAO of the same database type that favoritesDao() opens. A new
   * FavoritesDatabase.create call is made for each journal built here.
   */
  fun favoritesOperationsJournal(): FavoritesOperationsJournal =
      FavoritesOperationsJournalImpl(FavoritesDatabase.create(applicationContextModule.applicationContext.createDeviceProtectedStorageContext()).favoritesJournalDao())

  /**
   * The cast throws ClassCastException if the lookup returns anything other than a FeatureManager.
   */
  fun featureManager(): FeatureManager = FeatureManager.INSTANCE.get(applicationContextModule.applicationContext) as FeatureManager

  fun forwardingCwEventLogger(): ForwardingCwEventLogger {
    provideClearcutCwEventLoggerProvider.get()
    return ForwardingCwEventLogger(applicationContextModule.applicationContext)
  }

  /**
   * Some dependencies are resolved once here with get(), while others go in as providers or a
   * Lazy. Those are resolved only when the service uses them, so their flags are read at that time
   * rather than at construction.
   */
  fun frameMetricServiceImpl(): FrameMetricServiceImpl =
      FrameMetricServiceImpl(metricRecorderFactory(), applicationContextModule.applicationContext, appLifecycleMonitorProvider.get() as AppLifecycleMonitor, DoubleCheck.lazy(provideJankConfigurationsProvider2), activityLevelJankMonitorProvider.get() as ActivityLevelJankMonitor, frameTimeHistogramProvider, jankSamplingParametersProvider,
      provideDeferrableExecutorProvider.get() as Executor, enableFlushingPerfettoTracesOnJankProvider, perfettoTriggerProvider.get() as PerfettoTrigger, jankPerfettoConfigurationsProvider, false)

  fun frameTimeHistogram(): FrameTimeHistogram {
    provideClockProvider.get()
    return FrameTimeHistogram()
  }

  fun friendlyAppNameMap(): FriendlyAppNameMap =
      FriendlyAppNameMap(applicationContextModule.applicationContext, provideMutedAppsListProvider.get() as MutedAppsList, notificationTimeTrackerProvider.get() as NotificationTimeTracker)

  fun gaiaIdProvider(): GaiaIdProvider = GaiaIdProvider.INSTANCE.get(applicationContextModule.applicationContext) as GaiaIdProvider

  fun gmsAuditClient(): Any =
      GmsAuditClient(applicationContextModule.applicationContext,
      DoubleCheck.lazy(defaultWcsLoggerProvider))

  fun griffinAccountDetectionInitializer(): GriffinAccountDetectionInitializer {
    // The reader, writer, auth wrapper, notification evictor and capability manager are passed as
    // providers, so none of them is resolved while the detection object is built.
    val detection = GriffinAccountDetection(provideDataApiReaderProvider, provideDataApiWriterProvider,
        provideAccountManagerProvider.get() as AccountManager, provideGoogleAuthUtilWrapperProvider,
        evictGriffinAccountNotificationProvider, provideCapabilityManagerProvider, applicationContextModule.applicationContext)
    // The account manager is fetched again here instead of reusing the earlier value. Whether both
    // calls return one instance depends on how its provider is scoped.
    return GriffinAccountDetectionInitializer(applicationContextModule.applicationContext, detection, iExecutors(), provideAccountManagerProvider.get() as AccountManager, griffinAccountStatusChangeListenerProvider)
  }

  /**
   * The clock is resolved at construction. The data API reader and writer, node id and executors
   * are passed as providers and resolved later by the listener.
   */
  fun griffinAccountStatusChangeListener(): GriffinAccountStatusChangeListener =
      GriffinAccountStatusChangeListener(provideDataApiReaderProvider,
      provideDataApiWriterProvider, provideLocalNodeIdProvider, provideIExecutorsProvider,
      provideDefaultClockProvider.get() as MonotoneClock)

  fun gserviceStreamGroupingRuleLoader(): GserviceStreamGroupingRuleLoader {
    val theme = provideStreamThemeProvider.get() as StreamTheme
    // The theme is resolved before the FeatureManager lookup. Both are passed as constructor
    // arguments, so the loader captures them at creation time.
    return GserviceStreamGroupingRuleLoader(applicationContextModule.applicationContext,
        FeatureManager.INSTANCE.get(applicationContextModule.applicationContext) as FeatureManager, theme)
  }

  fun homeNotificationBackend(): HomeNotificationBackend {
    DoubleCheck.lazy(provideInterruptionFilterControllerProvider)
    // Only this Lazy reaches the backend. The migration stream manager stays unresolved until the
    // backend calls get().
    val migrationStreamManager = DoubleCheck.lazy(provideMigrationStreamManagerProvider)
    DoubleCheck.lazy(provideMutedAppsListProvider)
    iExecutors()
    return HomeNotificationBackend(migrationStreamManager)
  }

  fun hotwordSettingsListener(): Any = HotwordSettingsListener(applicationContextModule.applicationContext)

  /**
   * Looks up the executors through the application context. The cast throws ClassCastException if
   * the returned object does not implement IExecutors.
   */
  fun iExecutors(): IExecutors = Executors.INSTANCE.get(applicationContextModule.applicationContext) as IExecutors

  fun imageServer(): ImageServer {
    val executors = iExecutors()
    homeNotificationBackendProvider.get()
    // The bitmap cache comes from its provider on every call. The executors come from the shared
    // lookup above.
    return ImageServer(executors, provideBitmapCacheProvider.get() as BitmapCache)
  }

  fun inRetailModeBoolean(): Boolean {
    val applicationContext: Context = applicationContextModule.applicationContext
    // Only the exact value 1 counts as retail mode. A missing setting reads as 0 and any other
    // value, such as 2, also returns false.
    val mode: Int = Settings.Global.getInt(applicationContext.getContentResolver(), "device_demo_mode", 0)
    return mode == 1
  }

}

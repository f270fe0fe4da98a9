package com.google.android.clockwork.wcs.application

import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.wearable.phone.PhoneDeviceType
import android.telephony.SubscriptionManager
import android.text.TextUtils
import com.google.android.clockwork.common.concurrent.ThreadUtils
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.logging.ForwardingCwEventLogger
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionService
import com.google.android.clockwork.home.logging.HomeNodeTypeSupplier
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalManager
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.ManagedDismissalDecoratorForStreamFilterer
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker
import com.google.android.clockwork.home.tmp.stream.lib.DefaultStreamBackendInitializer
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamContents
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollector
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorEventLogController
import com.google.android.clockwork.home.tmp.stream.lib.StreamBackendInitializer
import com.google.android.clockwork.home.tmp.stream.lib.StreamFiltererImpl
import com.google.android.clockwork.home.tmp.stream.lib.TelephonySettingsProviderImpl
import com.google.android.clockwork.host.GKeys
import com.google.android.clockwork.settings.DefaultSettingsContentResolver
import com.google.android.clockwork.settings.SettingsContentResolver
import com.google.android.clockwork.sysui.common.notification.config.StreamTheme
import com.google.android.clockwork.wcs.application.init.SetupWizardHasRunChangedObserver
import com.google.android.clockwork.wcs.media.DefaultMediaControllerFactory
import com.google.android.clockwork.wcs.media.MediaControlManager
import com.google.android.clockwork.wcs.media.MediaNotificationListener
import com.google.android.clockwork.wcs.media.MediaStorage
import com.google.android.clockwork.wcs.notification.distractionmode.DistractionModeNotifListener
import com.google.android.clockwork.wcs.ongoingactivity.OngoingActivityNotifListener
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory
import com.google.android.libraries.performance.primes.metrics.core.MetricService
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.startup.StartupMetricRecordingService
import com.google.android.libraries.performance.primes.metrics.startup.StartupMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.storage.StorageMetricService
import com.google.android.libraries.performance.primes.metrics.storage.StorageMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.trace.SpanEvent
import com.google.android.libraries.performance.primes.metrics.trace.Tracer
import com.google.android.libraries.performance.primes.sampling.PersistentRateLimiting
import com.google.android.libraries.performance.primes.transmitter.LifeboatMetricTransmitter
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter
import com.google.android.libraries.wear.common.communication.wearable.data.DataClientWriter
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientReader
import com.google.android.libraries.wear.common.communication.wearable.data.impl.LiveListenerRegisterableDataClient
import com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider
import com.google.android.libraries.wear.protogen.App
import com.google.android.libraries.wear.protogen.manager.SettingManager
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher
import com.google.android.libraries.wear.protogen.manager.impl.SettingManagerImpl
import com.google.android.libraries.wear.protogen.manager.local.LocalSettingManager
import com.google.android.libraries.wear.protogen.manager.local.SettingDao
import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase
import com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager
import com.google.android.wearable.app.R
import com.google.common.base.Ascii
import com.google.common.base.Optional
import com.google.common.base.Platform
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableSet
import com.google.common.collect.RegularImmutableSet
import com.google.common.util.concurrent.ListeningScheduledExecutorService
import dagger.Lazy
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.concurrent.Executor
import javax.inject.Provider

// This class wires the application's singleton objects. The members here are provider fields and
// the factory methods for metrics, settings, the stream backend and the stream theme. They use
// these members declared elsewhere in the class:
//   private fun gmsWrappers(): GmsWrappers
//   private fun optionalOfProviderOfTimerMetricServiceSupport(): Optional<*>
//   private fun protogenCoroutineDispatcher(): ProtogenCoroutineDispatcher
//   fun iExecutors(): IExecutors
//   private fun metricRecorderFactory(): MetricRecorderFactory
//   fun dismissalWriter(): DismissalWriter
class DaggerWcsApplication_HiltComponents_SingletonC : WcsApplication_HiltComponents.SingletonC() {

  /**
   * Every lateinit provider must be assigned before any factory method here reads it. Reading one
   * earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var bindMediaStorageProvider: Provider<MediaStorage>

  private lateinit var clockProvider: Provider<SystemClockImpl>

  private lateinit var databaseProvider: Provider<SettingsDatabase>

  private lateinit var defaultDataClientReaderProvider: Provider<DefaultDataClientReader>

  private lateinit var defaultDataClientWriterProvider: Provider<DataClientWriter>

  lateinit var defaultWcsLoggerProvider: Provider<*>

  private lateinit var dismissalManagerProvider: Provider<DismissalManager>

  private lateinit var distractionModeNotifListenerProvider:
      Provider<DistractionModeNotifListener>

  private lateinit var liveListenerRegisterableDataClientProvider:
      Provider<LiveListenerRegisterableDataClient>

  private lateinit var localNodeIdProvider: Provider<LocalNodeIdProvider>

  private lateinit var migrationStreamContentsProvider: Provider<MigrationStreamContents>

  private lateinit var notificationCollectorMonitorEventLogControllerProvider:
      Provider<NotificationCollectorMonitorEventLogController>

  lateinit var notificationCollectorProvider: Provider<NotificationCollector>

  private lateinit var notificationTimeTrackerProvider: Provider<NotificationTimeTracker>

  private lateinit var ongoingActivityNotifListenerProvider:
      Provider<OngoingActivityNotifListener>

  lateinit var provideClearcutCwEventLoggerProvider: Provider<CwEventLogger>

  private lateinit var provideContextProvider2: Provider<Context>

  lateinit var provideDefaultClockProvider: Provider<MonotoneClock>

  private lateinit var provideForwardingCwEventLoggerProvider:
      Provider<ForwardingCwEventLogger>

  private lateinit var provideLooperProvider: Provider<Looper>

  lateinit var provideMediaControlManagerProvider: Provider<MediaControlManager>

  lateinit var provideMutedAppsListProvider: Provider<MutedAppsList>

  lateinit var provideNotificationPreferencesMonitorProvider:
      Provider<NotificationPreferencesMonitor>

  private lateinit var provideStreamFiltererProvider: Provider<StreamFilterer>

  private lateinit var provideTelephonySettingsProvider: Provider<TelephonySettingsProviderImpl>

  lateinit var applicationContextModule: ApplicationContextModule

  private lateinit var provideListeningScheduledExecutorServiceProvider:
      Provider<ListeningScheduledExecutorService>

  private lateinit var provideBufferedPrimesTransmitterProvider: Provider<MetricTransmitter>

  private lateinit var appLifecycleMonitorProvider: Provider<AppLifecycleMonitor>

  private lateinit var provideDeferrableExecutorProvider: Provider<Executor>

  private lateinit var provideClockProvider: Provider<SystemClockImpl>

  private lateinit var provideSharedPreferencesProvider: Provider<*>

  private lateinit var applicationExitMetricServiceImplProvider: Provider<*>

  private lateinit var providesBatteryConfigurationsProvider: Provider<*>

  private lateinit var batteryMetricServiceImplProvider: Provider<*>

  private lateinit var provideJankConfigurationsProvider: Provider<*>

  private lateinit var frameMetricServiceImplProvider: Provider<*>

  private lateinit var providesCrashConfigurationsProvider: Provider<*>

  private lateinit var crashMetricServiceImplProvider: Provider<*>

  private lateinit var networkMetricServiceImplProvider: Provider<NetworkMetricServiceImpl>

  private lateinit var providesPackageConfigurationsProvider: Provider<*>

  private lateinit var provideStorageConfigurationsProvider: Provider<*>

  private lateinit var storageSamplingParametersProvider: Provider<*>

  private lateinit var storageMetricServiceImplProvider: Provider<*>

  private lateinit var providesTimerConfigurationsProvider: Provider<*>

  private lateinit var provideTraceConfigurationsProvider: Provider<*>

  private lateinit var traceMetricServiceImplProvider: Provider<*>

  private lateinit var provideTimerConfigurationsProvider: Provider<*>

  private lateinit var timerMetricServiceWithTracingImplProvider: Provider<*>

  private lateinit var memoryMetricServiceImplProvider: Provider<*>

  private lateinit var provideStartupConfigurationsProvider: Provider<*>

  private lateinit var startupSamplingParametersProvider: Provider<*>

  private lateinit var startupMetricRecordingServiceProvider: Provider<*>

  private lateinit var enableStartupBaselineDiscardingProvider: Provider<*>

  private lateinit var enableOnDrawBasedFirstDrawMeasurementProvider: Provider<*>

  fun setOfMetricService(): Set<*> {
    // 11 is only a sizing hint; the builder grows past it. The result holds 8 services below API
    // 30 and 9 from API 30 on. ImmutableSet drops an instance added twice and keeps insertion
    // order.
    val builder: ImmutableSet.Builder<Any> = ImmutableSet.builderWithExpectedSize(11)
    val applicationExitMetricServiceImplProvider = this.applicationExitMetricServiceImplProvider
    val set: ImmutableSet<out Any>
    // Application exit metrics are only collected on API 30 and above.
    if (Build.VERSION.SDK_INT >= 30) {
      set = ImmutableSet.of(applicationExitMetricServiceImplProvider.get() as MetricService)
    } else {
      set = RegularImmutableSet.EMPTY
    }
    // Each @Provides result is null-checked, so a null from a module fails here instead of
    // surfacing later in a consumer.
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(set)
    builder.`addAll$ar$ds$9575dc1a_0`(set)
    Optional.of(providesBatteryConfigurationsProvider)
    builder.`addAll$ar$ds$9575dc1a_0`(
        ImmutableSet.of(batteryMetricServiceImplProvider.get() as MetricService))
    Optional.of(provideJankConfigurationsProvider)
    builder.`addAll$ar$ds$9575dc1a_0`(
        ImmutableSet.of(frameMetricServiceImplProvider.get() as MetricService))
    Optional.of(providesCrashConfigurationsProvider)
    builder.`addAll$ar$ds$9575dc1a_0`(
        ImmutableSet.of(crashMetricServiceImplProvider.get() as MetricService))
    val impl = networkMetricServiceImplProvider.get()
    val set1 = RegularImmutableSet.EMPTY
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(set1)
    builder.`addAll$ar$ds$9575dc1a_0`(set1)
    val set2 = RegularImmutableSet.EMPTY
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(set2)
    builder.`addAll$ar$ds$9575dc1a_0`(set2)
    Optional.of(providesPackageConfigurationsProvider)
    builder.`addAll$ar$ds$9575dc1a_0`(
        ImmutableSet.of(storageMetricServiceImplProvider.get() as MetricService))
    Optional.of(providesTimerConfigurationsProvider)
    optionalOfProviderOfTimerMetricServiceSupport()
    builder.`addAll$ar$ds$9575dc1a_0`(
        ImmutableSet.of(timerMetricServiceWithTracingImplProvider.get() as MetricService))
    Optional.of(provideTraceConfigurationsProvider)
    builder.`addAll$ar$ds$9575dc1a_0`(
        ImmutableSet.of(traceMetricServiceImplProvider.get() as MetricService))
    builder.`add$ar$ds$9466a68b_0`(memoryMetricServiceImplProvider.get() as MetricService)
    // This builds a new StartupMetricServiceImpl on every call, unlike the provider-backed entries
    // above.
    builder.`add$ar$ds$9466a68b_0`(startupMetricServiceImpl())
    return builder.build()
  }

  fun setOfMetricTransmitter(): Set<*> {
    val transmitter: MetricTransmitter = provideBufferedPrimesTransmitterProvider.get()
    val applicationContext = applicationContextModule.applicationContext
    val set = RegularImmutableSet.EMPTY
    val set1 = RegularImmutableSet.EMPTY
    // The Lifeboat transmitter is built with two empty sets. The buffered transmitter from the
    // provider comes first in the set's iteration order.
    return ImmutableSet.of(transmitter, LifeboatMetricTransmitter(applicationContext, set, set1))
  }

  fun settingManager(): SettingManager {
    val app = App.APP_HOME
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(app)
    // protogenCoroutineDispatcher() is called once for each component rather than shared through a
    // local value.
    val dispatcher: ProtogenCoroutineDispatcher = protogenCoroutineDispatcher()
    val database: SettingsDatabase = databaseProvider.get()
    val settingDao: SettingDao = database.getSettingDao()
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(settingDao)
    val dispatcher1 = protogenCoroutineDispatcher()
    // The local manager reads and writes the Room-backed DAO. The remote manager below goes
    // through the wearable data client. SettingManagerImpl combines them under APP_HOME.
    val manager = LocalSettingManager(settingDao, dispatcher1)
    val reader = defaultDataClientReaderProvider.get()
    val writer = defaultDataClientWriterProvider.get()
    val provider = localNodeIdProvider.get()
    val impl = clockProvider.get()
    val client = liveListenerRegisterableDataClientProvider.get()
    val dispatcher2 = protogenCoroutineDispatcher()
    val manager1 = RemoteSettingManager(reader, writer, provider, impl, client, dispatcher2)
    return SettingManagerImpl(dispatcher, app, manager, manager1)
  }

  fun settingsContentResolver(): SettingsContentResolver {
    val applicationContext = applicationContextModule.applicationContext
    // The cast fails with ClassCastException if INSTANCE yields anything other than a
    // SettingsContentResolver.
    return DefaultSettingsContentResolver.INSTANCE.get(applicationContext) as SettingsContentResolver
  }

  fun settingsDatabase(): SettingsDatabase {
    val context = provideContextProvider2.get()
    // "protogen-database" is the file name on disk. Renaming it opens a new, empty database and
    // leaves the stored settings behind.
    val builder: RoomDatabase.Builder<SettingsDatabase> =
        Room.databaseBuilder(context, SettingsDatabase::class.java, "protogen-database")
    // Multi-instance invalidation makes Room pass table invalidations between database instances
    // that open the same file, including ones in other processes. Without it, observers in one
    // instance would miss writes made through another.
    builder.mMultiInstanceInvalidation = true
    val database: SettingsDatabase = builder.build()
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(database)
    return database
  }

  fun setupWizardHasRunChangedObserver(): Any {
    val applicationContext = applicationContextModule.applicationContext
    // DoubleCheck.lazy defers creating the logger until the observer first calls get(), then
    // returns that same instance on later calls.
    val lazy: Lazy<*> = DoubleCheck.lazy(defaultWcsLoggerProvider)
    return SetupWizardHasRunChangedObserver(applicationContext, lazy)
  }

  fun startupMetricRecordingService(): Any {
    val factory: MetricRecorderFactory = metricRecorderFactory()
    val service: ListeningScheduledExecutorService =
        provideListeningScheduledExecutorServiceProvider.get()
    val executor: Executor = provideDeferrableExecutorProvider.get()
    // Both configuration providers are wrapped in Lazy, so they are resolved only when the service
    // first reads them. The sampling parameters stay a plain Provider and may be resolved on each
    // get().
    val lazy: Lazy<*> = DoubleCheck.lazy(provideStartupConfigurationsProvider)
    val startupSamplingParametersProvider = this.startupSamplingParametersProvider
    val lazy1: Lazy<*> = DoubleCheck.lazy(provideTimerConfigurationsProvider)
    return StartupMetricRecordingService(factory, service, executor, lazy,
        startupSamplingParametersProvider, lazy1)
  }

  fun startupMetricServiceImpl(): Any {
    val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get()
    val startupMetricRecordingServiceProvider = this.startupMetricRecordingServiceProvider
    val enableStartupBaselineDiscardingProvider = this.enableStartupBaselineDiscardingProvider
    val enableOnDrawBasedFirstDrawMeasurementProvider =
        this.enableOnDrawBasedFirstDrawMeasurementProvider
    return StartupMetricServiceImpl(monitor, startupMetricRecordingServiceProvider,
        enableStartupBaselineDiscardingProvider, enableOnDrawBasedFirstDrawMeasurementProvider)
  }

  fun storageMetricService2(): StorageMetricService {
    Optional.of(providesPackageConfigurationsProvider)
    // The provider's value is cast, so a value that is not a StorageMetricService fails here with
    // ClassCastException.
    val service = storageMetricServiceImplProvider.get() as StorageMetricService
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(service)
    return service
  }

  fun storageMetricServiceImpl(): Any {
    val factory: MetricRecorderFactory = metricRecorderFactory()
    val applicationContext = applicationContextModule.applicationContext
    val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get()
    val executor: Executor = provideDeferrableExecutorProvider.get()
    val lazy: Lazy<*> = DoubleCheck.lazy(provideStorageConfigurationsProvider)
    val applicationContext1 = applicationContextModule.applicationContext
    val impl: SystemClockImpl = provideClockProvider.get()
    val provideSharedPreferencesProvider = this.provideSharedPreferencesProvider
    // A new rate limiter is created on each call. Its persisted state lives in the shared
    // preferences supplied by the provider, not in the object.
    val limiting = PersistentRateLimiting(applicationContext1, provideSharedPreferencesProvider)
    val storageSamplingParametersProvider = this.storageSamplingParametersProvider
    return StorageMetricServiceImpl(factory, applicationContext, monitor, executor, lazy, limiting,
        storageSamplingParametersProvider)
  }

  fun streamBackendInitializer(): StreamBackendInitializer {
    val applicationContext = applicationContextModule.applicationContext
    val clock: MonotoneClock = provideDefaultClockProvider.get()
    val monitor: NotificationPreferencesMonitor = provideNotificationPreferencesMonitorProvider.get()
    val logger: CwEventLogger = provideClearcutCwEventLoggerProvider.get()
    val storage: MediaStorage = bindMediaStorageProvider.get()
    iExecutors()
    val manager: MediaControlManager = provideMediaControlManagerProvider.get()
    val wrappers: GmsWrappers = gmsWrappers()
    val collector: NotificationCollector = notificationCollectorProvider.get()
    val looper: Looper = provideLooperProvider.get()
    val listener: OngoingActivityNotifListener = ongoingActivityNotifListenerProvider.get()
    val listener1: DistractionModeNotifListener = distractionModeNotifListenerProvider.get()
    val tracker: NotificationTimeTracker = notificationTimeTrackerProvider.get()
    val logger1: ForwardingCwEventLogger = provideForwardingCwEventLoggerProvider.get()
    val controller: NotificationCollectorMonitorEventLogController =
        notificationCollectorMonitorEventLogControllerProvider.get()
    val filterer: StreamFilterer = provideStreamFiltererProvider.get()
    val writer: DismissalWriter = dismissalWriter()
    val manager1: DismissalManager = dismissalManagerProvider.get()
    val contents: MigrationStreamContents = migrationStreamContentsProvider.get()
    val event: SpanEvent = Tracer.beginSpan("provideStreamBackendInitializer")
    // Every dependency is fetched before the span begins, so the span times only the main-thread
    // check and initialize. The finally ends the span even when either of them throws.
    try {
      // This throws when called off the main thread, before any backend state is built.
      ThreadUtils.checkOnMainThread()
      // The intent names RemoteActionService explicitly and is handed to the initializer as built,
      // with the flags already set.
      val intent = Intent(applicationContext, RemoteActionService::class.java)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
      return DefaultStreamBackendInitializer.initialize(clock, applicationContext, collector, monitor,
          MediaNotificationListener(DefaultMediaControllerFactory(applicationContext), manager,
              applicationContext.packageManager, Handler(Looper.getMainLooper()), storage),
          wrappers, looper, logger, intent, listener, listener1, tracker, logger1, controller,
          filterer, writer, manager1, contents)
    } finally {
      Tracer.endSpan(event)
    }
  }

  fun streamFilterer(): StreamFilterer {
    val applicationContext = applicationContextModule.applicationContext
    val list: MutedAppsList = provideMutedAppsListProvider.get()
    val impl: TelephonySettingsProviderImpl = provideTelephonySettingsProvider.get()
    val manager: DismissalManager = dismissalManagerProvider.get()
    // The dismissal decorator wraps the base filterer, so its check applies on top of the
    // muted-apps and telephony filtering inside StreamFiltererImpl.
    return ManagedDismissalDecoratorForStreamFilterer(StreamFiltererImpl(list, impl, applicationContext),
        manager)
  }

  fun streamTheme(): StreamTheme {
    val string = applicationContextModule.applicationContext.getString(R.string.streamui_theme)
    val s = GKeys.STREAM_UI_THEME.`retrieve$ar$ds`() as String?
    // The server-side value wins over the resource default.
    val s1 = Ascii.toUpperCase(if (TextUtils.isEmpty(s)) Platform.nullToEmpty(string) else s)
    var theme = StreamTheme.DEFAULT
    // A name that matches no StreamTheme constant makes valueOf throw IllegalArgumentException.
    // The catch keeps DEFAULT, so a bad value is logged instead of failing injection. For example,
    // "compact_stream" is uppercased to "COMPACT_STREAM" before the lookup, so case in the key or
    // resource does not matter.
    if (!TextUtils.isEmpty(s1)) {
      try {
        theme = StreamTheme.valueOf(s1)
      } catch (e: IllegalArgumentException) {
        LogUtil.logDOrNotUser("StreamConfig", "Stream theme isn't set, use default theme.")
      }
    }
    // DEFAULT never leaves this method: an unset server value, a blank resource string or an
    // unknown name all end here and become COMPACT_STREAM.
    if (theme == StreamTheme.DEFAULT) {
      theme = StreamTheme.COMPACT_STREAM
    }
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(theme)
    return theme
  }

  fun subscriptionManager(): SubscriptionManager {
    // getSystemService(Class) returns null when the service is unavailable, for example on a
    // device without telephony. The check below then throws instead of injecting null.
    val systemService =
        applicationContextModule.applicationContext.getSystemService(SubscriptionManager::class.java)
    dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(systemService)
    return systemService
  }

  fun supplierOfCwNodeType(): Supplier<*> {
    val applicationContext = applicationContextModule.applicationContext
    // The lambda runs PhoneDeviceType.getPhoneDeviceType each time it is invoked, so the type is
    // not fixed when the supplier is built.
    return HomeNodeTypeSupplier { PhoneDeviceType.getPhoneDeviceType(applicationContext) }
  }
}

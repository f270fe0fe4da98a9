package com.google.android.clockwork.wcs.application

import android.content.Context
import com.google.android.clockwork.common.gcore.wearable.DataApiReader
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter
import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.common.time.DefaultClock
import com.google.android.clockwork.home.companion.CompanionTimeListener
import com.google.android.clockwork.home.companion.PhoneStateListener
import com.google.android.clockwork.home.tmp.common.stream.channels.ChannelsConfigWithMutedAppsMirroring
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor
import com.google.android.clockwork.home.tmp.common.stream.ranker.BucketMembershipCondition
import com.google.android.clockwork.home.tmp.common.stream.ranker.ChronologicalBucket
import com.google.android.clockwork.home.tmp.common.stream.ranker.DefaultStreamItemRankerFactory.OnPackageComparator
import com.google.android.clockwork.home.tmp.common.stream.ranker.DynamicBucketRankerImpl
import com.google.android.clockwork.home.tmp.common.stream.ranker.PackageSortTask
import com.google.android.clockwork.home.tmp.common.stream.ranker.StreamItemRankerBucket
import com.google.android.clockwork.home.tmp.common.stream.ranker.StreamItemRankerBucketList
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList
import com.google.android.clockwork.home.tmp.stream.init.BatteryStateListener
import com.google.android.clockwork.home.tmp.stream.init.InterruptionFilterController
import com.google.android.clockwork.home.tmp.stream.init.OffBodyAlertingFilter
import com.google.android.clockwork.home.tmp.stream.init.OffBodyDetectionCallback
import com.google.android.clockwork.home.tmp.stream.init.StreamAlertingRegulator
import com.google.android.clockwork.settings.ChannelsConfig
import com.google.android.clockwork.sysui.common.power.BatteryStateManager
import com.google.android.clockwork.wcs.complications.ComplicationManager
import com.google.android.clockwork.wcs.complications.androidx.ConfigActionHelper
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger
import com.google.android.clockwork.wcs.service.capability.CompanionCapabilityProvider
import com.google.android.clockwork.wcs.service.contacts.sync.NewHomeContactSync
import com.google.android.clockwork.wcs.setup.RetailOemSetupReceiver
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.Wearable
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.performance.primes.PrimesClockTicker
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory
import com.google.android.libraries.performance.primes.metrics.memory.DebugMemoryMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricService
import com.google.android.libraries.performance.primes.sampling.ProbabilitySamplerFactory
import com.google.android.libraries.performance.primes.sampling.SamplerFactory
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientWriter
import com.google.android.libraries.wear.common.communication.wearable.data.impl.LiveListenerRegisterableDataClient
import com.google.common.base.Preconditions
import com.google.common.base.Ticker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor
import javax.inject.Provider

// This file shows part of the class DaggerWcsApplication_HiltComponents_SingletonC, the
// Dagger-generated component for the application. This part holds the provider fields and
// the factory methods that build the component's injected objects. Members it uses from
// the rest of the class:
// private fun gmsWrappers(): GmsWrappers
// fun iExecutors(): IExecutors
class DaggerWcsApplication_HiltComponents_SingletonC private constructor(
    applicationContextModuleParam: ApplicationContextModule
): WcsApplication_HiltComponents.SingletonC() {
  val applicationContextModule: ApplicationContextModule

  /**
   * Every provider field must be assigned before any factory method below runs; reading a lateinit
   * field earlier throws UninitializedPropertyAccessException. Each "get() as T" cast throws
   * ClassCastException if the provider yields another type.
   */
  lateinit var provideContextProvider: Provider<*>

  lateinit var defaultWcsLoggerProvider: Provider<*>

  private lateinit var metricDispatcherProvider: Provider<*>

  private lateinit var metricStamperProvider: Provider<*>

  private lateinit var shutdownProvider: Provider<*>

  private lateinit var provideDeferrableExecutorProvider: Provider<*>

  private lateinit var provideClockProvider: Provider<*>

  private lateinit var randomProvider: Provider<*>

  private lateinit var factoryProvider: Provider<*>

  private lateinit var samplerFactoryProvider: Provider<*>

  private lateinit var provideGlobalConfigurationsProvider: Provider<*>

  private lateinit var recentLogsProvider: Provider<*>

  private lateinit var memoryMetricServiceImplProvider: Provider<*>

  lateinit var provideClearcutCwEventLoggerProvider: Provider<*>

  private lateinit var provideIsNotificationAlertThrottlingEnabledProvider: Provider<*>

  private lateinit var provideDefaultChannelsConfigProvider: Provider<*>

  lateinit var provideMutedAppsListProvider: Provider<*>

  private lateinit var offBodyAlertingFilterProvider: Provider<*>

  private lateinit var provideStreamFiltererProvider: Provider<*>

  lateinit var provideNotificationPreferencesMonitorProvider: Provider<*>

  lateinit var provideDefaultClockProvider: Provider<*>

  lateinit var provideIExecutorsProvider: Provider<*>

  lateinit var provideWatchFaceBackgroundJobsProvider: Provider<*>

  /**
   * Readable from outside the component, but only the component itself can assign it.
   */
  lateinit var bindOemWatchFacesConfigurationHelperProvider: Provider<*>
    private set

  lateinit var provideInitializedPrimesProvider: Provider<*>
    private set

  private lateinit var provideCapabilityApiReaderProvider: Provider<*>

  private lateinit var providesDataClientProvider: Provider<*>

  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<*>

  init {


    this.applicationContextModule = applicationContextModuleParam

  }

  /**
   * Builds a new WatchStreamDatabase on each call. Each call also adds another battery listener
   * and, when a detector exists, another off-body registration.
   */
  fun watchStreamDatabase(): WatchStreamDatabase = run {
  val applicationContext: Context = applicationContextModule.applicationContext
  val filterer = this.provideStreamFiltererProvider.get() as StreamFilterer
  val monitor = this.provideNotificationPreferencesMonitorProvider.get() as NotificationPreferencesMonitor
  val provideIsNotificationAlertThrottlingEnabledProvider = this.provideIsNotificationAlertThrottlingEnabledProvider
  val filter = this.offBodyAlertingFilterProvider.get() as OffBodyAlertingFilter
  val regulator = StreamAlertingRegulator(applicationContext, filter)
  val controller = InterruptionFilterController(applicationContext)
  Preconditions.checkNotNull(monitor)
  // The monitor is attached to the regulator before the regulator's listener is registered, so a
  // preference callback never finds the regulator without a monitor.
  regulator.preferencesMonitor = monitor
  monitor.addListener(regulator.notificationPrefsListener)
  // This copies the interruption filter in force now; later changes are not picked up by this
  // assignment.
  regulator.currentInterruptionFilter = controller.currentInterruptionFilter
  // Start the off-body filter: report the current battery state and listen for off-body changes.
  val offBodyAlertingFilter = regulator.offBodyAlertingFilter
  val batteryStateManager: BatteryStateManager = offBodyAlertingFilter.batteryStateManager
  val batteryStateListener: BatteryStateListener = offBodyAlertingFilter.batteryStateListener
  batteryStateManager.listeners.add(batteryStateListener)
  // The listener is called once by hand after registering, so the filter starts from the current
  // charge state instead of waiting for the next battery event.
  batteryStateListener.onBatteryStateChange(batteryStateManager.createBatteryChargeEvent())
  val offBodyDetector: LowLatencyOffBodyDetector? = offBodyAlertingFilter.offBodyDetector
  // With no off-body detector the off-body callback is never registered, and the filter only gets
  // battery events.
  if (offBodyDetector != null) {
    offBodyDetector.registerOffBodyDetection(OffBodyDetectionCallback(offBodyAlertingFilter))
  }
  // Build the ranker from one chronological bucket.
  val list = StreamItemRankerBucketList()
  val bucket: StreamItemRankerBucket = ChronologicalBucket()
  val membershipCondition = BucketMembershipCondition.INSTANCE
  bucket.membershipConditions.add(membershipCondition)
  // The new bucket's id is the list size taken before the add, so it equals the bucket's index in
  // buckets; on an empty list that id is 0.
  val size = list.buckets.size
  list.buckets.add(bucket)
  list.rankedBucketIds.add(size)
  // rankedBucketIds must stay ordered by the display-rank comparator, so it is re-sorted after
  // every id is added.
  Collections.sort(list.rankedBucketIds, list.bucketDisplayRankComparator)
  val comparators = ArrayList<OnPackageComparator>().toTypedArray()
  // The package sort task gets an empty comparator array and runs in the background, so this
  // method does not wait for it.
  PackageSortTask(comparators).submitBackground()
  val impl = DynamicBucketRankerImpl(list)
  // The throttling flag goes in as a Provider, so its value is read when the database asks for it,
  // not fixed when the database is built.
  WatchStreamDatabase(impl, regulator, filterer, DefaultClock.INSTANCE.get(applicationContext) as MonotoneClock,
      provideIsNotificationAlertThrottlingEnabledProvider)
  }

  override fun getPhenotypeContext() {
  }

  override fun injectUpdateRequestReceiver() {
  }

  override fun inject(companionCapabilityProvider: CompanionCapabilityProvider) {
  // DoubleCheck.lazy defers the provider call until the first get() and then returns that same
  // instance from this Lazy on every later get().
  companionCapabilityProvider.capabilityApiReader = DoubleCheck.lazy(this.provideCapabilityApiReaderProvider)
  }

  fun localNodeIdProvider2(): com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider = run {
  gmsWrappers().localNodeIdProvider
  }

  private fun messageApiSender(): MessageApiSender = run {
  gmsWrappers().messageApiSender
  }

  private fun metricRecorderFactory(): MetricRecorderFactory = run {
  // The factory receives providers, not instances, so none of these dependencies is resolved when
  // the factory is built.
  MetricRecorderFactory(this.metricDispatcherProvider, this.metricStamperProvider, this.shutdownProvider, this.samplerFactoryProvider, this.provideGlobalConfigurationsProvider, this.recentLogsProvider)
  }

  private fun probabilitySamplerFactory(): ProbabilitySamplerFactory = run {
  ProbabilitySamplerFactory(this.randomProvider)
  }

  fun samplerFactory(): SamplerFactory = run {
  SamplerFactory(this.provideContextProvider, this.provideDeferrableExecutorProvider, this.factoryProvider)
  }

  fun debugMemoryMetricServiceImpl(): Any = run {
  val executor = this.provideDeferrableExecutorProvider.get() as Executor
  val service = this.memoryMetricServiceImplProvider.get() as MemoryMetricService
  val impl = this.provideClockProvider.get() as SystemClockImpl
  DebugMemoryMetricServiceImpl()
  }

  fun apiMetricsLogger(): ApiMetricsLogger = run {
  // Both dependencies are lazy, so building the logger does not create the WCS logger or
  // initialize Primes.
  ApiMetricsLogger(DoubleCheck.lazy(this.defaultWcsLoggerProvider), DoubleCheck.lazy(this.provideInitializedPrimesProvider))
  }

  fun companionTimeListener(): CompanionTimeListener = run {
  // The logger is lazy, so it is only created when the listener first uses it.
  CompanionTimeListener(applicationContextModule.applicationContext, DoubleCheck.lazy(this.defaultWcsLoggerProvider))
  }

  fun phoneStateListener(): PhoneStateListener = run {
  PhoneStateListener(applicationContextModule.applicationContext)
  }

  fun capabilityApiReader(): DefaultCapabilityApiReader = run {
  gmsWrappers().capabilityApiReader
  }

  fun retailOemSetupReceiver(): RetailOemSetupReceiver = run {
  // All three dependencies are lazy, so the receiver can be built without creating the executors,
  // the background jobs or the OEM watch-face helper.
  RetailOemSetupReceiver(DoubleCheck.lazy(this.provideIExecutorsProvider), DoubleCheck.lazy(this.provideWatchFaceBackgroundJobsProvider), DoubleCheck.lazy(this.bindOemWatchFacesConfigurationHelperProvider))
  }

  fun configActionHelper(): ConfigActionHelper = run {
  ConfigActionHelper(applicationContextModule.applicationContext)
  }

  fun channelsConfigWithMutedAppsMirroring(): ChannelsConfigWithMutedAppsMirroring = run {
  ChannelsConfigWithMutedAppsMirroring(this.provideDefaultChannelsConfigProvider.get() as ChannelsConfig, this.provideMutedAppsListProvider.get() as MutedAppsList)
  }

  fun dataApiReader(): DataApiReader = run {
  gmsWrappers().dataApiReader
  }

  fun dataApiWriter(): DataApiWriter = run {
  gmsWrappers().dataApiWriter
  }

  fun dismissalWriter(): DismissalWriter = run {
  // Each argument is fetched again on every call to this method, and the writer itself is new each
  // time.
  DismissalWriter(this.localNodeIdProvider2(), this.dataApiReader(), this.dataApiWriter(), this.provideDefaultClockProvider.get() as MonotoneClock, this.iExecutors())
  }

  fun defaultDataClientWriter(): DefaultDataClientWriter = run {
  // A new writer is made on each call, but it wraps whatever DataClient the provider returns.
  DefaultDataClientWriter(this.providesDataClientProvider.get() as DataClient)
  }

  fun liveListenerRegisterableDataClient(): LiveListenerRegisterableDataClient = run {
  LiveListenerRegisterableDataClient(this.providesDataClientProvider.get() as DataClient)
  }

  fun newHomeContactSync(): NewHomeContactSync = run {
  NewHomeContactSync(applicationContextModule.applicationContext, this.provideDefaultClockProvider.get() as MonotoneClock, this.provideClearcutCwEventLoggerProvider.get() as CwEventLogger)
  }

  fun wearableCapabilityClientCapabilityClient(): CapabilityClient = run {
  // Asks Wearable for a capability client on every call instead of keeping one in this component.
  Wearable.getCapabilityClient(applicationContextModule.applicationContext)
  }

  fun primesInternalTicker(): Ticker = run {
  val impl = this.provideClockProvider.get() as SystemClockImpl
  PrimesClockTicker()
  }

  override val complicationManager: ComplicationManager
    get() {
    // Each read goes to the provider, so whether callers share one ComplicationManager depends on
    // how that provider is scoped.
    return this.provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager
    }

  companion object {
    @JvmStatic
    fun builder(): Builder = run {
    Builder()
    }
  }
}

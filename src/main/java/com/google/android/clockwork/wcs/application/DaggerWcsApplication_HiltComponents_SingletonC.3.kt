package com.google.android.clockwork.wcs.application

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider

// Generated Dagger singleton component. The constructor stores the application context module,
// runs the setup and wires the providers for the singleton bindings.
class DaggerWcsApplication_HiltComponents_SingletonC : WcsApplication_HiltComponents.SingletonC {
  /**
   * Not private, so code outside this class can read the stored module.
   */
  val applicationContextModule: ApplicationContextModule
  
  /**
   * Fields are typed Provider<*>, so whoever calls get() receives an untyped value and must cast
   * it to the expected type.
   */
  private val favoriteOrderLocalStoreImplProvider: Provider<*>
  
  private val provideFavoritePreviewStoreProvider: Provider<*>
  
  private val provideFavoritesDaoProvider: Provider<*>
  
  private val provideComplicationsDaoProvider: Provider<*>
  
  private val watchFaceControlClientFactoryProvider: Provider<*>
  
  private val deviceConfigProvider: Provider<*>
  
  private val complicationSlotAndPolicyHelperProvider: Provider<*>
  
  /**
   * Not private, unlike most providers here, so it can be read from outside this class. Its
   * DoubleCheck wrapping still guarantees one shared instance.
   */
  val provideFavoritesOperationJournalProvider: Provider<*>
  
  val provideFavoritesRepositoryProvider: Provider<*>
  
  val watchFaceHelperProvider: Provider<*>
  
  private val wallpaperCommitterProvider: Provider<*>
  
  private val supportLibWatchFaceEngineProvider: Provider<*>
  
  private val androidXWatchFaceEngineProvider: Provider<*>
  
  private val provideWatchFaceExecutorServiceProvider: Provider<*>
  
  /**
   * Readable from outside this class. It is DoubleCheck-scoped, so all readers share one facade.
   */
  val activeWatchFaceFacadeProvider: Provider<*>
  
  private val provideCompanionFavoritesClientProvider: Provider<*>
  
  private val provideCompanionActiveWatchFaceClientProvider: Provider<*>
  
  private val defaultSystemSettingContentResolverProvider: Provider<*>
  
  private val bindSystemSettingContentResolverProvider: Provider<*>
  
  private val watchSystemSettingSyncManagerProvider: Provider<*>
  
  private val bindWatchSettingsSyncManagerProvider: Provider<*>
  
  private val systemSettingsControllerProvider: Provider<*>
  
  private val provideFastPayEnabledProvider: Provider<*>
  
  /**
   * Readable from outside this class. It is DoubleCheck-scoped, so all readers share one instance.
   */
  val providerProviderGetterProvider: Provider<*>
  
  private val providersCompanionClientProvider: Provider<*>
  
  private val complicationProvidersLocaleChangeReceiverProvider: Provider<*>
  
  private val oemWatchFacesConfigurationHelperImplProvider: Provider<*>
  
  /**
   * This field is the memoized alias. Reading it from outside this class always yields the one
   * shared helper, never a fresh implementation.
   */
  val bindOemWatchFacesConfigurationHelperProvider: Provider<*>
  
  private val retailOemSetupReceiverProvider: Provider<*>
  
  private val provideAccountManagerProvider: Provider<*>
  
  private val provideGoogleAuthUtilWrapperProvider: Provider<*>
  
  private val evictGriffinAccountNotificationProvider: Provider<*>
  
  private val griffinAccountStatusChangeListenerProvider: Provider<*>
  
  private val griffinAccountDetectionInitializerProvider: Provider<*>
  
  private val resetRetailComplicationProvidersReceiverProvider: Provider<*>
  
  private val resetRetailAgendaDataReceiverProvider: Provider<*>
  
  private val resetRetailMediaDataReceiverProvider: Provider<*>
  
  private val resetRetailTilesDataReceiverProvider: Provider<*>
  
  private val enableDisableRowAndLeComponentsProvider: Provider<*>
  
  private val packageStatusUpdateRequesterProvider: Provider<*>
  
  private val euiccManagerProvider: Provider<*>
  
  private val subscriptionManagerProvider: Provider<*>
  
  private val telephonyManagerProvider: Provider<*>
  
  private val messageClientProvider: Provider<*>
  
  private val notificationManagerProvider: Provider<*>
  
  private val esimManagerProvider: Provider<*>
  
  private val esimInitializerProvider: Provider<*>
  
  private val wcsWatchFaceSurfaceControllerProvider: Provider<*>
  
  private val tilesSurfaceControllerProvider: Provider<*>
  
  private val debugSurfaceBroadcastReceiverProvider: Provider<*>
  
  private val developmentSettingObserverProvider: Provider<*>
  
  private val notificationCollectorMonitorControllerProvider: Provider<*>
  
  private val modeSyncControllerProvider: Provider<*>
  
  private val provideDataTimeConfigProvider: Provider<*>
  
  val phoneSettingListenerProvider: Provider<*>
  
  private val dismissalWriterProvider: Provider<*>
  
  val companionTimeListenerProvider: Provider<*>
  
  private val companionNodeReaderProvider: Provider<*>
  
  val dynamicRingerWriterProvider: Provider<*>
  
  private val powerManagerProvider: Provider<*>
  
  private val dynamicRingerBatteryStateReceiverProvider: Provider<*>
  
  private val companionCallControllerCompatProvider: Provider<*>
  
  private val fastPairPeripheralControllerCompatProvider: Provider<*>
  
  private val peripheralManagerProvider: Provider<*>
  
  val provideCompanionFavoritesSyncManagerProvider: Provider<*>
  
  /**
   * Readable from outside this class. It is unscoped, so each get() through this field builds a
   * new initializer.
   */
  val longLivedProcessInitializerProvider: Provider<*>
  
  private val provideThreadConfigurationsProvider: Provider<*>
  
  private val provideListeningScheduledExecutorServiceProvider: Provider<*>
  
  private val shutdownProvider: Provider<*>
  
  private val provideBufferedPrimesTransmitterProvider: Provider<*>
  
  private val setOfMetricTransmitterProvider: Provider<*>
  
  private val metricDispatcherProvider: Provider<*>
  
  private val provideVersionNameProvider: Provider<*>
  
  private val metricStamperProvider: Provider<*>
  
  private val crashOnBadPrimesConfigurationProvider: Provider<*>
  
  private val callbacksProvider: Provider<*>
  
  private val appLifecycleTrackerProvider: Provider<*>
  
  private val appLifecycleMonitorProvider: Provider<*>
  
  private val deferrableExecutorProvider: Provider<*>
  
  private val provideDeferrableExecutorProvider: Provider<*>
  
  private val provideClockProvider: Provider<*>
  
  private val randomProvider: Provider<*>
  
  private val provideHistogramProvider: Provider<*>
  
  private val factoryProvider: Provider<*>
  
  private val samplerFactoryProvider: Provider<*>
  
  private val provideGlobalConfigurationsProvider: Provider<*>
  
  private val recentLogsProvider: Provider<*>
  
  private val provideSharedPreferencesProvider: Provider<*>
  
  private val provideApplicationExitConfigurationsProvider: Provider<*>
  
  private val appExitCollectionEnabledProvider: Provider<*>
  
  /**
   * Construction happens in a fixed order: store the module, run initialize(), then assign every
   * provider field below. Each field is a val, so Kotlin requires it to be assigned exactly once
   * here. A provider must not be asked for a value until the constructor has returned.
   */
  constructor(applicationContextModule: ApplicationContextModule) : super() {
    // The module is stored before initialize() runs, so anything initialize() does with it finds
    // it already set.
    this.applicationContextModule = applicationContextModule
    
    // initialize() runs before any of the assignments that follow. Anything set up there is
    // already in place when these fields are assigned.
    initialize()
    // DoubleCheck.provider memoizes with thread-safe double-checked locking. The first get()
    // builds the object, and every later get() on any thread returns that same instance for the
    // life of this component. For example, two get() calls on favoriteOrderLocalStoreImplProvider
    // return the identical object.
    favoriteOrderLocalStoreImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 93))
    provideFavoritePreviewStoreProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 95))
    provideFavoritesDaoProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 96))
    provideComplicationsDaoProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 97))
    watchFaceControlClientFactoryProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 99))
    deviceConfigProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 100))
    // The id passed here (98) is lower than the ids assigned just above it (99, 100). The field
    // order in this constructor, not the numeric id, decides what is set first.
    complicationSlotAndPolicyHelperProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 98))
    provideFavoritesOperationJournalProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 101))
    // The same applies here: id 92 is assigned after ids 93 to 101. Keep the sequence as written
    // rather than sorting it by id.
    provideFavoritesRepositoryProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 92))
    watchFaceHelperProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 104))
    wallpaperCommitterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 106))
    // This SwitchingProvider is not wrapped in DoubleCheck or SingleCheck, so the binding is
    // unscoped. Every get() builds a new object, and two calls return two distinct instances.
    supportLibWatchFaceEngineProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 105)
    androidXWatchFaceEngineProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 107)
    provideWatchFaceExecutorServiceProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 108))
    activeWatchFaceFacadeProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 103))
    provideCompanionFavoritesClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 102))
    provideCompanionActiveWatchFaceClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 109))
    // The implementation provider stays unscoped. Only the bound alias on the next line is
    // memoized.
    defaultSystemSettingContentResolverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 111)
    // This wraps the implementation provider rather than a new SwitchingProvider. Injecting the
    // bound type therefore always yields one shared instance, while
    // defaultSystemSettingContentResolverProvider.get() still builds a new one on each call.
    bindSystemSettingContentResolverProvider =
        DoubleCheck.provider(defaultSystemSettingContentResolverProvider)
    watchSystemSettingSyncManagerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 112)
    // Same alias pattern: the sync manager reached through the bound type is one shared instance,
    // while watchSystemSettingSyncManagerProvider creates a fresh one per get().
    bindWatchSettingsSyncManagerProvider =
        DoubleCheck.provider(watchSystemSettingSyncManagerProvider)
    systemSettingsControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 110)
    provideFastPayEnabledProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 115))
    providerProviderGetterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 114))
    providersCompanionClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 113))
    complicationProvidersLocaleChangeReceiverProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 116))
    oemWatchFacesConfigurationHelperImplProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 118)
    // One shared helper is reached through the bound type, while
    // oemWatchFacesConfigurationHelperImplProvider builds a new one per get().
    bindOemWatchFacesConfigurationHelperProvider =
        DoubleCheck.provider(oemWatchFacesConfigurationHelperImplProvider)
    retailOemSetupReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 117)
    provideAccountManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 120))
    provideGoogleAuthUtilWrapperProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 121)
    evictGriffinAccountNotificationProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 122)
    griffinAccountStatusChangeListenerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 123)
    griffinAccountDetectionInitializerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 119)
    resetRetailComplicationProvidersReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 124)
    resetRetailAgendaDataReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 125)
    resetRetailMediaDataReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 126)
    resetRetailTilesDataReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 127)
    enableDisableRowAndLeComponentsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 128)
    packageStatusUpdateRequesterProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 129)
    // SingleCheck.provider memoizes without locking. If two threads make the first get() at once,
    // each may build its own instance, and either one can end up cached. Keep it only for bindings
    // where a duplicate first instance does no harm.
    euiccManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 132))
    subscriptionManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 133))
    telephonyManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 134))
    messageClientProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 135))
    notificationManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 136))
    // Unscoped: each get() builds a new object. Whatever it takes from the SingleCheck providers
    // just above is still the memoized instance, apart from the concurrent first-call case
    // described there.
    esimManagerProvider = DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 131)
    esimInitializerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 130)
    wcsWatchFaceSurfaceControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 139)
    tilesSurfaceControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 140)
    debugSurfaceBroadcastReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 138)
    developmentSettingObserverProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 137))
    notificationCollectorMonitorControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 141))
    modeSyncControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 142)
    provideDataTimeConfigProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 144)
    phoneSettingListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 143))
    dismissalWriterProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 145)
    companionTimeListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 146))
    companionNodeReaderProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 148))
    dynamicRingerWriterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 147))
    powerManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 150))
    dynamicRingerBatteryStateReceiverProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 149))
    companionCallControllerCompatProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 152))
    fastPairPeripheralControllerCompatProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 153))
    peripheralManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 151))
    provideCompanionFavoritesSyncManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 154))
    // Id 8 sits far below the surrounding ids, yet this provider is assigned here. It is unscoped,
    // so each get() yields a new initializer.
    longLivedProcessInitializerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 8)
    // The thread configuration (158) is assigned before the executor service (157) that follows.
    // Both are DoubleCheck-scoped, so each is built once on its first get().
    provideThreadConfigurationsProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 158))
    provideListeningScheduledExecutorServiceProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 157))
    shutdownProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 159))
    provideBufferedPrimesTransmitterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 164))
    setOfMetricTransmitterProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 163)
    metricDispatcherProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 162)
    provideVersionNameProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 166))
    metricStamperProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 165))
    // SingleCheck again: built once in the normal case, but it may be built twice under a
    // concurrent first get().
    crashOnBadPrimesConfigurationProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 173))
    callbacksProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 172))
    appLifecycleTrackerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 171))
    appLifecycleMonitorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 170))
    deferrableExecutorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 169))
    provideDeferrableExecutorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 168))
    // The clock and the random source are SingleCheck-scoped. Neither is guaranteed to be a single
    // instance when the first get() calls race.
    provideClockProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 176))
    randomProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 175))
    provideHistogramProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 177))
    // factoryProvider is unscoped, so every get() returns a fresh factory.
    factoryProvider = DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 174)
    samplerFactoryProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 167)
    provideGlobalConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 178)
    recentLogsProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 179))
    provideSharedPreferencesProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 180))
    provideApplicationExitConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 181)
    appExitCollectionEnabledProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 182))
    appExitReasonsToReportProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 183))
    applicationExitMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 161))
    providesBatteryConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 184)
    provideBatteryConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 186)
    batterySamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 187))
    batteryMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 185))
    provideJankConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 188)
    provideJankConfigurationsProvider2 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 190)
    // frameMetricServiceImplProvider starts as an empty DelegateFactory. Providers assigned
    // between here and setDelegate below can already hold a reference to it, which lets the
    // bindings refer to each other in a cycle. Calling get() on it before setDelegate throws
    // IllegalStateException.
    frameMetricServiceImplProvider = DelegateFactory()
    // None of the providers created from here up to setDelegate may be resolved during
    // construction, since any of them can reach the still-empty frameMetricServiceImplProvider.
    enableAlwaysOnJankRecordingProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 192))
    activityLevelJankMonitorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 191))
    frameTimeHistogramProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 193)
    jankSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 194))
    enableFlushingPerfettoTracesOnJankProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 195))
    tickerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 197))
    perfettoTriggerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 196))
    jankPerfettoConfigurationsProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 198))
    DoubleCheck.provider(
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 199))
    // The delegate is set exactly once, after the providers that depend on it exist. A second
    // setDelegate on the same DelegateFactory throws. The delegate itself is DoubleCheck-scoped,
    // so every holder of frameMetricServiceImplProvider shares one instance.
    DelegateFactory.setDelegate(
        frameMetricServiceImplProvider,
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 189)))
    providesCrashConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 200)
    provideCrashConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 202)
    enableCrashDebugLogsCollectionProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 203))
    crashMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 201))
    provideNetworkConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 205)
    networkMetricCollectorProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 206)
    networkSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 207))
    networkMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 204))
    provideCpuProfilingConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 209)
    cpuProfilingSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 210))
    cpuProfilingServiceSchedulerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 211)
    DoubleCheck.provider(DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 208))
    providesPackageConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 212)
    provideStorageConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 214)
    storageSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 215))
    storageMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 213))
    providesTimerConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 216)
    provideTraceConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 217)
    provideTikTokTraceConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 219)
    provideTraceConfigurationsProvider2 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 220)
    traceSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 221))
    traceMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 218))
    provideTimerConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 223)
    timerSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 224))
    timerMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 222))
    timerMetricServiceWithTracingImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 225))
    memoryMetricMonitorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 227))
    provideMemoryConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 229)
    provideMemoryConfigurationsProvider2 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 228)
    memorySamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 230))
    memoryMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 226))
    provideStartupConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 232)
    startupSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 233))
    startupMetricRecordingServiceProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 231))
    enableStartupBaselineDiscardingProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 234))
    enableOnDrawBasedFirstDrawMeasurementProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 235))
    // The set of metric services is unscoped, so each get() assembles the set again from the
    // member providers.
    setOfMetricServiceProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 160)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 236)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 237)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 239)
    DoubleCheck.provider(DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 238))
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 240)
    metricServiceProvider4 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 241)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 242)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 243)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 244)
    // primesApiImplProvider is unscoped. The DoubleCheck provider on the next line (id 155) is
    // what yields a single shared initialized instance.
    primesApiImplProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 156)
    // Memoized with locking, so the initialized instance is built once even if several threads
    // request it first.
    provideInitializedPrimesProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 155))
    provideCapabilityApiReaderProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 245)
    headsUpNotificationRemoteClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 246))
    openDeepLinkProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 248)
    // The deep-link provider just above (248) is unscoped, while this backend (247) is
    // SingleCheck-scoped. The backend is normally built once, but it is not locked against a
    // racing first call.
    defaultCompanionRemoteActionBackendProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 247))
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 250)
    tikTokSingletonAccountComponentManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 249))
    channelsConfigWithMutedAppsMirroringProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 251)
    // Alias pattern: the bound channels config is one shared instance, while
    // channelsConfigWithMutedAppsMirroringProvider yields a new object per get().
    bindChannelsConfigProvider = DoubleCheck.provider(channelsConfigWithMutedAppsMirroringProvider)
    provideCategoryTagProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 252)
    // The executor (256) is assigned before the session controller (255) and the session manager
    // (254), each DoubleCheck-scoped and built once on first use.
    provideEditingSessionExecutorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 256))
    providerWatchFaceEditingSessionControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 255))
    provideWatchFaceEditingSessionManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 254))
    defaultWatchFaceUnderEditingResolverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 253)
    // The bound resolver is shared. defaultWatchFaceUnderEditingResolverProvider on its own builds
    // a fresh resolver per get().
    bindsWatchFaceUnderEditingResolverProvider =
        DoubleCheck.provider(defaultWatchFaceUnderEditingResolverProvider)
    provideMigrationStreamManagerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 257)
    dummyTilesControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 258)
    provideDefaultSettingsContentResolverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 260)
    bluetoothSettingsListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 259))
    hotwordSettingsListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 261))
    phoneStateListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 262))
    // connectionClientProvider is SingleCheck-scoped, while the unpaired handler after it is
    // DoubleCheck-scoped. Only the handler is guaranteed to be a single instance under concurrent
    // first access.
    connectionClientProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 264))
    companionUnpairedHandlerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 263))
    editingMessageProtoParserProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 267))
    editingSessionControllerFactoryProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 266))
    wFEditingCompanionClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 265))
    provideGaiaIdProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 269))
    gmsAuditClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 270))
    auditRecordingControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 268))
    mediaBackendImplProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 271)
    // One media backend is shared through the bound type. mediaBackendImplProvider itself builds a
    // new one per get().
    bindMediaBackendProvider = DoubleCheck.provider(mediaBackendImplProvider)
    // Both the interruption filter controller and the home notification backend are
    // SingleCheck-scoped, with the same racing first-call caveat as the other SingleCheck fields.
    provideInterruptionFilterControllerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 274))
    homeNotificationBackendProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 273))
    provideBitmapCacheProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 275))
    provideImageServerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 272))
    defaultCompanionConnectionStatusControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 276))
    apiMetricsLoggerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 277))
    // Unscoped: each get() returns a new headless watch face manager.
    provideHeadlessWatchFaceManagerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider(this, 278)
  }
  
}

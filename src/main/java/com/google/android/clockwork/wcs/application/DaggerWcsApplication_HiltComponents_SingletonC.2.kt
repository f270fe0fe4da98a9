package com.google.android.clockwork.wcs.application

import com.google.common.base.Absent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Generated Dagger component for the WCS application. It holds the providers that the component
 * wires together.
 */
class DaggerWcsApplication_HiltComponents_SingletonC : WcsApplication_HiltComponents.SingletonC() {

  /**
   * Every provider field here is lateinit, so it must be assigned before its first read. Reading
   * it earlier throws UninitializedPropertyAccessException rather than returning null. The
   * Provider<*> star projection means get() yields an untyped value, so each use has to cast it to
   * the bound type.
   */
  private lateinit var audioManagerHelperProvider: Provider<*>

  private lateinit var audioVolumeMuteObserverInitializerProvider: Provider<*>

  private lateinit var bindMediaStorageProvider: Provider<*>

  private lateinit var bindTileComponentReplacerProvider: Provider<*>

  private lateinit var bindTileConfigProvider: Provider<*>

  /**
   * This is the first of the non-private provider fields. A public lateinit var keeps a public
   * setter, and its JVM backing field shares that visibility, so code outside this class can read
   * the field directly or replace the provider. Use
   * ::bindTilesBackendDataControllerProvider.isInitialized to check it before a read that might
   * come too early.
   */
  lateinit var bindTilesBackendDataControllerProvider: Provider<*>

  lateinit var bridgeModeWriterProvider: Provider<*>

  private lateinit var clockProvider: Provider<*>

  private lateinit var complicationProvidersMigrationProvider: Provider<*>

  private lateinit var configActionHelperProvider: Provider<*>

  private lateinit var databaseProvider: Provider<*>

  private lateinit var databaseTileConfigurationStoreProvider: Provider<*>

  private lateinit var defaultDataClientReaderProvider: Provider<*>

  private lateinit var defaultDataClientWriterProvider: Provider<*>

  private lateinit var defaultMediaStorageProvider: Provider<*>

  private lateinit var defaultMetadataPreviewProvider: Provider<*>

  lateinit var defaultWcsLoggerProvider: Provider<*>

  private lateinit var dismissalManagerProvider: Provider<*>

  private lateinit var distractionModeNotifListenerProvider: Provider<*>

  private lateinit var friendlyAppNameMapProvider: Provider<*>

  private lateinit var liveListenerRegisterableDataClientProvider: Provider<*>

  private lateinit var localNodeIdProvider: Provider<*>

  private lateinit var mediaIntentProviderUtilProvider: Provider<*>

  lateinit var mediaShortcutsControllerProvider: Provider<*>

  private lateinit var migrationStreamContentsProvider: Provider<*>

  private lateinit var migrationsManagerProvider: Provider<*>

  lateinit var newHomeContactSyncProvider: Provider<*>

  private lateinit var noCacheTileScreenshotStoreProvider: Provider<*>

  private lateinit var noopTileComponentReplacerProvider: Provider<*>

  private lateinit var notificationCollectorMonitorEventLogControllerProvider: Provider<*>

  private lateinit var notificationCollectorMonitorStateModelProvider: Provider<*>

  lateinit var notificationCollectorProvider: Provider<*>

  lateinit var notificationFrequencyTrackerProvider: Provider<*>

  private lateinit var notificationTimeTrackerProvider: Provider<*>

  private lateinit var offBodyAlertingFilterProvider: Provider<*>

  lateinit var ongoingActivityManagerProvider: Provider<*>

  private lateinit var ongoingActivityNotifListenerProvider: Provider<*>

  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<*>

  private lateinit var provideAppModelProvider: Provider<*>

  private lateinit var provideCapabilityClientProvider: Provider<*>

  private lateinit var provideCapabilityManagerProvider: Provider<*>

  private lateinit var provideCertificateHistorySupplierProvider: Provider<*>

  lateinit var provideClearcutCwEventLoggerProvider: Provider<*>

  private lateinit var provideComplicationDataValidatorProvider: Provider<*>

  lateinit var provideComplicationPackageCheckerProvider: Provider<*>

  private lateinit var provideContentResolverProvider: Provider<*>

  /**
   * This field and provideContextProvider2 are separate fields, each assigned on its own.
   * Assigning one never initializes the other, and the two cannot stand in for each other by name
   * alone.
   */
  lateinit var provideContextProvider: Provider<*>

  private lateinit var provideContextProvider2: Provider<*>

  lateinit var provideCrossDeviceFeatureManagerProvider: Provider<*>

  private lateinit var provideCwComponentProvider: Provider<*>

  private lateinit var provideCwNoteTypeSupplierProvider: Provider<*>

  private lateinit var provideDataApiReaderProvider: Provider<*>

  lateinit var provideDataApiWriterProvider: Provider<*>

  private lateinit var provideDataManagerImplProvider: Provider<*>

  private lateinit var provideDefaultChannelsConfigProvider: Provider<*>

  lateinit var provideDefaultClockProvider: Provider<*>

  lateinit var provideDefaultSharedPreferencesProvider: Provider<*>

  private lateinit var provideFeatureManagerProvider: Provider<*>

  private lateinit var provideForwardingCwEventLoggerProvider: Provider<*>

  lateinit var provideIExecutorsProvider: Provider<*>

  lateinit var provideInRetailModeProvider: Provider<*>

  private lateinit var provideIsNotificationAlertThrottlingEnabledProvider: Provider<*>

  private lateinit var provideListenableDataApiReaderProvider: Provider<*>

  private lateinit var provideListenableDataApiWriterProvider: Provider<*>

  lateinit var provideLocalNodeIdProvider: Provider<*>

  private lateinit var provideLoggingEndPointProvider: Provider<*>

  private lateinit var provideLoggingPolicyProvider: Provider<*>

  private lateinit var provideLooperProvider: Provider<*>

  lateinit var provideMediaControlManagerProvider: Provider<*>

  private lateinit var provideMediaDataListenerProvider: Provider<*>

  lateinit var provideMutedAppsListProvider: Provider<*>

  lateinit var provideNotificationPreferencesMonitorProvider: Provider<*>

  private lateinit var provideProtoTilesBackendDataControllerProvider: Provider<*>

  lateinit var provideStreamBackendInitializerProvider: Provider<*>

  private lateinit var provideStreamFiltererProvider: Provider<*>

  private lateinit var provideStreamThemeProvider: Provider<*>

  lateinit var provideSystemProviderMappingProvider: Provider<*>

  private lateinit var provideTelephonySettingsProvider: Provider<*>

  private lateinit var provideThirdPartyMediaControlsEnablerProvider: Provider<*>

  lateinit var provideWatchFaceBackgroundJobsProvider: Provider<*>

  private lateinit var provideWatchStreamDatabaseProvider: Provider<*>

  private lateinit var provideWearableContextProvider: Provider<*>

  private lateinit var provideWearableHostProvider: Provider<*>

  private lateinit var providerComplicationDataRequesterProvider: Provider<*>

  private lateinit var providesCountersProvider: Provider<*>

  private lateinit var providesDataClientProvider: Provider<*>

  private lateinit var safeServiceStarterProvider: Provider<*>

  lateinit var settingManagerProvider: Provider<*>

  private lateinit var setupWizardHasRunChangedObserverProvider: Provider<*>

  private lateinit var syncMutedAppsToBlockedChannelsListenerProvider: Provider<*>

  private lateinit var synchronousNewStreamAdapterProvider: Provider<*>

  lateinit var tilesApiImplProvider: Provider<*>

  private lateinit var tilesBackendDataControllerImplProvider: Provider<*>

  private lateinit var tilesListenersListProvider: Provider<*>

  private lateinit var updateRequestReceiverControllerProvider: Provider<*>

  lateinit var watchFaceInfoResolverImplProvider: Provider<*>

  lateinit var wcsTileConfigProvider: Provider<*>

  /**
   * This holds the component itself. It is set during construction, so it is never null, even
   * while the lateinit providers above are still unassigned. Anything handed this reference before
   * those providers are assigned can still hit UninitializedPropertyAccessException on them.
   */
  private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC = this

  /**
   * This is Hilt's ApplicationContextModule, which supplies the application Context and
   * Application bindings. Like the providers, it is lateinit, so reading it before assignment
   * throws instead of yielding null.
   */
  lateinit var applicationContextModule: ApplicationContextModule

  private lateinit var favoriteOrderLocalStoreImplProvider: Provider<*>

  private lateinit var provideFavoritePreviewStoreProvider: Provider<*>

  private lateinit var provideFavoritesDaoProvider: Provider<*>

  private lateinit var provideComplicationsDaoProvider: Provider<*>

  private lateinit var watchFaceControlClientFactoryProvider: Provider<*>

  private lateinit var deviceConfigProvider: Provider<*>

  private lateinit var complicationSlotAndPolicyHelperProvider: Provider<*>

  lateinit var provideFavoritesOperationJournalProvider: Provider<*>

  lateinit var provideFavoritesRepositoryProvider: Provider<*>

  lateinit var watchFaceHelperProvider: Provider<*>

  private lateinit var wallpaperCommitterProvider: Provider<*>

  private lateinit var supportLibWatchFaceEngineProvider: Provider<*>

  private lateinit var androidXWatchFaceEngineProvider: Provider<*>

  private lateinit var provideWatchFaceExecutorServiceProvider: Provider<*>

  lateinit var activeWatchFaceFacadeProvider: Provider<*>

  private lateinit var provideCompanionFavoritesClientProvider: Provider<*>

  private lateinit var provideCompanionActiveWatchFaceClientProvider: Provider<*>

  private lateinit var defaultSystemSettingContentResolverProvider: Provider<*>

  private lateinit var bindSystemSettingContentResolverProvider: Provider<*>

  private lateinit var watchSystemSettingSyncManagerProvider: Provider<*>

  private lateinit var bindWatchSettingsSyncManagerProvider: Provider<*>

  private lateinit var systemSettingsControllerProvider: Provider<*>

  private lateinit var provideFastPayEnabledProvider: Provider<*>

  lateinit var providerProviderGetterProvider: Provider<*>

  private lateinit var providersCompanionClientProvider: Provider<*>

  private lateinit var complicationProvidersLocaleChangeReceiverProvider: Provider<*>

  private lateinit var oemWatchFacesConfigurationHelperImplProvider: Provider<*>

  lateinit var bindOemWatchFacesConfigurationHelperProvider: Provider<*>

  private lateinit var retailOemSetupReceiverProvider: Provider<*>

  private lateinit var provideAccountManagerProvider: Provider<*>

  private lateinit var provideGoogleAuthUtilWrapperProvider: Provider<*>

  private lateinit var evictGriffinAccountNotificationProvider: Provider<*>

  private lateinit var griffinAccountStatusChangeListenerProvider: Provider<*>

  private lateinit var griffinAccountDetectionInitializerProvider: Provider<*>

  private lateinit var resetRetailComplicationProvidersReceiverProvider: Provider<*>

  private lateinit var resetRetailAgendaDataReceiverProvider: Provider<*>

  private lateinit var resetRetailMediaDataReceiverProvider: Provider<*>

  private lateinit var resetRetailTilesDataReceiverProvider: Provider<*>

  private lateinit var enableDisableRowAndLeComponentsProvider: Provider<*>

  private lateinit var packageStatusUpdateRequesterProvider: Provider<*>

  private lateinit var euiccManagerProvider: Provider<*>

  private lateinit var subscriptionManagerProvider: Provider<*>

  private lateinit var telephonyManagerProvider: Provider<*>

  private lateinit var messageClientProvider: Provider<*>

  private lateinit var notificationManagerProvider: Provider<*>

  private lateinit var esimManagerProvider: Provider<*>

  private lateinit var esimInitializerProvider: Provider<*>

  private lateinit var wcsWatchFaceSurfaceControllerProvider: Provider<*>

  private lateinit var tilesSurfaceControllerProvider: Provider<*>

  private lateinit var debugSurfaceBroadcastReceiverProvider: Provider<*>

  private lateinit var developmentSettingObserverProvider: Provider<*>

  private lateinit var notificationCollectorMonitorControllerProvider: Provider<*>

  private lateinit var modeSyncControllerProvider: Provider<*>

  private lateinit var provideDataTimeConfigProvider: Provider<*>

  lateinit var phoneSettingListenerProvider: Provider<*>

  private lateinit var dismissalWriterProvider: Provider<*>

  lateinit var companionTimeListenerProvider: Provider<*>

  private lateinit var companionNodeReaderProvider: Provider<*>

  lateinit var dynamicRingerWriterProvider: Provider<*>

  private lateinit var powerManagerProvider: Provider<*>

  private lateinit var dynamicRingerBatteryStateReceiverProvider: Provider<*>

  private lateinit var companionCallControllerCompatProvider: Provider<*>

  private lateinit var fastPairPeripheralControllerCompatProvider: Provider<*>

  private lateinit var peripheralManagerProvider: Provider<*>

  lateinit var provideCompanionFavoritesSyncManagerProvider: Provider<*>

  lateinit var longLivedProcessInitializerProvider: Provider<*>

  private lateinit var provideThreadConfigurationsProvider: Provider<*>

  private lateinit var provideListeningScheduledExecutorServiceProvider: Provider<*>

  private lateinit var shutdownProvider: Provider<*>

  private lateinit var provideBufferedPrimesTransmitterProvider: Provider<*>

  private lateinit var setOfMetricTransmitterProvider: Provider<*>

  private lateinit var metricDispatcherProvider: Provider<*>

  private lateinit var provideVersionNameProvider: Provider<*>

  private lateinit var metricStamperProvider: Provider<*>

  private lateinit var crashOnBadPrimesConfigurationProvider: Provider<*>

  private lateinit var callbacksProvider: Provider<*>

  private lateinit var appLifecycleTrackerProvider: Provider<*>

  private lateinit var appLifecycleMonitorProvider: Provider<*>

  private lateinit var deferrableExecutorProvider: Provider<*>

  private lateinit var provideDeferrableExecutorProvider: Provider<*>

  private lateinit var provideClockProvider: Provider<*>

  private lateinit var randomProvider: Provider<*>

  private lateinit var provideHistogramProvider: Provider<*>

  private lateinit var factoryProvider: Provider<*>

  private lateinit var samplerFactoryProvider: Provider<*>

  private lateinit var provideGlobalConfigurationsProvider: Provider<*>

  private lateinit var recentLogsProvider: Provider<*>

  private lateinit var provideSharedPreferencesProvider: Provider<*>

  private lateinit var provideApplicationExitConfigurationsProvider: Provider<*>

  private lateinit var appExitCollectionEnabledProvider: Provider<*>

  private lateinit var appExitReasonsToReportProvider: Provider<*>

  private lateinit var applicationExitMetricServiceImplProvider: Provider<*>

  private lateinit var providesBatteryConfigurationsProvider: Provider<*>

  private lateinit var provideBatteryConfigurationsProvider: Provider<*>

  private lateinit var batterySamplingParametersProvider: Provider<*>

  private lateinit var batteryMetricServiceImplProvider: Provider<*>

  private lateinit var provideJankConfigurationsProvider: Provider<*>

  private lateinit var provideJankConfigurationsProvider2: Provider<*>

  private lateinit var frameMetricServiceImplProvider: Provider<*>

  private lateinit var enableAlwaysOnJankRecordingProvider: Provider<*>

  private lateinit var activityLevelJankMonitorProvider: Provider<*>

  private lateinit var frameTimeHistogramProvider: Provider<*>

  private lateinit var jankSamplingParametersProvider: Provider<*>

  private lateinit var enableFlushingPerfettoTracesOnJankProvider: Provider<*>

  private lateinit var tickerProvider: Provider<*>

  private lateinit var perfettoTriggerProvider: Provider<*>

  private lateinit var jankPerfettoConfigurationsProvider: Provider<*>

  private lateinit var providesCrashConfigurationsProvider: Provider<*>

  private lateinit var provideCrashConfigurationsProvider: Provider<*>

  private lateinit var enableCrashDebugLogsCollectionProvider: Provider<*>

  private lateinit var crashMetricServiceImplProvider: Provider<*>

  private lateinit var provideNetworkConfigurationsProvider: Provider<*>

  private lateinit var networkMetricCollectorProvider: Provider<*>

  private lateinit var networkSamplingParametersProvider: Provider<*>

  private lateinit var networkMetricServiceImplProvider: Provider<*>

  private lateinit var provideCpuProfilingConfigurationsProvider: Provider<*>

  private lateinit var cpuProfilingSamplingParametersProvider: Provider<*>

  private lateinit var cpuProfilingServiceSchedulerProvider: Provider<*>

  private lateinit var providesPackageConfigurationsProvider: Provider<*>

  private lateinit var provideStorageConfigurationsProvider: Provider<*>

  private lateinit var storageSamplingParametersProvider: Provider<*>

  private lateinit var storageMetricServiceImplProvider: Provider<*>

  private lateinit var providesTimerConfigurationsProvider: Provider<*>

  private lateinit var provideTraceConfigurationsProvider: Provider<*>

  private lateinit var provideTikTokTraceConfigurationsProvider: Provider<*>

  private lateinit var provideTraceConfigurationsProvider2: Provider<*>

  private lateinit var traceSamplingParametersProvider: Provider<*>

  private lateinit var traceMetricServiceImplProvider: Provider<*>

  private lateinit var provideTimerConfigurationsProvider: Provider<*>

  private lateinit var timerSamplingParametersProvider: Provider<*>

  private lateinit var timerMetricServiceImplProvider: Provider<*>

  private lateinit var timerMetricServiceWithTracingImplProvider: Provider<*>

  private lateinit var memoryMetricMonitorProvider: Provider<*>

  private lateinit var provideMemoryConfigurationsProvider: Provider<*>

  private lateinit var provideMemoryConfigurationsProvider2: Provider<*>

  private lateinit var memorySamplingParametersProvider: Provider<*>

  private lateinit var memoryMetricServiceImplProvider: Provider<*>

  private lateinit var provideStartupConfigurationsProvider: Provider<*>

  private lateinit var startupSamplingParametersProvider: Provider<*>

  private lateinit var startupMetricRecordingServiceProvider: Provider<*>

  private lateinit var enableStartupBaselineDiscardingProvider: Provider<*>

  private lateinit var enableOnDrawBasedFirstDrawMeasurementProvider: Provider<*>

  private lateinit var setOfMetricServiceProvider: Provider<*>

  /**
   * The numeric suffix is part of the field name. This field is independent of any other metric
   * service provider field.
   */
  private lateinit var metricServiceProvider4: Provider<*>

  private lateinit var primesApiImplProvider: Provider<*>

  /**
   * This is a public lateinit provider. Reading it before assignment throws, and because its
   * setter is public, it can be replaced from outside this class.
   */
  lateinit var provideInitializedPrimesProvider: Provider<*>

  private lateinit var provideCapabilityApiReaderProvider: Provider<*>

  lateinit var headsUpNotificationRemoteClientProvider: Provider<*>

  lateinit var openDeepLinkProvider: Provider<*>

  lateinit var defaultCompanionRemoteActionBackendProvider: Provider<*>

  lateinit var tikTokSingletonAccountComponentManagerProvider: Provider<*>

  private lateinit var channelsConfigWithMutedAppsMirroringProvider: Provider<*>

  lateinit var bindChannelsConfigProvider: Provider<*>

  lateinit var provideCategoryTagProvider: Provider<*>

  private lateinit var provideEditingSessionExecutorProvider: Provider<*>

  private lateinit var providerWatchFaceEditingSessionControllerProvider: Provider<*>

  lateinit var provideWatchFaceEditingSessionManagerProvider: Provider<*>

  private lateinit var defaultWatchFaceUnderEditingResolverProvider: Provider<*>

  lateinit var bindsWatchFaceUnderEditingResolverProvider: Provider<*>

  lateinit var provideMigrationStreamManagerProvider: Provider<*>

  lateinit var dummyTilesControllerProvider: Provider<*>

  private lateinit var provideDefaultSettingsContentResolverProvider: Provider<*>

  lateinit var bluetoothSettingsListenerProvider: Provider<*>

  lateinit var hotwordSettingsListenerProvider: Provider<*>

  lateinit var phoneStateListenerProvider: Provider<*>

  private lateinit var connectionClientProvider: Provider<*>

  lateinit var companionUnpairedHandlerProvider: Provider<*>

  private lateinit var editingMessageProtoParserProvider: Provider<*>

  private lateinit var editingSessionControllerFactoryProvider: Provider<*>

  lateinit var wFEditingCompanionClientProvider: Provider<*>

  private lateinit var provideGaiaIdProvider: Provider<*>

  private lateinit var gmsAuditClientProvider: Provider<*>

  lateinit var auditRecordingControllerProvider: Provider<*>

  private lateinit var mediaBackendImplProvider: Provider<*>

  lateinit var bindMediaBackendProvider: Provider<*>

  lateinit var provideInterruptionFilterControllerProvider: Provider<*>

  private lateinit var homeNotificationBackendProvider: Provider<*>

  private lateinit var provideBitmapCacheProvider: Provider<*>

  lateinit var provideImageServerProvider: Provider<*>

  lateinit var defaultCompanionConnectionStatusControllerProvider: Provider<*>

  lateinit var apiMetricsLoggerProvider: Provider<*>

  lateinit var provideHeadlessWatchFaceManagerProvider: Provider<*>

  /**
   * The companion object's init block compiles into the outer class's static initializer. It runs
   * once per class load, before the first instance of this component finishes construction.
   */
  companion object {
    init {
      // Creates an instance factory for the absent optional when the class is loaded.
      val absent = Absent.INSTANCE
      // InstanceFactory wraps one fixed object, and its get() returns that same object on every
      // call.
      InstanceFactory(absent)
    }
  }
}

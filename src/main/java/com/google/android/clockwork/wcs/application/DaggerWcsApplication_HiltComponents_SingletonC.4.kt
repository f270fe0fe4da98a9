package com.google.android.clockwork.wcs.application

import android.content.Context
import android.support.wearable.phone.PhoneDeviceType
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers
import com.google.android.clockwork.host.WearableHost
import com.google.common.base.Optional
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider

/**
 * Component that holds one provider field per binding. Wrapping decides reuse: DoubleCheck keeps
 * one instance under a lock, SingleCheck keeps one without locking, and a bare SwitchingProvider
 * adds no caching.
 */
class DaggerWcsApplication_HiltComponents_SingletonC :
  WcsApplication_HiltComponents.SingletonC() {
  /**
   * Every provider field is lateinit, so reading one before initializeProviders has run throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var provideWearableHostProvider: Provider<Any>

  private lateinit var provideLoggingPolicyProvider: Provider<Any>

  private lateinit var provideLoggingEndPointProvider: Provider<Any>

  private lateinit var provideCwComponentProvider: Provider<Any>

  private lateinit var provideCwNoteTypeSupplierProvider: Provider<Any>

  lateinit var provideClearcutCwEventLoggerProvider: Provider<Any>

  private lateinit var providesCountersProvider: Provider<Any>

  private lateinit var safeServiceStarterProvider: Provider<Any>

  lateinit var defaultWcsLoggerProvider: Provider<Any>

  lateinit var provideDefaultClockProvider: Provider<Any>

  lateinit var mediaShortcutsControllerProvider: Provider<Any>

  private lateinit var provideCertificateHistorySupplierProvider: Provider<Any>

  private lateinit var mediaIntentProviderUtilProvider: Provider<Any>

  private lateinit var provideMediaDataListenerProvider: Provider<Any>

  lateinit var provideMediaControlManagerProvider: Provider<Any>

  private lateinit var provideDefaultChannelsConfigProvider: Provider<Any>

  lateinit var provideContextProvider: Provider<Any>

  private lateinit var provideContextProvider2: Provider<Any>

  private lateinit var databaseProvider: Provider<Any>

  private lateinit var provideWearableContextProvider: Provider<Any>

  private lateinit var providesDataClientProvider: Provider<Any>

  private lateinit var defaultDataClientReaderProvider: Provider<Any>

  private lateinit var defaultDataClientWriterProvider: Provider<Any>

  private lateinit var localNodeIdProvider: Provider<Any>

  private lateinit var clockProvider: Provider<Any>

  private lateinit var liveListenerRegisterableDataClientProvider: Provider<Any>

  lateinit var settingManagerProvider: Provider<Any>

  lateinit var provideMutedAppsListProvider: Provider<Any>

  private lateinit var syncMutedAppsToBlockedChannelsListenerProvider: Provider<Any>

  private lateinit var provideDataApiReaderProvider: Provider<Any>

  lateinit var provideDataApiWriterProvider: Provider<Any>

  lateinit var notificationFrequencyTrackerProvider: Provider<Any>

  private lateinit var notificationTimeTrackerProvider: Provider<Any>

  private lateinit var friendlyAppNameMapProvider: Provider<Any>

  lateinit var provideNotificationPreferencesMonitorProvider: Provider<Any>

  private lateinit var defaultMediaStorageProvider: Provider<Any>

  private lateinit var bindMediaStorageProvider: Provider<Any>

  private lateinit var provideStreamThemeProvider: Provider<Any>

  private lateinit var provideLooperProvider: Provider<Any>

  lateinit var notificationCollectorProvider: Provider<Any>

  lateinit var ongoingActivityManagerProvider: Provider<Any>

  private lateinit var ongoingActivityNotifListenerProvider: Provider<Any>

  private lateinit var distractionModeNotifListenerProvider: Provider<Any>

  private lateinit var provideIsNotificationAlertThrottlingEnabledProvider: Provider<Any>

  private lateinit var provideForwardingCwEventLoggerProvider: Provider<Any>

  private lateinit var notificationCollectorMonitorStateModelProvider: Provider<Any>

  private lateinit var notificationCollectorMonitorEventLogControllerProvider: Provider<Any>

  private lateinit var provideTelephonySettingsProvider: Provider<Any>

  private lateinit var dismissalManagerProvider: Provider<Any>

  private lateinit var provideStreamFiltererProvider: Provider<Any>

  private lateinit var offBodyAlertingFilterProvider: Provider<Any>

  private lateinit var provideWatchStreamDatabaseProvider: Provider<Any>

  private lateinit var synchronousNewStreamAdapterProvider: Provider<Any>

  private lateinit var migrationStreamContentsProvider: Provider<Any>

  lateinit var provideStreamBackendInitializerProvider: Provider<Any>

  lateinit var provideComplicationPackageCheckerProvider: Provider<Any>

  private lateinit var providerComplicationDataRequesterProvider: Provider<Any>

  private lateinit var provideComplicationDataValidatorProvider: Provider<Any>

  lateinit var provideSystemProviderMappingProvider: Provider<Any>

  private lateinit var configActionHelperProvider: Provider<Any>

  lateinit var provideInRetailModeProvider: Provider<Any>

  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<Any>

  private lateinit var updateRequestReceiverControllerProvider: Provider<Any>

  lateinit var provideLocalNodeIdProvider: Provider<Any>

  lateinit var bridgeModeWriterProvider: Provider<Any>

  private lateinit var provideAppModelProvider: Provider<Any>

  private lateinit var provideCapabilityManagerProvider: Provider<Any>

  private lateinit var provideDataManagerImplProvider: Provider<Any>

  lateinit var provideCrossDeviceFeatureManagerProvider: Provider<Any>

  private lateinit var provideFeatureManagerProvider: Provider<Any>

  lateinit var provideIExecutorsProvider: Provider<Any>

  private lateinit var complicationProvidersMigrationProvider: Provider<Any>

  private lateinit var migrationsManagerProvider: Provider<Any>

  private lateinit var provideCapabilityClientProvider: Provider<Any>

  lateinit var wcsTileConfigProvider: Provider<Any>

  private lateinit var defaultMetadataPreviewProvider: Provider<Any>

  private lateinit var bindTileConfigProvider: Provider<Any>

  private lateinit var databaseTileConfigurationStoreProvider: Provider<Any>

  private lateinit var noCacheTileScreenshotStoreProvider: Provider<Any>

  private lateinit var provideListenableDataApiReaderProvider: Provider<Any>

  private lateinit var provideListenableDataApiWriterProvider: Provider<Any>

  private lateinit var noopTileComponentReplacerProvider: Provider<Any>

  private lateinit var bindTileComponentReplacerProvider: Provider<Any>

  lateinit var bindTilesBackendDataControllerProvider: Provider<Any>

  private lateinit var tilesListenersListProvider: Provider<Any>

  lateinit var tilesApiImplProvider: Provider<Any>

  private lateinit var tilesBackendDataControllerImplProvider: Provider<Any>

  private lateinit var provideProtoTilesBackendDataControllerProvider: Provider<Any>

  private lateinit var setupWizardHasRunChangedObserverProvider: Provider<Any>

  private lateinit var provideContentResolverProvider: Provider<Any>

  private lateinit var audioManagerHelperProvider: Provider<Any>

  private lateinit var audioVolumeMuteObserverInitializerProvider: Provider<Any>

  lateinit var newHomeContactSyncProvider: Provider<Any>

  lateinit var provideWatchFaceBackgroundJobsProvider: Provider<Any>

  private lateinit var provideThirdPartyMediaControlsEnablerProvider: Provider<Any>

  lateinit var provideDefaultSharedPreferencesProvider: Provider<Any>

  lateinit var applicationContextModule: ApplicationContextModule

  /**
   * The cast throws ClassCastException if the shared instance for this context is not a
   * GmsWrappers.
   */
  private fun gmsWrappers(): GmsWrappers {
    val applicationContext: Context = applicationContextModule.applicationContext
    // Requesting the host makes sure it is provided before the wrappers are created.
    val host = provideWearableHostProvider.get() as WearableHost
    return GmsWrappers.INSTANCE.get(applicationContext) as GmsWrappers
  }

  /**
   * Must run exactly once, before any provider is queried. setDelegate throws
   * IllegalStateException if a delegate is already set, so a second run fails.
   */
  private fun initializeProviders() {
    // DoubleCheck.provider does not call get until first requested, so the order of assignments
    // here is not the order objects are built in. The number passed to each SwitchingProvider does
    // not follow assignment order either.
    this.provideWearableHostProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 4))

    this.provideLoggingPolicyProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 3))

    this.provideLoggingEndPointProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 5))

    this.provideCwComponentProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 6))

    this.provideCwNoteTypeSupplierProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 7))

    this.provideClearcutCwEventLoggerProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 2))

    this.providesCountersProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 1))

    // SingleCheck caches without locking, so two threads hitting it first at the same time may
    // each build an instance. The DoubleCheck providers above build at most one.
    this.safeServiceStarterProvider =
        SingleCheck.provider(SwitchingProvider<Any>(singletonC, 0))

    this.defaultWcsLoggerProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 9))

    this.provideDefaultClockProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 12))

    this.mediaShortcutsControllerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 13)
        )

    this.provideCertificateHistorySupplierProvider =
        SingleCheck.provider(
            SwitchingProvider<Any>(singletonC, 15)
        )

    this.mediaIntentProviderUtilProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 14)
        )

    this.provideMediaDataListenerProvider =
        SingleCheck.provider(
            SwitchingProvider<Any>(singletonC, 11)
        )

    this.provideMediaControlManagerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 10)
        )

    this.provideDefaultChannelsConfigProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 17))

    // Left unwrapped on purpose, because the two fields below each wrap it separately.
    this.provideContextProvider = SwitchingProvider<Any>(singletonC, 21)

    // This must come after the assignment above, because it reads the field at this point. Reading
    // it earlier would throw for an unset lateinit.
    this.provideContextProvider2 = DoubleCheck.provider(provideContextProvider)

    this.databaseProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 20))

    // A second, independent DoubleCheck over the same provider keeps its own cached value. So this
    // and provideContextProvider2 may hold different instances.
    this.provideWearableContextProvider =
        DoubleCheck.provider(provideContextProvider)

    this.providesDataClientProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 23))

    this.defaultDataClientReaderProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 22)
        )

    this.defaultDataClientWriterProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 24)
        )

    this.localNodeIdProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 25))

    this.clockProvider = SingleCheck.provider(SwitchingProvider<Any>(singletonC, 26))

    this.liveListenerRegisterableDataClientProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 27)
        )

    this.settingManagerProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 19))

    this.provideMutedAppsListProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 18))

    // No caching wrapper, so each get goes straight to the SwitchingProvider.
    this.syncMutedAppsToBlockedChannelsListenerProvider =
        SwitchingProvider<Any>(singletonC, 16)

    this.provideDataApiReaderProvider =
        SwitchingProvider<Any>(singletonC, 30)

    this.provideDataApiWriterProvider =
        SwitchingProvider<Any>(singletonC, 31)

    this.notificationFrequencyTrackerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 29)
        )

    this.notificationTimeTrackerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 28)
        )

    this.friendlyAppNameMapProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 32))

    this.provideNotificationPreferencesMonitorProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 34)
        )

    // Unwrapped here because the line below adds the caching. bindMediaStorageProvider is the one
    // that reuses a single instance.
    this.defaultMediaStorageProvider = SwitchingProvider<Any>(singletonC, 35)

    // This reads defaultMediaStorageProvider now, so the assignment above must stay first.
    this.bindMediaStorageProvider =
        DoubleCheck.provider(defaultMediaStorageProvider)

    this.provideStreamThemeProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 37)
        )

    DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 36))

    this.provideLooperProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 39))

    this.notificationCollectorProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 38)
        )

    this.ongoingActivityManagerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 41)
        )

    this.ongoingActivityNotifListenerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 40)
        )

    this.distractionModeNotifListenerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 42)
        )

    this.provideIsNotificationAlertThrottlingEnabledProvider =
        SwitchingProvider<Any>(singletonC, 43)

    this.provideForwardingCwEventLoggerProvider =
        SingleCheck.provider(SwitchingProvider<Any>(singletonC, 44))

    this.notificationCollectorMonitorStateModelProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 46)
        )

    this.notificationCollectorMonitorEventLogControllerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 45)
        )

    this.provideTelephonySettingsProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 48))

    this.dismissalManagerProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 49))

    this.provideStreamFiltererProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 47))

    this.offBodyAlertingFilterProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 52))

    this.provideWatchStreamDatabaseProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 51))

    this.synchronousNewStreamAdapterProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 53)
        )

    this.migrationStreamContentsProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 50)
        )

    this.provideStreamBackendInitializerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 33)
        )

    this.provideComplicationPackageCheckerProvider =
        SingleCheck.provider(SwitchingProvider<Any>(singletonC, 57))

    this.providerComplicationDataRequesterProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 56)
        )

    this.provideComplicationDataValidatorProvider =
        SingleCheck.provider(
            SwitchingProvider<Any>(singletonC, 58)
        )

    this.provideSystemProviderMappingProvider =
        SingleCheck.provider(SwitchingProvider<Any>(singletonC, 59))

    this.configActionHelperProvider =
        SingleCheck.provider(SwitchingProvider<Any>(singletonC, 60))

    // Unwrapped, so nothing is cached and each get reaches the SwitchingProvider again.
    this.provideInRetailModeProvider = SwitchingProvider<Any>(singletonC, 61)

    this.provideAndroidxCompatComplicationManagerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 55)
        )

    this.updateRequestReceiverControllerProvider =
        SwitchingProvider<Any>(singletonC, 54)

    this.provideLocalNodeIdProvider = SwitchingProvider<Any>(singletonC, 63)

    this.bridgeModeWriterProvider = SwitchingProvider<Any>(singletonC, 62)

    this.provideAppModelProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 66))

    this.provideCapabilityManagerProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 65))

    this.provideDataManagerImplProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 67))

    this.provideCrossDeviceFeatureManagerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 64)
        )

    this.provideFeatureManagerProvider = SwitchingProvider<Any>(singletonC, 68)

    this.provideIExecutorsProvider = SwitchingProvider<Any>(singletonC, 69)

    this.complicationProvidersMigrationProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 71)
        )

    this.migrationsManagerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 70)
        )

    this.provideCapabilityClientProvider =
        SwitchingProvider<Any>(singletonC, 72)

    this.wcsTileConfigProvider =
        SingleCheck.provider(SwitchingProvider<Any>(singletonC, 76))

    this.defaultMetadataPreviewProvider = SwitchingProvider<Any>(singletonC, 78)

    // This depends on defaultMetadataPreviewProvider being assigned on the line above. The same
    // ordering rule applies to bindTileComponentReplacerProvider.
    this.bindTileConfigProvider =
        DoubleCheck.provider(defaultMetadataPreviewProvider)

    // Placeholder so that providers created before the store can depend on it;
    // the real provider is set as its delegate further down.
    this.databaseTileConfigurationStoreProvider =
        DelegateFactory<Any>()

    // The providers between the placeholder and its setDelegate are only constructed, never
    // queried. Calling get on the placeholder before setDelegate throws IllegalStateException.
    this.noCacheTileScreenshotStoreProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 77)
        )

    this.provideListenableDataApiReaderProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 79)
        )

    this.provideListenableDataApiWriterProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 80)
        )

    this.noopTileComponentReplacerProvider = SwitchingProvider<Any>(singletonC, 81)

    this.bindTileComponentReplacerProvider =
        DoubleCheck.provider(noopTileComponentReplacerProvider)

    // This fills the placeholder. It must happen before anything can call get on
    // databaseTileConfigurationStoreProvider, and it must happen only once.
    DelegateFactory.setDelegate(
        this.databaseTileConfigurationStoreProvider,
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 75)
        )
    )

    // Placeholder for the backend data controller, resolved once its implementation exists.
    this.bindTilesBackendDataControllerProvider =
        DelegateFactory<Any>()

    this.tilesListenersListProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 82))

    this.tilesApiImplProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 74))

    // Kept unwrapped, because the DoubleCheck passed to setDelegate below is the one that caches
    // it.
    this.tilesBackendDataControllerImplProvider =
        SwitchingProvider<Any>(singletonC, 73)

    // From here on, bindTilesBackendDataControllerProvider returns the single cached instance.
    // tilesBackendDataControllerImplProvider itself still adds no caching.
    DelegateFactory.setDelegate(
        this.bindTilesBackendDataControllerProvider,
        DoubleCheck.provider(
            this.tilesBackendDataControllerImplProvider
        )
    )

    this.provideProtoTilesBackendDataControllerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 83)
        )

    this.setupWizardHasRunChangedObserverProvider =
        SwitchingProvider<Any>(singletonC, 84)

    this.provideContentResolverProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 86))

    this.audioManagerHelperProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 87))

    this.audioVolumeMuteObserverInitializerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 85)
        )

    this.newHomeContactSyncProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 88))

    this.watchFaceInfoResolverImplProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 90))

    this.provideWatchFaceBackgroundJobsProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 89))

    this.provideThirdPartyMediaControlsEnablerProvider =
        SwitchingProvider<Any>(singletonC, 91)

    this.provideDefaultSharedPreferencesProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 94))
  }

  /**
   * This is read from the application context on each call, and nothing is stored in the
   * component.
   */
  private fun integer(): Int = PhoneDeviceType.getPhoneDeviceType(applicationContextModule.applicationContext)

  /**
   * Always returns a present Optional. The wrapped provider defers the lookup until get, so
   * traceMetricServiceImplProvider is not touched when the Optional is built.
   */
  private fun optionalOfProviderOfTimerMetricServiceSupport(): Optional<Provider<*>> {
    Optional.of(provideTraceConfigurationsProvider)
    return Optional.of<Provider<*>>(object :
        Provider<Any?> {
      override fun `get`(): Any? {
        // Each get delegates straight through, so any caching comes from
        // traceMetricServiceImplProvider itself.
        val instance: Any? = traceMetricServiceImplProvider.get()
        return instance
      }
    })
  }
}

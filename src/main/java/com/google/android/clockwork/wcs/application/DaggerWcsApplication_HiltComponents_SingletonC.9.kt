package com.google.android.clockwork.wcs.application

import android.content.Context
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor
import com.google.android.clockwork.common.concurrent.Executors
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable
import com.google.android.clockwork.common.gcore.wearable.DefaultDataApiReader
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiReader
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiWriter
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter
import com.google.android.clockwork.common.logging.DummyLoggingEndpoint
import com.google.android.clockwork.common.logging.LoggingEndpoint
import com.google.android.clockwork.common.logging.clearcut.ClearcutLoggingEndpoint
import com.google.android.clockwork.common.logging.clearcut.`ClearcutLoggingEndpoint$$ExternalSyntheticLambda0`
import com.google.android.clockwork.common.logging.policy.ConjunctiveLoggingPolicy
import com.google.android.clockwork.common.logging.policy.DynamicPolicyListenerRegistryImpl
import com.google.android.clockwork.common.logging.policy.`DynamicPolicyListenerRegistryImpl$$ExternalSyntheticLambda0`
import com.google.android.clockwork.common.logging.policy.LoggingPolicies
import com.google.android.clockwork.common.logging.policy.LoggingPolicy
import com.google.android.clockwork.common.logging.policy.ReportingConsent
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy
import com.google.android.clockwork.home.logging.policy.HomeLoggingPolicyInitializer
import com.google.android.clockwork.home.logging.policy.`HomeLoggingPolicyInitializer$$ExternalSyntheticLambda6`
import com.google.android.clockwork.home.logging.policy.`PolicyStingModule$$ExternalSyntheticLambda0`
import com.google.android.clockwork.home.settings.TimeSetReceiver
import com.google.android.clockwork.home.tmp.stream.init.InterruptionFilterController
import com.google.android.clockwork.host.GKeys
import com.google.android.clockwork.host.WearableHost
import com.google.android.clockwork.settings.utils.FeatureManager
import com.google.android.clockwork.wcs.application.init.LongLivedProcessInitializer
import com.google.android.clockwork.wcs.bugreport.SendLogcatReceiver
import com.google.android.clockwork.wcs.bugreport.SendScreenRecordingReceiver
import com.google.android.clockwork.wcs.bugreport.SendScreenshotReceiver
import com.google.android.clockwork.wcs.complications.ComplicationManager
import com.google.android.clockwork.wcs.media.MediaBackendImpl
import com.google.android.clockwork.wcs.media.MediaControlManager
import com.google.android.clockwork.wcs.media.MediaItemDataCreatorFactory
import com.google.android.clockwork.wcs.media.MediaStorage
import com.google.android.clockwork.wcs.watchfaces.WatchFaceLocaleChangedReceiver
import com.google.android.gms.clearcut.ClearcutLogger
import com.google.android.gms.clearcut.Counters
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.Wearable
import com.google.android.gsf.GservicesValue
import com.google.android.libraries.performance.primes.metrics.jank.JankMetricService
import com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider
import com.google.common.base.Optional
import com.google.common.base.Preconditions
import com.google.common.logging.Cw
import com.google.common.util.concurrent.ListeningExecutorService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import java.util.concurrent.ScheduledExecutorService
import javax.inject.Provider

/**
 * Singleton component for the application. It fills fields on broadcast receivers and builds
 * objects from the application context and the provider fields below. Methods without a provider
 * field build a new object on every call.
 */
class DaggerWcsApplication_HiltComponents_SingletonC :
    WcsApplication_HiltComponents.SingletonC() {

    /**
     * Providers are star-typed, so every get() needs a cast. A binding of the wrong type fails
     * with ClassCastException at that cast, not at setup. Reading any lateinit field before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var audioVolumeMuteObserverInitializerProvider: Provider<*>

    private lateinit var bindMediaStorageProvider: Provider<*>

    lateinit var bindTilesBackendDataControllerProvider: Provider<*>

    lateinit var bridgeModeWriterProvider: Provider<*>

    private lateinit var databaseTileConfigurationStoreProvider: Provider<*>

    lateinit var defaultWcsLoggerProvider: Provider<*>

    private lateinit var friendlyAppNameMapProvider: Provider<*>

    private lateinit var localNodeIdProvider: Provider<*>

    private lateinit var migrationsManagerProvider: Provider<*>

    lateinit var newHomeContactSyncProvider: Provider<*>

    private lateinit var notificationTimeTrackerProvider: Provider<*>

    lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<*>

    private lateinit var provideCapabilityClientProvider: Provider<*>

    lateinit var provideClearcutCwEventLoggerProvider: Provider<*>

    lateinit var provideCrossDeviceFeatureManagerProvider: Provider<*>

    lateinit var provideDefaultClockProvider: Provider<*>

    private lateinit var provideFeatureManagerProvider: Provider<*>

    lateinit var provideIExecutorsProvider: Provider<*>

    lateinit var provideMediaControlManagerProvider: Provider<*>

    lateinit var provideMutedAppsListProvider: Provider<*>

    private lateinit var provideProtoTilesBackendDataControllerProvider: Provider<*>

    lateinit var provideStreamBackendInitializerProvider: Provider<*>

    lateinit var provideSystemProviderMappingProvider: Provider<*>

    private lateinit var provideThirdPartyMediaControlsEnablerProvider: Provider<*>

    lateinit var provideWatchFaceBackgroundJobsProvider: Provider<*>

    private lateinit var provideWearableHostProvider: Provider<*>

    private lateinit var safeServiceStarterProvider: Provider<*>

    private lateinit var setupWizardHasRunChangedObserverProvider: Provider<*>

    private lateinit var syncMutedAppsToBlockedChannelsListenerProvider: Provider<*>

    private lateinit var updateRequestReceiverControllerProvider: Provider<*>

    /**
     * Every factory method here reads the application context from this module, so it must be
     * assigned before any of them runs.
     */
    lateinit var applicationContextModule: ApplicationContextModule

    lateinit var provideFavoritesRepositoryProvider: Provider<*>

    private lateinit var provideCompanionFavoritesClientProvider: Provider<*>

    private lateinit var provideCompanionActiveWatchFaceClientProvider: Provider<*>

    private lateinit var systemSettingsControllerProvider: Provider<*>

    private lateinit var providersCompanionClientProvider: Provider<*>

    private lateinit var complicationProvidersLocaleChangeReceiverProvider: Provider<*>

    private lateinit var retailOemSetupReceiverProvider: Provider<*>

    private lateinit var griffinAccountDetectionInitializerProvider: Provider<*>

    private lateinit var resetRetailComplicationProvidersReceiverProvider: Provider<*>

    private lateinit var resetRetailAgendaDataReceiverProvider: Provider<*>

    private lateinit var resetRetailMediaDataReceiverProvider: Provider<*>

    private lateinit var resetRetailTilesDataReceiverProvider: Provider<*>

    private lateinit var enableDisableRowAndLeComponentsProvider: Provider<*>

    private lateinit var packageStatusUpdateRequesterProvider: Provider<*>

    private lateinit var esimInitializerProvider: Provider<*>

    private lateinit var developmentSettingObserverProvider: Provider<*>

    private lateinit var notificationCollectorMonitorControllerProvider: Provider<*>

    private lateinit var modeSyncControllerProvider: Provider<*>

    lateinit var phoneSettingListenerProvider: Provider<*>

    private lateinit var dismissalWriterProvider: Provider<*>

    lateinit var companionTimeListenerProvider: Provider<*>

    lateinit var dynamicRingerWriterProvider: Provider<*>

    private lateinit var dynamicRingerBatteryStateReceiverProvider: Provider<*>

    private lateinit var peripheralManagerProvider: Provider<*>

    lateinit var provideCompanionFavoritesSyncManagerProvider: Provider<*>

    private lateinit var provideJankConfigurationsProvider: Provider<*>

    private lateinit var frameMetricServiceImplProvider: Provider<*>


    override fun injectSendLogcatReceiver(sendLogcatReceiver: SendLogcatReceiver) {
        // Each receiver gets its own Lazy. The service starter is only created when the receiver
        // first calls get(), and after that this receiver reuses the same value.
        sendLogcatReceiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
    }

    override fun injectSendScreenRecordingReceiver(
        sendScreenRecordingReceiver: SendScreenRecordingReceiver
    ) {
        sendScreenRecordingReceiver.safeServiceStarterLazy =
            DoubleCheck.lazy(safeServiceStarterProvider)
    }

    override fun injectSendScreenshotReceiver(sendScreenshotReceiver: SendScreenshotReceiver) {
        sendScreenshotReceiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
    }

    override fun injectTimeSetReceiver(timeSetReceiver: TimeSetReceiver) {
        timeSetReceiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
    }

    override fun injectWatchFaceLocaleChangedReceiver(
        watchFaceLocaleChangedReceiver: WatchFaceLocaleChangedReceiver
    ) {
        // Resolved immediately at injection, unlike watchFaceBackgroundJobs below. If the provider
        // fails, injection fails.
        watchFaceLocaleChangedReceiver.complicationManager =
            provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager
        watchFaceLocaleChangedReceiver.watchFaceBackgroundJobs =
            DoubleCheck.lazy(provideWatchFaceBackgroundJobsProvider)
    }

    fun interruptionFilterController(): InterruptionFilterController {
        // Not cached; each call returns a new controller.
        val context: Context = applicationContextModule.applicationContext
        return InterruptionFilterController(context)
    }

    fun jankMetricService(): JankMetricService {
        Optional.of(provideJankConfigurationsProvider)
        val service: JankMetricService = frameMetricServiceImplProvider.get() as JankMetricService
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(service)
        return service
    }

    fun listenableDataApiReader(): ListenableDataApiReader {
        val context: Context = applicationContextModule.applicationContext
        // A new reader around a new DataClient lookup on every call. The writer below behaves the
        // same way.
        return DefaultListenableDataApiReader(Wearable.getDataClient(context))
    }

    fun listenableDataApiWriter(): ListenableDataApiWriter {
        val context: Context = applicationContextModule.applicationContext
        return DefaultListenableDataApiWriter(Wearable.getDataClient(context))
    }

    fun localNodeIdProvider(): LocalNodeIdProvider {
        return LocalNodeIdProvider(
            Wearable.getNodeClient(applicationContextModule.applicationContext)
        )
    }

    /**
     * Local-edition devices get a DummyLoggingEndpoint. All others get a Clearcut endpoint with
     * log source "CW". A new endpoint and logger are built on every call.
     */
    fun loggingEndpoint(): LoggingEndpoint {
        val context: Context = applicationContextModule.applicationContext
        return if (
            (FeatureManager.INSTANCE.get(context) as FeatureManager).isLocalEditionDevice()
        ) DummyLoggingEndpoint()
        else {
            val logger = ClearcutLogger(context, "CW")
            // The counter threshold is read from GKeys once, when the counters are built, and cast
            // to Int. A later change to the flag does not affect this instance.
            val counters = Counters(
                logger,
                (GKeys.CLEARCUT_COUNTER_THRESHOLD.`retrieve$ar$ds`() as Int),
                com.google.android.gms.common.util.DefaultClock.instance
            )
            // autoLogAsync is guarded by the counters' write lock.
            counters.readWriteLock.writeLock().lock()
            // Unlocking in finally releases the write lock even if the assignment throws, so other
            // users of the counters are not blocked forever.
            try {
                counters.autoLogAsync = true
            } finally {
                counters.readWriteLock.writeLock().unlock()
            }
            ClearcutLoggingEndpoint(
                logger,
                counters,
                `ClearcutLoggingEndpoint$$ExternalSyntheticLambda0`(context)
            )
        }
    }

    fun loggingPolicy(): LoggingPolicy {
        val context: Context = applicationContextModule.applicationContext
        val host: WearableHost = provideWearableHostProvider.get() as WearableHost
        val create: GoogleApiClient = WearableHost.getSharedClient()
        // A null shared client fails here instead of later, inside DefaultDataApiReader.
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(create)
        val scheduledBackgroundExecutor: ScheduledExecutorService =
            (Executors.INSTANCE.get(context) as IExecutors).getScheduledBackgroundExecutor()
        val uiExecutor: ListeningExecutorService =
            (Executors.INSTANCE.get(context) as IExecutors).getUiExecutor()
        // Combines the scheduled background executor with the UI executor given to the consent
        // initializer.
        val conditionalPeriodicExecutor: ConditionalPeriodicExecutor =
            ConditionalPeriodicExecutor(scheduledBackgroundExecutor, uiExecutor)
        val dataApiReader: DefaultDataApiReader =
            DefaultDataApiReader(
                create,
                `PolicyStingModule$$ExternalSyntheticLambda0`.INSTANCE
            )
        // Read once and captured by the initializer, so later flag changes do not reach this
        // policy.
        val booleanValue: Boolean = (GKeys.LE_LOGGING_CONSENT_ENABLED.`retrieve$ar$ds`() as Boolean)
        val homeLoggingPolicyInitializer: HomeLoggingPolicyInitializer =
            HomeLoggingPolicyInitializer(
                conditionalPeriodicExecutor,
                dataApiReader,
                booleanValue
            )
        // Read once and shared by the queued task and the builder, so both see the same
        // local-edition value.
        val isLocalEditionDevice: Boolean =
            (FeatureManager.INSTANCE.get(context) as FeatureManager).isLocalEditionDevice()
        // The policy starts with consent UNKNOWN. The task queued below runs later on the ordered
        // background executor, so until it has run, anything reading this policy sees that
        // starting state.
        val consent: ReportingConsent = ReportingConsent.UNKNOWN
        val value: GservicesValue = GKeys.LEGACY_POLICY_ALLOWS_LOGGING
        // The user executor is looked up through the context held by the registry factory (f$0),
        // not directly through `context`.
        val registryContext: Context =
            (DynamicPolicyListenerRegistryImpl.FACTORY_INSTANCE.get(context)
                as `DynamicPolicyListenerRegistryImpl$$ExternalSyntheticLambda0`).`f$0`
        val userExecutor: ListeningExecutorService =
            (Executors.INSTANCE.get(registryContext) as IExecutors).getUserExecutor()
        val registry = DynamicPolicyListenerRegistryImpl(userExecutor)
        val reportingConsentLoggingPolicy: ReportingConsentLoggingPolicy =
            ReportingConsentLoggingPolicy(consent, value, registry)
        (Executors.INSTANCE.get(context) as IExecutors).getOrderedBackgroundExecutor()
            .execute(
                WrappedCwRunnable(
                    "HomeLoggingPolicyInit#updateReportingConsent",
                    `HomeLoggingPolicyInitializer$$ExternalSyntheticLambda6`(
                        homeLoggingPolicyInitializer,
                        isLocalEditionDevice,
                        reportingConsentLoggingPolicy
                    )
                )
            )
        // Registers the same instance that was handed to the background task and is set on the
        // builder below, so all three refer to one object.
        ReportingConsentLoggingPolicy.INSTANCE.init(reportingConsentLoggingPolicy)
        val builder: LoggingPolicies.Builder = LoggingPolicies.Builder()
        builder.localEdition = isLocalEditionDevice
        // Taken from the initializer instead of reading the flag again, so it matches what the
        // initializer was built with.
        builder.leLoggingConsentEnabled = homeLoggingPolicyInitializer.leLoggingConsentEnabled
        val component: Cw.CwEvent.CwComponent = Cw.CwEvent.CwComponent.CW_COMPONENT_HOME
        Preconditions.checkNotNull(component)
        builder.component = component
        builder.reportingConsentPolicy = reportingConsentLoggingPolicy
        val registryFactory =
            DynamicPolicyListenerRegistryImpl.FACTORY_INSTANCE.get(context)
                as `DynamicPolicyListenerRegistryImpl$$ExternalSyntheticLambda0`
        // Guards the assignment above. If reportingConsentPolicy stops being set before this
        // point, this throws IllegalStateException with this message.
        Preconditions.checkState(
            builder.reportingConsentPolicy != null,
            "setReportingConsent not called"
        )
        // The test bypass leaves out the reporting-consent policy.
        if (
            !(GKeys.BYPASS_LOGGING_USER_CONSENT_FOR_TESTS.`retrieve$ar$ds`() as Boolean)
        ) {
            // Static and GKeys policies, plus the reporting-consent policy as a third member.
            return ConjunctiveLoggingPolicy(
                builder.buildStaticPolicy(),
                LoggingPolicies.GKeysLoggingPolicy(builder.loggingEnabledGKeys),
                builder.reportingConsentPolicy
            )
        }
        // With the bypass on, the consent policy is still created, queued for update and
        // registered above. The returned policy just never consults it.
        return ConjunctiveLoggingPolicy(
            builder.buildStaticPolicy(),
            LoggingPolicies.GKeysLoggingPolicy(builder.loggingEnabledGKeys)
        )
    }

    /**
     * Argument order must match the constructor exactly. Most arguments are Lazy values over
     * star-typed providers, so swapping two of them still compiles but hands each dependency the
     * wrong object. Wrapping in DoubleCheck.lazy defers creation until the initializer first calls
     * get(), then reuses that value.
     */
    fun longLivedProcessInitializer(): LongLivedProcessInitializer {
        return LongLivedProcessInitializer(
            applicationContextModule.applicationContext,
            DoubleCheck.lazy(provideClearcutCwEventLoggerProvider),
            DoubleCheck.lazy(defaultWcsLoggerProvider),
            MediaItemDataCreatorFactory(provideMediaControlManagerProvider),
            DoubleCheck.lazy(syncMutedAppsToBlockedChannelsListenerProvider),
            DoubleCheck.lazy(provideMutedAppsListProvider),
            DoubleCheck.lazy(notificationTimeTrackerProvider),
            DoubleCheck.lazy(friendlyAppNameMapProvider),
            DoubleCheck.lazy(provideStreamBackendInitializerProvider),
            DoubleCheck.lazy(updateRequestReceiverControllerProvider),
            DoubleCheck.lazy(bridgeModeWriterProvider),
            DoubleCheck.lazy(provideCrossDeviceFeatureManagerProvider),
            DoubleCheck.lazy(provideWearableHostProvider),
            DoubleCheck.lazy(provideFeatureManagerProvider),
            DoubleCheck.lazy(provideIExecutorsProvider),
            DoubleCheck.lazy(provideDefaultClockProvider),
            DoubleCheck.lazy(bindMediaStorageProvider),
            DoubleCheck.lazy(migrationsManagerProvider),
            DoubleCheck.lazy(provideCapabilityClientProvider),
            DoubleCheck.lazy(bindTilesBackendDataControllerProvider),
            DoubleCheck.lazy(provideProtoTilesBackendDataControllerProvider),
            DoubleCheck.lazy(databaseTileConfigurationStoreProvider),
            DoubleCheck.lazy(setupWizardHasRunChangedObserverProvider),
            DoubleCheck.lazy(audioVolumeMuteObserverInitializerProvider),
            DoubleCheck.lazy(newHomeContactSyncProvider),
            DoubleCheck.lazy(provideWatchFaceBackgroundJobsProvider),
            DoubleCheck.lazy(provideThirdPartyMediaControlsEnablerProvider),
            DoubleCheck.lazy(provideFavoritesRepositoryProvider),
            DoubleCheck.lazy(provideCompanionFavoritesClientProvider),
            DoubleCheck.lazy(provideCompanionActiveWatchFaceClientProvider),
            DoubleCheck.lazy(systemSettingsControllerProvider),
            DoubleCheck.lazy(providersCompanionClientProvider),
            DoubleCheck.lazy(complicationProvidersLocaleChangeReceiverProvider),
            DoubleCheck.lazy(retailOemSetupReceiverProvider),
            griffinAccountDetectionInitializerProvider,
            DoubleCheck.lazy(provideSystemProviderMappingProvider),
            DoubleCheck.lazy(resetRetailComplicationProvidersReceiverProvider),
            DoubleCheck.lazy(resetRetailAgendaDataReceiverProvider),
            DoubleCheck.lazy(resetRetailMediaDataReceiverProvider),
            DoubleCheck.lazy(resetRetailTilesDataReceiverProvider),
            inRetailModeBoolean(),
            DoubleCheck.lazy(enableDisableRowAndLeComponentsProvider),
            DoubleCheck.lazy(packageStatusUpdateRequesterProvider),
            esimInitializerProvider,
            DoubleCheck.lazy(developmentSettingObserverProvider),
            DoubleCheck.lazy(notificationCollectorMonitorControllerProvider),
            DoubleCheck.lazy(modeSyncControllerProvider),
            DoubleCheck.lazy(phoneSettingListenerProvider),
            DoubleCheck.lazy(dismissalWriterProvider),
            DoubleCheck.lazy(companionTimeListenerProvider),
            DoubleCheck.lazy(dynamicRingerWriterProvider),
            DoubleCheck.lazy(dynamicRingerBatteryStateReceiverProvider),
            DoubleCheck.lazy(peripheralManagerProvider),
            DoubleCheck.lazy(provideCompanionFavoritesSyncManagerProvider)
        )
    }

    /**
     * Manager and storage are resolved right away, so a failing provider fails this call. Each
     * call returns a new MediaBackendImpl.
     */
    fun mediaBackendImpl(): MediaBackendImpl {
        return MediaBackendImpl(
            (provideMediaControlManagerProvider.get() as MediaControlManager),
            (bindMediaStorageProvider.get() as MediaStorage),
            iExecutors()
        )
    }
}

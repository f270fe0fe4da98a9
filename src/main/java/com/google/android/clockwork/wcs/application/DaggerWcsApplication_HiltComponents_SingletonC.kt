package com.google.android.clockwork.wcs.application

import android.content.Context
import android.content.SharedPreferences

import com.google.android.libraries.wear.protogen.App
import com.google.android.clockwork.common.api.manager.AppModel
import com.google.android.clockwork.common.concurrent.CwStrictMode
import com.google.android.clockwork.common.concurrent.NamedThreadFactory
import com.google.android.clockwork.common.content.CwPrefs
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.wearable.watchface.WatchFaceHelper
import com.google.android.clockwork.home.stream.init.StreamInitStingModule
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvideJankConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvideMemoryConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvideTraceConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesBatteryConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesCrashConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesPackageConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesTimerConfigurationsFactory
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorStateModel
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter
import com.google.android.clockwork.host.WearableHost
import com.google.android.clockwork.host.WearableHostUtil
import com.google.android.clockwork.settings.DefaultChannelsConfig
import com.google.android.clockwork.wcs.companioncall.CompanionCallControllerCompat
import com.google.android.clockwork.wcs.complications.ComplicationDataValidatorImpl
import com.google.android.clockwork.wcs.externaltools.wcs.WcsWatchFaceSurfaceController
import com.google.android.clockwork.wcs.fastpair.FastPairPeripheralControllerCompat
import com.google.android.clockwork.wcs.hun.client.HeadsUpNotificationRemoteClient
import com.google.android.clockwork.wcs.media.`MediaControlSingletonStingModule$$ExternalSyntheticLambda2`
import com.google.android.clockwork.wcs.modesync.ModeSyncController
import com.google.android.clockwork.wcs.notification.distractionmode.DistractionModeNotifListener
import com.google.android.clockwork.wcs.ongoingactivity.OngoingActivityManager
import com.google.android.clockwork.wcs.service.tiles.TilesListenersList
import com.google.android.clockwork.wcs.settingsync.WatchSystemSettingSyncManager
import com.google.android.clockwork.wcs.tiles.config.WcsTilesConfigHiltModule.NoopTileComponentReplacer
import com.google.android.clockwork.wcs.tiles.dataproviders.WcsTileConfigProvider
import com.google.android.clockwork.wcs.tiles.dummy.DummyTilesController
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolverImpl
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingMessageProtoParser
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.performance.primes.Shutdown
import com.google.android.libraries.performance.primes.flogger.RecentLogs
import com.google.android.libraries.performance.primes.metrics.trace.SpanEvent
import com.google.android.libraries.performance.primes.metrics.trace.Tracer
import com.google.android.libraries.wear.protogen.manager.SettingManager
import com.google.common.base.Optional
import com.google.common.logging.Cw.CwEvent.CwComponent
import com.google.common.util.concurrent.MoreExecutors

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import java.util.concurrent.Executors

import javax.inject.Provider

/** Creates each binding of the singleton component, selected by its numeric id. */
internal class `DaggerWcsApplication_HiltComponents_SingletonC$SwitchingProvider`<T : Any>(
    private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC,
    private val id: Int
) : Provider<T> {
    /**
     * The cast to T is unchecked because T is erased at runtime. Pairing an id with the wrong type
     * does not fail here; it fails with a ClassCastException where the caller first uses the
     * value. This class holds no cache. Ids that call a constructor directly return a new object
     * on every get(), and any reuse can only come from the singletonC methods or from outside this
     * class.
     */
    override fun get(): T {
        // Ids are split into blocks of one hundred by integer division: 0–99 go to the first
        // block, 100–199 to the second, and every id of 200 or more goes to the last. A new id
        // must go in the block that id / 100 selects. Otherwise it reaches that block's else
        // branch and throws. For example, 139 / 100 = 1, so id 139 is handled in the second block.
        // A negative id such as -5 also divides to 0, lands in the first block and ends in its
        // AssertionError.
        when (id / 100) {
            // Each block ends in an else that throws AssertionError carrying the id, so an unknown
            // id never yields null.
            0 -> return when (id) {
                0 -> singletonC.safeServiceStarter() as T
                1 -> singletonC.callback() as T
                2 -> singletonC.cwEventLogger() as T
                3 -> singletonC.loggingPolicy() as T
                4 -> {
                    val appContext: Context = singletonC.applicationContextModule.applicationContext
                    // The span covers both initialization calls and the instance lookup, so its
                    // duration includes all three.
                    val span: SpanEvent = Tracer.beginSpan("WearableHost.initialize")
                    // The finally block ends the span even when initialization throws. The
                    // exception still propagates to the caller of get().
                    try {
                        // Order matters here: the host is initialized before it is set up as home,
                        // and both run before INSTANCE.get reads the instance. Nothing here guards
                        // against repeats, so every get() with id 4 runs both initialization calls
                        // again.
                        WearableHost.initialize(appContext)
                        WearableHostUtil.initializeAsHome(appContext)
                        WearableHost.INSTANCE.get(appContext) as T
                    } finally {
                        Tracer.endSpan(span)
                    }
                }
                5 -> singletonC.loggingEndpoint() as T
                // checkNotNullFromProvides throws NullPointerException on a null value, so a
                // missing value fails when it is created instead of being injected as null.
                6 -> Preconditions.checkNotNullFromProvides(CwComponent.CW_COMPONENT_HOME) as T
                7 -> singletonC.supplierOfCwNodeType() as T
                8 -> singletonC.longLivedProcessInitializer() as T
                9 -> singletonC.defaultWcsLogger() as T
                10 -> singletonC.mediaControlManager() as T
                // The event logger comes from a provider field and is cast to CwEventLogger, which
                // throws if that provider yields another type. The configuration is read from the
                // application resources when the resolver is constructed. It is null-checked the
                // same way as a provided value.
                11 -> singletonC.mediaDataListener() as T
                12 -> singletonC.clockTypeClock() as T
                13 -> singletonC.mediaShortcutsController() as T
                14 -> singletonC.mediaIntentProviderUtil() as T
                // The result is cast to SharedPreferences before the unchecked cast to T. A value
                // of another type therefore fails here with ClassCastException rather than at the
                // point of use.
                15 -> `MediaControlSingletonStingModule$$ExternalSyntheticLambda2`.INSTANCE as T
                16 -> singletonC.syncMutedAppsToBlockedChannelsListener() as T
                17 -> DefaultChannelsConfig() as T
                18 -> singletonC.mutedAppsList() as T
                19 -> singletonC.settingManager() as T
                20 -> singletonC.settingsDatabase() as T
                21 -> singletonC.applicationContextModule.applicationContext as T
                22 -> singletonC.defaultDataClientReader() as T
                23 -> singletonC.dataClient() as T
                24 -> singletonC.defaultDataClientWriter() as T
                25 -> singletonC.localNodeIdProvider() as T
                26 -> SystemClockImpl() as T
                27 -> singletonC.liveListenerRegisterableDataClient() as T
                28 -> singletonC.notificationTimeTracker() as T
                // Each get() with this id builds a new single-thread scheduled executor, and with
                // it a new thread. The thread is named through NamedThreadFactory and uses the lax
                // strict mode policy. listeningDecorator wraps it so that submitted tasks return
                // ListenableFuture values. Nothing in this class shuts the executor down.
                29 -> singletonC.notificationFrequencyTracker() as T
                30 -> singletonC.dataApiReader() as T
                31 -> singletonC.dataApiWriter() as T
                32 -> singletonC.friendlyAppNameMap() as T
                // The SettingManager is obtained through settingManagerProvider and cast. The node
                // id provider and the executors come from direct method calls on singletonC.
                33 -> singletonC.streamBackendInitializer() as T
                34 -> singletonC.notificationPreferencesMonitor() as T
                35 -> singletonC.defaultMediaStorage() as T
                // A fixed boolean binding: id 115 always yields false, boxed as Boolean.
                36 -> singletonC.gserviceStreamGroupingRuleLoader() as T
                37 -> singletonC.streamTheme() as T
                38 -> singletonC.notificationCollector() as T
                39 -> Preconditions.checkNotNullFromProvides(StreamInitStingModule.provideLooper()) as T
                40 -> singletonC.ongoingActivityNotifListener() as T
                // Like every other id, this delegates to singletonC. Whether one instance is
                // shared depends on that method, not on this provider.
                41 -> OngoingActivityManager() as T
                42 -> DistractionModeNotifListener() as T
                43 -> true as T
                44 -> singletonC.forwardingCwEventLogger() as T
                45 -> singletonC.notificationCollectorMonitorEventLogController() as T
                46 -> NotificationCollectorMonitorStateModel() as T
                47 -> singletonC.streamFilterer() as T
                48 -> singletonC.telephonySettingsProvider() as T
                49 -> singletonC.dismissalManager() as T
                50 -> singletonC.migrationStreamContents() as T
                51 -> singletonC.watchStreamDatabase() as T
                52 -> singletonC.offBodyAlertingFilter() as T
                53 -> SynchronousNewStreamAdapter() as T
                54 -> singletonC.updateRequestReceiverController() as T
                55 -> singletonC.androidxCompatComplicationManager() as T
                56 -> singletonC.complicationDataRequesterDataRequester() as T
                57 -> singletonC.complicationPackageChecker() as T
                58 -> ComplicationDataValidatorImpl() as T
                59 -> singletonC.systemProviderMapping() as T
                // DoubleCheck.lazy defers creating the facade, the favorites repository and the
                // helper until the controller first calls get() on each Lazy. After that, each
                // Lazy returns the same instance. Building the controller touches only the
                // provider fields.
                60 -> singletonC.configActionHelper() as T
                61 -> singletonC.inRetailModeBoolean() as T
                62 -> singletonC.bridgeModeWriter() as T
                63 -> singletonC.localNodeIdProvider2() as T
                64 -> singletonC.crossDeviceFeatureManager() as T
                65 -> singletonC.capabilityManager() as T
                66 -> AppModel(App.APP_HOME) as T
                67 -> singletonC.dataManagerImpl() as T
                68 -> singletonC.featureManager() as T
                69 -> singletonC.iExecutors() as T
                70 -> singletonC.migrationsManager() as T
                71 -> singletonC.complicationProvidersMigration() as T
                72 -> singletonC.wearableCapabilityClientCapabilityClient() as T
                73 -> singletonC.tilesBackendDataControllerImpl() as T
                74 -> singletonC.tilesApiImpl() as T
                75 -> singletonC.databaseTileConfigurationStore() as T
                76 -> WcsTileConfigProvider(
                    singletonC.applicationContextModule.applicationContext
                ) as T
                // Called on the component class rather than on singletonC, so this value does not
                // depend on the state of this component instance.
                77 -> singletonC.noCacheTileScreenshotStore() as T
                78 -> singletonC.defaultMetadataPreviewProvider() as T
                79 -> singletonC.listenableDataApiReader() as T
                80 -> singletonC.listenableDataApiWriter() as T
                81 -> NoopTileComponentReplacer() as T
                82 -> TilesListenersList() as T
                83 -> singletonC.protoTilesBackendDataController() as T
                84 -> singletonC.setupWizardHasRunChangedObserver() as T
                85 -> singletonC.audioVolumeMuteObserverInitializer() as T
                86 -> singletonC.contentResolver() as T
                87 -> singletonC.audioManagerHelper() as T
                88 -> singletonC.newHomeContactSync() as T
                89 -> singletonC.watchFaceBackgroundJobs() as T
                90 -> WatchFaceInfoResolverImpl(
                    singletonC.watchFaceResolver(),
                    singletonC.featureManager(),
                    singletonC.provideClearcutCwEventLoggerProvider.get() as CwEventLogger,
                    Preconditions.checkNotNullFromProvides(
                        singletonC.applicationContextModule.applicationContext.getResources().getConfiguration()
                    )
                ) as T
                91 -> singletonC.thirdPartyMediaControlsEnabler() as T
                92 -> singletonC.watchFaceFavoritesRepository() as T
                // Like id 158, this is a call on the component class that does not read
                // singletonC.
                93 -> singletonC.favoriteOrderLocalStoreImpl() as T
                94 -> CwPrefs.DEFAULT.get(
                    singletonC.applicationContextModule.applicationContext
                ) as SharedPreferences as T
                95 -> singletonC.favoritePreviewStore() as T
                96 -> singletonC.favoritesDao() as T
                97 -> singletonC.complicationDao() as T
                98 -> singletonC.complicationSlotAndPolicyHelper() as T
                99 -> WatchFaceControlClientFactory(
                    singletonC.applicationContextModule.applicationContext
                ) as T
                else -> throw AssertionError(id)
            }
            1 -> return when (id) {
                100 -> singletonC.deviceConfigProvider() as T
                101 -> singletonC.favoritesOperationsJournal() as T
                102 -> singletonC.companionFavoritesClient() as T
                103 -> singletonC.activeWatchFaceFacade() as T
                104 -> WatchFaceHelper(
                    singletonC.applicationContextModule.applicationContext
                ) as T
                105 -> singletonC.supportLibWatchFaceEngine() as T
                106 -> singletonC.wallpaperCommitter() as T
                107 -> singletonC.androidXWatchFaceEngine() as T
                108 -> Preconditions.checkNotNullFromProvides(
                    MoreExecutors.listeningDecorator(
                        Executors.newSingleThreadScheduledExecutor(
                            NamedThreadFactory("wcs-watch-face", 0, CwStrictMode.LAX_POLICY)
                        )
                    )
                ) as T
                109 -> singletonC.companionActiveWatchFaceClient() as T
                110 -> singletonC.systemSettingsController() as T
                111 -> singletonC.defaultSystemSettingContentResolver() as T
                112 -> WatchSystemSettingSyncManager(
                    singletonC.settingManagerProvider.get() as SettingManager,
                    singletonC.localNodeIdProvider2(),
                    singletonC.iExecutors()
                ) as T
                113 -> singletonC.complicationProvidersCompanionClient() as T
                114 -> singletonC.providerGetter() as T
                115 -> false as T
                116 -> singletonC.complicationProvidersLocaleChangeReceiver() as T
                117 -> singletonC.retailOemSetupReceiver() as T
                118 -> singletonC.oemWatchFacesConfigurationHelperImpl() as T
                119 -> singletonC.griffinAccountDetectionInitializer() as T
                120 -> singletonC.accountManager() as T
                121 -> singletonC.applicationLevelGoogleAuthUtilWrapper() as T
                122 -> singletonC.evictGriffinAccountNotification() as T
                123 -> singletonC.griffinAccountStatusChangeListener() as T
                124 -> singletonC.resetRetailComplicationProvidersReceiver() as T
                125 -> singletonC.resetRetailAgendaDataReceiver() as T
                126 -> singletonC.resetRetailMediaDataReceiver() as T
                127 -> singletonC.resetRetailTilesDataReceiver() as T
                128 -> singletonC.enableDisableRowAndLeComponents() as T
                129 -> singletonC.packageStatusUpdateRequester() as T
                130 -> singletonC.esimInitializer() as T
                131 -> singletonC.esimManager() as T
                132 -> singletonC.euiccManager() as T
                133 -> singletonC.subscriptionManager() as T
                134 -> singletonC.telephonyManager() as T
                135 -> singletonC.messageClient() as T
                136 -> singletonC.notificationManager() as T
                137 -> singletonC.developmentSettingObserver() as T
                138 -> singletonC.debugSurfaceBroadcastReceiver() as T
                139 -> WcsWatchFaceSurfaceController(
                    DoubleCheck.lazy(singletonC.activeWatchFaceFacadeProvider),
                    DoubleCheck.lazy(singletonC.provideFavoritesRepositoryProvider),
                    DoubleCheck.lazy(singletonC.watchFaceHelperProvider)
                ) as T
                140 -> singletonC.tilesSurfaceController() as T
                // A fixed string returned as is. Every get() with this id yields an equal value.
                141 -> singletonC.notificationCollectorMonitorController() as T
                142 -> ModeSyncController() as T
                143 -> singletonC.phoneSettingListener() as T
                144 -> singletonC.dateTimeConfig() as T
                145 -> singletonC.dismissalWriter() as T
                146 -> singletonC.companionTimeListener() as T
                147 -> singletonC.dynamicRingerWriter() as T
                148 -> singletonC.companionNodeReader() as T
                149 -> singletonC.dynamicRingerBatteryStateReceiver() as T
                150 -> singletonC.powerManager() as T
                151 -> singletonC.peripheralManager() as T
                152 -> CompanionCallControllerCompat() as T
                153 -> FastPairPeripheralControllerCompat() as T
                154 -> singletonC.companionFavoritesSyncManager() as T
                155 -> singletonC.primes() as T
                156 -> singletonC.primesApiImpl() as T
                157 -> singletonC.primesInternalListeningScheduledExecutorService() as T
                158 -> DaggerWcsApplication_HiltComponents_SingletonC.primesInternalPrimesThreadsConfigurations() as T
                159 -> Shutdown() as T
                160 -> singletonC.setOfMetricService() as T
                161 -> singletonC.applicationExitMetricServiceImpl() as T
                162 -> singletonC.metricDispatcher() as T
                163 -> singletonC.setOfMetricTransmitter() as T
                164 -> singletonC.bufferedPrimesTransmitter() as T
                165 -> singletonC.metricStamper() as T
                166 -> singletonC.versionNameString() as T
                167 -> singletonC.samplerFactory() as T
                168 -> singletonC.deferrableExecutor() as T
                169 -> singletonC.deferrableExecutor2() as T
                170 -> singletonC.appLifecycleMonitor() as T
                171 -> singletonC.appLifecycleTracker() as T
                172 -> singletonC.callbacks() as T
                173 -> singletonC.crashOnBadPrimesConfiguration() as T
                174 -> singletonC.samplingStrategyFactory() as T
                175 -> singletonC.primesInternalRandom() as T
                176 -> singletonC.primesInternalClock() as T
                177 -> singletonC.approximateHistogram() as T
                178 -> Optional.absent<Any>() as T
                179 -> RecentLogs() as T
                180 -> singletonC.primesInternalSharedPreferences() as T
                181 -> DaggerWcsApplication_HiltComponents_SingletonC.primesInternalApplicationExitConfigurations() as T
                182 -> singletonC.experimentFlagValueBoolean() as T
                183 -> singletonC.experimentFlagValueApplicationExitReasons() as T
                184 -> PrimesReleaseConfigurationModule_ProvidesBatteryConfigurationsFactory.providesBatteryConfigurations() as T
                185 -> singletonC.batteryMetricServiceImpl() as T
                186 -> singletonC.primesInternalBatteryConfigurations() as T
                187 -> singletonC.experimentFlagValueSamplingParameters() as T
                188 -> PrimesReleaseConfigurationModule_ProvideJankConfigurationsFactory.provideJankConfigurations() as T
                189 -> singletonC.frameMetricServiceImpl() as T
                190 -> singletonC.primesInternalJankConfigurations() as T
                191 -> singletonC.activityLevelJankMonitor() as T
                192 -> singletonC.experimentFlagValueBoolean2() as T
                193 -> singletonC.frameTimeHistogram() as T
                194 -> singletonC.experimentFlagValueSamplingParameters2() as T
                195 -> singletonC.experimentFlagValueBoolean3() as T
                196 -> singletonC.perfettoTrigger() as T
                197 -> singletonC.primesInternalTicker() as T
                198 -> singletonC.experimentFlagValueJankPerfettoConfigurations() as T
                199 -> singletonC.experimentFlagValueBoolean4() as T
                else -> throw AssertionError(id)
            }
            else -> return when (id) {
                200 -> PrimesReleaseConfigurationModule_ProvidesCrashConfigurationsFactory.providesCrashConfigurations() as T
                201 -> singletonC.crashMetricServiceImpl() as T
                202 -> singletonC.primesInternalCrashConfigurations() as T
                203 -> singletonC.experimentFlagValueBoolean5() as T
                204 -> singletonC.networkMetricServiceImpl() as T
                205 -> DaggerWcsApplication_HiltComponents_SingletonC.primesInternalNetworkConfigurations() as T
                206 -> singletonC.networkMetricCollector() as T
                207 -> singletonC.experimentFlagValueSamplingParameters3() as T
                208 -> singletonC.cpuProfilingService2() as T
                209 -> DaggerWcsApplication_HiltComponents_SingletonC.primesInternalCpuProfilingConfigurations() as T
                210 -> singletonC.experimentFlagValueSamplingParameters4() as T
                211 -> singletonC.cpuProfilingServiceScheduler() as T
                212 -> PrimesReleaseConfigurationModule_ProvidesPackageConfigurationsFactory.providesPackageConfigurations() as T
                213 -> singletonC.storageMetricServiceImpl() as T
                214 -> singletonC.primesInternalStorageConfigurations() as T
                215 -> singletonC.experimentFlagValueSamplingParameters5() as T
                216 -> PrimesReleaseConfigurationModule_ProvidesTimerConfigurationsFactory.providesTimerConfigurations() as T
                217 -> PrimesReleaseConfigurationModule_ProvideTraceConfigurationsFactory.provideTraceConfigurations() as T
                218 -> singletonC.traceMetricServiceImpl() as T
                219 -> DaggerWcsApplication_HiltComponents_SingletonC.primesInternalTikTokTraceConfigurations() as T
                220 -> singletonC.primesInternalTraceConfigurations() as T
                221 -> singletonC.experimentFlagValueSamplingParameters6() as T
                222 -> singletonC.timerMetricServiceImpl() as T
                223 -> singletonC.primesInternalTimerConfigurations() as T
                224 -> singletonC.experimentFlagValueSamplingParameters7() as T
                225 -> singletonC.timerMetricServiceWithTracingImpl() as T
                226 -> singletonC.memoryMetricServiceImpl() as T
                227 -> singletonC.memoryMetricMonitor() as T
                228 -> singletonC.primesInternalMemoryConfigurations() as T
                229 -> PrimesReleaseConfigurationModule_ProvideMemoryConfigurationsFactory.provideMemoryConfigurations() as T
                230 -> singletonC.experimentFlagValueSamplingParameters8() as T
                231 -> singletonC.startupMetricRecordingService() as T
                232 -> DaggerWcsApplication_HiltComponents_SingletonC.primesInternalStartupConfigurations() as T
                233 -> singletonC.experimentFlagValueSamplingParameters9() as T
                234 -> singletonC.experimentFlagValueBoolean6() as T
                235 -> singletonC.experimentFlagValueBoolean7() as T
                236 -> singletonC.batteryMetricService() as T
                237 -> singletonC.jankMetricService() as T
                238 -> singletonC.debugMemoryMetricServiceImpl() as T
                239 -> DaggerWcsApplication_HiltComponents_SingletonC.primesInternalDebugMemoryConfigurations() as T
                240 -> singletonC.storageMetricService2() as T
                241 -> singletonC.timerMetricService() as T
                242 -> singletonC.traceMetricService() as T
                243 -> singletonC.customDurationMetricService() as T
                244 -> singletonC.startupMetricServiceImpl() as T
                245 -> singletonC.capabilityApiReader() as T
                246 -> HeadsUpNotificationRemoteClient() as T
                247 -> singletonC.defaultCompanionRemoteActionBackend() as T
                248 -> singletonC.openDeepLink() as T
                249 -> DaggerWcsApplication_HiltComponents_SingletonC.tikTokSingletonAccountComponentManager() as T
                250 -> DaggerWcsApplication_HiltComponents_SingletonC.SingletonAccountCBuilder() as T
                251 -> singletonC.channelsConfigWithMutedAppsMirroring() as T
                252 -> "com.google.android.clockwork.wcs.localedition.SILENT_FEEDBACK_REPORT" as T
                253 -> singletonC.defaultWatchFaceUnderEditingResolver() as T
                254 -> singletonC.watchFaceEditingSessionManager() as T
                255 -> singletonC.watchFaceEditingSessionController() as T
                256 -> singletonC.namedExecutor() as T
                257 -> singletonC.migrationStreamManager() as T
                258 -> DummyTilesController() as T
                259 -> singletonC.bluetoothSettingsListener() as T
                260 -> singletonC.settingsContentResolver() as T
                261 -> singletonC.hotwordSettingsListener() as T
                262 -> singletonC.phoneStateListener() as T
                263 -> singletonC.companionUnpairedHandler() as T
                264 -> singletonC.connectionClient() as T
                265 -> singletonC.wFEditingCompanionClient() as T
                266 -> singletonC.editingSessionControllerFactory() as T
                267 -> EditingMessageProtoParser() as T
                268 -> singletonC.auditRecordingController() as T
                269 -> singletonC.gaiaIdProvider() as T
                270 -> singletonC.gmsAuditClient() as T
                271 -> singletonC.mediaBackendImpl() as T
                272 -> singletonC.imageServer() as T
                273 -> singletonC.homeNotificationBackend() as T
                274 -> singletonC.interruptionFilterController() as T
                275 -> singletonC.notificationBitmapCacheBitmapCache() as T
                276 -> singletonC.defaultCompanionConnectionStatusController() as T
                277 -> singletonC.apiMetricsLogger() as T
                278 -> singletonC.currentWatchFaceManager() as T
                else -> throw AssertionError(id)
            }
        }
    }
}

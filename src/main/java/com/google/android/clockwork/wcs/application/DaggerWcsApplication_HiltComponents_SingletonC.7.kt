package com.google.android.clockwork.wcs.application

import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.PowerManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.euicc.EuiccManager
import com.google.android.clockwork.common.api.manager.AppModel
import com.google.android.clockwork.common.api.manager.DataManagerImpl
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.gcore.wearable.DataApiReader
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.logging.LoggingEndpoint
import com.google.android.clockwork.common.logging.clearcut.ClearcutCwEventLogger
import com.google.android.clockwork.common.logging.clearcut.ClearcutCwEventLogger.Builder
import com.google.android.clockwork.common.logging.policy.LoggingPolicy
import com.google.android.clockwork.home.companion.connectionstatus.DefaultCompanionConnectionStatusController
import com.google.android.clockwork.home.companion.remoteaction.DefaultCompanionRemoteActionBackend
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalManager
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService
import com.google.android.clockwork.settings.DateTimeConfig
import com.google.android.clockwork.settings.DefaultDateTimeConfig
import com.google.android.clockwork.wcs.accounts.griffin.EvictGriffinAccountNotification
import com.google.android.clockwork.wcs.application.init.EnableDisableRowAndLeComponents
import com.google.android.clockwork.wcs.common.node.CompanionNodeReader
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerBatteryStateReceiver
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerWriter
import com.google.android.clockwork.wcs.esim.EsimInitializer
import com.google.android.clockwork.wcs.esim.EsimManager
import com.google.android.clockwork.wcs.esim.EsimNotificationController
import com.google.android.clockwork.wcs.externaltools.DebugSurfaceBroadcastReceiver
import com.google.android.clockwork.wcs.externaltools.DevelopmentSettingObserver
import com.google.android.clockwork.wcs.media.DefaultMediaStorage
import com.google.android.clockwork.wcs.media.MediaControlManager
import com.google.android.clockwork.wcs.media.ThirdPartyMediaControlsEnabler
import com.google.android.clockwork.wcs.settingsync.DefaultSystemSettingContentResolver
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore
import com.google.android.clockwork.wcs.tiles.config.WcsTilesConfigHiltModule.NoopTileComponentReplacer
import com.google.android.clockwork.wcs.tiles.dataproviders.WcsTileConfigProvider
import com.google.android.clockwork.wcs.tiles.flags.TilesStingModule_ProvideWebpImageCompressionFormatFactory
import com.google.android.clockwork.wcs.tiles.screenshots.DefaultMetadataPreviewProvider
import com.google.android.clockwork.wcs.tiles.screenshots.MetadataPreviewProvider
import com.google.android.clockwork.wcs.tiles.screenshots.NoCacheTileScreenshotStore
import com.google.android.clockwork.wcs.util.metric.clearcut.`ClearcutStingModule$1`
import com.google.android.clockwork.wcs.util.metric.clearcut.`ClearcutStingModule$$ExternalSyntheticLambda0`
import com.google.android.clockwork.wcs.util.metric.clearcut.`ClearcutStingModule$$ExternalSyntheticLambda1`
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
import com.google.android.clockwork.wcs.watchfaces.HeadlessWatchFaceManager
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver
import com.google.android.clockwork.wcs.watchfaces.editing.DefaultWatchFaceUnderEditingResolver
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionManager
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingMessageProtoParser
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingSessionControllerFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.DeviceConfigProvider
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import com.google.android.libraries.performance.primes.DeferrableExecutor
import com.google.android.libraries.performance.primes.PrimesThreadsConfigurations
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor
import com.google.android.libraries.performance.primes.metrics.timer.CustomDurationMetricService
import com.google.android.libraries.performance.primes.metrics.trace.SpanEvent
import com.google.android.libraries.performance.primes.metrics.trace.Tracer
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientReader
import com.google.android.libraries.wear.common.coroutine.IoCoroutineDispatcher
import com.google.common.base.Optional
import com.google.common.base.Preconditions
import com.google.common.base.Supplier
import com.google.common.logging.Cw.CwEvent.CwComponent
import com.google.common.util.concurrent.ListeningScheduledExecutorService
import dagger.Lazy
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import googledata.experiments.mobile.primes_android.features.AppExitFeature
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logs.proto.wireless.performance.mobile.ApplicationExitReasons

// Hilt singleton component of the application.
// This part provides the factory methods that build and hand out the application's
// shared services, such as logging, tiles, media, watch faces, eSIM and data clients.
class DaggerWcsApplication_HiltComponents_SingletonC private constructor(
    @JvmField val applicationContextModule: ApplicationContextModule,
) : WcsApplication_HiltComponents.SingletonC() {
    /**
     * Every provider field below is lateinit, so it must be assigned before any factory method
     * reads it. Reading one too early throws UninitializedPropertyAccessException.
     */
    private lateinit var bindTileComponentReplacerProvider: Provider<NoopTileComponentReplacer>

    private lateinit var bindTileConfigProvider: Provider<MetadataPreviewProvider>

    private lateinit var defaultMetadataPreviewProvider: Provider<Any>

    private lateinit var noCacheTileScreenshotStoreProvider: Provider<NoCacheTileScreenshotStore>

    private lateinit var provideAppModelProvider: Provider<AppModel>

    /**
     * This field and the other non-private providers are read from outside this part of the
     * component, so they are not marked private.
     */
    lateinit var provideClearcutCwEventLoggerProvider: Provider<CwEventLogger>

    private lateinit var provideContentResolverProvider: Provider<ContentResolver>

    private lateinit var provideCwComponentProvider: Provider<CwComponent>

    private lateinit var provideCwNoteTypeSupplierProvider: Provider<Supplier<*>>

    private lateinit var provideFeatureManagerProvider: Provider<Any>

    /**
     * This is kept as a Provider rather than a Boolean because the tile store reads the
     * retail-mode flag on demand, not once at construction.
     */
    lateinit var provideInRetailModeProvider: Provider<Boolean>

    private lateinit var provideListenableDataApiReaderProvider: Provider<ListenableDataApiReader>

    private lateinit var provideListenableDataApiWriterProvider: Provider<ListenableDataApiWriter>

    private lateinit var provideLoggingEndPointProvider: Provider<LoggingEndpoint>

    private lateinit var provideLoggingPolicyProvider: Provider<LoggingPolicy>

    lateinit var provideMediaControlManagerProvider: Provider<MediaControlManager>

    private lateinit var provideWearableContextProvider: Provider<Context>

    private lateinit var providesDataClientProvider: Provider<DataClient>

    lateinit var watchFaceInfoResolverImplProvider: Provider<WatchFaceInfoResolver>

    lateinit var wcsTileConfigProvider: Provider<WcsTileConfigProvider>

    private lateinit var deviceConfigProvider: Provider<DeviceConfigProvider>

    private lateinit var euiccManagerProvider: Provider<EuiccManager>

    private lateinit var subscriptionManagerProvider: Provider<SubscriptionManager>

    private lateinit var telephonyManagerProvider: Provider<TelephonyManager>

    private lateinit var messageClientProvider: Provider<MessageClient>

    private lateinit var notificationManagerProvider: Provider<NotificationManager>

    private lateinit var esimManagerProvider: Provider<EsimManager>

    private lateinit var wcsWatchFaceSurfaceControllerProvider: Provider<Any>

    private lateinit var tilesSurfaceControllerProvider: Provider<Any>

    private lateinit var debugSurfaceBroadcastReceiverProvider: Provider<DebugSurfaceBroadcastReceiver>

    private lateinit var companionNodeReaderProvider: Provider<CompanionNodeReader>

    lateinit var dynamicRingerWriterProvider: Provider<DynamicRingerWriter>

    private lateinit var powerManagerProvider: Provider<PowerManager>

    private lateinit var provideThreadConfigurationsProvider: Provider<PrimesThreadsConfigurations>

    private lateinit var provideListeningScheduledExecutorServiceProvider: Provider<ListeningScheduledExecutorService>

    private lateinit var appLifecycleMonitorProvider: Provider<AppLifecycleMonitor>

    private lateinit var deferrableExecutorProvider: Provider<DeferrableExecutor>

    private lateinit var providesTimerConfigurationsProvider: Provider<Any>

    private lateinit var timerMetricServiceWithTracingImplProvider: Provider<Any>

    lateinit var openDeepLinkProvider: Provider<Any>

    lateinit var provideWatchFaceEditingSessionManagerProvider: Provider<WatchFaceEditingSessionManager>

    private lateinit var editingMessageProtoParserProvider: Provider<Any>

    fun currentWatchFaceManager(): CurrentWatchFaceManager {
        val applicationContext: Context = applicationContextModule.applicationContext
        // The cast throws ClassCastException if INSTANCE.get returns an object that is not a
        // CurrentWatchFaceManager.
        return HeadlessWatchFaceManager.INSTANCE.get(applicationContext) as CurrentWatchFaceManager
    }

    fun customDurationMetricService(): CustomDurationMetricService {
        Optional.of(providesTimerConfigurationsProvider)
        optionalOfProviderOfTimerMetricServiceSupport()
        // The cast throws ClassCastException for any other type. The check below throws
        // NullPointerException if the provider returns null.
        val service = timerMetricServiceWithTracingImplProvider.get() as CustomDurationMetricService
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(service)
        return service
    }

    fun cwEventLogger(): CwEventLogger {
        val applicationContext: Context = applicationContextModule.applicationContext
        // DoubleCheck.lazy calls the provider on the first get() only and caches the result.
        // Policy and endpoint are resolved inside the try block.
        val policyLazy: Lazy<LoggingPolicy> = DoubleCheck.lazy(provideLoggingPolicyProvider)
        val endpointLazy: Lazy<LoggingEndpoint> = DoubleCheck.lazy(provideLoggingEndPointProvider)
        val component: CwComponent = provideCwComponentProvider.get()
        val supplier: Supplier<*> = provideCwNoteTypeSupplierProvider.get()
        // The span is ended in the finally block, so it is closed even when a precondition below
        // throws.
        val event: SpanEvent = Tracer.beginSpan("initClearcutCwEventLogger")
        val logger: ClearcutCwEventLogger
        try {
            val builder = Builder(applicationContext)
            // Each dependency is null-checked before it is set on the builder, so a null fails
            // here with NullPointerException rather than inside ClearcutCwEventLogger.
            Preconditions.checkNotNull(component)
            builder.component = component
            Preconditions.checkNotNull(supplier)
            builder.nodeTypeSupplier = supplier
            val policy: LoggingPolicy = policyLazy.get()
            Preconditions.checkNotNull(policy)
            builder.policy = policy
            // The buffer capacity and the custom-dimensions switch are singleton lambdas. The meta
            // logger is a fresh object on every call.
            builder.bufferCapacityProvider = `ClearcutStingModule$$ExternalSyntheticLambda0`.INSTANCE
            val endpoint: LoggingEndpoint = endpointLazy.get()
            Preconditions.checkNotNull(endpoint)
            builder.endpoint = endpoint
            builder.metaLogger = `ClearcutStingModule$1`()
            builder.customDimensionsEnabled = `ClearcutStingModule$$ExternalSyntheticLambda1`.INSTANCE
            // This repeats the endpoint and policy checks on the builder itself, with messages
            // that name the setter that was skipped.
            Preconditions.`checkNotNull$ar$ds$4e7b8cd1_2`(builder.endpoint, "setEndpoint must be called")
            Preconditions.`checkNotNull$ar$ds$4e7b8cd1_2`(builder.policy, "setLoggingPolicy must be called")
            logger = ClearcutCwEventLogger(builder)
            // The policy listener is registered before policyReady() is called on it.
            logger.loggingPolicy.addListener(logger.policyListener)
            logger.policyListener.policyReady()
            // The process-wide CwEventLogger.instance is replaced on every call, so the most
            // recently built logger wins.
            CwEventLogger.instance = logger
            // Each call passes its new logger to addDumpable under the name "Clearcut".
            BaseDispatchingWearableListenerService.addDumpable("Clearcut", logger)
        } finally {
            Tracer.endSpan(event)
        }
        // The logger is always assigned when this line is reached, because any failure in the try
        // block propagates instead.
        return logger
    }

    fun dataClient(): DataClient {
        val context: Context = provideWearableContextProvider.get()
        // The client is built from the context supplied by provideWearableContextProvider, not
        // from applicationContextModule.
        return Wearable.getDataClient(context)
    }

    fun dataManagerImpl(): DataManagerImpl {
        val model: AppModel = provideAppModelProvider.get()
        gmsWrappers()
        return DataManagerImpl(model)
    }

    fun databaseTileConfigurationStore(): DatabaseTileConfigurationStore {
        val applicationContext: Context = applicationContextModule.applicationContext
        val tileConfigProvider: WcsTileConfigProvider = wcsTileConfigProvider.get()
        val store: NoCacheTileScreenshotStore = noCacheTileScreenshotStoreProvider.get()
        val metadataPreviewProvider: MetadataPreviewProvider = bindTileConfigProvider.get()
        val reader: ListenableDataApiReader = provideListenableDataApiReaderProvider.get()
        val writer: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get()
        // The logger is handed over lazily, so building the store does not build the Clearcut
        // logger. That happens on the store's first get().
        val lazy: Lazy<CwEventLogger> = DoubleCheck.lazy(provideClearcutCwEventLoggerProvider)
        val replacer: NoopTileComponentReplacer = bindTileComponentReplacerProvider.get()
        // Stored tile images use the WebP compression format from the tiles module.
        val format: Bitmap.CompressFormat = TilesStingModule_ProvideWebpImageCompressionFormatFactory.provideWebpImageCompressionFormat()
        // The Provider itself is passed on, so the store can read the retail-mode value at any
        // later time.
        val provideInRetailModeProvider = this.provideInRetailModeProvider
        return DatabaseTileConfigurationStore(applicationContext, tileConfigProvider, store, metadataPreviewProvider, reader, writer, lazy,
                format, provideInRetailModeProvider)
    }

    fun dateTimeConfig(): DateTimeConfig {
        val applicationContext: Context = applicationContextModule.applicationContext
        return DefaultDateTimeConfig.INSTANCE.get(applicationContext) as DateTimeConfig
    }

    fun debugSurfaceBroadcastReceiver(): DebugSurfaceBroadcastReceiver {
        val applicationContext: Context = applicationContextModule.applicationContext
        // Both surface controllers are wrapped in Lazy, so neither is created until the receiver
        // first calls get() on it.
        val watchFaceSurfaceController: Lazy<Any> = DoubleCheck.lazy(wcsWatchFaceSurfaceControllerProvider)
        val tilesSurfaceController: Lazy<Any> = DoubleCheck.lazy(tilesSurfaceControllerProvider)
        return DebugSurfaceBroadcastReceiver(applicationContext, watchFaceSurfaceController, tilesSurfaceController)
    }

    fun defaultCompanionConnectionStatusController(): DefaultCompanionConnectionStatusController {
        val client: CapabilityClient = wearableCapabilityClientCapabilityClient()
        val integer: Int = integer()
        val executors: IExecutors = iExecutors()
        return DefaultCompanionConnectionStatusController(client, integer, executors)
    }

    fun defaultCompanionRemoteActionBackend(): DefaultCompanionRemoteActionBackend {
        val applicationContext: Context = applicationContextModule.applicationContext
        // The deep-link opener is created only when the backend first uses it.
        val lazy: Lazy<Any> = DoubleCheck.lazy(openDeepLinkProvider)
        return DefaultCompanionRemoteActionBackend(applicationContext, lazy)
    }

    fun defaultDataClientReader(): DefaultDataClientReader {
        // The client comes from providesDataClientProvider. dataClient() builds its client
        // separately from the wearable context.
        val client: DataClient = providesDataClientProvider.get()
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        IoCoroutineDispatcher(dispatcher)
        return DefaultDataClientReader(client)
    }

    fun defaultMediaStorage(): DefaultMediaStorage {
        val manager: MediaControlManager = provideMediaControlManagerProvider.get()
        val applicationContext: Context = applicationContextModule.applicationContext
        val executors: IExecutors = iExecutors()
        // Media storage uses the same WebP format as the tile store.
        val format: Bitmap.CompressFormat = TilesStingModule_ProvideWebpImageCompressionFormatFactory.provideWebpImageCompressionFormat()
        val enabler: ThirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler()
        return DefaultMediaStorage(manager, applicationContext, executors, format, enabler)
    }

    fun defaultMetadataPreviewProvider(): DefaultMetadataPreviewProvider {
        val applicationContext: Context = applicationContextModule.applicationContext
        return DefaultMetadataPreviewProvider(applicationContext)
    }

    fun defaultSystemSettingContentResolver(): Any {
        val resolver: ContentResolver = provideContentResolverProvider.get()
        return DefaultSystemSettingContentResolver(resolver)
    }

    fun defaultWatchFaceUnderEditingResolver(): Any {
        val manager: WatchFaceEditingSessionManager = provideWatchFaceEditingSessionManagerProvider.get()
        val resolver: WatchFaceInfoResolver = watchFaceInfoResolverImplProvider.get()
        return DefaultWatchFaceUnderEditingResolver(manager, resolver)
    }

    fun defaultWcsLogger(): DefaultWcsLogger {
        val logger: CwEventLogger = provideClearcutCwEventLoggerProvider.get()
        return DefaultWcsLogger(logger)
    }

    /**
     * This returns the plain Executor view and picks the implementation from the Primes thread
     * configuration.
     */
    fun deferrableExecutor(): Executor {
        // Both provider fields are read before the branch, so both must be initialized even though
        // only one of them is used.
        val deferrableExecutorProvider = this.deferrableExecutorProvider
        val provideListeningScheduledExecutorServiceProvider = this.provideListeningScheduledExecutorServiceProvider
        val executor: Executor
        // With deferred tasks enabled, the DeferrableExecutor is used. Otherwise, the listening
        // scheduled executor service is used directly.
        if (provideThreadConfigurationsProvider.get().getEnableDeferredTasks()) {
            executor = deferrableExecutorProvider.get()
        } else {
            executor = provideListeningScheduledExecutorServiceProvider.get()
        }
        // The check throws NullPointerException if the chosen provider returned null.
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(executor)
        return executor
    }

    /**
     * The deferrable executor wraps the same listening scheduled executor service and uses the app
     * lifecycle monitor.
     */
    fun deferrableExecutor2(): DeferrableExecutor {
        val service: ListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get()
        val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get()
        return DeferrableExecutor(service, monitor)
    }

    fun developmentSettingObserver(): DevelopmentSettingObserver {
        val applicationContext: Context = applicationContextModule.applicationContext
        // The debug broadcast receiver is built only when the observer first calls get().
        val lazy: Lazy<DebugSurfaceBroadcastReceiver> = DoubleCheck.lazy(debugSurfaceBroadcastReceiverProvider)
        return DevelopmentSettingObserver(applicationContext, lazy)
    }

    fun deviceConfigProvider(): DeviceConfigProvider {
        val applicationContext: Context = applicationContextModule.applicationContext
        return DeviceConfigProvider(applicationContext)
    }

    fun dismissalManager(): DismissalManager {
        val writer: DismissalWriter = dismissalWriter()
        val reader: DataApiReader = dataApiReader()
        return DismissalManager(writer, reader)
    }

    fun dynamicRingerBatteryStateReceiver(): DynamicRingerBatteryStateReceiver {
        val manager: PowerManager = powerManagerProvider.get()
        // The ringer writer is created on first use, so building the receiver does not also build
        // the writer and its companion node reader.
        val lazy: Lazy<DynamicRingerWriter> = DoubleCheck.lazy(dynamicRingerWriterProvider)
        return DynamicRingerBatteryStateReceiver(manager, lazy)
    }

    fun dynamicRingerWriter(): DynamicRingerWriter {
        val writer: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get()
        val reader: ListenableDataApiReader = provideListenableDataApiReaderProvider.get()
        val nodeReader: CompanionNodeReader = companionNodeReaderProvider.get()
        val executors: IExecutors = iExecutors()
        return DynamicRingerWriter(writer, reader, nodeReader, executors)
    }

    fun editingSessionControllerFactory(): EditingSessionControllerFactory {
        val applicationContext: Context = applicationContextModule.applicationContext
        val executors: IExecutors = iExecutors()
        // The provider is typed Any, so the parser is cast on use. A wrong type throws
        // ClassCastException here.
        val parser = editingMessageProtoParserProvider.get()
        return EditingSessionControllerFactory(applicationContext, executors, parser as EditingMessageProtoParser)
    }

    fun enableDisableRowAndLeComponents(): Any {
        val applicationContext: Context = applicationContextModule.applicationContext
        // The feature manager is created only when the component toggler first calls get().
        val lazy: Lazy<Any> = DoubleCheck.lazy(provideFeatureManagerProvider)
        val packageManager: PackageManager = applicationContextModule.applicationContext.packageManager
        // The check throws NullPointerException if the application context returns a null
        // PackageManager.
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(packageManager)
        return EnableDisableRowAndLeComponents(applicationContext, lazy, packageManager)
    }

    fun esimInitializer(): EsimInitializer {
        val applicationContext: Context = applicationContextModule.applicationContext
        // The eSIM manager and its telephony services are created only when the initializer first
        // calls get().
        val lazy: Lazy<EsimManager> = DoubleCheck.lazy(esimManagerProvider)
        return EsimInitializer(applicationContext, lazy)
    }

    fun esimManager(): EsimManager {
        val applicationContext: Context = applicationContextModule.applicationContext
        val euiccManager: EuiccManager = euiccManagerProvider.get()
        val subscriptionManager: SubscriptionManager = subscriptionManagerProvider.get()
        val telephonyManager: TelephonyManager = telephonyManagerProvider.get()
        val executors: IExecutors = iExecutors()
        val writer: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get()
        val client: MessageClient = messageClientProvider.get()
        val controllerContext: Context = applicationContextModule.applicationContext
        val notificationManager: NotificationManager = notificationManagerProvider.get()
        // A new notification controller is built for each EsimManager, using the application
        // context and the NotificationManager from its provider.
        val controller = EsimNotificationController(controllerContext, notificationManager)
        val sender: MessageApiSender = messageApiSender()
        return EsimManager(applicationContext, euiccManager, subscriptionManager, telephonyManager, executors, writer, client, controller,
                sender)
    }

    fun euiccManager(): EuiccManager {
        // getSystemService(Class) returns null when the class is not a supported system service.
        // That null fails with NullPointerException here instead of being returned.
        val systemService: EuiccManager = applicationContextModule.applicationContext.getSystemService(EuiccManager::class.java)
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(systemService)
        return systemService
    }

    /**
     * The notification receives the same integer() value that is passed to the companion
     * connection status controller.
     */
    fun evictGriffinAccountNotification(): Any {
        val applicationContext: Context = applicationContextModule.applicationContext
        val integer: Int = integer()
        return EvictGriffinAccountNotification(applicationContext, integer)
    }

    fun experimentFlagValueApplicationExitReasons(): ApplicationExitReasons {
        val applicationContext: Context = applicationContextModule.applicationContext
        // The exit reasons come from the AppExitFeature flag for this context. A null result
        // throws NullPointerException at the check below.
        val reasons: ApplicationExitReasons = AppExitFeature.INSTANCE.get().appExitReasonsToReport(applicationContext)
        dagger.internal.Preconditions.`checkNotNullFromProvides$ar$ds`(reasons)
        return reasons
    }

    fun experimentFlagValueBoolean(): Boolean {
        val applicationContext: Context = applicationContextModule.applicationContext
        // This is read from the AppExitFeature flag on every call and is not cached by this
        // component.
        return AppExitFeature.INSTANCE.get().appExitCollectionEnabled(applicationContext)
    }
}

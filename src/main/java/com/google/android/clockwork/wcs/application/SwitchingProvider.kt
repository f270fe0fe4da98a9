/*
 * Resolves the service component's bindings by integer id. get() switches on the id given at
 * construction, pulls each dependency from the owning ServiceCImpl or its singleton component,
 * constructs the binding and returns it cast to T. Dependencies arrive in three forms: values
 * fetched now through get() with a cast to a concrete type, dagger Lazy wrappers from
 * DoubleCheck.lazy that defer creation until first use, and raw providers handed on for the built
 * object to call itself. Caching is decided by ServiceCImpl, which wraps some of these providers
 * in DoubleCheck; this class itself never caches.
 */
package com.google.android.clockwork.wcs.application

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.logging.snapshot.SnapshotLogger
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker
import com.google.android.clockwork.home.companion.connectionstatus.CompanionConnectionStatusController
import com.google.android.clockwork.home.complications.ProviderInfoServiceApiStub
import com.google.android.clockwork.home.complications.ProviderInfoServiceController
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList
import com.google.android.clockwork.home.tmp.stream.init.InterruptionFilterController
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollector
import com.google.android.clockwork.wcs.application.gms.WcsGmsEventListeners
import com.google.android.clockwork.wcs.audit.AuditRecordingConsentChangeListener
import com.google.android.clockwork.wcs.audit.DeviceIdProvider_Factory
import com.google.android.clockwork.wcs.complications.ComplicationManager
import com.google.android.clockwork.wcs.complications.ProviderGetter
import com.google.android.clockwork.wcs.complications.providers.BatteryDataBuilderFactory
import com.google.android.clockwork.wcs.complications.providers.IntentVerifier
import com.google.android.clockwork.wcs.hun.client.HeadsUpNotificationRemoteClient
import com.google.android.clockwork.wcs.media.MediaBackend
import com.google.android.clockwork.wcs.media.thirdpartyapi.ClientValidator
import com.google.android.clockwork.wcs.notification.complication.TopNotificationProviderControllerFactory
import com.google.android.clockwork.wcs.service.companion.CompanionConnectionStatusApiStub
import com.google.android.clockwork.wcs.service.companion.CompanionRemoteActionApiStub
import com.google.android.clockwork.wcs.service.complications.ComplicationsApiStub
import com.google.android.clockwork.wcs.service.hun.HeadsUpNotificationApiStub
import com.google.android.clockwork.wcs.service.media.MediaControlApiStub
import com.google.android.clockwork.wcs.service.notification.NotificationApiStub
import com.google.android.clockwork.wcs.service.notification.NotificationDumpables
import com.google.android.clockwork.wcs.service.ongoingactivity.OngoingActivityApiImpl
import com.google.android.clockwork.wcs.service.ongoingactivity.WcsOngoingActivityChangeListener
import com.google.android.clockwork.wcs.service.tiles.TilesApiImpl
import com.google.android.clockwork.wcs.service.tiles.TilesApiStub
import com.google.android.clockwork.wcs.service.watchface.WcsWatchFaceEditingApiStub
import com.google.android.clockwork.wcs.service.watchfacepicker.WatchFacePickerApiStub
import com.google.android.clockwork.wcs.service.wcsinfo.WcsInfoApiStub
import com.google.android.clockwork.wcs.watchfaces.editing.DefaultWatchFaceUnderEditingResolver
import com.google.android.clockwork.wcs.watchfaces.editing.companion.WFEditingCompanionClient
import dagger.internal.DoubleCheck
import javax.inject.Provider

// Builds the service-scoped binding selected by id.
internal class `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`<T>(private val serviceCImpl: `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl`, private val id: Int) : Provider<T> {

    /**
     * The cast to T is unchecked because T is erased, so an id paired with the wrong declared type
     * fails only where the caller uses the value, not here. Each call constructs a new object;
     * whether it is shared depends on the DoubleCheck wrapping in ServiceCImpl.
     */
    override fun get(): T {
        when (id) {
            0 -> {
                // Goes through ServiceCImpl's DoubleCheck-scoped field for id 1, so the first stub
                // request also builds the controller. Example: get() on
                // providerInfoServiceApiStubProvider runs id 0, which runs id 1 once; a second
                // get() on either field returns the cached object without entering this method.
                val providerInfoServiceController = (serviceCImpl.providerInfoServiceControllerProvider.get() as ProviderInfoServiceController)
                val providerInfoServiceApiStub = ProviderInfoServiceApiStub(providerInfoServiceController)
                // Id 0 is DoubleCheck-scoped as well, so this stub is built once per service
                // component.
                return providerInfoServiceApiStub as T
            }
            1 -> {
                // These three singleton values are fetched eagerly and cast to concrete types; a
                // cast throws ClassCastException if a provider yields another type.
                val androidxCompatComplicationManager = (serviceCImpl.singletonC.provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager)
                val complicationPackageChecker = (serviceCImpl.singletonC.provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker)
                val defaultWatchFaceUnderEditingResolver = (serviceCImpl.singletonC.bindsWatchFaceUnderEditingResolverProvider.get() as DefaultWatchFaceUnderEditingResolver)
                val providerInfoServiceController = ProviderInfoServiceController(androidxCompatComplicationManager, complicationPackageChecker, defaultWatchFaceUnderEditingResolver)
                return providerInfoServiceController as T
            }
            2 -> {
                // Id 2 is unscoped, so each request wraps the shared singleton event logger in a
                // new SnapshotLogger.
                val cwEventLogger = (serviceCImpl.singletonC.provideClearcutCwEventLoggerProvider.get() as CwEventLogger)
                val snapshotLogger = SnapshotLogger(cwEventLogger)
                return snapshotLogger as T
            }
            3 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceCImpl.singletonC.applicationContextModule)
                // A new device id provider is made through its factory on every call rather than
                // fetched from the component.
                val deviceIdProvider = DeviceIdProvider_Factory.newInstance(context)
                // Each of these eight collaborators is wrapped in a dagger Lazy, so none is
                // created until WcsGmsEventListeners first calls get() on it; that Lazy then
                // returns the same value on later calls.
                val lazyOfBluetoothSettingsListener = DoubleCheck.lazy(serviceCImpl.singletonC.bluetoothSettingsListenerProvider)
                val lazyOfHotwordSettingsListener = DoubleCheck.lazy(serviceCImpl.singletonC.hotwordSettingsListenerProvider)
                val lazyOfPhoneStateListener = DoubleCheck.lazy(serviceCImpl.singletonC.phoneStateListenerProvider)
                val lazyOfNewHomeContactSync = DoubleCheck.lazy(serviceCImpl.singletonC.newHomeContactSyncProvider)
                val lazyOfCompanionTimeListener = DoubleCheck.lazy(serviceCImpl.singletonC.companionTimeListenerProvider)
                val lazyOfCompanionUnpairedHandler = DoubleCheck.lazy(serviceCImpl.singletonC.companionUnpairedHandlerProvider)
                val lazyOfWFEditingCompanionClient = DoubleCheck.lazy(serviceCImpl.singletonC.wFEditingCompanionClientProvider)
                val lazyOfWcsLogger = DoubleCheck.lazy(serviceCImpl.singletonC.defaultWcsLoggerProvider)
                val wcsGmsEventListeners = WcsGmsEventListeners(context, deviceIdProvider, lazyOfBluetoothSettingsListener, lazyOfHotwordSettingsListener, lazyOfPhoneStateListener, lazyOfNewHomeContactSync, lazyOfCompanionTimeListener, lazyOfCompanionUnpairedHandler, lazyOfWFEditingCompanionClient, lazyOfWcsLogger)
                // Id 3 is unscoped in ServiceCImpl, so each request yields a new listener set with
                // new Lazy wrappers.
                return wcsGmsEventListeners as T
            }
            4 -> {
                // Only the context is resolved immediately; the controller, node id, executors and
                // data writer stay behind Lazy wrappers until the listener first needs them.
                val lazyOfAuditRecordingController = DoubleCheck.lazy(serviceCImpl.singletonC.auditRecordingControllerProvider)
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceCImpl.singletonC.applicationContextModule)
                val lazyOfLocalNodeId = DoubleCheck.lazy(serviceCImpl.singletonC.provideLocalNodeIdProvider)
                val lazyOfIExecutors = DoubleCheck.lazy(serviceCImpl.singletonC.provideIExecutorsProvider)
                val lazyOfDataApiWriter = DoubleCheck.lazy(serviceCImpl.singletonC.provideDataApiWriterProvider)
                val auditRecordingConsentChangeListener = AuditRecordingConsentChangeListener(lazyOfAuditRecordingController, context, lazyOfLocalNodeId, lazyOfIExecutors, lazyOfDataApiWriter)
                return auditRecordingConsentChangeListener as T
            }
            5 -> {
                // The factory is given the id 6 provider, not a verifier, so no IntentVerifier
                // exists until the factory asks for one.
                return (BatteryDataBuilderFactory(serviceCImpl.intentVerifierProvider)) as T
            }
            6 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceCImpl.singletonC.applicationContextModule)
                // Built from the application context on each call, since no DoubleCheck wraps id
                // 6.
                val intentVerifier = IntentVerifier(context)
                return intentVerifier as T
            }
            7 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceCImpl.singletonC.applicationContextModule)
                // ServiceCImpl scopes id 7 with DoubleCheck, so this validator is built once per
                // service component.
                val clientValidator = ClientValidator(context)
                return clientValidator as T
            }
            8 -> {
                val defaultClockProvider = serviceCImpl.singletonC.provideDefaultClockProvider
                val contextProvider = serviceCImpl.singletonC.provideContextProvider
                val imageServerProvider = serviceCImpl.singletonC.provideImageServerProvider
                // The clock, context and image server are passed as providers, not values, so the
                // factory obtains them by calling get() when it needs them rather than receiving
                // one value at build time.
                val topNotificationProviderControllerFactory = TopNotificationProviderControllerFactory(defaultClockProvider, contextProvider, imageServerProvider)
                return topNotificationProviderControllerFactory as T
            }
            9 -> {
                // The connection status controller is resolved now; only the metrics logger is
                // deferred.
                val defaultCompanionConnectionStatusController = (serviceCImpl.singletonC.defaultCompanionConnectionStatusControllerProvider.get() as CompanionConnectionStatusController)
                val lazyOfApiMetricsLogger: dagger.Lazy<com.google.android.clockwork.wcs.service.base.ApiMetricsLogger> = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider.typed())
                val companionConnectionStatusApiStub = CompanionConnectionStatusApiStub(defaultCompanionConnectionStatusController, lazyOfApiMetricsLogger)
                return companionConnectionStatusApiStub as T
            }
            10 -> {
                // The context is resolved now; the metrics logger and deep-link handler wait
                // behind Lazy wrappers.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceCImpl.singletonC.applicationContextModule)
                val lazyOfApiMetricsLogger: dagger.Lazy<com.google.android.clockwork.wcs.service.base.ApiMetricsLogger> = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider.typed())
                val lazyOfOpenDeepLink: dagger.Lazy<com.google.android.clockwork.home.companion.remoteaction.OpenDeepLink> = DoubleCheck.lazy(serviceCImpl.singletonC.openDeepLinkProvider.typed())
                return CompanionRemoteActionApiStub(context, lazyOfApiMetricsLogger, lazyOfOpenDeepLink) as T
            }
            11 -> {
                val lazyOfAndroidxCompatComplicationManager: dagger.Lazy<com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager> = DoubleCheck.lazy(serviceCImpl.singletonC.provideAndroidxCompatComplicationManagerProvider.typed())
                val lazyOfSystemProviderMapping: dagger.Lazy<com.google.android.clockwork.wcs.complications.SystemProviderMapping> = DoubleCheck.lazy(serviceCImpl.singletonC.provideSystemProviderMappingProvider.typed())
                // The provider getter is the one dependency fetched eagerly here; the complication
                // manager, provider mapping, metrics logger and executors stay lazy.
                val providerGetter = (serviceCImpl.singletonC.providerProviderGetterProvider.get() as ProviderGetter)
                val lazyOfApiMetricsLogger: dagger.Lazy<com.google.android.clockwork.wcs.service.base.ApiMetricsLogger> = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider.typed())
                val lazyOfIExecutors: dagger.Lazy<com.google.android.clockwork.common.concurrent.IExecutors> = DoubleCheck.lazy(serviceCImpl.singletonC.provideIExecutorsProvider.typed())
                return ComplicationsApiStub(lazyOfAndroidxCompatComplicationManager, lazyOfSystemProviderMapping, providerGetter, lazyOfApiMetricsLogger, lazyOfIExecutors) as T
            }
            12 -> {
                // The heads-up client is fetched eagerly and cast, so a provider of a different
                // type throws here.
                val headsUpNotificationRemoteClient = (serviceCImpl.singletonC.headsUpNotificationRemoteClientProvider.get() as HeadsUpNotificationRemoteClient)
                val lazyOfApiMetricsLogger: dagger.Lazy<com.google.android.clockwork.wcs.service.base.ApiMetricsLogger> = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider.typed())
                return HeadsUpNotificationApiStub(headsUpNotificationRemoteClient, lazyOfApiMetricsLogger) as T
            }
            13 -> {
                // The media backend is resolved now, while the executors and metrics logger are
                // resolved on first use.
                val bindMediaBackend = (serviceCImpl.singletonC.bindMediaBackendProvider.get() as MediaBackend)
                val lazyOfIExecutors: dagger.Lazy<com.google.android.clockwork.common.concurrent.IExecutors> = DoubleCheck.lazy(serviceCImpl.singletonC.provideIExecutorsProvider.typed())
                val lazyOfApiMetricsLogger: dagger.Lazy<com.google.android.clockwork.wcs.service.base.ApiMetricsLogger> = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider.typed())
                return MediaControlApiStub(bindMediaBackend, lazyOfIExecutors, lazyOfApiMetricsLogger) as T
            }
            14 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceCImpl.singletonC.applicationContextModule)
                // migrationStreamManager() and iExecutors() are called directly on the singleton
                // component, unlike the other dependencies, which come through its provider
                // fields.
                val migrationStreamManager = serviceCImpl.singletonC.migrationStreamManager()
                val interruptionFilterController = (serviceCImpl.singletonC.provideInterruptionFilterControllerProvider.get() as InterruptionFilterController)
                val iExecutors = serviceCImpl.singletonC.iExecutors()
                val notificationCollector = (serviceCImpl.singletonC.notificationCollectorProvider.get() as NotificationCollector)
                val notificationPreferencesMonitor = (serviceCImpl.singletonC.provideNotificationPreferencesMonitorProvider.get() as NotificationPreferencesMonitor)
                val mutedAppsList = (serviceCImpl.singletonC.provideMutedAppsListProvider.get() as MutedAppsList)
                // The metrics logger is the only dependency of the notification stub wrapped in a
                // Lazy.
                val lazyOfApiMetricsLogger = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider)
                val notificationApiStub = NotificationApiStub(context, migrationStreamManager, interruptionFilterController, iExecutors, notificationCollector, notificationPreferencesMonitor, mutedAppsList, lazyOfApiMetricsLogger)
                return notificationApiStub as T
            }
            15 -> {
                val lazyOfDynamicRingerWriter = DoubleCheck.lazy(serviceCImpl.singletonC.dynamicRingerWriterProvider)
                // Id 15 is unscoped, so each request builds new dumpables with a new Lazy around
                // the ringer writer.
                val notificationDumpables = NotificationDumpables(lazyOfDynamicRingerWriter)
                return notificationDumpables as T
            }
            16 -> {
                val lazyOfOngoingActivityManager = DoubleCheck.lazy(serviceCImpl.singletonC.ongoingActivityManagerProvider)
                val lazyOfApiMetricsLogger = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider)
                // The change listener is constructed directly here rather than taken from the
                // component; because id 16 is scoped, one listener exists per service component.
                val wcsOngoingActivityChangeListener = WcsOngoingActivityChangeListener()
                val ongoingActivityApiImpl = OngoingActivityApiImpl(lazyOfOngoingActivityManager, lazyOfApiMetricsLogger, wcsOngoingActivityChangeListener)
                return ongoingActivityApiImpl as T
            }
            17 -> {
                // The tiles implementation is taken eagerly from the singleton component and cast;
                // only the metrics logger is lazy.
                val tilesApiImpl = (serviceCImpl.singletonC.tilesApiImplProvider.get() as TilesApiImpl)
                val lazyOfApiMetricsLogger = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider)
                return TilesApiStub(tilesApiImpl, lazyOfApiMetricsLogger) as T
            }
            18 -> {
                val lazyOfWatchFaceEditingSessionManager = DoubleCheck.lazy(serviceCImpl.singletonC.provideWatchFaceEditingSessionManagerProvider)
                // The companion client is fetched now, while the editing session manager and
                // metrics logger wait behind Lazy wrappers.
                val wFEditingCompanionClient = (serviceCImpl.singletonC.wFEditingCompanionClientProvider.get() as WFEditingCompanionClient)
                val lazyOfApiMetricsLogger = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider)
                return WcsWatchFaceEditingApiStub(lazyOfWatchFaceEditingSessionManager, wFEditingCompanionClient, lazyOfApiMetricsLogger) as T
            }
            19 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(serviceCImpl.singletonC.applicationContextModule)
                // Apart from the context, all six collaborators of the picker stub are Lazy, so
                // none is created until the stub calls get() on it.
                val lazyOfWatchFaceInfoResolver = DoubleCheck.lazy(serviceCImpl.singletonC.watchFaceInfoResolverImplProvider)
                val lazyOfWatchFaceManager = DoubleCheck.lazy(serviceCImpl.singletonC.provideHeadlessWatchFaceManagerProvider)
                val lazyOfFavoritesRepository = DoubleCheck.lazy(serviceCImpl.singletonC.provideFavoritesRepositoryProvider)
                val lazyOfIExecutors = DoubleCheck.lazy(serviceCImpl.singletonC.provideIExecutorsProvider)
                val lazyOfApiMetricsLogger = DoubleCheck.lazy(serviceCImpl.singletonC.apiMetricsLoggerProvider)
                val lazyOfActiveWatchFaceFacade = DoubleCheck.lazy(serviceCImpl.singletonC.activeWatchFaceFacadeProvider)
                val watchFacePickerApiStub = WatchFacePickerApiStub(context, lazyOfWatchFaceInfoResolver, lazyOfWatchFaceManager, lazyOfFavoritesRepository, lazyOfIExecutors, lazyOfApiMetricsLogger, lazyOfActiveWatchFaceFacade)
                return watchFacePickerApiStub as T
            }
            else -> {
                // ServiceCImpl maps id 20 here; this branch also catches every id not listed
                // above, and the stub takes no dependencies.
                return (WcsInfoApiStub()) as T
            }
        }
    }
}

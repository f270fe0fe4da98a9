/*
 * Builds the application's shared objects on demand. Each binding has a numeric id, and
 * SwitchingProvider.get() turns that id into a call to one factory method here or to an inline
 * constructor. Factory methods get their inputs from the provider fields, from the module's
 * application context, or from per-context INSTANCE holders such as Executors, GmsWrappers and
 * FeatureManager. Two DelegateFactory placeholders let two groups be wired before the objects they
 * depend on exist: the frame metric service with its jank monitor, and the tile configuration
 * store with the tiles backend controller. The inject methods fill receivers and content providers
 * with lazies over the same fields, and the child component builders receive this component.
 */
package com.google.android.clockwork.wcs.application

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import android.accounts.AccountManager
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.support.wearable.phone.PhoneDeviceType
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.euicc.EuiccManager
import android.text.TextUtils
import android.util.Log
import com.google.android.libraries.wear.protogen.App
import com.google.android.libraries.phenotype.client.PhenotypeContext
import com.google.android.clockwork.api.common.settings.MutedAppsApi
import com.google.android.clockwork.common.accounts.GaiaIdProvider
import com.google.android.clockwork.common.api.manager.AppModel
import com.google.android.clockwork.common.api.manager.CapabilityManager
import com.google.android.clockwork.common.api.manager.CrossDeviceFeatureManager
import com.google.android.clockwork.common.api.manager.DataManagerImpl
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor
import com.google.android.clockwork.common.concurrent.CwStrictMode
import com.google.android.clockwork.common.concurrent.Executors
import com.google.android.clockwork.common.concurrent.IExecutors
import com.google.android.clockwork.common.concurrent.NamedThreadFactory
import com.google.android.clockwork.common.concurrent.ThreadUtils
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable
import com.google.android.clockwork.common.content.ContextBackedBroadcastReceiverRegistrar
import com.google.android.clockwork.common.content.CwPrefs
import unnamed.PendingIntentFactory
import com.google.android.clockwork.common.gcore.wearable.DataApiReader
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter
import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader
import com.google.android.clockwork.common.gcore.wearable.DefaultDataApiReader
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiReader
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiWriter
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers
import com.google.android.clockwork.common.logging.CwEventLogger
import com.google.android.clockwork.common.logging.DummyLoggingEndpoint
import com.google.android.clockwork.common.logging.ForwardingCwEventLogger
import com.google.android.clockwork.common.logging.LogUtil
import com.google.android.clockwork.common.logging.LoggingEndpoint
import com.google.android.clockwork.common.logging.ClearcutCwEventLogger
import com.google.android.clockwork.common.logging.`ClearcutCwEventLogger$Builder` as Builder
import com.google.android.clockwork.common.logging.clearcut.ClearcutLoggingEndpoint
import com.google.android.clockwork.common.logging.clearcut.PlayServicesChecker
import com.google.android.clockwork.common.logging.policy.ConjunctiveLoggingPolicy
import com.google.android.clockwork.common.logging.policy.DynamicPolicyListenerRegistryImpl
import com.google.android.clockwork.common.logging.policy.`LoggingPolicies$Builder`
import com.google.android.clockwork.common.logging.policy.`LoggingPolicies$GKeysLoggingPolicy`
import com.google.android.clockwork.common.logging.policy.LoggingPolicy
import com.google.android.clockwork.common.logging.policy.ReportingConsent
import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector
import com.google.android.clockwork.common.os.DefaultMinimalHandler
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry
import com.google.android.clockwork.common.syshealthlogging.BufferedPrimesTransmitter
import com.google.android.clockwork.common.syshealthlogging.PrimesClearcutTransmitter
import com.google.android.clockwork.common.syshealthlogging.`PrimesClearcutTransmitter$1`
import com.google.android.clockwork.common.time.MonotoneClock
import com.google.android.clockwork.common.time.DefaultClock
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter
import com.google.android.clockwork.common.wearable.pm.Packages
import com.google.android.clockwork.common.wearable.time.TickMonitor
import com.google.android.clockwork.common.wearable.watchface.WatchFaceHelper
import com.google.android.clockwork.home.companion.CompanionTimeListener
import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver
import com.google.android.clockwork.home.companion.PhoneStateListener
import com.google.android.clockwork.home.companion.connectionstatus.DefaultCompanionConnectionStatusController
import com.google.android.clockwork.home.companion.remoteaction.DefaultCompanionRemoteActionBackend
import com.google.android.clockwork.home.companion.remoteaction.OpenDeepLink
import com.google.android.clockwork.home.logging.HomeNodeTypeSupplier
import com.google.android.clockwork.home.logging.policy.HomeLoggingPolicyInitializer
import com.google.android.clockwork.home.logging.policy.`PolicyStingModule$$ExternalSyntheticLambda0`
import com.google.android.clockwork.home.migrations.ComplicationProvidersMigration
import com.google.android.clockwork.home.migrations.MigrationsManager
import com.google.android.clockwork.home.packagemanager.PackageUpdateReceiver
import com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionReceiver
import com.google.android.clockwork.home.settings.TimeSetReceiver
import com.google.android.clockwork.home.stream.init.StreamInitStingModule
import com.google.android.clockwork.home.stream.uibackend.HomeNotificationBackend
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvideJankConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvideMemoryConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvideTraceConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesBatteryConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesCrashConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesPackageConfigurationsFactory
import com.google.android.clockwork.home.syshealthlogging.primes.release.PrimesReleaseConfigurationModule_ProvidesTimerConfigurationsFactory
import com.google.android.clockwork.home.tmp.common.stream.channels.ChannelsConfigWithMutedAppsMirroring
import com.google.android.clockwork.home.tmp.common.stream.channels.SyncMutedAppsToBlockedChannelsListener
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalManager
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.ManagedDismissalDecoratorForStreamFilterer
import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor
import com.google.android.clockwork.home.tmp.common.stream.ranker.`DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0`
import com.google.android.clockwork.home.tmp.common.stream.ranker.ChronologicalBucket
import com.google.android.clockwork.home.tmp.common.stream.ranker.`DefaultStreamItemRankerFactory$OnPackageComparator` as OnPackageComparator
import com.google.android.clockwork.home.tmp.common.stream.ranker.DynamicBucketRankerImpl
import com.google.android.clockwork.home.tmp.common.stream.ranker.`DefaultStreamItemRankerFactory$1`
import com.google.android.clockwork.home.tmp.common.stream.ranker.StreamItemRankerBucket
import com.google.android.clockwork.home.tmp.common.stream.ranker.StreamItemRankerBucketList
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeWriter
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsListImpl
import com.google.android.clockwork.home.tmp.mutedapps.`MutedAppsListImpl$$ExternalSyntheticLambda0`
import com.google.android.clockwork.home.tmp.mutedapps.`MutedAppsListImpl$$ExternalSyntheticLambda1`
import com.google.android.clockwork.home.tmp.mutedapps.NotificationFrequencyTracker
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker
import com.google.android.clockwork.home.tmp.mutedapps.RefMutedAppsListImpl
import com.google.android.clockwork.home.tmp.mutedapps.InitialCacheResultCallback
import com.google.android.clockwork.home.tmp.stream.init.`OffBodyAlertingFilter$2`
import com.google.android.clockwork.home.tmp.stream.init.InterruptionFilterController
import com.google.android.clockwork.home.tmp.stream.init.OffBodyAlertingFilter
import com.google.android.clockwork.home.tmp.stream.init.`OffBodyAlertingFilter$$ExternalSyntheticLambda0`
import com.google.android.clockwork.home.tmp.stream.init.StreamAlertingRegulator
import com.google.android.clockwork.home.tmp.stream.lib.DefaultStreamBackendInitializer
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamContents
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollector
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorController
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorEventLogController
import com.google.android.clockwork.home.tmp.stream.lib.NotificationCollectorMonitorStateModel
import com.google.android.clockwork.home.tmp.stream.lib.StreamBackendInitializer
import com.google.android.clockwork.home.tmp.stream.lib.StreamFiltererImpl
import com.google.android.clockwork.home.tmp.stream.lib.SynchronousNewStreamAdapter
import com.google.android.clockwork.home.tmp.stream.lib.TelephonySettingsProviderImpl
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService
import com.google.android.clockwork.host.GKeys
import com.google.android.clockwork.host.WearableHost
import com.google.android.clockwork.host.WearableHostUtil
import com.google.android.clockwork.settings.ChannelsConfig
import com.google.android.clockwork.settings.DateTimeConfig
import com.google.android.clockwork.settings.DefaultChannelsConfig
import com.google.android.clockwork.settings.DefaultDateTimeConfig
import com.google.android.clockwork.settings.DefaultSettingsContentResolver
import com.google.android.clockwork.settings.SettingsContentResolver
import com.google.android.clockwork.settings.utils.BluetoothModeManager
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager
import com.google.android.clockwork.settings.utils.FeatureManager
import com.google.android.clockwork.sysui.common.notification.config.StreamTheme
import com.google.android.clockwork.sysui.common.notification.icons.BitmapCache
import com.google.android.clockwork.sysui.common.notification.imageserver.ImageServer
import com.google.android.clockwork.sysui.common.power.BatteryStateManager
import com.google.android.clockwork.wcs.accounts.griffin.EvictGriffinAccountNotification
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountDetection
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountDetectionInitializer
import com.google.android.clockwork.wcs.accounts.griffin.GriffinAccountStatusChangeListener
import com.google.android.clockwork.wcs.agenda.AgendaRetailDataGenerator
import com.google.android.clockwork.wcs.agenda.ResetRetailAgendaDataReceiver
import com.google.android.clockwork.wcs.application.boot.BootCompletedReceiver
import com.google.android.clockwork.wcs.watchfaces.active.ComplicationTapActionReceiver
import com.google.android.clockwork.wcs.application.gms.BluetoothSettingsListener
import com.google.android.clockwork.wcs.application.gms.CompanionUnpairedHandler
import com.google.android.clockwork.wcs.application.gms.HotwordSettingsListener
import com.google.android.clockwork.wcs.application.init.EnableDisableRowAndLeComponents
import com.google.android.clockwork.wcs.application.init.LongLivedProcessInitializer
import com.google.android.clockwork.wcs.application.init.SetupWizardHasRunChangedObserver
import com.google.android.clockwork.wcs.audio.AudioManagerHelper
import com.google.android.clockwork.wcs.audio.AudioVolumeMuteObserver
import com.google.android.clockwork.wcs.audio.AudioVolumeMuteObserverInitializer
import com.google.android.clockwork.wcs.audit.AuditRecordingController
import com.google.android.clockwork.wcs.audit.DeviceIdProvider
import com.google.android.clockwork.wcs.audit.DeviceIdProvider_Factory
import com.google.android.clockwork.wcs.audit.GmsAuditClient
import com.google.android.clockwork.wcs.bugreport.SendBugreportReceiver
import com.google.android.clockwork.wcs.bugreport.SendLogcatReceiver
import com.google.android.clockwork.wcs.bugreport.SendScreenRecordingReceiver
import com.google.android.clockwork.wcs.bugreport.SendScreenshotReceiver
import com.google.android.clockwork.wcs.common.node.CompanionNodeReader
import com.google.android.clockwork.wcs.companioncall.CompanionCallControllerCompat
import com.google.android.clockwork.wcs.complications.ComplicationDataValidatorImpl
import com.google.android.clockwork.wcs.complications.ComplicationManager
import com.google.android.clockwork.wcs.complications.ComplicationRequester
import com.google.android.clockwork.wcs.complications.ProviderGetter
import com.google.android.clockwork.wcs.complications.SystemProviderMapping
import com.google.android.clockwork.wcs.complications.SystemProviderMappingImpl
import com.google.android.clockwork.wcs.complications.UpdateRequestReceiverController
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationController
import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationManager
import com.google.android.clockwork.wcs.complications.androidx.ConfigActionHelper
import com.google.android.clockwork.wcs.complications.androidx.DefaultComplicationStore
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersCompanionClient
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersLocaleChangeReceiver
import com.google.android.clockwork.wcs.complications.providers.PackageStatusUpdateRequester
import com.google.android.clockwork.wcs.complications.providers.ResetRetailComplicationProvidersReceiver
import com.google.android.clockwork.wcs.dataproviders.DataRequester
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerBatteryStateReceiver
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerWriter
import com.google.android.clockwork.wcs.esim.EsimInitializer
import com.google.android.clockwork.wcs.esim.EsimManager
import com.google.android.clockwork.wcs.esim.EsimNotificationController
import com.google.android.clockwork.wcs.externaltools.DebugSurfaceBroadcastReceiver
import com.google.android.clockwork.wcs.externaltools.DevelopmentSettingObserver
import com.google.android.clockwork.wcs.externaltools.TilesSurfaceController
import com.google.android.clockwork.wcs.externaltools.WatchFaceSurfaceController
import com.google.android.clockwork.wcs.externaltools.wcs.WcsWatchFaceSurfaceController
import com.google.android.clockwork.wcs.fastpair.FastPairPeripheralControllerCompat
import com.google.android.clockwork.wcs.hun.client.HeadsUpNotificationRemoteClient
import com.google.android.clockwork.wcs.jobs.JobIdGenerator
import com.google.android.clockwork.wcs.jobs.JobIds
import com.google.android.clockwork.wcs.media.DefaultMediaControllerFactory
import com.google.android.clockwork.wcs.media.DefaultMediaStorage
import com.google.android.clockwork.wcs.media.LegacyMediaDataListener
import com.google.android.clockwork.wcs.media.MediaBackendImpl
import com.google.android.clockwork.wcs.media.MediaControlManager
import com.google.android.clockwork.wcs.media.ContextActivityStarter
import com.google.android.clockwork.wcs.media.MediaDataGenerator
import com.google.android.clockwork.wcs.media.MediaDataListener
import com.google.android.clockwork.wcs.media.MediaIntentProviderUtil
import com.google.android.clockwork.wcs.media.MediaItemDataCreatorFactory
import com.google.android.clockwork.wcs.media.MediaNotificationListener
import com.google.android.clockwork.wcs.media.MediaShortcutsController
import com.google.android.clockwork.wcs.media.MediaStorage
import com.google.android.clockwork.wcs.media.OngoingMediaDataListener
import com.google.android.clockwork.wcs.media.PackageCertificateHistoryValidator
import com.google.android.clockwork.wcs.media.ResetRetailMediaDataReceiver
import com.google.android.clockwork.wcs.media.ThirdPartyMediaControlsEnabler
import com.google.android.clockwork.wcs.modesync.ModeSyncController
import com.google.android.clockwork.wcs.notification.config.GserviceStreamGroupingRuleLoader
import com.google.android.clockwork.wcs.notification.distractionmode.DistractionModeNotifListener
import com.google.android.clockwork.wcs.ongoingactivity.OngoingActivityManager
import com.google.android.clockwork.wcs.ongoingactivity.OngoingActivityNotifListener
import com.google.android.clockwork.wcs.peripheral.PeripheralManager
import com.google.android.clockwork.wcs.phonesettings.PhoneSettingListener
import com.google.android.clockwork.wcs.remoteintent.OpenRemoteIntentReceiver
import com.google.android.clockwork.wcs.remoteintent.OpenRemotePlayStoreReceiver
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger
import com.google.android.clockwork.wcs.service.calendar.WearableCalendarProvider
import com.google.android.clockwork.wcs.service.capability.CompanionCapabilityProvider
import com.google.android.clockwork.wcs.service.contacts.sync.NewHomeContactSync
import com.google.android.clockwork.wcs.service.tiles.TilesApiImpl
import com.google.android.clockwork.wcs.service.tiles.TilesListenersList
import com.google.android.clockwork.wcs.service.watchfacepicker.DebugBroadcastReceiver
import com.google.android.clockwork.wcs.settingsync.DefaultSystemSettingContentResolver
import com.google.android.clockwork.wcs.settingsync.SystemSettingsController
import com.google.android.clockwork.wcs.settingsync.SystemSettingsObserver
import com.google.android.clockwork.wcs.settingsync.WatchSettingSyncManager
import com.google.android.clockwork.wcs.settingsync.WatchSystemSettingSyncManager
import com.google.android.clockwork.wcs.setup.OemWatchFacesConfigurationHelperImpl
import com.google.android.clockwork.wcs.setup.RetailOemSetupReceiver
import com.google.android.clockwork.wcs.tiles.ProtoTilesBackendDataController
import com.google.android.clockwork.wcs.tiles.ProtoTilesBackendDataControllerImpl
import com.google.android.clockwork.wcs.tiles.TilesBackendDataControllerImpl
import com.google.android.clockwork.wcs.tiles.`TilesBackendDataControllerImpl$TileManager` as TileManager
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore
import com.google.android.clockwork.wcs.tiles.config.ResetRetailTilesDataReceiver
import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore
import com.google.android.clockwork.wcs.tiles.config.`WcsTilesConfigHiltModule$NoopTileComponentReplacer` as NoopTileComponentReplacer
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesDataRequester
import com.google.android.clockwork.wcs.tiles.dataproviders.WcsTileConfigProvider
import com.google.android.clockwork.wcs.tiles.dummy.DummyTilesController
import com.google.android.clockwork.wcs.tiles.flags.TilesStingModule_ProvideWebpImageCompressionFormatFactory
import com.google.android.clockwork.wcs.tiles.screenshots.DefaultMetadataPreviewProvider
import com.google.android.clockwork.wcs.tiles.screenshots.MetadataPreviewProvider
import com.google.android.clockwork.wcs.tiles.screenshots.NoCacheTileScreenshotStore
import com.google.android.clockwork.wcs.util.metric.clearcut.CounterDimensionsEnabledSupplier
import com.google.android.clockwork.wcs.util.metric.clearcut.CwEventLoggerHolder
import com.google.android.clockwork.wcs.util.metric.clearcut.LogBufferCapacitySupplier
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger
import com.google.android.clockwork.wcs.watchfaces.CompanionWatchFaceNotifier
import com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
import com.google.android.clockwork.wcs.watchfaces.DataItemCompanionWatchFaceNotifier
import com.google.android.clockwork.wcs.watchfaces.HeadlessWatchFaceManager
import com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs
import com.google.android.clockwork.wcs.watchfaces.`WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl` as WatchFaceBackgroundJobsImpl
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver
import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolverImpl
import com.google.android.clockwork.wcs.watchfaces.WatchFaceLocaleChangedReceiver
import com.google.android.clockwork.wcs.watchfaces.WatchFacePackageManager
import com.google.android.clockwork.wcs.watchfaces.WatchFaceResolver
import com.google.android.clockwork.wcs.watchfaces.active.ActiveWatchFaceFacade
import com.google.android.clockwork.wcs.watchfaces.active.AndroidXWatchFaceEngine
import com.google.android.clockwork.wcs.watchfaces.active.SupportLibWatchFaceEngine
import com.google.android.clockwork.wcs.watchfaces.active.WallpaperCommitter
import com.google.android.clockwork.wcs.watchfaces.active.companion.CompanionActiveWatchFaceClient
import com.google.android.clockwork.wcs.watchfaces.editing.DefaultWatchFaceEditingSessionManager
import com.google.android.clockwork.wcs.watchfaces.editing.DefaultWatchFaceUnderEditingResolver
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionController
import com.google.android.clockwork.wcs.watchfaces.editing.WatchFaceEditingSessionManager
import com.google.android.clockwork.wcs.watchfaces.editing.companion.WFEditingCompanionClient
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingMessageProtoParser
import com.google.android.clockwork.wcs.watchfaces.editing.companion.comm.EditingSessionControllerFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.DeviceConfigProvider
import com.google.android.clockwork.wcs.watchfaces.favorites.HeadlessWatchFaceClientFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceControlClientFactory
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesClient
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesSyncManager
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesSyncManagerImpl
import com.google.android.clockwork.wcs.watchfaces.flavors.FlavorsSyncerImpl
import unnamed.FlavorsSyncer
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournal
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournalImpl
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.DefaultFavoritePreviewStore
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoriteOrderLocalStore
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoriteOrderLocalStoreImpl
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritePreviewStore
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDao
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesDatabase
import com.google.android.clockwork.wcs.watchfaces.favorites.v2.ComplicationSlotAndPolicyHelper
import com.google.android.clockwork.wcs.watchfaces.favorites.v2.WatchFaceFavoriteRepositoryImplV2
import com.google.android.gms.auth.GoogleAuthUtilWrapperImpl
import com.google.android.gms.clearcut.ClearcutLogger
import com.google.android.gms.clearcut.Counters
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.ConnectionClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import com.google.android.gsf.GservicesValue
import com.google.android.libraries.clock.impl.SystemClockImpl
import com.google.android.libraries.performance.primes.AutoValue_PrimesThreadsConfigurations
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda0`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda10`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda11`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda2`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda3`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda4`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda5`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda6`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda7`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda8`
import com.google.android.libraries.performance.primes.`ConfigurationsModule$$ExternalSyntheticLambda9`
import com.google.android.libraries.performance.primes.CrashOnBadPrimesConfiguration
import com.google.android.libraries.performance.primes.DeferrableExecutor
import com.google.android.libraries.performance.primes.`LegacyPrimesApiModule$$ExternalSyntheticLambda0`
import com.google.android.libraries.performance.primes.Primes
import com.google.android.libraries.performance.primes.PrimesApi
import com.google.android.libraries.performance.primes.PrimesApiImpl
import com.google.android.libraries.performance.primes.PrimesClockTicker
import unnamed.RejectionHandler as DefaultRejectedExecutionHandler
import unnamed.PriorityThreadFactory as PrimesThreadFactory
import com.google.android.libraries.performance.primes.PrimesThreadsConfigurations
import com.google.android.libraries.performance.primes.`ProdInternalModule$$ExternalSyntheticLambda0`
import com.google.android.libraries.performance.primes.Shutdown
import com.google.android.libraries.performance.primes.flogger.RecentLogs
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleTracker
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleTracker.Callbacks
import com.google.android.libraries.performance.primes.metrics.battery.BatteryCapture
import com.google.android.libraries.performance.primes.metrics.battery.BatteryConfigurations
import com.google.android.libraries.performance.primes.metrics.battery.BatteryMetricService
import com.google.android.libraries.performance.primes.metrics.battery.BatteryMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.battery.StatsStorage
import com.google.android.libraries.performance.primes.metrics.battery.SystemHealthCapture
import unnamed.MetricDispatcher
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory
import unnamed.MetricService
import unnamed.MetricStamper
import unnamed.PrimesCoreMetricModule as PrimesCoreMetricDaggerModule
import com.google.android.libraries.performance.primes.metrics.core.perfetto.PerfettoTrigger
import com.google.android.libraries.performance.primes.metrics.cpuprofiling.CpuProfilingConfigurations
import com.google.android.libraries.performance.primes.metrics.cpuprofiling.CpuProfilingService
import com.google.android.libraries.performance.primes.metrics.cpuprofiling.CpuProfilingServiceScheduler
import com.google.android.libraries.performance.primes.metrics.crash.CrashConfigurations
import com.google.android.libraries.performance.primes.metrics.crash.CrashMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.ApplicationExitConfigurations
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.ApplicationExitInfoCaptureImpl
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.ApplicationExitMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.crash.applicationexit.AutoValue_ApplicationExitConfigurations
import com.google.android.libraries.performance.primes.metrics.jank.ActivityLevelJankMonitor
import com.google.android.libraries.performance.primes.metrics.jank.FrameMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.jank.FrameTimeHistogram
import com.google.android.libraries.performance.primes.metrics.jank.JankConfigurations
import com.google.android.libraries.performance.primes.metrics.jank.JankMetricService
import com.google.android.libraries.performance.primes.metrics.jank.PerfettoTraceConfigurations.JankPerfettoConfigurations
import unnamed.ComponentKeys
import unnamed.EventLogger
import unnamed.ReceiverComponent
import unnamed.DebugMemoryConfigurations
import unnamed.ExperimentInitializer
import unnamed.UserUnlockTaskScheduler
import com.google.android.libraries.performance.primes.metrics.memory.DebugMemoryMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.memory.MemoryConfigurations
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricMonitor
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricService
import com.google.android.libraries.performance.primes.metrics.memory.MemoryMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.memory.MemoryUsageCapture
import unnamed.NetworkConfigurations
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricCollector
import com.google.android.libraries.performance.primes.metrics.network.NetworkMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.startup.AutoValue_StartupConfigurations
import com.google.android.libraries.performance.primes.metrics.startup.StartupConfigurations
import com.google.android.libraries.performance.primes.metrics.startup.StartupMetricRecordingService
import com.google.android.libraries.performance.primes.metrics.startup.StartupMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.storage.StorageConfigurations
import com.google.android.libraries.performance.primes.metrics.storage.StorageMetricService
import com.google.android.libraries.performance.primes.metrics.storage.StorageMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.timer.CustomDurationMetricService
import com.google.android.libraries.performance.primes.metrics.timer.TimerConfigurations
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricService
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.timer.TimerMetricServiceWithTracingImpl
import com.google.android.libraries.performance.primes.metrics.trace.SpanEvent
import com.google.android.libraries.performance.primes.metrics.trace.TikTokTraceConfigurations
import com.google.android.libraries.performance.primes.metrics.trace.TraceConfigurations
import com.google.android.libraries.performance.primes.metrics.trace.TraceMetricService
import com.google.android.libraries.performance.primes.metrics.trace.TraceMetricServiceImpl
import com.google.android.libraries.performance.primes.metrics.trace.Tracer
import com.google.android.libraries.performance.primes.persistent.PersistentStorage
import com.google.android.libraries.performance.primes.sampling.ApproximateHistogram
import com.google.android.libraries.performance.primes.sampling.PersistentRateLimiting
import com.google.android.libraries.performance.primes.sampling.ProbabilitySamplerFactory
import com.google.android.libraries.performance.primes.sampling.SamplerFactory
import com.google.android.libraries.performance.primes.sampling.SamplingStrategy.Factory
import com.google.android.libraries.performance.primes.transmitter.LifeboatMetricTransmitter
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter
import com.google.android.libraries.wear.common.communication.wearable.data.DataClientWriter
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientReader
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientWriter
import com.google.android.libraries.wear.common.communication.wearable.data.impl.LiveListenerRegisterableDataClient
import com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider
import com.google.android.libraries.wear.common.coroutine.IoCoroutineDispatcher
import com.google.android.libraries.wear.protogen.manager.SettingManager
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher
import com.google.android.libraries.wear.protogen.manager.impl.SettingManagerImpl
import com.google.android.libraries.wear.protogen.manager.local.LocalSettingManager
import com.google.android.libraries.wear.protogen.manager.local.SettingDao
import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase
import com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager
import com.google.android.wearable.app.R
import com.google.android.wearable.libraries.ongoingchips.OngoingChipClientImpl
import com.google.android.wearable.libraries.ongoingchips.ServiceBinder
import com.google.apps.tiktok.inject.account.TikTokSingletonAccountComponentManager
import com.google.common.base.Ascii
import com.google.common.base.Optional
import com.google.common.base.Strings
import com.google.common.base.Preconditions
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import com.google.common.base.Ticker
import com.google.common.collect.ImmutableSet
import com.google.common.logging.`Cw$CwEvent$CwComponent` as CwComponent
import com.google.common.logging.`Cw$CwEvent$CwNodeType`
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.ListeningScheduledExecutorService
import com.google.common.util.concurrent.MoreExecutors
import dagger.Lazy
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.SingleCheck
import googledata.experiments.mobile.primes_android.features.AppExitFeature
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
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import logs.proto.wireless.performance.mobile.ApplicationExitReasons
import logs.proto.wireless.performance.mobile.`SystemHealthProto$SamplingParameters` as SamplingParameters

/**
 * Generated Dagger component for the WCS application. It holds the providers that the component
 * wires together.
 *
 * Generated Dagger singleton component. The constructor stores the application context module,
 * runs the setup and wires the providers for the singleton bindings.
 *
 * Component that holds one provider field per binding. Wrapping decides reuse: DoubleCheck keeps
 * one instance under a lock, SingleCheck keeps one without locking, and a bare SwitchingProvider
 * adds no caching.
 *
 * Hilt singleton component that builds the app's objects from the providers held below. Each
 * lateinit provider must be assigned before any method that reads it runs, or Kotlin throws
 * UninitializedPropertyAccessException. Every get() result is cast to the type the caller expects,
 * so a provider bound to the wrong type fails with ClassCastException only when it is first used.
 *
 * Object graph for the application-wide Hilt singleton component. Every Provider field is typed
 * Provider<Any> and cast at each use, so a provider yielding another type fails with
 * ClassCastException only when that accessor runs. The lateinit fields must all be assigned before
 * any accessor here is called; reading one earlier throws UninitializedPropertyAccessException.
 *
 * Hilt singleton component of the application.
 * This part provides the factory methods that build and hand out the application's
 * shared services, such as logging, tiles, media, watch faces, eSIM and data clients.
 *
 * Hilt singleton component: experiment flag readers, object factories and member injectors
 * for receivers and providers.
 *
 * Singleton component for the application. It fills fields on broadcast receivers and builds
 * objects from the application context and the provider fields below. Methods without a provider
 * field build a new object on every call.
 *
 * Hilt singleton component: builds and returns the application's singleton dependencies (media,
 * metrics, muted apps, notifications and tiles).
 *
 * Factory methods that build application-level objects from the component's providers.
 *
 * This class wires the application's singleton objects. The members here are provider fields and
 * the factory methods for metrics, settings, the stream backend and the stream theme.
 *
 * Wires the application's singleton dependencies: builds the services, settings, tiles,
 * watch face, complication and metric objects from their providers.
 *
 * Dagger-generated component for the application. This part holds the provider fields and
 * the factory methods that build the component's injected objects.
 */
class DaggerWcsApplication_HiltComponents_SingletonC : `WcsApplication_HiltComponents$SingletonC`, ReceiverComponent,
    unnamed.GservicesReceiverInjector {
  /**
   * Id 87 behind DoubleCheck, so there is one AudioManagerHelper.
   * audioVolumeMuteObserverInitializer() hands it to the observer it builds.
   */
  private lateinit var audioManagerHelperProvider: Provider<*>

  /**
   * Id 85 behind DoubleCheck, so the observer and its initializer are built once.
   * LongLivedProcessInitializer receives this field as a lazy and builds them only when it first
   * asks.
   */
  private lateinit var audioVolumeMuteObserverInitializerProvider: Provider<*>

  /**
   * Every lateinit provider must be assigned before any factory method here reads it. Reading one
   * earlier throws UninitializedPropertyAccessException.
   *
   * Providers are stored as Provider<Any?>, so every get() is cast at its use site. A binding of
   * the wrong type fails only at runtime with ClassCastException.
   */
  private lateinit var bindMediaStorageProvider: Provider<MediaStorage>

  /**
   * DoubleCheck over the bare id 81 provider. Id 81 alone would build a new
   * NoopTileComponentReplacer on every get(); through this field every reader gets the same one.
   */
  private lateinit var bindTileComponentReplacerProvider: Provider<NoopTileComponentReplacer>

  /**
   * DoubleCheck over the bare id 78 provider, which builds DefaultMetadataPreviewProvider. The
   * tile configuration store and the screenshot store both read this field, so they share one
   * preview provider.
   */
  private lateinit var bindTileConfigProvider: Provider<MetadataPreviewProvider>

  /**
   * A DelegateFactory until initializeProviders() sets its delegate to a DoubleCheck over id 73.
   * The controller built by id 73 reads tilesApiImplProvider, and tilesApiImpl() takes this field
   * as a lazy, so the placeholder lets both objects be wired before either is built. A get()
   * before setDelegate throws IllegalStateException.
   */
  lateinit var bindTilesBackendDataControllerProvider: Provider<*>

  /**
   * Bare id 62, so every get() builds a new BridgeModeWriter with its own three lazies.
   * LongLivedProcessInitializer wraps this field in DoubleCheck.lazy and keeps the first writer it
   * gets.
   */
  lateinit var bridgeModeWriterProvider: Provider<*>

  /**
   * SingleCheck over id 26, a plain SystemClockImpl. settingManager() passes it to the remote
   * setting manager, and primesInternalClock() returns it, so the Primes clock and the settings
   * clock are the same object.
   */
  private lateinit var clockProvider: Provider<SystemClockImpl>

  /**
   * Id 71 behind DoubleCheck. migrationsManager() reads it with get(), so building the migrations
   * manager also builds the migration and, through it, the complication manager from id 55.
   */
  private lateinit var complicationProvidersMigrationProvider: Provider<*>

  /**
   * SingleCheck over id 60. Both the favorites repository and androidxCompatComplicationManager()
   * read it, so they share one ConfigActionHelper unless two threads race on the first get().
   */
  private lateinit var configActionHelperProvider: Provider<*>

  /**
   * DoubleCheck over id 20: one Room SettingsDatabase for the file named in settingsDatabase().
   * settingManager() takes its SettingDao from this instance.
   */
  private lateinit var databaseProvider: Provider<SettingsDatabase>

  /**
   * A DelegateFactory whose delegate, a DoubleCheck over id 75, is set further down in
   * initializeProviders(). The store reads noCacheTileScreenshotStoreProvider, and that screenshot
   * store takes this field as a lazy, so the placeholder closes the cycle between them.
   */
  private lateinit var databaseTileConfigurationStoreProvider: Provider<*>

  /**
   * DoubleCheck over id 22. The reader, the writer from id 24 and the live-listener client from id
   * 27 all wrap the one DataClient behind providesDataClientProvider.
   */
  private lateinit var defaultDataClientReaderProvider: Provider<DefaultDataClientReader>

  /**
   * DoubleCheck over id 24. The remote setting manager built in settingManager() writes through
   * this writer.
   */
  private lateinit var defaultDataClientWriterProvider: Provider<DataClientWriter>

  /**
   * Bare id 35, so each get() builds a new DefaultMediaStorage. Other code reads only
   * bindMediaStorageProvider, the DoubleCheck wrapper around it, so the app sees one storage.
   */
  private lateinit var defaultMediaStorageProvider: Provider<*>

  private lateinit var defaultMetadataPreviewProvider: Provider<*>

  /**
   * DoubleCheck over id 9: one DefaultWcsLogger over the shared CwEventLogger. Most users take it
   * through DoubleCheck.lazy, so it is built on first use.
   */
  lateinit var defaultWcsLoggerProvider: Provider<*>

  /**
   * DoubleCheck over id 49. Both streamFilterer() and streamBackendInitializer() get() it, so the
   * filter decorator and the backend share one DismissalManager. Each of them still builds a
   * separate DismissalWriter.
   */
  private lateinit var dismissalManagerProvider: Provider<DismissalManager>

  /**
   * DoubleCheck over id 42, which builds one DistractionModeNotifListener for
   * streamBackendInitializer().
   */
  private lateinit var distractionModeNotifListenerProvider:
      Provider<DistractionModeNotifListener>

  /**
   * DoubleCheck over id 32. When built, it reads the muted-apps list from id 18 and the time
   * tracker from id 28 with get().
   */
  private lateinit var friendlyAppNameMapProvider: Provider<*>

  /**
   * DoubleCheck over id 27. It wraps the shared DataClient for the live listeners of the remote
   * setting manager.
   */
  private lateinit var liveListenerRegisterableDataClientProvider:
      Provider<LiveListenerRegisterableDataClient>

  /**
   * DoubleCheck over id 25, the wearable library's LocalNodeIdProvider over a node client. It is a
   * different type from the common.gcore LocalNodeIdProvider that provideLocalNodeIdProvider
   * yields.
   */
  private lateinit var localNodeIdProvider: Provider<LocalNodeIdProvider>

  /**
   * DoubleCheck over id 14. mediaControlManager() and mediaDataListener() both get() it, so they
   * share one MediaIntentProviderUtil.
   */
  private lateinit var mediaIntentProviderUtilProvider: Provider<*>

  /**
   * DoubleCheck over id 13. mediaDataListener() reads it on every API level but passes it only to
   * OngoingMediaDataListener.
   */
  lateinit var mediaShortcutsControllerProvider: Provider<*>

  /**
   * DoubleCheck over id 50. Its inputs, the watch stream database (id 51) and the synchronous
   * adapter (id 53), are DoubleCheck-wrapped as well.
   */
  private lateinit var migrationStreamContentsProvider: Provider<MigrationStreamContents>

  /**
   * DoubleCheck over id 70. LongLivedProcessInitializer takes it lazily, so the migrations run
   * only after the initializer asks for the manager.
   */
  private lateinit var migrationsManagerProvider: Provider<*>

  lateinit var newHomeContactSyncProvider: Provider<*>

  /**
   * DoubleCheck over id 77. Building it calls tilesDataRequester(), so this store holds a
   * TilesDataRequester that it does not share with the backend data controller.
   */
  private lateinit var noCacheTileScreenshotStoreProvider: Provider<NoCacheTileScreenshotStore>

  private lateinit var noopTileComponentReplacerProvider: Provider<*>

  /**
   * DoubleCheck over id 45. It is built around the state model from id 46, the same model object
   * that NotificationCollectorMonitorController receives.
   */
  private lateinit var notificationCollectorMonitorEventLogControllerProvider:
      Provider<NotificationCollectorMonitorEventLogController>

  /**
   * DoubleCheck over id 46: one NotificationCollectorMonitorStateModel. The event-log controller
   * and the monitor controller both read it, so they see the same state object.
   */
  private lateinit var notificationCollectorMonitorStateModelProvider: Provider<*>

  /**
   * DoubleCheck over id 38. The first get() reads the default clock, the application context and
   * the looper from id 39.
   */
  lateinit var notificationCollectorProvider: Provider<NotificationCollector>

  /**
   * DoubleCheck over id 29. The time tracker from id 28 gets it with get() when it is built.
   */
  lateinit var notificationFrequencyTrackerProvider: Provider<*>

  /**
   * DoubleCheck over id 28. friendlyAppNameMap() and streamBackendInitializer() both get() it, and
   * LongLivedProcessInitializer holds a lazy over it, so all three reach one tracker.
   */
  private lateinit var notificationTimeTrackerProvider: Provider<NotificationTimeTracker>

  /**
   * DoubleCheck over id 52. watchStreamDatabase() hands it to the StreamAlertingRegulator and then
   * starts the regulator's off-body filter in the same call.
   */
  private lateinit var offBodyAlertingFilterProvider: Provider<*>

  /**
   * DoubleCheck over id 41. OngoingActivityNotifListener receives it as a lazy.
   */
  lateinit var ongoingActivityManagerProvider: Provider<*>

  private lateinit var ongoingActivityNotifListenerProvider:
      Provider<OngoingActivityNotifListener>

  /**
   * DoubleCheck over id 55: the single AndroidxCompatComplicationManager. getComplicationManager()
   * returns it, and WatchFaceLocaleChangedReceiver is injected with it.
   */
  lateinit var provideAndroidxCompatComplicationManagerProvider: Provider<*>

  /**
   * DoubleCheck over id 66, an AppModel for App.APP_HOME. capabilityManager() and
   * dataManagerImpl() both get() it.
   */
  private lateinit var provideAppModelProvider: Provider<AppModel>

  /**
   * Bare id 72: each get() asks Wearable for a CapabilityClient for the application context.
   * LongLivedProcessInitializer keeps its first result through a lazy.
   */
  private lateinit var provideCapabilityClientProvider: Provider<*>

  /**
   * DoubleCheck over id 65. GriffinAccountDetection receives this provider itself, while
   * openDeepLink() and crossDeviceFeatureManager() get() it, so all of them use one
   * CapabilityManager.
   */
  private lateinit var provideCapabilityManagerProvider: Provider<*>

  /**
   * SingleCheck over id 15. Its supplier yields an empty list, which mediaIntentProviderUtil()
   * hands to PackageCertificateHistoryValidator.
   */
  private lateinit var provideCertificateHistorySupplierProvider: Provider<*>

  /**
   * DoubleCheck over id 2. The first get() runs cwEventLogger(), which also sets
   * CwEventLogger.instance and registers a dumpable. Resolving anything that takes this logger
   * therefore has that process-wide effect, once.
   */
  lateinit var provideClearcutCwEventLoggerProvider: Provider<CwEventLogger>

  /** The complication tap receiver's logger, over the shared CwEventLogger; built on first get(). */
  private val eventLoggerProvider: Provider<EventLogger> =
      DoubleCheck.provider(Provider { EventLogger(provideClearcutCwEventLoggerProvider.get()) })

  private lateinit var provideComplicationDataValidatorProvider: Provider<*>

  /**
   * SingleCheck over id 57, a ComplicationPackageChecker over the application's PackageManager.
   * The complication requester, controller, slot helper and editing client share it.
   */
  lateinit var provideComplicationPackageCheckerProvider: Provider<*>

  /**
   * DoubleCheck over id 86, the application ContentResolver. The audio observer and the system
   * setting resolver read it.
   */
  private lateinit var provideContentResolverProvider: Provider<ContentResolver>

  /**
   * This field and provideContextProvider2 are separate fields, each assigned on its own.
   * Assigning one never initializes the other, and the two cannot stand in for each other by name
   * alone.
   *
   * Every provider field must be assigned before any factory method below runs; reading a lateinit
   * field earlier throws UninitializedPropertyAccessException. Each "get() as T" cast throws
   * ClassCastException if the provider yields another type.
   */
  lateinit var provideContextProvider: Provider<*>

  /**
   * DoubleCheck over the bare provideContextProvider. settingsDatabase() reads from this field the
   * context it gives Room.
   */
  private lateinit var provideContextProvider2: Provider<Context>

  /**
   * DoubleCheck over id 64. Building the manager also registers the third-party media controls
   * contract on it, so that registration happens once.
   */
  lateinit var provideCrossDeviceFeatureManagerProvider: Provider<*>

  /**
   * DoubleCheck over id 6, which yields CwComponent.CW_COMPONENT_HOME. cwEventLogger() sets this
   * value on the logger builder.
   */
  private lateinit var provideCwComponentProvider: Provider<CwComponent>

  /**
   * DoubleCheck over id 7. The cached object is the supplier, which re-reads the phone device type
   * on each get(), so this cache does not freeze that value.
   */
  private lateinit var provideCwNoteTypeSupplierProvider: Provider<Supplier<*>>

  /**
   * Bare id 30: each get() reads the DataApiReader from GmsWrappers again. Most users wrap this
   * field in DoubleCheck.lazy and keep their first value.
   */
  private lateinit var provideDataApiReaderProvider: Provider<*>

  /**
   * Bare id 31, the GmsWrappers DataApiWriter, read again on each get().
   */
  lateinit var provideDataApiWriterProvider: Provider<*>

  /**
   * DoubleCheck over id 67. Building the manager first resolves the wearable host through
   * gmsWrappers().
   */
  private lateinit var provideDataManagerImplProvider: Provider<*>

  /**
   * DoubleCheck over id 17: one DefaultChannelsConfig. channelsConfigWithMutedAppsMirroring()
   * wraps it, and the blocked-channels listener reads it lazily.
   */
  private lateinit var provideDefaultChannelsConfigProvider: Provider<*>

  /**
   * DoubleCheck over id 12: one MonotoneClock taken from DefaultClock.INSTANCE. The notification,
   * tile, media, favorites and settings objects that get() it share this clock.
   */
  lateinit var provideDefaultClockProvider: Provider<MonotoneClock>

  /**
   * DoubleCheck over id 94, the CwPrefs.DEFAULT preferences. The system settings observer and
   * controller, the favorite order store and the watch face facade all use this one object.
   */
  lateinit var provideDefaultSharedPreferencesProvider: Provider<*>

  /**
   * Bare id 68: each get() returns FeatureManager.INSTANCE for the application context again. The
   * lazies over this field keep one result each.
   */
  private lateinit var provideFeatureManagerProvider: Provider<*>

  private lateinit var provideForwardingCwEventLoggerProvider:
      Provider<ForwardingCwEventLogger>

  /**
   * Bare id 69: each get() calls iExecutors(), which looks up Executors.INSTANCE for the
   * application context.
   */
  lateinit var provideIExecutorsProvider: Provider<*>

  /**
   * This is kept as a Provider rather than a Boolean because the tile store reads the
   * retail-mode flag on demand, not once at construction.
   *
   * Like the other lateinit providers, reading this before it is assigned throws
   * UninitializedPropertyAccessException. The factory methods are usable only after all providers
   * are set.
   */
  lateinit var provideInRetailModeProvider: Provider<Boolean>

  /**
   * Bare id 43, so every get() returns true. WatchStreamDatabase receives the provider, not the
   * value.
   */
  private lateinit var provideIsNotificationAlertThrottlingEnabledProvider: Provider<*>

  /**
   * DoubleCheck over id 79: one DefaultListenableDataApiReader. Its DataClient comes straight from
   * Wearable, not from providesDataClientProvider.
   */
  private lateinit var provideListenableDataApiReaderProvider: Provider<ListenableDataApiReader>

  /**
   * DoubleCheck over id 80, the matching writer, also built over a DataClient taken from Wearable
   * for this context.
   */
  private lateinit var provideListenableDataApiWriterProvider: Provider<ListenableDataApiWriter>

  /**
   * Bare id 63: each get() reads the common.gcore LocalNodeIdProvider from GmsWrappers, which
   * first resolves the wearable host.
   */
  lateinit var provideLocalNodeIdProvider: Provider<*>

  /**
   * DoubleCheck over id 5, so the endpoint is chosen once by loggingEndpoint(). cwEventLogger()
   * reads it through a lazy inside its tracing span.
   */
  private lateinit var provideLoggingEndPointProvider: Provider<LoggingEndpoint>

  /**
   * DoubleCheck over id 3, so the policy is assembled once and the GKeys read during
   * loggingPolicy() keep the values they had then. The Clearcut logger and the buffered Primes
   * transmitter share this policy.
   */
  private lateinit var provideLoggingPolicyProvider: Provider<LoggingPolicy>

  /**
   * DoubleCheck over id 39, the Looper from StreamInitStingModule.provideLooper(). The
   * notification collector and the stream backend share it.
   */
  private lateinit var provideLooperProvider: Provider<Looper>

  /**
   * DoubleCheck over id 10: one MediaControlManager. mediaBackendImpl(), defaultMediaStorage() and
   * streamBackendInitializer() get() it. MediaItemDataCreatorFactory receives the provider itself,
   * and the retail media generator receives a lazy.
   */
  lateinit var provideMediaControlManagerProvider: Provider<MediaControlManager>

  /**
   * SingleCheck over id 11. The media data listener chosen by API level is built once, unless two
   * threads race on the first get().
   */
  private lateinit var provideMediaDataListenerProvider: Provider<*>

  /**
   * DoubleCheck over id 18. mutedAppsList() subscribes or registers listeners while building, so
   * those subscriptions are made once for the process.
   */
  lateinit var provideMutedAppsListProvider: Provider<MutedAppsList>

  /**
   * DoubleCheck over id 34. The stream backend and the watch stream database share one monitor,
   * and the alerting regulator adds its preferences listener to it.
   */
  lateinit var provideNotificationPreferencesMonitorProvider:
      Provider<NotificationPreferencesMonitor>

  /**
   * DoubleCheck over id 83. Its factory reads the tile configuration store with get(), not lazily,
   * so building it also builds the store.
   */
  private lateinit var provideProtoTilesBackendDataControllerProvider: Provider<*>

  /**
   * DoubleCheck over id 33, so streamBackendInitializer() runs once. migrationStreamManager() and
   * the collector monitor controller get() this same initializer.
   */
  lateinit var provideStreamBackendInitializerProvider: Provider<*>

  /**
   * DoubleCheck over id 47: a ManagedDismissalDecoratorForStreamFilterer around a
   * StreamFiltererImpl. The stream backend and the watch stream database share it.
   */
  private lateinit var provideStreamFiltererProvider: Provider<StreamFilterer>

  /**
   * DoubleCheck over id 37, so the theme is worked out once per process. A later change to
   * GKeys.STREAM_UI_THEME does not reach this cached value.
   */
  private lateinit var provideStreamThemeProvider: Provider<*>

  /**
   * SingleCheck over id 59. The complication manager, the slot and policy helper, the provider
   * getter and the package status requester all read it.
   */
  lateinit var provideSystemProviderMappingProvider: Provider<*>

  private lateinit var provideTelephonySettingsProvider: Provider<TelephonySettingsProviderImpl>

  /**
   * Bare id 91: each get() asks ThirdPartyMediaControlsEnabler.INSTANCE for the application
   * context again.
   */
  private lateinit var provideThirdPartyMediaControlsEnablerProvider: Provider<*>

  /**
   * DoubleCheck over id 89: one WatchFaceBackgroundJobsImpl. The locale-change receiver and the
   * retail OEM receiver take it lazily.
   */
  lateinit var provideWatchFaceBackgroundJobsProvider: Provider<*>

  /**
   * DoubleCheck over id 51. Building the database wires the alerting regulator and starts the
   * off-body filter, so those registrations happen once.
   */
  private lateinit var provideWatchStreamDatabaseProvider: Provider<*>

  /**
   * DoubleCheck over the bare provideContextProvider. dataClient() gets from here the context it
   * hands to Wearable.getDataClient.
   */
  private lateinit var provideWearableContextProvider: Provider<Context>

  /**
   * DoubleCheck over id 4. The first get() initializes WearableHost and sets it up as home inside
   * a tracing span. gmsWrappers(), loggingPolicy() and mutedAppsList() get() it first, so that
   * setup precedes their use of the host.
   */
  private lateinit var provideWearableHostProvider: Provider<*>

  /**
   * DoubleCheck over id 56: one ComplicationRequester, which androidxCompatComplicationManager()
   * hands to its controller.
   */
  private lateinit var providerComplicationDataRequesterProvider: Provider<*>

  /**
   * DoubleCheck over id 1, which builds a CwEventLoggerHolder over the shared CwEventLogger.
   * safeServiceStarter() takes it lazily.
   */
  private lateinit var providesCountersProvider: Provider<*>

  /**
   * DoubleCheck over id 23: one DataClient from Wearable, shared by the default reader, the
   * default writer and the live-listener client.
   */
  private lateinit var providesDataClientProvider: Provider<DataClient>

  /**
   * SingleCheck over id 0. Each receiver injected below gets its own DoubleCheck.lazy over this
   * field, yet all of them resolve to this one SafeServiceStarter unless first calls race.
   */
  private lateinit var safeServiceStarterProvider: Provider<*>

  /**
   * DoubleCheck over id 19: one SettingManagerImpl. The muted-apps list, the phone setting
   * listener and the system setting sync manager use it.
   */
  lateinit var settingManagerProvider: Provider<*>

  private lateinit var setupWizardHasRunChangedObserverProvider: Provider<*>

  /**
   * Bare id 16: each get() builds a new listener. LongLivedProcessInitializer keeps one through
   * its lazy.
   */
  private lateinit var syncMutedAppsToBlockedChannelsListenerProvider: Provider<*>

  /**
   * DoubleCheck over id 53, the one SynchronousNewStreamAdapter inside MigrationStreamContents.
   */
  private lateinit var synchronousNewStreamAdapterProvider: Provider<*>

  /**
   * DoubleCheck over id 74. tilesBackendDataControllerImpl() reads it as the
   * TilesBackendDataControllerImpl.TileManager type.
   */
  lateinit var tilesApiImplProvider: Provider<*>

  /**
   * Bare id 73. Only the delegate of bindTilesBackendDataControllerProvider reads it, and that
   * delegate's DoubleCheck makes the controller a single instance.
   */
  private lateinit var tilesBackendDataControllerImplProvider: Provider<*>

  /**
   * DoubleCheck over id 82: one TilesListenersList, passed to TilesApiImpl.
   */
  private lateinit var tilesListenersListProvider: Provider<*>

  /**
   * Bare id 54: each get() builds a new UpdateRequestReceiverController.
   * LongLivedProcessInitializer keeps one through its lazy.
   */
  private lateinit var updateRequestReceiverControllerProvider: Provider<*>

  /**
   * DoubleCheck over id 90, built inline in SwitchingProvider. It takes the resources'
   * Configuration as it stands when the resolver is built.
   */
  lateinit var watchFaceInfoResolverImplProvider: Provider<WatchFaceInfoResolver>

  /**
   * SingleCheck over id 76, a WcsTileConfigProvider for the application context.
   * databaseTileConfigurationStore() reads it.
   */
  lateinit var wcsTileConfigProvider: Provider<WcsTileConfigProvider>

  /**
   * This holds the component itself. It is set during construction, so it is never null, even
   * while the lateinit providers above are still unassigned. Anything handed this reference before
   * those providers are assigned can still hit UninitializedPropertyAccessException on them.
   *
   * This alias of the component is handed to the child component builders.
   */
  private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC = this

  /**
   * This supplies the application context to every accessor below.
   *
   * This is Hilt's ApplicationContextModule, which supplies the application Context and
   * Application bindings. The constructor assigns it before any provider is set up.
   *
   * Not private, so code outside this class can read the stored module.
   *
   * Every factory method here reads the application context from this module, so it must be
   * assigned before any of them runs.
   *
   * Every factory that needs a Context takes the application context from this module.
   *
   * All providers below are lateinit. Reading one before it is assigned throws
   * UninitializedPropertyAccessException. Each is typed Provider<Any?>, so every use casts, and a
   * mismatched binding fails with ClassCastException where get() is called.
   */
  @JvmField
  val applicationContextModule: ApplicationContextModule

  /**
   * DoubleCheck over id 93, a FavoriteOrderLocalStoreImpl backed by the shared default preferences
   * from id 94.
   */
  private lateinit var favoriteOrderLocalStoreImplProvider: Provider<*>

  /**
   * DoubleCheck over id 95, a DefaultFavoritePreviewStore over device-protected storage.
   */
  private lateinit var provideFavoritePreviewStoreProvider: Provider<*>

  /**
   * DoubleCheck over id 96. This field and id 97 below each get their DAO through a separate
   * FavoritesDatabase.create call.
   */
  private lateinit var provideFavoritesDaoProvider: Provider<*>

  private lateinit var provideComplicationsDaoProvider: Provider<*>

  /**
   * DoubleCheck over id 99. The AndroidX engine, the slot and policy helper and the editing
   * session controller share this client factory.
   */
  private lateinit var watchFaceControlClientFactoryProvider: Provider<*>

  /**
   * DoubleCheck over id 100. It is assigned after complicationSlotAndPolicyHelperProvider's
   * predecessors, but the helper reads it only when a get() runs.
   */
  private lateinit var deviceConfigProvider: Provider<DeviceConfigProvider>

  private lateinit var complicationSlotAndPolicyHelperProvider: Provider<*>

  /**
   * DoubleCheck over id 101. The favorites repository gets it with get(); the companion favorites
   * sync manager takes it lazily.
   */
  lateinit var provideFavoritesOperationJournalProvider: Provider<*>

  /**
   * DoubleCheck over id 92: one WatchFaceFavoriteRepositoryImplV2, which owns a single-thread
   * executor of its own.
   */
  lateinit var provideFavoritesRepositoryProvider: Provider<*>

  /**
   * DoubleCheck over id 104, one WatchFaceHelper for the context. The wallpaper committer and the
   * surface controller use it.
   */
  lateinit var watchFaceHelperProvider: Provider<*>

  /**
   * DoubleCheck over id 106. Both watch face engines take this one committer.
   */
  private lateinit var wallpaperCommitterProvider: Provider<*>

  /**
   * Bare id 105. ActiveWatchFaceFacade receives this provider itself, so each get() it makes
   * builds a new SupportLibWatchFaceEngine.
   */
  private lateinit var supportLibWatchFaceEngineProvider: Provider<*>

  /**
   * Bare id 107, passed to ActiveWatchFaceFacade in the same way. Each get() builds a new
   * AndroidXWatchFaceEngine.
   */
  private lateinit var androidXWatchFaceEngineProvider: Provider<*>

  /**
   * DoubleCheck over id 108: one single-thread scheduled executor named wcs-watch-face, used by
   * the facade.
   */
  private lateinit var provideWatchFaceExecutorServiceProvider: Provider<*>

  /**
   * DoubleCheck over id 103. Most consumers take the facade through DoubleCheck.lazy, so it and
   * its dependencies are built on first use.
   */
  lateinit var activeWatchFaceFacadeProvider: Provider<*>

  /**
   * DoubleCheck over id 102. Its factory starts a dedicated background thread, so caching here
   * keeps that to one thread.
   */
  private lateinit var provideCompanionFavoritesClientProvider: Provider<*>

  /**
   * DoubleCheck over id 109. The client holds the facade only lazily.
   */
  private lateinit var provideCompanionActiveWatchFaceClientProvider: Provider<*>

  /**
   * Bare id 111. Other code reads only bindSystemSettingContentResolverProvider, the DoubleCheck
   * wrapper around it.
   */
  private lateinit var defaultSystemSettingContentResolverProvider: Provider<*>

  /**
   * DoubleCheck over the bare id 111 provider, so the system settings observer gets one resolver.
   */
  private lateinit var bindSystemSettingContentResolverProvider: Provider<*>

  /**
   * Bare id 112, which builds WatchSystemSettingSyncManager inline. Other code reads only the
   * DoubleCheck alias below it.
   */
  private lateinit var watchSystemSettingSyncManagerProvider: Provider<*>

  /**
   * DoubleCheck over the bare id 112 provider: one sync manager for the observer.
   */
  private lateinit var bindWatchSettingsSyncManagerProvider: Provider<*>

  /**
   * Bare id 110: each get() builds a new SystemSettingsController. LongLivedProcessInitializer
   * keeps one through its lazy.
   */
  private lateinit var systemSettingsControllerProvider: Provider<*>

  /**
   * DoubleCheck over id 115, which yields false. providerGetter() passes this value to
   * ProviderGetter.
   */
  private lateinit var provideFastPayEnabledProvider: Provider<*>

  /**
   * DoubleCheck over id 114, one ProviderGetter for the companion client.
   */
  lateinit var providerProviderGetterProvider: Provider<*>

  /**
   * DoubleCheck over id 113. The locale-change receiver gets this client, so locale changes and
   * the initializer's lazy reach the same object.
   */
  private lateinit var providersCompanionClientProvider: Provider<*>

  /**
   * DoubleCheck over id 116, a locale-change receiver around the one companion client.
   */
  private lateinit var complicationProvidersLocaleChangeReceiverProvider: Provider<*>

  /**
   * Bare id 118. Other code reads only bindOemWatchFacesConfigurationHelperProvider.
   */
  private lateinit var oemWatchFacesConfigurationHelperImplProvider: Provider<*>

  /**
   * This field is the memoized alias. Reading it from outside this class always yields the one
   * shared helper, never a fresh implementation.
   *
   * Readable from outside the component, but only the component itself can assign it.
   */
  lateinit var bindOemWatchFacesConfigurationHelperProvider: Provider<*>

  private lateinit var retailOemSetupReceiverProvider: Provider<*>

  /**
   * DoubleCheck over id 120. griffinAccountDetectionInitializer() calls get() twice and receives
   * the same AccountManager both times.
   */
  private lateinit var provideAccountManagerProvider: Provider<*>

  private lateinit var provideGoogleAuthUtilWrapperProvider: Provider<*>

  private lateinit var evictGriffinAccountNotificationProvider: Provider<*>

  /**
   * Bare id 123. The detection initializer receives this provider, so each get() it makes builds a
   * new listener.
   */
  private lateinit var griffinAccountStatusChangeListenerProvider: Provider<*>

  /**
   * Bare id 119, passed to LongLivedProcessInitializer without a lazy. Each get() builds a new
   * GriffinAccountDetection and a new initializer.
   */
  private lateinit var griffinAccountDetectionInitializerProvider: Provider<*>

  /**
   * Ids 124 to 127 are all bare. LongLivedProcessInitializer takes each through DoubleCheck.lazy,
   * so it holds one of each reset receiver.
   */
  private lateinit var resetRetailComplicationProvidersReceiverProvider: Provider<*>

  private lateinit var resetRetailAgendaDataReceiverProvider: Provider<*>

  private lateinit var resetRetailMediaDataReceiverProvider: Provider<*>

  private lateinit var resetRetailTilesDataReceiverProvider: Provider<*>

  private lateinit var enableDisableRowAndLeComponentsProvider: Provider<*>

  private lateinit var packageStatusUpdateRequesterProvider: Provider<*>

  /**
   * Ids 132 to 136 are all SingleCheck, so each service or client is looked up once. The four
   * system-service lookups among them throw NullPointerException at that first lookup when the
   * platform returns null.
   */
  private lateinit var euiccManagerProvider: Provider<EuiccManager>

  private lateinit var subscriptionManagerProvider: Provider<SubscriptionManager>

  private lateinit var telephonyManagerProvider: Provider<TelephonyManager>

  private lateinit var messageClientProvider: Provider<MessageClient>

  private lateinit var notificationManagerProvider: Provider<NotificationManager>

  /**
   * Bare id 131: each get() builds a new EsimManager. esimInitializer() keeps one in its lazy.
   */
  private lateinit var esimManagerProvider: Provider<EsimManager>

  /**
   * Bare id 130, handed to LongLivedProcessInitializer as a provider. Each get() builds a new
   * initializer with its own lazy manager.
   */
  private lateinit var esimInitializerProvider: Provider<*>

  private lateinit var wcsWatchFaceSurfaceControllerProvider: Provider<*>

  private lateinit var tilesSurfaceControllerProvider: Provider<*>

  /**
   * Bare id 138. The development setting observer holds one receiver through its lazy.
   */
  private lateinit var debugSurfaceBroadcastReceiverProvider: Provider<DebugSurfaceBroadcastReceiver>

  /**
   * DoubleCheck over id 137, so there is one DevelopmentSettingObserver.
   */
  private lateinit var developmentSettingObserverProvider: Provider<*>

  private lateinit var notificationCollectorMonitorControllerProvider: Provider<*>

  private lateinit var modeSyncControllerProvider: Provider<*>

  /**
   * Bare id 144: each get() returns DefaultDateTimeConfig.INSTANCE for the application context.
   * phoneSettingListener() takes it lazily.
   */
  private lateinit var provideDataTimeConfigProvider: Provider<*>

  lateinit var phoneSettingListenerProvider: Provider<*>

  private lateinit var dismissalWriterProvider: Provider<*>

  lateinit var companionTimeListenerProvider: Provider<*>

  /**
   * DoubleCheck over id 148. dynamicRingerWriter() gets it with get().
   */
  private lateinit var companionNodeReaderProvider: Provider<CompanionNodeReader>

  /**
   * DoubleCheck over id 147. The battery state receiver holds it through a lazy;
   * dynamicRingerWriter() reads its inputs eagerly.
   */
  lateinit var dynamicRingerWriterProvider: Provider<DynamicRingerWriter>

  /**
   * SingleCheck over id 150. powerManager() throws NullPointerException if getSystemService
   * returns null.
   */
  private lateinit var powerManagerProvider: Provider<PowerManager>

  private lateinit var dynamicRingerBatteryStateReceiverProvider: Provider<*>

  private lateinit var companionCallControllerCompatProvider: Provider<*>

  private lateinit var fastPairPeripheralControllerCompatProvider: Provider<*>

  private lateinit var peripheralManagerProvider: Provider<*>

  lateinit var provideCompanionFavoritesSyncManagerProvider: Provider<*>

  /**
   * DoubleCheck over id 281, assigned last in the constructor. Each build of the syncer makes a
   * single-thread executor named flavors-sync, so caching keeps that to one thread.
   */
  lateinit var provideFlavorsSyncerProvider: Provider<*>

  /**
   * Bare id 8: each get() builds a new LongLivedProcessInitializer with new lazies over the shared
   * providers.
   */
  lateinit var longLivedProcessInitializerProvider: Provider<*>

  /** Read by the application at creation (Sting_WcsApplication): its start-up handlers' runner. */
  lateinit var experimentInitializerProvider: Provider<*>

  /** Read by the application at creation: holds its start while the user is still locked. */
  lateinit var userUnlockTaskSchedulerProvider: Provider<*>

  /**
   * DoubleCheck over id 158, which returns fixed settings from
   * primesInternalPrimesThreadsConfigurations(): priority 11, pool size 2 and deferred tasks on.
   */
  private lateinit var provideThreadConfigurationsProvider: Provider<PrimesThreadsConfigurations>

  /**
   * DoubleCheck over id 157: one two-thread scheduled pool. The battery, CPU, memory, network,
   * startup and trace services and the deferrable executor share it.
   */
  private lateinit var provideListeningScheduledExecutorServiceProvider: Provider<ListeningScheduledExecutorService>

  /**
   * DoubleCheck over id 159: one Shutdown object. PrimesApiImpl, the memory service and every
   * MetricRecorderFactory receive it.
   */
  private lateinit var shutdownProvider: Provider<*>

  /**
   * DoubleCheck over id 164, so bufferedPrimesTransmitter() runs once through this field and its
   * transmitter initializes once.
   */
  private lateinit var provideBufferedPrimesTransmitterProvider: Provider<MetricTransmitter>

  /**
   * Bare id 163: each get() builds a new set holding the cached buffered transmitter and a new
   * LifeboatMetricTransmitter.
   */
  private lateinit var setOfMetricTransmitterProvider: Provider<*>

  /**
   * Bare id 162. metricRecorderFactory() passes the provider on, and each get() builds a new
   * MetricDispatcher.
   */
  private lateinit var metricDispatcherProvider: Provider<*>

  /**
   * DoubleCheck over id 166, so the package versionName is looked up once per process.
   */
  private lateinit var provideVersionNameProvider: Provider<*>

  /**
   * DoubleCheck over id 165: one MetricStamper with the cached version name.
   */
  private lateinit var metricStamperProvider: Provider<*>

  /**
   * SingleCheck over id 173. PrimesApiImpl and the lifecycle Callbacks share this
   * CrashOnBadPrimesConfiguration.
   */
  private lateinit var crashOnBadPrimesConfigurationProvider: Provider<*>

  private lateinit var callbacksProvider: Provider<*>

  private lateinit var appLifecycleTrackerProvider: Provider<*>

  /**
   * DoubleCheck over id 170: one AppLifecycleMonitor over the tracker from id 171 and the
   * callbacks from id 172. Every Primes metric service that reads it shares it.
   */
  private lateinit var appLifecycleMonitorProvider: Provider<AppLifecycleMonitor>

  /**
   * DoubleCheck over id 169, the DeferrableExecutor. Only deferrableExecutor() reads it, and only
   * when deferred tasks are on.
   */
  private lateinit var deferrableExecutorProvider: Provider<DeferrableExecutor>

  /**
   * DoubleCheck over id 168, so the choice in deferrableExecutor() between the deferrable executor
   * and the plain scheduled pool is made once.
   */
  private lateinit var provideDeferrableExecutorProvider: Provider<Executor>

  /**
   * SingleCheck over id 176, which returns the value of clockProvider. This field and
   * clockProvider therefore hold the same SystemClockImpl.
   */
  private lateinit var provideClockProvider: Provider<SystemClockImpl>

  /**
   * SingleCheck over id 175: one Random, seeded from elapsedRealtime at the first get(). The
   * histogram, the sampling strategy factory and each probability sampler factory share it.
   */
  private lateinit var randomProvider: Provider<*>

  /**
   * DoubleCheck over id 177: one ApproximateHistogram over the shared Random.
   */
  private lateinit var provideHistogramProvider: Provider<*>

  /**
   * Bare id 174: each get() builds a new SamplingStrategy Factory.
   */
  private lateinit var factoryProvider: Provider<*>

  /**
   * Bare id 167: each get() builds a new SamplerFactory.
   */
  private lateinit var samplerFactoryProvider: Provider<*>

  /**
   * Bare id 178, which yields Optional.absent().
   */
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

  /**
   * A DelegateFactory, set later in the constructor to a DoubleCheck over id 189. The jank monitor
   * (id 191) is wired before the frame metric service and takes this field lazily, while the frame
   * service reads the monitor with get(). The placeholder closes that cycle.
   */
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

  private lateinit var networkMetricServiceImplProvider: Provider<NetworkMetricServiceImpl>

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

  /**
   * Bare id 160: each get() rebuilds the set. Its members come from DoubleCheck providers, except
   * the startup service, which is new each time.
   */
  private lateinit var setOfMetricServiceProvider: Provider<*>

  private lateinit var metricServiceProvider4: Provider<*>

  private lateinit var primesApiImplProvider: Provider<*>

  /**
   * DoubleCheck over id 155. The first get() builds the Primes instance and calls
   * Primes.initialize with it.
   */
  lateinit var provideInitializedPrimesProvider: Provider<*>

  private lateinit var provideCapabilityApiReaderProvider: Provider<*>

  lateinit var headsUpNotificationRemoteClientProvider: Provider<*>

  lateinit var openDeepLinkProvider: Provider<*>

  /**
   * SingleCheck over id 247. The backend holds the deep-link opener through a lazy over the bare
   * id 248.
   */
  lateinit var defaultCompanionRemoteActionBackendProvider: Provider<*>

  /**
   * DoubleCheck over id 249: one TikTokSingletonAccountComponentManager.
   */
  lateinit var tikTokSingletonAccountComponentManagerProvider: Provider<*>

  private lateinit var channelsConfigWithMutedAppsMirroringProvider: Provider<*>

  /**
   * DoubleCheck over the bare id 251 provider, so one ChannelsConfigWithMutedAppsMirroring is
   * shared.
   */
  lateinit var bindChannelsConfigProvider: Provider<*>

  /**
   * Bare id 252: each get() returns the same fixed action string.
   */
  lateinit var provideCategoryTagProvider: Provider<*>

  /**
   * DoubleCheck over id 256: the single wcs-wf-editing thread, shared by the editing session
   * controller and the editing session manager.
   */
  private lateinit var provideEditingSessionExecutorProvider: Provider<*>

  private lateinit var providerWatchFaceEditingSessionControllerProvider: Provider<*>

  /**
   * DoubleCheck over id 254. The under-editing resolver and the companion editing client both
   * get() this one manager.
   */
  lateinit var provideWatchFaceEditingSessionManagerProvider: Provider<WatchFaceEditingSessionManager>

  private lateinit var defaultWatchFaceUnderEditingResolverProvider: Provider<*>

  /**
   * DoubleCheck over the bare id 253 provider: one DefaultWatchFaceUnderEditingResolver.
   */
  lateinit var bindsWatchFaceUnderEditingResolverProvider: Provider<*>

  /**
   * Bare id 257: each get() returns the stream manager of the one stream backend initializer from
   * id 33.
   */
  lateinit var provideMigrationStreamManagerProvider: Provider<*>

  lateinit var dummyTilesControllerProvider: Provider<*>

  /**
   * Bare id 260. The Bluetooth settings listener holds it through a lazy.
   */
  private lateinit var provideDefaultSettingsContentResolverProvider: Provider<*>

  lateinit var bluetoothSettingsListenerProvider: Provider<*>

  lateinit var hotwordSettingsListenerProvider: Provider<*>

  lateinit var phoneStateListenerProvider: Provider<*>

  /**
   * SingleCheck over id 264, one ConnectionClient from Wearable, used by the companion unpaired
   * handler.
   */
  private lateinit var connectionClientProvider: Provider<*>

  lateinit var companionUnpairedHandlerProvider: Provider<*>

  private lateinit var editingMessageProtoParserProvider: Provider<*>

  private lateinit var editingSessionControllerFactoryProvider: Provider<*>

  lateinit var wFEditingCompanionClientProvider: Provider<*>

  private lateinit var provideGaiaIdProvider: Provider<*>

  private lateinit var gmsAuditClientProvider: Provider<*>

  lateinit var auditRecordingControllerProvider: Provider<*>

  private lateinit var mediaBackendImplProvider: Provider<*>

  /**
   * DoubleCheck over the bare id 271 provider: one MediaBackendImpl.
   */
  lateinit var bindMediaBackendProvider: Provider<*>

  lateinit var provideInterruptionFilterControllerProvider: Provider<*>

  /**
   * SingleCheck over id 273. imageServer() gets it before building the ImageServer.
   */
  private lateinit var homeNotificationBackendProvider: Provider<*>

  private lateinit var provideBitmapCacheProvider: Provider<*>

  /**
   * DoubleCheck over id 272: one ImageServer with the shared BitmapCache.
   */
  lateinit var provideImageServerProvider: Provider<*>

  lateinit var defaultCompanionConnectionStatusControllerProvider: Provider<*>

  lateinit var apiMetricsLoggerProvider: Provider<*>

  /**
   * Bare id 278: each get() looks up HeadlessWatchFaceManager.INSTANCE for the application context
   * again.
   */
  lateinit var provideHeadlessWatchFaceManagerProvider: Provider<*>

  /**
   * Construction happens in a fixed order: store the module, run initializeProviders(), then assign
   * every provider field below. A provider must not be asked for a value until the constructor has returned.
   */
  constructor(applicationContextModule: ApplicationContextModule) : super() {
    // The module is stored before initializeProviders() runs, so anything it does with the module
    // finds it already set.
    this.applicationContextModule = applicationContextModule

    // initializeProviders() runs before any of the assignments that follow. Anything set up there is
    // already in place when these fields are assigned.
    initializeProviders()
    // The constructor body assigns id 8 and ids 92 to 281. None of these lines calls get(), so
    // their order matters only where a line wraps another field, as the bind aliases and the frame
    // metric delegate below do.
    favoriteOrderLocalStoreImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 93))
    provideFavoritePreviewStoreProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 95))
    provideFavoritesDaoProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 96))
    provideComplicationsDaoProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 97))
    watchFaceControlClientFactoryProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 99))
    deviceConfigProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<DeviceConfigProvider>(this, 100))
    complicationSlotAndPolicyHelperProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 98))
    provideFavoritesOperationJournalProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 101))
    provideFavoritesRepositoryProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 92))
    watchFaceHelperProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 104))
    wallpaperCommitterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 106))
    supportLibWatchFaceEngineProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 105)
    androidXWatchFaceEngineProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 107)
    provideWatchFaceExecutorServiceProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 108))
    activeWatchFaceFacadeProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 103))
    provideCompanionFavoritesClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 102))
    provideCompanionActiveWatchFaceClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 109))
    defaultSystemSettingContentResolverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 111)
    // Reads defaultSystemSettingContentResolverProvider at this moment, so it must stay below the
    // line that assigns it. Placed above, it throws UninitializedPropertyAccessException while the
    // component is being built.
    bindSystemSettingContentResolverProvider =
        DoubleCheck.provider(defaultSystemSettingContentResolverProvider)
    watchSystemSettingSyncManagerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 112)
    // The same ordering rule: the wrapped sync-manager provider has to be assigned on the line
    // before this one.
    bindWatchSettingsSyncManagerProvider =
        DoubleCheck.provider(watchSystemSettingSyncManagerProvider)
    systemSettingsControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 110)
    provideFastPayEnabledProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 115))
    providerProviderGetterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 114))
    providersCompanionClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 113))
    complicationProvidersLocaleChangeReceiverProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 116))
    oemWatchFacesConfigurationHelperImplProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 118)
    bindOemWatchFacesConfigurationHelperProvider =
        DoubleCheck.provider(oemWatchFacesConfigurationHelperImplProvider)
    retailOemSetupReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 117)
    provideAccountManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 120))
    provideGoogleAuthUtilWrapperProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 121)
    evictGriffinAccountNotificationProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 122)
    griffinAccountStatusChangeListenerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 123)
    griffinAccountDetectionInitializerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 119)
    resetRetailComplicationProvidersReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 124)
    resetRetailAgendaDataReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 125)
    resetRetailMediaDataReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 126)
    resetRetailTilesDataReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 127)
    enableDisableRowAndLeComponentsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 128)
    packageStatusUpdateRequesterProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 129)
    euiccManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<EuiccManager>(this, 132))
    subscriptionManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<SubscriptionManager>(this, 133))
    telephonyManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<TelephonyManager>(this, 134))
    messageClientProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<MessageClient>(this, 135))
    notificationManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<NotificationManager>(this, 136))
    esimManagerProvider = DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<EsimManager>(this, 131)
    esimInitializerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 130)
    wcsWatchFaceSurfaceControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 139)
    tilesSurfaceControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 140)
    debugSurfaceBroadcastReceiverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<DebugSurfaceBroadcastReceiver>(this, 138)
    developmentSettingObserverProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 137))
    notificationCollectorMonitorControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 141))
    modeSyncControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 142)
    provideDataTimeConfigProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 144)
    phoneSettingListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 143))
    dismissalWriterProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 145)
    companionTimeListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 146))
    companionNodeReaderProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<CompanionNodeReader>(this, 148))
    dynamicRingerWriterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<DynamicRingerWriter>(this, 147))
    powerManagerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<PowerManager>(this, 150))
    dynamicRingerBatteryStateReceiverProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 149))
    companionCallControllerCompatProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 152))
    fastPairPeripheralControllerCompatProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 153))
    peripheralManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 151))
    provideCompanionFavoritesSyncManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 154))
    // Only the provider is stored here. longLivedProcessInitializer() reads its fifty-odd fields
    // when a get() runs, and by then the constructor has assigned them all.
    longLivedProcessInitializerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 8)
    provideThreadConfigurationsProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<PrimesThreadsConfigurations>(this, 158))
    provideListeningScheduledExecutorServiceProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<ListeningScheduledExecutorService>(this, 157))
    shutdownProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 159))
    provideBufferedPrimesTransmitterProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<MetricTransmitter>(this, 164))
    setOfMetricTransmitterProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 163)
    metricDispatcherProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 162)
    provideVersionNameProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 166))
    metricStamperProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 165))
    crashOnBadPrimesConfigurationProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 173))
    callbacksProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 172))
    appLifecycleTrackerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 171))
    appLifecycleMonitorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<AppLifecycleMonitor>(this, 170))
    deferrableExecutorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<DeferrableExecutor>(this, 169))
    provideDeferrableExecutorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Executor>(this, 168))
    provideClockProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<SystemClockImpl>(this, 176))
    randomProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 175))
    provideHistogramProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 177))
    factoryProvider = DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 174)
    samplerFactoryProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 167)
    provideGlobalConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 178)
    recentLogsProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 179))
    provideSharedPreferencesProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 180))
    provideApplicationExitConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 181)
    appExitCollectionEnabledProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 182))
    appExitReasonsToReportProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 183))
    applicationExitMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 161))
    providesBatteryConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 184)
    provideBatteryConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 186)
    batterySamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 187))
    batteryMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 185))
    provideJankConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 188)
    provideJankConfigurationsProvider2 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 190)
    // The placeholder comes first, so the jank monitor and the delegate below can be built around
    // it before its delegate exists.
    frameMetricServiceImplProvider = DelegateFactory<Any>()
    enableAlwaysOnJankRecordingProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 192))
    activityLevelJankMonitorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 191))
    frameTimeHistogramProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 193)
    jankSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 194))
    enableFlushingPerfettoTracesOnJankProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 195))
    tickerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 197))
    perfettoTriggerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 196))
    jankPerfettoConfigurationsProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 198))
    DoubleCheck.provider(
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 199))
    // Sets the real provider. A second setDelegate on the same DelegateFactory throws
    // IllegalStateException, and so would a get() that ran before this line.
    DelegateFactory.setDelegate(
        frameMetricServiceImplProvider as Provider<Any>,
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 189)))
    providesCrashConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 200)
    provideCrashConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 202)
    enableCrashDebugLogsCollectionProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 203))
    crashMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 201))
    provideNetworkConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 205)
    networkMetricCollectorProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 206)
    networkSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 207))
    networkMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<NetworkMetricServiceImpl>(this, 204))
    provideCpuProfilingConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 209)
    cpuProfilingSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 210))
    cpuProfilingServiceSchedulerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 211)
    DoubleCheck.provider(DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 208))
    providesPackageConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 212)
    provideStorageConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 214)
    storageSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 215))
    storageMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 213))
    providesTimerConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 216)
    provideTraceConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 217)
    provideTikTokTraceConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 219)
    provideTraceConfigurationsProvider2 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 220)
    traceSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 221))
    traceMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 218))
    provideTimerConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 223)
    timerSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 224))
    timerMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 222))
    timerMetricServiceWithTracingImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 225))
    memoryMetricMonitorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 227))
    provideMemoryConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 229)
    provideMemoryConfigurationsProvider2 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 228)
    memorySamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 230))
    memoryMetricServiceImplProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 226))
    provideStartupConfigurationsProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 232)
    startupSamplingParametersProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 233))
    startupMetricRecordingServiceProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 231))
    enableStartupBaselineDiscardingProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 234))
    enableOnDrawBasedFirstDrawMeasurementProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 235))
    setOfMetricServiceProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 160)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 236)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 237)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 239)
    DoubleCheck.provider(DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 238))
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 240)
    metricServiceProvider4 =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 241)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 242)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 243)
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 244)
    primesApiImplProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 156)
    provideInitializedPrimesProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 155))
    provideCapabilityApiReaderProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 245)
    headsUpNotificationRemoteClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 246))
    openDeepLinkProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 248)
    defaultCompanionRemoteActionBackendProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 247))
    DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 250)
    tikTokSingletonAccountComponentManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 249))
    channelsConfigWithMutedAppsMirroringProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 251)
    // Wraps the bare provider from the line above, so it has to follow that assignment.
    bindChannelsConfigProvider = DoubleCheck.provider(channelsConfigWithMutedAppsMirroringProvider)
    provideCategoryTagProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 252)
    provideEditingSessionExecutorProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 256))
    providerWatchFaceEditingSessionControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 255))
    provideWatchFaceEditingSessionManagerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<WatchFaceEditingSessionManager>(this, 254))
    defaultWatchFaceUnderEditingResolverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 253)
    bindsWatchFaceUnderEditingResolverProvider =
        DoubleCheck.provider(defaultWatchFaceUnderEditingResolverProvider)
    provideMigrationStreamManagerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 257)
    dummyTilesControllerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 258)
    provideDefaultSettingsContentResolverProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 260)
    bluetoothSettingsListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 259))
    hotwordSettingsListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 261))
    phoneStateListenerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 262))
    connectionClientProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 264))
    companionUnpairedHandlerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 263))
    editingMessageProtoParserProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 267))
    editingSessionControllerFactoryProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 266))
    wFEditingCompanionClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 265))
    provideGaiaIdProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 269))
    gmsAuditClientProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 270))
    auditRecordingControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 268))
    mediaBackendImplProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 271)
    // Like the other bind aliases, this reads mediaBackendImplProvider now and must follow it.
    bindMediaBackendProvider = DoubleCheck.provider(mediaBackendImplProvider)
    provideInterruptionFilterControllerProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 274))
    homeNotificationBackendProvider =
        SingleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 273))
    provideBitmapCacheProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 275))
    provideImageServerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 272))
    defaultCompanionConnectionStatusControllerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 276))
    apiMetricsLoggerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 277))
    provideHeadlessWatchFaceManagerProvider =
        DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 278)
    experimentInitializerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 279))
    userUnlockTaskSchedulerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 280))
    provideFlavorsSyncerProvider =
        DoubleCheck.provider(
            DaggerWcsApplication_HiltComponents_SingletonC.SwitchingProvider<Any>(this, 281))
  }

  /**
   * Looks up GmsWrappers.INSTANCE for the application context on every call. No provider field
   * caches the wrappers, so capabilityManager(), dataManagerImpl() and the data, node, message and
   * capability accessors each go through this lookup.
   */
  private fun gmsWrappers(): GmsWrappers {
    val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    // Requesting the host makes sure it is provided before the wrappers are created.
    val host = provideWearableHostProvider.get() as WearableHost
    return GmsWrappers.INSTANCE.get(applicationContext) as GmsWrappers
  }

  /**
   * Assigns the providers for ids 0 to 91 and id 94. SwitchingProvider only stores the component
   * and an id, so most lines could move freely. The lines that read another field now, such as a
   * DoubleCheck over a bare provider or a setDelegate call, must come after that field's
   * assignment.
   */
  private fun initializeProviders() {
    // Id 4 behind DoubleCheck, so WearableHost.initialize and initializeAsHome run at most once,
    // on the first get().
    this.provideWearableHostProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 4))

    this.provideLoggingPolicyProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 3))

    this.provideLoggingEndPointProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 5))

    this.provideCwComponentProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 6))

    this.provideCwNoteTypeSupplierProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 7))

    this.provideClearcutCwEventLoggerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 2))

    this.providesCountersProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 1))

    this.safeServiceStarterProvider =
        SingleCheck.provider(SwitchingProvider<Any>(singletonC, 0))

    this.defaultWcsLoggerProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 9))

    this.provideDefaultClockProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 12))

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
            SwitchingProvider(singletonC, 10)
        )

    this.provideDefaultChannelsConfigProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 17))

    // Bare: each get() asks the module for its context again. The two DoubleCheck wrappers below
    // read this field, so it must be assigned before them.
    this.provideContextProvider = SwitchingProvider<Any>(singletonC, 21)

    this.provideContextProvider2 = DoubleCheck.provider(provideContextProvider.typed())

    this.databaseProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 20))

    this.provideWearableContextProvider =
        DoubleCheck.provider(provideContextProvider.typed())

    this.providesDataClientProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 23))

    this.defaultDataClientReaderProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 22)
        )

    this.defaultDataClientWriterProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 24)
        )

    this.localNodeIdProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 25))

    this.clockProvider = SingleCheck.provider(SwitchingProvider(singletonC, 26))

    this.liveListenerRegisterableDataClientProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 27)
        )

    this.settingManagerProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 19))

    this.provideMutedAppsListProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 18))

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
            SwitchingProvider(singletonC, 28)
        )

    this.friendlyAppNameMapProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 32))

    this.provideNotificationPreferencesMonitorProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 34)
        )

    this.defaultMediaStorageProvider = SwitchingProvider<Any>(singletonC, 35)

    this.bindMediaStorageProvider =
        DoubleCheck.provider(defaultMediaStorageProvider.typed())

    this.provideStreamThemeProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 37)
        )

    DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 36))

    this.provideLooperProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 39))

    this.notificationCollectorProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 38)
        )

    this.ongoingActivityManagerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 41)
        )

    this.ongoingActivityNotifListenerProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 40)
        )

    this.distractionModeNotifListenerProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 42)
        )

    this.provideIsNotificationAlertThrottlingEnabledProvider =
        SwitchingProvider<Any>(singletonC, 43)

    this.provideForwardingCwEventLoggerProvider =
        SingleCheck.provider(SwitchingProvider(singletonC, 44))

    this.notificationCollectorMonitorStateModelProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 46)
        )

    this.notificationCollectorMonitorEventLogControllerProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 45)
        )

    this.provideTelephonySettingsProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 48))

    this.dismissalManagerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 49))

    this.provideStreamFiltererProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 47))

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
            SwitchingProvider(singletonC, 50)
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

    // No DoubleCheck here. The tile store, the complication controller and ProviderGetter take
    // this provider and re-read device_demo_mode whenever they call get().
    this.provideInRetailModeProvider = SwitchingProvider(singletonC, 61)

    this.provideAndroidxCompatComplicationManagerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 55)
        )

    this.updateRequestReceiverControllerProvider =
        SwitchingProvider<Any>(singletonC, 54)

    this.provideLocalNodeIdProvider = SwitchingProvider<Any>(singletonC, 63)

    this.bridgeModeWriterProvider = SwitchingProvider<Any>(singletonC, 62)

    this.provideAppModelProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 66))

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
        SingleCheck.provider(SwitchingProvider(singletonC, 76))

    this.defaultMetadataPreviewProvider = SwitchingProvider<Any>(singletonC, 78)

    this.bindTileConfigProvider =
        DoubleCheck.provider(defaultMetadataPreviewProvider.typed())

    // Placeholder so that providers created before the store can depend on it;
    // the real provider is set as its delegate further down.
    this.databaseTileConfigurationStoreProvider =
        DelegateFactory<Any>()

    this.noCacheTileScreenshotStoreProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 77)
        )

    this.provideListenableDataApiReaderProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 79)
        )

    this.provideListenableDataApiWriterProvider =
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 80)
        )

    this.noopTileComponentReplacerProvider = SwitchingProvider<Any>(singletonC, 81)

    this.bindTileComponentReplacerProvider =
        DoubleCheck.provider(noopTileComponentReplacerProvider.typed())

    // Completes the placeholder. From here on, a get() on databaseTileConfigurationStoreProvider
    // builds the store once, and the screenshot store's lazy reaches the same instance.
    DelegateFactory.setDelegate(
        this.databaseTileConfigurationStoreProvider as Provider<Any>,
        DoubleCheck.provider(
            SwitchingProvider(singletonC, 75)
        )
    )

    // Placeholder for the backend data controller, resolved once its implementation exists.
    this.bindTilesBackendDataControllerProvider =
        DelegateFactory<Any>()

    this.tilesListenersListProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 82))

    this.tilesApiImplProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 74))

    this.tilesBackendDataControllerImplProvider =
        SwitchingProvider<Any>(singletonC, 73)

    // Reads tilesBackendDataControllerImplProvider, so it must follow that assignment.
    // tilesApiImpl() and LongLivedProcessInitializer reach the controller through this delegate.
    DelegateFactory.setDelegate(
        this.bindTilesBackendDataControllerProvider as Provider<Any>,
        DoubleCheck.provider(
            this.tilesBackendDataControllerImplProvider.typed<Any>()
        )
    )

    this.provideProtoTilesBackendDataControllerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 83)
        )

    this.setupWizardHasRunChangedObserverProvider =
        SwitchingProvider<Any>(singletonC, 84)

    this.provideContentResolverProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 86))

    this.audioManagerHelperProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 87))

    this.audioVolumeMuteObserverInitializerProvider =
        DoubleCheck.provider(
            SwitchingProvider<Any>(singletonC, 85)
        )

    this.newHomeContactSyncProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 88))

    this.watchFaceInfoResolverImplProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 90))

    this.provideWatchFaceBackgroundJobsProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 89))

    this.provideThirdPartyMediaControlsEnablerProvider =
        SwitchingProvider<Any>(singletonC, 91)

    // Id 94 is assigned here, while the ids next to it are assigned in the constructor body. Its
    // readers touch it only at get() time, so this placement works.
    this.provideDefaultSharedPreferencesProvider =
        DoubleCheck.provider(SwitchingProvider<Any>(singletonC, 94))
  }

  /**
   * Calls PhoneDeviceType.getPhoneDeviceType for the application context on each call, with
   * nothing cached. defaultCompanionConnectionStatusController() and
   * evictGriffinAccountNotification() each keep the number as it was when they were built.
   */
  private fun integer(): Int = PhoneDeviceType.getPhoneDeviceType(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Returns a present Optional whose provider forwards every get() to
   * traceMetricServiceImplProvider, so the trace service is built on the first get() of that
   * wrapper, not here. Each call makes a new wrapper, but all of them reach the one
   * DoubleCheck-cached service.
   */
  private fun optionalOfProviderOfTimerMetricServiceSupport(): Optional<Provider<*>> {
    Optional.of(provideTraceConfigurationsProvider)
    return Optional.of<Provider<*>>(object :
        Provider<Any?> {
      override fun `get`(): Any? {
        val instance: Any? = traceMetricServiceImplProvider.get()
        return instance
      }
    })
  }

  /**
   * Each call wraps the background executor from iExecutors() in a new coroutine dispatcher.
   * settingManager() calls this three times: for SettingManagerImpl, for LocalSettingManager and
   * for RemoteSettingManager.
   */
  private fun protogenCoroutineDispatcher(): ProtogenCoroutineDispatcher {
    // Optional.of throws NullPointerException if the background executor is null. Otherwise it
    // returns a Present, so get() below holds.
    val optional = Optional.of(iExecutors().backgroundExecutor)
    return ProtogenCoroutineDispatcher(
        (optional.get() as Executor).asCoroutineDispatcher())
  }

  /**
   * Builds a new TilesDataRequester per call, so the screenshot store and the tiles backend data
   * controller each hold their own.
   */
  private fun tilesDataRequester(): TilesDataRequester = TilesDataRequester(
      ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideDefaultClockProvider.get() as MonotoneClock,
      provideClearcutCwEventLoggerProvider.get() as CwEventLogger)

  /**
   * checkNotNullFromProvides throws NullPointerException with a fixed message if
   * AccountManager.get returns null. Id 120 caches the result.
   */
  fun accountManager(): AccountManager {
    val manager = AccountManager.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(manager)
    return manager
  }

  /**
   * Resolves its shared inputs with get() but passes the two engine providers as they are, so the
   * facade decides when to build an engine, and each get() makes a new one. Id 103 builds the
   * facade once, so these get() calls run at its first use.
   */
  fun activeWatchFaceFacade(): ActiveWatchFaceFacade {
    val resolver = watchFaceInfoResolverImplProvider.get() as WatchFaceInfoResolver
    val repository = provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository
    val helper = watchFaceHelperProvider.get() as WatchFaceHelper
    val service = provideWatchFaceExecutorServiceProvider.get() as ListeningScheduledExecutorService
    val preferences = provideDefaultSharedPreferencesProvider.get() as SharedPreferences
    val manager = provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager
    val clock = provideDefaultClockProvider.get() as MonotoneClock
    return ActiveWatchFaceFacade(resolver, repository, helper, supportLibWatchFaceEngineProvider,
        androidXWatchFaceEngineProvider, service, preferences, manager, clock)
  }

  /**
   * The frame metric service goes in as a DoubleCheck.lazy over the DelegateFactory. That is what
   * lets id 189 need this monitor while the monitor needs id 189. Calling get() on the lazy before
   * the delegate is set throws IllegalStateException. The always-on recording flag goes in as the
   * DoubleCheck id 192, read once.
   */
  fun activityLevelJankMonitor(): Any {
    val lazyFrameMetricService = DoubleCheck.lazy(frameMetricServiceImplProvider)
    val executor = provideDeferrableExecutorProvider.get() as Executor
    return ActivityLevelJankMonitor(lazyFrameMetricService, enableAlwaysOnJankRecordingProvider,
        Optional.absent(), executor)
  }

  /**
   * Needs the committer, the control client factory, the device config and the complication
   * manager besides the context. All are read with get() when the engine is built, so each new
   * engine shares these singletons.
   */
  fun androidXWatchFaceEngine(): Any {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val committer = wallpaperCommitterProvider.get()
    val factory = watchFaceControlClientFactoryProvider.get() as WatchFaceControlClientFactory
    val provider = deviceConfigProvider.get() as DeviceConfigProvider
    val manager = provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager
    return AndroidXWatchFaceEngine(applicationContext, committer as WallpaperCommitter, factory, provider, manager)
  }

  /**
   * Builds the complication stack. The controller gets a DefaultComplicationStore over
   * FavoritesDatabase in device-protected storage, which is readable before the user first
   * unlocks. The manager gets its own single-thread executor named ComplicationManagerExecutor and
   * a main-looper handler. GKeys.ENFORCE_COMPLICATIONS_PERMISSION and the retail-mode provider go
   * in unevaluated, so the controller reads them later.
   */
  fun androidxCompatComplicationManager(): AndroidxCompatComplicationManager {
    val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val requester = providerComplicationDataRequesterProvider.get() as DataRequester
    val checker = provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker
    // Fetched for its side effects only; the controller does not take it.
    val validator = provideComplicationDataValidatorProvider.get() as ComplicationDataValidatorImpl
    val mapping = provideSystemProviderMappingProvider.get() as SystemProviderMapping
    val helper = configActionHelperProvider.get() as ConfigActionHelper
    val logger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    val controller = AndroidxCompatComplicationController(applicationContext, requester,
        DefaultComplicationStore(FavoritesDatabase.create(applicationContext.createDeviceProtectedStorageContext())),
        checker, mapping, helper, GKeys.ENFORCE_COMPLICATIONS_PERMISSION, provideInRetailModeProvider)
    return AndroidxCompatComplicationManager(applicationContext, controller,
        (Executors.INSTANCE.get(applicationContext) as IExecutors)
            .newSingleThreadBackgroundExecutor("ComplicationManagerExecutor"),
        DefaultMinimalHandler(Handler(Looper.getMainLooper())), logger)
  }

  fun appLifecycleMonitor(): AppLifecycleMonitor {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val tracker = appLifecycleTrackerProvider.get() as AppLifecycleTracker
    return AppLifecycleMonitor(applicationContext, tracker)
  }

  /**
   * Builds the tracker around the Callbacks from id 172, which in turn hold the
   * CrashOnBadPrimesConfiguration from id 173.
   */
  fun appLifecycleTracker(): AppLifecycleTracker {
    val callbacks = callbacksProvider.get()
    return AppLifecycleTracker(callbacks as AppLifecycleTracker.Callbacks)
  }

  /**
   * Both feature flags go in as DoubleCheck providers (ids 182 and 183), so each is read once,
   * when the service first asks for it. The exit configurations go in as a lazy over the bare id
   * 181, and the preferences as the DoubleCheck id 180.
   */
  fun applicationExitMetricServiceImpl(): Any {
    val factory: MetricRecorderFactory = metricRecorderFactory()
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val monitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    val executor = provideDeferrableExecutorProvider.get() as Executor
    val captureContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val capture = ApplicationExitInfoCaptureImpl(captureContext)
    val lazyConfigurations = DoubleCheck.lazy(provideApplicationExitConfigurationsProvider)
    return ApplicationExitMetricServiceImpl(factory, applicationContext, monitor, executor, capture,
        provideSharedPreferencesProvider, lazyConfigurations, appExitCollectionEnabledProvider,
        appExitReasonsToReportProvider)
  }

  /**
   * Bare id 121. GriffinAccountDetection receives the provider, so every get() it makes builds a
   * new wrapper over the application context.
   */
  fun applicationLevelGoogleAuthUtilWrapper(): GoogleAuthUtilWrapperImpl {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    return GoogleAuthUtilWrapperImpl(applicationContext)
  }

  /**
   * Builds the histogram over the shared Random from randomProvider.
   */
  fun approximateHistogram(): ApproximateHistogram {
    val random = randomProvider.get() as Random
    return ApproximateHistogram(random)
  }

  fun audioManagerHelper(): Any {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    return AudioManagerHelper(applicationContext)
  }

  /**
   * The observer is created here, and only the initializer holds it. It reads the content resolver
   * from id 86 and the helper from id 87.
   */
  fun audioVolumeMuteObserverInitializer(): AudioVolumeMuteObserverInitializer {
    val resolver = provideContentResolverProvider.get() as ContentResolver
    val helper = audioManagerHelperProvider.get()
    val observer = AudioVolumeMuteObserver(resolver, helper as AudioManagerHelper)
    return AudioVolumeMuteObserverInitializer(observer)
  }

  /**
   * A new DeviceIdProvider is made on each call. The GAIA id provider and the audit client are
   * shared, and id 268 builds this controller once.
   */
  fun auditRecordingController(): Any {
    val deviceIdProvider: DeviceIdProvider =
        DeviceIdProvider_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    val gaiaIdProvider = provideGaiaIdProvider.get() as GaiaIdProvider
    val auditClient = gmsAuditClientProvider.get()
    return AuditRecordingController(deviceIdProvider, gaiaIdProvider, auditClient as GmsAuditClient)
  }

  /**
   * Returns the battery service cached by DoubleCheck under id 185, so the object exposed here and
   * the member of setOfMetricService() are the same.
   */
  fun batteryMetricService(): BatteryMetricService {
    Optional.of(providesBatteryConfigurationsProvider)
    val service = batteryMetricServiceImplProvider.get() as BatteryMetricService
    dagger.internal.Preconditions.checkNotNullFromProvides(service)
    return service
  }

  /**
   * The battery configurations reach the service twice: as a DoubleCheck.lazy, read once, and as
   * the bare id 186 provider inside BatteryCapture, which re-runs
   * primesInternalBatteryConfigurations() on each get(). Stored stats go through StatsStorage over
   * PersistentStorage on the Primes shared preferences.
   */
  public fun batteryMetricServiceImpl(): Any {
    val metricRecorderFactory: MetricRecorderFactory = metricRecorderFactory()
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    val executor: ListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
    val lazyFlag: Lazy<Any> = DoubleCheck.lazy(provideBatteryConfigurationsProvider as Provider<Any>)
    val context_0: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val persistentStorage: PersistentStorage = PersistentStorage(context_0, provideSharedPreferencesProvider)
    val statsStorage: StatsStorage = StatsStorage(persistentStorage)
    val versionName: String = provideVersionNameProvider.get() as String
    val context_1: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val systemHealthCapture: SystemHealthCapture = SystemHealthCapture(context_1)
    val clock: SystemClockImpl = provideClockProvider.get() as SystemClockImpl
    val batteryCapture: BatteryCapture = BatteryCapture(versionName,systemHealthCapture,provideBatteryConfigurationsProvider)
    val executor_0: Executor = provideDeferrableExecutorProvider.get() as Executor
    return BatteryMetricServiceImpl(metricRecorderFactory,context,monitor,executor,lazyFlag,statsStorage,batteryCapture,batterySamplingParametersProvider,executor_0)
  }

  /**
   * The settings resolver is wrapped in a lazy, so DefaultSettingsContentResolver is not looked up
   * until the listener first uses it.
   */
  public fun bluetoothSettingsListener(): Any {
    val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val settingsContentResolver: Lazy<Any> = DoubleCheck.lazy(provideDefaultSettingsContentResolverProvider as Provider<Any>)
    return BluetoothSettingsListener(applicationContext, settingsContentResolver)
  }

  /**
   * All three inputs are lazies over bare providers. Each lazy caches the first value it gets, so
   * one writer keeps one node id provider, one reader and one writer.
   */
  public fun bridgeModeWriter(): BridgeModeWriter {
    val getNodeId: Lazy<Any> = DoubleCheck.lazy(provideLocalNodeIdProvider as Provider<Any>)
    val dataApiReader: Lazy<Any> = DoubleCheck.lazy(provideDataApiReaderProvider as Provider<Any>)
    val dataApiWriter: Lazy<Any> = DoubleCheck.lazy(provideDataApiWriterProvider as Provider<Any>)
    return BridgeModeWriter(getNodeId, dataApiReader, dataApiWriter)
  }

  /**
   * Builds a PrimesClearcutTransmitter on the background executor, queues its PrimesClearcutInit
   * runnable there, and wraps it in a BufferedPrimesTransmitter gated by the shared logging
   * policy.
   */
  public fun bufferedPrimesTransmitter(): BufferedPrimesTransmitter {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val executors: IExecutors = iExecutors()
    val loggingPolicy: LoggingPolicy = provideLoggingPolicyProvider.get() as LoggingPolicy
    val primesClearcutTransmitter: PrimesClearcutTransmitter = PrimesClearcutTransmitter(context, executors.getBackgroundExecutor())
    // The transmitter may only be initialized once.
    if (!primesClearcutTransmitter.mAsyncInitializeCalled.compareAndSet(false, true)) {
      throw IllegalStateException("Already initialized")
    }
    primesClearcutTransmitter.mBackgroundExecutor.execute(`PrimesClearcutTransmitter$1`(primesClearcutTransmitter, "PrimesClearcutInit"))
    val transmitter: BufferedPrimesTransmitter = BufferedPrimesTransmitter(primesClearcutTransmitter, loggingPolicy)
    if (Log.isLoggable("BufferedPrimes", Log.VERBOSE)) {
      Log.v("BufferedPrimes", "Initializing buffered Primes transmitter")
    }
    // The listener is added before the readiness check, so a policy that turns ready later still
    // reaches the transmitter. A policy that is ready already is handled by the direct
    // policyReady() call on this thread.
    transmitter.loggingPolicy.addListener(transmitter)
    if (transmitter.loggingPolicy.isReady()) {
      transmitter.policyReady()
    }
    return transmitter
  }

  /**
   * Bound as id 1 and read through providesCountersProvider, whose DoubleCheck keeps one holder
   * over the shared CwEventLogger.
   */
  public fun callback(): CwEventLoggerHolder {
    val cwEventLogger: CwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    return CwEventLoggerHolder(cwEventLogger)
  }

  public fun callbacks(): Any {
    val crashOnBadPrimesConfiguration: CrashOnBadPrimesConfiguration = crashOnBadPrimesConfigurationProvider.get() as CrashOnBadPrimesConfiguration
    return Callbacks(crashOnBadPrimesConfiguration)
  }

  /**
   * Takes the local capability setter and the capability reader from GmsWrappers, after
   * gmsWrappers() has resolved the wearable host.
   */
  public fun capabilityManager(): CapabilityManager {
    val appModel: AppModel = provideAppModelProvider.get() as AppModel
    val gmsWrappers: GmsWrappers = gmsWrappers()
    val localCapabilitySetter = gmsWrappers.localCapabilitySetter
    val capabilityApiReader = gmsWrappers.capabilityApiReader
    return CapabilityManager(appModel,localCapabilitySetter,capabilityApiReader)
  }

  public fun clockTypeClock(): MonotoneClock {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    // Taken from DefaultClock.INSTANCE for this context rather than from provideClockProvider,
    // so its type is MonotoneClock, not SystemClockImpl.
    return DefaultClock.INSTANCE.get(context) as MonotoneClock
  }

  /**
   * The facade is lazy here, so the client can be built before the facade and its engines.
   */
  public fun companionActiveWatchFaceClient(): CompanionActiveWatchFaceClient {
    val dataApiWriter: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get() as ListenableDataApiWriter
    val activeWatchFaceFacade: Lazy<ActiveWatchFaceFacade> = DoubleCheck.lazy(activeWatchFaceFacadeProvider.typed())
    return CompanionActiveWatchFaceClient(dataApiWriter, activeWatchFaceFacade)
  }

  /**
   * Unlike gmsWrappers(), this reads GmsWrappers and WearableHost.getInstance straight from the
   * context, without resolving provideWearableHostProvider first. It makes a single-thread
   * background executor named CompanionFavoritesClient; id 102 keeps one client, and so one such
   * thread.
   */
  public fun companionFavoritesClient(): CompanionFavoritesClient {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val repository: WatchFaceFavoritesRepository = provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository
    val activeFacade: ActiveWatchFaceFacade = activeWatchFaceFacadeProvider.get() as ActiveWatchFaceFacade
    val gmsWrappers: GmsWrappers = GmsWrappers.INSTANCE.get(context) as GmsWrappers
    val messageApiSender = gmsWrappers.messageApiSender
    val wearableHost: WearableHost = WearableHost.getInstance(context)
    val executor: IExecutors = Executors.INSTANCE.get(context) as IExecutors
    val backgroundExecutor = executor.newSingleThreadBackgroundExecutor("CompanionFavoritesClient")
    return CompanionFavoritesClient(repository,messageApiSender,wearableHost,activeFacade,backgroundExecutor)
  }

  /**
   * Names the job service by a class-name string, so renaming or moving
   * CompanionFavoritesSyncJobService breaks the job without any compile error. getSystemService
   * may return null for JobScheduler, and the value is passed on unchecked. The manager gets its
   * own single-thread executor named companion-favorites-sync and reads the journal lazily.
   */
  public fun companionFavoritesSyncManager(): CompanionFavoritesSyncManager {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val favoritesJournal: Lazy<FavoritesOperationsJournal> = DoubleCheck.lazy(provideFavoritesOperationJournalProvider.typed())
    val dataApiReader: ListenableDataApiReader = provideListenableDataApiReaderProvider.get() as ListenableDataApiReader
    val dataApiWriter: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get() as ListenableDataApiWriter
    val repository: WatchFaceFavoritesRepository = provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository
    val self: NamedThreadFactory = NamedThreadFactory("companion-favorites-sync", 0, CwStrictMode.LAX_POLICY)
    val jobScheduler: JobScheduler? = context.getSystemService(JobScheduler::class.java)
    val component: ComponentName = ComponentName(context,
        "com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesSyncJobService")
    val executor = java.util.concurrent.Executors.newSingleThreadExecutor(self)
    val listeningDecorator = MoreExecutors.listeningDecorator(executor)
    val manager: CompanionFavoritesSyncManagerImpl = CompanionFavoritesSyncManagerImpl(jobScheduler,component,favoritesJournal,listeningDecorator,dataApiReader,dataApiWriter,repository, context)
    return manager
  }

  /** Like the favorites sync manager: its own single sync thread over the shared Data API reader and writer. */
  public fun flavorsSyncer(): FlavorsSyncer = FlavorsSyncerImpl(
      watchFaceResolver(),
      MoreExecutors.listeningDecorator(java.util.concurrent.Executors.newSingleThreadExecutor(
          NamedThreadFactory("flavors-sync", 0, CwStrictMode.LAX_POLICY))),
      provideListenableDataApiReaderProvider.get() as ListenableDataApiReader,
      provideListenableDataApiWriterProvider.get() as ListenableDataApiWriter)

  /**
   * Reads the capability reader from GmsWrappers through capabilityApiReader(), which resolves the
   * host first.
   */
  public fun companionNodeReader(): CompanionNodeReader {
    val capabilityApiReader: DefaultCapabilityApiReader = capabilityApiReader()
    return CompanionNodeReader(capabilityApiReader)
  }

  /**
   * The settings resolver comes from DefaultSettingsContentResolver.INSTANCE, and the
   * ConnectionClient from the SingleCheck id 264.
   */
  public fun companionUnpairedHandler(): CompanionUnpairedHandler {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val settingsContentResolver: SettingsContentResolver = settingsContentResolver()
    val connectionClient: ConnectionClient = connectionClientProvider.get() as ConnectionClient
    return CompanionUnpairedHandler(context,settingsContentResolver,connectionClient)
  }

  /**
   * Opens FavoritesDatabase on device-protected storage and returns its complications DAO. A null
   * DAO throws NullPointerException.
   */
  public fun complicationDao(): ComplicationDao {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).createDeviceProtectedStorageContext()
    val database: ComplicationDao = FavoritesDatabase.create(context).complicationsDao()
    dagger.internal.Preconditions.checkNotNullFromProvides(database)
    return database
  }

  /**
   * The three GKeys timing values are passed unevaluated, through an unchecked cast to
   * GservicesValue<Int>, so the requester reads current values when it schedules, and a value of
   * another type fails only then. The logger is lazy, and job ids come from
   * JobIds.COMPLICATION_REQUESTER_ID_GENERATOR for the context.
   */
  public fun complicationDataRequesterDataRequester(): DataRequester {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val complicationPackageChecker: ComplicationPackageChecker = provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker
    val lazyCwEventLogger: Lazy<CwEventLogger> = DoubleCheck.lazy(provideClearcutCwEventLoggerProvider.typed())
    return ComplicationRequester(context,
      JobIds.COMPLICATION_REQUESTER_ID_GENERATOR.get(context) as JobIdGenerator, complicationPackageChecker,
      context.getSystemService(JobScheduler::class.java),
      DefaultClock.INSTANCE.get(context) as MonotoneClock, lazyCwEventLogger,
      GKeys.COMPLICATIONS_MINIMUM_UPDATE_PERIOD_SECONDS as GservicesValue<Int>, GKeys.COMPLICATIONS_SCHEDULE_ROUNDING_SECONDS as GservicesValue<Int>,
      GKeys.COMPLICATIONS_NEXT_UPDATE_THRESHOLD_SECONDS as GservicesValue<Int>)
  }

  public fun complicationPackageChecker(): ComplicationPackageChecker {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val packageManager = context.getPackageManager()
    return ComplicationPackageChecker(packageManager)
  }

  /**
   * Makes a new single-thread background executor named ComplicationProvidersCompanionClient. Id
   * 113 keeps one client.
   */
  public fun complicationProvidersCompanionClient(): ComplicationProvidersCompanionClient {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val dataApiWriter: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get() as ListenableDataApiWriter
    val providerGetter: ProviderGetter = providerProviderGetterProvider.get() as ProviderGetter
    val executors: IExecutors = iExecutors()
    val backgroundExecutor = executors.newSingleThreadBackgroundExecutor("ComplicationProvidersCompanionClient")
    return ComplicationProvidersCompanionClient(providerGetter,dataApiWriter,context,backgroundExecutor)
  }

  /**
   * Gets the one companion client from id 113, so locale changes go through the same client that
   * LongLivedProcessInitializer holds lazily.
   */
  public fun complicationProvidersLocaleChangeReceiver(): ComplicationProvidersLocaleChangeReceiver {
    val companionClient: ComplicationProvidersCompanionClient = providersCompanionClientProvider.get() as ComplicationProvidersCompanionClient
    return ComplicationProvidersLocaleChangeReceiver(companionClient)
  }

  public fun complicationProvidersMigration(): ComplicationProvidersMigration {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val androidxCompatComplicationManager: ComplicationManager = provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager
    return ComplicationProvidersMigration(context,androidxCompatComplicationManager)
  }

  /**
   * Makes a new HeadlessWatchFaceClientFactory per call. The control client factory, device
   * config, package checker and provider mapping are the shared instances.
   */
  public fun complicationSlotAndPolicyHelper(): Any {
    val watchFaceControlClientFactory: WatchFaceControlClientFactory = watchFaceControlClientFactoryProvider.get() as WatchFaceControlClientFactory
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val deviceConfigProvider: DeviceConfigProvider = this.deviceConfigProvider.get() as DeviceConfigProvider
    val headlessWatchFaceClientFactory: HeadlessWatchFaceClientFactory = HeadlessWatchFaceClientFactory(context,deviceConfigProvider)
    val complicationPackageChecker: ComplicationPackageChecker = provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker
    val systemProviderMapping: SystemProviderMapping = provideSystemProviderMappingProvider.get() as SystemProviderMapping
    return ComplicationSlotAndPolicyHelper(watchFaceControlClientFactory,headlessWatchFaceClientFactory,complicationPackageChecker,systemProviderMapping)
  }

  public fun connectionClient(): ConnectionClient {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val client: ConnectionClient = Wearable.getConnectionClient(context)
    return client
  }

  public fun contentResolver(): ContentResolver {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val resolver: ContentResolver = context.getContentResolver()
    dagger.internal.Preconditions.checkNotNullFromProvides(resolver)
    return resolver
  }

  public fun cpuProfilingService2(): Any {
    val metricRecorderFactory: MetricRecorderFactory = metricRecorderFactory()
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val executor: ListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
    val lazyFlag: Lazy<Any> = DoubleCheck.lazy(provideCpuProfilingConfigurationsProvider as Provider<Any>)
    val clock: SystemClockImpl = provideClockProvider.get() as SystemClockImpl
    return CpuProfilingService(metricRecorderFactory,context,executor,lazyFlag,cpuProfilingSamplingParametersProvider,cpuProfilingServiceSchedulerProvider)
  }

  public fun cpuProfilingServiceScheduler(): Any {
    val clock: SystemClockImpl = provideClockProvider.get() as SystemClockImpl
    DoubleCheck.lazy(provideCpuProfilingConfigurationsProvider)
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    return CpuProfilingServiceScheduler(context)
  }

  /**
   * Sampling goes through a new ProbabilitySamplerFactory over the shared Random. The debug-logs
   * flag goes in as the DoubleCheck id 203, read once.
   */
  public fun crashMetricServiceImpl(): Any {
    val metricRecorderFactory: MetricRecorderFactory = metricRecorderFactory()
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val executor: Executor = provideDeferrableExecutorProvider.get() as Executor
    val lazyFlag: Lazy<Any> = DoubleCheck.lazy(provideCrashConfigurationsProvider as Provider<Any>)
    val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    val factory: ProbabilitySamplerFactory = probabilitySamplerFactory()
    val absent = Optional.absent<Any>()
    return CrashMetricServiceImpl(metricRecorderFactory,context,executor,lazyFlag,monitor,factory,absent,enableCrashDebugLogsCollectionProvider)
  }

  public fun crashOnBadPrimesConfiguration(): CrashOnBadPrimesConfiguration {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    return CrashOnBadPrimesConfiguration(context)
  }

  /**
   * Registers the third-party media controls enabler as a contract on the new manager before
   * returning it, so no caller sees the manager without that contract. Its background executor,
   * named CrossDeviceFeatureManager, is new for each build.
   */
  public fun crossDeviceFeatureManager(): CrossDeviceFeatureManager {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val eventLogger: CwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    val capabilityManager: CapabilityManager = provideCapabilityManagerProvider.get() as CapabilityManager
    val executors: IExecutors = iExecutors()
    val dataManagerImpl: DataManagerImpl = provideDataManagerImplProvider.get() as DataManagerImpl
    val registry: PhenotypeFlagListenerRegistry = PhenotypeFlagListenerRegistry.INSTANCE.get(context) as PhenotypeFlagListenerRegistry
    val uiExecutor = executors.getUiExecutor()
    val bgExecutor = executors.newSingleThreadBackgroundExecutor("CrossDeviceFeatureManager")
    // The feature contracts this app holds: the third-party media controls enabler.
    return CrossDeviceFeatureManager(registry,capabilityManager,dataManagerImpl,eventLogger,uiExecutor,bgExecutor)
        .also { it.registerContract(thirdPartyMediaControlsEnabler()) }
  }

  /** This component contributes no start-up handler, so the runner's handler set is empty. */
  fun experimentInitializer(): ExperimentInitializer =
      ExperimentInitializer(Provider { ImmutableSet.of<ComponentKeys>() })

  /**
   * Id 280 builds this once, for the application context.
   */
  fun userUnlockTaskScheduler(): UserUnlockTaskScheduler =
      UserUnlockTaskScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  fun currentWatchFaceManager(): CurrentWatchFaceManager {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return HeadlessWatchFaceManager.INSTANCE.get(applicationContext) as CurrentWatchFaceManager
  }

  /**
   * Reads the same DoubleCheck id 225 as timerMetricService(), so both return one
   * TimerMetricServiceWithTracingImpl.
   */
  fun customDurationMetricService(): CustomDurationMetricService {
      Optional.of(providesTimerConfigurationsProvider)
      optionalOfProviderOfTimerMetricServiceSupport()
      val service = timerMetricServiceWithTracingImplProvider.get() as CustomDurationMetricService
      dagger.internal.Preconditions.checkNotNullFromProvides(service)
      return service
  }

  /**
   * Fills the builder with the component, the node-type supplier, the policy, the buffer capacity,
   * the endpoint and the custom-dimensions switch. The logger then subscribes to its policy,
   * reports ready at once, becomes CwEventLogger.instance and is registered as the Clearcut
   * dumpable. Calling this method directly builds another logger and replaces
   * CwEventLogger.instance.
   */
  fun cwEventLogger(): CwEventLogger {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val policyLazy: Lazy<LoggingPolicy> = DoubleCheck.lazy(provideLoggingPolicyProvider)
      val endpointLazy: Lazy<LoggingEndpoint> = DoubleCheck.lazy(provideLoggingEndPointProvider)
      val component: CwComponent = provideCwComponentProvider.get()
      val supplier: Supplier<*> = provideCwNoteTypeSupplierProvider.get()
      val event: SpanEvent = Tracer.beginSpan("initClearcutCwEventLogger")
      val logger: ClearcutCwEventLogger
      try {
          val builder = Builder(applicationContext)
          Preconditions.checkNotNull(component)
          builder.component = component
          Preconditions.checkNotNull(supplier)
          builder.nodeTypeSupplier = supplier as Supplier<`Cw$CwEvent$CwNodeType`>
          // Resolving the policy here runs loggingPolicy() on first use, inside this span, and
          // that in turn resolves the wearable host.
          val policy: LoggingPolicy = policyLazy.get()
          Preconditions.checkNotNull(policy)
          builder.policy = policy
          // The buffer capacity and the custom-dimensions switch are singleton lambdas.
          builder.bufferCapacityProvider = LogBufferCapacitySupplier.INSTANCE as Supplier<Int>
          val endpoint: LoggingEndpoint = endpointLazy.get()
          Preconditions.checkNotNull(endpoint)
          builder.endpoint = endpoint
          builder.customDimensionsEnabled = CounterDimensionsEnabledSupplier.INSTANCE as Supplier<Boolean>
          Preconditions.checkNotNull(builder.endpoint, "setEndpoint must be called")
          Preconditions.checkNotNull(builder.policy, "setLoggingPolicy must be called")
          logger = ClearcutCwEventLogger(builder)
          logger.loggingPolicy.addListener(logger.policyListener)
          logger.policyListener.policyReady()
          CwEventLogger.instance = logger
          BaseDispatchingWearableListenerService.addDumpable("Clearcut", logger)
      } finally {
          // The span closes in finally, so a failing check or constructor still ends it before the
          // exception leaves.
          Tracer.endSpan(event)
      }
      return logger
  }

  fun dataClient(): DataClient {
      val context: Context = provideWearableContextProvider.get()
      return Wearable.getDataClient(context)
  }

  /**
   * gmsWrappers() runs first, so the wearable host is set up before the manager exists.
   */
  fun dataManagerImpl(): DataManagerImpl {
      val model: AppModel = provideAppModelProvider.get()
      gmsWrappers()
      return DataManagerImpl(model)
  }

  /**
   * Every input except the retail-mode provider and the logger lazy is read with get(). Building
   * the store therefore builds the screenshot store, which refers back to this store only lazily.
   */
  fun databaseTileConfigurationStore(): DatabaseTileConfigurationStore {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val tileConfigProvider: WcsTileConfigProvider = wcsTileConfigProvider.get()
      val store: NoCacheTileScreenshotStore = noCacheTileScreenshotStoreProvider.get()
      val metadataPreviewProvider: MetadataPreviewProvider = bindTileConfigProvider.get()
      val reader: ListenableDataApiReader = provideListenableDataApiReaderProvider.get()
      val writer: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get()
      val lazy: Lazy<CwEventLogger> = DoubleCheck.lazy(provideClearcutCwEventLoggerProvider)
      val replacer: NoopTileComponentReplacer = bindTileComponentReplacerProvider.get()
      val format: Bitmap.CompressFormat = TilesStingModule_ProvideWebpImageCompressionFormatFactory.provideWebpImageCompressionFormat()
      val provideInRetailModeProvider = this.provideInRetailModeProvider
      return DatabaseTileConfigurationStore(applicationContext, tileConfigProvider, store, metadataPreviewProvider, reader, writer, lazy,
              format, provideInRetailModeProvider)
  }

  fun dateTimeConfig(): DateTimeConfig {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return DefaultDateTimeConfig.INSTANCE.get(applicationContext) as DateTimeConfig
  }

  fun debugSurfaceBroadcastReceiver(): DebugSurfaceBroadcastReceiver {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val watchFaceSurfaceController: Lazy<WatchFaceSurfaceController> = DoubleCheck.lazy(wcsWatchFaceSurfaceControllerProvider.typed())
      val tilesSurfaceController: Lazy<TilesSurfaceController> = DoubleCheck.lazy(tilesSurfaceControllerProvider.typed())
      return DebugSurfaceBroadcastReceiver(applicationContext, watchFaceSurfaceController, tilesSurfaceController)
  }

  /**
   * Reads the phone device type once through integer(); the controller keeps that number. The
   * CapabilityClient is a new lookup on Wearable for this build.
   */
  fun defaultCompanionConnectionStatusController(): DefaultCompanionConnectionStatusController {
      val client: CapabilityClient = wearableCapabilityClientCapabilityClient()
      val integer: Int = integer()
      val executors: IExecutors = iExecutors()
      return DefaultCompanionConnectionStatusController(client, integer, executors)
  }

  fun defaultCompanionRemoteActionBackend(): DefaultCompanionRemoteActionBackend {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val lazy: Lazy<Any> = DoubleCheck.lazy(openDeepLinkProvider as Provider<Any>)
      return DefaultCompanionRemoteActionBackend(applicationContext, lazy)
  }

  /**
   * Builds the reader over the DataClient shared under id 23.
   */
  internal fun defaultDataClientReader(): DefaultDataClientReader {
      val client: DataClient = providesDataClientProvider.get()
      val dispatcher: CoroutineDispatcher = Dispatchers.IO
      IoCoroutineDispatcher(dispatcher)
      return DefaultDataClientReader(client)
  }

  /**
   * Stores images in the WebP format from the tiles module, the same format the tile configuration
   * store uses.
   */
  fun defaultMediaStorage(): DefaultMediaStorage {
      val manager: MediaControlManager = provideMediaControlManagerProvider.get()
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val executors: IExecutors = iExecutors()
      val format: Bitmap.CompressFormat = TilesStingModule_ProvideWebpImageCompressionFormatFactory.provideWebpImageCompressionFormat()
      val enabler: ThirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler()
      return DefaultMediaStorage(manager, applicationContext, executors, format, enabler)
  }

  fun defaultMetadataPreviewProvider(): DefaultMetadataPreviewProvider {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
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
   * With the fixed threads configuration, where enableDeferredTasks is true, this returns the
   * DeferrableExecutor from id 169, which wraps the scheduled pool and the app lifecycle monitor.
   * With false, it would return the scheduled pool from id 157 directly.
   */
  fun deferrableExecutor(): Executor {
      val deferrableExecutorProvider = this.deferrableExecutorProvider
      val provideListeningScheduledExecutorServiceProvider = this.provideListeningScheduledExecutorServiceProvider
      val executor: Executor
      if (provideThreadConfigurationsProvider.get().getEnableDeferredTasks()) {
          executor = deferrableExecutorProvider.get()
      } else {
          executor = provideListeningScheduledExecutorServiceProvider.get()
      }
      dagger.internal.Preconditions.checkNotNullFromProvides(executor)
      return executor
  }

  fun deferrableExecutor2(): DeferrableExecutor {
      val service: ListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get()
      val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get()
      return DeferrableExecutor(service, monitor)
  }

  /**
   * The debug receiver is lazy, so the observer can exist without building the surface
   * controllers.
   */
  fun developmentSettingObserver(): DevelopmentSettingObserver {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val lazy: Lazy<DebugSurfaceBroadcastReceiver> = DoubleCheck.lazy(debugSurfaceBroadcastReceiverProvider)
      return DevelopmentSettingObserver(applicationContext, lazy)
  }

  fun deviceConfigProvider(): DeviceConfigProvider {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return DeviceConfigProvider(applicationContext)
  }

  /**
   * Builds its own DismissalWriter through dismissalWriter(). The stream backend makes another,
   * and LongLivedProcessInitializer a third through the bare id 145.
   */
  fun dismissalManager(): DismissalManager {
      val writer: DismissalWriter = dismissalWriter()
      val reader: DataApiReader = dataApiReader()
      return DismissalManager(writer, reader)
  }

  /**
   * The writer is lazy here. The PowerManager is looked up eagerly through the SingleCheck id 150.
   */
  fun dynamicRingerBatteryStateReceiver(): DynamicRingerBatteryStateReceiver {
      val manager: PowerManager = powerManagerProvider.get()
      val lazy: Lazy<DynamicRingerWriter> = DoubleCheck.lazy(dynamicRingerWriterProvider)
      return DynamicRingerBatteryStateReceiver(manager, lazy)
  }

  /**
   * All inputs are read eagerly. The companion node reader is the one from id 148.
   */
  fun dynamicRingerWriter(): DynamicRingerWriter {
      val writer: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get()
      val reader: ListenableDataApiReader = provideListenableDataApiReaderProvider.get()
      val nodeReader: CompanionNodeReader = companionNodeReaderProvider.get()
      val executors: IExecutors = iExecutors()
      return DynamicRingerWriter(writer, reader, nodeReader, executors)
  }

  fun editingSessionControllerFactory(): EditingSessionControllerFactory {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val executors: IExecutors = iExecutors()
      val parser = editingMessageProtoParserProvider.get()
      return EditingSessionControllerFactory(applicationContext, executors, parser as EditingMessageProtoParser)
  }

  /**
   * The context and the PackageManager both come from the module. A null PackageManager throws
   * NullPointerException.
   */
  fun enableDisableRowAndLeComponents(): Any {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val lazy: Lazy<FeatureManager> = DoubleCheck.lazy(provideFeatureManagerProvider.typed())
      val packageManager: PackageManager = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).packageManager
      dagger.internal.Preconditions.checkNotNullFromProvides(packageManager)
      return EnableDisableRowAndLeComponents(applicationContext, lazy, packageManager)
  }

  /**
   * The manager is lazy and its provider is bare, so each initializer builds its own EsimManager
   * on first use.
   */
  fun esimInitializer(): EsimInitializer {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val lazy: Lazy<EsimManager> = DoubleCheck.lazy(esimManagerProvider)
      return EsimInitializer(applicationContext, lazy)
  }

  /**
   * Telephony services come from their SingleCheck providers. A new EsimNotificationController is
   * made per manager over the shared NotificationManager, and the message sender comes from
   * GmsWrappers.
   */
  fun esimManager(): EsimManager {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val euiccManager: EuiccManager = euiccManagerProvider.get()
      val subscriptionManager: SubscriptionManager = subscriptionManagerProvider.get()
      val telephonyManager: TelephonyManager = telephonyManagerProvider.get()
      val executors: IExecutors = iExecutors()
      val writer: ListenableDataApiWriter = provideListenableDataApiWriterProvider.get()
      val client: MessageClient = messageClientProvider.get()
      val controllerContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val notificationManager: NotificationManager = notificationManagerProvider.get()
      val controller = EsimNotificationController(controllerContext, notificationManager)
      val sender: MessageApiSender = messageApiSender()
      return EsimManager(applicationContext, euiccManager, subscriptionManager, telephonyManager, executors, writer, client, controller,
              sender)
  }

  /**
   * getSystemService returns null where the platform lacks the service. This shows up as
   * NullPointerException when id 132 is first resolved.
   */
  fun euiccManager(): EuiccManager {
      val systemService: EuiccManager? = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getSystemService(EuiccManager::class.java)
      systemService ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
      return systemService
  }

  fun evictGriffinAccountNotification(): Any {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val integer: Int = integer()
      return EvictGriffinAccountNotification(applicationContext, integer)
  }

  /**
   * Reads the app-exit reasons flag for this context. Id 183 caches it, so flag changes after
   * first use do not reach the service.
   */
  fun experimentFlagValueApplicationExitReasons(): ApplicationExitReasons {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val reasons: ApplicationExitReasons = AppExitFeature.INSTANCE.get().appExitReasonsToReport(applicationContext)
      dagger.internal.Preconditions.checkNotNullFromProvides(reasons)
      return reasons
  }

  /**
   * Id 182 caches this flag in the same way, for the collection switch.
   */
  fun experimentFlagValueBoolean(): Boolean {
      val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return AppExitFeature.INSTANCE.get().appExitCollectionEnabled(applicationContext)
  }

  /**
   * Both members get lazies, so the calendar provider's reader and logger are built on first use.
   * The reader's provider is bare and the logger's is DoubleCheck.
   */
  override fun injectWearableCalendarProvider(provider: WearableCalendarProvider) {
    provider.dataApiReader = DoubleCheck.lazy(provideDataApiReaderProvider)
    provider.eventLogger = DoubleCheck.lazy(defaultWcsLoggerProvider)
  }

  /** The launcher's Gservices receiver (one manifest serves both apps) gets the same safe starter. */
  override fun injectGservicesChangedReceiver(
      receiver: com.google.android.clockwork.home.updates.GservicesChangedReceiver) {
    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    receiver.lazySharedDependency = DoubleCheck.lazy(Provider<Any> {
      unnamed.Shim(unnamed.Provider2 { androidx.wear.ambient.MultiTargetHolder(unnamed.SyncManager.getInstance(context)) })
    })
  }

  /**
   * Each inject gives the receiver a new lazy. Behind it, the SingleCheck id 0 yields one
   * SafeServiceStarter for the process.
   */
  override fun injectOpenRemoteIntentReceiver(receiver: OpenRemoteIntentReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectOpenRemotePlayStoreReceiver(receiver: OpenRemotePlayStoreReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  override fun injectExecuteRemoteActionReceiver(receiver: ExecuteRemoteActionReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider.typed())
  }

  override fun injectPackageUpdateReceiver(receiver: PackageUpdateReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider.typed())
  }

  override fun injectBootCompletedReceiver(receiver: BootCompletedReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider)
  }

  /**
   * Hands over the shared DoubleCheck field itself, so every ComplicationTapActionReceiver gets
   * the same EventLogger.
   */
  override fun inject(receiver: ComplicationTapActionReceiver) {
    receiver.eventLoggerProvider = eventLoggerProvider
  }

  /**
   * Both members are lazies over DoubleCheck providers, so injecting the receiver builds neither
   * the facade nor the repository.
   */
  override fun injectDebugBroadcastReceiver(receiver: DebugBroadcastReceiver) {
    receiver.activeWatchFaceFacade = DoubleCheck.lazy(activeWatchFaceFacadeProvider)
    receiver.favoritesRepo = DoubleCheck.lazy(provideFavoritesRepositoryProvider)
    iExecutors()
  }

  override fun injectSendBugreportReceiver(receiver: SendBugreportReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider.typed())
  }

  override fun injectPhoneAccountStateReceiver(receiver: PhoneAccountStateReceiver) {
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider.typed())
  }

  /**
   * Read through the DoubleCheck id 192, so the jank monitor sees the value from its first use
   * only.
   */
  fun experimentFlagValueBoolean2(): Boolean =
      JankFeature.INSTANCE.get().enableAlwaysOnJankRecording(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Cached under id 195 and handed to the frame metric service as that provider.
   */
  fun experimentFlagValueBoolean3(): Boolean =
      JankFeature.INSTANCE.get().enableFlushingPerfettoTracesOnJank(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  fun experimentFlagValueBoolean4(): Boolean =
      JankFeature.INSTANCE.get().registerFrameMetricsListenerInOnCreate(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Cached under id 203 for the crash service.
   */
  fun experimentFlagValueBoolean5(): Boolean =
      CrashFeature.INSTANCE.get().enableDebugLogsCollection(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Cached under id 234. The startup service receives the provider.
   */
  fun experimentFlagValueBoolean6(): Boolean =
      StartupFeature.INSTANCE.get().enableStartupBaselineDiscarding(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Cached under id 235 and passed to the startup service with the baseline flag.
   */
  fun experimentFlagValueBoolean7(): Boolean =
      StartupFeature.INSTANCE.get().enableOnDrawBasedFirstDrawMeasurement(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Cached under id 198. checkNotNullFromProvides throws NullPointerException on a null
   * configuration.
   */
  fun experimentFlagValueJankPerfettoConfigurations(): JankPerfettoConfigurations {
    val configurations = JankFeature.INSTANCE.get().jankPerfettoConfigurations(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * Battery sampling parameters, cached under id 187 and handed to the battery service as that
   * provider.
   */
  fun experimentFlagValueSamplingParameters(): SamplingParameters {
    val parameters = BatteryFeature.INSTANCE.get().batterySamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * Jank sampling parameters, cached under id 194.
   */
  fun experimentFlagValueSamplingParameters2(): SamplingParameters {
    val parameters = JankFeature.INSTANCE.get().jankSamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * Network sampling parameters, cached under id 207.
   */
  fun experimentFlagValueSamplingParameters3(): SamplingParameters {
    val parameters = NetworkFeature.INSTANCE.get().networkSamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * CPU profiling sampling parameters, cached under id 210.
   */
  fun experimentFlagValueSamplingParameters4(): SamplingParameters {
    val parameters = CpuprofilingFeature.INSTANCE.get().cpuprofilingSamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * Storage sampling parameters, cached under id 215.
   */
  fun experimentFlagValueSamplingParameters5(): SamplingParameters {
    val parameters = StorageFeature.INSTANCE.get().storageSamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * Trace sampling parameters, cached under id 221.
   */
  fun experimentFlagValueSamplingParameters6(): SamplingParameters {
    val parameters = TraceFeature.INSTANCE.get().traceSamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * Timer sampling parameters, cached under id 224.
   */
  fun experimentFlagValueSamplingParameters7(): SamplingParameters {
    val parameters = TimerFeature.INSTANCE.get().timerSamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * Memory sampling parameters, cached under id 230.
   */
  fun experimentFlagValueSamplingParameters8(): SamplingParameters {
    val parameters = MemoryFeature.INSTANCE.get().memorySamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  /**
   * Startup sampling parameters, cached under id 233.
   */
  fun experimentFlagValueSamplingParameters9(): SamplingParameters {
    val parameters = StartupFeature.INSTANCE.get().startupSamplingParameters(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    dagger.internal.Preconditions.checkNotNullFromProvides(parameters)
    return parameters
  }

  fun favoriteOrderLocalStoreImpl(): FavoriteOrderLocalStoreImpl = FavoriteOrderLocalStoreImpl(provideDefaultSharedPreferencesProvider.get() as SharedPreferences)

  /**
   * Id 95 builds this store once, on device-protected storage.
   */
  fun favoritePreviewStore(): FavoritePreviewStore =
      DefaultFavoritePreviewStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).createDeviceProtectedStorageContext())

  /**
   * A separate FavoritesDatabase.create call, here for the favorites DAO. A null DAO throws
   * NullPointerException.
   */
  fun favoritesDao(): FavoritesDao {
    val dao = FavoritesDatabase.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).createDeviceProtectedStorageContext()).favoritesDao()
    dao ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    return dao
  }

  /**
   * The journal wraps the journal DAO from its own create call. Id 101 builds it once.
   */
  fun favoritesOperationsJournal(): FavoritesOperationsJournal =
      FavoritesOperationsJournalImpl(FavoritesDatabase.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).createDeviceProtectedStorageContext()).favoritesJournalDao())

  fun featureManager(): FeatureManager = FeatureManager.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as FeatureManager

  /**
   * Resolves the Clearcut logger first, so the shared logger and CwEventLogger.instance exist
   * before the forwarding logger is built from the context alone.
   */
  fun forwardingCwEventLogger(): ForwardingCwEventLogger {
    provideClearcutCwEventLoggerProvider.get()
    return ForwardingCwEventLogger(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
  }

  /**
   * The jank monitor is read with get() here, and the monitor holds this service only lazily. The
   * flush flag, the Perfetto configurations, the histogram and the sampling parameters go in as
   * providers.
   */
  fun frameMetricServiceImpl(): FrameMetricServiceImpl =
      FrameMetricServiceImpl(metricRecorderFactory(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appLifecycleMonitorProvider.get() as AppLifecycleMonitor, DoubleCheck.lazy(provideJankConfigurationsProvider2), activityLevelJankMonitorProvider.get() as ActivityLevelJankMonitor, frameTimeHistogramProvider, jankSamplingParametersProvider,
      provideDeferrableExecutorProvider.get() as Executor, enableFlushingPerfettoTracesOnJankProvider, perfettoTriggerProvider.get() as PerfettoTrigger, jankPerfettoConfigurationsProvider, false)

  fun frameTimeHistogram(): FrameTimeHistogram {
    provideClockProvider.get()
    return FrameTimeHistogram()
  }

  fun friendlyAppNameMap(): FriendlyAppNameMap =
      FriendlyAppNameMap(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMutedAppsListProvider.get() as MutedAppsList, notificationTimeTrackerProvider.get() as NotificationTimeTracker)

  fun gaiaIdProvider(): GaiaIdProvider = GaiaIdProvider.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as GaiaIdProvider

  fun gmsAuditClient(): Any =
      GmsAuditClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
      DoubleCheck.lazy(defaultWcsLoggerProvider))

  /**
   * GriffinAccountDetection gets most dependencies as providers and resolves them when it uses
   * them. Both objects receive the same AccountManager from id 120, and the status change listener
   * goes in as the bare id 123.
   */
  fun griffinAccountDetectionInitializer(): GriffinAccountDetectionInitializer {
    val detection = GriffinAccountDetection(provideDataApiReaderProvider, provideDataApiWriterProvider,
        provideAccountManagerProvider.get() as AccountManager, provideGoogleAuthUtilWrapperProvider,
        evictGriffinAccountNotificationProvider, provideCapabilityManagerProvider, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    return GriffinAccountDetectionInitializer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), detection, iExecutors(), provideAccountManagerProvider.get() as AccountManager, griffinAccountStatusChangeListenerProvider)
  }

  /**
   * The data API providers are cast to typed providers without a check, so a wrong binding fails
   * only when the listener calls get().
   */
  fun griffinAccountStatusChangeListener(): GriffinAccountStatusChangeListener =
      GriffinAccountStatusChangeListener((provideDataApiReaderProvider as Provider<DataApiReader>),
      (provideDataApiWriterProvider as Provider<DataApiWriter>), provideLocalNodeIdProvider.typed(), provideIExecutorsProvider.typed(),
      provideDefaultClockProvider.get() as MonotoneClock)

  fun gserviceStreamGroupingRuleLoader(): GserviceStreamGroupingRuleLoader {
    val theme = provideStreamThemeProvider.get() as StreamTheme
    return GserviceStreamGroupingRuleLoader(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        FeatureManager.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as FeatureManager, theme)
  }

  /**
   * The migration stream manager is lazy, so building this backend does not run the stream backend
   * initializer.
   */
  fun homeNotificationBackend(): HomeNotificationBackend {
    DoubleCheck.lazy(provideInterruptionFilterControllerProvider)
    val migrationStreamManager: Lazy<MigrationStreamManager> = DoubleCheck.lazy(provideMigrationStreamManagerProvider.typed())
    DoubleCheck.lazy(provideMutedAppsListProvider)
    iExecutors()
    return HomeNotificationBackend(migrationStreamManager)
  }

  fun hotwordSettingsListener(): Any = HotwordSettingsListener(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Looks up Executors.INSTANCE for the application context on each call. Many factories call this
   * directly instead of reading provideIExecutorsProvider.
   */
  fun iExecutors(): IExecutors = Executors.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as IExecutors

  /**
   * Resolves the home notification backend (SingleCheck id 273) before building the server, then
   * takes the one BitmapCache from id 275.
   */
  fun imageServer(): ImageServer {
    val executors = iExecutors()
    homeNotificationBackendProvider.get()
    return ImageServer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), executors, provideBitmapCacheProvider.get() as BitmapCache)
  }

  /**
   * Reads Settings.Global device_demo_mode with a default of 0. A stored 1 gives true, while 0, a
   * missing key or another number such as 2 gives false.
   */
  fun inRetailModeBoolean(): Boolean {
    val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val mode: Int = Settings.Global.getInt(applicationContext.getContentResolver(), "device_demo_mode", 0)
    return mode == 1
  }

  override fun injectSendLogcatReceiver(sendLogcatReceiver: SendLogcatReceiver) {
      sendLogcatReceiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider.typed())
  }

  override fun injectSendScreenRecordingReceiver(
      sendScreenRecordingReceiver: SendScreenRecordingReceiver
  ) {
      sendScreenRecordingReceiver.safeServiceStarterLazy =
          DoubleCheck.lazy(safeServiceStarterProvider.typed())
  }

  override fun injectSendScreenshotReceiver(sendScreenshotReceiver: SendScreenshotReceiver) {
      sendScreenshotReceiver.safeServiceStarterLazy = DoubleCheck.lazy(safeServiceStarterProvider.typed())
  }

  override fun injectTimeSetReceiver(timeSetReceiver: TimeSetReceiver) {
      // The built receiver starts its service through the context and has no injected members.
  }

  /**
   * The complication manager is resolved now, so injecting this receiver builds it if it does not
   * exist yet. The background jobs stay lazy.
   */
  override fun injectWatchFaceLocaleChangedReceiver(
      watchFaceLocaleChangedReceiver: WatchFaceLocaleChangedReceiver
  ) {
      watchFaceLocaleChangedReceiver.complicationManager =
          provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager
      watchFaceLocaleChangedReceiver.watchFaceBackgroundJobs =
          DoubleCheck.lazy(provideWatchFaceBackgroundJobsProvider.typed())
  }

  fun interruptionFilterController(): InterruptionFilterController {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return InterruptionFilterController(context)
  }

  /**
   * Returns the frame metric service through the DelegateFactory, which reaches the DoubleCheck id
   * 189, so the jank service and the set member are one object.
   */
  fun jankMetricService(): JankMetricService {
      Optional.of(provideJankConfigurationsProvider)
      val service: JankMetricService = frameMetricServiceImplProvider.get() as JankMetricService
      dagger.internal.Preconditions.checkNotNullFromProvides(service)
      return service
  }

  /**
   * Takes a DataClient straight from Wearable rather than the shared id 23 client. Id 79 builds
   * this reader once.
   */
  fun listenableDataApiReader(): ListenableDataApiReader {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return DefaultListenableDataApiReader(Wearable.getDataClient(context))
  }

  fun listenableDataApiWriter(): ListenableDataApiWriter {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return DefaultListenableDataApiWriter(Wearable.getDataClient(context))
  }

  /**
   * The wearable library's LocalNodeIdProvider over a node client, a different type from the
   * common.gcore one that localNodeIdProvider2() returns.
   */
  internal fun localNodeIdProvider(): LocalNodeIdProvider {
      return LocalNodeIdProvider(
          Wearable.getNodeClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
      )
  }

  /**
   * Local edition devices get a DummyLoggingEndpoint. All other devices get a
   * ClearcutLoggingEndpoint with a ClearcutLogger for the source CW, its Counters and a
   * PlayServicesChecker. Id 5 makes this choice once.
   */
  fun loggingEndpoint(): LoggingEndpoint {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      return if (
          (FeatureManager.INSTANCE.get(context) as FeatureManager).isLocalEditionDevice()
      ) DummyLoggingEndpoint()
      else {
          val logger = ClearcutLogger(context, "CW")
          // The counter threshold is read from GKeys once, when the counters are built, and cast
          // to Int. A later change to the flag does not affect this instance. The counters of this
          // build's clearcut stand-in are logged by the endpoint's flushes, not on their own.
          val counters = Counters(
              logger,
              "CW",
              (GKeys.CLEARCUT_COUNTER_THRESHOLD.retrieve() as Int)
          )
          ClearcutLoggingEndpoint(
              logger,
              counters,
              PlayServicesChecker(context)
          )
      }
  }

  /**
   * Builds the logging policy once, under id 3. It resolves the wearable host and its shared
   * client, reads the LE consent and local edition flags, creates a ReportingConsentLoggingPolicy
   * starting at UNKNOWN with a listener registry on the user executor, queues a consent update,
   * installs that policy as ReportingConsentLoggingPolicy.INSTANCE, and then combines the
   * policies.
   */
  fun loggingPolicy(): LoggingPolicy {
      val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      val host: WearableHost = provideWearableHostProvider.get() as WearableHost
      val create: GoogleApiClient = WearableHost.getSharedClient()
      // The shared GoogleApiClient must be non-null here. Otherwise checkNotNullFromProvides
      // throws NullPointerException.
      dagger.internal.Preconditions.checkNotNullFromProvides(create)
      val scheduledBackgroundExecutor: ScheduledExecutorService =
          (Executors.INSTANCE.get(context) as IExecutors).getScheduledBackgroundExecutor()
      val uiExecutor: ListeningExecutorService =
          (Executors.INSTANCE.get(context) as IExecutors).getUiExecutor()
      val conditionalPeriodicExecutor: ConditionalPeriodicExecutor =
          ConditionalPeriodicExecutor(scheduledBackgroundExecutor, uiExecutor)
      val dataApiReader: DefaultDataApiReader =
          DefaultDataApiReader(
              create,
              `PolicyStingModule$$ExternalSyntheticLambda0`.INSTANCE
          )
      // Read once here, so a later change to this GKey does not reach the built policy.
      val booleanValue: Boolean = (GKeys.LE_LOGGING_CONSENT_ENABLED.retrieve() as Boolean)
      val homeLoggingPolicyInitializer: HomeLoggingPolicyInitializer =
          HomeLoggingPolicyInitializer(dataApiReader)
      val isLocalEditionDevice: Boolean =
          (FeatureManager.INSTANCE.get(context) as FeatureManager).isLocalEditionDevice()
      val consent: ReportingConsent = ReportingConsent.UNKNOWN
      val value: GservicesValue<*> = GKeys.LEGACY_POLICY_ALLOWS_LOGGING
      val registryContext: Context = context
      val userExecutor: ListeningExecutorService =
          (Executors.INSTANCE.get(registryContext) as IExecutors).getUserExecutor()
      val registry = DynamicPolicyListenerRegistryImpl(userExecutor)
      val reportingConsentLoggingPolicy: ReportingConsentLoggingPolicy =
          ReportingConsentLoggingPolicy(consent, value, registry)
      (Executors.INSTANCE.get(context) as IExecutors).getOrderedBackgroundExecutor()
          .execute(
              WrappedCwRunnable(
                  "HomeLoggingPolicyInit#updateReportingConsent",
                  // The data layer holds no consent item on this watch (no phone), so the
                  // read consent is UNKNOWN and the initializer applies its no-item default.
                  Runnable {
                      HomeLoggingPolicyInitializer
                          .`_lambda$updateReportingConsentPolicyFromDataItemAsync$1$HomeLoggingPolicyInitializer`(
                              reportingConsentLoggingPolicy, ReportingConsent.UNKNOWN)
                  }
              )
          )
      ReportingConsentLoggingPolicy.INSTANCE.init(reportingConsentLoggingPolicy)
      val builder: `LoggingPolicies$Builder` = `LoggingPolicies$Builder`()
      builder.localEdition = isLocalEditionDevice
      builder.leLoggingConsentEnabled = booleanValue
      val component: CwComponent = CwComponent.CW_COMPONENT_HOME
      Preconditions.checkNotNull(component)
      builder.component = component
      builder.reportingConsentPolicy = reportingConsentLoggingPolicy
      Preconditions.checkState(
          builder.reportingConsentPolicy != null,
          "setReportingConsent not called"
      )
      // The test bypass leaves out the reporting-consent policy.
      if (
          !(GKeys.BYPASS_LOGGING_USER_CONSENT_FOR_TESTS.retrieve() as Boolean)
      ) {
          // With the bypass off, three policies are combined: the static one, the GKeys one and
          // the reporting-consent one. With the bypass on, the return below combines only the
          // first two.
          return ConjunctiveLoggingPolicy(
              builder.buildStaticPolicy(),
              `LoggingPolicies$GKeysLoggingPolicy`(builder.loggingEnabledGKeys),
              builder.reportingConsentPolicy
          )
      }
      return ConjunctiveLoggingPolicy(
          builder.buildStaticPolicy(),
          `LoggingPolicies$GKeysLoggingPolicy`(builder.loggingEnabledGKeys)
      )
  }

  /**
   * Nearly all of its fifty-odd inputs go in as DoubleCheck.lazy, so building the initializer
   * builds none of them, and each resolves when the initializer asks for it. The griffin and eSIM
   * initializers go in as bare providers, and the retail flag as a Boolean read now, so a later
   * device_demo_mode change does not reach this initializer.
   */
  fun longLivedProcessInitializer(): LongLivedProcessInitializer {
      return LongLivedProcessInitializer(
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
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

  fun mediaBackendImpl(): MediaBackendImpl {
      return MediaBackendImpl(
          (provideMediaControlManagerProvider.get() as MediaControlManager),
          (bindMediaStorageProvider.get() as MediaStorage),
          iExecutors()
      )
  }

  /**
   * Builds the one media control manager (id 10) with two separate ContextActivityStarter objects,
   * a clock from DefaultClock.INSTANCE and a receiver registrar over the context. The logger, the
   * data listener and the intent util come from their shared providers.
   */
  public fun mediaControlManager(): MediaControlManager {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var provideClearcutCwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    var provideMediaDataListener = provideMediaDataListenerProvider.get() as MediaDataListener
    var mediaIntentProviderUtil = mediaIntentProviderUtilProvider.get() as MediaIntentProviderUtil

    return MediaControlManager(applicationContext, DefaultClock.INSTANCE.get(applicationContext) as MonotoneClock, provideClearcutCwEventLogger,
    ContextActivityStarter(applicationContext),
    ContextActivityStarter(applicationContext),
    // The media settings' preference file, the one the launcher's auto-launch listener reads.
    applicationContext.getSharedPreferences("com.google.android.clockwork.home_preferences", Context.MODE_PRIVATE), mediaIntentProviderUtil,
    ContextBackedBroadcastReceiverRegistrar(applicationContext), provideMediaDataListener)
  }

  /**
   * Chooses the listener by API level. Level 30 and above gets OngoingMediaDataListener; below
   * that, for example at 29, it gets LegacyMediaDataListener built on an ongoing-chip client. The
   * clock, read up front, goes only to the legacy listener.
   */
  public fun mediaDataListener(): MediaDataListener {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val clock = provideDefaultClockProvider.get() as MonotoneClock
    val mediaShortcutsController = mediaShortcutsControllerProvider.get() as MediaShortcutsController
    val mediaIntentProviderUtil = mediaIntentProviderUtilProvider.get() as MediaIntentProviderUtil
    return if (Build.VERSION.SDK_INT >= 30) OngoingMediaDataListener(applicationContext,
        mediaShortcutsController, mediaIntentProviderUtil)
    else  {
        val packageName = applicationContext.packageName
        val chipClientContext = applicationContext.applicationContext
        val chipServiceConnection = ServiceBinder(chipClientContext)
        val ongoingChipClient = OngoingChipClientImpl(chipServiceConnection,
            applicationContext.packageName, Handler(Looper.getMainLooper()), chipClientContext.packageManager,
            Intent("android.wearable.libraries.ongoingchips.ACTION_ONGOING_CHIP")
                .setPackage(Packages.getSysUiPackageName(chipClientContext)))
        // Record when the chip service was last checked and whether it can be resolved.
        synchronized(ongoingChipClient.lock) {
          ongoingChipClient.lastCheckedValidServiceMs = SystemClock.uptimeMillis()
          if (ongoingChipClient.packageManager.resolveService(ongoingChipClient.startChipServiceIntent, 0) == null) {
            ongoingChipClient.connectedState = 4
          } else {
            ongoingChipClient.connectedState = 1
          }
        }
        // The pending-intent factory, resources, tick monitor and CwEventLogger.getInstance are
        // read for the legacy listener only.
        val pendingIntentFactory = PendingIntentFactory.INSTANCE.get(applicationContext) as PendingIntentFactory
        val mediaControlsUnknownMediaTitle = applicationContext.resources.getString(R.string.media_controls_unknown_media_title)
        val resources = applicationContext.resources
        val tickMonitor = TickMonitor(applicationContext)
        val logger = CwEventLogger.getInstance(applicationContext)
        LegacyMediaDataListener(packageName,
        ongoingChipClient, pendingIntentFactory, mediaControlsUnknownMediaTitle, resources, clock, tickMonitor, logger)
      }
  }

  /**
   * The certificate history supplier comes from id 15. PackageCertificateHistoryValidator wraps it
   * with the context, and the util also gets the media controls enabler.
   */
  public fun mediaIntentProviderUtil(): Any {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var thirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler()
    var applicationContext_2 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var certificateHistorySupplier = provideCertificateHistorySupplierProvider.get() as Supplier<ImmutableList<ByteArray>>
    var packageCertificateHistoryValidator = PackageCertificateHistoryValidator(applicationContext_2, certificateHistorySupplier)

    return MediaIntentProviderUtil(applicationContext, thirdPartyMediaControlsEnabler, packageCertificateHistoryValidator)
  }

  public fun mediaShortcutsController(): Any {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    return MediaShortcutsController(applicationContext)
  }

  public fun memoryMetricMonitor(): Any {
    var appLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    var provideListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService

    return MemoryMetricMonitor(appLifecycleMonitor, provideListeningScheduledExecutorService)
  }

  /**
   * The memory configurations reach the service twice: as a DoubleCheck.lazy, and as the bare id
   * 228 provider inside MemoryUsageCapture, which re-runs primesInternalMemoryConfigurations() on
   * each get().
   */
  public fun memoryMetricServiceImpl(): Any {
    var metricRecorderFactory = metricRecorderFactory()
    var systemClockImpl = provideClockProvider.get() as SystemClockImpl
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var metricMonitor = memoryMetricMonitorProvider.get() as MemoryMetricMonitor
    var provideListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
    var memoryConfigurations = DoubleCheck.lazy(provideMemoryConfigurationsProvider2)
    var provideMemoryConfigurationsProvider2_2 = provideMemoryConfigurationsProvider2
    var captureContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var memoryUsageCapture = MemoryUsageCapture(provideMemoryConfigurationsProvider2_2, captureContext)

    // Optional.absent() passes an empty Optional for the last argument. The sampling parameters are
    // passed as a provider and read when needed, not here.
    return MemoryMetricServiceImpl(metricRecorderFactory, applicationContext, metricMonitor, provideListeningScheduledExecutorService, memoryConfigurations, memoryUsageCapture, shutdownProvider.get() as Shutdown, memorySamplingParametersProvider, provideDeferrableExecutorProvider.get() as Executor, Optional.absent())
  }

  public fun messageClient(): MessageClient = Wearable.getMessageClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  /**
   * Each call wraps the bare id 163 in a new DoubleCheck. One dispatcher therefore sees one
   * transmitter set, but every dispatcher built through the bare id 162 has its own set and
   * LifeboatMetricTransmitter around the shared buffered transmitter.
   */
  public fun metricDispatcher(): Any {
    var metricTransmitters = DoubleCheck.provider(setOfMetricTransmitterProvider)

    return MetricDispatcher(metricTransmitters)
  }

  /**
   * Stamps metrics with the context and the version name cached under id 166. The optional
   * argument is empty.
   */
  public fun metricStamper(): Any {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var provideVersionName = provideVersionNameProvider.get() as String

    return MetricStamper(applicationContext, Optional.absent<Any>(), provideVersionName)
  }

  public fun migrationStreamContents(): MigrationStreamContents {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    return MigrationStreamContents(applicationContext, provideWatchStreamDatabaseProvider.get() as WatchStreamDatabase, synchronousNewStreamAdapterProvider.get() as SynchronousNewStreamAdapter)
  }

  /**
   * Asks the one stream backend initializer from id 33 for its manager, which runs that
   * initializer on first use.
   */
  public fun migrationStreamManager(): MigrationStreamManager =
      (provideStreamBackendInitializerProvider.get() as StreamBackendInitializer).getStreamManager()

  /**
   * The complication migration is resolved now, while the service starter stays lazy.
   */
  public fun migrationsManager(): MigrationsManager {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var complicationProvidersMigration = complicationProvidersMigrationProvider.get() as ComplicationProvidersMigration
    var safeServiceStarter = DoubleCheck.lazy(safeServiceStarterProvider)

    return MigrationsManager(applicationContext, complicationProvidersMigration,
    safeServiceStarter)
  }

  /**
   * On API 30 and above, MutedAppsListImpl reads SETTING_MUTED_APPS once and subscribes to its
   * changes through the SettingManager. Below 30, it takes RefMutedAppsListImpl from its holder,
   * gives it the host, queries the data items under QUERY_URI with InitialCacheResultCallback, and
   * listens for the mutedapps feature. The host and the setting manager are resolved on either
   * branch.
   */
  public fun mutedAppsList(): MutedAppsList {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var wearableHost = provideWearableHostProvider.get() as WearableHost
    var settingManager = settingManagerProvider.get() as SettingManager
    return if (Build.VERSION.SDK_INT >= 30) {
        var mutedAppsListImpl = MutedAppsListImpl(settingManager)
        mutedAppsListImpl.settingManager.get(MutedAppsApi.SETTING_MUTED_APPS)
            .subscribe(`MutedAppsListImpl$$ExternalSyntheticLambda0`(mutedAppsListImpl))
        mutedAppsListImpl.settingManager.subscribeTo(MutedAppsApi.SETTING_MUTED_APPS)
            .subscribe(`MutedAppsListImpl$$ExternalSyntheticLambda1`(mutedAppsListImpl))
        mutedAppsListImpl
      }
      else  {
        var refMutedAppsListImpl = RefMutedAppsListImpl.INSTANCE.get(applicationContext) as RefMutedAppsListImpl
        refMutedAppsListImpl.wearableHost = wearableHost
        WearableHost.setCallback(Wearable.DataApi.getDataItems(refMutedAppsListImpl.client, RefMutedAppsListImpl.QUERY_URI,
            1), InitialCacheResultCallback(refMutedAppsListImpl))
        refMutedAppsListImpl.wearableHost.addDataListenerForFeature("mutedapps",
            refMutedAppsListImpl)
        refMutedAppsListImpl
      }
  }

  /**
   * One single-thread executor named wcs-wf-editing. Id 256 keeps it, so the editing session
   * controller and the editing session manager run on the same thread.
   */
  public fun namedExecutor(): Executor {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var executorService = java.util.concurrent.Executors.newSingleThreadExecutor(NamedThreadFactory("wcs-wf-editing",
        0, CwStrictMode.LAX_POLICY))
    dagger.internal.Preconditions.checkNotNullFromProvides(executorService)

    return executorService
  }

  public fun networkMetricCollector(): Any {
    var networkConfigurationsProvider = provideNetworkConfigurationsProvider

    return NetworkMetricCollector(networkConfigurationsProvider)
  }

  public fun networkMetricServiceImpl(): Any {
    var metricRecorderFactory = metricRecorderFactory()
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var appLifecycleMonitor = appLifecycleMonitorProvider.get() as AppLifecycleMonitor
    var provideListeningScheduledExecutorService = provideListeningScheduledExecutorServiceProvider.get() as ListeningScheduledExecutorService
    var networkConfigurations = DoubleCheck.lazy(provideNetworkConfigurationsProvider)
    var networkMetricCollector = DoubleCheck.lazy(networkMetricCollectorProvider)
    var provideNetworkSamplingParameters = networkSamplingParametersProvider
    var provideDeferrableExecutor = provideDeferrableExecutorProvider.get() as Executor

  return NetworkMetricServiceImpl(metricRecorderFactory, appLifecycleMonitor, provideListeningScheduledExecutorService, networkConfigurations, networkMetricCollector, provideNetworkSamplingParameters, provideDeferrableExecutor)
  }

  /**
   * The configuration store is lazy here, which is what lets the store and this screenshot store
   * refer to each other.
   */
  public fun noCacheTileScreenshotStore(): NoCacheTileScreenshotStore {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var iExecutors = iExecutors()
    var tilesDataRequester = tilesDataRequester()
    var metadataPreviewProvider = bindTileConfigProvider.get() as MetadataPreviewProvider
    var clearcutCwEventLogger = DoubleCheck.lazy(provideClearcutCwEventLoggerProvider)
    var tileConfigurationStore = DoubleCheck.lazy(databaseTileConfigurationStoreProvider)
    return NoCacheTileScreenshotStore(applicationContext, iExecutors, tilesDataRequester, metadataPreviewProvider, clearcutCwEventLogger, tileConfigurationStore)
  }

  public fun notificationBitmapCacheBitmapCache(): BitmapCache {
    val activityManager = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    val cacheSizeBytes = activityManager?.run {
        // The cache size is one eighth of the memory class, converted from megabytes to bytes. For
        // example, a memoryClass of 192 gives 25,165,824 bytes.
        val sizeBytes = memoryClass * 1_024 * 1_024 / 8
        LogUtil.logDOrNotUser("StreamConfig", "Setting bitmap cache size to: %s", sizeBytes)
        sizeBytes
      }
      ?: run {
        // Without an ActivityManager, a fixed 8 MiB is used: 8 × 1,024 × 1,024 = 8,388,608 bytes.
        val sizeBytes = 8 * 1_024 * 1_024
        LogUtil.logDOrNotUser("StreamConfig", "Using default bitmap cache size: %s", sizeBytes)
        sizeBytes
      }
    return BitmapCache(cacheSizeBytes)
  }

  public fun notificationCollector(): NotificationCollector {
    var provideDefaultClock = provideDefaultClockProvider.get() as MonotoneClock
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    return NotificationCollector(provideDefaultClock, applicationContext, provideLooperProvider.get() as Looper)
  }

  public fun notificationCollectorMonitorController(): NotificationCollectorMonitorController {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    var streamBackendInitializer = provideStreamBackendInitializerProvider.get() as StreamBackendInitializer
    var provideClearcutCwEventLogger = provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    var provideDefaultClock = provideDefaultClockProvider.get() as MonotoneClock
    var eventLogController = notificationCollectorMonitorEventLogControllerProvider.get() as NotificationCollectorMonitorEventLogController
    var stateModel = notificationCollectorMonitorStateModelProvider.get() as NotificationCollectorMonitorStateModel

  return NotificationCollectorMonitorController(applicationContext, streamBackendInitializer, provideClearcutCwEventLogger, provideDefaultClock, eventLogController, stateModel)
  }

  public fun notificationCollectorMonitorEventLogController():
      NotificationCollectorMonitorEventLogController = NotificationCollectorMonitorEventLogController(notificationCollectorMonitorStateModelProvider.get() as NotificationCollectorMonitorStateModel)

  /**
   * The data API reader and writer are lazies over bare providers, and each lazy keeps its first
   * value.
   */
  public fun notificationFrequencyTracker(): NotificationFrequencyTracker {
    var provideDefaultClock = provideDefaultClockProvider.get() as MonotoneClock
    var dataApiReader = DoubleCheck.lazy(provideDataApiReaderProvider)
    var dataApiWriter = DoubleCheck.lazy(provideDataApiWriterProvider)
    return NotificationFrequencyTracker(provideDefaultClock, dataApiReader, dataApiWriter)
  }

  public fun notificationManager(): NotificationManager {
    val notificationManager = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getSystemService(NotificationManager::class.java)
    notificationManager ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    return notificationManager!!
  }

  public fun notificationPreferencesMonitor(): NotificationPreferencesMonitor {
    var applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    return NotificationPreferencesMonitor(applicationContext)
  }

  public fun notificationTimeTracker(): NotificationTimeTracker {
    var notificationFrequencyTracker = notificationFrequencyTrackerProvider.get() as NotificationFrequencyTracker
    var iExecutors = iExecutors()
    return NotificationTimeTracker(notificationFrequencyTracker, iExecutors)
  }

  /**
   * Both inputs are lazy, so the helper builds neither the facade nor the repository until it
   * needs them.
   */
  public fun oemWatchFacesConfigurationHelperImpl(): OemWatchFacesConfigurationHelperImpl {
    return OemWatchFacesConfigurationHelperImpl(DoubleCheck.lazy(this.activeWatchFaceFacadeProvider), DoubleCheck.lazy(this.provideFavoritesRepositoryProvider))
  }

  public fun offBodyAlertingFilter(): OffBodyAlertingFilter {
    return OffBodyAlertingFilter(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule))
  }

  public fun ongoingActivityNotifListener(): OngoingActivityNotifListener {
    return OngoingActivityNotifListener(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), DoubleCheck.lazy(this.ongoingActivityManagerProvider.typed()))
  }

  /**
   * Takes the message sender from GmsWrappers and the shared CapabilityManager. Id 248 is bare,
   * and the remote action backend holds one opener through a lazy.
   */
  public fun openDeepLink(): OpenDeepLink {
    return OpenDeepLink(messageApiSender(), this.provideCapabilityManagerProvider.get() as CapabilityManager, iExecutors())
  }

  public fun packageStatusUpdateRequester(): PackageStatusUpdateRequester {
    return PackageStatusUpdateRequester(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), this.provideSystemProviderMappingProvider.get() as SystemProviderMapping, this.provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager)
  }

  /**
   * The ticker from the SingleCheck id 197 is a PrimesClockTicker.
   */
  public fun perfettoTrigger(): PerfettoTrigger {
    return PerfettoTrigger(this.tickerProvider.get() as Ticker)
  }

  public fun peripheralManager(): PeripheralManager {
    iExecutors()
    return PeripheralManager(DoubleCheck.lazy(this.companionCallControllerCompatProvider.typed()), DoubleCheck.lazy(this.fastPairPeripheralControllerCompatProvider.typed()))
  }

  /**
   * The SettingManager is read now. The service starter, the FeatureManager and the DateTimeConfig
   * are lazies.
   */
  public fun phoneSettingListener(): PhoneSettingListener {
    return PhoneSettingListener(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), this.settingManagerProvider.get() as SettingManager, DoubleCheck.lazy(this.safeServiceStarterProvider.typed()), DoubleCheck.lazy(this.provideFeatureManagerProvider.typed()), DoubleCheck.lazy(this.provideDataTimeConfigProvider.typed()), iExecutors())
  }

  public fun powerManager(): PowerManager {
    val systemService = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule).getSystemService(PowerManager::class.java)
    systemService ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    return systemService
  }

  /**
   * Builds Primes around the PrimesApiImpl from the bare id 156 and registers it globally with
   * Primes.initialize. Id 155 makes this happen once.
   */
  public fun primes(): Primes {
    Primes.`Primes$ar$NoOp`
    val api = this.primesApiImplProvider.get() as PrimesApi
    dagger.internal.Preconditions.checkNotNullFromProvides(api)
    val primes_: Primes = Primes(api)
    Primes.initialize(`LegacyPrimesApiModule$$ExternalSyntheticLambda0`(primes_))
    return primes_
  }

  public fun primesApiImpl(): Any {
    // The metric services are passed as providers, not instances, so PrimesApiImpl decides when
    // each one is built. Optional.absent() fills an optional argument with an empty value.
    return PrimesApiImpl(this.shutdownProvider.get() as Shutdown, this.setOfMetricServiceProvider, this.crashMetricServiceImplProvider, this.memoryMetricServiceImplProvider, this.metricServiceProvider4, Optional.absent(), this.crashOnBadPrimesConfigurationProvider.get() as CrashOnBadPrimesConfiguration)
  }

  /**
   * Optional.of is always present, so or() returns the configurations provider itself (the bare id
   * 184), and get() then calls the release module's factory. Because id 186 is bare, every get()
   * on it repeats this.
   */
  public fun primesInternalBatteryConfigurations(): BatteryConfigurations {
    val configurations = Optional.of(this.providesBatteryConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda2`.INSTANCE).get() as BatteryConfigurations
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * Returns the SystemClockImpl held by clockProvider. The Optional is present, so or() does not
   * return the new SystemClockImpl built as its argument.
   */
  public fun primesInternalClock(): SystemClockImpl {
    return Optional.of(this.clockProvider.get() as SystemClockImpl).or(SystemClockImpl())
  }

  /**
   * Same pattern as the battery configurations: the present Optional hands back the release
   * module's crash configurations from the bare id 200.
   */
  public fun primesInternalCrashConfigurations(): CrashConfigurations {
    val configurations = Optional.of(this.providesCrashConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda4`.INSTANCE).get() as CrashConfigurations
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * The release module's jank configurations from the bare id 188, by the same present-Optional
   * pattern.
   */
  public fun primesInternalJankConfigurations(): JankConfigurations {
    val configurations = Optional.of(this.provideJankConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda6`.INSTANCE).get() as JankConfigurations
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * Builds the Primes metric pool from the threads configuration. With pool size 2 and priority
   * 11, that is a ScheduledThreadPoolExecutor with two core threads and a maximum of two, a
   * priority thread factory and a rejection handler, decorated as a listening service.
   */
  public fun primesInternalListeningScheduledExecutorService(): ListeningScheduledExecutorService {
    val applicationDefaultThreadsConfigurations: PrimesThreadsConfigurations = this.provideThreadConfigurationsProvider.get() as PrimesThreadsConfigurations
    applicationDefaultThreadsConfigurations.getPrimesExecutorService()
    val pool: Int = applicationDefaultThreadsConfigurations.getPrimesMetricExecutorPoolSize()
    val scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(pool, PrimesThreadFactory(applicationDefaultThreadsConfigurations.getPrimesMetricExecutorPriority()), DefaultRejectedExecutionHandler())
    scheduledThreadPoolExecutor.setMaximumPoolSize(pool)
    val service = MoreExecutors.listeningDecorator(scheduledThreadPoolExecutor)
    dagger.internal.Preconditions.checkNotNullFromProvides(service)
    return service
  }

  /**
   * The release module's memory configurations from the bare id 229.
   */
  public fun primesInternalMemoryConfigurations(): MemoryConfigurations {
    val configurations = Optional.of(this.provideMemoryConfigurationsProvider).or(`ProdInternalModule$$ExternalSyntheticLambda0`.INSTANCE).get() as MemoryConfigurations
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * Seeds a new Random from elapsedRealtime, so each process start gets a different sequence. Id
   * 175 keeps one Random.
   */
  public fun primesInternalRandom(): Random {
    this.provideClockProvider.get() as SystemClockImpl
    return Random(SystemClock.elapsedRealtime())
  }

  /**
   * Reads the Primes preferences from the ConfigurationsModule supplier for the context. A null
   * result throws NullPointerException.
   */
  public fun primesInternalSharedPreferences(): SharedPreferences {
    val supplier: Supplier<*> = `ConfigurationsModule$$ExternalSyntheticLambda0`(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule))
    Optional.absent<Any>().or(supplier)
    val preferences = supplier.get()
    preferences ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    return preferences as SharedPreferences
  }

  /**
   * Storage configurations come from the release module's package configurations (the bare id
   * 212).
   */
  public fun primesInternalStorageConfigurations(): StorageConfigurations {
    val configurations = Optional.of(this.providesPackageConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda8`.INSTANCE).get() as StorageConfigurations
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * The release module's timer configurations from the bare id 216.
   */
  public fun primesInternalTimerConfigurations(): TimerConfigurations {
    val configurations = Optional.of(this.providesTimerConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda10`.INSTANCE).get() as TimerConfigurations
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * The release module's trace configurations from the bare id 217.
   */
  public fun primesInternalTraceConfigurations(): TraceConfigurations {
    val configurations = Optional.of(this.provideTraceConfigurationsProvider).or(`ConfigurationsModule$$ExternalSyntheticLambda11`.INSTANCE).get() as TraceConfigurations
    dagger.internal.Preconditions.checkNotNullFromProvides(configurations)
    return configurations
  }

  /**
   * Builds the proto tiles controller with a main-looper handler. The tile configuration store is
   * read with get(), so it is built here if it does not exist yet.
   */
  public fun protoTilesBackendDataController(): ProtoTilesBackendDataController {
    val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule)
    val logger = this.provideClearcutCwEventLoggerProvider.get() as CwEventLogger
    val store = this.databaseTileConfigurationStoreProvider.get() as TileConfigurationStore
    return ProtoTilesBackendDataControllerImpl(applicationContext, DefaultMinimalHandler(Handler(applicationContext.getMainLooper())), logger, store)
  }

  /**
   * Worked example: the mapping's full list, this package's name, the sysui package name, false
   * from id 115 and the live retail-mode provider all go into ProviderGetter.
   */
  public fun providerGetter(): ProviderGetter {
    val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule)
    val mapping = this.provideSystemProviderMappingProvider.get() as SystemProviderMapping
    val fastPayEnabled = this.provideFastPayEnabledProvider.get() as Boolean
    return ProviderGetter(applicationContext, mapping.getAllSystemProviderMappings(), applicationContext.getPackageName(), Packages.getSysUiPackageName(applicationContext), fastPayEnabled, this.provideInRetailModeProvider)
  }

  public fun resetRetailAgendaDataReceiver(): ResetRetailAgendaDataReceiver {
    return ResetRetailAgendaDataReceiver(AgendaRetailDataGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), DoubleCheck.lazy(this.provideDataApiWriterProvider)))
  }

  public fun resetRetailComplicationProvidersReceiver():
      ResetRetailComplicationProvidersReceiver {
    return ResetRetailComplicationProvidersReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule))
  }

  /**
   * The media generator gets lazies for the executors, the storage and the control manager, so it
   * builds them on first use.
   */
  public fun resetRetailMediaDataReceiver(): ResetRetailMediaDataReceiver {
    return ResetRetailMediaDataReceiver(MediaDataGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationContextModule), DoubleCheck.lazy(this.provideIExecutorsProvider), DoubleCheck.lazy(this.bindMediaStorageProvider), DoubleCheck.lazy(this.provideMediaControlManagerProvider)), iExecutors())
  }

  /**
   * Reads the tile configuration store eagerly and casts it to DatabaseTileConfigurationStore.
   */
  public fun resetRetailTilesDataReceiver(): ResetRetailTilesDataReceiver {
    return ResetRetailTilesDataReceiver(this.databaseTileConfigurationStoreProvider.get() as DatabaseTileConfigurationStore)
  }

  /**
   * The activity-retained builder gets this component, so the components beneath it reach these
   * singletons.
   */
  public override fun retainedComponentBuilder(): `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder` {
    return `DaggerWcsApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(this@DaggerWcsApplication_HiltComponents_SingletonC.singletonC)
  }

  /**
   * The starter takes id 1 as a lazy, so the logger holder is built on first use.
   */
  public fun safeServiceStarter(): SafeServiceStarter {
    return SafeServiceStarter(DoubleCheck.lazy(this.providesCountersProvider))
  }

  public fun samplingStrategyFactory(): Any {
    val random = this.randomProvider.get() as Random
    val histogram = this.provideHistogramProvider.get() as ApproximateHistogram
    this.provideClockProvider.get() as SystemClockImpl
    return Factory(random, histogram)
  }

  /**
   * Service components are built over this same singleton component.
   */
  public override fun serviceComponentBuilder(): `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCBuilder` {
    return `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCBuilder`(this@DaggerWcsApplication_HiltComponents_SingletonC.singletonC)
  }

  /** No module binds the fragment context flag, so the Hilt fragments keep the fixed getContext(). */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  /**
   * Worked example on API 30: app exit, battery, frame (jank), crash, storage, timer with tracing,
   * trace, memory and startup make nine services. On API 29 the app-exit set is empty, so eight
   * remain. The expected size of 11 only sizes the builder. startupMetricServiceImpl() builds a
   * new object per call.
   */
  fun setOfMetricService(): Set<*> {
    val builder: ImmutableSet.Builder<Any> = ImmutableSet.builderWithExpectedSize(11)
    val applicationExitMetricServiceImplProvider = this.applicationExitMetricServiceImplProvider
    val set: ImmutableSet<out Any>
    // Application exit metrics are only collected on API 30 and above.
    if (Build.VERSION.SDK_INT >= 30) {
      set = ImmutableSet.of(applicationExitMetricServiceImplProvider.get() as MetricService)
    } else {
      set = ImmutableSet.of()
    }
    dagger.internal.Preconditions.checkNotNullFromProvides(set)
    builder.addAll(set)
    Optional.of(providesBatteryConfigurationsProvider)
    builder.addAll(
        ImmutableSet.of(batteryMetricServiceImplProvider.get() as MetricService))
    Optional.of(provideJankConfigurationsProvider)
    builder.addAll(
        ImmutableSet.of(frameMetricServiceImplProvider.get() as MetricService))
    Optional.of(providesCrashConfigurationsProvider)
    builder.addAll(
        ImmutableSet.of(crashMetricServiceImplProvider.get() as MetricService))
    val impl = networkMetricServiceImplProvider.get()
    val set1 = ImmutableSet.of<Any>()
    dagger.internal.Preconditions.checkNotNullFromProvides(set1)
    builder.addAll(set1)
    val set2 = ImmutableSet.of<Any>()
    dagger.internal.Preconditions.checkNotNullFromProvides(set2)
    builder.addAll(set2)
    Optional.of(providesPackageConfigurationsProvider)
    builder.addAll(
        ImmutableSet.of(storageMetricServiceImplProvider.get() as MetricService))
    Optional.of(providesTimerConfigurationsProvider)
    optionalOfProviderOfTimerMetricServiceSupport()
    builder.addAll(
        ImmutableSet.of(timerMetricServiceWithTracingImplProvider.get() as MetricService))
    Optional.of(provideTraceConfigurationsProvider)
    builder.addAll(
        ImmutableSet.of(traceMetricServiceImplProvider.get() as MetricService))
    builder.add(memoryMetricServiceImplProvider.get() as MetricService)
    builder.add(startupMetricServiceImpl())
    return builder.build()
  }

  /**
   * Two transmitters: the cached buffered one, and a new LifeboatMetricTransmitter built with two
   * empty sets.
   */
  fun setOfMetricTransmitter(): Set<*> {
    val transmitter: MetricTransmitter = provideBufferedPrimesTransmitterProvider.get()
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val set = ImmutableSet.of<Any>()
    val set1 = ImmutableSet.of<Any>()
    return ImmutableSet.of(transmitter, LifeboatMetricTransmitter(applicationContext, set, set1))
  }

  /**
   * Layers a LocalSettingManager over the Room SettingDao and a RemoteSettingManager over the data
   * client reader, writer, node id, clock and live-listener client, each with its own protogen
   * dispatcher. Both sit under one SettingManagerImpl for APP_HOME.
   */
  fun settingManager(): SettingManager {
    val app = App.APP_HOME
    dagger.internal.Preconditions.checkNotNullFromProvides(app)
    val dispatcher: ProtogenCoroutineDispatcher = protogenCoroutineDispatcher()
    val database: SettingsDatabase = databaseProvider.get()
    val settingDao: SettingDao = database.getSettingDao()
    dagger.internal.Preconditions.checkNotNullFromProvides(settingDao)
    val dispatcher1 = protogenCoroutineDispatcher()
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
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    return DefaultSettingsContentResolver.INSTANCE.get(applicationContext) as SettingsContentResolver
  }

  /**
   * Opens the Room database file protogen-database with the context from provideContextProvider2.
   * Id 20 opens it once.
   */
  fun settingsDatabase(): SettingsDatabase {
    val context = provideContextProvider2.get()
    val builder: RoomDatabase.Builder<SettingsDatabase> =
        Room.databaseBuilder(context, SettingsDatabase::class.java, "protogen-database")
    // Multi-instance invalidation would make Room pass table invalidations between database
    // instances that open the same file; the android.arch Room of this build has no such switch,
    // so observers see only writes made through their own instance.
    val database: SettingsDatabase = builder.build()
    dagger.internal.Preconditions.checkNotNullFromProvides(database)
    return database
  }

  fun setupWizardHasRunChangedObserver(): Any {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val lazy: Lazy<*> = DoubleCheck.lazy(defaultWcsLoggerProvider)
    return SetupWizardHasRunChangedObserver(applicationContext, lazy)
  }

  /**
   * The startup and timer configurations are lazies. The sampling parameters go in as the
   * DoubleCheck id 233.
   */
  fun startupMetricRecordingService(): Any {
    val factory: MetricRecorderFactory = metricRecorderFactory()
    val service: ListeningScheduledExecutorService =
        provideListeningScheduledExecutorServiceProvider.get()
    val executor: Executor = provideDeferrableExecutorProvider.get()
    val lazy: Lazy<*> = DoubleCheck.lazy(provideStartupConfigurationsProvider)
    val startupSamplingParametersProvider = this.startupSamplingParametersProvider
    val lazy1: Lazy<*> = DoubleCheck.lazy(provideTimerConfigurationsProvider)
    return StartupMetricRecordingService(factory, service, executor, lazy,
        startupSamplingParametersProvider, lazy1)
  }

  /**
   * Wraps the recording service and both startup flags as providers, so the flags are read when
   * the service first asks for them. Each call returns a new object.
   */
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
    val service = storageMetricServiceImplProvider.get() as StorageMetricService
    dagger.internal.Preconditions.checkNotNullFromProvides(service)
    return service
  }

  /**
   * A PersistentRateLimiting over the Primes shared preferences goes to the storage service,
   * together with the lazy storage configurations.
   */
  fun storageMetricServiceImpl(): Any {
    val factory: MetricRecorderFactory = metricRecorderFactory()
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val monitor: AppLifecycleMonitor = appLifecycleMonitorProvider.get()
    val executor: Executor = provideDeferrableExecutorProvider.get()
    val lazy: Lazy<*> = DoubleCheck.lazy(provideStorageConfigurationsProvider)
    val applicationContext1 = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val impl: SystemClockImpl = provideClockProvider.get()
    val provideSharedPreferencesProvider = this.provideSharedPreferencesProvider
    val limiting = PersistentRateLimiting(applicationContext1, provideSharedPreferencesProvider)
    val storageSamplingParametersProvider = this.storageSamplingParametersProvider
    return StorageMetricServiceImpl(factory, applicationContext, monitor, executor, lazy, limiting,
        storageSamplingParametersProvider)
  }

  /**
   * Resolves its inputs on the calling thread, then, inside a tracing span, calls
   * ThreadUtils.checkOnMainThread() and hands everything to
   * DefaultStreamBackendInitializer.initialize. The MediaNotificationListener and the remote
   * action intent are built here. Id 33 makes this run once, and the span is closed even when
   * initialization throws.
   */
  fun streamBackendInitializer(): StreamBackendInitializer {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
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
    // A new DismissalWriter, separate from the one inside the DismissalManager read on the next
    // line.
    val writer: DismissalWriter = dismissalWriter()
    val manager1: DismissalManager = dismissalManagerProvider.get()
    val contents: MigrationStreamContents = migrationStreamContentsProvider.get()
    val event: SpanEvent = Tracer.beginSpan("provideStreamBackendInitializer")
    try {
      ThreadUtils.checkOnMainThread()
      // The intent names RemoteActionService explicitly (by class name) and is handed to the
      // initializer as built, with the flags already set.
      val intent = Intent().setClassName(applicationContext,
          "com.google.android.clockwork.home.companion.remoteaction.RemoteActionService")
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

  /**
   * Wraps StreamFiltererImpl in ManagedDismissalDecoratorForStreamFilterer with the shared
   * DismissalManager from id 49.
   */
  fun streamFilterer(): StreamFilterer {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    val list: MutedAppsList = provideMutedAppsListProvider.get()
    val impl: TelephonySettingsProviderImpl = provideTelephonySettingsProvider.get()
    val manager: DismissalManager = dismissalManagerProvider.get()
    return ManagedDismissalDecoratorForStreamFilterer(StreamFiltererImpl(list, impl, applicationContext),
        manager)
  }

  /**
   * Worked example: with an empty GKey and the resource compact_stream, upper-casing gives
   * COMPACT_STREAM. A GKey such as foo names no constant; valueOf throws, the catch keeps DEFAULT,
   * and DEFAULT then becomes COMPACT_STREAM. So DEFAULT is never returned.
   */
  fun streamTheme(): StreamTheme {
    val string = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getString(R.string.streamui_theme)
    val s = GKeys.STREAM_UI_THEME.retrieve() as String?
    // The server-side value wins over the resource default.
    val s1 = Ascii.toUpperCase(if (TextUtils.isEmpty(s)) Strings.nullToEmpty(string) else s!!)
    var theme = StreamTheme.DEFAULT
    if (!TextUtils.isEmpty(s1)) {
      try {
        theme = StreamTheme.valueOf(s1)
      } catch (e: IllegalArgumentException) {
        LogUtil.logDOrNotUser("StreamConfig", "Stream theme isn't set, use default theme.")
      }
    }
    if (theme == StreamTheme.DEFAULT) {
      theme = StreamTheme.COMPACT_STREAM
    }
    dagger.internal.Preconditions.checkNotNullFromProvides(theme)
    return theme
  }

  fun subscriptionManager(): SubscriptionManager {
    val systemService =
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getSystemService(SubscriptionManager::class.java)
    systemService ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    return systemService
  }

  /**
   * The supplier re-reads the phone device type on every get(). Id 7 caches the supplier, not the
   * value.
   */
  fun supplierOfCwNodeType(): Supplier<*> {
    val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
    return HomeNodeTypeSupplier { PhoneDeviceType.getPhoneDeviceType(applicationContext) }
  }

  fun supportLibWatchFaceEngine(): Any =
      SupportLibWatchFaceEngine(this.wallpaperCommitterProvider.get() as WallpaperCommitter,
        this.provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager)

  /**
   * The channels config and the muted-apps list are lazies, so the listener can be built before
   * mutedAppsList() makes its subscriptions.
   */
  fun syncMutedAppsToBlockedChannelsListener(): SyncMutedAppsToBlockedChannelsListener =
      SyncMutedAppsToBlockedChannelsListener(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        DoubleCheck.lazy(this.provideDefaultChannelsConfigProvider.typed()),
        DoubleCheck.lazy(this.provideMutedAppsListProvider)
      )

  fun systemProviderMapping(): SystemProviderMapping =
      SystemProviderMappingImpl(Packages.getSysUiPackageName(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)),
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
      )

  /**
   * The observer gets a main-looper handler, the one system setting resolver and sync manager from
   * their DoubleCheck aliases, and the shared preferences, which the controller receives as well.
   */
  fun systemSettingsController(): SystemSettingsController =
      SystemSettingsController(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        iExecutors(),
        SystemSettingsObserver(
          Handler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getMainLooper()),
          this.bindSystemSettingContentResolverProvider.get() as
          DefaultSystemSettingContentResolver,
          this.bindWatchSettingsSyncManagerProvider.get() as WatchSettingSyncManager,
          this.provideDefaultSharedPreferencesProvider.get() as
          SharedPreferences), this.provideDefaultSharedPreferencesProvider.get() as
          SharedPreferences)

  fun telephonyManager(): TelephonyManager {
    val systemService = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getSystemService(TelephonyManager::class.java)
    systemService ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    return systemService
  }

  fun telephonySettingsProvider(): TelephonySettingsProviderImpl =
      TelephonySettingsProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  fun thirdPartyMediaControlsEnabler(): ThirdPartyMediaControlsEnabler =
      ThirdPartyMediaControlsEnabler.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as ThirdPartyMediaControlsEnabler

  /**
   * The store and the backend controller are lazies. The controller's DelegateFactory may still be
   * empty when this object is built, as long as nothing calls get() on it before setDelegate.
   */
  fun tilesApiImpl(): TilesApiImpl = TilesApiImpl(
      DoubleCheck.lazy(this.databaseTileConfigurationStoreProvider),
      DoubleCheck.lazy(this.bindTilesBackendDataControllerProvider),
      this.tilesListenersListProvider.get() as TilesListenersList)

  /**
   * Reads the TilesApiImpl from id 74 as the TileManager type and takes a TilesDataRequester of
   * its own.
   */
  fun tilesBackendDataControllerImpl(): TilesBackendDataControllerImpl =
      TilesBackendDataControllerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        iExecutors(), this.tilesApiImplProvider.get() as TileManager,
        tilesDataRequester(), this.provideDefaultClockProvider.get() as MonotoneClock)

  fun tilesSurfaceController(): Any =
      TilesSurfaceController(
          DoubleCheck.lazy(this.databaseTileConfigurationStoreProvider.typed()), iExecutors())

  fun timerMetricService(): TimerMetricService {
    // The optional bindings are evaluated but their results are not used.
    Optional.of(providesTimerConfigurationsProvider)
    optionalOfProviderOfTimerMetricServiceSupport()
    val service = this.timerMetricServiceWithTracingImplProvider.get() as TimerMetricService
    dagger.internal.Preconditions.checkNotNullFromProvides(service)
    return service
  }

  /**
   * Samples through a new ProbabilitySamplerFactory over the shared Random. The timer
   * configurations are lazy.
   */
  fun timerMetricServiceImpl(): Any =
      TimerMetricServiceImpl(metricRecorderFactory(),
        this.provideDeferrableExecutorProvider.get() as Executor,
        DoubleCheck.lazy(this.provideTimerConfigurationsProvider),
        this.timerSamplingParametersProvider,
        probabilitySamplerFactory())

  /**
   * Wraps the cached timer service from id 222 with the trace support from
   * optionalOfProviderOfTimerMetricServiceSupport().
   */
  fun timerMetricServiceWithTracingImpl(): Any =
      TimerMetricServiceWithTracingImpl(this.timerMetricServiceImplProvider.get() as
      TimerMetricServiceImpl,
        optionalOfProviderOfTimerMetricServiceSupport())

  fun traceMetricService(): TraceMetricService {
    // The optional binding is evaluated but its result is not used.
    Optional.of(provideTraceConfigurationsProvider)
    val service = this.traceMetricServiceImplProvider.get() as TraceMetricService
    dagger.internal.Preconditions.checkNotNullFromProvides(service)
    return service
  }

  /**
   * Two configuration lazies and the trace sampling parameters (the DoubleCheck id 221) go to the
   * trace service.
   */
  fun traceMetricServiceImpl(): Any =
      TraceMetricServiceImpl(metricRecorderFactory(),
        this.provideListeningScheduledExecutorServiceProvider.get() as
        ListeningScheduledExecutorService,
        DoubleCheck.lazy(this.provideTikTokTraceConfigurationsProvider),
        DoubleCheck.lazy(this.provideTraceConfigurationsProvider2),
        this.traceSamplingParametersProvider, probabilitySamplerFactory())

  fun updateRequestReceiverController(): UpdateRequestReceiverController =
      UpdateRequestReceiverController(this.provideAndroidxCompatComplicationManagerProvider.get()
          as ComplicationManager, this.provideComplicationPackageCheckerProvider.get() as
          ComplicationPackageChecker)

  /**
   * Returns the package versionName. When the package manager does not know this package, it logs
   * a warning and returns null.
   */
  fun versionNameString(): String? {
    val packageManager: PackageManager = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getPackageManager()
    val packageName: String = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getPackageName()
    return try {
      val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
      packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      PrimesCoreMetricDaggerModule.logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/core/PrimesCoreMetricDaggerModule",
          "provideVersionName", 84, "PrimesCoreMetricDaggerModule.java").log("Failed to get PackageInfo for: %s",
          packageName)
      null
    }
  }

  fun wFEditingCompanionClient(): WFEditingCompanionClient =
      WFEditingCompanionClient(
      this.provideWatchFaceEditingSessionManagerProvider.get() as WatchFaceEditingSessionManager,
      this.editingSessionControllerFactoryProvider.get() as EditingSessionControllerFactory,
      this.provideAndroidxCompatComplicationManagerProvider.get() as AndroidxCompatComplicationManager,
        this.provideComplicationPackageCheckerProvider.get() as ComplicationPackageChecker)

  fun wallpaperCommitter(): Any =
      WallpaperCommitter(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), this.watchFaceHelperProvider.get()
      as WatchFaceHelper)

  /**
   * Takes the Bluetooth mode, the companion notifier and the background executor from their
   * INSTANCE holders for the context.
   */
  fun watchFaceBackgroundJobs(): WatchFaceBackgroundJobs {
    val resolver = this.watchFaceInfoResolverImplProvider.get() as WatchFaceInfoResolver
    return WatchFaceBackgroundJobsImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        DefaultBluetoothModeManager.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as
        BluetoothModeManager, resolver,
        DataItemCompanionWatchFaceNotifier.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as
        CompanionWatchFaceNotifier, (Executors.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as
        IExecutors).getBackgroundExecutor())
  }

  /**
   * Runs on the wcs-wf-editing executor, which it shares with the session manager.
   */
  fun watchFaceEditingSessionController(): Any {
    val factory = this.watchFaceControlClientFactoryProvider.get() as WatchFaceControlClientFactory
    return WatchFaceEditingSessionController(
        this.provideFavoritesRepositoryProvider.get() as WatchFaceFavoritesRepository,
        factory,
        this.activeWatchFaceFacadeProvider.get() as ActiveWatchFaceFacade,
        this.provideEditingSessionExecutorProvider.get() as Executor,
        this.deviceConfigProvider.get() as DeviceConfigProvider)
  }

  fun watchFaceEditingSessionManager(): WatchFaceEditingSessionManager =
      DefaultWatchFaceEditingSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
        this.providerWatchFaceEditingSessionControllerProvider.get() as WatchFaceEditingSessionController,
        this.provideEditingSessionExecutorProvider.get() as Executor)

  /**
   * Gathers the order and preview stores, both DAOs, the resolvers, the helpers, the clock and the
   * journal. The repository gets its own single-thread executor named wcs-favorites-repo.
   */
  fun watchFaceFavoritesRepository(): WatchFaceFavoritesRepository =
      WatchFaceFavoriteRepositoryImplV2(
      this.favoriteOrderLocalStoreImplProvider.get() as FavoriteOrderLocalStore,
      this.provideFavoritePreviewStoreProvider.get() as FavoritePreviewStore,
      this.provideFavoritesDaoProvider.get() as FavoritesDao,
      this.provideComplicationsDaoProvider.get() as ComplicationDao,
      watchFaceResolver(), this.watchFaceInfoResolverImplProvider.get() as
      WatchFaceInfoResolver,
      this.complicationSlotAndPolicyHelperProvider.get() as ComplicationSlotAndPolicyHelper,
        this.configActionHelperProvider.get() as ConfigActionHelper,
        MoreExecutors.listeningDecorator(java.util.concurrent.Executors.newSingleThreadExecutor(NamedThreadFactory("wcs-favorites-repo",
        0, CwStrictMode.LAX_POLICY))),
        this.provideDefaultClockProvider.get() as MonotoneClock,
        this.provideFavoritesOperationJournalProvider.get() as
        FavoritesOperationsJournal)

  fun watchFaceResolver(): WatchFaceResolver =
      WatchFacePackageManager.INSTANCE.get(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) as WatchFaceResolver

  fun watchStreamDatabase(): WatchStreamDatabase = run {
  val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
  val filterer = this.provideStreamFiltererProvider.get() as StreamFilterer
  val monitor = this.provideNotificationPreferencesMonitorProvider.get() as NotificationPreferencesMonitor
  val provideIsNotificationAlertThrottlingEnabledProvider = this.provideIsNotificationAlertThrottlingEnabledProvider
  val filter = this.offBodyAlertingFilterProvider.get() as OffBodyAlertingFilter
  val regulator = StreamAlertingRegulator(applicationContext, filter)
  val controller = InterruptionFilterController(applicationContext)
  Preconditions.checkNotNull(monitor)
  regulator.preferencesMonitor = monitor
  monitor.addListener(regulator.notificationPrefsListener)
  regulator.currentInterruptionFilter = controller.currentInterruptionFilter
  // Start the off-body filter: report the current battery state and listen for off-body changes.
  val offBodyAlertingFilter = regulator.offBodyAlertingFilter
  val batteryStateManager: BatteryStateManager = offBodyAlertingFilter.batteryStateManager
  val batteryStateListener: `OffBodyAlertingFilter$2` = offBodyAlertingFilter.batteryStateListener
  batteryStateManager.listeners.add(batteryStateListener)
  batteryStateListener.onBatteryStateChange(batteryStateManager.createBatteryChargeEvent())
  val offBodyDetector: LowLatencyOffBodyDetector? = offBodyAlertingFilter.offBodyDetector
  if (offBodyDetector != null) {
    offBodyDetector.registerOffBodyDetection(`OffBodyAlertingFilter$$ExternalSyntheticLambda0`(offBodyAlertingFilter))
  }
  // Build the ranker from one chronological bucket.
  val list = StreamItemRankerBucketList()
  val bucket: StreamItemRankerBucket = ChronologicalBucket()
  val membershipCondition = `DefaultStreamItemRankerFactory$$ExternalSyntheticLambda0`.INSTANCE
  bucket.membershipConditions.add(membershipCondition)
  val size = list.buckets.size
  list.buckets.add(bucket)
  list.rankedBucketIds.add(size)
  Collections.sort(list.rankedBucketIds, list.bucketDisplayRankComparator)
  val comparators = ArrayList<OnPackageComparator>().toTypedArray()
  `DefaultStreamItemRankerFactory$1`(comparators).submitBackground()
  val impl = DynamicBucketRankerImpl(list)
  WatchStreamDatabase(impl, regulator, filterer, DefaultClock.INSTANCE.get(applicationContext) as MonotoneClock,
      provideIsNotificationAlertThrottlingEnabledProvider)
  }

  override fun getPhenotypeContext(): PhenotypeContext =
      PhenotypeContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))

  override fun injectUpdateRequestReceiver() {
  }

  override fun inject(companionCapabilityProvider: CompanionCapabilityProvider) {
  // DoubleCheck.provider defers the provider call until the first get() and then returns that same
  // instance on every later get().
  companionCapabilityProvider.componentProvider = DoubleCheck.provider(this.provideCapabilityApiReaderProvider.typed<Any>())
  }

  fun localNodeIdProvider2(): com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider = run {
  gmsWrappers().localNodeIdProvider
  }

  private fun messageApiSender(): MessageApiSender = run {
  gmsWrappers().messageApiSender
  }

  private fun metricRecorderFactory(): MetricRecorderFactory = run {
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
  ApiMetricsLogger(DoubleCheck.lazy(this.defaultWcsLoggerProvider), DoubleCheck.lazy(this.provideInitializedPrimesProvider))
  }

  fun companionTimeListener(): CompanionTimeListener = run {
  // The listener logs through the clearcut event logger.
  CompanionTimeListener(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideClearcutCwEventLoggerProvider.get() as CwEventLogger)
  }

  fun phoneStateListener(): PhoneStateListener = run {
  PhoneStateListener(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
  }

  fun capabilityApiReader(): DefaultCapabilityApiReader = run {
  gmsWrappers().capabilityApiReader
  }

  fun retailOemSetupReceiver(): RetailOemSetupReceiver = run {
  RetailOemSetupReceiver(DoubleCheck.lazy(this.provideIExecutorsProvider), DoubleCheck.lazy(this.provideWatchFaceBackgroundJobsProvider), DoubleCheck.lazy(this.bindOemWatchFacesConfigurationHelperProvider))
  }

  fun configActionHelper(): ConfigActionHelper = run {
  ConfigActionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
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
  DismissalWriter(this.localNodeIdProvider2(), this.dataApiReader(), this.dataApiWriter(), this.provideDefaultClockProvider.get() as MonotoneClock, this.iExecutors())
  }

  internal fun defaultDataClientWriter(): DefaultDataClientWriter = run {
  DefaultDataClientWriter(this.providesDataClientProvider.get() as DataClient)
  }

  internal fun liveListenerRegisterableDataClient(): LiveListenerRegisterableDataClient = run {
  LiveListenerRegisterableDataClient(this.providesDataClientProvider.get() as DataClient)
  }

  fun newHomeContactSync(): NewHomeContactSync = run {
  NewHomeContactSync(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), this.provideDefaultClockProvider.get() as MonotoneClock, this.provideClearcutCwEventLoggerProvider.get() as CwEventLogger)
  }

  fun wearableCapabilityClientCapabilityClient(): CapabilityClient = run {
  Wearable.getCapabilityClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
  }

  fun primesInternalTicker(): Ticker = run {
  val impl = this.provideClockProvider.get() as SystemClockImpl
  PrimesClockTicker()
  }

  override fun getComplicationManager(): ComplicationManager {
    return this.provideAndroidxCompatComplicationManagerProvider.get() as ComplicationManager
  }

  companion object {
    init {
      // Creates an instance factory for the absent optional when the class is loaded.
      val absent = Optional.absent<Any>()
      InstanceFactory.create(absent)
    }


    // The configured value is always absent, so the default is returned.
    @JvmStatic
    fun primesInternalApplicationExitConfigurations(): ApplicationExitConfigurations {
      val optional: Optional<Any> = Optional.absent<Any>()
      val provider: Provider<*> = Provider { AutoValue_ApplicationExitConfigurations() }
      optional.or(provider)
      return provider.get() as ApplicationExitConfigurations
    }

    @JvmStatic
    fun primesInternalCpuProfilingConfigurations(): CpuProfilingConfigurations {
      val optional: Optional<Any> = Optional.absent<Any>()
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda3`.INSTANCE
      optional.or(provider)
      return provider.get() as CpuProfilingConfigurations
    }

    @JvmStatic
    fun primesInternalDebugMemoryConfigurations(): DebugMemoryConfigurations {
      val optional: Optional<Any> = Optional.absent<Any>()
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda5`.INSTANCE
      optional.or(provider)
      return provider.get() as DebugMemoryConfigurations
    }

    @JvmStatic
    fun primesInternalNetworkConfigurations(): NetworkConfigurations {
      val optional: Optional<Any> = Optional.absent<Any>()
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda7`.INSTANCE
      optional.or(provider)
      return provider.get() as NetworkConfigurations
    }

    @JvmStatic
    fun primesInternalPrimesThreadsConfigurations(): PrimesThreadsConfigurations {
      val optional: Optional<Any> = Optional.absent<Any>()
      val builder = AutoValue_PrimesThreadsConfigurations.Builder()
      builder.primesMetricExecutorPriority = 11
      builder.primesMetricExecutorPoolSize = 2
      val poolSizeValid = true
      builder.enableDeferredTasks = true
      val primesMetricExecutorPriority = builder.primesMetricExecutorPriority
      if (primesMetricExecutorPriority != null && builder.primesMetricExecutorPoolSize != null
          && builder.enableDeferredTasks != null) {
        val priority: Int = primesMetricExecutorPriority
        val poolSize: Int = builder.primesMetricExecutorPoolSize
        val enableDeferredTasks: Boolean = builder.enableDeferredTasks
        val configurations = AutoValue_PrimesThreadsConfigurations(priority, poolSize, enableDeferredTasks)
        val primesMetricExecutorPoolSize = configurations.primesMetricExecutorPoolSize
        // The pool size has to lie between 1 and 2.
        Preconditions.checkState(
            if (primesMetricExecutorPoolSize <= 0 || primesMetricExecutorPoolSize > 2) false else poolSizeValid,
            "Thread pool size must be less than or equal to %s", 2)
        optional.or(configurations)
        return configurations
      }
      val missing = StringBuilder()
      if (builder.primesMetricExecutorPriority == null) {
        missing.append(" primesMetricExecutorPriority")
      }
      if (builder.primesMetricExecutorPoolSize == null) {
        missing.append(" primesMetricExecutorPoolSize")
      }
      if (builder.enableDeferredTasks == null) {
        missing.append(" enableDeferredTasks")
      }
      throw IllegalStateException("Missing required properties:$missing")
    }

    @JvmStatic
    fun primesInternalStartupConfigurations(): StartupConfigurations {
      val optional: Optional<Any> = Optional.absent<Any>()
      val configurations = AutoValue_StartupConfigurations(Optional.absent(), Optional.absent())
      optional.or(configurations)
      return configurations
    }

    @JvmStatic
    fun primesInternalTikTokTraceConfigurations(): TikTokTraceConfigurations {
      val optional: Optional<Any> = Optional.absent<Any>()
      val provider: Provider<*> = `ConfigurationsModule$$ExternalSyntheticLambda9`.INSTANCE
      optional.or(provider)
      return provider.get() as TikTokTraceConfigurations
    }

    @JvmStatic
    fun tikTokSingletonAccountComponentManager(): TikTokSingletonAccountComponentManager =
        TikTokSingletonAccountComponentManager()

    @JvmStatic
    fun builder(): `DaggerWcsApplication_HiltComponents_SingletonC$Builder` = run {
    `DaggerWcsApplication_HiltComponents_SingletonC$Builder`()
    }
  }

  /** Creates each binding of the singleton component, selected by its numeric id. */
  internal class SwitchingProvider<T : Any>(
      private val singletonC: DaggerWcsApplication_HiltComponents_SingletonC,
      private val id: Int
  ) : Provider<T> {
      override fun get(): T {
          when (id / 100) {
              0 -> return when (id) {
                  0 -> singletonC.safeServiceStarter() as T
                  1 -> singletonC.callback() as T
                  2 -> singletonC.cwEventLogger() as T
                  3 -> singletonC.loggingPolicy() as T
                  4 -> {
                      val appContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                      val span: SpanEvent = Tracer.beginSpan("WearableHost.initialize")
                      try {
                          WearableHost.initialize(appContext)
                          WearableHostUtil.initializeAsHome(appContext)
                          WearableHost.INSTANCE.get(appContext) as T
                      } finally {
                          Tracer.endSpan(span)
                      }
                  }
                  5 -> singletonC.loggingEndpoint() as T
                  6 -> dagger.internal.Preconditions.checkNotNullFromProvides(CwComponent.CW_COMPONENT_HOME) as T
                  7 -> singletonC.supplierOfCwNodeType() as T
                  8 -> singletonC.longLivedProcessInitializer() as T
                  9 -> singletonC.defaultWcsLogger() as T
                  10 -> singletonC.mediaControlManager() as T
                  11 -> singletonC.mediaDataListener() as T
                  12 -> singletonC.clockTypeClock() as T
                  13 -> singletonC.mediaShortcutsController() as T
                  14 -> singletonC.mediaIntentProviderUtil() as T
                  // The result is cast to SharedPreferences before the unchecked cast to T. A value
                  // of another type therefore fails here with ClassCastException rather than at the
                  // point of use.
                  // No trusted certificate history is known to this build: the list is empty.
                  15 -> Supplier<ImmutableList<ByteArray>> { ImmutableList.of() } as T
                  16 -> singletonC.syncMutedAppsToBlockedChannelsListener() as T
                  17 -> DefaultChannelsConfig() as T
                  18 -> singletonC.mutedAppsList() as T
                  19 -> singletonC.settingManager() as T
                  20 -> singletonC.settingsDatabase() as T
                  21 -> ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule) as T
                  22 -> singletonC.defaultDataClientReader() as T
                  23 -> singletonC.dataClient() as T
                  24 -> singletonC.defaultDataClientWriter() as T
                  25 -> singletonC.localNodeIdProvider() as T
                  26 -> SystemClockImpl() as T
                  27 -> singletonC.liveListenerRegisterableDataClient() as T
                  28 -> singletonC.notificationTimeTracker() as T
                  29 -> singletonC.notificationFrequencyTracker() as T
                  30 -> singletonC.dataApiReader() as T
                  31 -> singletonC.dataApiWriter() as T
                  32 -> singletonC.friendlyAppNameMap() as T
                  33 -> singletonC.streamBackendInitializer() as T
                  34 -> singletonC.notificationPreferencesMonitor() as T
                  35 -> singletonC.defaultMediaStorage() as T
                  36 -> singletonC.gserviceStreamGroupingRuleLoader() as T
                  37 -> singletonC.streamTheme() as T
                  38 -> singletonC.notificationCollector() as T
                  39 -> dagger.internal.Preconditions.checkNotNullFromProvides(StreamInitStingModule.provideLooper()) as T
                  40 -> singletonC.ongoingActivityNotifListener() as T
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
                      ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                  ) as T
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
                      dagger.internal.Preconditions.checkNotNullFromProvides(
                          ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule).getResources().getConfiguration()
                      )
                  ) as T
                  91 -> singletonC.thirdPartyMediaControlsEnabler() as T
                  92 -> singletonC.watchFaceFavoritesRepository() as T
                  93 -> singletonC.favoriteOrderLocalStoreImpl() as T
                  94 -> CwPrefs.DEFAULT.get(
                      ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                  ) as SharedPreferences as T
                  95 -> singletonC.favoritePreviewStore() as T
                  96 -> singletonC.favoritesDao() as T
                  97 -> singletonC.complicationDao() as T
                  98 -> singletonC.complicationSlotAndPolicyHelper() as T
                  99 -> WatchFaceControlClientFactory(
                      ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                  ) as T
                  else -> throw AssertionError(id)
              }
              1 -> return when (id) {
                  100 -> singletonC.deviceConfigProvider() as T
                  101 -> singletonC.favoritesOperationsJournal() as T
                  102 -> singletonC.companionFavoritesClient() as T
                  103 -> singletonC.activeWatchFaceFacade() as T
                  104 -> WatchFaceHelper(
                      ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
                  ) as T
                  105 -> singletonC.supportLibWatchFaceEngine() as T
                  106 -> singletonC.wallpaperCommitter() as T
                  107 -> singletonC.androidXWatchFaceEngine() as T
                  108 -> dagger.internal.Preconditions.checkNotNullFromProvides(
                      MoreExecutors.listeningDecorator(
                          java.util.concurrent.Executors.newSingleThreadScheduledExecutor(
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
                      DoubleCheck.lazy(singletonC.activeWatchFaceFacadeProvider.typed()),
                      DoubleCheck.lazy(singletonC.provideFavoritesRepositoryProvider),
                      DoubleCheck.lazy(singletonC.watchFaceHelperProvider)
                  ) as T
                  140 -> singletonC.tilesSurfaceController() as T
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
                  250 -> `DaggerWcsApplication_HiltComponents_SingletonC$SingletonAccountCBuilder`() as T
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
                  279 -> singletonC.experimentInitializer() as T
                  280 -> singletonC.userUnlockTaskScheduler() as T
                  281 -> singletonC.flavorsSyncer() as T
                  else -> throw AssertionError(id)
              }
          }
      }
  }
}

/**
 * Views a star-typed provider field as the provider of the type its use site expects; the
 * binding behind the field decides that type, so a wrong one fails at get() with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>

/*
 * Wires up the long-lived parts of the process. Once the application is created, the work moves to
 * a background executor. When the iOS mode and a stream client are known, media control and bug
 * report messaging are attached to the wearable host, and in iOS mode the notification, polling,
 * reminder, Wi-Fi and system update listeners are attached too. Dependencies arrive as Dagger Lazy
 * or Provider handles and are resolved only when a method calls get(). mediaReceiver is shared
 * state guarded by mediaReceiverLock. registerLongLivedBroadcastReceiver needs
 * backgroundBroadcastRegistrar to be assigned before it runs.
 */
package com.google.android.clockwork.wcs.application.init;

import android.accounts.OnAccountsUpdateListener;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;
import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.component.DefaultRegisterableNodeApi;
import com.google.android.clockwork.common.gcore.wearable.component.DefaultRegisterableNodeApi$$ExternalSyntheticLambda0;
import com.google.android.clockwork.common.gcore.wearable.component.DefaultRegisterableNodeApi$1;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.process.ApplicationLifecycleCallbacks;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.offbody.KeyguardOffBodyService$KeyguardOffBodyServiceConnection;
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.android.clockwork.home.tmp.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.home.tmp.mutedapps.FriendlyAppNameMap;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import com.google.android.clockwork.home.tmp.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.wcs.bugreport.BugReportLauncherItemObserver;
import com.google.android.clockwork.wcs.bugreport.BuganizerRPCHandler;
import com.google.android.clockwork.wcs.ios.AmsMediaListener;
import com.google.android.clockwork.wcs.ios.CompanionPollingService;
import com.google.android.clockwork.wcs.ios.FCMManager;
import com.google.android.clockwork.wcs.ios.IosWifiHelper;
import com.google.android.clockwork.wcs.ios.SystemUpdateReceiver;
import com.google.android.clockwork.wcs.ios.TimeBasedReminderHandler;
import com.google.android.clockwork.wcs.ios.TimeZoneSettingPollRequestReceiver;
import com.google.android.clockwork.wcs.ios.WiFiSyncer;
import com.google.android.clockwork.wcs.ios.companion.conn.IosConnectionListener;
import com.google.android.clockwork.wcs.ios.notification.DefaultIosNotificationPoster;
import com.google.android.clockwork.wcs.ios.notification.DefaultIosNotificationRecordConverter;
import com.google.android.clockwork.wcs.ios.notification.DefaultIosNotificationRenderer;
import com.google.android.clockwork.wcs.ios.notification.IncomingCallHandler;
import com.google.android.clockwork.wcs.ios.notification.IosNotificationListener;
import com.google.android.clockwork.wcs.ios.notification.icon.IosNotificationAppIconProvider;
import com.google.android.clockwork.wcs.media.DataMapToMediaConverter;
import com.google.android.clockwork.wcs.media.DefaultMediaControlListener;
import com.google.android.clockwork.wcs.media.MediaControlBackendEventType;
import com.google.android.clockwork.wcs.media.MediaControlListener;
import com.google.android.clockwork.wcs.media.MediaControlManager;
import com.google.android.clockwork.wcs.media.MediaControlReceiver;
import com.google.android.clockwork.wcs.media.MediaItemDataCreator;
import com.google.android.clockwork.wcs.media.MediaItemDataCreatorFactory;
import com.google.android.clockwork.wcs.media.MediaStorage;
import com.google.android.clockwork.wcs.media.ThirdPartyMediaControlsEnabler;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.wearable.MessageApi;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import dagger.Lazy;
import android.database.ContentObserver;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.clockwork.common.api.manager.CrossDeviceFeatureManager;
import com.google.android.clockwork.home.companion.CompanionTimeListener;
import com.google.android.clockwork.home.tmp.common.stream.channels.SyncMutedAppsToBlockedChannelsListener;
import com.google.android.clockwork.home.tmp.common.stream.internal.dismissal.DismissalWriter;
import com.google.android.clockwork.home.tmp.common.stream.watch.bridgemode.BridgeModeWriter;
import com.google.android.clockwork.home.tmp.stream.lib.StreamBackendInitializer;
import com.google.android.clockwork.wcs.application.init.EnableDisableRowAndLeComponents;
import com.google.android.clockwork.wcs.audio.AudioVolumeMuteObserverInitializer;
import com.google.android.clockwork.wcs.complications.SystemProviderMapping;
import com.google.android.clockwork.wcs.complications.UpdateRequestReceiverController;
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersCompanionClient;
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersLocaleChangeReceiver;
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerWriter;
import com.google.android.clockwork.wcs.esim.EsimInitializer;
import com.google.android.clockwork.wcs.externaltools.DevelopmentSettingObserver;
import com.google.android.clockwork.wcs.modesync.ModeSyncController;
import com.google.android.clockwork.wcs.peripheral.PeripheralManager;
import com.google.android.clockwork.wcs.phonesettings.PhoneSettingListener;
import com.google.android.clockwork.wcs.service.contacts.sync.NewHomeContactSync;
import com.google.android.clockwork.wcs.settingsync.SystemSettingsController;
import com.google.android.clockwork.wcs.setup.RetailOemSetupReceiver;
import com.google.android.clockwork.wcs.tiles.ProtoTilesBackendDataController;
import com.google.android.clockwork.wcs.tiles.TilesBackendDataController;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs;
import com.google.android.clockwork.wcs.watchfaces.active.companion.CompanionActiveWatchFaceClient;
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesClient;
import com.google.android.clockwork.wcs.watchfaces.favorites.companion.CompanionFavoritesSyncManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class LongLivedProcessInitializer
  implements ApplicationLifecycleCallbacks
{
  /**
   * Monitor for both synchronized blocks in onIosModeAndStreamClientReady: the first writes
   * mediaReceiver, the second reads it back to register it.
   */
  private final Object mediaReceiverLock = new Object();
  /**
   * True on every build except a user build.
   */
  public static final boolean DEBUG = !BuildUtils.IS_USER_BUILD;
  public final Lazy<CwEventLogger> cwEventLogger;
  public final Lazy<DefaultWcsLogger> wcsLogger;
  /**
   * Held directly rather than behind Lazy; its mediaControlManagerProvider supplies the
   * MediaControlManager for each MediaItemDataCreator built in onIosModeAndStreamClientReady.
   */
  private final MediaItemDataCreatorFactory mediaItemDataCreatorFactory;
  private final Lazy mediaStorage;
  public final Lazy<SyncMutedAppsToBlockedChannelsListener> syncMutedAppsToBlockedChannelsListener;
  public final Lazy<MutedAppsList> mutedAppsList;
  public final Lazy<NotificationTimeTracker> notificationTimeTracker;
  public final Lazy<FriendlyAppNameMap> friendlyAppNameMap;
  public final Lazy<StreamBackendInitializer> streamBackendInitializer;
  public final Lazy<CapabilityClient> capabilityClient;
  public final Lazy<UpdateRequestReceiverController> updateRequestReceiverController;
  public final Lazy<BridgeModeWriter> bridgeModeWriter;
  public final Lazy<CrossDeviceFeatureManager> crossDeviceFeatureManager;
  public final Lazy<WearableHost> wearableHost;
  public final Lazy<FeatureManager> featureManager;
  public final Lazy<IExecutors> executors;
  public final Lazy<MonotoneClock> clock;
  public final Lazy<TilesBackendDataController> tilesDataManager;
  /**
   * Fixed at construction from the constructor argument.
   */
  public final boolean inRetailMode;
  public final Lazy<WatchFaceBackgroundJobs> watchFaceBackgroundJobs;

  public final Lazy<CompanionActiveWatchFaceClient> companionActiveWatchFaceClient;
  public final Lazy<SystemSettingsController> systemSettingsController;
  public final Lazy<ComplicationProvidersCompanionClient> complicationProvidersCompanionClient;
  public final Lazy<ComplicationProvidersLocaleChangeReceiver> complicationProvidersLocaleChangeReceiver;
  public final Lazy<RetailOemSetupReceiver> retailOemSetupReceiver;
  public final Lazy<LongLivedBroadcastReceiver> resetRetailComplicationProvidersReceiver;
  public final Lazy<LongLivedBroadcastReceiver> retailResetAgendaDataReceiver;
  public final Lazy<LongLivedBroadcastReceiver> resetRetailMediaDataReceiver;
  public final Lazy<LongLivedBroadcastReceiver> resetRetailTilesDataReceiver;
  public final Lazy<SystemProviderMapping> systemProviderMapping;
  public final Lazy<EnableDisableRowAndLeComponents> enableDisableRowAndLeComponents;
  public final Lazy notificationCollectorMonitorController;
  public final Lazy<ModeSyncController> modeSyncController;
  public final Lazy<DynamicRingerWriter> dynamicRingerWriter;
  public final Provider<EsimInitializer> esimInitializer;
  public final Provider griffinAccountDetectionInitializer;
  public final Lazy packageStatusUpdateRequester;
  public final Lazy<PhoneSettingListener> phoneSettingsListener;
  public final Lazy<CompanionTimeListener> companionTimeListener;
  public final Lazy<CompanionFavoritesClient> companionFavoritesClient;
  public final Lazy<PeripheralManager> peripheralManager;
  public final Lazy<CompanionFavoritesSyncManager> companionFavoritesSyncManager;
  public final Context context;
  /**
   * Field initializers run before the constructor body, so this listener receives a reference to
   * an instance whose constructor-assigned fields, such as context, are still unset at that
   * moment.
   */
  public final LongLivedProcessInitializer$MyIosModeListener myIosModeListener = new LongLivedProcessInitializer$MyIosModeListener(this);
  /**
   * Bound to the main looper; onIosModeAndStreamClientReady wraps it in a DefaultMinimalHandler
   * for the media converter.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public BugReportLauncherItemObserver bugReportLauncherItemObserver;
  public IosNotificationAppIconProvider iosNotificationAppIconProvider;
  /**
   * Set by bindKeyguardOffBodyService right after bindService; while it is non-null, further bind
   * requests are only logged.
   */
  public ServiceConnection keyguardConnection;
  /**
   * Raw list that records every receiver passed to registerLongLivedBroadcastReceiver, whichever
   * registration path it then takes.
   */
  private final List receivers = new ArrayList();
  /**
   * Written in the first synchronized block of onIosModeAndStreamClientReady and read in the
   * second; both accesses hold mediaReceiverLock.
   */
  private MediaControlReceiver mediaReceiver;
  public final Lazy<NewHomeContactSync> newHomeContactSync;
  public StrictMode.ThreadPolicy instrumentationPolicy;
  /**
   * Boxed, so besides true and false it can hold null.
   */
  public Boolean isIosMode;
  public WifiSettingsListenerV2 wifiSettingsListenerV2;
  public final Lazy<DismissalWriter> dismissalWriter;
  public final Lazy migrationsManager;
  public final Lazy<DatabaseTileConfigurationStore> databaseTileConfigurationStore;
  public final Lazy<ProtoTilesBackendDataController> protoTilesDataManager;
  public final Lazy watchFaceFavoritesRepository;
  public final Lazy<ContentObserver> setupWizardHasRunChangedObserver;
  public final Lazy<AudioVolumeMuteObserverInitializer> audioVolumeMuteObserverInitializer;
  public BluetoothProfileChangedObserver bluetoothProfileChangedObserver;
  public final Lazy<ThirdPartyMediaControlsEnabler> thirdPartyMediaControlsEnabler;
  public final Lazy<LongLivedBroadcastReceiver> dynamicRingerBatteryStateReceiver;
  public final Lazy<DevelopmentSettingObserver> developmentSettingObserver;
  /**
   * Built in the constructor from the context argument, before any other field is assigned.
   */
  public final OnAccountsUpdateListener accountsUpdateListener;
  public MigrationStreamManager migrationStreamManager;
  /**
   * Must be assigned before registerLongLivedBroadcastReceiver runs; that method checks it first
   * and throws if it is null.
   */
  public BackgroundBroadcastRegistrar backgroundBroadcastRegistrar;

  /**
   * Only stores the handles. No Lazy.get() or Provider.get() runs here, so none of these
   * dependencies is created while the initializer is constructed; each is created on its first
   * get().
   */
  public LongLivedProcessInitializer(Context context, Lazy cwEventLogger,
                                     Lazy wcsLogger, MediaItemDataCreatorFactory mediaItemDataCreatorFactory,
                                     Lazy syncMutedAppsToBlockedChannelsListener, Lazy mutedAppsList,
                                     Lazy notificationTimeTracker, Lazy friendlyAppNameMap,
                                     Lazy streamBackendInitializer, Lazy updateRequestReceiverController,
                                     Lazy bridgeModeWriter, Lazy crossDeviceFeatureManager,
                                     Lazy wearableHost, Lazy featureManager,
                                     Lazy executors, Lazy clock,
                                     Lazy mediaStorage, Lazy migrationsManager,
                                     Lazy capabilityClient, Lazy tilesDataManager,
                                     Lazy protoTilesDataManager,
                                     Lazy databaseTileConfigurationStore,
                                     Lazy setupWizardHasRunChangedObserver,
                                     Lazy audioVolumeMuteObserverInitializer,
                                     Lazy newHomeContactSync, Lazy watchFaceBackgroundJobs,
                                     Lazy thirdPartyMediaControlsEnabler,
                                     Lazy watchFaceFavoritesRepository, Lazy companionFavoritesClient,
                                     Lazy companionActiveWatchFaceClient, Lazy systemSettingsController,
                                     Lazy complicationProvidersCompanionClient,
                                     Lazy complicationProvidersLocaleChangeReceiver,
                                     Lazy retailOemSetupReceiver,
                                     Provider griffinAccountDetectionInitializer,
                                     Lazy systemProviderMapping,
                                     Lazy resetRetailComplicationProvidersReceiver,
                                     Lazy retailResetAgendaDataReceiver,
                                     Lazy resetRetailMediaDataReceiver,
                                     Lazy resetRetailTilesDataReceiver,
                                     boolean inRetailMode,
                                     Lazy enableDisableRowAndLeComponents,
                                     Lazy packageStatusUpdateRequester,
                                     Provider esimInitializer,
                                     Lazy developmentSettingObserver,
                                     Lazy notificationCollectorMonitorController,
                                     Lazy modeSyncController,
                                     Lazy phoneSettingsListener,
                                     Lazy dismissalWriter,
                                     Lazy companionTimeListener,
                                     Lazy dynamicRingerWriter,
                                     Lazy dynamicRingerBatteryStateReceiver,
                                     Lazy peripheralManager,
                                     Lazy companionFavoritesSyncManager)
  {
    // Uses the constructor argument, because this.context is assigned only on the next line.
    this.accountsUpdateListener = new LongLivedProcessInitializer$AccountsUpdateListener(context);
    this.context = context;
    this.cwEventLogger = cwEventLogger;
    this.wcsLogger = wcsLogger;
    this.mediaItemDataCreatorFactory = mediaItemDataCreatorFactory;
    this.syncMutedAppsToBlockedChannelsListener = syncMutedAppsToBlockedChannelsListener;
    this.mutedAppsList = mutedAppsList;
    this.notificationTimeTracker = notificationTimeTracker;
    this.friendlyAppNameMap = friendlyAppNameMap;
    this.streamBackendInitializer = streamBackendInitializer;
    this.updateRequestReceiverController = updateRequestReceiverController;
    this.bridgeModeWriter = bridgeModeWriter;
    this.crossDeviceFeatureManager = crossDeviceFeatureManager;
    this.wearableHost = wearableHost;
    this.featureManager = featureManager;
    this.executors = executors;
    this.clock = clock;
    this.mediaStorage = mediaStorage;
    this.migrationsManager = migrationsManager;
    this.capabilityClient = capabilityClient;
    this.tilesDataManager = tilesDataManager;
    this.protoTilesDataManager = protoTilesDataManager;
    this.databaseTileConfigurationStore = databaseTileConfigurationStore;
    this.setupWizardHasRunChangedObserver = setupWizardHasRunChangedObserver;
    this.audioVolumeMuteObserverInitializer = audioVolumeMuteObserverInitializer;
    this.newHomeContactSync = newHomeContactSync;
    this.watchFaceBackgroundJobs = watchFaceBackgroundJobs;
    this.thirdPartyMediaControlsEnabler = thirdPartyMediaControlsEnabler;
    this.watchFaceFavoritesRepository = watchFaceFavoritesRepository;
    this.companionFavoritesClient = companionFavoritesClient;
    this.companionActiveWatchFaceClient = companionActiveWatchFaceClient;
    this.systemSettingsController = systemSettingsController;
    this.complicationProvidersCompanionClient = complicationProvidersCompanionClient;
    this.complicationProvidersLocaleChangeReceiver = complicationProvidersLocaleChangeReceiver;
    this.retailOemSetupReceiver = retailOemSetupReceiver;
    this.resetRetailComplicationProvidersReceiver = resetRetailComplicationProvidersReceiver;
    this.retailResetAgendaDataReceiver = retailResetAgendaDataReceiver;
    this.resetRetailMediaDataReceiver = resetRetailMediaDataReceiver;
    this.resetRetailTilesDataReceiver = resetRetailTilesDataReceiver;
    this.griffinAccountDetectionInitializer = griffinAccountDetectionInitializer;
    this.systemProviderMapping = systemProviderMapping;
    this.inRetailMode = inRetailMode;
    this.enableDisableRowAndLeComponents = enableDisableRowAndLeComponents;
    this.packageStatusUpdateRequester = packageStatusUpdateRequester;
    this.esimInitializer = esimInitializer;
    this.developmentSettingObserver = developmentSettingObserver;
    this.notificationCollectorMonitorController = notificationCollectorMonitorController;
    this.modeSyncController = modeSyncController;
    this.phoneSettingsListener = phoneSettingsListener;
    this.dismissalWriter = dismissalWriter;
    this.companionTimeListener = companionTimeListener;
    this.dynamicRingerWriter = dynamicRingerWriter;
    this.dynamicRingerBatteryStateReceiver = dynamicRingerBatteryStateReceiver;
    this.peripheralManager = peripheralManager;
    this.companionFavoritesSyncManager = companionFavoritesSyncManager;
  }

  /**
   * Binds at most once per instance. A second call while keyguardConnection is set only logs its
   * start reason and returns.
   */
  public final void bindKeyguardOffBodyService(Context context, int startReason)
  {
    if (keyguardConnection != null)
    {
      // 97 is only an initial capacity; the builder grows if the appended start reason makes the
      // message longer.
      StringBuilder sb = new StringBuilder(97);
      sb.append("Ignored new keyguard offbody service binding due to one existed already. Start reason ");
      sb.append(startReason);
      LogUtil.logW("Initialiser", sb.toString());
      return;
    }
    // The connection is given an empty callback, so nothing extra runs through it from this class.
    KeyguardOffBodyService$KeyguardOffBodyServiceConnection conn = new KeyguardOffBodyService$KeyguardOffBodyServiceConnection(() -> {});
    // Names the service by class-name string inside the package of the given context, which makes
    // the intent explicit.
    Intent intent = new Intent().setClassName(context, "com.google.android.clockwork.home.offbody.KeyguardOffBodyService");
    intent.putExtra("start_reason", startReason);
    // BIND_AUTO_CREATE starts the service if it is not already running. BIND_IMPORTANT asks the
    // system to treat the service as important to this client.
    context.bindService(intent, conn, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    // Assigned only after the bind request is issued; any later call then takes the early-return
    // branch above.
    keyguardConnection = conn;
  }

  /**
   * Runs in a fixed order. It first updates the feature flag and notifies listeners. It then sets
   * up media control for both modes and registers the receiver for data and connection events. In
   * iOS mode only, it goes on to build the notification pipeline and attach the iOS-specific
   * listeners. It reads the context field, since it takes no context parameter.
   */
  public final void onIosModeAndStreamClientReady(boolean iosMode, StreamClient streamClient)
  {
    // Despite its name, this flag only records whether the stored iOS mode changed during this
    // call.
    boolean enabled = false;
    final FeatureManager featureManager = (FeatureManager) this.featureManager.get();
    // The compare-and-set is done under the class lock so that two concurrent calls cannot both
    // see the old value. For example, stored false and argument true sets the flag; stored true
    // and argument true leaves it unset.
    synchronized (FeatureManager.class){
      if (featureManager.iosMode != iosMode){
        featureManager.iosMode = iosMode;
        enabled = true;
      }
    }
    // Listeners run after the lock is released and only when the mode actually changed, so a
    // repeated call with the same mode notifies no one.
    if (enabled){
      for (FeatureManager.OnFeaturesChangedListener listener : (List<FeatureManager.OnFeaturesChangedListener>) featureManager.listeners){
        listener.onFeaturesChanged();
      }
    }

    // The bug-report message handler is registered in both modes, before the iOS-only early return
    // below.
    final WearableHost wearableHost2 = (WearableHost) wearableHost.get();
    final MessageApi.MessageListener buganizerRPCHandler = (MessageApi.MessageListener) BuganizerRPCHandler.INSTANCE.get(context);
    wearableHost2.addMessageListenerForFeature("wifi_bug_report", buganizerRPCHandler);

    final WearableHost host = (WearableHost) wearableHost.get();
    StreamTimeline streamTimeline = (StreamTimeline) StreamTimeline.INSTANCE.get(context);
    PendingIntent pendingIntent = MediaControlManager.getMediaControlGatewayActivityPendingIntent(context);
    ThirdPartyMediaControlsEnabler enabler = (ThirdPartyMediaControlsEnabler) thirdPartyMediaControlsEnabler.get();
    // Each requireNonNull throws NullPointerException before MediaItemDataCreator is constructed,
    // so a missing manager, pending intent or enabler fails here rather than later inside the
    // media code.
    MediaControlManager mediaControlManager = (MediaControlManager) mediaItemDataCreatorFactory.mediaControlManagerProvider.get();
    Objects.requireNonNull(mediaControlManager);
    Objects.requireNonNull(pendingIntent);
    Objects.requireNonNull(enabler);
    MediaItemDataCreator mediaItemDataCreator = new MediaItemDataCreator(mediaControlManager, pendingIntent, enabler);
    MediaStorage storage = (MediaStorage) mediaStorage.get();
    // Converter callbacks go through a handler on the main looper, because it is built from
    // mainHandler.
    DataMapToMediaConverter mediaConverter = new DataMapToMediaConverter(mediaItemDataCreator, storage, new DefaultMinimalHandler(mainHandler));

    synchronized (mediaReceiverLock) {
      // Data reader, data writer and message sender all come from the same per-context GmsWrappers
      // instance.
      final MediaControlReceiver receiver = new MediaControlReceiver(
              context,
              mediaConverter,
              ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiReader,
              ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiWriter,
              ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).messageApiSender
      );
      LogUtil.logDOrNotUser("MediaReceiver", "%s", MediaControlBackendEventType.MEDIA_RECEIVER_START);
      // Each call starts a fresh HandlerThread, and this receiver's RPC handling runs on its
      // looper.
      final HandlerThread handlerThread = new HandlerThread("ClockworkCompanion.Media");
      // start() must come first: HandlerThread.getLooper() returns null for a thread that has not
      // started, and the RpcHandler would then have no looper.
      handlerThread.start();
      receiver.handler = receiver.new RpcHandler(handlerThread.getLooper());
      // Replaces any receiver stored by an earlier call; the second synchronized block reads this
      // value back.
      this.mediaReceiver = receiver;
      MediaControlListener mediaControlListener;
      // Outside iOS mode a DefaultMediaControlListener wraps the receiver. In iOS mode an
      // AmsMediaListener is used, and it is also added to the host's AMS listener list so that it
      // gets AMS events.
      if (!iosMode) {
        mediaControlListener = new DefaultMediaControlListener(this.mediaReceiver);
      }
      else {
        AmsMediaListener amsMediaListener = new AmsMediaListener(this.mediaReceiver, streamTimeline, ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiWriter);
        host.listenerDispatcher.amsListeners.add(amsMediaListener);
        mediaControlListener = amsMediaListener;
      }
      // The listener is attached to the data creator only after this main-thread check, so this
      // method is expected to run on the main thread.
      ThreadUtils.checkOnMainThread();
      mediaItemDataCreator.mediaControlListener = mediaControlListener;
    }
    // A separate locked read, so only the receiver stored above, if non-null, is registered.
    synchronized (mediaReceiverLock) {
      final MediaControlReceiver receiver = this.mediaReceiver;
      // Registers the receiver for data events under "mediacontrols". It then wraps the receiver
      // in a connection listener added to the node API's wearable host, and hands a lambda built
      // from that listener to CwReactive.doOnceOnUnsubscribe.
      if (receiver != null)
      {
        ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).registerableDataApi.registerForDataEvents("mediacontrols", receiver);
        DefaultRegisterableNodeApi nodeApi = ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).registerableNodeApi;
        DefaultRegisterableNodeApi$1 connectionListener = new DefaultRegisterableNodeApi$1(receiver);
        nodeApi.wearableHost.addConnectionListener(connectionListener);
        CwReactive.doOnceOnUnsubscribe(new DefaultRegisterableNodeApi$$ExternalSyntheticLambda0(connectionListener));
      }
    }

    // Everything below builds only iOS-mode components; in any other mode the method ends after
    // media setup.
    if (!iosMode){
      return;
    }
    // Turns incoming iOS notification records into local form using the app's resources.
    DefaultIosNotificationRecordConverter iosNotificationConverter = new DefaultIosNotificationRecordConverter(context.getResources());

    ListeningExecutorService listeningExecServ = ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
    MyPackageName myPackName = MyPackageName.fromContext(context);
    // One icon provider is shared by the renderer, the notification listener and the
    // iosNotificationAppIconProvider field.
    IosNotificationAppIconProvider iosNotificationProvider =
                                                              new IosNotificationAppIconProvider(context, listeningExecServ,
                                                              (CwEventLogger) cwEventLogger.get(), (DefaultWcsLogger)wcsLogger.get());
    // The poster renders through DefaultIosNotificationRenderer, which gets its time from the
    // monotone clock and its pending intents from a factory bound to this context.
    DefaultIosNotificationPoster iosNotificationPoster = new DefaultIosNotificationPoster(streamClient,
                                                        new DefaultIosNotificationRenderer((MonotoneClock) clock.get(),
                                                        new DefaultIosNotificationRenderer.PendingIntentFactory(context),
                                                                                            iosNotificationProvider, context, myPackName), myPackName);

    // Splitter.on(',') neither trims nor drops empty parts. For example, "a,,b" yields "a", "",
    // "b", and an empty flag value yields one empty string.
    Splitter splitChar = Splitter.on(',');
    CharSequence iosHardBlacklist = (CharSequence) GKeys.IOS_APP_PACKAGE_HARD_BLACKLIST.retrieve();
    Iterable splitBlacklist = splitChar.split(iosHardBlacklist);

    DataApiWriter dataApiWriter = ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiWriter;
    // The ANCS notification listener receives the muted-app list, time tracker, friendly-name map,
    // timeline, converter, poster, icon provider, an incoming-call handler on the shared data
    // writer, the shared client and the split package list.
    IosNotificationListener ancsListener = new IosNotificationListener((MonotoneClock) clock.get(), context, listeningExecServ, (MutedAppsList) mutedAppsList.get(),
                                                                       (NotificationTimeTracker) notificationTimeTracker.get(), (FriendlyAppNameMap) friendlyAppNameMap.get(),
                                                                       (CwEventLogger) cwEventLogger.get(), (StreamTimeline) StreamTimeline.INSTANCE.get(context), iosNotificationConverter,
                                                                       iosNotificationPoster, iosNotificationProvider,
                                                                       new IncomingCallHandler(dataApiWriter),
                                                                       WearableHost.getSharedClient(),
                                                                       splitBlacklist,
                                                                       (DefaultWcsLogger)wcsLogger.get());

    this.iosNotificationAppIconProvider = iosNotificationProvider;
    // The connection listener is registered through the singleton's init rather than stored in a
    // field of this class.
    IosConnectionListener.INSTANCE.init(
            new IosConnectionListener(context, streamClient, (CwEventLogger) cwEventLogger.get(), (MonotoneClock)clock.get(), (DefaultWcsLogger)wcsLogger.get()));

    boolean IosWifiPresent;
    int playServicesApk;

    // The Wi-Fi helper is considered only when the device reports the android.hardware.wifi
    // feature; without it the Play services version is never read.
    IosWifiPresent = context.getPackageManager().hasSystemFeature("android.hardware.wifi");
    if ( IosWifiPresent) {
      playServicesApk = GooglePlayServicesUtilLight.getApkVersion(context);
      // The Wi-Fi helper is only needed with Play services older than 12000000.
      if (playServicesApk < 0xb71b00L) {
        IosWifiHelper.INSTANCE.init(new IosWifiHelper((MonotoneClock) clock.get(), context, streamClient));
      }
    }

    ((WearableHost) wearableHost.get()).listenerDispatcher.ancsListeners.add(ancsListener);
    ((WearableHost) wearableHost.get()).addConnectionListener(ancsListener);

    // The polling service is both a data listener for "alt_companion_polling", registered through
    // WearableHost.getInstance(context), and a connection listener on the Lazy-provided host.
    CompanionPollingService cpService = new CompanionPollingService(context);
    WearableHost.getInstance(context).addDataListenerForFeature("alt_companion_polling", cpService);
    ((WearableHost) wearableHost.get()).addConnectionListener(cpService);

    // The same FCMManager instance gets both connection changes and data for the "fcm" feature.
    FCMManager fcmManager = (FCMManager) FCMManager.INSTANCE.get(context);
    ((WearableHost) wearableHost.get()).addConnectionListener(fcmManager);
    ((WearableHost) wearableHost.get()).addDataListenerForFeature("fcm", fcmManager);

    // Reminders arrive as data events for the "ios_reminders" feature.
    TimeBasedReminderHandler tbReminderHandler = new TimeBasedReminderHandler((MonotoneClock) clock.get(), context);
    ((WearableHost) wearableHost.get()).addDataListenerForFeature("ios_reminders", tbReminderHandler);

    // The flag value is unboxed, so a null value from the key would throw NullPointerException
    // here instead of skipping the syncer.
    if ((Boolean)GKeys.ENABLE_IOS_WIFI_SYNCER.retrieve()){
      WiFiSyncer syncer = new WiFiSyncer((MonotoneClock) clock.get(), context, streamClient);
      ((WearableHost) wearableHost.get()).addDataListenerForFeature("ios_wifi", syncer);
    }


    // Registered directly on the context rather than through registerLongLivedBroadcastReceiver,
    // so it is not added to the receivers list.
    SystemUpdateReceiver systemUpdateReceiver = new SystemUpdateReceiver();
    IntentFilter intFilter = new IntentFilter();
    intFilter.addAction("com.google.android.update.SYSTEM_UPDATE");
    intFilter.addAction("com.google.android.gms.update.STATUS_CHANGED");
    this.context.registerReceiver(systemUpdateReceiver, intFilter);

    // The time zone poll receiver is registered only when the strict Bluetooth mode equals 2. That
    // path needs backgroundBroadcastRegistrar to be set, because the precondition is checked
    // before the receiver's threading is examined.
    if (((BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context)).getBluetoothModeStrict() == 2){
      registerLongLivedBroadcastReceiver(new TimeZoneSettingPollRequestReceiver());
    }

  }

  /**
   * Sends each receiver either straight to the context, when it asks for the main thread, or to
   * the background registrar. Its filter and permission come from the wrapper in both cases.
   */
  public final void registerLongLivedBroadcastReceiver(LongLivedBroadcastReceiver longLivedBroadcastReceiver) {
    // Checked even for receivers that need the main thread, so a call before the registrar is
    // assigned always throws NullPointerException with this message.
    Preconditions.checkNotNull(backgroundBroadcastRegistrar, "Background broadcast registrar was not initialized.");
    // Added before registration, so the list also holds a receiver whose registration call throws.
    this.receivers.add(longLivedBroadcastReceiver);
    if (longLivedBroadcastReceiver.requireMainThread()) {
      // A null scheduler Handler makes Android deliver the broadcasts on the main thread.
      this.context.registerReceiver(longLivedBroadcastReceiver.getBroadcastReceiver(), longLivedBroadcastReceiver.getIntentFilter(), longLivedBroadcastReceiver.getPermission(), null);
    } else {
      // Receivers not needing the main thread are left to the background registrar, with the same
      // filter and permission.
      backgroundBroadcastRegistrar.registerReceiver(longLivedBroadcastReceiver.getBroadcastReceiver(), longLivedBroadcastReceiver.getIntentFilter(), longLivedBroadcastReceiver.getPermission());
    }
  }



  /**
   * Schedules one run of the callable 30 seconds from now on the scheduled background executor.
   * When it finishes, a listener built with a tag, the future and the callable runs on the plain
   * background executor.
   */
  public final void schedulePeriodicRepeatUntilSuccessCallable(AbstractCwCallable abstractCwCallable) {
    ScheduledExecutorService scheduledExecutorService = ((IExecutors) Executors.INSTANCE.get(context)).getScheduledBackgroundExecutor();
    // The scheduled executor is wrapped with listeningDecorator so that the schedule call returns
    // a ListenableFuture the completion listener can attach to.
    ListenableFuture listenableFuture = MoreExecutors.listeningDecorator(scheduledExecutorService).schedule(abstractCwCallable, 30L, TimeUnit.SECONDS);
    String str = String.valueOf(abstractCwCallable.getName());

    // The prefix "Initialiser." is 12 characters, so this capacity fits the tag exactly. For
    // example, a name "Sync" gives capacity 16 and the tag "Initialiser.Sync".
    int capacity = str.length() + 12;
    StringBuilder sb = new StringBuilder(capacity);
    sb.append("Initialiser.");
    sb.append(str);

    // The listener runs on the background executor after the future completes, whether it
    // succeeded or failed.
    listenableFuture.addListener(new LongLivedProcessInitializer$13(this, sb.toString(), listenableFuture, abstractCwCallable), ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor());

  }

  /**
   * Returns at once: LongLivedProcessInitRunnable does the start-up work on the background
   * executor, which is resolved from its Lazy handle on this first call.
   */
  @Override
  public final void onApplicationCreated(Application application)
  {
    ((IExecutors) executors.get())
      .getBackgroundExecutor().execute(new LongLivedProcessInitRunnable(this, application));
  }

  // The process keeps its long-lived objects through termination and memory pressure: these
  // callbacks do nothing here.
  @Override
  public final void onApplicationTerminated() {}

  @Override
  public final void onLowMemory() {}

  @Override
  public final void onTrimMemory$514IILG_0() {}

}

/*
 * Builds and holds the object graph for the watch's home process as a Dagger-style component. Its
 * Provider fields create or cache each dependency, and its inject and entry point methods hand
 * those objects to receivers, activities, service bases and other callers. The module constructor
 * does all setup in one pass: it stores the module, points rootComponent at itself, creates the
 * ServiceFactory-backed providers, assigns dozens of lambda providers, and then wires the tile and
 * snapshot bindings. Most lambdas read contextProvider and other fields only when get() runs, so
 * they may name fields assigned later; plain field copies and DelegateFactory wiring do depend on
 * order. DoubleCheck wrappers keep one instance per component, SingleCheck caches without locking,
 * and bare lambdas build a new object on every get().
 */
package unnamed;

import dagger.internal.ProviderOfLazy;
import dagger.Lazy;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.service.tiles.TilesApiImpl;
import com.google.android.clockwork.wcs.service.tiles.TilesListenersList;
import com.google.android.clockwork.wcs.tiles.TilesBackendDataControllerImpl;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesDataRequester;
import com.google.android.clockwork.wcs.tiles.dataproviders.WcsTileConfigProvider;
import com.google.android.clockwork.wcs.tiles.flags.TilesStingModule_ProvideWebpImageCompressionFormatFactory;
import com.google.android.clockwork.wcs.tiles.screenshots.DefaultMetadataPreviewProvider;
import com.google.android.clockwork.wcs.tiles.screenshots.NoCacheTileScreenshotStore;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.google.common.collect.ImmutableList;
import kotlinx.coroutines.ExecutorsKt;
import com.google.android.libraries.wear.protogen.manager.coroutine.ProtogenCoroutineDispatcher;
import com.google.android.libraries.wear.protogen.manager.local.SettingDao;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;
import com.google.common.collect.ImmutableSet;
import dagger.internal.Preconditions;

import com.google.common.base.Optional;

import javax.inject.Provider;

import com.google.android.clockwork.home.smartreply.PredictorFactory;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import com.google.android.clockwork.common.content.CwPrefs;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;

import com.google.android.clockwork.home.alerting.BlamingVibrator;
import com.google.android.clockwork.home.application.BootCompletedReceiver;
import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.module.oobe.SkipOobeReceiver;
import com.google.android.clockwork.home.updates.GservicesChangedReceiver;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;
import com.google.android.clockwork.sysui.mainui.module.watchface.TapLoggerBroadcastReceiver;
import com.google.android.clockwork.wcs.service.calendar.WearableCalendarProvider;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDatabase;
import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase;
import com.google.android.libraries.clock.impl.SystemClockImpl;
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientReader;
import com.google.android.libraries.wear.common.communication.wearable.data.impl.DefaultDataClientWriter;
import com.google.android.libraries.wear.common.communication.wearable.data.impl.LiveListenerRegisterableDataClient;
import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.manager.impl.SettingManagerImpl;
import com.google.android.libraries.wear.protogen.manager.local.LocalSettingManager;
import com.google.android.libraries.wear.protogen.manager.remote.RemoteSettingManager;

import android.app.Service;
import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver_GeneratedInjector;
import com.google.android.clockwork.home.settings.TimeSetReceiver_GeneratedInjector;
import com.google.android.clockwork.home.settings.TimeSetReceiver;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.internal.DelegateFactory;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;
import com.google.android.clockwork.wcs.util.metric.clearcut.CwEventLoggerHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import java.util.Objects;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppComponent
    implements CoreEntryPoint, ActionReceiverInjector, CommandReceiverInjector,
      RequestReceiverInjector, SignalReceiverInjector, UiEntryPoint,
      StateReceiverInjector, EventReceiverInjector, ServiceEntryPoint,
      ProviderEntryPoint, ComplicationEntryPoint, MediaEntryPoint,
      ControllerEntryPoint, TriggerReceiverInjector, NoticeReceiverInjector, TileEntryPoint,
      UpdateReceiverInjector, LayoutEntryPoint, SettingsEntryPoint,
      ReceiverEntryPoint, InjectorEntryPoint, ReceiverInjector, BatterySaverToggleReceiverInjector,
      PhoneAccountInjector, PhoneAccountStateReceiver_GeneratedInjector, TimeSetReceiver_GeneratedInjector,
      GservicesReceiverInjector,
      SkipOobeInjector, TapLoggerListener, RemoteActionReceiverInjector, ConfigProvider, StoreProvider,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
  /**
   * Every field here is a raw Provider, so each caller casts the get() result to the type it
   * expects. A binding that yields a different type fails only when it is fetched, with
   * ClassCastException, not when the component is built.
   */
  public Provider binding30;
  public Provider binding24;
  public Provider binding33;
  public Provider binding37;
  public Provider binding38;
  public Provider binding36;
  public Provider binding40;
  public Provider binding35;
  public Provider scopedBinding34;
  public Provider binding41;
  public Provider binding43;
  public Provider binding42;
  public Provider binding45;
  public Provider binding44;
  public Provider binding46;
  public Provider binding47;
  public Provider binding49;
  public Provider binding48;
  public Provider binding32;
  public Provider binding51;
  public Provider binding50;
  public Provider binding55;
  public Provider binding54;
  public Provider binding60;
  public Provider binding59;
  public Provider binding58;
  /**
   * Supplies the Context that nearly every lambda in this class reads, and it reads it again on
   * each call. The provider is ServiceFactory case 3 and is not cached itself. scopedContext,
   * secondScopedContext and thirdScopedContext are DoubleCheck copies that each keep their own
   * first result.
   */
  public Provider contextProvider;
  public Provider scheduledExecutorProvider;
  // Names the ServiceFactory cases read for the bindings below; each is the binding field of the
  // factory id whose case builds that object, assigned at the end of the constructor.
  public Provider loggerProvider;
  public Provider packageCheckerProvider;
  public Provider packageManagerProvider;
  public Provider feedCacheProvider;
  public Provider streamItemLoaderProvider;
  public Provider watchStreamDatabaseProvider;
  public Provider streamControllerProvider;
  public Provider offBodyDependencyProvider;
  public Provider offBodyMonitorProvider;
  public Provider offBodyStateProvider;
  public Provider streamUpdaterProvider;
  public Provider alertDependencyProvider;
  public Provider streamExporterProvider;
  public Provider channelRegistryProvider;
  public Provider wearDetectorProvider;
  public Provider offBodyLoggerProvider;
  public Provider offBodySettingsProvider;
  public Provider offBodyPreferencesProvider;
  public Provider offBodyEnabledProvider;
  public Provider alertPolicyProvider;
  public Provider notificationSinkProvider;
  public Provider vibrationPolicyProvider;
  public Provider componentCheckerProvider;
  public Provider complicationServiceProvider;
  public Provider settingsStoreProvider;
  public Provider complicationFlagProvider;
  public Provider complicationRequesterProvider;
  public Provider complicationPreferencesProvider;
  public Provider featureFlagsProvider;
  public Provider tileManagerProvider;
  public Provider tileBindingCacheProvider;
  public Provider tileRefresherProvider;
  public Provider packageTrackerProvider;
  public Provider handlerProvider;
  public Provider primesThreadConfigProvider;
  public Provider metricDependenciesProvider;
  public Provider samplingConfigProvider;
  public Provider randomProvider;
  public Provider samplingRandomProvider;
  public Provider cpuConfigProvider;
  public Provider batteryConfigProvider;
  public Provider batteryNotifierProvider;
  public Provider jankConfigProvider;
  public Provider imageProvider;
  public Provider complicationInfoProvider;
  public Provider ambientDelegateProvider;
  public Provider ambientControllerProvider;
  public Provider complicationNotifierProvider;
  public Provider carrierInfoProvider;
  public Provider phoneStateProvider;
  public Provider voiceOptionsProvider;
  public Provider bitmapCacheProvider;
  public Provider callFlagsProvider;
  public Provider executorsProvider;
  public Provider elapsedTimesProvider;
  public Provider syncManagerProvider;
  public Provider homeComponentsProvider;
  public Provider wearUtilsProvider;
  public Provider streamWearUtilsProvider;
  public Provider executorProvider;
  public Provider accessibilityManagerProvider;
  public Provider batteryStatusManagerProvider;
  public Provider carrierConfigManagerProvider;
  public Provider complicationManagerProvider;
  public Provider offBodyListenerProvider;
  public Provider primesClockProvider;
  public Provider clockOverrideProvider;
  public Provider tilePackageManagerProvider;
  public Provider voiceControllerProvider;
  public Provider lifecycleTrackerProvider;
  public Provider primesLifecycleProvider;
  public Provider samplingSourceProvider;
  public Provider primesExecutorProvider;
  public Provider streamFlagProvider;
  public Provider alertShimProvider;
  public Provider controllerShimProvider;
  public Provider accessibilityShimProvider;
  public Provider ambientStreamHelperProvider;
  public Provider systemInfoProvider;
  public Provider complicationConfigProvider;
  public Provider featureInfoProvider;
  public Provider complicationInfoCacheProvider;
  public Provider complicationShimProvider;
  public Provider networkMetricServiceProvider;
  public Provider alertSettingsProvider;
  public Provider alertHelperProvider;
  public Provider offBodyAlertingFilterProvider;
  public Provider rateLimiterProvider;
  public Provider metricServicesProvider;
  public Provider metricTransmitterProvider;
  public Provider transmittersProvider;
  public Provider recorderFactoryProvider;
  public Provider stamperProvider;
  public Provider optionalConfigProvider;
  public Provider versionNameProvider;
  public Provider cpuOptionsProvider;
  public Provider batteryOptionsProvider;
  public Provider batteryMonitorProvider;
  public Provider crashMetricServiceProvider;
  public Provider crashOptionsProvider;
  public Provider timerOptionsProvider;
  public Provider storageOptionsProvider;
  public Provider traceServiceProvider;
  public Provider traceOptionsProvider;
  public Provider networkCollectorProvider;
  public Provider networkOptionsProvider;
  public Provider leakOptionsProvider;
  // Further names the ServiceFactory cases read, as raw providers like the ones above.
  public Provider accessibilityHelperProvider;
  public Provider accessibilityLayoutProvider;
  public Provider accessibilityOptionsProvider;
  public Provider alertBuilderProvider;
  public Provider ambientHelperProvider;
  public Provider ambientShimProvider;
  public Provider batteryCallbacksProvider;
  public Provider batteryDependencyProvider;
  public Provider batteryExtrasProvider;
  public Provider batteryListenersProvider;
  public Provider batterySettingsProvider;
  public Provider batteryStatsProvider;
  public Provider callDependencyProvider;
  public Provider callListenersProvider;
  public Provider callOptionsProvider;
  public Provider callQueueProvider;
  public Provider callRulesProvider;
  public Provider callSettingsProvider;
  public Provider carrierDependencyProvider;
  public Provider channelDependencyProvider;
  public Provider channelListProvider;
  public Provider chargingDependencyProvider;
  public Provider clearcutClientProvider;
  public Provider complicationDataStoreProvider;
  public Provider complicationDependencyProvider;
  public Provider complicationFormatterProvider;
  public Provider complicationSourceProvider;
  public Provider complicationTileWrapperProvider;
  public Provider componentProviderSource;
  public Provider connectivityStateProvider;
  public Provider controllerProvider;
  public Provider cpuDependencyProvider;
  public Provider crashDependencyProvider;
  public Provider crashHandlersProvider;
  public Provider crashListenersProvider;
  public Provider crashMetricsProvider;
  public Provider dataClientProvider;
  public Provider dataClientReaderProvider;
  public Provider deferredExecutorProvider;
  public Provider delegateDependencyProvider;
  public Provider deviceModeMonitorProvider;
  public Provider deviceModeProvider;
  public Provider deviceTrackerProvider;
  public Provider displayInfoProvider;
  public Provider eventLoggerProvider;
  public Provider exportDependencyProvider;
  public Provider exportOptionsProvider;
  public Provider favoritesDependencyProvider;
  public Provider favoritesPreferencesProvider;
  public Provider featureAccessorProvider;
  public Provider feedDispatcherProvider;
  public Provider feedbackDependencyProvider;
  public Provider feedbackHelperProvider;
  public Provider gseCallbackProvider;
  public Provider handlerDependencyProvider;
  public Provider homeSettingsProvider;
  public Provider imageDependencyProvider;
  public Provider imageOptionsProvider;
  public Provider inputStateProvider;
  public Provider jankDependencyProvider;
  public Provider jankMetricsProvider;
  public Provider jankOptionsProvider;
  public Provider launcherDependencyProvider;
  public Provider leakDependencyProvider;
  public Provider loggingDependencyProvider;
  public Provider looperProvider;
  public Provider mediaSettingsProvider;
  public Provider memoryDependencyProvider;
  public Provider memoryListenersProvider;
  public Provider memoryMetricsProvider;
  public Provider memoryOptionsProvider;
  public Provider networkDependencyProvider;
  public Provider networkOptionsDependencyProvider;
  public Provider offBodyConfigProvider;
  public Provider optionalTileConfigProvider;
  public Provider phoneDependencyProvider;
  public Provider phoneOptionsProvider;
  public Provider primesApiDependencyProvider;
  public Provider primesApiOptionsProvider;
  public Provider primesFlagsProvider;
  public Provider primesInitProvider;
  public Provider primesShutdownProvider;
  public Provider protoTilesFlagProvider;
  public Provider recorderDependencyProvider;
  public Provider samplerProvider;
  public Provider serviceHelperProvider;
  public Provider shimProvider;
  public Provider shutdownProvider;
  public Provider startupCallbacksProvider;
  public Provider startupDependencyProvider;
  public Provider startupListenersProvider;
  public Provider startupOptionsProvider;
  public Provider stateDependencyProvider;
  public Provider storageConfigProvider;
  public Provider storageDependencyProvider;
  public Provider storageOptionsDependencyProvider;
  public Provider streamExtrasProvider;
  public Provider streamFeaturesProvider;
  public Provider streamFilterDependencyProvider;
  public Provider streamItemQueueProvider;
  public Provider streamPreferencesProvider;
  public Provider streamRuleProvider;
  public Provider streamSettingsStoreProvider;
  public Provider streamShimProvider;
  public Provider supplierProvider;
  public Provider tileBinderDependencyProvider;
  public Provider tileBinderProvider;
  public Provider tileConfigDependencyProvider;
  public Provider tileDependenciesProvider;
  public Provider tileDependencyProvider;
  public Provider tileEventBusProvider;
  public Provider tileLoggerProvider;
  public Provider tileOptionsProvider;
  public Provider tileRefreshDependencyProvider;
  public Provider tileRefreshStateProvider;
  public Provider tileRegistryDependencyProvider;
  public Provider tileRegistryOptionsProvider;
  public Provider tileShimProvider;
  public Provider tileSourceProvider;
  public Provider tileStateProvider;
  public Provider tileStreamHelperProvider;
  public Provider tileWrapperProvider;
  public Provider tilesBackendDataControllerProvider;
  // The OOBE launcher screen's tutorial state (OobeLauncherActivity, through InjectableActivity3).
  public Provider oobeLauncherProvider;
  public Provider timerConfigProvider;
  public Provider timerDependencyProvider;
  public Provider traceConfigProvider;
  public Provider traceDependencyProvider;
  public Provider updaterDependencyProvider;
  public Provider usageTrackerProvider;
  public Provider vibratorProvider;
  public Provider voiceDependencyProvider;
  public Provider voiceHelperProvider;
  public Provider watchFaceCarouselProvider;
  public Provider watchFaceDependencyProvider;
  public Provider watchFaceListenersProvider;
  public Provider watchFaceLoaderDependencyProvider;
  public Provider watchFaceOptionsProvider;
  public Provider watchFacePickerProvider;
  public Provider watchStreamHelperProvider;
  // The hint overlay service's animator factory and resource provider (ComponentRegistry).
  public Provider animatorFactoryProvider;
  // The clock, shim factory and tile refresher defaults the agenda tile service's Hilt base reads.
  public Provider clockProvider;
  public Provider shimFactoryProvider;
  /**
   * Typed as Provider3, not Provider. The constructor assigns it a lambda that reads the calendar
   * sync days value on every get.
   */
  public Provider3 defaults;
  // Names the launcher jobs' Hilt bases (and AmbientComponent, ActivityInjector3) read from this
  // component, as raw providers like the ones above unless the injected field fixes the type.
  public Provider activityServiceProvider;
  public Provider apiKeyProvider;
  public Provider appDataCacheProvider;
  public Provider brightnessControlProvider;
  public Provider companionUtilProvider;
  public Provider complicationControllerProvider;
  public Provider complicationStoreProvider;
  public Provider connectionProvider;
  public Provider defaultThemeConfigProvider;
  public Provider dependencies;
  public Provider dndEnforcerProvider;
  public Provider featureFlagProvider;
  public Provider feedExecutorProvider;
  public Provider homeHelperProvider;
  public Provider homeVisitsLoggerProvider;
  public Provider hunPresenterProvider;
  public Provider imageLoaderServiceProvider;
  public Provider launcherInfoProvider;
  public Provider lazyDependencyProvider;
  // The contact complication tap service's tracer (the tap's trace node and its key).
  public Provider traceNodesProvider;
  public Provider lazyLoggerProvider;
  public Provider mediaInfoSourceProvider;
  public Provider mediaSessionMonitorProvider;
  public Provider playbackNotifierProvider;
  public Provider messageClientProvider;
  public Provider metricsProvider;
  public Provider nodeIdStoreProvider;
  public Provider notificationsProvider;
  public Provider oemDataGathererProvider;
  public Provider packageHelperProvider;
  public Provider primaryDependencyProvider;
  public Provider quickActionsConfigProvider;
  public Provider quickActionsDataProvider;
  public Provider quickActionsDispatcherProvider;
  public Provider remoteInputLauncherProvider;
  public Provider3 replyHandlerProvider;
  public Provider requestCounterStoreProvider;
  public Provider resourcesProvider;
  public Provider scrollSettingsProvider;
  public Provider settingsProvider;
  public Provider settingManagerProvider;
  public Provider snapshotLoggingEnabledProvider;
  public Provider streamManagerProvider;
  public Provider taskExecutorProvider;
  public Provider tertiaryDependencyProvider;
  public Provider tileChooserWrapperProvider;
  public Provider tilePackageHelperProvider;
  public Provider3 tileProviderHelperProvider;
  public Provider broadcastRegistrarProvider;
  public Provider chooserEventsProvider;
  public Provider chooserSettingsProvider;
  public Provider chooserStateProvider;
  public Provider componentResolverProvider;
  public Provider db;
  public Provider dumpProvider;
  public Provider3 eventsProvider;
  public Provider intentHandlerProvider;
  public Provider nextEventProvider;
  public Provider mutedAppsStoreProvider;
  public Provider contentProviderHelperProvider;
  public Provider dataItemReaderProvider;
  public Provider companionCapabilityFetcherProvider;
  public Provider3 offBodyLowLatencyFlag;
  public Provider remoteActionClientProvider;
  public Provider rotaryScrollHelperProvider;
  /**
   * A Boolean retail-mode check typed as Provider3. It is not cached, so each get reads the
   * setting again.
   */
  public Provider3 settingsSupplier;
  public Provider storeProvider;
  public Provider syncDelegateProvider;
  public Provider themeProvider;
  public Provider transitionHelperProvider;
  public Provider wifiRelayDependencyProvider;
  public Provider updateNotifierProvider;
  public Provider voiceProvider;
  public Provider watchFacePackageServiceProvider;
  public Provider3 resourceProvider;
  // Optional configuration overrides that nothing binds: they stay null, and the cases that read
  // them fall back to the defaults.
  public Provider optionalCpuConfigProvider;
  public Provider optionalBatteryConfigProvider;
  public Provider optionalCrashConfigProvider;
  public Provider optionalTimerConfigProvider;
  public Provider optionalStorageConfigProvider;
  public Provider optionalTraceConfigProvider;
  public Provider optionalNetworkConfigProvider;
  public Provider binding93;
  public Provider binding94;
  public Provider scopedBinding91;
  public Provider binding99;
  public Provider binding98;
  public Provider scopedBinding101;
  public Provider binding96;
  public Provider binding100;
  public Provider binding102;
  public Provider binding103;
  public Provider binding95;
  public Provider scopedBinding104;
  public Provider binding90;
  public Provider scopedBinding108;
  public Provider binding109;
  public Provider binding110;
  public Provider scopedBinding113;
  public Provider binding112;
  public Provider binding116;
  public Provider scopedBinding117;
  public Provider binding115;
  public Provider binding119;
  public Provider binding118;
  public Provider thirdScopedContext;
  public Provider binding121;
  public Provider scopedBinding122;
  public Provider binding62;
  public Provider binding63;
  public Provider binding64;
  public Provider binding61;
  public Provider binding65;
  public Provider binding57;
  public Provider binding56;
  public Provider binding53;
  public Provider binding71;
  public Provider binding52;
  public Provider binding74;
  public Provider binding73;
  public Provider binding75;
  public Provider binding72;
  public Provider binding76;
  public Provider binding80;
  public Provider binding81;
  public Provider binding82;
  public Provider binding79;
  public Provider binding83;
  public Provider binding84;
  public Provider binding86;
  public Provider binding85;
  public Provider binding78;
  public Provider binding88;
  public Provider binding92;
  public Provider binding5;
  public Provider binding155;
  public Provider binding154;
  public Provider binding153;
  public Provider binding161;
  public Provider binding160;
  public Provider binding162;
  public Provider binding159;
  public Provider binding163;
  public Provider binding152;
  public Provider presetBinding;
  public Provider secondPresetBinding;
  public Provider binding164;
  public Provider binding145;
  public Provider binding165;
  public Provider binding166;
  public Provider binding167;
  public Provider binding168;
  public Provider binding169;
  public Provider binding171;
  public Provider binding172;
  public Provider binding170;
  public Provider binding173;
  public Provider binding175;
  public Provider binding174;
  public Provider binding177;
  public Provider binding176;
  public Provider scopedBinding120;
  public Provider binding123;
  public Provider scopedBinding114;
  public Provider binding126;
  public Provider binding125;
  public Provider binding127;
  public Provider binding128;
  public Provider binding130;
  public Provider binding133;
  public Provider binding132;
  public Provider binding137;
  public Provider scopedBinding136;
  public Provider scopedBinding135;
  public Provider scopedBinding134;
  public Provider binding141;
  public Provider binding140;
  public Provider binding142;
  public Provider binding148;
  public Provider binding147;
  public Provider binding146;
  public Provider binding150;
  public Provider binding151;
  public Provider binding149;
  public Provider binding158;
  public Provider binding157;
  public Provider binding156;
  public Provider binding4;
  public Provider binding178;
  public Provider binding179;
  public Provider binding181;
  public Provider binding180;
  public Provider binding6;
  public Provider binding7;
  public Provider binding2;
  /**
   * Private fields such as binding107, and several declared further down (binding273 to
   * binding279, binding281, binding282, binding308, binding317, binding320, binding327,
   * binding337, binding339), are reached from outside this class only through the static accessors
   * near the end.
   */
  private Provider binding107;
  private Provider binding105;
  private Provider binding113;
  private Provider binding111;
  private Provider binding117;
  private Provider binding122;
  private Provider binding120;
  private Provider binding114;
  private Provider binding124;
  private Provider binding129;
  private Provider binding131;
  private Provider binding136;
  private Provider binding135;
  private Provider binding134;
  private Provider binding144;
  private Provider binding8;
  private Provider binding15;
  private Provider binding16;
  private Provider binding19;
  private Provider binding21;
  private Provider binding10;
  private Provider binding39;
  private Provider binding34;
  private Provider binding66;
  private Provider binding67;
  private Provider binding68;
  private Provider binding69;
  private Provider binding70;
  private Provider binding77;
  private Provider binding87;
  private Provider binding91;
  private Provider binding97;
  private Provider binding101;
  private Provider binding104;
  private Provider binding89;
  private Provider binding106;
  private Provider binding108;
  public Provider binding1;
  /**
   * Built by initializeFirstBindings from ServiceFactory case 0 under SingleCheck. Every
   * receiver's lazySharedDependency, the boot and remote action starters and the OOBE skip
   * receiver resolve through it, so they all read the value SingleCheck has cached.
   */
  public Provider binding0;
  public Provider binding9;
  public Provider binding11;
  public Provider binding14;
  public Provider scopedContext;
  public Provider secondScopedContext;
  public Provider binding17;
  public Provider binding18;
  public Provider binding20;
  public Provider binding13;
  public Provider binding23;
  public Provider binding22;
  public Provider binding12;
  public Provider binding26;
  public Provider binding27;
  public Provider binding28;
  public Provider binding25;
  public Provider binding29;
  public Provider binding31;
  /**
   * Points at this object once the module constructor has run. Each ServiceFactory made in the
   * initialize methods receives it, so it must be assigned before they run.
   */
  private AppComponent rootComponent;
  /**
   * Stores the module exactly as passed; the constructor does no null check on it.
   */
  public ApplicationContextModule playServicesComponent;
  private Provider binding182;
  private Provider binding183;
  public Provider binding184;
  public Provider binding185;
  public Provider binding186;
  public Provider binding188;
  public Provider binding189;
  public Provider binding190;
  public Provider binding191;
  public Provider binding187;
  public Provider binding193;
  public Provider binding194;
  public Provider binding195;
  public Provider binding192;
  public Provider binding197;
  public Provider binding198;
  public Provider binding199;
  public Provider binding200;
  public Provider binding202;
  public Provider binding203;
  public Provider binding201;
  public Provider binding204;
  public Provider binding205;
  public Provider binding207;
  public Provider binding208;
  public Provider binding209;
  public Provider binding206;
  public Provider binding211;
  public Provider binding212;
  public Provider binding210;
  public Provider binding213;
  public Provider binding217;
  public Provider binding216;
  public Provider binding218;
  public Provider binding215;
  public Provider binding219;
  public Provider binding214;
  public Provider binding221;
  public Provider binding222;
  public Provider binding220;
  public Provider binding223;
  public Provider binding224;
  public Provider binding143;
  public Provider binding225;
  public Provider binding226;
  public Provider binding230;
  private Provider binding139;
  private Provider binding138;
  public Provider binding236;
  public Provider binding237;
  private Provider binding235;
  public Provider scopedBinding235;
  private Provider binding234;
  private Provider binding238;
  public Provider binding240;
  public Provider binding242;
  public Provider binding241;
  private Provider binding239;
  private Provider binding243;
  public Provider binding245;
  private Provider binding244;
  public Provider binding248;
  public Provider binding247;
  public Provider binding249;
  public Provider binding246;
  private Provider binding250;
  private Provider binding251;
  public Provider binding253;
  private Provider binding252;
  private Provider binding254;
  public Provider binding256;
  public Provider binding255;
  private Provider binding257;
  private Provider binding258;
  private Provider binding259;
  public Provider binding260;
  private Provider binding262;
  public Provider binding263;
  public Provider binding265;
  public Provider binding264;
  private Provider binding261;
  public Provider binding267;
  private Provider binding266;
  public Provider scopedBinding266;
  private Provider binding268;
  public Provider binding269;
  public Provider binding270;
  public Provider binding271;
  public Provider binding272;
  private Provider binding273;
  private Provider binding274;
  private Provider binding275;
  private Provider binding276;
  private Provider binding277;
  private Provider binding278;
  private Provider binding279;
  public Provider binding280;
  private Provider binding281;
  public Provider binding283;
  private Provider binding282;
  public Provider binding285;
  public Provider binding284;
  public Provider binding287;
  private Provider binding288;
  public Provider scopedBinding288;
  public Provider binding290;
  public Provider binding289;
  public Provider binding292;
  public Provider binding293;
  public Provider binding291;
  public Provider binding286;
  public Provider binding294;
  public Provider binding295;
  public Provider binding296;
  public Provider binding297;
  public Provider binding298;
  public Provider binding299;
  public Provider binding301;
  public Provider binding302;
  public Provider binding300;
  public Provider binding303;
  public Provider binding304;
  public Provider binding306;
  public Provider binding305;
  public Provider binding307;
  public Provider binding309;
  public Provider binding310;
  public Provider binding311;
  private Provider binding313;
  public Provider scopedBinding313;
  public Provider binding312;
  public Provider binding315;
  public Provider binding316;
  public Provider binding314;
  private Provider binding308;
  public Provider binding318;
  private Provider binding317;
  public Provider binding319;
  private Provider binding320;
  public Provider binding321;
  public Provider binding322;
  public Provider binding323;
  public Provider binding324;
  public Provider binding325;
  public Provider binding326;
  private Provider binding327;
  public Provider binding329;
  public Provider binding330;
  public Provider binding328;
  public Provider binding331;
  public Provider binding332;
  public Provider binding333;
  public Provider binding335;
  public Provider binding334;
  public Provider binding336;
  private Provider binding337;
  public Provider binding338;
  private Provider binding339;
  public Provider binding340;
  public Provider binding341;
  public Provider binding342;
  public Provider binding343;
  public Provider binding344;
  public Provider binding345;
  public Provider binding346;
  public Provider binding347;
  public Provider binding348;
  public Provider binding349;
  public Provider binding350;
  public Provider binding351;
  public Provider binding352;
  public Provider binding353;
  public Provider binding354;
  public Provider binding355;
  private Provider binding356;
  public Provider scopedBinding356;
  public Provider binding357;
  public Provider binding358;
  public Provider binding359;
  private Provider binding361;
  public Provider scopedBinding361;
  public Provider binding362;
  public Provider binding363;
  public Provider binding364;
  public Provider binding365;
  public Provider binding366;
  public Provider binding367;
  public Provider binding368;
  public Provider binding371;
  public Provider binding369;
  public Provider binding372;
  public Provider binding370;
  public Provider binding373;
  public Provider binding374;
  public Provider binding375;

  /**
   * Assigns nothing, so every provider field stays null. Any accessor or inject method that calls
   * get() on such a component throws NullPointerException. Only the module constructor builds the
   * graph.
   */
  public AppComponent() {}

  // Creates the first half of the binding providers; numbers are the factory ids.
  private final void initializeFirstBindings() {
    // Uncached: each get() goes back to ServiceFactory case 3. rootComponent must already be this
    // here, or the factory is handed null.
    contextProvider = new ServiceFactory(rootComponent, 3);
    // SingleCheck caches the first result without locking. Two threads racing on the very first
    // get may each run case 0, and after that every get returns the cached value.
    binding0 = SingleCheck.provider(new ServiceFactory(rootComponent, 0));
    // These two DoubleCheck wrappers sit over the same uncached provider but keep separate caches.
    // Each holds the Context from its own first get, independently of the other and of
    // thirdScopedContext.
    scopedContext = DoubleCheck.provider(contextProvider);
    secondScopedContext = DoubleCheck.provider(contextProvider);
  }

  /**
   * This creates the second half of the providers. It reads contextProvider, which
   * initializeFirstBindings assigns.
   */
  private final void initializeSecondBindings() {
    // DoubleCheck makes case 119 run at most once per component. lazyDependencyProvider and
    // shimFactoryProvider later copy this same wrapper, and the media activity, battery saver
    // receiver and tap logger read it too, so they all see one instance.
    binding119 = DoubleCheck.provider(new ServiceFactory(rootComponent, 119));
    thirdScopedContext = DoubleCheck.provider(contextProvider);
  }

  /**
   * Builds the full graph on the calling thread. No provider's get() runs during construction:
   * every step only creates or wires providers, so no service object exists until a caller first
   * asks for one.
   */
  public AppComponent(ApplicationContextModule playServicesComponent) {
    // Must come first. Both initialize methods pass rootComponent into each ServiceFactory they
    // create, and they would pass null if this assignment came later.
    rootComponent = this;
    this.playServicesComponent = playServicesComponent;
    // The order of these two calls matters. initializeSecondBindings wraps contextProvider into
    // thirdScopedContext, and contextProvider is assigned only in initializeFirstBindings.
    // Reversing the calls would wrap a null field.
    initializeFirstBindings();
    initializeSecondBindings();
    // These two pass this directly, which here is the same object as rootComponent. binding260
    // reaches the launcher logging receiver through a lazy. binding269 is fetched eagerly, as
    // SharedPreferences, when the battery saver receiver is injected.
    binding260 = DoubleCheck.provider(new ServiceFactory(this, 260));
    binding269 = DoubleCheck.provider(new ServiceFactory(this, 269));
    // The shared executors, clock, event logger and components are the per-process instances the
    // rest of the program also reaches through their context suppliers.
    executorsProvider = () -> ExecutorManager.flags.get((Context) contextProvider.get());
    elapsedTimesProvider = () -> DefaultClock.INSTANCE.get((Context) contextProvider.get());
    // The home event logger: built once, on the first fetch (the long-lived process start fetches
    // it), and made the process's SyncManager instance as it is built.
    syncManagerProvider = DoubleCheck.provider(() -> ClearcutLoggerModule.provideClearcutLogger(
        (Context) contextProvider.get(),
        () -> HomeLoggingPolicyModule.provideLoggingPolicy((Context) contextProvider.get(),
            com.google.android.clockwork.host.WearableHost.getSharedClient()),
        () -> CwClearcutEndpoint.create((Context) contextProvider.get()),
        ComponentType.CW_COMPONENT_HOME,
        dagger.internal.InstanceFactory.create(CwNodeType.CW_NODE_WATCH_UNKNOWN)));
    homeComponentsProvider = () -> HomeComponents.LOG.get((Context) contextProvider.get());
    // A reference copy taken now, so executorsProvider must already be assigned above it.
    // Reassigning executorsProvider afterwards would not change this field. clockProvider below
    // follows the same rule with elapsedTimesProvider.
    executorProvider = executorsProvider;
    // Read under these names by the agenda tile (the clock) and the hint overlay (the process's
    // animator factory).
    clockProvider = elapsedTimesProvider;
    animatorFactoryProvider = () -> AnimatorFactory.INSTANCE.get((Context) contextProvider.get());
    // The smart reply service's predictor: the process's reply model, queried on the background
    // executor the model factory also uses.
    replyHandlerProvider = () -> new SmartReplyPredictor(((PredictorFactory) PredictorFactory.INSTANCE.get((Context) contextProvider.get())).getPredictor(), com.google.android.clockwork.common.concurrent.Executors.INSTANCE.get((Context) contextProvider.get()).getBackgroundExecutor());
    // Read by the notification settings screens, the companion relay and the next event provider.
    mutedAppsStoreProvider = () -> MutedAppsStore.logger.get((Context) contextProvider.get());
    // A constructor reference: each get builds a new DefaultChannelsConfig that takes no arguments
    // and no Context.
    contentProviderHelperProvider = DefaultChannelsConfig::new;
    // Builds a new reader per get. The FeatureManager is handed in as a provider, so it is
    // resolved only when the reader asks for it. componentResolverProvider later copies this
    // lambda.
    dataItemReaderProvider = () -> new DataItemReader((Context) contextProvider.get(), () -> FeatureManager.LOG.get((Context) contextProvider.get()));
    // Each get obtains a fresh Wearable DataClient and wraps it in a new Shim, so two fetchers
    // never share a client wrapper.
    companionCapabilityFetcherProvider = () -> new CompanionCapabilityFetcher(new Shim(com.google.android.gms.wearable.Wearable.getDataClient((Context) contextProvider.get())));
    // Returns the MessageClient itself, fetched anew on every get, with no wrapper.
    wifiRelayDependencyProvider = () -> com.google.android.gms.wearable.Wearable.getMessageClient((Context) contextProvider.get());
    // Read by the top notification complication: the process's stream image server.
    notificationsProvider = () -> com.google.android.clockwork.common.stream.imageserver.ImageServer.INSTANCE.get((Context) contextProvider.get());
    // Each get builds a new settings repository, but over the single cached SyncManager.
    // shimProvider later copies this lambda, so the agenda tile also builds a separate repository
    // on each get.
    nextEventProvider = () -> ModuleFactory.wrapSettings(ModuleFactory.createSettingsRepository((Context) contextProvider.get(), (SyncManager) syncManagerProvider.get()));
    // Read by the battery complication: the process's skin asset loader.
    settingsProvider = () -> com.google.android.clockwork.home.customizables.utils.AssetLoader.INSTANCE.get((Context) contextProvider.get());
    // The media session monitor behind the current media complication: the top media item, its
    // listener (an ongoing activity chip from API 30, the legacy ongoing chip before), the
    // intent that opens the media controls and the stored auto launch setting.
    mediaSessionMonitorProvider = DoubleCheck.provider(() -> {
      Context context = (Context) contextProvider.get();
      // eventLoggerProvider builds a new TileWrapper on every get. The single one fetched here is
      // shared by intentFactory and, on the older branch, by the legacy listener.
      TileWrapper mediaEventLogger = (TileWrapper) eventLoggerProvider.get();
      WatchFaceSupport intentFactory = new WatchFaceSupport(context, mediaEventLogger,
          new com.google.android.clockwork.wcs.media.PackageCertificateHistoryValidator(context, ImmutableList::of));
      MediaControllerListener listener;
      // Build.VERSION_CODES.R is API level 30. A device reporting 29 takes the else branch, and
      // one reporting 30 or more takes this one. The choice is made once, on the first get, and
      // the cached manager keeps that listener for its whole life.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The (byte[]) null cast only selects a WearableHelper constructor overload; no bytes are
        // passed.
        listener = new OngoingMediaChipListener(context, new WearableHelper(context, (byte[]) null), intentFactory);
      } else {
        // The chip client's holder and PackageManager come from the application context, and its
        // Handler is bound to the main looper. Anything posted through that Handler therefore runs
        // on the main thread.
        Context applicationContext = context.getApplicationContext();
        OngoingChipClient chipClient = new OngoingChipClient(new androidx.wear.ambient.MultiTargetHolder(applicationContext),
            context.getPackageName(), new android.os.Handler(android.os.Looper.getMainLooper()), applicationContext.getPackageManager(),
            new android.content.Intent("android.wearable.libraries.ongoingchips.ACTION_ONGOING_CHIP")
                .setPackage(WearUtils.getSysUiPackage(applicationContext)));
        // State 4 when no chip service answers the intent, 1 when one does.
        synchronized (chipClient.lock) {
          // resolveService uses the bindIntent built above, whose package is pinned to the one
          // WearUtils.getSysUiPackage returns, so only a service in that package counts. The write
          // happens under chipClient.lock, so readers that hold the same lock see a settled state.
          chipClient.state = chipClient.packageManager.resolveService(chipClient.bindIntent, 0) == null ? 4 : 1;
        }
        // The unknown-title fallback string, the resources and the clock all come from the same
        // context. The TimeTickMonitor is created new for this listener alone.
        listener = new LegacyMediaChipDataListener(context.getPackageName(), chipClient,
            (PendingIntentFactory) PendingIntentFactory.INSTANCE.get(context),
            context.getResources().getString(com.google.android.wearable.app.R.string.media_controls_unknown_media_title),
            context.getResources(), (ElapsedTimes) DefaultClock.INSTANCE.get(context), new TimeTickMonitor(context), mediaEventLogger);
      }
      // The two ActivityStarter arguments are separate instances built with identical arguments.
      // DefaultClock is fetched again here from the same supplier the legacy listener used.
      return new MediaControlManager(context, (ElapsedTimes) DefaultClock.INSTANCE.get(context),
          new ActivityStarter(context, 7), new ActivityStarter(context, 7),
          MediaControlsPreferences.getPreferences(context), intentFactory, new ReceiverRegistrar(context),
          listener, false);
    });
    // The media item store (artwork files and their uris) over the same monitor.
    mediaInfoSourceProvider = DoubleCheck.provider(() -> new DefaultMediaStorage(
        (MediaControlManager) mediaSessionMonitorProvider.get(), (Context) contextProvider.get(),
        (ExecutorProvider) executorsProvider.get()));
    // The media event logger (media settings and the media controls' auto launch count its
    // events) over the process's SyncManager.
    eventLoggerProvider = () -> new TileWrapper((SyncManager) syncManagerProvider.get());
    // The media settings the settings screen's media controls page edits: the home preferences.
    mediaSettingsProvider = () -> MediaControlsPreferences.getPreferences((Context) contextProvider.get());
    // The contact complications' state store: each complication's contact entries in the default
    // preferences (DefaultContactsPersistentState keeps them there).
    complicationStoreProvider = DoubleCheck.provider(
        () -> new TileWrapper((SharedPreferences) CwPrefs.DEFAULT.get((Context) contextProvider.get())));
    // The contact complication tap's call and message counters, over the process's SyncManager.
    lazyDependencyProvider = binding119;
    // One NodeRegistry per component, wrapped once in a Shim and cached. metricsProvider below is
    // this same provider, so both names reach the same registry.
    traceNodesProvider = DoubleCheck.provider(() -> new Shim(new NodeRegistry()));
    // The sysui calendar and contacts screens' metrics: the trace nodes they tag and record jank under.
    metricsProvider = traceNodesProvider;
    // The media controls' auto launch helper: counts short media sessions (an int under
    // media_controls_short_sessions in the media controls' preference file, next to the first
    // launch time the activity keeps there), times them with the process clock and posts no
    // auto launch notification on a retail demo watch.
    playbackNotifierProvider = () -> {
      Context context = (Context) contextProvider.get();
      SharedPreferences prefs = PreferenceFiles.get(context, "media_controls_prefs");
      return new PlaybackNotifier(context,
          new Preference2("media_controls_short_sessions", new SharedPreferencesGetter(prefs, 0),
              new SharedPreferencesPutter(prefs.edit(), 0), 0),
          () -> elapsedTimesProvider.get(), () -> eventLoggerProvider.get(),
          () -> com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter.isInRetailMode(
              new com.google.android.clockwork.settings.SettingsContentResolver(context.getContentResolver())));
    };
    // The OOBE state over the default preferences, where the tutorial keeps its version
    // (oobe_version.OobeService). Its version gate is the tutorial flag: with the tutorial off,
    // every tutorial version counts as reached.
    oobeLauncherProvider = () -> new WatchFaceSupport((Provider3) WearFlags.tutorialEnabled::get,
        (SharedPreferences) com.google.android.clockwork.common.content.CwPrefs.DEFAULT.get((Context) contextProvider.get()));
    // The remote input activity's smart reply helper (a predictor per activity, closed when it
    // finishes, over the background executor) and its input settings.
    homeHelperProvider = () -> new HomeHelper(new com.google.android.clockwork.home.smartreply.tfl.TflPredictor((Context) contextProvider.get(), ((ExecutorProvider) executorsProvider.get()).getBackgroundExecutor()), (ExecutorProvider) executorsProvider.get());
    // A static factory used as a provider: CompanionUtil.newInstance is called on every get, with
    // no Context.
    companionUtilProvider = CompanionUtil::newInstance;
    // The launcher complication's config activity: its app filter, and whether the watch is in
    // retail mode (the settings provider's retail_mode), which picks the retail app category.
    componentResolverProvider = dataItemReaderProvider;
    // Not cached: each get reads the retail-mode setting again, under
    // ChannelContract.retailModeKey, through a new ContentResolverSettings.
    // oemDataGathererProvider fetches it once per gatherer it builds.
    settingsSupplier = () -> new ContentResolverSettings(((Context) contextProvider.get()).getContentResolver()).isRetailMode(ChannelContract.retailModeKey);
    // The agenda tile: the calendar events resolver (the one the next event complication reads),
    // the metrics logger's event logger (binding119) and the days it shows (the synced days).
    shimProvider = nextEventProvider;
    shimFactoryProvider = binding119;
    // GKeys.CALENDAR_SYNC_DAYS.retrieve() is called on every get; nothing in this class caches the
    // result.
    defaults = () -> com.google.android.clockwork.host.GKeys.CALENDAR_SYNC_DAYS.retrieve();
    // The wearable calendar provider under the launcher: the synced calendar's data items through
    // the process's data layer reader; its read failures counted through the event logger.
    binding49 = () -> com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers.INSTANCE.get((Context) contextProvider.get()).dataApiReader;
    // Cached: one DefaultWcsLogger over the shared CwEventLogger, handed to the calendar provider
    // lazily.
    binding9 = DoubleCheck.provider(() -> new com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger(CwEventLogger.getInstance((Context) contextProvider.get())));
    // Both helpers only create providers. Neither reads a field the other assigns, so their order
    // between them is free, but both must finish before any inject method or accessor is used.
    initializeTileBindings();
    initializeSnapshotBindings();
  }

  /**
   * What the usage snapshot job (SnapshotLoggingJobService) reads: the complication controller
   * whose active configs it logs, the fallback watch face, and whether the new system UI is on (it
   * then logs complications, tiles and watch face itself, so this job leaves them out).
   */
  private void initializeSnapshotBindings() {
    // The complication manager over the home database's complications table, the system providers
    // and the update jobs it schedules for the core services' ComplicationJobService; its
    // controller runs every operation on one serial executor.
    complicationControllerProvider = DoubleCheck.provider(() -> {
      Context context = (Context) contextProvider.get();
      // One package checker is shared by the job requester and the manager, so both judge
      // complication packages through the same object.
      ComplicationPackageChecker checker = new ComplicationPackageChecker(context.getPackageManager());
      // The requester's ChangeCallback reaches SyncManager through a DoubleCheck lazy, so it
      // fetches the logger only when it first needs it. The controller below reads
      // syncManagerProvider eagerly instead.
      ComplicationJobServiceFactory requester = new ComplicationJobServiceFactory(context,
          (IdPool) ComplicationRequesterJobIds.primaryGenerator.getInstance(context), checker,
          new ChangeCallback(context, DoubleCheck.lazy(syncManagerProvider)::get),
          context.getSystemService(android.app.job.JobScheduler.class),
          (ElapsedTimes) DefaultClock.INSTANCE.get(context),
          new ComponentName(context, com.google.android.clockwork.wcs.complications.ComplicationJobService.class),
          new TileWrapper((short[]) null));
      ComplicationManager manager = new ComplicationManager(context, requester,
          new LegacyComplicationStore(
              new com.google.android.clockwork.home.complications.DatabaseComplicationStore$DatabaseHelper(context)),
          checker, new com.google.android.clockwork.home.complications.SystemProviderMapping(),
          () -> com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter.isInRetailMode(
              new com.google.android.clockwork.settings.SettingsContentResolver(context.getContentResolver())));
      // The serial executor and the main-looper Handler are created when the controller is first
      // built. Because the provider is cached, getConfig and the snapshot job see this same
      // controller.
      return new ComplicationController(context, manager,
          ((ExecutorProvider) ExecutorManager.flags.get(context)).createSerialExecutor("ComplicationManagerExecutor"),
          new Shim(new android.os.Handler(android.os.Looper.getMainLooper())),
          (SyncManager) syncManagerProvider.get());
    });
    // The fallback watch face, named as WatchFaceHelper names it: the platform's wallpaper
    // component from API 30, this app's resource before.
    primaryDependencyProvider = () -> {
      Context context = (Context) contextProvider.get();
      int resId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
          ? android.content.res.Resources.getSystem().getIdentifier("image_wallpaper_component", "string", "android")
          : com.google.android.wearable.app.R.string.fallback_watchface_component;
      // The (Object) cast selects the Shim constructor that takes an Object.
      return new Shim((Object) context.getString(resId));
    };
    // The notification listener part: whether the stream backend's listener is connected.
    lazyLoggerProvider = () -> new StatusSnapshotAnnotator((Provider3) () ->
        com.google.android.clockwork.stream.StreamBackendInitializer.INSTANCE.get((Context) contextProvider.get()), 1);
    // Reads the enabled field of the SysUiV3Status instance on every get, and the lambda boxes it
    // into a Boolean.
    snapshotLoggingEnabledProvider = () -> SysUiV3Status.PROVIDER.get((Context) contextProvider.get()).enabled;
    // The launcher's stream manager (the stream backend's), on which the update reminder posts.
    streamManagerProvider = () -> ((com.google.android.clockwork.stream.StreamBackendInitializer) com.google.android.clockwork.stream.StreamBackendInitializer.INSTANCE.get((Context) contextProvider.get())).getStreamManager();
    // The OEM setup service: its lock screen receiver registers through the app's registrar,
    // finds the companion's node id in the data layer (the store keeps the id and the requests
    // waiting for it) and sends over the message client; WearOpen builds (the WearOpen services
    // package is installed, which the core services bind for bridging) skip the receiver.
    broadcastRegistrarProvider = () -> new BroadcastRegistrar((Context) contextProvider.get());
    // Cached, so every caller shares one store. Its DataClient is obtained once, when the store is
    // first built.
    nodeIdStoreProvider = DoubleCheck.provider(() -> new WatchFaceSupport(new Shim(com.google.android.gms.wearable.Wearable.getDataClient((Context) contextProvider.get()))));
    // Each get returns a new anonymous MessageSender. Every call on it obtains the MessageClient
    // anew and converts the returned Task into a ListenableFuture.
    connectionProvider = () -> new MessageSender() {
      @Override
      public com.google.common.util.concurrent.ListenableFuture putMessage(String nodeId, String path, byte[] data) {
        return com.google.android.clockwork.common.gcore.wearable.TaskFutures.toListenableFuture(com.google.android.gms.wearable.Wearable.getMessageClient((Context) contextProvider.get()).sendMessage(nodeId, path, data));
      }

      @Override
      public com.google.common.util.concurrent.ListenableFuture sendMessage(String nodeId, String path, byte[] data) {
        // Delegates to putMessage, so the two methods send in exactly the same way.
        return putMessage(nodeId, path, data);
      }
    };
    // Rechecks the package on every get, and the result is not cached. getPackageInfo throws
    // NameNotFoundException when the package is absent, which yields false; an installed package
    // yields true. Installing or removing it changes later answers.
    voiceProvider = () -> {
      try {
        ((Context) contextProvider.get()).getPackageManager().getPackageInfo("com.google.wear.services", 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    };
    // The gatherer: device kind, ambient settings, retail mode, the refresh of all watch faces it
    // runs last (the launcher's watch face background jobs; its one caller asks for all faces) and
    // the watch face setter.
    oemDataGathererProvider = () -> {
      Context context = (Context) contextProvider.get();
      // The filter lambda does not read its argument. It always returns a method reference to
      // updateAllWatchFaces on the background jobs instance for this context.
      Provider2 watchFaceRefresh = () -> new WatchFaceSupport(context, filter -> ((com.google.android.clockwork.home.watchfaces.WatchFaceBackgroundJobs) com.google.android.clockwork.home.watchfaces.WatchFaceBackgroundJobs.INSTANCE.get(context))::updateAllWatchFaces, (ExecutorProvider) executorsProvider.get());
      return new OemDataGatherer(context, (FeatureManager) FeatureManager.LOG.get(context), AmbientSettings.getInstance(context),
          (Boolean) settingsSupplier.get(), watchFaceRefresh, (AmbientWatchFaceController) HeadlessSetter.LOG.get(context));
    };
    // The settings manager of the launcher (APP_HOME, the lock status setting's one writer), as the
    // newer launcher graph builds it: local settings in the protogen database, the others through
    // the data layer.
    settingManagerProvider = DoubleCheck.provider(() -> {
      Context context = (Context) contextProvider.get();
      // This one dispatcher, running on the shared background executor, is given alike to
      // SettingManagerImpl, the local manager and the remote manager.
      ProtogenCoroutineDispatcher dispatcher = new ProtogenCoroutineDispatcher(
          ExecutorsKt.from(Executors.INSTANCE.get(context).getBackgroundExecutor()));
      SettingsDatabase database = (SettingsDatabase) android.arch.persistence.room.Room
          .databaseBuilder(context, SettingsDatabase.class, "protogen-database").fallbackToDestructiveMigration().build();
      // A single DataClient backs the reader, the writer and the live listener registration.
      com.google.android.gms.wearable.DataClient dataClient = com.google.android.gms.wearable.Wearable.getDataClient(context);
      return new SettingManagerImpl(dispatcher, App.APP_HOME, new LocalSettingManager(database.getSettingDao(), dispatcher),
          new RemoteSettingManager(new DefaultDataClientReader(dataClient), new DefaultDataClientWriter(dataClient),
              new com.google.android.libraries.wear.common.communication.wearable.node.LocalNodeIdProvider(
                  com.google.android.gms.wearable.Wearable.getNodeClient(context)),
              new SystemClockImpl(), new LiveListenerRegisterableDataClient(dataClient), dispatcher));
    });
  }

  /**
   * The tiles API that the usage snapshot job lists the visible tiles through: over the tile
   * configuration store, which knows the visible tiles, and the backend data controller over the
   * tiles data requester. Store and backend need each other, so each is handed on lazily (built on
   * its first get).
   */
  private void initializeTileBindings() {
    // Placeholders that break the store-backend cycle. Both are created empty and receive their
    // delegates below. A get() on either before setDelegate throws IllegalStateException, and
    // setDelegate may be called only once per factory.
    DelegateFactory tileStoreProvider = new DelegateFactory();
    DelegateFactory backendProvider = new DelegateFactory();
    // This local shadows the eventLoggerProvider field. Inside this method the name means the
    // CwEventLogger provider, not the TileWrapper provider the constructor assigns.
    Provider eventLoggerProvider = () -> CwEventLogger.getInstance((Context) contextProvider.get());
    // One cached listeners list, handed to the single TilesApiImpl.
    Provider tilesListenersList = DoubleCheck.provider(TilesListenersList::new);
    // TilesApiImpl receives the store and the backend only as lazies, so building it never calls
    // into the placeholders. That is what lets the backend's factory call tilesApiProvider.get()
    // while the backend is being built.
    Provider tilesApiProvider = DoubleCheck.provider(() -> new TilesApiImpl(
        DoubleCheck.lazy(tileStoreProvider), DoubleCheck.lazy(backendProvider),
        (TilesListenersList) tilesListenersList.get()));
    DelegateFactory.setDelegate(tileStoreProvider, DoubleCheck.provider(() -> {
      Context context = (Context) contextProvider.get();
      DefaultMetadataPreviewProvider previewProvider = new DefaultMetadataPreviewProvider(context);
      // The screenshot store receives a lazy of tileStoreProvider, the very store being built
      // here. It must not call get() on it during its constructor, or it would re-enter this same
      // cached provider.
      NoCacheTileScreenshotStore screenshotStore = new NoCacheTileScreenshotStore(context,
          Executors.INSTANCE.get(context), newTilesDataRequester(context), previewProvider,
          DoubleCheck.lazy(eventLoggerProvider), DoubleCheck.lazy(tileStoreProvider));
      // Only the exact demo mode 1 counts as retail mode.
      Provider inRetailMode = () -> android.provider.Settings.Global.getInt(
          context.getContentResolver(), "device_demo_mode", 0) == 1;
      // The reader and the writer each get their own DataClient from Wearable.getDataClient. The
      // event logger is passed lazily, so CwEventLogger is fetched only when the store uses it.
      return new DatabaseTileConfigurationStore(context, new WcsTileConfigProvider(context),
          screenshotStore, previewProvider,
          new DefaultListenableDataApiReader(com.google.android.gms.wearable.Wearable.getDataClient(context)),
          new DefaultListenableDataApiWriter(com.google.android.gms.wearable.Wearable.getDataClient(context)),
          DoubleCheck.lazy(eventLoggerProvider),
          TilesStingModule_ProvideWebpImageCompressionFormatFactory.provideWebpImageCompressionFormat(),
          inRetailMode);
    }));
    // This factory calls tilesApiProvider.get() directly. That is safe because TilesApiImpl holds
    // only lazies of this backend and never gets it while being built.
    DelegateFactory.setDelegate(backendProvider, DoubleCheck.provider(() -> {
      Context context = (Context) contextProvider.get();
      return new TilesBackendDataControllerImpl(context, Executors.INSTANCE.get(context),
          (TilesApiImpl) tilesApiProvider.get(), newTilesDataRequester(context),
          (MonotoneClock) DefaultClock.INSTANCE.get(context));
    }));
    // Aliases the DelegateFactory itself, so every get through this field goes through the
    // delegate set just above.
    tilesBackendDataControllerProvider = backendProvider;
    // The snapshot job's tiles part lists the visible tiles through the same API.
    tertiaryDependencyProvider = tilesApiProvider;
  }

  /** A new requester per use, sharing the process's clock and event logger. */
  private static TilesDataRequester newTilesDataRequester(Context context) {
    // Called separately for the screenshot store and for the backend, so the two never share a
    // requester.
    return new TilesDataRequester(context, (MonotoneClock) DefaultClock.INSTANCE.get(context),
        CwEventLogger.getInstance(context));
  }



  /**
   * This returns the same ImmutableSet.of() instance that emptyItems() returns.
   */
  public static Set emptyItemSet() {
    ImmutableSet empty = ImmutableSet.of();
    // ImmutableSet.of() does not return null, so this check never fires here. It throws
    // NullPointerException only on a null value.
    Preconditions.checkNotNullFromProvides(empty);
    return empty;
  }

  /** The headless watch face setter's complication config: the process's complication controller. */
  @Override
  public final ComplicationController getConfig() {
    // Returns the cached controller. The first get anywhere in the component builds the manager,
    // its job requester and its serial executor.
    return (ComplicationController) complicationControllerProvider.get();
  }

  /**
   * The headless watch face setter's watch face catalog: the data items of this node's watch faces
   * (favorites preferences as WearServiceProviders.createFavorites opens them).
   */
  @Override
  public final WatchFaceStore getStore() {
    // Not cached: each call builds a new notifier and obtains two DataClients, one for the writer
    // and one for the Shim.
    Context context = (Context) contextProvider.get();
    return new WatchFaceNotifier(context,
        new DefaultListenableDataApiWriter(com.google.android.gms.wearable.Wearable.getDataClient(context)),
        new Shim(com.google.android.gms.wearable.Wearable.getDataClient(context)),
        ((HomeComponents) HomeComponents.LOG.getInstance(context)).rpcHelper,
        HomePrefsMigrations.openMigratingPreferences(context, "WatchFaceFavorites"));
  }

  @Override
  public final Set emptyItems() {
    return ImmutableSet.of();
  }

  /**
   * The media controls read the metrics logger and the auto launch helper lazily; the presenter
   * is the process's media control manager.
   */
  @Override
  public final void injectMediaControlActivity(com.google.android.clockwork.home.media.MediaControlActivity activity) {
    // Each injection creates new lazies, and nothing is fetched until the activity calls get. The
    // metrics logger resolves to binding119's cached object, while the auto launch lazy builds its
    // own notifier on first use.
    activity.metricsLoggerProvider = DoubleCheck.lazy(binding119);
    // The presenter comes from the MediaControlManager.INSTANCE supplier on the lazy's first get,
    // not from mediaSessionMonitorProvider.
    activity.presenterProvider = DoubleCheck.lazy(() -> com.google.android.clockwork.home.media.MediaControlManager.INSTANCE.get((Context) contextProvider.get()));
    activity.autoLaunchHelperProvider = DoubleCheck.lazy(playbackNotifierProvider);
  }

  /** The gateway opens what the media session monitor's launch intent names for the top item. */
  @Override
  public final void injectMediaControlGatewayActivity(com.google.android.clockwork.home.media.MediaControlGatewayActivity activity) {
    // The launcher keeps a lambda, so getLaunchIntent is asked each time the lambda runs. The
    // cached manager is built on the first such call if it does not exist yet.
    activity.launcher = new MediaControlsLauncher(
        () -> ((MediaControlManager) mediaSessionMonitorProvider.get()).getLaunchIntent());
  }

  @Override
  public final void injectWearableCalendarProvider(WearableCalendarProvider provider) {
    // Both are lazies: the reader is fetched and the logger built only on first use, and each lazy
    // then keeps its own value.
    provider.dataApiReader = DoubleCheck.lazy(binding49);
    provider.eventLogger = DoubleCheck.lazy(binding9);
  }

  @Override
  public final void injectBatterySaverToggleReceiver(BatterySaverToggleReceiver receiver) {
    // Both values are fetched during injection, so their cached objects are created now if this is
    // their first use. A different type behind either field fails here with ClassCastException.
    receiver.preferences = (SharedPreferences) binding269.get();
    receiver.eventLogger = (Shim) binding119.get();
  }

  @Override
  public final void injectEventReceiver(EventReceiver receiver) {
    // Each receiver gets its own Lazy, but every lazySharedDependency injection in this class
    // resolves to binding0's cached value.
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectGservicesChangedReceiver(GservicesChangedReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectLauncherLoggingReceiver(LauncherLoggingReceiver receiver) {
    // A method reference to get on a fresh Lazy. The receiver sees a provider-style function that
    // builds binding260's value on the first call and returns the cached one after that.
    receiver.loggerProvider = DoubleCheck.lazy(binding260)::get;
  }

  // The receiver bases ask for the injections below by their interfaces' names.
  @Override
  public final void injectReceiver(LauncherLoggingReceiver receiver) {
    // These overloads only forward to the matching named inject methods, so both entry names fill
    // the same fields in the same way.
    injectLauncherLoggingReceiver(receiver);
  }

  @Override
  public final void inject(BatterySaverToggleReceiver receiver) {
    injectBatterySaverToggleReceiver(receiver);
  }

  @Override
  public final void injectReceiver(PhoneAccountStateReceiver receiver) {
    injectPhoneAccountStateReceiver(receiver);
  }

  @Override
  public final void inject(TapLoggerBroadcastReceiver receiver) {
    injectTapLoggerBroadcastReceiver(receiver);
  }

  // The remote action receiver starts its service through the safe service starter, as the boot
  // receiver does.
  @Override
  public final void injectRemoteActionReceiver(RemoteActionReceiver receiver) {
    // The same binding0 value as the lazySharedDependency receivers, exposed as a method reference
    // on a new Lazy.
    receiver.remoteActionProvider = DoubleCheck.lazy(binding0)::get;
  }

  /** The launcher's Hilt service bases read their bindings from a ComponentRegistry over this component. */
  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // The service argument is ignored. Each build() returns a new ComponentRegistry over this
    // component, while the bindings it reads from this component stay shared.
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        return new ComponentRegistry(AppComponent.this);
      }
    };
  }

  /** The launcher's Hilt activities build their AmbientComponent through an AmbientDelegateProvider over this component. */
  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The holder argument is ignored. Each build() returns a new AmbientDelegateProvider over this
    // same component.
    return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new AmbientDelegateProvider(AppComponent.this);
      }
    };
  }

  /** No module binds the fragment context flag, so the Hilt fragments keep the fixed getContext(). */
  @Override
  public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return java.util.Collections.emptySet();
  }

  @Override
  public final void injectTriggerReceiver(TriggerReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectNoticeReceiver(NoticeReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectStateReceiver(StateReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectTimeSetReceiver(TimeSetReceiver receiver) {
    // The long-lived process registers the receiver; it starts its service through the context
    // and has no injected members.
  }

  @Override
  public final void injectPhoneAccountStateReceiver(PhoneAccountStateReceiver receiver) {
    // Two nested lazies: the SafeServiceStarter is built on the receiver's first get, and its
    // CwEventLoggerHolder only when the starter first asks for it.
    receiver.safeServiceStarterLazy = DoubleCheck.lazy(() -> new SafeServiceStarter(DoubleCheck.lazy(() ->
        new CwEventLoggerHolder(CwEventLogger.getInstance((Context) contextProvider.get())))));
  }

  @Override
  public final void injectBootCompletedReceiver(BootCompletedReceiver receiver) {
    receiver.serviceStarterProvider = DoubleCheck.lazy(binding0)::get;
  }

  @Override
  public final void injectActionReceiver(ActionReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectCommandReceiver(CommandReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectRequestReceiver(RequestReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectSignalReceiver(SignalReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectSkipOobeReceiver(SkipOobeReceiver receiver) {
    receiver.component = DoubleCheck.lazy(binding0)::get;
  }

  @Override
  public final void injectTapLoggerBroadcastReceiver(TapLoggerBroadcastReceiver receiver) {
    // Through binding119, the tap logger shares the cached object that the battery saver receiver
    // and the media activity also get.
    receiver.serviceProvider = DoubleCheck.lazy(binding119)::get;
  }

  @Override
  public final void injectUpdateReceiver(UpdateReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  public final void prepareItems() {
    Optional.fromNullable(binding187);
    new AtomicBoolean(false);
  }

  public final PowerStateHelper powerStateHelper() {
    // Fetched through PowerStateHelper.logger for the current context on every call; this
    // component does not cache it.
    Context context = (Context) contextProvider.get();
    return (PowerStateHelper) PowerStateHelper.logger.get(context);
  }

  public final TileConfigDao tileConfigDao() {
    // Gets the database from binding97 and asks it for its config DAO. checkNotNullFromProvides
    // throws NullPointerException if configDao() returns null.
    TileConfigDao dao = ((TileConfigDatabase) binding97.get()).configDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  public final TileScreenshotDao tileOrderDao() {
    // Uses the same database as tileConfigDao, but returns its screenshotDao().
    TileScreenshotDao dao = ((TileConfigDatabase) binding97.get()).screenshotDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  public final Optional optionalItems() {
    // Optional.of throws NullPointerException when binding205 is null. The Optional is discarded,
    // so this line acts only as that check.
    Optional.of(binding205);
    Provider binding206 = this.binding206;
    // binding206 is assigned only in the constructor. On a component where that has not happened,
    // this throws NullPointerException before any adapter is built. itemsOfBinding213 (now in
    // AppComponentOrphans) calls this method, so it fails the same way.
    Objects.requireNonNull(binding206);
    // binding206::get binds the local's provider now. The adapter keeps calling that provider even
    // if the field is reassigned later.
    return Optional.of(new ProviderAdapter(binding206::get, 10));
  }

  public final FlagReader flagReader() {
    Context context = (Context) contextProvider.get();
    // A new FlagReader over the current Context on every call.
    return new FlagReader(context);
  }

  /**
   * Each static accessor returns whatever the field holds at the moment of the call, which is null
   * until the field is assigned. They give code in the same package a way to read fields,
   * including private ones, without a cast on this component.
   */
  static Provider binding284Of(AppComponent component) {
    return component.binding284;
  }

  static Provider binding322Of(AppComponent component) {
    return component.binding322;
  }

  static Provider binding303Of(AppComponent component) {
    return component.binding303;
  }

  static Provider binding327Of(AppComponent component) {
    return component.binding327;
  }

  static Provider binding319Of(AppComponent component) {
    return component.binding319;
  }

  static Provider binding333Of(AppComponent component) {
    return component.binding333;
  }

  static Provider binding280Of(AppComponent component) {
    return component.binding280;
  }

  static Provider binding295Of(AppComponent component) {
    return component.binding295;
  }

  static Provider binding277Of(AppComponent component) {
    return component.binding277;
  }

  static Provider binding274Of(AppComponent component) {
    return component.binding274;
  }

  static Provider binding275Of(AppComponent component) {
    return component.binding275;
  }

  static Provider binding276Of(AppComponent component) {
    return component.binding276;
  }

  static Provider binding2Of(AppComponent component) {
    return component.binding2;
  }

  static Provider binding78Of(AppComponent component) {
    return component.binding78;
  }

  /**
   * Returns the uncached context provider, not any of the three DoubleCheck-scoped copies.
   */
  static Provider contextProviderOf(AppComponent component) {
    return component.contextProvider;
  }

  static Provider binding321Of(AppComponent component) {
    return component.binding321;
  }

  static Provider binding299Of(AppComponent component) {
    return component.binding299;
  }

  static Provider binding236Of(AppComponent component) {
    return component.binding236;
  }

  static Provider binding26Of(AppComponent component) {
    return component.binding26;
  }

  static Provider binding86Of(AppComponent component) {
    return component.binding86;
  }

  static Provider binding94Of(AppComponent component) {
    return component.binding94;
  }

  static Provider binding99Of(AppComponent component) {
    return component.binding99;
  }

  static Provider binding260Of(AppComponent component) {
    return component.binding260;
  }

  static Provider binding14Of(AppComponent component) {
    return component.binding14;
  }

  static Provider binding304Of(AppComponent component) {
    return component.binding304;
  }

  static Provider binding285Of(AppComponent component) {
    return component.binding285;
  }

  static Provider binding281Of(AppComponent component) {
    return component.binding281;
  }

  static Provider scopedBinding114Of(AppComponent component) {
    return component.scopedBinding114;
  }

  static Provider binding297Of(AppComponent component) {
    return component.binding297;
  }

  static Provider binding317Of(AppComponent component) {
    return component.binding317;
  }

  static Provider binding300Of(AppComponent component) {
    return component.binding300;
  }

  static Provider binding298Of(AppComponent component) {
    return component.binding298;
  }

  static Provider binding112Of(AppComponent component) {
    return component.binding112;
  }

  static Provider binding119Of(AppComponent component) {
    return component.binding119;
  }

  static Provider binding307Of(AppComponent component) {
    return component.binding307;
  }

  static Provider binding328Of(AppComponent component) {
    return component.binding328;
  }

  static Provider binding308Of(AppComponent component) {
    return component.binding308;
  }

  static Provider binding324Of(AppComponent component) {
    return component.binding324;
  }

  static Provider binding320Of(AppComponent component) {
    return component.binding320;
  }

  static Provider binding339Of(AppComponent component) {
    return component.binding339;
  }

  static Provider binding334Of(AppComponent component) {
    return component.binding334;
  }

  static Provider binding337Of(AppComponent component) {
    return component.binding337;
  }

  static Provider binding278Of(AppComponent component) {
    return component.binding278;
  }

  static Provider binding279Of(AppComponent component) {
    return component.binding279;
  }

  static Provider binding296Of(AppComponent component) {
    return component.binding296;
  }

  static Provider binding33Of(AppComponent component) {
    return component.binding33;
  }

  static Provider binding340Of(AppComponent component) {
    return component.binding340;
  }

  static Provider binding110Of(AppComponent component) {
    return component.binding110;
  }

  static Provider binding305Of(AppComponent component) {
    return component.binding305;
  }

  static Provider binding325Of(AppComponent component) {
    return component.binding325;
  }

  static Provider binding271Of(AppComponent component) {
    return component.binding271;
  }

  static Provider binding291Of(AppComponent component) {
    return component.binding291;
  }

  static Provider binding332Of(AppComponent component) {
    return component.binding332;
  }

  static Provider binding85Of(AppComponent component) {
    return component.binding85;
  }

  static Provider binding84Of(AppComponent component) {
    return component.binding84;
  }

  static Provider binding331Of(AppComponent component) {
    return component.binding331;
  }

  static Provider binding282Of(AppComponent component) {
    return component.binding282;
  }

  static Provider binding272Of(AppComponent component) {
    return component.binding272;
  }

  static Provider binding273Of(AppComponent component) {
    return component.binding273;
  }

  static Provider binding312Of(AppComponent component) {
    return component.binding312;
  }

  static Provider binding294Of(AppComponent component) {
    return component.binding294;
  }

  static Provider binding107Of(AppComponent component) {
    return component.binding107;
  }

  static Provider binding286Of(AppComponent component) {
    return component.binding286;
  }

  /**
   * This returns the same scopedBinding114 wrapper that scopedBinding114Of exposes (and that
   * bindingsBundle, now in AppComponentOrphans, wraps lazily).
   */
  @Override
  public final WatchFaceController watchFaceController() {
    return (WatchFaceController) scopedBinding114.get();
  }

  @Override
  public final void warmUp() {}

  /**
   * Both inputs come from the application context. A new helper is built on every call.
   */
  public final BlamingVibrator vibrationFeedback() {
    Context context = (Context) contextProvider.get();
    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    PackageManager manager = context.getPackageManager();
    return new BlamingVibrator(vibrator, manager);
  }

  public final Optional absentValue() {
    Context context = (Context) contextProvider.get();
    // Returns Optional.absent() on every call.
    return Optional.absent();
  }

}

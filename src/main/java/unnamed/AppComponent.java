package unnamed;

import dagger.internal.ProviderOfLazy;
import dagger.Lazy;
import com.google.android.clockwork.common.time.DefaultClock;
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

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;

import com.google.android.clockwork.home.application.BootCompletedReceiver;
import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.module.oobe.SkipOobeReceiver;
import com.google.android.clockwork.home.updates.GservicesChangedReceiver;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.sysui.experiences.calendar.CalendarProviderChangeEventReceiver;
import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;
import com.google.android.clockwork.sysui.mainui.module.watchface.TapLoggerBroadcastReceiver;
import com.google.android.clockwork.wcs.service.calendar.WearableCalendarProvider;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDatabase;
import com.google.android.libraries.wear.protogen.manager.local.SettingsDatabase;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import java.util.Objects;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is the root component. Its constructor creates every provider field, and it serves them
 * through the entry-point and injector interfaces listed. rootComponent always refers to this same
 * instance once the one-argument constructor has run.
 */
public final class AppComponent
    implements CoreEntryPoint, BindingsBundleComponent, ActionReceiverInjector, CommandReceiverInjector,
      RequestReceiverInjector, SignalReceiverInjector, UiEntryPoint, SurfaceEntryPoint,
      FactoryEntryPoint, StateReceiverInjector, EventReceiverInjector, ServiceEntryPoint,
      ProviderEntryPoint, ManagedServiceInjector, ComplicationEntryPoint, MediaEntryPoint,
      ControllerEntryPoint, TriggerReceiverInjector, NoticeReceiverInjector, TileEntryPoint,
      UpdateReceiverInjector, ViewRegistryComponent, LayoutEntryPoint, SettingsEntryPoint,
      ReceiverEntryPoint, ComponentManagerEntryPoint, InjectorEntryPoint {
  /**
   * Every provider field is assigned only in the one-argument constructor or the two initializers
   * it calls. Until then each one is null.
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
  private AppComponent rootComponent;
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
   * This constructor assigns nothing, so every provider field, rootComponent and
   * playServicesComponent stay null. Any method that reads a provider, starting with
   * contextProvider.get(), throws NullPointerException on an instance built this way. Only the
   * one-argument constructor produces a usable component.
   */
  public AppComponent() {}

  /**
   * This reads contextProvider from the given component, so it throws NullPointerException for a
   * component made with the no-arg constructor. The tracker comes from the static
   * DeviceTracker.HOLDER, given that context.
   */
  static DeviceTracker deviceTracker(AppComponent component) {
    Context context = (Context) component.contextProvider.get();
    DeviceTracker tracker = DeviceTracker.HOLDER.get(context);
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }

  /**
   * This returns the same ImmutableSet.of() instance that emptyItems() returns.
   */
  public static Set emptyItemSet() {
    ImmutableSet empty = ImmutableSet.of();
    Preconditions.checkNotNullFromProvides(empty);
    return empty;
  }

  /**
   * A new CoreServicesFlagsFour is built for the current context on every call, with no field
   * caching it.
   */
  private final CoreServicesFlagsFour coreServicesFlags() {
    Context context = (Context) contextProvider.get();
    return new CoreServicesFlagsFour(context);
  }

  /**
   * Nothing is resolved here. binding188 is wrapped lazily, and the other three are handed over as
   * providers.
   */
  public final Object aggregateService() {
    Provider binding153 = this.binding153;
    Provider lazyBinding188 = ProviderOfLazy.create(binding188);
    Provider binding145 = this.binding145;
    Provider binding191 = this.binding191;
    return new AggregateService(binding153, lazyBinding188, binding145, binding191);
  }

  /**
   * binding216 is passed as a provider, while the context is resolved now.
   */
  public final Object contextBoundService() {
    Provider binding216 = this.binding216;
    Context context = (Context) contextProvider.get();
    return new ContextBoundService(binding216, context);
  }

  /**
   * binding165 is handed over as a provider; this method never calls get() on it. deviceInfoSource
   * passes the same provider.
   */
  public final Object settingsRepository() {
    Context context = (Context) contextProvider.get();
    Provider binding165 = this.binding165;
    SettingsDataSource dataSource = new SettingsDataSource(context, binding165);
    return new SettingsRepository(dataSource);
  }

  /**
   * Each call builds a new PreferenceSource and a new vibration FeedbackHelper before combining
   * them. ModeController is given 0 here, 1 in defaultController and 2 in contextController, each
   * time with a different first argument.
   */
  public final Object preferencesController() {
    DevicePreferencesGroup devicePreferencesGroup = PreferenceGroups.combine(preferenceSource(), vibrationFeedback());
    return new ModeController(devicePreferencesGroup, 0);
  }

  /**
   * This is one of three SettingsStore constructions in this class, each with different inputs.
   * Here binding182 is deferred, while binding140 and binding183 are passed as providers.
   */
  public final Object settingsStore() {
    Provider lazyBinding182 = ProviderOfLazy.create(binding182);
    Provider binding140 = this.binding140;
    Provider binding183 = this.binding183;
    return new SettingsStore(lazyBinding182, binding140, binding183);
  }

  public final Set itemsForPlatform() {
    Provider binding144 = this.binding144;
    ImmutableSet items;
    // On SDK levels below 30 the set is always empty, and binding144.get() is never called. The
    // registered item is therefore only obtained on API 30 and above.
    if (Build.VERSION.SDK_INT >= 30) {
      items = ImmutableSet.of((RegisteredItem) binding144.get());
    } else {
      items = ImmutableSet.of();
    }
    Preconditions.checkNotNullFromProvides(items);
    return items;
  }

  /**
   * Each of these itemsOf methods returns a one-element set holding whatever the named binding
   * yields on this call.
   */
  public final Set itemsOfBinding170() {
    Optional.of(binding169);
    return ImmutableSet.of((RegisteredItem) binding170.get());
  }

  public final Set itemsOfBinding187() {
    Optional.of(binding186);
    return ImmutableSet.of((RegisteredItem) binding187.get());
  }

  @Override
  public final Set emptyItems() {
    return ImmutableSet.of();
  }

  public final Set itemsOfBinding174() {
    Optional.of(binding173);
    return ImmutableSet.of((RegisteredItem) binding174.get());
  }

  public final Set registrationItems() {
    // The returned set is ImmutableSet.of() in every case. binding192 is still resolved on
    // each call before that happens.
    Registration registration = (Registration) binding192.get();
    ImmutableSet empty = ImmutableSet.of();
    Preconditions.checkNotNullFromProvides(empty);
    return empty;
  }

  public final Set itemsOfBinding201() {
    Optional.of(binding200);
    return ImmutableSet.of((RegisteredItem) binding201.get());
  }

  /**
   * This goes through optionalItems(), so it inherits that method's requireNonNull check on
   * binding206.
   */
  public final Set itemsOfBinding213() {
    Optional.of(binding204);
    Optional.of(binding205);
    optionalItems();
    return ImmutableSet.of((RegisteredItem) binding213.get());
  }

  public final Set itemsOfBinding206() {
    Optional.of(binding205);
    return ImmutableSet.of((RegisteredItem) binding206.get());
  }

  /**
   * binding49 is a bare factory, while binding9 is a cached wrapper. Both are deferred until the
   * provider reads its lazy fields.
   */
  @Override
  public final void injectWearableCalendarProvider(WearableCalendarProvider provider) {
    provider.lazyCalendarSource = DoubleCheck.lazy(binding49);
    provider.lazyCalendarHelper = DoubleCheck.lazy(binding9);
  }

  /**
   * Unlike the lazy fields other receivers get, both values here are resolved with get() during
   * injection itself. binding269 and binding119 are therefore read as soon as the receiver is
   * injected.
   */
  @Override
  public final void injectBatterySaverToggleReceiver(BatterySaverToggleReceiver receiver) {
    receiver.preferences = (SharedPreferences) binding269.get();
    receiver.eventLogger = (Shim) binding119.get();
  }

  @Override
  public final void injectCalendarProviderChangeEventReceiver(CalendarProviderChangeEventReceiver receiver) {
    receiver.metricsProvider = DoubleCheck.lazy(binding119)::get;
    receiver.syncerProvider = DoubleCheck.lazy(binding261)::get;
    receiver.notifierProvider = DoubleCheck.lazy(scopedBinding266)::get;
    // calendarPackageFlag receives the bare binding268 factory, not a lazy wrapper like the three
    // fields above.
    receiver.calendarPackageFlag = binding268::get;
  }

  /**
   * This receiver and the twelve other receivers that follow with the same body each get their own
   * lazy handle over the same binding0 provider.
   */
  @Override
  public final void injectEventReceiver(EventReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectGservicesChangedReceiver(GservicesChangedReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  @Override
  public final void injectLauncherLoggingReceiver(LauncherLoggingReceiver receiver) {
    receiver.loggerProvider = DoubleCheck.lazy(binding260)::get;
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
  public final void injectPhoneAccountStateReceiver(PhoneAccountStateReceiver receiver) {
    receiver.clientProvider = DoubleCheck.lazy(binding0)::get;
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

  /**
   * Only the bridge is injected here, lazily from binding119, which is also where the
   * battery-saver and calendar receivers get theirs.
   */
  @Override
  public final void injectTapLoggerBroadcastReceiver(TapLoggerBroadcastReceiver receiver) {
    receiver.serviceProvider = DoubleCheck.lazy(binding119)::get;
  }

  @Override
  public final void injectUpdateReceiver(UpdateReceiver receiver) {
    receiver.lazySharedDependency = DoubleCheck.lazy(binding0);
  }

  /**
   * surfaceController is resolved now from binding78, the same provider surfaceController()
   * returns. The second dependency is deferred.
   */
  @Override
  public final void injectManagedService(ManagedService service) {
    service.surfaceController = (SurfaceController) binding78.get();
    service.lazyDependency = DoubleCheck.lazy(scopedBinding134);
  }

  public final boolean isBridgedNotificationSoundsEnabled() {
    Context context = (Context) contextProvider.get();
    return ((CustomizableConfig) binding290.get()).getCustomizable(context, CustomizableConfigFlags.CUSTOMIZABLE_ENABLE_BRIDGED_NOTIFICATION_SOUNDS);
  }

  /**
   * This getter and the flag getters below return boolean from a Boolean cast, so a null flag
   * value throws NullPointerException on unboxing. This one reads ME_DEVICE_SYNC statically with
   * the context instead of going through coreServicesFlags().
   */
  public final boolean isMeDeviceSyncEnabled() {
    Context context = (Context) this.contextProvider.get();
    ContextFlag flag = CoreServicesFlagsTwo.ME_DEVICE_SYNC;
    return (Boolean) CoreServicesFlagsTwo.ME_DEVICE_SYNC.get(context);
  }

  /**
   * Each CoreServicesFlagsFour getter builds a fresh flags object through coreServicesFlags(). It
   * then reads one static flag via that object's flagSource, so nothing is shared between calls.
   */
  public final boolean isMeDeviceTypeOverrideEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.ME_DEVICE_TYPE_OVERRIDE.get(flags.flagSource);
  }

  public final boolean isClearOobeFlagForBlackoutTestsEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLEAR_OOBE_FLAG_FOR_BLACKOUT_TESTS.get(flags.flagSource);
  }

  public final boolean isCloudMigrationDialogsEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLOUD_MIGRATION_DIALOGS.get(flags.flagSource);
  }

  public final boolean isCloudPairEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLOUD_PAIR.get(flags.flagSource);
  }

  public final boolean isAccountCreationAssistantUiDisabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.ACCOUNT_CREATION_ASSISTANT_UI_DISABLED.get(flags.flagSource);
  }

  public final boolean isCloudMigrationCtwEnabled() {
    CoreServicesFlagsFour flags = coreServicesFlags();
    return (Boolean) CoreServicesFlagsFour.CLOUD_MIGRATION_CTW.get(flags.flagSource);
  }

  /**
   * This flag comes from DeviceSetupFlags, given the context, rather than from
   * CoreServicesFlagsFour.
   */
  public final boolean isCloudDeviceSetupWebviewEnabled() {
    return DeviceSetupFlags.isCloudDeviceSetupWebviewEnabled((Context) contextProvider.get());
  }

  public final void prepareItems() {
    Optional.of(binding187);
    new AtomicBoolean(false);
  }

  public final ContextHandle primaryHandle() {
    return ContextHandles.primary((Context) contextProvider.get());
  }

  public final ContextHandle secondaryHandle() {
    return ContextHandles.secondary((Context) contextProvider.get());
  }

  /**
   * The database is checked before settingsDao() is called on it. Each call also creates a new
   * ProtogenCoroutineDispatcher.
   */
  public final SettingsStore createSettingsStore() {
    SettingsDatabase database = (SettingsDatabase) binding15.get();
    Preconditions.checkNotNull(database, "settingsDatabase");
    SettingDao settingsDao = database.getSettingDao();
    Preconditions.checkNotNullFromProvides(settingsDao);
    ProtogenCoroutineDispatcher runner = coroutineRunner();
    SettingsObserver observer = (SettingsObserver) binding16.get();
    return new SettingsStore(settingsDao, runner, observer);
  }

  /**
   * This shares binding86 and binding106 with watchFaceSettings, but builds a new PreferenceSource
   * on every call.
   */
  public final PreferenceSource preferenceSource() {
    Context context = (Context) contextProvider.get();
    ConfigRegistry registry = (ConfigRegistry) binding86.get();
    SettingsStore store = (SettingsStore) binding106.get();
    return new PreferenceSource(context, registry, store);
  }

  public final ProtogenCoroutineDispatcher coroutineRunner() {
    // The Optional is always present here. Each call builds a new ProtogenCoroutineDispatcher, so
    // settingsManager and createSettingsStore never share one.
    Optional executor = Optional.of(((ExecutorHolder) binding14.get()).executor());
    return new ProtogenCoroutineDispatcher(ExecutorsKt.from((Executor) executor.get()));
  }

  /**
   * The eight sources are listed in a fixed order: data, state, layout, preview, then the config
   * sources from binding67, binding68, binding69 and binding70. The registry built from the list
   * is then wrapped in a second SourceRegistry.
   */
  public final SourceRegistry sourceRegistry() {
    TileDataSource dataSource = (TileDataSource) binding66.get();
    TileStateSource stateSource = (TileStateSource) binding58.get();
    TileLayoutSource layoutSource = (TileLayoutSource) binding61.get();
    TilePreviewSource previewSource = (TilePreviewSource) binding65.get();
    TileConfigSource configSource = (TileConfigSource) binding67.get();
    TileConfigSource configSource2 = (TileConfigSource) binding68.get();
    TileConfigSource configSource3 = (TileConfigSource) binding69.get();
    TileConfigSource configSource4 = (TileConfigSource) binding70.get();
    ImmutableList sources = ImmutableList.of(dataSource, stateSource, layoutSource, previewSource, configSource, configSource2, configSource3, configSource4);
    SourceRegistry registry = new SourceRegistry(sources);
    return new SourceRegistry(registry);
  }

  /**
   * The logger is taken from binding4 on each call, and a new LoggingClient is built around it.
   */
  public final LoggingClient loggingClient() {
    Context context = (Context) contextProvider.get();
    ClearcutEventLogger logger = (ClearcutEventLogger) binding4.get();
    return new LoggingClient(context, logger);
  }

  /**
   * This instance comes from a static HOLDER, given the context, rather than from a provider
   * field. The same holds for the phenotype, package and tile settings getters.
   */
  public final PowerStateHelper powerStateHelper() {
    Context context = (Context) contextProvider.get();
    return (PowerStateHelper) PowerStateHelper.logger.get(context);
  }

  public final PhenotypeConfig getPhenotypeConfig() {
    Context context = (Context) contextProvider.get();
    return (PhenotypeConfig) PhenotypeConfigs.HOLDER.get(context);
  }

  public final PackageConfig packageConfig() {
    Context context = (Context) contextProvider.get();
    return (PackageConfig) PackageConfigs.HOLDER.get(context);
  }

  /**
   * contextProvider is resolved twice. The ComponentName is built from a Context and a class, so
   * it names CurrentMediaProviderService in this context's package. binding112 stays lazy.
   */
  public final MediaComplicationSource mediaComplicationSource() {
    Context context = (Context) contextProvider.get();
    Lazy lazyBinding112 = DoubleCheck.lazy(binding112);
    Context serviceContext = (Context) contextProvider.get();
    ComponentName name = new ComponentName(serviceContext, "com.google.android.clockwork.home.complications.providers.CurrentMediaProviderService");
    Boolean enabled = (Boolean) binding40.get();
    return new MediaComplicationSource(context, lazyBinding112, name, enabled);
  }

  /**
   * This shares binding86 and binding106 with preferenceSource, and adds the SharedPreferences
   * from binding94.
   */
  public final WatchFaceSettings watchFaceSettings() {
    Context context = (Context) contextProvider.get();
    ConfigRegistry registry = (ConfigRegistry) binding86.get();
    SettingsStore store = (SettingsStore) binding106.get();
    SharedPreferences preferences = (SharedPreferences) binding94.get();
    return new WatchFaceSettings(context, registry, store, preferences);
  }

  public final TileScope tileScope() {
    ComponentBridge bridge = (ComponentBridge) binding133.get();
    return new TileScope(bridge);
  }

  /**
   * Both DAOs come from the same TileConfigDatabase supplied by binding97.
   */
  public final TileConfigDao tileConfigDao() {
    TileConfigDao dao = ((TileConfigDatabase) binding97.get()).configDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  public final TileScreenshotDao tileOrderDao() {
    TileScreenshotDao dao = ((TileConfigDatabase) binding97.get()).screenshotDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  /**
   * Each call builds a new renderer. The sources come from binding82, not from sourceRegistry().
   */
  public final TileRenderer tileRenderer() {
    Context context = (Context) contextProvider.get();
    TimeSource timeSource = (TimeSource) binding26.get();
    ConfigValues configValues = (ConfigValues) binding2.get();
    SourceRegistry registry = (SourceRegistry) binding82.get();
    return new TileRenderer(context, timeSource, configValues, registry);
  }

  public final TileSettings tileSettings() {
    Context context = (Context) contextProvider.get();
    return (TileSettings) TileSettingsStore.HOLDER.get(context);
  }

  /**
   * The handle comes from the static WatchHost.currentHandle(), not from the instance fetched
   * above, but that get() still runs first.
   */
  public final HostHandle hostHandle() {
    WatchHost host = (WatchHost) binding5.get();
    HostHandle handle = WatchHost.currentHandle();
    Preconditions.checkNotNullFromProvides(handle);
    return handle;
  }

  /**
   * binding139 is a bare factory and is only read on this path.
   */
  public final HistoryTracker historyTracker() {
    Provider binding139 = this.binding139;
    int marker = HistoryTracker.MARKER;
    HistoryStore store = (HistoryStore) binding139.get();
    Preconditions.checkNotNullFromProvides(store);
    return new HistoryTracker(store);
  }

  public final Optional optionalItems() {
    Optional.of(binding205);
    Provider binding206 = this.binding206;
    // binding206 is assigned only in the constructor. On a component where that has not happened,
    // this throws NullPointerException before any adapter is built. itemsOfBinding213 calls this
    // method, so it fails the same way.
    Objects.requireNonNull(binding206);
    // The adapter holds the binding206 provider itself, not a value taken from it. Nothing is
    // resolved from binding206 at this point.
    return Optional.of(new ProviderAdapter(binding206::get, 10));
  }

  /**
   * A new FlagReader is built for the current context on every call.
   */
  public final FlagReader flagReader() {
    Context context = (Context) contextProvider.get();
    return new FlagReader(context);
  }

  /**
   * The feedback helper here is built from the context alone, unlike feedbackHelper(), which also
   * takes the haptics config. binding171 is passed as a provider.
   */
  public final Object remoteClient() {
    String name = (String) binding151.get();
    Context context = (Context) contextProvider.get();
    FeedbackHelper feedbackHelper = new FeedbackHelper(context);
    DeviceInfo deviceInfo = (DeviceInfo) binding161.get();
    Provider binding171 = this.binding171;
    return new RemoteClient(name, feedbackHelper, binding171);
  }

  /**
   * These package-level static accessors return the provider objects themselves, never their
   * values. Several of the fields they expose are private, such as binding107, binding273 through
   * binding279, binding281, binding282, binding308, binding317, binding320, binding327, binding337
   * and binding339. On a component built with the no-arg constructor they all return null.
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

  /**
   * Unlike the accessors around it, this one computes a value: it calls primaryHandle() and so
   * resolves contextProvider on every call.
   */
  static ContextHandle primaryHandleOf(AppComponent component) {
    return component.primaryHandle();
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
   * A new ModeController is returned on every call.
   */
  public final Object contextController() {
    Context context = (Context) contextProvider.get();
    return new ModeController(context, 2);
  }

  public final Object assembledComponent() {
    // The PlayServicesComponent used here comes from binding155, not from the
    // playServicesComponent field set in the constructor.
    return ComponentFactories.create((PlayServicesComponent) binding155.get(), binding220, binding223, binding224);
  }

  /**
   * This returns the same scopedBinding114 wrapper that scopedBinding114Of exposes and
   * bindingsBundle wraps lazily.
   */
  @Override
  public final WatchFaceController watchFaceController() {
    return (WatchFaceController) scopedBinding114.get();
  }

  /**
   * coreConfig and errorReporter both read a field from the CoreModule that binding41 yields on
   * each call.
   */
  public final CoreConfig coreConfig() {
    return ((CoreModule) binding41.get()).coreConfig;
  }

  /**
   * This method does nothing and can be called at any time without effect.
   */
  @Override
  public final void warmUp() {}

  /**
   * The registry is handed to RegistryClient lazily here, tagged 1. registryClient() instead
   * passes a resolved DevicePreferencesGroup, tagged 0.
   */
  public final RegistryClient lazyRegistryClient() {
    Context context = (Context) contextProvider.get();
    Lazy lazyBinding86 = DoubleCheck.lazy(binding86);
    return new RegistryClient(context, lazyBinding86, 1);
  }

  public final ModeController defaultController() {
    Context context = (Context) contextProvider.get();
    return new ModeController(context, 1);
  }

  /**
   * binding160 is passed as a provider and is not resolved here.
   */
  public final SettingsRepository createSettingsRepository() {
    return new SettingsRepository(binding160);
  }

  public final ErrorReporter errorReporter() {
    return ((CoreModule) binding41.get()).errorReporter;
  }

  /**
   * A new factory is created on every call, bound to rootComponent.
   */
  @Override
  public final SubcomponentFactory subcomponentFactory() {
    return new SubcomponentFactory(rootComponent);
  }

  /**
   * A new helper is created per call, combining the context with the haptics config from
   * binding39.
   */
  public final FeedbackHelper feedbackHelper() {
    Context context = (Context) contextProvider.get();
    HapticsConfig hapticsConfig = (HapticsConfig) binding39.get();
    return new FeedbackHelper(context, hapticsConfig);
  }

  /**
   * Both inputs come from SingleCheckProviders wrappers. A new helper is built on every call.
   */
  public final FeedbackHelper vibrationFeedback() {
    Vibrator vibrator = (Vibrator) binding109.get();
    PackageManager manager = (PackageManager) binding110.get();
    return new FeedbackHelper(vibrator, manager);
  }

  /**
   * This is the third SettingsStore variant, built from context, AlarmManager and bridge. The
   * AlarmManager comes from binding262.
   */
  public final SettingsStore alarmSettingsStore() {
    Context context = (Context) contextProvider.get();
    AlarmManager manager = (AlarmManager) binding262.get();
    ComponentBridge bridge = (ComponentBridge) binding119.get();
    return new SettingsStore(context, manager, bridge);
  }

  /**
   * A fresh ComponentBridge is returned on every call. The receivers take theirs from binding119
   * instead.
   */
  @Override
  public final ComponentBridge componentBridge() {
    return new ComponentBridge(rootComponent);
  }

  @Override
  public final BindingsBundle bindingsBundle() {
    // Arguments are positional, 46 in all, and must stay in the constructor's order. Most are lazy
    // handles from CachedProviders.lazy. binding105, binding111, binding252 and binding257 are
    // passed as plain providers. Moving one argument shifts every slot after it.
    return new BindingsBundle(DoubleCheck.lazy(binding8), DoubleCheck.lazy(binding2), DoubleCheck.lazy(binding9),
        DoubleCheck.lazy(binding10), DoubleCheck.lazy(binding12), DoubleCheck.lazy(binding24),
        DoubleCheck.lazy(binding22), DoubleCheck.lazy(binding32), DoubleCheck.lazy(binding77),
        DoubleCheck.lazy(binding87), DoubleCheck.lazy(binding88), DoubleCheck.lazy(binding89),
        binding105, binding111, DoubleCheck.lazy(scopedBinding114), DoubleCheck.lazy(binding124),
        DoubleCheck.lazy(binding129), DoubleCheck.lazy(scopedBinding117), DoubleCheck.lazy(binding131),
        DoubleCheck.lazy(binding14), DoubleCheck.lazy(binding132), DoubleCheck.lazy(scopedBinding134),
        DoubleCheck.lazy(binding96), DoubleCheck.lazy(binding138), DoubleCheck.lazy(binding234),
        DoubleCheck.lazy(binding238), DoubleCheck.lazy(binding239), DoubleCheck.lazy(binding48),
        DoubleCheck.lazy(binding243), DoubleCheck.lazy(binding244), DoubleCheck.lazy(binding246),
        DoubleCheck.lazy(binding250), DoubleCheck.lazy(binding251), binding252,
        DoubleCheck.lazy(binding28), DoubleCheck.lazy(binding27), DoubleCheck.lazy(binding127),
        DoubleCheck.lazy(binding254), DoubleCheck.lazy(binding126), DoubleCheck.lazy(binding35),
        DoubleCheck.lazy(binding255), binding257, DoubleCheck.lazy(binding41),
        DoubleCheck.lazy(binding29), DoubleCheck.lazy(binding258), DoubleCheck.lazy(binding259));
  }

  /**
   * The DevicePreferencesGroup is resolved from binding107 now and paired with 0.
   */
  public final RegistryClient registryClient() {
    Context context = (Context) contextProvider.get();
    DevicePreferencesGroup devicePreferencesGroup = (DevicePreferencesGroup) binding107.get();
    return new RegistryClient(context, devicePreferencesGroup, 0);
  }

  /**
   * This is the same binding78 provider that injectManagedService reads and binding78Of exposes.
   */
  @Override
  public final SurfaceController surfaceController() {
    return (SurfaceController) binding78.get();
  }

  /**
   * The view registry is the scopedBinding136 wrapper around the bare binding136 factory.
   */
  @Override
  public final ViewRegistry viewRegistry() {
    return (ViewRegistry) scopedBinding136.get();
  }

  /**
   * binding165 is passed as a provider. The value from binding161 is read first.
   */
  public final DeviceInfoSource deviceInfoSource() {
    Context context = (Context) contextProvider.get();
    DeviceInfo deviceInfo = (DeviceInfo) binding161.get();
    Provider binding165 = this.binding165;
    return new DeviceInfoSource(context, binding165);
  }

  /**
   * Five values are resolved now from their bindings, and a new ProtogenCoroutineDispatcher is added on each
   * call.
   */
  public final SettingsManager settingsManager() {
    return new SettingsManager((SettingsReader) binding18.get(), (SettingsObserver) binding16.get(),
        (SettingsWriter) binding19.get(), (DeviceInfo) binding20.get(), (SettingsMigrator) binding21.get(),
        coroutineRunner());
  }

  /**
   * This always returns AbsentValue.INSTANCE, although contextProvider is resolved first.
   */
  public final Optional absentValue() {
    Context context = (Context) contextProvider.get();
    return Optional.absent();
  }

  /**
   * A new ContextService is created on every call.
   */
  public final Object contextService() {
    Context context = (Context) contextProvider.get();
    return new ContextService(context);
  }
}

/*
 * Sets up and tears down the home app's long-lived process. onApplicationCreated starts Primes
 * metrics through a Clearcut transmitter, buffered behind the logging policy when a flag says so,
 * before handing off to the base initializer. Once the phone's iOS mode and a stream client are
 * both known, onIosModeAndStreamClientReady wires media controls and, for iOS phones, the
 * notification, connection, Wi-Fi, polling, FCM, reminder and update components;
 * onApplicationTerminated unregisters the receivers, observers and listeners kept in fields.
 * Static helpers that flip component enabled states for weather, the weather tile and pay are also
 * run by the phenotype flag listeners.
 */
package com.google.android.clockwork.home.application;

import android.accounts.OnAccountsUpdateListener;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.flags.FlagsDumpable;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy;
import com.google.android.clockwork.common.logging.policy.LoggingPolicy$Decision;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.common.syshealthlogging.BufferedPrimesTransmitter;
import com.google.android.clockwork.common.syshealthlogging.PrimesClearcutTransmitter;
import com.google.android.clockwork.common.syshealthlogging.PrimesClearcutTransmitter$1;
import com.google.android.clockwork.common.syshealthlogging.PrimesLogging$PrimesLoggingConfiguration;
import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.clockwork.home.bugreport.BuganizerRPCHandler;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import com.google.android.clockwork.home.ios.AmsMediaListener;
import com.google.android.clockwork.home.ios.CompanionPollingService;
import com.google.android.clockwork.home.ios.FCMManager;
import com.google.android.clockwork.home.ios.IosConnectionPriorityManager;
import com.google.android.clockwork.home.ios.IosWifiHelper;
import com.google.android.clockwork.home.ios.SystemUpdateReceiver;
import com.google.android.clockwork.home.ios.TimeBasedReminderHandler;
import com.google.android.clockwork.home.ios.WiFiSyncer;
import com.google.android.clockwork.home.ios.notification.IosNotificationCustomizer;
import com.google.android.clockwork.home.ios.notification.IosNotificationListener;
import com.google.android.clockwork.home.ios.notification.RequestCodeGenerator;
import com.google.android.clockwork.home.ios.sendmessage.DefaultDisambiguatingPhoneNumberManager;
import com.google.android.clockwork.home.ios.sendmessage.DisambigPhoneNumberManager;
import com.google.android.clockwork.home.ios.sendmessage.ReplyToImessageFeature;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.media.DataMapToMediaConverter;
import com.google.android.clockwork.home.media.DefaultMediaControlListener;
import com.google.android.clockwork.home.media.HotswapMediaDataCreator;
import com.google.android.clockwork.home.media.MediaControlDataCreator;
import com.google.android.clockwork.home.media.MediaControlDataCreatorFactory;
import com.google.android.clockwork.home.media.MediaControlListener;
import com.google.android.clockwork.home.media.MediaControlManager;
import com.google.android.clockwork.home.media.MediaControlReceiver;
import com.google.android.clockwork.home.media.MediaConverterUtils;
import com.google.android.clockwork.home.media.MediaItemDataCreator;
import com.google.android.clockwork.home.media.MediaSessionWrapper;
import com.google.android.clockwork.home.media.MediaStreamItemCreator;
import com.google.android.clockwork.home.media.RemoteSessionCallback;
import com.google.android.clockwork.home.module.altconnection.IosConnectionListener;
import com.google.android.clockwork.home.module.altconnection.IosReverseConnectionManager;
import com.google.android.clockwork.home.offbody.KeyguardOffBodyService$KeyguardOffBodyServiceConnection;
import com.google.android.clockwork.home.pay.PaymentStateManager;
import com.google.android.clockwork.home.phenotype.registration.HomeUpdatePhenotypeRegistrationRunnable;
import com.google.android.clockwork.home.wifi.WifiApListApi;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$DefaultCapabilityApiSetter$$Lambda$1;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.clockwork.usersettings.UserSettingsManager;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.PrimesApiProvider;
import com.google.android.libraries.performance.primes.PrimesConfigurations;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.util.concurrent.ListeningExecutorService;

import googledata.experiments.mobile.wear.features.LoggingConsent;
import googledata.experiments.mobile.wear.features.LoggingConsentFlags;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;
import unnamed.CompanionUtil;

/** Process initializer for long-lived processes. */
public final class LongLivedProcessInitializer extends BaseProcessInitializer {
  /**
   * True only when Build.TYPE is exactly userdebug; user and eng builds both give false.
   */
  public static final boolean DEBUG = Build.TYPE.equals("userdebug");

  LongLivedProcessInitializer() {}

  /**
   * Turns the weather activity and weather provider service on together. true sets both to
   * ENABLED; false sets them to DEFAULT, returning each to its manifest state rather than forcing
   * it off. DONT_KILL_APP keeps the running process alive across the change.
   */
  static void setWeatherEnabled(Context context, boolean enabled) {
    ComponentName providerComponentName = new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherProviderService");
    ComponentName activityComponentName = new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherActivity");

    // setWeatherTileEnabled reads only this activity's state, so a later tile update follows
    // whatever is set here.
    context
        .getPackageManager()
        .setComponentEnabledSetting(
            activityComponentName,
            enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            PackageManager.DONT_KILL_APP);

    context
        .getPackageManager()
        .setComponentEnabledSetting(
            providerComponentName,
            enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            PackageManager.DONT_KILL_APP);
  }

  /**
   * If the Weather activity is enabled, applies the weather tile flag to the Weather Tile Service,
   * otherwise returns the service to its default state.
   *
   * @see #setWeatherEnabled
   */
  static void setWeatherTileEnabled(Context context, boolean shouldEnable) {
    PackageManager packageManager = context.getPackageManager();
    ComponentName componentName = new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherTileProviderService");
    ComponentName weatherActivityComponentName =
        new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherActivity");
    // Only an explicit ENABLED counts: an activity left at DEFAULT, even if its manifest enables
    // it, takes the else branch. Example: activity at DEFAULT and shouldEnable true, so the tile
    // service is still set to DEFAULT.
    if (packageManager.getComponentEnabledSetting(weatherActivityComponentName)
        == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
      packageManager.setComponentEnabledSetting(
          componentName,
          shouldEnable
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
          PackageManager.DONT_KILL_APP);
    } else {
      packageManager.setComponentEnabledSetting(
          componentName,
          PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
          PackageManager.DONT_KILL_APP);
    }
  }

  /**
   * Built with this initializer at construction; it reads and writes the initializer's context,
   * streamManager and isIosMode fields when the iOS mode arrives.
   */
  public final LongLivedProcessInitializer$MyIosModeListener myIosModeListener =
      new LongLivedProcessInitializer$MyIosModeListener(this);

  /**
   * Pay Code related Components have changed. Either enable X-Wallet as the Pay Code, or Home-Pay,
   * depending on whether FastPay is enabled.
   *
   * @param context Context
   */
  static void setupPayCode(Context context) {
    // Each branch sets the same four components to opposite states, so running it again on every
    // flag change, as the pay flag listener does, settles on one consistent set. Example: not pay
    // capable, so FastPayActivity and the FastPay complication are disabled while the old pay
    // provider and the wallet's WearPayActivity are enabled.
    if (!((FeatureManager) FeatureManager.INSTANCE.get(context)).isPayCapable()) {
      // disable FastPay
      CompanionUtil.disableComponent(context, new ComponentName(context, "com.google.android.clockwork.home.pay.FastPayActivity"));

      // disable the FastPay complication
      CompanionUtil.disableComponent(context, CompanionUtil.getFastPayComplicationName(context));

      // enable the old PayMicroapp complication
      CompanionUtil.enableComponent(context, CompanionUtil.getPayProviderComponent());

      // Re-enable the X-Wallet listener to trigger settings page launch.
      CompanionUtil.enableComponent(
          context,
          new ComponentName(
              "com.google.android.apps.walletnfcrel",
              "com.google.commerce.tapandpay.android.wearable.cardlist.WearPayActivity"));
    } else {
      // disable the old PayMicroapp complication
      CompanionUtil.disableComponent(context, CompanionUtil.getPayProviderComponent());

      // Disable the X-Wallet listener to trigger settings page launch.
      CompanionUtil.disableComponent(
          context,
          new ComponentName(
              "com.google.android.apps.walletnfcrel",
              "com.google.commerce.tapandpay.android.wearable.cardlist.WearPayActivity"));

      // enable FastPayComplication
      CompanionUtil.enableComponent(context, CompanionUtil.getFastPayComplicationName(context));

      // enable FastPayActivity
      CompanionUtil.enableComponent(context, new ComponentName(context, "com.google.android.clockwork.home.pay.FastPayActivity"));

      // Only the pay-capable path asks PaymentStateManager to fetch the active account; the other
      // path leaves payment state alone.
      PaymentStateManager paymentStateManager =
          (PaymentStateManager) PaymentStateManager.INSTANCE.get(context);
      paymentStateManager.fetchActiveAccount();
    }
  }

  /**
   * Bound to the main looper at construction; it backs the MinimalHandler given to the media
   * converter.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Every receiver registered through registerLongLivedBroadcastReceiver lands here so
   * onApplicationTerminated can unregister each one; entries are never removed.
   */
  private final List<LongLivedBroadcastReceiver> longLivedReceivers = new ArrayList<>();

  public SetupWizardHasRunChangedObserver setupWizardHasRunChangedObserver;
  public LongLivedProcessInitializer$TheaterModeSettingsObserver theaterModeObserver;
  public CwEventLogger cwEventLogger;
  public BluetoothProfileChangedObserver bluetoothProfileChangedObserver;
  private MediaControlReceiver mediaReceiver;
  private IosConnectionPriorityManager iosConnectionPriorityManager;
  private SystemUpdateReceiver systemUpdateReceiver;
  public LoggingPolicy loggingPolicy;
  public HomeVisitsLogger homeVisitsLogger;
  public LongLivedProcessInitializer$KeyguardChangedReceiver keyguardChangedReceiver;
  /**
   * Set by bindKeyguardOffBodyService and cleared by the keyguard receiver after unbinding;
   * non-null means a bind was issued and not yet undone.
   */
  public ServiceConnection keyguardConnection;
  public WifiSettingsListenerV2 wifiSettingsListenerV2;
  public MutedAppsList mutedAppsList;
  public FriendlyAppNameMap friendlyAppNameMap;
  public NotificationTimeTracker notificationTimeTracker;
  /**
   * Checked by the iOS mode listener: when null, the mode is stashed in isIosMode instead of being
   * applied.
   */
  public StreamManager streamManager;
  /**
   * A boxed Boolean so null can mean no iOS mode has been stashed yet.
   */
  public Boolean isIosMode;
  public FlagsDumpable flagsDumpable;
  public StrictMode.ThreadPolicy instrumentationPolicy;
  public RadioSwitcherOffBodyRegistrant radioSwitcherOffBodyRegistrant;
  public CapabilityApi.CapabilityListener remoteIntentCapabilityListener;

  /**
   * Schedules a phenotype config change job when an account update includes a Google account.
   */
  public final OnAccountsUpdateListener accountsUpdateListener =
      new LongLivedProcessInitializer$2(this);

  @Override
  public final void onApplicationCreated(Application application) {
    // Reapplies the strict mode policy held in instrumentationPolicy before any other setup.
    CwStrictMode.restoreStrictMode(instrumentationPolicy);

    CommonFeatureFlags clockworkCommonFlags =
        CommonFeatureFlags.INSTANCE.get(application);
    // Passed to the Clearcut transmitter, whose async init below is queued on its background
    // executor rather than run on this thread.
    ListeningExecutorService backgroundExecutorService =
        ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
    PrimesLogging$PrimesLoggingConfiguration config = PrimesLogging$PrimesLoggingConfiguration.HOME;

    clockworkCommonFlags.isPrimesToastInsteadOfClearcutEnabled();
    PrimesClearcutTransmitter clearcutTransmitter =
        new PrimesClearcutTransmitter(application, backgroundExecutorService);
    // The flag starts false on this new transmitter, so the first compareAndSet succeeds; a second
    // async init on the same transmitter would throw IllegalStateException instead of starting
    // twice.
    if (!clearcutTransmitter.mAsyncInitializeCalled.compareAndSet(false, true)) {
      throw new IllegalStateException("Already initialized");
    }
    clearcutTransmitter.mBackgroundExecutor.execute(
        new PrimesClearcutTransmitter$1(clearcutTransmitter, "PrimesClearcutInit"));

    MetricTransmitter metricTransmitter;
    // With the buffered flag on, metrics pass through a BufferedPrimesTransmitter that wraps the
    // Clearcut one and depends on the logging policy's decision; otherwise they go straight to
    // Clearcut.
    if (clockworkCommonFlags.isBufferedPrimesTransmitterEnabled()) {
      BufferedPrimesTransmitter bufferedTransmitter =
          new BufferedPrimesTransmitter(clearcutTransmitter, loggingPolicy);
      metricTransmitter = bufferedTransmitter;
      // Flush at once if the logging decision is already known, otherwise wait for it.
      if (bufferedTransmitter.loggingPolicy.canLogToPrimes() != LoggingPolicy$Decision.UNKNOWN) {
        synchronized (bufferedTransmitter.lock) {
          bufferedTransmitter.flushed = true;
        }
      } else {
        // The decision is still UNKNOWN, so the transmitter registers itself with the policy to
        // learn of the decision later.
        bufferedTransmitter.loggingPolicy.addListener(bufferedTransmitter);
      }
    } else {
      metricTransmitter = clearcutTransmitter;
    }
    // The monitors Primes runs come from the HOME logging configuration.
    PrimesConfigurations configurations = new PrimesConfigurations.Builder()
        .setMemoryEnabled(config.memoryConfigs().get())
        .setTimerEnabled(config.timerConfigs().get())
        .setCrashEnabled(config.crashConfigs().get())
        .setJankEnabled(config.jankConfigs().get())
        .build();
    Preconditions.checkNotNull(metricTransmitter);
    // The provider's supplier returns the same configurations object on every call.
    PrimesApiProvider primesApiProvider =
        new PrimesApiProvider(application, () -> configurations);

    // Primes is initialized and its memory and crash monitors started before
    // super.onApplicationCreated, so the base initializer's work runs with those monitors already
    // active.
    Primes primes = Primes.initialize(primesApiProvider);
    primes.primesApi.startMemoryMonitor();
    primes.primesApi.startCrashMonitor();
    super.onApplicationCreated(application);
  }

  /**
   * Delegates memory trimming to the stream backend; nothing else here reacts to low memory.
   */
  @Override
  public final void onTrimMemory$514IILG_0() {
    ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context))
        .trimMemory();
  }

  /**
   * Undoes what setup registered. Objects created only on the iOS path, or only once the media
   * stack exists, are null-checked and then nulled so they are released once.
   */
  @Override
  public final void onApplicationTerminated() {
    // mediaReceiver is set only by onIosModeAndStreamClientReady, so it stays null if the iOS mode
    // and stream client never both arrived.
    if (mediaReceiver != null) {
      mediaReceiver.timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_DESTROY);
      // The handler is nulled after quitting so the receiver keeps no handler on a stopped looper.
      Handler mediaHandler = mediaReceiver.handler;
      if (mediaHandler != null) {
        // Quitting the looper ends the ClockworkCompanion.Media thread started for the receiver's
        // RpcHandler.
        mediaHandler.getLooper().quit();
        mediaReceiver.handler = null;
      }
      // The receiver is unregistered through the media receiver's own context and then dropped.
      mediaReceiver.context.unregisterReceiver(mediaReceiver.receiver);
      mediaReceiver = null;
    }

    context.getContentResolver().unregisterContentObserver(setupWizardHasRunChangedObserver);
    context.getContentResolver().unregisterContentObserver(bluetoothProfileChangedObserver);
    context.getContentResolver().unregisterContentObserver(theaterModeObserver);
    // Each registered long-lived receiver is unregistered, but the list itself is kept.
    for (LongLivedBroadcastReceiver longReceiver : longLivedReceivers) {
      context.unregisterReceiver(longReceiver.getBroadcastReceiver());
    }
    // Only the iOS path registers these two receivers, hence the null checks.
    if (iosConnectionPriorityManager != null) {
      context.unregisterReceiver(iosConnectionPriorityManager);
      iosConnectionPriorityManager = null;
    }
    if (systemUpdateReceiver != null) {
      context.unregisterReceiver(systemUpdateReceiver);
      systemUpdateReceiver = null;
    }

    // Clears the value cached in the UserSettingsManager supplier, holding the supplier's mLock
    // while writing it.
    InitializableSupplier userSettingsSupplier = UserSettingsManager.INSTANCE;
    synchronized (userSettingsSupplier.mLock) {
      userSettingsSupplier.mValue = null;
    }

    // Must be called on the main thread; the logger's executor is shut down before its started
    // flag is cleared under its lock.
    ThreadUtils.checkOnMainThread();
    homeVisitsLogger.executor.shutdown();
    synchronized (homeVisitsLogger.lock) {
      if (homeVisitsLogger.started) {
        homeVisitsLogger.started = false;
      }
    }

    // The Wi-Fi listener is removed from each place it listens: the wifi message feature, the node
    // API, the broadcast bus and the local Wi-Fi capability, whose removal result goes to a
    // callback built with the capability name.
    wifiSettingsListenerV2.wearableHost.removeMessageListenerForFeature(
        "wifi", wifiSettingsListenerV2);
    GoogleApiClient nodeClient = WearableHost.getSharedClient();
    Wearable.NodeApi.removeListener(nodeClient, wifiSettingsListenerV2)
        .setResultCallback(WearableHost.loggingCallbackForOp("NodeApi.removeListener"));
    wifiSettingsListenerV2
        .broadcastBus
        .unregister(wifiSettingsListenerV2.broadcastListener);
    String wifiCapability = WifiApListApi.CAPABILITY_SUPPORTED;
    GoogleApiClient capabilityClient = WearableHost.getSharedClient();
    WearableHost.setCallback(
        Wearable.CapabilityApi.removeLocalCapability(capabilityClient, wifiCapability),
        new WifiSettingsListenerV2$DefaultCapabilityApiSetter$$Lambda$1(wifiCapability));

    // The remote intent capability listener is removed only while the time sync capability
    // listener flag is on.
    if (FeatureFlags.INSTANCE.get(context).isTimeSyncCapabilityListenerEnabled()) {
      GoogleApiClient bridge = WearableHost.getSharedClient();
      CapabilityApi.CapabilityListener capabilityListener = remoteIntentCapabilityListener;
      Wearable.CapabilityApi.removeListener(bridge, capabilityListener);
    }
  }

  /**
   * Adds the receiver to longLivedReceivers before registering it with its own intent filter, so
   * onApplicationTerminated will unregister it.
   */
  final void registerLongLivedBroadcastReceiver(LongLivedBroadcastReceiver receiver) {
    longLivedReceivers.add(receiver);
    context.registerReceiver(receiver.getBroadcastReceiver(), receiver.getIntentFilter());
  }

  /**
   * Registers the components that depend on the iOS mode and on the stream client.
   */
  final void onIosModeAndStreamClientReady(boolean isIosMode, StreamClient streamClient) {
    // The iosMode check and write happen under the FeatureManager class lock, while listeners run
    // after the lock is released and only on a real change. Example: iosMode false and isIosMode
    // true, so the flag flips and each listener is called once; a repeat call with true changes
    // nothing.
    FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
    boolean featuresChanged;
    synchronized (FeatureManager.class) {
      if (featureManager.iosMode != isIosMode) {
        featureManager.iosMode = isIosMode;
        featuresChanged = true;
      } else {
        featuresChanged = false;
      }
    }
    if (featuresChanged) {
      for (FeatureManager.OnFeaturesChangedListener listener :
          (List<FeatureManager.OnFeaturesChangedListener>) featureManager.listeners) {
        listener.onFeaturesChanged();
      }
    }

    // Hook-up bugreport.
    WearableHost bridge = WearableHost.getInstance(context);
    // Bug report messages on the wifi_bug_report feature go to the BuganizerRPCHandler singleton,
    // for iOS and Android phones alike.
    bridge.addMessageListenerForFeature(
        "wifi_bug_report", (MessageApi.MessageListener) BuganizerRPCHandler.INSTANCE.get(context));

    boolean useNativeMediaControls;
    MediaControlListener mediaControlListener;

    RemoteSessionCallback remoteSessionCallback;

    // Enable media controls.
    useNativeMediaControls = CommonFeatureFlags.INSTANCE.get(context).isMediaControlsActivityEnabled();
    StreamTimeline timeline = (StreamTimeline) StreamTimeline.INSTANCE.get(context);
    MediaControlDataCreatorFactory mediaControlDataCreatorFactory =
        new MediaControlDataCreatorFactory(context, timeline);
    boolean useMediaNotificationsBackend =
        CommonFeatureFlags.INSTANCE.get(context).isMediaControlsActivityEnabled();
    PendingIntent startNativeMediaControlsIntent =
        MediaControlManager.mediaControlsActivityIntent(context);
    // The hot-swappable creator picks its implementation below; any implementation it already
    // holds is destroyed before being replaced.
    HotswapMediaDataCreator mediaCreator =
        new HotswapMediaDataCreator(
            mediaControlDataCreatorFactory, startNativeMediaControlsIntent, timeline);
    MediaControlDataCreator previousCreatorImpl = mediaCreator.mediaCreatorImpl;
    if (previousCreatorImpl != null) {
      previousCreatorImpl.destroy();
    }
    // Flag off: media goes out as stream items through the StreamManager; flag on: media items go
    // through MediaControlManager with the native controls intent. The choice is recorded in the
    // timeline.
    if (!useMediaNotificationsBackend) {
      mediaCreator.timeline.add(StreamTimelineEventType.MEDIA_CREATOR_USE_STREAM_ITEM);
      MediaControlDataCreatorFactory creatorFactory = mediaCreator.mediaControlDataCreatorFactory;
      mediaCreator.mediaCreatorImpl =
          new MediaStreamItemCreator(
              creatorFactory.context,
              ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(creatorFactory.context))
                  .getStreamManager(),
              new MediaSessionWrapper(creatorFactory.context),
              mediaCreator.mediaControlListener,
              mediaCreator.remoteSessionCallback,
              creatorFactory.timeline);
    } else {
      mediaCreator.timeline.add(StreamTimelineEventType.MEDIA_CREATOR_USE_MEDIA_ITEM);
      MediaControlDataCreatorFactory creatorFactory = mediaCreator.mediaControlDataCreatorFactory;
      mediaCreator.mediaCreatorImpl =
          new MediaItemDataCreator(
              (MediaControlManager) MediaControlManager.INSTANCE.get(creatorFactory.context),
              mediaCreator.startNativeMediaControlsIntent,
              creatorFactory.timeline,
              mediaCreator.mediaControlListener);
    }

    // Its handler wraps mainHandler, so work it posts runs on the main thread.
    DataMapToMediaConverter mediaConverter =
        new DataMapToMediaConverter(
            mediaCreator,
            new MediaConverterUtils(context.getResources()),
            timeline,
            useNativeMediaControls,
            new MinimalHandler(mainHandler));

    mediaReceiver =
        new MediaControlReceiver(
            context,
            mediaConverter,
            ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiReader,
            ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiWriter,
            ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).messageApiSender,
            timeline,
            useNativeMediaControls);
    mediaReceiver.timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_START);
    // A dedicated thread serves the receiver's RpcHandler; onApplicationTerminated quits its
    // looper, so the thread lives until then.
    HandlerThread mediaThread = new HandlerThread("ClockworkCompanion.Media");
    mediaThread.start();
    mediaReceiver.handler = new MediaControlReceiver.RpcHandler(mediaReceiver, mediaThread.getLooper());

    // Android phones get a DefaultMediaControlListener; iOS phones get an AmsMediaListener, added
    // to the bridge's AMS listeners after checkHasWearableListenerService. Whichever is chosen
    // drives the creator and, without native controls, the remote session callback.
    if (!isIosMode) {
      mediaControlListener = new DefaultMediaControlListener(mediaReceiver);
    } else {
      AmsMediaListener iosMediaListener =
          new AmsMediaListener(
              mediaReceiver, timeline, ((GmsWrappers) GmsWrappers.INSTANCE.get(context)).dataApiWriter);
      bridge.checkHasWearableListenerService(null);
      bridge.listenerDispatcher.amsListeners.add(iosMediaListener);
      mediaControlListener = iosMediaListener;
    }

    // The listener is set on the creator only after its implementation was built above.
    mediaCreator.setMediaControlListener(mediaControlListener);
    if (!useNativeMediaControls) {
      remoteSessionCallback = new RemoteSessionCallback(mediaControlListener);
      mediaCreator.setRemoteSessionCallback(remoteSessionCallback);
    }

    // The receiver hears mediacontrols data items and connection changes; it is registered after
    // its handler and control listener are in place.
    bridge.addDataListenerForFeature("mediacontrols", mediaReceiver);
    WearableHost.addConnectionListener(mediaReceiver);

    // If using an iOS phone, set up the iOS-specific components.
    if (isIosMode) {
      // Set up the iOS notification listener.
      IosNotificationListener iosListener =
          new IosNotificationListener(
              context,
              streamClient,
              ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor(),
              mutedAppsList,
              notificationTimeTracker,
              friendlyAppNameMap,
              cwEventLogger,
              new IosNotificationCustomizer(
                  SimpleDragClient.fromContext$$STATIC$$_2(context),
                  (RequestCodeGenerator) RequestCodeGenerator.REQUEST_CODE_GENERATOR.get(context),
                  (DisambigPhoneNumberManager) DefaultDisambiguatingPhoneNumberManager.INSTANCE.get(context),
                  context.getResources(),
                  new ReplyToImessageFeature(context)),
              ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context))
                  .getStreamTimeline());

      // Set up the iOS alt connection.
      IosReverseConnectionManager reverseConnectionManager =
          new IosReverseConnectionManager(context);
      // The connection listener goes into the IosConnectionListener singleton through init, with
      // the reverse connection manager it will use.
      IosConnectionListener connectionListener =
          new IosConnectionListener(context, streamClient, reverseConnectionManager);
      IosConnectionListener.INSTANCE.init(connectionListener);

      // Use IosWifiHelper on Wi-Fi devices with older Play services.
      if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)) {
        // IosWifiHelper is created only on Wi-Fi devices whose Play services APK version is below
        // 12000000. Example: 11999999 creates it, 12000000 does not.
        if (GoogleApiAvailabilityLight.getApkVersion(context) < 12000000) {
          IosWifiHelper helper = new IosWifiHelper(context, streamClient);
          IosWifiHelper.INSTANCE.init(helper);
        }
      }

      // Route ANCS notifications to the iOS notification listener.
      bridge.checkHasWearableListenerService(null);
      // ANCS notifications reach the iOS notification listener through the bridge's ANCS listener
      // list; it also follows connection changes.
      bridge.listenerDispatcher.ancsListeners.add(iosListener);
      WearableHost.addConnectionListener(iosListener);

      // The polling service listens on the alt_companion_polling data feature and to connection
      // changes.
      CompanionPollingService pollingService = new CompanionPollingService(context);

      WearableHost.getInstance(context)
          .addDataListenerForFeature("alt_companion_polling", pollingService);
      WearableHost.addConnectionListener(pollingService);

      // The FCMManager singleton listens to connection changes and to both data and messages on
      // the fcm feature.
      FCMManager fcmManager = (FCMManager) FCMManager.INSTANCE.get(context);
      WearableHost.addConnectionListener(fcmManager);
      bridge.addDataListenerForFeature("fcm", fcmManager);
      bridge.addMessageListenerForFeature("fcm", fcmManager);

      // Enable time-based reminders.
      bridge.addDataListenerForFeature("ios_reminders", new TimeBasedReminderHandler(context));

      // Enable dynamic GATT priority management
      IosConnectionPriorityManager iosConnectionPriorityManager =
          new IosConnectionPriorityManager();

      // This local context shadows the field with the same value for the rest of the iOS block.
      Context context = this.context;
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("com.google.android.wearable.action.AMBIENT_STARTED");
      intentFilter.addAction("com.google.android.wearable.action.AMBIENT_STOPPED");

      // Whether BLE priority updates run comes from FeatureManager at setup time and is logged
      // only when AltConnectionPriority debug logging is on.
      iosConnectionPriorityManager.enableBlePriorityModeUpdates =
          ((FeatureManager) FeatureManager.INSTANCE.get(context)).allowBlePriorityModeUpdates();
      if (Log.isLoggable("AltConnectionPriority", Log.DEBUG)) {
        Log.d(
            "AltConnectionPriority",
            "Enable BLE priority update: "
                + iosConnectionPriorityManager.enableBlePriorityModeUpdates);
      }

      // Registered for ambient start and stop broadcasts and kept in a field so
      // onApplicationTerminated can unregister it; its handler, bound to this thread's looper, and
      // its debounce task are assigned right after.
      context.registerReceiver(iosConnectionPriorityManager, intentFilter);
      this.iosConnectionPriorityManager = iosConnectionPriorityManager;
      iosConnectionPriorityManager.handler = new Handler();
      iosConnectionPriorityManager.debounceTask =
          iosConnectionPriorityManager::maybeUpdateBtlePriority;
      ((BatteryStateManager) BatteryStateManager.INSTANCE.get(context))
          .addListener(iosConnectionPriorityManager);

      // The WiFiSyncer is added for the ios_wifi feature only when the GKeys flag is true.
      if ((Boolean)
              GKeys.ENABLE_IOS_WIFI_SYNCER
                  .retrieve()) {
        bridge.addDataListenerForFeature("ios_wifi", new WiFiSyncer(context, streamClient));
      }
      // Listens for the two system update actions and is stored for unregistration at termination.
      SystemUpdateReceiver systemUpdateReceiver = new SystemUpdateReceiver();
      IntentFilter systemUpdateFilter = new IntentFilter();
      systemUpdateFilter.addAction("com.google.android.update.SYSTEM_UPDATE");
      systemUpdateFilter.addAction("com.google.android.gms.update.STATUS_CHANGED");
      context.registerReceiver(systemUpdateReceiver, systemUpdateFilter);
      this.systemUpdateReceiver = systemUpdateReceiver;

      // Disable the Contacts complication when the watch has no telephony.
      final String kTag = "ClockworkHome";
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      int phoneType = telephonyManager.getPhoneType();
      // Example: a watch without telephony reports PHONE_TYPE_NONE, so the contacts complication
      // is set DISABLED; any other phone type leaves it at DEFAULT.
      boolean disableContactsComplication = phoneType == TelephonyManager.PHONE_TYPE_NONE;
      if (Log.isLoggable(kTag, Log.DEBUG)) {
        Log.d(
            kTag,
            "iOS can't make calls via phone. disableContactsComplication="
                + disableContactsComplication
                + " because phoneType="
                + telephonyManager.getPhoneType());
      }
      PackageManager pm = context.getPackageManager();
      Context mContext = this.context;
      // DONT_KILL_APP keeps the process running while the complication's state changes.
      pm.setComponentEnabledSetting(
          new ComponentName(mContext, "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService"),
          disableContactsComplication
              ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
          PackageManager.DONT_KILL_APP);
    }
  }

  /**
   * Prints v3 only when all seven stream, tray, quick shade, media and chip flags are on,
   * otherwise v2; in notifications-and-time-only mode it also prints the NoGmsCrossNodeComms
   * state.
   */
  public static void dump$5166KOBMC4NMIRPF8PKMOPA4CLPM6SJ9E1Q6USHR9HL62TJ15TKMUBQGE9KMST2NE9KN8PBI7DDKOQJ1EPGIUR31DPJIUKRKE9KMSPPR9HGMSP3IDTKM8BR3DTN78PBEEGNK6RREEHINGT1R55B0____0(
      PrintWriter ps, Context context) {
    FeatureFlags flags = FeatureFlags.INSTANCE.get(context);
    CommonFeatureFlags commonFlags = CommonFeatureFlags.INSTANCE.get(context);
    boolean isFullV3 =
        flags.isCompactStreamEnabled()
            && flags.isTilesTrayEnabled()
            && flags.isMinusOneTrayEnabled()
            && flags.isNewQuickShadeEnabled()
            && commonFlags.isMediaControlsActivityEnabled()
            && flags.isOngoingChipsEnabled()
            && commonFlags.isMediaNotificationsBackendEnabled();
    int sysuiVersion = isFullV3 ? 3 : 2;
    ps.println("SysUI version for Horoscope: v" + sysuiVersion);

    if (CommonFeatureFlags.INSTANCE.get(context).isNotificationsAndTimeOnlyModeEnabled()) {
      ps.println(((NoGmsCrossNodeComms) NoGmsCrossNodeComms.INSTANCE.get(context)).dumpState());
    }
  }

  /**
   * Replaces keyguardConnection with a new connection whose callback does nothing and binds
   * KeyguardOffBodyService with start_reason 0; BIND_AUTO_CREATE creates the service if it is not
   * running.
   */
  final void bindKeyguardOffBodyService(Context context) {
    keyguardConnection = new KeyguardOffBodyService$KeyguardOffBodyServiceConnection(() -> {});
    context.bindService(
        new Intent().setClassName(context, "com.google.android.clockwork.home.offbody.KeyguardOffBodyService").putExtra("start_reason", 0),
        keyguardConnection,
        Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
  }

  /**
   * Supplies the logging consent buffer capacity, narrowed to int and boxed as Integer.
   */
  static Integer _lambda$createLoggers$5$LongLivedProcessInitializer() {
    return (int) ((LoggingConsentFlags) LoggingConsent.INSTANCE.get()).logBufferCapacity();
  }

  /**
   * Supplies the data item load timeout in milliseconds from LoggingConsent, narrowed to int.
   */
  static int _lambda$createLoggers$4$LongLivedProcessInitializer() {
    return (int) LoggingConsent.dataItemLoadTimeoutMs();
  }
}

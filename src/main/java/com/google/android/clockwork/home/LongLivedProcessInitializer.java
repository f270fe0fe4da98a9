/*
 * Holds the long-lived home process's shared state and undoes its registrations at termination.
 * The stream manager connection fills mStreamManager and the iOS mode listener fills mIsIosMode.
 * Whichever finishes second calls onIosModeAndStreamClientReady. That method records the mode in
 * FeatureManager and starts the media receiver in both modes. In iOS mode it also adds
 * notification, connection, polling, FCM, reminder, BLE priority, Wi-Fi and system-update handling
 * to the wearable host. onApplicationTerminated unregisters the receivers and observers, stops the
 * media RPC thread and the home visits logger thread, and detaches the Wi-Fi listener.
 */
package com.google.android.clockwork.home;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.wearable.mutedapps.FriendlyAppNameMap;
import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.flags.FlagsDumpable;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.home.battery.BatteryStateManager;
import com.google.android.clockwork.home.ios.AltConnectionPriorityManager;
import com.google.android.clockwork.home.ios.AmsMediaListener;
import com.google.android.clockwork.home.ios.CompanionPollingService;
import com.google.android.clockwork.home.ios.FCMManager;
import com.google.android.clockwork.home.ios.IosNotificationListener;
import com.google.android.clockwork.home.ios.IosWifiHelper;
import com.google.android.clockwork.home.ios.SystemUpdateReceiver;
import com.google.android.clockwork.home.ios.TimeBasedReminderHandler;
import com.google.android.clockwork.home.ios.WiFiSyncer;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.media.MediaControlReceiver;
import com.google.android.clockwork.home.phenotype.registration.HomeUpdatePhenotypeRegistrationRunnable;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.gcore.wearable.component.GmsWrappers;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.home.media.DataMapToMediaConverter;
import com.google.android.clockwork.home.media.DefaultMediaControlListener;
import com.google.android.clockwork.home.media.HotswapMediaDataCreator;
import com.google.android.clockwork.home.media.MediaControlDataCreatorFactory;
import com.google.android.clockwork.home.media.MediaControlListener;
import com.google.android.clockwork.home.media.MediaControlManager;
import com.google.android.clockwork.home.media.MediaConverterUtils;
import com.google.android.clockwork.home.media.MediaItemDataCreator;
import com.google.android.clockwork.home.media.MediaSessionWrapper;
import com.google.android.clockwork.home.media.MediaStreamItemCreator;
import com.google.android.clockwork.home.media.RemoteSessionCallback;
import com.google.android.clockwork.home.wifi.WifiSettingsListener;
import com.google.android.clockwork.home.module.altconnection.IosConnectionListener;
import com.google.android.clockwork.home.module.altconnection.IosReverseConnectionManager;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.ListenerDispatcher;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.clockwork.usersettings.UserSettingsManager;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwEvent$CwNodeType;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Initializes the long-lived process and releases what it set up when the application is
 * terminated.
 */
public final class LongLivedProcessInitializer extends BaseProcessInitializer {
  /**
   * True only on userdebug builds, because the check uses equals; user or eng builds give false.
   */
  public static final boolean DEBUG = Build.TYPE.equals("userdebug");
  /**
   * Handler on the main looper; the media converter receives it wrapped in a MinimalHandler.
   */
  public final Handler mMainHandler = new Handler(Looper.getMainLooper());
  /**
   * Filled only by registerLongLivedBroadcastReceiver; termination walks it to unregister each
   * receiver, and nothing here removes entries.
   */
  public final List<LongLivedBroadcastReceiver> mLongLivedReceivers = new ArrayList<>();
  /**
   * Unregistered as a content observer in onApplicationTerminated.
   */
  public LongLivedProcessInitializer$TheaterModeSettingsObserver mTheaterModeObserver;
  /**
   * Must be set before onIosModeAndStreamClientReady runs, because both of its branches set this
   * logger's node type.
   */
  public CwEventLogger mCwEventLogger;

  @Override
  public final void onApplicationCreated(Application application) {
    // Gives back the thread policy the process start relaxed for disk writes. This runs before
    // super.onApplicationCreated, so it comes ahead of all of the base class's initialization.
    CwStrictMode.restoreStrictMode(mInstrumentationPolicy);
    super.onApplicationCreated(application);
  }

  public FlagsDumpable mFlagsDumpable;

  /**
   * Shared by the stream filterer and the iOS notification listener, so both see the same muted
   * apps.
   */
  public MutedAppsList mMutedAppsList;

  /**
   * The same tracker is handed to the stream manager and to the iOS notification listener.
   */
  public NotificationTimeTracker mNotificationTimeTracker;

  /** Maintains friendly names for apps. */
  public FriendlyAppNameMap mFriendlyAppNameMap;

  /**
   * Non-null only after startMediaReceiver has run. Termination quits its RPC looper, unregisters
   * its receiver and sets it to null, so a second termination skips that block.
   */
  public MediaControlReceiver mMediaReceiver;

  /** A listener for wear device wifi setting changes */
  public WifiSettingsListener mWifiSettingsListener;

  // Boolean on whether IOS mode is enabled; will be null unless set.
  public Boolean mIsIosMode;

  // The StreamClient used in the current process; will be null unless set.
  public StreamManager mStreamManager;

  /**
   * Unregistered as a content observer in onApplicationTerminated.
   */
  public SetupWizardHasRunChangedObserver mSetupWizardHasRunChangedObserver;

  /**
   * Unregistered as a content observer in onApplicationTerminated.
   */
  public BluetoothProfileChangedObserver mBluetoothProfileChangedObserver;

  public LongLivedProcessInitializer$KeyguardChangedReceiver mKeyguardChangedReceiver;

  // Saves the iOS mode if mStreamManager is not yet set, so the setup can run once both are known.
  public final LongLivedProcessInitializer$MyIosModeListener mMyAltModeListener =
      new LongLivedProcessInitializer$MyIosModeListener(this);

  public HomeVisitsLogger mHomeVisitsLogger;

  /**
   * Quit with quitSafely at termination, so messages that are already due are still handled before
   * the looper stops, and later ones are dropped.
   */
  public HandlerThread mHomeVisitsLoggerThread;

  /**
   * The policy handed back to CwStrictMode.restoreStrictMode when the application is created.
   */
  public StrictMode.ThreadPolicy mInstrumentationPolicy;

  /**
   * Set only by the iOS branch of onIosModeAndStreamClientReady; it stays null otherwise, and
   * termination checks for that before unregistering.
   */
  private AltConnectionPriorityManager mAltConnectionPriorityManager;

  /**
   * Set only in iOS mode setup; the null check in termination covers the non-iOS case.
   */
  private SystemUpdateReceiver mSystemUpdateReceiver;

  /**
   * Tears down in a fixed order: media receiver, content observers, broadcast receivers, user
   * settings cache, home visits logger and its thread, then the Wi-Fi listener. mHomeVisitsLogger,
   * mHomeVisitsLoggerThread and mWifiSettingsListener are dereferenced directly, so they must be
   * set before this runs. ThreadUtils.checkOnMainThread is called before the logger is touched.
   */
  @Override
  public final void onApplicationTerminated() {
    if (mMediaReceiver != null) {
      if (mMediaReceiver.handler != null) {
        // Quitting the looper stops the RPC thread started in startMediaReceiver; the handler
        // reference is dropped with it.
        mMediaReceiver.handler.getLooper().quit();
        mMediaReceiver.handler = null;
      }
      // Unregisters through the receiver's own context, which is the context it was registered
      // with.
      mMediaReceiver.context.unregisterReceiver(mMediaReceiver.receiver);
      mMediaReceiver = null;
    }

    mContext.getContentResolver().unregisterContentObserver(mSetupWizardHasRunChangedObserver);
    mContext.getContentResolver().unregisterContentObserver(mBluetoothProfileChangedObserver);
    mContext.getContentResolver().unregisterContentObserver(mTheaterModeObserver);

    // unregister the receivers
    for (LongLivedBroadcastReceiver receiver : mLongLivedReceivers) {
      mContext.unregisterReceiver(receiver.getBroadcastReceiver());
    }
    if (mAltConnectionPriorityManager != null) {
      mContext.unregisterReceiver(mAltConnectionPriorityManager);
      mAltConnectionPriorityManager = null;
    }
    if (mSystemUpdateReceiver != null) {
      mContext.unregisterReceiver(mSystemUpdateReceiver);
      mSystemUpdateReceiver = null;
    }
    InitializableSupplier userSettingsSupplier = UserSettingsManager.INSTANCE;
    synchronized (userSettingsSupplier.mLock) {
      // Forgets the supplier's cached UserSettingsManager, and writes under the supplier's own
      // mLock.
      userSettingsSupplier.mValue = null;
    }

    HomeVisitsLogger homeVisitsLogger = mHomeVisitsLogger;
    ThreadUtils.checkOnMainThread();
    synchronized (homeVisitsLogger.lock) {
      // The flag is cleared under the logger's lock; its thread is quit right after.
      homeVisitsLogger.started = false;
    }

    mHomeVisitsLoggerThread.quitSafely();

    // Detach the wifi settings listener from the wearable host.
    WifiSettingsListener wifiSettingsListener = mWifiSettingsListener;
    WearableHost wearableHost = WearableHost.getInstance(wifiSettingsListener.context);
    wearableHost.checkHasWearableListenerService("wifi");
    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
      Log.d("WearableHost", "removeDataListenerForFeature:" + "wifi" + " " + wifiSettingsListener);
    }
    // The removal runs under listenersLock, so it is serialized with other holders of that lock; a
    // feature that has no list yet is skipped.
    ListenerDispatcher listenerDispatcher = wearableHost.listenerDispatcher;
    synchronized (listenerDispatcher.listenersLock) {
      List dataListeners =
          (List) listenerDispatcher.dataListeners.get("wifi");
      if (dataListeners != null) {
        dataListeners.remove(wifiSettingsListener);
      }
    }
    // After the data list, the same listener is also removed as the 'wifi' message listener and as
    // a connection listener.
    WearableHost.getInstance(wifiSettingsListener.context)
        .removeMessageListenerForFeature("wifi", wifiSettingsListener);
    WearableHost.getInstance(wifiSettingsListener.context);
    WearableHost.removeConnectionListener(wifiSettingsListener);
    // Last, the listener's own broadcast receiver is unregistered through its context.
    wifiSettingsListener.context.unregisterReceiver(wifiSettingsListener.receiver);
  }

  /**
   * The receiver is recorded before it is registered, so onApplicationTerminated can find and
   * unregister it.
   */
  final void registerLongLivedBroadcastReceiver(LongLivedBroadcastReceiver receiver) {
    mLongLivedReceivers.add(receiver);
    mContext.registerReceiver(receiver.getBroadcastReceiver(), receiver.getIntentFilter());
  }

  /**
   * Builds the media control receiver: a hot-swap creator (stream items, or media items when the
   * media controls activity is on), the converter, and the receiver with its own RPC thread, which
   * onApplicationTerminated quits. The listener is an AmsMediaListener on iOS, else the default.
   */
  private MediaControlListener startMediaReceiver(StreamClient streamClient, boolean isIosMode) {
    // Read once here. The same value picks the creator, goes to the converter and the receiver,
    // and decides below whether a remote session callback is set.
    boolean useNativeMediaControls =
        CommonFeatureFlags.INSTANCE.get(mContext).isMediaControlsActivityEnabled();
    StreamTimeline timeline = (StreamTimeline) StreamTimeline.INSTANCE.get(mContext);
    HotswapMediaDataCreator mediaCreator = new HotswapMediaDataCreator(
        new MediaControlDataCreatorFactory(mContext, timeline),
        MediaControlManager.mediaControlsActivityIntent(mContext), timeline);
    // Example: with the flag off, the timeline records MEDIA_CREATOR_USE_STREAM_ITEM and media
    // shows as stream items built on a MediaSessionWrapper. With it on, the timeline records
    // MEDIA_CREATOR_USE_MEDIA_ITEM and items go through the shared MediaControlManager.
    if (!useNativeMediaControls) {
      timeline.add(StreamTimelineEventType.MEDIA_CREATOR_USE_STREAM_ITEM);
      mediaCreator.mediaCreatorImpl = new MediaStreamItemCreator(mContext, streamClient,
          new MediaSessionWrapper(mContext), mediaCreator.mediaControlListener,
          mediaCreator.remoteSessionCallback, timeline);
    } else {
      timeline.add(StreamTimelineEventType.MEDIA_CREATOR_USE_MEDIA_ITEM);
      mediaCreator.mediaCreatorImpl = new MediaItemDataCreator(
          (MediaControlManager) MediaControlManager.INSTANCE.get(mContext),
          mediaCreator.startNativeMediaControlsIntent, timeline, mediaCreator.mediaControlListener);
    }
    // The receiver reads and writes the data API and sends messages through these shared wrappers.
    GmsWrappers gms = (GmsWrappers) GmsWrappers.INSTANCE.get(mContext);
    mMediaReceiver = new MediaControlReceiver(mContext,
        new DataMapToMediaConverter(mediaCreator, new MediaConverterUtils(mContext.getResources()),
            timeline, useNativeMediaControls, new MinimalHandler(mMainHandler)),
        gms.dataApiReader, gms.dataApiWriter, gms.messageApiSender, timeline,
        useNativeMediaControls);
    timeline.add(StreamTimelineEventType.MEDIA_RECEIVER_START);
    // Each call starts a new HandlerThread; onApplicationTerminated quits its looper through
    // mMediaReceiver.handler.
    HandlerThread mediaThread = new HandlerThread("ClockworkCompanion.Media");
    mediaThread.start();
    mMediaReceiver.handler =
        new MediaControlReceiver.RpcHandler(mMediaReceiver, mediaThread.getLooper());
    // The return type is the plain interface. The iOS branch of the caller casts the result back
    // to AmsMediaListener, which holds only because passing true selects that class here.
    MediaControlListener listener = isIosMode
        ? new AmsMediaListener(mMediaReceiver, timeline, gms.dataApiWriter)
        : new DefaultMediaControlListener(mMediaReceiver);
    mediaCreator.setMediaControlListener(listener);
    // Only the stream-item path gets a RemoteSessionCallback, wrapping the same listener the
    // creator now uses.
    if (!useNativeMediaControls) {
      mediaCreator.setRemoteSessionCallback(new RemoteSessionCallback(listener));
    }
    return listener;
  }

  /**
   * Runs the setup that needs both the iOS mode and a stream client; whichever of the mode
   * listener and the stream connection completes last calls it. It records the mode in
   * FeatureManager and notifies feature listeners only when the mode actually changed. Then it
   * sets the logger's node type and starts the media receiver. The iOS branch adds the AMS and
   * ANCS, connection, polling, FCM, reminder, BLE priority, Wi-Fi and system-update handling.
   */
  final void onIosModeAndStreamClientReady(boolean isIosMode, StreamClient streamClient) {
    FeatureManager fm = (FeatureManager) FeatureManager.INSTANCE.get(mContext);
    boolean iosModeChanged;
    // The compare-and-set happens under the FeatureManager class lock. Listeners are called after
    // the lock is released, so a listener that takes the same lock cannot deadlock here.
    synchronized (FeatureManager.class) {
      if (fm.iosMode != isIosMode) {
        fm.iosMode = isIosMode;
        iosModeChanged = true;
      } else {
        iosModeChanged = false;
      }
    }
    // Example: stored false and argument true sets the mode to true, and each listener gets
    // onFeaturesChanged; a second call with true fires nothing.
    if (iosModeChanged) {
      for (FeatureManager.OnFeaturesChangedListener listener :
          (List<FeatureManager.OnFeaturesChangedListener>) fm.listeners) {
        listener.onFeaturesChanged();
      }
    }
    WearableHost wearableHost = WearableHost.getInstance(mContext);
    if (!isIosMode) {
      mCwEventLogger.setNodeType(Cw$CwEvent$CwNodeType.CW_NODE_WATCH_NON_ALT);
      // The returned DefaultMediaControlListener is not kept here; the creator holds it through
      // setMediaControlListener.
      startMediaReceiver(streamClient, false);
      // In both modes the receiver gets 'mediacontrols' data events and connection changes.
      wearableHost
          .addDataListenerForFeature("mediacontrols", mMediaReceiver);
      WearableHost.addConnectionListener(mMediaReceiver);
    } else {
      mCwEventLogger.setNodeType(Cw$CwEvent$CwNodeType.CW_NODE_WATCH_ALT);
      // The AmsMediaListener takes the receiver, so it is made once the receiver exists.
      AmsMediaListener amsMediaListener = (AmsMediaListener) startMediaReceiver(streamClient, true);
      wearableHost
          .addDataListenerForFeature("mediacontrols", mMediaReceiver);
      WearableHost.addConnectionListener(mMediaReceiver);
      // Delivers the ANCS notifications it is registered for below into the stream client. It uses
      // the same muted apps list, time tracker and name map that were given to the stream manager.
      IosNotificationListener iosNotificationListener =
          new IosNotificationListener(
              mContext,
              streamClient,
              ((IExecutors) Executors.INSTANCE.get(mContext)).getBackgroundExecutor(),
              mMutedAppsList,
              mNotificationTimeTracker,
              mFriendlyAppNameMap);

      // The launcher's IosConnectionModule and ReconnectService read this listener.
      IosConnectionListener iosConnectionListener =
          new IosConnectionListener(
              mContext, streamClient, new IosReverseConnectionManager(mContext));
      IosConnectionListener.INSTANCE.init(iosConnectionListener);

      // Only create the IosWifiHelper on devices with wifi
      if (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI)) {
        IosWifiHelper wifiHelper = new IosWifiHelper(mContext, streamClient);
        IosWifiHelper.INSTANCE.init(wifiHelper);
      }

      // The AMS and ANCS lists are filled directly on the dispatcher, and
      // checkHasWearableListenerService(null) is called before each add, unlike the feature-keyed
      // add methods used elsewhere.
      wearableHost.checkHasWearableListenerService(null);
      wearableHost.listenerDispatcher.amsListeners.add(amsMediaListener);
      wearableHost.checkHasWearableListenerService(null);
      wearableHost.listenerDispatcher.ancsListeners.add(iosNotificationListener);
      WearableHost.addConnectionListener(iosNotificationListener);

      // Receives 'alt_companion_polling' data and connection changes.
      CompanionPollingService compPollingSvc = new CompanionPollingService(mContext);
      WearableHost.getInstance(mContext)
          .addDataListenerForFeature("alt_companion_polling", compPollingSvc);
      WearableHost.addConnectionListener(compPollingSvc);

      // The shared FCMManager gets connection changes and both data events and messages for 'fcm'.
      FCMManager fcmService = (FCMManager) FCMManager.INSTANCE.get(mContext);
      WearableHost.addConnectionListener(fcmService);
      wearableHost.addDataListenerForFeature("fcm", fcmService);
      wearableHost.addMessageListenerForFeature("fcm", fcmService);
      wearableHost.addDataListenerForFeature("ios_reminders",
          new TimeBasedReminderHandler(mContext));

      // Built, configured and registered inline, then kept in mAltConnectionPriorityManager so
      // that termination can unregister it.
      AltConnectionPriorityManager altConnectionPriorityManager = new AltConnectionPriorityManager();
      Context context = mContext;
      IntentFilter ambientFilter = new IntentFilter();
      ambientFilter.addAction("com.google.android.wearable.action.AMBIENT_STARTED");
      ambientFilter.addAction("com.google.android.wearable.action.AMBIENT_STOPPED");
      // Both conditions must hold: FeatureManager's iosMode, set to true at the top of this
      // method, and the ro.bluetooth.ble_priority property equal to "true". Any other property
      // value leaves the updates off.
      altConnectionPriorityManager.mEnableBlePriorityModeUpdates =
          ((FeatureManager) FeatureManager.INSTANCE.get(context)).iosMode
              && TextUtils.equals("true", FeatureManager.getProperty("ro.bluetooth.ble_priority"));
      if (Log.isLoggable("AltConnectionPriority", Log.DEBUG)) {
        Log.d("AltConnectionPriority",
            "Enable BLE priority update: " + altConnectionPriorityManager.mEnableBlePriorityModeUpdates);
      }
      // Without a scheduler handler, the ambient started and stopped broadcasts are delivered on
      // the main thread.
      context.registerReceiver(altConnectionPriorityManager, ambientFilter);
      mAltConnectionPriorityManager = altConnectionPriorityManager;
      // new Handler() binds to the calling thread's looper, so this method must run on a thread
      // that has one.
      altConnectionPriorityManager.mHandler = new Handler();
      altConnectionPriorityManager.mDebounceTask =
          altConnectionPriorityManager::maybeUpdateBtlePriority;
      ((BatteryStateManager) BatteryStateManager.INSTANCE.get(context))
          .addListener(altConnectionPriorityManager);

      // Read once during setup, so a later change to the key neither adds nor removes the syncer.
      if ((Boolean) GKeys.ENABLE_IOS_WIFI_SYNCER.retrieve()) {
        wearableHost.addDataListenerForFeature("ios_wifi", new WiFiSyncer(mContext, streamClient));
      }

      // Kept in mSystemUpdateReceiver so that termination can unregister it.
      SystemUpdateReceiver systemUpdateReceiver = new SystemUpdateReceiver();
      mContext.registerReceiver(systemUpdateReceiver,
          new IntentFilter("com.google.android.update.SYSTEM_UPDATE"));
      mSystemUpdateReceiver = systemUpdateReceiver;

      // Without a phone radio the contacts complication can't place calls, so disable it.
      TelephonyManager telephonyManager = (TelephonyManager) mContext
          .getSystemService(Context.TELEPHONY_SERVICE);
      // Example: a watch that reports PHONE_TYPE_NONE gets the component disabled; any other phone
      // type resets it to DEFAULT, which is the state its manifest declares.
      boolean disableIt = telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
      if (Log.isLoggable("ClockworkHome", Log.DEBUG)) {
        int phoneType = telephonyManager.getPhoneType();
        Log.d("ClockworkHome", "iOS can't make calls via phone. disableContactsComplication=" + disableIt
            + " because phoneType=" + phoneType);
      }
      mContext.getPackageManager().setComponentEnabledSetting(
          new ComponentName(mContext, "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService"),
          disableIt ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
          0);
    }
  }

  /**
   * Queues the phenotype registration update on the shared background executor and returns at
   * once. The future is only null-checked, so the caller never sees the task's result or failure.
   */
  public static void submitPhenotypeRegistrationUpdate(Context context, boolean enablePhenotype) {
    ListeningExecutorService background =
        ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
    Preconditions.checkNotNull(
        background.submit(
            HomeUpdatePhenotypeRegistrationRunnable.create(context, enablePhenotype)));
  }
}

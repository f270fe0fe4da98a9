/*
 * Tracks one pending system update, identified by a hash of its URL, and keeps a WiFi link up long
 * enough to download it. A single receiver takes broadcasts about updates, power save and WiFi
 * state, plus this class's own alarms, and sends each to a handler. The handlers share the boolean
 * flags below and the current hash. The first time a hash is seen, an automatic flow requests a
 * WiFi network and sets timed check and disable alarms. If the flow fails, or it was already tried
 * for that hash (recorded in shared preferences), a stream card asks the user to connect, and a
 * second card shows while the download runs.
 */
package com.google.android.clockwork.home.ios;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.wearable.app.R;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

/**
 * Manages the 'WiFi needed' and 'downloading update' cards and the WiFi connection used to
 * download system updates.
 */
public final class IosWifiHelper {

  public static final InitializableSupplier INSTANCE = new InitializableSupplier();
  private static final String TAG = "IosWifiHelper";

  /**
   * Actions from outside this package, registered by getIntentFilter on the receiver without an
   * export flag.
   */
  private static final String ACTION_ANDROID_WEARABLE_WIFI_NEEDED =
      "com.google.android.gms.update.ALT_WEARABLE_WIFI_NEEDED";
  private static final String ACTION_SYSTEM_UPDATE =
      "com.google.android.update.SYSTEM_UPDATE";
  private static final String ACTION_SYSTEM_UPDATE_GMSCORE =
      "com.google.android.gms.update.STATUS_CHANGED";

  private static final String EXTRA_UPDATE_URL_HASH = "update_url_hash";
  private static final String EXTRA_UPDATE_STATUS = "status";
  private static final String EXTRA_RETRY_DOWNLOAD =
      "com.google.android.clockwork.RETRY_DOWNLOAD";

  /**
   * The first three are alarm actions, registered with RECEIVER_NOT_EXPORTED and fired through
   * getPendingIntent with this package set. ACTION_ALT_USE_WIFI only goes to UseWifiIntentService
   * from the WiFi card. The bypass-clear action is registered only on non-user builds.
   */
  private static final String ACTION_ALT_AUTO_CHECK_WIFI_STATUS =
      "com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS";
  private static final String ACTION_ALT_AUTO_DISABLE_WIFI =
      "com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI";
  private static final String ACTION_ALT_MANUAL_DISABLE_WIFI =
      "com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI";
  private static final String ACTION_ALT_USE_WIFI =
      "com.google.android.clockwork.home.alt.ALT_USE_WIFI";
  private static final String ACTION_ALT_CLEAR_BYPASS_WIFI_REQUIREMENT =
      "com.google.android.clockwork.home.alt.ALT_CLEAR_BYPASS_WIFI_REQUIREMENT";

  /**
   * Tags for the two stream cards. Posting and cancelling use the same tag with id 0, which lets a
   * cancel match the posted card.
   */
  private static final String ACTION_TAG_DOWNLOADING_UPDATE =
      "com.google.android.clockwork.home.alt.DownloadingUpdate";
  private static final String ACTION_TAG_WIFI_NEEDED =
      "com.google.android.clockwork.home.alt.WifiNeeded";

  /**
   * Keys are the decimal string of an update URL hash. Values are the wall-clock millis when the
   * automatic flow started for that hash, so a value above 0 means it was already tried.
   */
  private static final String PREFS_FILE_LOCATION = "IosWifiHelper.SharedPreferences";

  // Common time units, in millis.
  private static final long SECONDS_MS = 1000;
  private static final long MINUTES_MS = 60 * SECONDS_MS;

  // Delay before a manually connected WiFi connection is released.
  private static final long MANUAL_DISABLE_DELAY = 3 * MINUTES_MS;
  // An automatic WiFi connection can be left on for 3 minutes.
  private static final long AUTO_DISABLE_DELAY = 3 * MINUTES_MS;
  // If a WiFi connection cannot be established after a minute the automatic flow is stopped.
  private static final long AUTO_CHECK_DELAY = 1 * MINUTES_MS;

  public final Context context;
  private final AlarmManager alarmManager;
  public final StreamClient streamClient;
  public final SharedPreferences sharedPrefs;

  // Hash of the update OTA url. Used to check if we have already tried to automatically download
  // the update from this same URL.
  public Integer currentUpdateUrlHash;

  /**
   * Each showing flag mirrors whether this class posted a card and has not yet cancelled it. The
   * post and hide methods check it before they call the stream client.
   */
  public boolean downloadingUpdateCardShowing;
  private boolean wifiCardShowing;
  /**
   * True from startAutomaticWifiFlow until stopAutomaticWifiFlow or resetState. While it is set,
   * network state and WiFi-needed broadcasts leave the cards alone.
   */
  public boolean inAutomaticWifiFlow;
  public boolean manualWifiTimerSet;
  /**
   * Switches the WiFi card to the paused or continue wording. It is set when the manual timer
   * expires and cleared only by resetState.
   */
  public boolean postFailedToDownloadVariant;

  public final PowerManager powerManager;

  /**
   * Non-null only while a request from requestWiFiNetwork is still registered;
   * releaseWifiConnection unregisters it and sets it back to null.
   */
  public NetworkChangeCallback networkChangeCallback;

  /**
   * Returns to the idle state. Alarms are cancelled first, so a pending manual-disable alarm can
   * no longer fire later and post the WiFi card again. cancelAlarms also clears
   * manualWifiTimerSet.
   */
  void resetState() {
    cancelAlarms();
    hideWifiNeededCard();
    hideDownloadingUpdateCard();
    currentUpdateUrlHash = null;
    releaseWifiConnection();
    inAutomaticWifiFlow = false;
    postFailedToDownloadVariant = false;
  }

  boolean isUpdateAvailableForDownload() {
    return currentUpdateUrlHash != null;
  }

  /**
   * Every time a WiFi network that meets the request becomes available, it opens the system update
   * settings screen with the retry extra set to true. A lost network is only logged.
   */
  final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    private final IosWifiHelper helper;

    NetworkChangeCallback(IosWifiHelper helper) {
      this.helper = helper;
    }

    @Override
    public void onAvailable(Network network) {
      Log.d(TAG, "Connection available.");
      Intent updateIntent = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS")
          .putExtra(EXTRA_RETRY_DOWNLOAD, true);
      helper.context.startActivity(updateIntent);
    }

    @Override
    public void onLost(Network network) {
      Log.d(TAG, "Connection lost.");
    }
  }

  /**
   * Registers the receiver twice: once for the outside update, power and WiFi actions, and once,
   * not exported, for the internal alarm actions.
   */
  public IosWifiHelper(Context context,
      StreamClient streamClient) {
    this.context = context;

    context.registerReceiver(broadcastReceiver, getIntentFilter());
    IntentFilter internalFilter = new IntentFilter();
    internalFilter.addAction(ACTION_ALT_AUTO_CHECK_WIFI_STATUS);
    internalFilter.addAction(ACTION_ALT_AUTO_DISABLE_WIFI);
    internalFilter.addAction(ACTION_ALT_MANUAL_DISABLE_WIFI);
    context.registerReceiver(broadcastReceiver, internalFilter, Context.RECEIVER_NOT_EXPORTED);

    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    sharedPrefs = CwPrefs.wrap(this.context, PREFS_FILE_LOCATION);
    powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    this.streamClient = streamClient;
  }

  private static IntentFilter getIntentFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(ACTION_ANDROID_WEARABLE_WIFI_NEEDED);
    filter.addAction(ACTION_SYSTEM_UPDATE);
    filter.addAction(ACTION_SYSTEM_UPDATE_GMSCORE);
    filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // The bypass-clear action is only accepted on builds whose type is not "user".
    if (!Build.TYPE.equals("user")) {
      filter.addAction(ACTION_ALT_CLEAR_BYPASS_WIFI_REQUIREMENT);
    }
    return filter;
  }

  /** Handles update, alarm, power save and WiFi state broadcasts. */
  private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      Log.d(TAG, "onReceive: " + action);
      switch (action) {
        case ACTION_ANDROID_WEARABLE_WIFI_NEEDED:
          handleAltWifiBroadcast(
              intent.getIntExtra(EXTRA_UPDATE_URL_HASH, /* defValue */ 0));
          break;

        case ACTION_SYSTEM_UPDATE:
        case ACTION_SYSTEM_UPDATE_GMSCORE: {
          int status = intent.getIntExtra(EXTRA_UPDATE_STATUS, -1);
          handleSystemUpdateBroadcast(status);
          break;
        }

        case ACTION_ALT_AUTO_CHECK_WIFI_STATUS:
          handleAutomaticCheckWifiStatus();
          break;

        case ACTION_ALT_AUTO_DISABLE_WIFI:
          handleAutomaticDisableWifiAction();
          break;

        case ACTION_ALT_MANUAL_DISABLE_WIFI:
          handleManualDisableWifiAction();
          break;

        case ACTION_ALT_CLEAR_BYPASS_WIFI_REQUIREMENT:
          handleAltClearBypassWifiRequirement();
          break;

        case PowerManager.ACTION_POWER_SAVE_MODE_CHANGED:
          handlePowerSaveModeChanged();
          break;

        case WifiManager.NETWORK_STATE_CHANGED_ACTION:
          NetworkInfo networkInfo =
              intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
          handleNetworkStateChanged(networkInfo);
          break;

        default:
      }
    }
  };

  /**
   * Respond to network state changed.
   */
  private void handleNetworkStateChanged(NetworkInfo networkInfo) {
    // Does nothing when no update is pending, when the automatic flow owns the WiFi link, or in
    // power save. In those cases other handlers manage the cards.
    if (networkInfo == null || !isUpdateAvailableForDownload() || inAutomaticWifiFlow
        || powerManager.isPowerSaveMode()) {
      return;
    }
    Log.d(TAG, "Got network state change: " + networkInfo.getDetailedState());
    // WiFi manually connected.
    if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
      hideWifiNeededCard();
    } else if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
      hideDownloadingUpdateCard();
      postWifiNeededCard();
    }
  }

  /**
   * Respond to power save mode changed.
   */
  private void handlePowerSaveModeChanged() {
    Log.d(TAG, "handlePowerSaveModeChanged: " + powerManager.isPowerSaveMode());
    // Acts only when power save turns on with an update pending. Leaving power save reposts
    // nothing; cards come back only with later broadcasts.
    if (isUpdateAvailableForDownload() && powerManager.isPowerSaveMode()) {
      Log.d(TAG, "Hiding cards and turning off WiFi as we are in power save mode");
      hideDownloadingUpdateCard();
      hideWifiNeededCard();
      if (inAutomaticWifiFlow) {
        stopAutomaticWifiFlow();
      }
      // stopAutomaticWifiFlow already cancels and releases inside the flow, so these unconditional
      // calls also cover the manual timer and any request made outside the flow.
      cancelAlarms();
      releaseWifiConnection();
    }
  }

  private void handleSystemUpdateBroadcast(int status) {
    Log.d(TAG, "Got system update broadcast with status: " + status);
    // Status values 3 and 0 reset everything, and 2 means a download is under way. Any other
    // value, including the -1 default, changes no state.
    switch (status) {
      case 3:
      case 0:
        resetState();
        break;
      case 2:
        hideWifiNeededCard();
        if (inAutomaticWifiFlow) {
          // In the automatic flow this sets the disable alarm again, 180,000 ms from now, so WiFi
          // stays up for the download.
          setAlarm(AUTO_DISABLE_DELAY, ACTION_ALT_AUTO_DISABLE_WIFI);
        } else if (isWifiConnected()) {
          // Example: status 2 outside the flow with WiFi connected posts the downloading card and
          // sets the manual-disable alarm for now plus 180,000 ms. Until it fires, WiFi-needed
          // broadcasts are ignored.
          postDownloadingUpdateCard();
          manualWifiTimerSet();
        }
        break;
      case -1:
        Log.w(TAG, "Ignoring system update status broadcast with invalid status");
        break;
    }
  }

  private void handleManualDisableWifiAction() {
    Log.d(TAG, "handleManualDisableWifiAction");
    manualWifiTimerExpired();
  }

  /**
   * The guards run in order: manual timer pending, airplane mode, power save. Any of them drops
   * the broadcast before the hash is stored.
   */
  private void handleAltWifiBroadcast(int updateUrlHash) {
    Log.d(TAG, "handleAltWifiBroadcast: " + updateUrlHash);

    // Ignore alt wifi needed broadcasts while the manual WiFi timer is pending.
    if (manualWifiTimerSet) {
      Log.d(TAG, "Ignoring alt_wifi_needed broadcast as we're waiting for manual wifi timer to "
          + "fire");
      return;
    }
    if (inAirplaneMode(context)) {
      Log.d(TAG, "Ignoring alt_wifi_needed broadcast in airplane mode");
      return;
    }

    if (powerManager.isPowerSaveMode()) {
      Log.d(TAG, "Ignoring alt_wifi_needed broadcast as we are in power save mode");
      return;
    }

    // The broadcast is for a different OTA than the one being processed.
    if (isUpdateAvailableForDownload() && currentUpdateUrlHash != updateUrlHash) {
      Log.w(TAG, "Got wifi needed broadcast for an OTA different than the one being processed");
      resetState();
    }
    currentUpdateUrlHash = updateUrlHash;
    // Check if we have already attempted to download the OTA automatically.
    String updateUrlHashString = Integer.toString(updateUrlHash);

    // The downloading card is removed before the flow check, so a new WiFi-needed broadcast always
    // clears it, even while the automatic flow runs.
    hideDownloadingUpdateCard();

    // We are already in automatic WiFi flow.
    if (inAutomaticWifiFlow) {
      Log.d(TAG, "Ignoring broadcast as we're already in the automatic WiFi flow");
      return;
    }

    // The automatic flow was already tried for this OTA, so ask the user to connect manually.
    if (sharedPrefs.getLong(updateUrlHashString, 0) > 0) {
      postWifiNeededCard();
      return;
    }

    hideWifiNeededCard();

    startAutomaticWifiFlow();

    // The attempt is recorded only after the flow starts. The next broadcast for this hash is
    // ignored while the flow runs and, once it has ended, posts the WiFi card instead.
    sharedPrefs
        .edit()
        .putLong(updateUrlHashString, System.currentTimeMillis())
        .apply();
  }

  /**
   * Runs 60,000 ms after the flow starts. With no WiFi it stops the flow and asks the user. With
   * WiFi it allows another 180,000 ms before the disable alarm ends the flow.
   */
  private void handleAutomaticCheckWifiStatus() {
    Log.d(TAG, "handleAutomaticCheckWifiStatus");
    if (!inAutomaticWifiFlow) {
      Log.w(TAG, "Shouldn't be getting check wifi status broadcast outside of automatic WiFi flow");
      return;
    }

    if (!isWifiConnected()) {
      // We were not able to establish a WiFi connection.
      stopAutomaticWifiFlow();
      postWifiNeededCard();
    } else {
      // We were able to establish a WiFi connection. Turn off wifi after AUTO_DISABLE_DELAY.
      Log.d(TAG, "Leaving wifi on for more time as we are connected");
      setAlarm(AUTO_DISABLE_DELAY, ACTION_ALT_AUTO_DISABLE_WIFI);
    }
  }

  /**
   * Ending the automatic window always leaves the WiFi-needed card for the user, whether or not
   * the download finished.
   */
  private void handleAutomaticDisableWifiAction() {
    Log.d(TAG, "handleAutomaticDisableWifiAction");
    stopAutomaticWifiFlow();
    postWifiNeededCard();
  }

  /**
   * Writes 0 to the bypass-time column through the settings content provider. It can only be
   * reached on non-user builds, where the action is registered.
   */
  private void handleAltClearBypassWifiRequirement() {
    ContentValues cv = new ContentValues();
    cv.put("alt_bypass_wifi_requirement_time_millis", /* time since the unix epoch */ 0);
    context
        .getContentResolver()
        .update(SettingsContract.ALT_BYPASS_WIFI_REQUIREMENT_TIME_URI, cv, null, null);
  }

  final void hideDownloadingUpdateCard() {
    Log.d(TAG, "hideDownloadingUpdateCard: mDownloadingUpdateCardShowing = "
        + downloadingUpdateCardShowing);
    // The cancel is skipped when the flag is false, so the flag must be kept in step with the
    // stream for the card to be removed.
    if (downloadingUpdateCardShowing) {
      StreamItemIdAndRevision$Builder idBuilder =
          StreamItemIdAndRevision.newBuilder()
              .setPackageName(context.getPackageName());
      idBuilder.tag = IosWifiHelper.ACTION_TAG_DOWNLOADING_UPDATE;
      idBuilder.id = 0;
      idBuilder.notifKey = null;
      streamClient.cancel(idBuilder.build());
      downloadingUpdateCardShowing = false;
    }
  }

  final void postWifiNeededCard() {
    Log.d(TAG, "postWifiNeededCard: mWifiCardShowing = " + wifiCardShowing);

    // Returns without posting in airplane mode, in power save, or when the card is already
    // showing. A card already shown therefore keeps its wording even if
    // postFailedToDownloadVariant changed later.
    if (inAirplaneMode(context)) {
      return;
    }

    if (powerManager.isPowerSaveMode()) {
      Log.d(TAG, "Not posting WiFi needed card in power save mode");
      return;
    }

    // A card has already been posted.
    if (wifiCardShowing) {
      return;
    }

    // Display different copy if the scheduled download failed.
    String titleText =
        context.getResources()
            .getString(
                postFailedToDownloadVariant
                    ? R.string.android_wear_update_paused_rb
                    : R.string.android_wear_update_available_rb);
    String contentText =
        context.getResources()
            .getString(
                postFailedToDownloadVariant
                    ? R.string.connect_to_wifi_to_continue
                    : R.string.connect_to_wifi_to_download);

    StreamItemDataImpl$Builder streamItemDataBuilder = new StreamItemDataImpl$Builder();
    streamItemDataBuilder.localPackageName = context.getPackageName();
    streamItemDataBuilder.tag = ACTION_TAG_WIFI_NEEDED;
    // Tapping the card starts UseWifiIntentService with ACTION_ALT_USE_WIFI. Request code 0 with
    // FLAG_UPDATE_CURRENT reuses one PendingIntent across posts.
    streamItemDataBuilder =
        streamItemDataBuilder
            .setPriority(2)
            .setContentIntent(
                PendingIntent.getService(
                    context,
                    0 /* requestCode */,
                    new Intent(ACTION_ALT_USE_WIFI).setClass(context, UseWifiIntentService.class),
                    PendingIntent.FLAG_UPDATE_CURRENT));
    // Ongoing, unlike the downloading card, so the prompt stays until hideWifiNeededCard cancels
    // it.
    streamItemDataBuilder.ongoing = true;
    streamItemDataBuilder.color = context.getColor(R.color.cw_system_notification);
    ImageProviders mainPage =
        streamItemDataBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    mainPage.title = titleText;
    mainPage.notificationContentText = contentText;
    mainPage.streamItemImageLoader =
        ImageProviders.newResourceBasedProvider(
            context, 0, R.drawable.ic_watch_system_update);

    // The flag is set after posting, so a second call returns early and no duplicate card is
    // posted.
    streamClient.post(streamItemDataBuilder.buildWithChangeLog(null), 0, null);
    wifiCardShowing = true;
  }

  final void hideWifiNeededCard() {
    Log.d(TAG, "hideWifiNeededCard: mWifiCardShowing = " + wifiCardShowing);
    if (wifiCardShowing) {
      StreamItemIdAndRevision$Builder idBuilder =
          StreamItemIdAndRevision.newBuilder()
              .setPackageName(context.getPackageName());
      idBuilder.tag = ACTION_TAG_WIFI_NEEDED;
      idBuilder.id = 0;
      idBuilder.notifKey = null;
      streamClient.cancel(idBuilder.build());
      wifiCardShowing = false;
    }
  }

  private void postDownloadingUpdateCard() {
    Log.d(TAG, "postDownloadingUpdateCard: mDownloadingUpdateCardShowing = "
        + downloadingUpdateCardShowing);
    // Posts content text and an icon only, with no title and no tap action. It is skipped in power
    // save or when the card is already showing.
    if (powerManager.isPowerSaveMode()) {
      Log.d(TAG, "Not posting downloading update card in power save mode");
      return;
    }
    if (downloadingUpdateCardShowing) {
      return;
    }

    final String contentText =
        context.getResources().getString(R.string.downloading_update_rb);

    StreamItemDataImpl$Builder streamItemDataBuilder = new StreamItemDataImpl$Builder();
    streamItemDataBuilder.localPackageName = context.getPackageName();
    streamItemDataBuilder.tag = ACTION_TAG_DOWNLOADING_UPDATE;
    streamItemDataBuilder = streamItemDataBuilder.setPriority(2);
    streamItemDataBuilder.ongoing = false;
    streamItemDataBuilder.color = context.getColor(R.color.cw_system_notification);
    ImageProviders mainPage =
        streamItemDataBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
    mainPage.notificationContentText = contentText;
    mainPage.streamItemImageLoader =
        ImageProviders.newResourceBasedProvider(
            context, 0, R.drawable.ic_watch_system_update);

    streamClient.post(streamItemDataBuilder.buildWithChangeLog(null), 0, null);
    downloadingUpdateCardShowing = true;
  }

  static boolean inAirplaneMode(Context context) {
    // Reads the global airplane setting; an unset value counts as 0, which means off.
    return Settings.Global.getInt(
        context.getContentResolver(),
        Settings.Global.AIRPLANE_MODE_ON,
        /* off */ 0) == 1;
  }

  /** Returns whether WiFi is connected at the time of the call. */
  final boolean isWifiConnected() {
    // Uses the legacy per-type network info for TYPE_WIFI. A missing service or missing info
    // counts as not connected.
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager != null) {
      final NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
        return true;
      }
    }
    return false;
  }

  /**
   * The request keeps a WiFi network wanted until releaseWifiConnection unregisters the callback.
   * Each call replaces the stored callback with a new one.
   */
  final void requestWiFiNetwork() {
    Log.d(TAG, "Requesting WiFi connection.");
    NetworkRequest request =
        new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
    networkChangeCallback = new NetworkChangeCallback(this);
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    connectivityManager.requestNetwork(request, networkChangeCallback);
  }

  final void releaseWifiConnection() {
    Log.d(TAG, "Releasing WiFi connection.");
    // Repeated calls do nothing after the first, since the callback is set to null. This is why
    // resetState and power save can call it without checking the flow state.
    if (networkChangeCallback != null) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      connectivityManager.unregisterNetworkCallback(networkChangeCallback);

      networkChangeCallback = null;
    }
  }

  private void startAutomaticWifiFlow() {
    Log.d(TAG, "startAutomaticWifiFlow: mInAutomaticFlow = " + inAutomaticWifiFlow);
    // The flag is set before the request, so a second start while the flow runs does nothing. The
    // check alarm fires 60,000 ms later.
    if (!inAutomaticWifiFlow) {
      inAutomaticWifiFlow = true;
      requestWiFiNetwork();
      setAlarm(AUTO_CHECK_DELAY, ACTION_ALT_AUTO_CHECK_WIFI_STATUS);
    }
  }

  final void stopAutomaticWifiFlow() {
    Log.d(TAG, "stopAutomaticWifiFlow: mInAutomaticFlow = " + inAutomaticWifiFlow);
    // Outside the flow this does nothing, so alarms and any network request made there are left
    // alone. Inside it, all three alarms are cancelled, the manual one included.
    if (inAutomaticWifiFlow) {
      inAutomaticWifiFlow = false;
      cancelAlarms();
      releaseWifiConnection();
    }
  }

  /**
   * While this flag is true, handleAltWifiBroadcast ignores WiFi-needed broadcasts until the alarm
   * fires or cancelAlarms clears the flag.
   */
  private void manualWifiTimerSet() {
    manualWifiTimerSet = true;
    setAlarm(MANUAL_DISABLE_DELAY, ACTION_ALT_MANUAL_DISABLE_WIFI);
  }

  /**
   * Releases the network request, if any, and switches the card to the failed wording before
   * posting it.
   */
  private void manualWifiTimerExpired() {
    manualWifiTimerSet = false;
    releaseWifiConnection();

    postFailedToDownloadVariant = true;
    postWifiNeededCard();
  }

  final void setAlarm(long durationMillis, String intentAction) {
    Log.d(TAG, "Set alarm for action: " + intentAction);
    PendingIntent pendingIntent = getPendingIntent(intentAction);
    // The alarm uses elapsed time since boot and wakes the device, so wall-clock changes do not
    // affect it. Example: 180,000 ms fires three minutes after the call.
    alarmManager.set(
        AlarmManager.ELAPSED_REALTIME_WAKEUP,
        SystemClock.elapsedRealtime() + durationMillis,
        pendingIntent);
  }

  /**
   * Cancels all three internal alarms, whichever flow set them.
   */
  final void cancelAlarms() {
    Log.d(TAG, "Canceling alarms");
    manualWifiTimerSet = false;
    alarmManager.cancel(getPendingIntent(ACTION_ALT_AUTO_CHECK_WIFI_STATUS));
    alarmManager.cancel(getPendingIntent(ACTION_ALT_AUTO_DISABLE_WIFI));
    alarmManager.cancel(getPendingIntent(ACTION_ALT_MANUAL_DISABLE_WIFI));
  }

  private PendingIntent getPendingIntent(String alarmType) {
    // The same action, package and request code 0 make equal intents, so the PendingIntent built
    // here for cancelAlarms matches the one given to setAlarm. FLAG_CANCEL_CURRENT cancels any
    // existing match before a new one is created.
    Intent intent = new Intent(alarmType).setPackage(context.getPackageName());
    return PendingIntent.getBroadcast(
        context, 0 /* requestCode */, intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }
}

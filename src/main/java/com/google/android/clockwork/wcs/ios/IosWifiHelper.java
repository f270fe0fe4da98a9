/*
 * Turns system-update broadcasts into WiFi requests and stream cards so that a pending update can
 * download. A wifi-needed broadcast records the update's hash in currentUpdateUrlHash. The first
 * time a hash is seen, an automatic flow requests a WiFi network and sets a 60 s check alarm. The
 * check either gives up and posts the wifi-needed card, or keeps WiFi for 180 s more before a
 * disable alarm ends the flow. Download-status broadcasts, power-save changes and WiFi state
 * changes adjust the same flags, alarms and cards. resetState returns everything to idle.
 */
package com.google.android.clockwork.wcs.ios;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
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
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.android.clockwork.home.tmp.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;
import com.google.android.wearable.app.R;

/**
 * Helper class to manage logic related to posting the system update cards and requesting the WiFi
 * connection needed to download the update.
 */
public final class IosWifiHelper {
  public static final InitializableSupplier INSTANCE = new InitializableSupplier();
  private static final String TAG = "IosWifiHelper";

  private final AlarmManager alarmManager;
  public final MonotoneClock clock;
  public final Context context;
  public final StreamClient streamClient;
  public final SharedPreferences sharedPrefs;
  public final PowerManager powerManager;

  /**
   * Tracks whether the WifiNeeded card is posted, so posting and hiding it can be called
   * repeatedly without duplicate posts or stray cancels.
   */
  private boolean wifiCardShowing;
  /**
   * Null while no update is pending, which is what isUpdateAvailableForDownload tests. It is set
   * by each accepted wifi-needed broadcast and cleared only by resetState.
   */
  public Integer currentUpdateUrlHash;
  /**
   * Non-null while a WiFi network request is registered; releaseWifiConnection unregisters it and
   * sets it back to null.
   */
  public NetworkChangeCallback networkChangeCallback;
  /**
   * True from the start of the automatic flow until stopAutomaticWifiFlow or resetState. While
   * true, WiFi state changes are ignored and status 2 only pushes back the disable alarm.
   */
  public boolean inAutomaticWifiFlow;
  /**
   * Set when status 2 arrives with WiFi connected outside the automatic flow. It is cleared when
   * the manual disable alarm fires or by cancelAlarms, and while set, wifi-needed broadcasts are
   * ignored.
   */
  public boolean manualWifiTimerSet;
  public boolean downloadingUpdateCardShowing;
  /**
   * Switches the wifi-needed card to its paused/continue wording; set after the manual timer
   * expires and cleared by resetState.
   */
  public boolean postFailedToDownloadVariant;

  /**
   * One receiver serves both registrations in the constructor and routes each action to its
   * handler.
   */
  private final BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          String action = intent.getAction();
          LogUtil.logD(TAG, "onReceive: %s", action);
          switch (action) {
            case "com.google.android.gms.update.STATUS_CHANGED":
            case "com.google.android.update.SYSTEM_UPDATE":
              // -1 marks a broadcast without a status extra, which handleDownloadStatusBroadcast
              // drops.
              int state = intent.getIntExtra("status", -1);
              handleDownloadStatusBroadcast(state);
              break;
            case "com.google.android.gms.update.ALT_WEARABLE_WIFI_NEEDED":
              // A broadcast without the hash extra is handled as hash 0.
              int otaVersion = intent.getIntExtra("update_url_hash", 0);
              IosWifiHelper.this.handleAltWifiBroadcast(otaVersion);
              break;
            case "com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI":
              IosWifiHelper.this.handleAutomaticDisableWifiAction();
              break;
            case "com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS":
              IosWifiHelper.this.handleAutomaticCheckWifiStatus();
              break;
            case "com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI":
              IosWifiHelper.this.handleManualDisableWifiAction();
              break;
            case "com.google.android.clockwork.home.alt.ALT_CLEAR_BYPASS_WIFI_REQUIREMENT":
              IosWifiHelper.this.clearWifiRequirementSettingOnEviePhone();
              break;
            case PowerManager.ACTION_POWER_SAVE_MODE_CHANGED:
              IosWifiHelper.this.handlePowerSaveModeChanged();
              break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
              IosWifiHelper.this.handleWifiStateChanges(
                  (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO));
            default:
              break;
          }
        }
      };

  /**
   * The update broadcasts go through the default registration, while the three alarm actions go in
   * a separate RECEIVER_NOT_EXPORTED registration so other apps cannot send them.
   */
  public IosWifiHelper(MonotoneClock clock, Context context, StreamClient streamClient) {
    this.clock = clock;
    this.context = context;
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.google.android.gms.update.ALT_WEARABLE_WIFI_NEEDED");
    intentFilter.addAction("com.google.android.update.SYSTEM_UPDATE");
    intentFilter.addAction("com.google.android.gms.update.STATUS_CHANGED");
    IntentFilter internalFilter = new IntentFilter();
    internalFilter.addAction("com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS");
    internalFilter.addAction("com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI");
    internalFilter.addAction("com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI");
    intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
    intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // The clear-bypass action is only accepted on builds whose type is not "user".
    if (!"user".equals(Build.TYPE)) {
      intentFilter.addAction("com.google.android.clockwork.home.alt.ALT_CLEAR_BYPASS_WIFI_REQUIREMENT");
    }
    context.registerReceiver(this.broadcastReceiver, intentFilter);
    context.registerReceiver(
        this.broadcastReceiver, internalFilter, Context.RECEIVER_NOT_EXPORTED);
    this.alarmManager = (AlarmManager) context.getSystemService("alarm");
    this.sharedPrefs = CwPrefs.wrap(context, "IosWifiHelper.SharedPreferences");
    this.powerManager = (PowerManager) context.getSystemService("power");
    this.streamClient = streamClient;
  }

  /**
   * The guards run in order: an active manual timer, airplane mode and power save each drop the
   * broadcast. A hash different from the pending one resets all state first; for example, pending
   * 7 and incoming 9 clears alarms, cards and the WiFi request before 9 is stored. A preference
   * keyed by the decimal hash decides the path: no stored time starts the automatic flow, and a
   * stored time posts the card instead.
   */
  private final void handleAltWifiBroadcast(int incomingUpdateUrlHash) {
    Integer updateUrlHash = incomingUpdateUrlHash;
    Object[] objArr = new Object[1];
    objArr[0] = updateUrlHash;
    LogUtil.logD(TAG, "handleAltWifiBroadcast: %s", objArr);
    if (this.manualWifiTimerSet) {
      LogUtil.logD(TAG, "Ignoring alt_wifi_needed broadcast as we're waiting for manual wifi "
          + "timer to fire");
      return;
    }
    if (inAirplaneMode(this.context)) {
      LogUtil.logD(TAG, "Ignoring alt_wifi_needed broadcast in airplane mode");
      return;
    } else if (this.powerManager.isPowerSaveMode()) {
      LogUtil.logD(TAG, "Ignoring alt_wifi_needed broadcast as we are in power save mode");
      return;
    }
    // The availability check comes first so that intValue is never called on a null hash.
    if (isUpdateAvailableForDownload() && this.currentUpdateUrlHash.intValue() != incomingUpdateUrlHash) {
      LogUtil.logW(TAG, "Got wifi needed broadcast for an OTA different than the one being "
          + "processed");
      resetState();
    }
    this.currentUpdateUrlHash = updateUrlHash;
    String incomingUpdateUrlHashKey = Integer.toString(incomingUpdateUrlHash);
    hideDownloadingUpdateCard();
    if (this.inAutomaticWifiFlow) {
      LogUtil.logD(TAG, "Ignoring broadcast as we're already in the automatic WiFi flow");
      return;
    }
    // The automatic flow runs only once per update; afterwards the user is asked via a card.
    if (this.sharedPrefs.getLong(incomingUpdateUrlHashKey, 0L) <= 0) {
      hideWifiNeededCard();
      LogUtil.logD(TAG, "startAutomaticWifiFlow: mInAutomaticFlow = %s", this.inAutomaticWifiFlow);
      if (!this.inAutomaticWifiFlow) {
        this.inAutomaticWifiFlow = true;
        requestWiFiNetwork();
        // In 60 s, handleAutomaticCheckWifiStatus decides whether to keep WiFi or give up.
        setAlarm(60000L, "com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS");
      }
      // The start time is stored under the hash, so the next broadcast for the same update takes
      // the card path.
      this.sharedPrefs.edit().putLong(incomingUpdateUrlHashKey, this.clock.getCurrentTimeMs()).apply();
    } else {
      postWifiNeededCard();
    }
  }

  /**
   * The request stays registered until releaseWifiConnection unregisters the callback stored in
   * networkChangeCallback.
   */
  public final void requestWiFiNetwork() {
    LogUtil.logD(TAG, "Requesting WiFi connection.");
    NetworkRequest networkRequest =
        new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
    networkChangeCallback = new NetworkChangeCallback();
    ConnectivityManager connectivityManager =
        (ConnectivityManager) this.context.getSystemService("connectivity");
    connectivityManager.requestNetwork(networkRequest, this.networkChangeCallback);
  }

  /**
   * Each time the requested WiFi network becomes available, it opens the system update settings
   * and asks them to retry the download.
   */
  final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
      LogUtil.logD(TAG, "Connection available.");
      // Opens the system update settings and asks them to retry the download.
      Intent intent =
          new Intent(Settings.ACTION_SYSTEM_UPDATE_SETTINGS)
              .putExtra("com.google.android.clockwork.RETRY_DOWNLOAD", true);
      // Starting an activity from a Context that is not an Activity requires
      // FLAG_ACTIVITY_NEW_TASK.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      IosWifiHelper.this.context.startActivity(intent);
    }

    @Override
    public void onLost(Network network) {
      LogUtil.logD(TAG, "Connection lost.");
    }
  }

  /**
   * Fired by the disable alarm 180 s after a successful check or a status 2 in the automatic flow;
   * WiFi is given up and the user is asked through the card.
   */
  private final void handleAutomaticDisableWifiAction() {
    LogUtil.logD(TAG, "handleAutomaticDisableWifiAction");
    stopAutomaticWifiFlow();
    postWifiNeededCard();
  }

  /**
   * Fired 60 s after the automatic flow starts. If WiFi is not connected, the flow ends and the
   * card is posted. If it is connected, the disable alarm is set for 180 s later.
   */
  private final void handleAutomaticCheckWifiStatus() {
    LogUtil.logD(TAG, "handleAutomaticCheckWifiStatus");
    if (!this.inAutomaticWifiFlow) {
      LogUtil.logW(TAG, "Shouldn't be getting check wifi status broadcast outside of automatic "
          + "WiFi flow");
      return;
    }
    if (!isWifiConnected()) {
      stopAutomaticWifiFlow();
      postWifiNeededCard();
    } else {
      LogUtil.logD(TAG, "Leaving wifi on for more time as we are connected");
      setAlarm(180000L, "com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI");
    }
  }

  /**
   * The manual 180 s timer expired. Clearing the flag lets wifi-needed broadcasts through again,
   * and the card switches to the paused wording.
   */
  private final void handleManualDisableWifiAction() {
    LogUtil.logD(TAG, "handleManualDisableWifiAction");
    this.manualWifiTimerSet = false;
    releaseWifiConnection();
    this.postFailedToDownloadVariant = true;
    postWifiNeededCard();
  }

  /**
   * Only acts on entering power save with an update pending; leaving power save re-posts nothing
   * until a later event.
   */
  private final void handlePowerSaveModeChanged() {
    LogUtil.logD(TAG, "handlePowerSaveModeChanged: %s", this.powerManager.isPowerSaveMode());
    if (isUpdateAvailableForDownload() && this.powerManager.isPowerSaveMode()) {
      LogUtil.logD(TAG, "Hiding cards and turning off WiFi as we are in power save mode");
      hideDownloadingUpdateCard();
      hideWifiNeededCard();
      if (this.inAutomaticWifiFlow) {
        stopAutomaticWifiFlow();
      }
      // This also cancels the manual timer alarm and clears manualWifiTimerSet, which
      // stopAutomaticWifiFlow alone would not do outside the automatic flow.
      cancelAlarms();
      releaseWifiConnection();
    }
  }

  /**
   * Covers WiFi changes made outside the automatic flow while an update is pending. CONNECTED
   * hides the wifi-needed card, DISCONNECTED swaps the downloading card for it, and any other
   * detailed state is ignored.
   */
  private final void handleWifiStateChanges(NetworkInfo networkInfo) {
    if (networkInfo == null) {
      return;
    }
    if (!isUpdateAvailableForDownload() || this.powerManager.isPowerSaveMode()) {
      return;
    }
    if (this.inAutomaticWifiFlow) {
      return;  // Don't interfere with automatic internal flow
    }
    LogUtil.logD(TAG, "Got network state change: %s", networkInfo.getDetailedState());
    if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
      hideWifiNeededCard();
    } else if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
      hideDownloadingUpdateCard();
      postWifiNeededCard();
    }
  }

  /**
   * Statuses are -1 for missing, 0 or 3 to reset, and 2 to act; any other value is ignored. For
   * status 2 in the automatic flow, the disable alarm is reset to 180 s from now. Outside the flow
   * with WiFi connected, the downloading card is posted and the manual timer is started.
   */
  private final void handleDownloadStatusBroadcast(int state) {
    LogUtil.logD(TAG, "Got system update broadcast with status: %s", state);
    if (state == -1) {
      LogUtil.logW(TAG, "Ignoring system update status broadcast with invalid status");
      return;
    } else if (state == 0 || state == 3) {
      resetState();
      return;
    } else if (state != 2) {
      return;
    }
    hideWifiNeededCard();
    if (this.inAutomaticWifiFlow) {
      setAlarm(180000L, "com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI");
      return;
    }
    if (isWifiConnected()) {
      postDownloadingUpdateCard();
      this.manualWifiTimerSet = true;
      setAlarm(180000L, "com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI");
    }
  }

  /**
   * Each action maps to one broadcast PendingIntent limited to this package with request code 0.
   * The action string alone therefore tells the three alarms apart, and FLAG_CANCEL_CURRENT
   * replaces any earlier intent for that action.
   */
  private final PendingIntent getPendingIntent(String intentAction) {
    Intent intent = new Intent(intentAction).setPackage(this.context.getPackageName());
    int flags = PendingIntent.FLAG_CANCEL_CURRENT;
    return PendingIntent.getBroadcast(this.context, 0, intent, flags);
  }

  public final void setAlarm(long delayMillis, String intentAction) {
    LogUtil.logD(TAG, "Set alarm for action: %s", intentAction);
    PendingIntent pendingIntent = getPendingIntent(intentAction);
    // Delays count on the elapsed-realtime clock, so wall-clock changes do not move them. For
    // example, 60000 at elapsed 1,000,000 targets 1,060,000. set() may be delivered later than the
    // exact time on recent platforms.
    long triggerTime = SystemClock.elapsedRealtime() + delayMillis;
    this.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
  }

  public final void cancelAlarms() {
    LogUtil.logD(TAG, "Canceling alarms");
    this.manualWifiTimerSet = false;
    this.alarmManager.cancel(getPendingIntent("com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS"));
    this.alarmManager.cancel(getPendingIntent("com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI"));
    this.alarmManager.cancel(getPendingIntent("com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI"));
  }

  /**
   * Does nothing when the automatic flow is not running.
   */
  public final void stopAutomaticWifiFlow() {
    LogUtil.logD(TAG, "stopAutomaticWifiFlow: mInAutomaticFlow = %s", this.inAutomaticWifiFlow);
    if (this.inAutomaticWifiFlow) {
      this.inAutomaticWifiFlow = false;
      cancelAlarms();
      releaseWifiConnection();
    }
  }

  /**
   * Does nothing when no request is registered, so the several callers may each invoke it.
   */
  public final void releaseWifiConnection() {
    LogUtil.logD(TAG, "Releasing WiFi connection.");
    if (this.networkChangeCallback != null) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) this.context.getSystemService("connectivity");
      connectivityManager.unregisterNetworkCallback(this.networkChangeCallback);
      this.networkChangeCallback = null;
    }
  }

  /**
   * A missing setting counts as airplane mode off.
   */
  public static boolean inAirplaneMode(Context context) {
    return Settings.Global.getInt(context.getContentResolver(),
        "airplane_mode_on", 0) == 1;
  }

  public final boolean isUpdateAvailableForDownload() {
    return this.currentUpdateUrlHash != null;
  }

  public final boolean isWifiConnected() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) this.context.getSystemService("connectivity");
    if (connectivityManager != null) {
      // 1 is ConnectivityManager.TYPE_WIFI; only the legacy WiFi network's CONNECTED state counts.
      NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(1);
      if (wifiNetworkInfo != null && wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
        return true;
      }
    }
    return false;
  }

  /**
   * Airplane mode, power save or an already-showing card each skip the post. The card is ongoing,
   * and tapping it starts UseWifiIntentService with the use-WiFi action.
   */
  public final void postWifiNeededCard() {
    LogUtil.logD(TAG, "postWifiNeededCard: mWifiCardShowing = %s", this.wifiCardShowing);
    if (inAirplaneMode(this.context)) {
      return;
    }
    if (this.powerManager.isPowerSaveMode()) {
      LogUtil.logD(TAG, "Not posting WiFi needed card in power save mode");
      return;
    }
    if (this.wifiCardShowing) {
      return;
    }
    int titleResId =
        this.postFailedToDownloadVariant
            ? R.string.android_wear_update_paused_rb
            : R.string.android_wear_update_available_rb;
    String title = this.context.getResources().getString(titleResId);
    int bodyResId =
        this.postFailedToDownloadVariant
            ? R.string.connect_to_wifi_to_continue
            : R.string.connect_to_wifi_to_download;
    String body = this.context.getResources().getString(bodyResId);
    StreamItemData.Builder builder = StreamItemData.newBuilder();
    builder.setLocalPackageName(this.context.getPackageName());
    builder.setTag("com.google.android.clockwork.home.alt.WifiNeeded");
    builder.setOngoing(true);
    builder.setColor(this.context.getColor(R.color.cw_system_notification));
    builder.setTitle(title);
    builder.setContentText(body);
    builder.setContentIntent(
        PendingIntent.getService(this.context, 0,
            new Intent("com.google.android.clockwork.home.alt.ALT_USE_WIFI")
                .setClass(this.context, UseWifiIntentService.class),
            PendingIntent.FLAG_UPDATE_CURRENT));
    builder.setPriority(2);
    builder.setImageProvider(ImageProviders.newResourceBasedProvider(this.context,
        R.drawable.ic_watch_system_update));
    // Posted with id 0 under the WifiNeeded tag; hideWifiNeededCard cancels by the same package,
    // tag and id.
    this.streamClient.post(builder.build(), 0, null);
    this.wifiCardShowing = true;
  }

  public final void hideWifiNeededCard() {
    LogUtil.logD(TAG, "hideWifiNeededCard: mWifiCardShowing = %s", this.wifiCardShowing);
    if (this.wifiCardShowing) {
      StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
      builder.setPackageName(this.context.getPackageName());
      builder.setTag("com.google.android.clockwork.home.alt.WifiNeeded");
      builder.setId(0);
      builder.setNotifKey(null);
      this.streamClient.cancel(builder.build());
      this.wifiCardShowing = false;
    }
  }

  /**
   * Above Android P the global setting is written directly; on older releases the same key is
   * zeroed through the settings content URI.
   */
  private final void clearWifiRequirementSettingOnEviePhone() {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      Settings.Global.putLong(
          this.context.getContentResolver(), "alt_bypass_wifi_requirement_time_millis", 0L);
      return;
    }
    ContentValues clearWifiRequmnt = new ContentValues();
    clearWifiRequmnt.put("alt_bypass_wifi_requirement_time_millis", 0);
    ContentResolver resolver = this.context.getContentResolver();
    Uri uri = SettingsContract.ALT_BYPASS_WIFI_REQUIREMENT_TIME_URI;
    resolver.update(uri, clearWifiRequmnt, null, null);
  }

  /**
   * Returns to idle: no alarms, cards, pending hash or WiFi request, and all flow flags cleared.
   * manualWifiTimerSet is cleared through cancelAlarms.
   */
  public final void resetState() {
    cancelAlarms();
    hideWifiNeededCard();
    hideDownloadingUpdateCard();
    this.currentUpdateUrlHash = null;
    releaseWifiConnection();
    this.inAutomaticWifiFlow = false;
    this.postFailedToDownloadVariant = false;
  }

  /**
   * Skipped in power save or when already showing. This card is not ongoing, so the user can
   * dismiss it.
   */
  private final void postDownloadingUpdateCard() {
    LogUtil.logD(TAG, "postDownloadingUpdateCard: mDownloadingUpdateCardShowing = %s",
        this.downloadingUpdateCardShowing);
    if (this.powerManager.isPowerSaveMode()) {
      LogUtil.logD(TAG, "Not posting downloading update card in power save mode");
      return;
    }
    if (this.downloadingUpdateCardShowing) {
      return;
    }
    String title = this.context.getResources().getString(R.string.downloading_update_rb);
    StreamItemData.Builder builder = StreamItemData.newBuilder();
    builder.setLocalPackageName(this.context.getPackageName());
    builder.setTag("com.google.android.clockwork.home.alt.DownloadingUpdate");
    builder.setOngoing(false);
    builder.setColor(this.context.getColor(R.color.cw_system_notification));
    builder.setContentText(title);
    builder.setPriority(2);
    builder.setImageProvider(ImageProviders.newResourceBasedProvider(this.context,
        R.drawable.ic_watch_system_update));
    this.streamClient.post(builder.build(), 0, null);
    this.downloadingUpdateCardShowing = true;
  }

  /**
   * Cancels by the DownloadingUpdate tag and id 0 used in postDownloadingUpdateCard, only when the
   * card is marked showing.
   */
  public final void hideDownloadingUpdateCard() {
    LogUtil.logD(TAG, "hideDownloadingUpdateCard: mDownloadingUpdateCardShowing = %s",
        this.downloadingUpdateCardShowing);
    if (this.downloadingUpdateCardShowing) {
      StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
      builder.setPackageName(this.context.getPackageName());
      builder.setTag("com.google.android.clockwork.home.alt.DownloadingUpdate");
      builder.setId(0);
      builder.setNotifKey(null);
      this.streamClient.cancel(builder.build());
      this.downloadingUpdateCardShowing = false;
    }
  }
}

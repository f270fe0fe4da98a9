/*
 * Watches for SSID data items sent through the Wearable data layer. When an SSID is recent, has
 * been dismissed fewer than two times and is not among the watch's configured Wi-Fi networks, it
 * posts a stream card that offers to add the network. The constructor registers a broadcast
 * receiver for Wi-Fi, network and card-dismiss events, starts a handler thread that counts
 * dismissals in shared preferences, and asks for any SSID item already stored. processSSID checks
 * the SSID directly against the cached network list, or parks it in ssidBeingProcessed and
 * refreshes the list first. If Wi-Fi is off, it turns Wi-Fi on, and the Wi-Fi-enabled broadcast
 * then refreshes the list, posts the card and turns Wi-Fi back off.
 */
package com.google.android.clockwork.wcs.ios;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.tmp.common.stream.client.StreamClient;
import com.google.android.clockwork.home.tmp.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;
import com.google.android.wearable.app.R;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Accepts new SSID events via a data item and then posts a notification card asking if the
 * SSID should be added as a known network.
 */
public final class WiFiSyncer implements SingleDataEventListener {
  /**
   * The one data item path this class handles, scoped by the "ios_wifi" feature; both the startup
   * query and onDataChanged use it.
   */
  private static final String SSID_DATA_ITEM_PATH =
      WearableHostUtil.pathWithFeature("ios_wifi", "/ssid");
  /**
   * How old the configured-network cache may get before it is read again: 24 hours, which is 86400
   * seconds.
   */
  private static final long CACHE_REFRESH_TIME_SEC = TimeUnit.HOURS.toSeconds(24);

  // Unit: seconds.
  private static final long MAX_STALENESS_NON_INITIAL_SSID_SEC = TimeUnit.MINUTES.toSeconds(2);
  /**
   * An SSID from the initial sync is accepted up to 900 seconds old, while later updates must be
   * at most 120 seconds old; processSSID picks one by isInitialSync.
   */
  private static final long MAX_STALENESS_INITIAL_SSID_SEC = TimeUnit.MINUTES.toSeconds(15);

  /**
   * Message.what code for the handler thread; the message's obj holds the extras Bundle of the
   * dismiss intent.
   */
  private static final int STATE_WHEN_DISMISSED = 0;

  private final MonotoneClock clock;
  public final Context context;
  public final Handler handler;
  public final PowerManager powerManager;
  public final StreamClient streamClient;

  /**
   * SSID waiting for a cache refresh; processSSID sets it and updateWifiCache consumes and clears
   * it, also clearing it when the configured networks can't be read.
   */
  private String ssidBeingProcessed;
  /**
   * Configured SSIDs with any surrounding quotes stripped; null until the first successful
   * updateWifiCache, and maybePostNotification relies on it being set.
   */
  private List<String> wifiCache = null;
  private long wifiCacheWriteTimeInSeconds;
  /**
   * True only after forceWifi(true), so that the Wi-Fi-enabled broadcast knows it must switch
   * Wi-Fi off again once the cache has been read.
   */
  public boolean forcingWifiOn;

  // Handles changes to network and wifi state and card dismissals.
  private final BroadcastReceiver broadcastReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context unusedContext, Intent intent) {
          // The feature flag is checked on every broadcast, so turning it off stops all handling
          // here, dismissal counting included.
          if (!((Boolean) GKeys.ENABLE_IOS_WIFI_SYNCER.retrieve())) {
            return;
          }
          String action = intent.getAction();
          LogUtil.logDOrNotUser("WiFiSyncer", new StringBuilder(String.valueOf(action).length() + 11)
              .append("onReceive: ")
              .append(action)
              .toString());
          // Registered actions with no case here, such as the power-save change, do nothing.
          switch (action) {
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
              {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo == null) {
                  break;
                }

                // In power-save mode, connection events neither refresh the cache nor cancel the
                // card.
                if (powerManager.isPowerSaveMode()) {
                  break;
                }

                NetworkInfo.DetailedState detailedState = networkInfo.getDetailedState();
                LogUtil.logDOrNotUser("WiFiSyncer",
                    new StringBuilder(String.valueOf(detailedState).length() + 26)
                        .append("Got network state change: ")
                        .append(detailedState)
                        .toString());
                // After a connection, the list of configured networks is read again and any posted
                // SSID card is cancelled.
                if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                  updateWifiCache();
                  streamClient.cancel(getStreamItemId());
                }
                break;
              }

            case WifiManager.WIFI_STATE_CHANGED_ACTION:
              {
                int intExtra =
                    intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                String status;
                switch (intExtra) {
                  case WifiManager.WIFI_STATE_DISABLED:
                    status = "Disabled";
                    break;
                  case WifiManager.WIFI_STATE_ENABLED:
                    status = "Enabled";
                    break;
                    case WifiManager.WIFI_STATE_DISABLING:
                      status = "Disabling";
                      break;
                    case WifiManager.WIFI_STATE_ENABLING:
                      status = "Enabling";
                      break;
                    default:
                      status = "Unknown";
                }
                LogUtil.logDOrNotUser("WiFiSyncer", new StringBuilder(String.valueOf(status).length() + 23)
                    .append("Wifi state changed to: ")
                    .append(status)
                    .toString());
                // The cache is refreshed before Wi-Fi is switched off, because the configured
                // networks are read while Wi-Fi is on; the refresh also posts for any pending
                // SSID.
                if (intExtra == WifiManager.WIFI_STATE_ENABLED) {
                  updateWifiCache();
                  if (forcingWifiOn) {
                    forceWifi(false);
                  }
                }
                break;
              }

            case "com.google.android.clockwork.home.alt.action.TEST_SSID_CHANGE":
              // Test hook that uses a fixed SSID stamped with the current time, so it always
              // passes the 120-second staleness check.
              processSSID("GoogleGuest-Test", getCurrentTimeSec(), false);
              break;

              // Used to clear out stored dismissals for testing.
            case "com.google.android.clockwork.home.alt.action.CLEAR":
              // Removes only the test SSID's dismissal count, so the test card can be shown again.
              SharedPreferences sharedPref = (SharedPreferences) HomePrefs.INSTANCE.get(context);
              String prefKey = getSharedPrefsKey("GoogleGuest-Test");
              sharedPref.edit().remove(prefKey).apply();
              break;

            case "com.google.android.clockwork.home.alt.action.DISMISS_WIFI":
              String ssid = (String) intent.getExtras().getString("SSID");
              LogUtil.logDOrNotUser("WiFiSyncer", new StringBuilder(String.valueOf(ssid).length() + 30)
                  .append("Wifi card dismissed for SSID: ")
                  .append(ssid)
                  .toString());
              // The count update is handed to the handler thread, with the intent extras carried
              // as the message object.
              Message.obtain(handler, STATE_WHEN_DISMISSED, intent.getExtras()).sendToTarget();
              break;
          }
        }
      };

  public WiFiSyncer(MonotoneClock clock, Context context, StreamClient streamClient) {
    this.clock = clock;
    this.context = context;
    this.streamClient = streamClient;
    this.powerManager = (PowerManager) context.getSystemService("power");

    // Messages run one at a time on this thread, so the read, increment and write of a dismissal
    // count never interleave with another dismissal.
    HandlerThread handlerThread = new HandlerThread("ClockworkHome.AltWifiSyncer");
    handlerThread.start();
    this.handler = new Handler(handlerThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
          if (msg.what == WiFiSyncer.STATE_WHEN_DISMISSED) {
            Bundle data = (Bundle) msg.obj;
            String ssid = data.getString("SSID");
            SharedPreferences sharedPref = (SharedPreferences) HomePrefs.INSTANCE.get(context);
            String prefKey = getSharedPrefsKey(ssid);
            // A missing key reads as 0, so the first dismissal stores 1 and the second stores 2,
            // which is the limit processSSID enforces.
            int numDismiss = sharedPref.getInt(prefKey, 0) + 1;
            LogUtil.logDOrNotUser(
                "WiFiSyncer",
                new StringBuilder(String.valueOf(prefKey).length() + 49)
                    .append("Updating num dismissals to: ")
                    .append(numDismiss)
                    .append(" for key: ")
                    .append(prefKey)
                    .toString());
            sharedPref.edit().putInt(prefKey, numDismiss).apply();
          }
        }
    };

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
    intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    intentFilter.addAction("com.google.android.clockwork.home.alt.action.DISMISS_WIFI");
    // Not exported by default, so outside apps can't send the custom actions.
    int receiverFlags = ContextCompat.RECEIVER_NOT_EXPORTED;
    // The test and clear actions are registered only on userdebug builds, where the receiver is
    // exported so that they can be sent from outside the app.
    if (Build.TYPE.equals("userdebug")) {
      receiverFlags = ContextCompat.RECEIVER_EXPORTED;
      intentFilter.addAction("com.google.android.clockwork.home.alt.action.TEST_SSID_CHANGE");
      intentFilter.addAction("com.google.android.clockwork.home.alt.action.CLEAR");
    }
    ContextCompat.registerReceiver(context, broadcastReceiver, intentFilter, receiverFlags);

    // Reads any SSID item that already exists; the result arrives later on the callback, not
    // during the constructor.
    WearableHost.setCallback(
        Wearable.DataApi.getDataItems(
            WearableHost.getSharedClient(), WearableHostUtil.pathToWearUri(SSID_DATA_ITEM_PATH)),
        new ResultCallback<DataItemBuffer>() {
          @Override
          public void onResult(DataItemBuffer dataItemBuffer) {
            if (!dataItemBuffer.getStatus().isSuccess()) {
              Status status = dataItemBuffer.getStatus();
              LogUtil.logDOrNotUser("WiFiSyncer", new StringBuilder(String.valueOf(status).length() + 25)
                  .append("unable to get dataItems: ")
                  .append(status)
                  .toString());
            } else {
              // Only the first item returned is processed.
              DataItem nullableFirst =
                  WearableHostUtil.getFirstDataItemAndRelease(dataItemBuffer);
              if (nullableFirst != null) {
                processSSIDDataItem(nullableFirst);
              } else {
                LogUtil.logDOrNotUser("WiFiSyncer", "No SSID data item");
              }
            }
          }
        });
  }

  private void maybePostNotification(String ssid) {
    // wifiCache is non-null here, because processSSID checks it before calling and updateWifiCache
    // assigns it before calling.
    for (String knownSsid : wifiCache) {
        if (knownSsid.equals(ssid)) {
          LogUtil.logDOrNotUser("WiFiSyncer", "Wifi network known - nothing to do");
          return;
        }
      }
      LogUtil.logDOrNotUser("WiFiSyncer", "Posting notification");

      String notificationTitle =
          context.getResources().getString(R.string.ios_notification_add_wifi_network_title, ssid);
      String notificationContent =
          context.getResources().getString(R.string.ios_notification_add_wifi_network_body);

      StreamItemData.Builder builder = StreamItemData.newBuilder();
      // Package and tag come from getStreamItemId, the same identity the receiver uses to cancel
      // the card.
      builder.setLocalPackageName(getStreamItemId().packageName);
      builder.setTag(getStreamItemId().tag);
      // Create pending intent that will be used to dismiss this card and increases count.
      Intent dismissIntent = new Intent("com.google.android.clockwork.home.alt.action.DISMISS_WIFI");
      dismissIntent.putExtra("SSID", ssid);
      builder.setDeleteIntent(
          PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT));

      builder.setColor(context.getColor(R.color.cw_system_notification));
      builder.setTitle(notificationTitle);
      builder.setContentText(notificationContent);
      builder.setPriority(2);

      String actionLabel = context.getResources().getString(R.string.ios_notification_add_wifi_network);
      Intent addNetworkIntent =
          new Intent("com.google.android.clockwork.settings.connectivity.wifi.ADD_NETWORK_SETTINGS");
      // Needed because the settings activity is started from outside any activity.
      addNetworkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      PendingIntent addNetworkPendingIntent =
          PendingIntent.getActivity(context, 0, addNetworkIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      builder.addAction(
          new NotificationCompat.Action(R.drawable.ic_cc_settings_add, actionLabel, addNetworkPendingIntent));
      // Marks action 0, the add-network action and the only one added, as the card's content
      // action.
      builder.setContentActionIndex(0);

      builder.setImageProvider(
          ImageProviders.newResourceBasedProvider(
              context, R.drawable.ic_cc_settings_wifi_4));

      StreamItemIdAndRevision streamItemId = getStreamItemId();
      // Posted with the fixed identity from getStreamItemId: id 0 and a null notification key.
      streamClient.post(
          builder.build(), streamItemId.id, streamItemId.notifKey);
  }

  @Override
  public final void onDataChanged(DataEvent event) {
    if (!((Boolean) GKeys.ENABLE_IOS_WIFI_SYNCER.retrieve())) {
      return;
    }
    String path = event.getDataItem().getUri().getPath();
    if (!path.equals(SSID_DATA_ITEM_PATH)) {
      LogUtil.logW("WiFiSyncer", new StringBuilder(String.valueOf(path).length() + 29)
          .append("Unrecognized data item path: ")
          .append(path)
          .toString());
    } else {
      LogUtil.logDOrNotUser("WiFiSyncer", "SSID dataitem changed");
      // Type 1 is DataEvent.TYPE_CHANGED, so deleted items are ignored.
      if (event.getType() != 1) {
        return;
      }
      processSSIDDataItem(event.getDataItem());
    }
  }

  public final void processSSID(String ssid, long ssidTimeSec, boolean isInitialSync) {
    LogUtil.logDOrNotUser(
        "WiFiSyncer", "Got SSID data item - (%s, %d, %b) ", ssid, ssidTimeSec, isInitialSync);
      if (ssid == null) {
        LogUtil.logDOrNotUser("WiFiSyncer", "Unable to process a null SSID");
        return;
      }

      // Determine if the ssid being processed is stale.
      long staleness =
          isInitialSync
              ? MAX_STALENESS_INITIAL_SSID_SEC
              : MAX_STALENESS_NON_INITIAL_SSID_SEC;
      long timeNowSec = getCurrentTimeSec();
      // Example: stamped at 1000 s and checked at 1150 s gives an age of 150, which is rejected
      // for a later update (over 120) but accepted at initial sync (up to 900). A timestamp in the
      // future gives a negative age, which passes.
      long ssidAge = timeNowSec - ssidTimeSec;
      if (ssidAge > staleness) {
        LogUtil.logDOrNotUser("WiFiSyncer", "Receiving stale data item. Ignoring.");
        return;
      }

      SharedPreferences sharedPref = (SharedPreferences) HomePrefs.INSTANCE.get(context);
      String prefKey = getSharedPrefsKey(ssid);
      int numDismissals = sharedPref.getInt(prefKey, 0);
      LogUtil.logDOrNotUser(
          "WiFiSyncer",
          new StringBuilder(String.valueOf(prefKey).length() + 55)
              .append("Retrieved num dismissals for ssid:")
              .append(numDismissals)
              .append(" for key: ")
              .append(prefKey)
              .toString());
      // If num dismissals is higher than 1, we will not proceed.
      if (numDismissals >= 2) {
        LogUtil.logDOrNotUser("WiFiSyncer",
            new StringBuilder(73)
                .append("Too many dismissals for this SSID - not posting notification: ")
                .append(numDismissals)
                .toString());
        return;
      }
      // The cache is used directly only if it is loaded and at most 86400 s old; for example, a
      // cache written at 10000 s is reused up to 96400 s.
      if (wifiCache != null && getCurrentTimeSec() - wifiCacheWriteTimeInSeconds <= CACHE_REFRESH_TIME_SEC) {
        maybePostNotification(ssid);
      } else {
        // Kept for updateWifiCache, which runs either right away or after the Wi-Fi-enabled
        // broadcast when Wi-Fi had to be forced on.
        ssidBeingProcessed = ssid;

        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (!wifiManager.isWifiEnabled()) {
          // The check against known networks is deferred until WIFI_STATE_CHANGED reports Wi-Fi
          // enabled.
          forceWifi(true);
        } else {
          updateWifiCache();
        }
      }
  }

  public final void updateWifiCache() {
    LogUtil.logDOrNotUser("WiFiSyncer", "Obtaining Wifi configurations.");
    WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
    // On null, the pending SSID is dropped and the old cache and its timestamp are left as they
    // were, so no card is posted for that SSID.
    if (configuredNetworks == null) {
        LogUtil.logDOrNotUser("WiFiSyncer", "Wifi configuration is null");
        ssidBeingProcessed = null;
        return;
      }

      // The list is replaced as a whole, so networks removed from the configuration drop out.
      wifiCache = Lists.newArrayList();
      for (WifiConfiguration wifiConfiguration : configuredNetworks) {
        String name = wifiConfiguration.SSID;
        String valueOf = String.valueOf(name);
        LogUtil.logDOrNotUser(
                "WiFiSyncer",
                valueOf.length() != 0 ? "Wifi configuration: ".concat(valueOf) : new String("Wifi configuration: "));
        // Null SSIDs are skipped and never match.
        if (name != null) {
          // Some network SSID may contain quotes where others don't.
          if (name.startsWith("\"") && name.endsWith("\"")) {
            // For example, "\"Home\"" becomes Home, matching an unquoted SSID in
            // maybePostNotification; names without both quotes are kept as they are.
            name = name.substring(1, name.length() - 1);
          }
          wifiCache.add(name);
        }
      }
      wifiCacheWriteTimeInSeconds = getCurrentTimeSec();

      // The pending SSID is checked against the rebuilt list, then cleared so a later refresh,
      // such as on connect, doesn't post it again.
      if (ssidBeingProcessed != null) {
        maybePostNotification(ssidBeingProcessed);
        ssidBeingProcessed = null;
      }
  }

  /**
   * One dismissal counter per SSID; a null SSID becomes "ios-wifi-ssid-dismissed-null" through
   * String.valueOf, and an empty SSID gives the bare prefix.
   */
  public static String getSharedPrefsKey(String ssid) {
    String valueOf = String.valueOf(ssid);
    return valueOf.length() != 0
         ? "ios-wifi-ssid-dismissed-".concat(valueOf)
         : new String("ios-wifi-ssid-dismissed-");

  }

  /**
   * The flag records what was requested; the result of setWifiEnabled is not checked.
   */
  public final void forceWifi(boolean enable) {
    WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
    wifiManager.setWifiEnabled(enable);
    forcingWifiOn = enable;
  }

  public final long getCurrentTimeSec() {
      // Whole seconds, truncated; every staleness and cache-age comparison in this class uses this
      // unit.
      return TimeUnit.MILLISECONDS.toSeconds(clock.getCurrentTimeMs());
  }

  /**
   * Builds a new value on each call with the same fixed tag, id 0 and null key, so post and cancel
   * refer to the same card.
   */
  public final StreamItemIdAndRevision getStreamItemId() {
      StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
      builder.setPackageName(context.getPackageName());
      builder.setTag("ios_new_ssid_detected_card");
      builder.setId(0);
      builder.setNotifKey(null);
      return builder.build();
  }

  public final void processSSIDDataItem(DataItem dataItem) {
    DataMapItem fromDataItem = DataMapItem.fromDataItem(dataItem);
    // A missing "ssid" key reads as null, which processSSID rejects; a missing flag reads as
    // false, which picks the 120-second limit.
    processSSID(fromDataItem
      .getDataMap().getString("ssid"),
        fromDataItem.getDataMap().getLong("timestamp_sec"),
        fromDataItem.getDataMap().getBoolean("is_initial_sync"));
  }
}

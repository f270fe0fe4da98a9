/*
 * Watches for an SSID sent from the paired phone as a wearable data item and, when that SSID is
 * not among the watch's configured Wifi networks, posts a stream card offering to add a network.
 * The constructor registers a broadcast receiver and reads any SSID item already present, and
 * onDataChanged handles later updates; both paths feed processSSID. processSSID drops stale items
 * and SSIDs whose card was dismissed twice, then checks a cached list of configured SSIDs. If the
 * cache is missing or older than 24 hours, the SSID is parked and checked by updateWifiCache once
 * Wifi is enabled, with Wifi turned on first if needed and turned back off afterwards. Card
 * dismissals come back as broadcasts and are counted per SSID in shared preferences on a
 * background handler thread.
 */
package com.google.android.clockwork.home.ios;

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
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.wearable.app.R;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.google.common.collect.Lists;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

import com.google.android.gms.wearable.Wearable;

/**
 * When paired with an iOS phone, checks the SSID received from the phone and compares it
 * to the list of known configured Wifi networks.  If the SSID is not recognized, a card will be
 * displayed in Home, giving the user the option to configure. Once the card for an SSID has been
 * dismissed twice, it is no longer posted for that SSID.
 */
public final class WiFiSyncer implements SingleDataEventListener {
    private static final String TAG = "WiFiSyncer";
    /**
     * Path of the phone's SSID data item; the constructor queries it and onDataChanged ignores
     * every other path.
     */
    private static final String SSID_DATA_ITEM_PATH = WearableHostUtil.pathWithFeature("ios_wifi", "/ssid");
    /**
     * Maximum age of wifiCache before processSSID reloads it: 24 hours, or 86400 seconds.
     */
    private static final long CACHE_REFRESH_TIME_SEC = TimeUnit.HOURS.toSeconds(24);
    /**
     * Largest allowed gap between now and the item's timestamp for a non-initial sync: 120
     * seconds.
     */
    private static final long MAX_STALENESS_NON_INITIAL_SSID_SEC = TimeUnit.MINUTES.toSeconds(2);
    /**
     * Initial syncs get a wider window of 900 seconds; an item stamped 200 seconds ago is
     * processed if initial but ignored otherwise.
     */
    private static final long MAX_STALENESS_INITIAL_SSID_SEC = TimeUnit.MINUTES.toSeconds(15);
    /**
     * Broadcast fired by the card's delete intent, with the SSID in the SSID extra; the receiver
     * forwards it to RpcHandler to be counted.
     */
    private static final String DISMISS_WIFI_NOTIFICATION_ACTION =
            "com.google.android.clockwork.home.alt.action.DISMISS_WIFI";
    /**
     * Test-only actions, added to the receiver's filter only on userdebug builds.
     */
    private static final String ACTION_TEST_SSID_CHANGE =
            "com.google.android.clockwork.home.alt.action.TEST_SSID_CHANGE";
    private static final String ACTION_CLEAR = "com.google.android.clockwork.home.alt.action.CLEAR";
    private static final String SSID = "SSID";
    /**
     * Fixed tag, so posting and cancelling always address the same single card.
     */
    private static final String STREAM_ITEM_TAG = "ios_new_ssid_detected_card";
    /**
     * Prefix of the per-SSID dismissal counter key; the counter for SSID Home is stored under
     * ios-wifi-ssid-dismissed-Home.
     */
    private static final String PREFS_NUM_DISMISSALS_KEY_BASE = "ios-wifi-ssid-dismissed-";
    public final Context context;
    public final StreamClient streamClient;
    public final Handler handler;

    public final PowerManager powerManager;
    /**
     * Stays null until updateWifiCache first succeeds, and processSSID treats null as needing a
     * reload.
     */
    private List<String> wifiCache = null;
    /**
     * SSID waiting for the cache reload; it is cleared once checked, or dropped when the
     * configuration list is null.
     */
    private String ssidBeingProcessed;
    /**
     * Set when this class turned Wifi on itself, so the enabled broadcast knows to turn it off
     * again after reading the configurations.
     */
    public boolean forcingWifiOn;
    /**
     * Epoch seconds of the last cache fill, compared against CACHE_REFRESH_TIME_SEC.
     */
    private long wifiCacheWriteTimeInSeconds;

    public WiFiSyncer(Context context, StreamClient streamClient) {
        this.context = context;
        this.streamClient = streamClient;
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Dismissal counts are written on this dedicated thread through RpcHandler rather than in
        // the receiver.
        HandlerThread handlerThread = new HandlerThread("ClockworkHome.AltWifiSyncer");
        handlerThread.start();
        this.handler = new RpcHandler(handlerThread.getLooper());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(DISMISS_WIFI_NOTIFICATION_ACTION);

        int receiverFlags = Context.RECEIVER_NOT_EXPORTED;
        // The test actions are registered only on userdebug builds, where the receiver is
        // exported so that they can be sent from outside the app.
        if (Build.TYPE.equals("userdebug")) {
            receiverFlags = Context.RECEIVER_EXPORTED;
            intentFilter.addAction(ACTION_TEST_SSID_CHANGE);
            intentFilter.addAction(ACTION_CLEAR);
        }
        context.registerReceiver(broadcastReceiver, intentFilter, receiverFlags);

        // Process an SSID data item that may already be present.
        PendingResult<DataItemBuffer> result = Wearable.DataApi.getDataItems(
                WearableHost.getSharedClient(),
                WearableHostUtil.pathToWearUri(SSID_DATA_ITEM_PATH),
                0);
        // Only the first returned item is processed; a failed query is just logged and is not
        // retried.
        WearableHost.setCallback(result, new ResultCallback<DataItemBuffer>() {
            @Override
            public void onResult(DataItemBuffer dataItems) {
                if (dataItems.mStatus.isSuccess()) {
                    DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(dataItems);
                    if (dataItem == null) {
                        debugLog("No SSID data item");
                    } else {
                        processSSIDDataItem(dataItem);
                    }
                } else {
                    debugLog("unable to get dataItems: " + dataItems.mStatus);
                }
            }
        });
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While the flag is off, every broadcast is dropped, including dismissals, which
            // therefore go uncounted.
            if (!((Boolean) GKeys.ENABLE_IOS_WIFI_SYNCER.retrieve())) {
                return;
            }
            debugLog("onReceive: " + intent.getAction());
            switch (intent.getAction()) {
                // Power-save changes need no work here; the mode is read directly when a network
                // state change arrives.
                case PowerManager.ACTION_POWER_SAVE_MODE_CHANGED:
                    return;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    NetworkInfo networkInfo =
                            (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (networkInfo == null) {
                        return;
                    }
                    // In power-save mode, connections neither refresh the cache nor cancel the
                    // card.
                    if (powerManager.isPowerSaveMode()) {
                        return;
                    }

                    debugLog("Got network state change: " + networkInfo.getDetailedState());
                    // Once connected, the configured list is refreshed and any posted card is
                    // cancelled.
                    if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                        updateWifiCache();
                        streamClient.cancel(getStreamItemId());
                    }
                    return;
                // The state is mapped to a string only for the debug log.
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    int wifiState =
                            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    String wifiStateStr = "Unknown";
                    switch (wifiState) {
                        case WifiManager.WIFI_STATE_DISABLED:
                            wifiStateStr = "Disabled";
                            break;
                        case WifiManager.WIFI_STATE_DISABLING:
                            wifiStateStr = "Disabling";
                            break;
                        case WifiManager.WIFI_STATE_ENABLED:
                            wifiStateStr = "Enabled";
                            break;
                        case WifiManager.WIFI_STATE_ENABLING:
                            wifiStateStr = "Enabling";
                            break;
                    }
                    debugLog("Wifi state changed to: " + wifiStateStr);

                    // Reloading first lets a parked SSID be checked; only after that is Wifi
                    // turned back off, if this class had forced it on.
                    if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                        updateWifiCache();
                        if (forcingWifiOn) {
                            forceWifi(false);
                        }
                    }
                    return;
                case DISMISS_WIFI_NOTIFICATION_ACTION:
                    debugLog("Wifi card dismissed for SSID: " + intent.getExtras().getString(SSID));
                    // The extras travel as the message object with what 0, the only code
                    // RpcHandler handles.
                    Message.obtain(handler, 0 /* what */, intent.getExtras() /* obj */)
                            .sendToTarget();
                    return;
                case ACTION_TEST_SSID_CHANGE:
                    // Uses the current time so the test SSID always passes the staleness check.
                    processSSID("ExampleNet-Demo", getCurrentTimeSec(), false);
                    return;
                case ACTION_CLEAR:
                    ((SharedPreferences) HomePrefs.INSTANCE.get(WiFiSyncer.this.context))
                            .edit().remove(getSharedPrefsKey("ExampleNet-Demo")).apply();
                    break;
            }
        }
    };

    @Override
    public void onDataChanged(DataEvent dataEvent) {
        if (!((Boolean) GKeys.ENABLE_IOS_WIFI_SYNCER.retrieve())) {
            return;
        }
        String path = dataEvent.getDataItem().getUri().getPath();
        if (!path.equals(SSID_DATA_ITEM_PATH)) {
            Log.w(TAG, "Unrecognized data item path: " + path);
            return;
        }
        debugLog("SSID dataitem changed");

        // Deletions of the item are ignored and leave any posted card in place.
        if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
            processSSIDDataItem(dataEvent.getDataItem());
        }
    }

    void processSSIDDataItem(DataItem dataItem) {
        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
        String ssid = dataMapItem.getDataMap().getString("ssid");
        // A missing timestamp defaults to 0, which makes the item stale: now minus 0 exceeds
        // either limit. A missing flag means the 120-second limit applies.
        long timestampSec = dataMapItem.getDataMap().getLong("timestamp_sec", 0L);
        boolean isInitialSync = dataMapItem.getDataMap().getBoolean("is_initial_sync", false);
        processSSID(ssid, timestampSec, isInitialSync);
    }

    void processSSID(String ssid, long timestampSec, boolean isInitialSync) {
        debugLog(String.format(Locale.US, "Got SSID data item - (%s, %d, %b) ",
                ssid, timestampSec, isInitialSync));
        if (ssid == null) {
            debugLog("Unable to process a null SSID");
            return;
        }

        long staleness = isInitialSync ?
                MAX_STALENESS_INITIAL_SSID_SEC : MAX_STALENESS_NON_INITIAL_SSID_SEC;
        // Example: with now at 1000 and the item stamped at 850, the gap is 150, so a non-initial
        // item is ignored but an initial one proceeds.
        if (getCurrentTimeSec() - timestampSec > staleness) {
            debugLog("Receiving stale data item. Ignoring.");
            return;
        }

        SharedPreferences sharedPreferences = (SharedPreferences) HomePrefs.INSTANCE.get(context);
        String key = getSharedPrefsKey(ssid);
        int numDismissals = sharedPreferences.getInt(key, 0);
        debugLog("Retrieved num dismissals for ssid:" + numDismissals + " for key: " + key);
        // Once a card for this SSID has been dismissed twice, processSSID stops posting it;
        // RpcHandler does the counting.
        if (numDismissals >= 2) {
            debugLog("Too many dismissals for this SSID - not posting " +
                    "notification: " + numDismissals);
            return;
        }

        // Example: a cache written 3600 seconds ago is used directly, while one written 90000
        // seconds ago triggers a reload.
        if ((wifiCache != null)
               && getCurrentTimeSec() - wifiCacheWriteTimeInSeconds <= CACHE_REFRESH_TIME_SEC) {
            maybePostNotification(ssid);
        } else {
            // Parked for updateWifiCache; a second SSID arriving before the reload replaces this
            // one.
            ssidBeingProcessed = ssid;
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (!wifiManager.isWifiEnabled()) {
                // When the enabled broadcast arrives, the receiver calls updateWifiCache and then
                // undoes this.
                forceWifi(true);
            } else {
                updateWifiCache();
            }
        }
    }

    /**
     * Needs wifiCache to be non-null, which both callers ensure. The match is exact and
     * case-sensitive against the unquoted configured SSIDs.
     */
    private void maybePostNotification(String ssid) {
        for (String wifiNetworkSSID : wifiCache) {
            if (wifiNetworkSSID.equals(ssid)) {
                debugLog("Wifi network known - nothing to do");
                return;
            }
        }

        debugLog("Posting notification");
        String streamItemTitle =
                context.getResources().getString(R.string.ios_notification_add_wifi_network_title, ssid);
        String streamItemMessage =
                context.getResources().getString(R.string.ios_notification_add_wifi_network_body);

        StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
        // Package and tag come from getStreamItemId so that the cancel on connect removes this
        // card.
        builder.localPackageName = getStreamItemId().packageName;
        builder.tag = getStreamItemId().tag;
        builder = builder.setPriority(2);

        Intent dismissIntent = new Intent(DISMISS_WIFI_NOTIFICATION_ACTION);
        dismissIntent.putExtra(SSID, ssid);

        // Every dismiss intent uses request code 0, so FLAG_CANCEL_CURRENT replaces the earlier
        // one and the extra carries the latest SSID.
        PendingIntent pendingDismissIntent = PendingIntent.getBroadcast(
                context, 0 /* requestCode */, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.deleteIntent = pendingDismissIntent;
        builder.color = context.getColor(R.color.cw_system_notification);
        // Main page of the card, which holds the title, body, action and icon.
        ImageProviders mainPage = builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
        mainPage.title = streamItemTitle;
        mainPage.notificationContentText = streamItemMessage;
        // The single action opens the add-network settings screen.
        ImageProviders mainPageWithAction = mainPage.addAction(
                new NotificationCompat.Action(
                        R.drawable.ic_cc_settings_add,
                        context.getResources().getString(R.string.ios_notification_add_wifi_network),
                        PendingIntent.getActivity(
                                context,
                                0 /* requestCode */,
                                new Intent("com.google.android.clockwork.settings.connectivity.wifi.ADD_NETWORK_SETTINGS")
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                PendingIntent.FLAG_CANCEL_CURRENT)));
        mainPageWithAction.hintHideIcon = true;
        // Index 0 points at the only action added above.
        mainPageWithAction.contentActionIndex = 0;
        mainPageWithAction.streamItemImageLoader =
                ImageProviders.newResourceBasedProvider(
                        context, 0, R.drawable.ic_cc_settings_wifi_4);

        StreamItemIdAndRevision idAndRevision = getStreamItemId();
        streamClient.post(builder.buildWithChangeLog(null), idAndRevision.id, idAndRevision.notifKey);
    }

    /**
     * Builds the same value on every call: the app's package, the fixed tag, id 0 and a null
     * notification key. It is shared by post and cancel.
     */
    StreamItemIdAndRevision getStreamItemId() {
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder()
                .setPackageName(context.getPackageName());
        builder.tag = STREAM_ITEM_TAG;
        builder.id = 0;
        builder.notifKey = null;
        return builder.build();
    }

    /**
     * Reloads the SSIDs of the configured Wifi networks and, if an SSID is waiting to be
     * processed, checks it against them.
     */
    final void updateWifiCache() {
        debugLog("Obtaining Wifi configurations.");
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> wifiConfigs = wifiManager.getConfiguredNetworks();

        // Returns with the old cache and timestamp unchanged, so a later processSSID may try
        // again.
        if (wifiConfigs == null) {
            debugLog("Wifi configuration is null");
            ssidBeingProcessed = null;
            return;
        }

        // A fresh list replaces the old one, so networks removed since the last fill disappear.
        this.wifiCache = Lists.newArrayList();
        for (WifiConfiguration wifiConfig : wifiConfigs) {
            String ssid = wifiConfig.SSID;
            debugLog("Wifi configuration: " + ssid);
            // Quotes are removed only when both ends have one, so "Home" in quotes becomes Home,
            // while a value with only a leading quote is kept as is.
            if (ssid != null) {
                // Configured SSIDs are usually wrapped in double quotes.
                ssid = ssid.startsWith("\"") ? (ssid.endsWith("\"")
                        ? ssid.substring(1, ssid.length() - 1) : ssid) : ssid;
                wifiCache.add(ssid);
            }
        }

        // Stamped only after a successful fill, so the 24-hour window counts from here.
        wifiCacheWriteTimeInSeconds = getCurrentTimeSec();
        // The parked SSID is checked against the list just built and then cleared so it is handled
        // only once.
        if (ssidBeingProcessed != null) {
            maybePostNotification(ssidBeingProcessed);
            ssidBeingProcessed = null;
        }
    }

    /**
     * Sets the Wifi state and records whether Wifi is being forced on.
     */
    final void forceWifi(boolean status) {
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(status);
        // Passing false clears the flag, so Wifi is switched back off at most once per forcing.
        forcingWifiOn = status;
    }

    /**
     * Runs on the syncer's own thread; message what 0 carries the dismiss broadcast's extras.
     */
    final class RpcHandler extends Handler {

        RpcHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    Bundle bundle = (Bundle) message.obj;
                    String ssid = bundle.getString(SSID);
                    SharedPreferences sharedPreferences = (SharedPreferences) HomePrefs.INSTANCE.get(context);
                    String key = getSharedPrefsKey(ssid);
                    // Read, increment, write: a first dismissal stores 1 and a second stores 2,
                    // after which processSSID no longer posts for that SSID. Every increment runs
                    // on this one thread.
                    int numDismissals = sharedPreferences.getInt(key, 0) + 1;
                    debugLog("Updating num dismissals to: " + numDismissals +
                            " for key: " + key);
                    sharedPreferences.edit().putInt(key, numDismissals).apply();
                    break;
            }
        }
    }

    static void debugLog(String str) {
        // Output appears only when DEBUG logging is enabled for the WiFiSyncer tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, str);
        }
    }

    static String getSharedPrefsKey(String ssid) {
        // The SSID is appended as is, so each distinct SSID string gets its own counter.
        return PREFS_NUM_DISMISSALS_KEY_BASE + ssid;
    }

    static long getCurrentTimeSec() {
        // Truncates to whole epoch seconds, the unit processSSID compares against timestamp_sec
        // and the cache write time.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}

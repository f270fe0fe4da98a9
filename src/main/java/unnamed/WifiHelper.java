/*
 * Holds the state and the side-effecting operations for getting the watch onto WiFi while a system
 * update is pending. The constructor registers WifiStateReceiver twice: once for update,
 * power-save and WiFi-state broadcasts, and once for this class's own alarm actions. The receiver
 * then drives the flow by reading and changing the public fields here: the current update hash,
 * the flow and timer flags, the card flags and the network callback. The methods post or cancel
 * the two stream cards, request or release a network, and set or cancel elapsed-time alarms. reset
 * returns all of this to its starting state.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.clockwork.home.ios.UseWifiIntentService;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

public final class WifiHelper {
    public static final FeatureFlagsHolder NULL_INSTANCE = new FeatureFlagsHolder((byte[]) null);
    private final AlarmManager alarmManager;
    public final Context context;
    /**
     * Hash of the update currently being handled, taken from the broadcast extra. Null means there
     * is no current update; hasCurrentOta reports this and reset restores it.
     */
    public Integer currentOtaHash;
    /**
     * True while the downloading-update card is posted. The receiver sets it after posting, and
     * hideDownloadingUpdateCard clears it after cancelling.
     */
    public boolean downloadingUpdateCardShowing;
    /**
     * True from the start of the automatic flow until stopAutomaticWifiFlow or reset. While it is
     * set, further wifi-needed broadcasts and WiFi state changes are ignored.
     */
    public boolean inAutomaticFlow;
    /**
     * True while the manual disable alarm is pending. Wifi-needed broadcasts are ignored until
     * that alarm fires or cancelAlarms clears the flag.
     */
    public boolean manualWifiTimerActive;
    /**
     * Non-null only while a network request is outstanding, so releaseWifiConnection knows what to
     * unregister.
     */
    public OtaWifiNetworkCallback networkCallback;
    public final ElapsedTimes config;
    public final SharedPreferences preferences;
    public final PowerManager powerManager;
    public final MigrationStreamManager streamItemManager;
    /**
     * Lets postWifiNeededCard post the card at most once, and lets hideWifiNeededCard cancel only
     * when the card is shown.
     */
    private boolean wifiCardShowing;
    private final BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);
    /**
     * When set, the wifi-needed card uses its manual-disable wording. It is set when the manual
     * timer fires and cleared by reset.
     */
    public boolean wifiManuallyDisabled;

    public WifiHelper(ElapsedTimes config, Context context, MigrationStreamManager manager) {
        this.config = config;
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.update.ALT_WEARABLE_WIFI_NEEDED");
        intentFilter.addAction("com.google.android.update.SYSTEM_UPDATE");
        intentFilter.addAction("com.google.android.gms.update.STATUS_CHANGED");
        intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        // The bypass-clearing action is listened for only on builds whose type is not "user".
        if (!Build.TYPE.equals("user")) {
            intentFilter.addAction("com.google.android.clockwork.home.alt.ALT_CLEAR_BYPASS_WIFI_REQUIREMENT");
        }
        context.registerReceiver(this.wifiReceiver, intentFilter);
        // Alarm actions are only ever sent by this package's own pending intents.
        IntentFilter alarmFilter = new IntentFilter();
        alarmFilter.addAction("com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS");
        alarmFilter.addAction("com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI");
        alarmFilter.addAction("com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Context.RECEIVER_NOT_EXPORTED
            context.registerReceiver(this.wifiReceiver, alarmFilter, 4);
        } else {
            context.registerReceiver(this.wifiReceiver, alarmFilter);
        }
        this.alarmManager = (AlarmManager) context.getSystemService("alarm");
        // Holds one entry per update hash, keyed by the hash; the receiver writes a value there
        // once the automatic flow has started for that update.
        this.preferences = SharedPreferencesLoader.getStrictPreferences(context, "IosWifiHelper.SharedPreferences");
        this.powerManager = (PowerManager) context.getSystemService("power");
        this.streamItemManager = manager;
    }

    public final void cancelAlarms() {
        LogUtil.debugLoggable("IosWifiHelper", "Canceling alarms");
        // The timer flag is cleared together with the alarms, so wifi-needed broadcasts are
        // accepted again afterwards.
        this.manualWifiTimerActive = false;
        // Alarms are matched by their action alone, because buildAlarmIntent uses the same
        // package, request code 0 and no extras for every one.
        this.alarmManager.cancel(buildAlarmIntent("com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS"));
        this.alarmManager.cancel(buildAlarmIntent("com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI"));
        this.alarmManager.cancel(buildAlarmIntent("com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI"));
    }

    public final void hideDownloadingUpdateCard() {
        LogUtil.debugLoggableFormat("IosWifiHelper", "hideDownloadingUpdateCard: mDownloadingUpdateCardShowing = %s", Boolean.valueOf(this.downloadingUpdateCardShowing));
        if (this.downloadingUpdateCardShowing) {
            MigrationStreamManager migrationStreamManager = this.streamItemManager;
            // Identified by package, tag and id 0 so the cancel targets the card the receiver
            // posted under the same tag.
            StreamItemIdAndRevision$Builder newBuilder = StreamItemIdAndRevision.newBuilder();
            newBuilder.setPackageName(this.context.getPackageName());
            newBuilder.setTag("com.google.android.clockwork.home.alt.DownloadingUpdate");
            newBuilder.setId(0);
            newBuilder.setNotifKey(null);
            migrationStreamManager.cancelFromClient(newBuilder.build());
            this.downloadingUpdateCardShowing = false;
        }
    }

    public final void hideWifiNeededCard() {
        LogUtil.debugLoggableFormat("IosWifiHelper", "hideWifiNeededCard: mWifiCardShowing = %s", Boolean.valueOf(this.wifiCardShowing));
        // Same cancel pattern, using the WifiNeeded tag that postWifiNeededCard posts with.
        if (this.wifiCardShowing) {
            MigrationStreamManager migrationStreamManager = this.streamItemManager;
            StreamItemIdAndRevision$Builder newBuilder = StreamItemIdAndRevision.newBuilder();
            newBuilder.setPackageName(this.context.getPackageName());
            newBuilder.setTag("com.google.android.clockwork.home.alt.WifiNeeded");
            newBuilder.setId(0);
            newBuilder.setNotifKey(null);
            migrationStreamManager.cancelFromClient(newBuilder.build());
            this.wifiCardShowing = false;
        }
    }

    public final void postWifiNeededCard() {
        String string;
        String string2;
        LogUtil.debugLoggableFormat("IosWifiHelper", "postWifiNeededCard: mWifiCardShowing = %s", Boolean.valueOf(this.wifiCardShowing));
        // In airplane mode or power save nothing is posted and wifiCardShowing stays false, so a
        // later call can still post the card.
        if (isAirplaneModeOn(this.context)) {
            return;
        }
        if (this.powerManager.isPowerSaveMode()) {
            LogUtil.debugLoggable("IosWifiHelper", "Not posting WiFi needed card in power save mode");
            return;
        }
        if (!this.wifiCardShowing) {
            // Both title and body switch on wifiManuallyDisabled, picking the manual-disable
            // resources when it is set.
            if (true != this.wifiManuallyDisabled) {
                string = this.context.getResources().getString(R.string.alt_used_self_and_needs_wifi_template);
            } else {
                string = this.context.getResources().getString(R.string.alt_used_self_and_needs_wifi_title);
            }
            if (true != this.wifiManuallyDisabled) {
                string2 = this.context.getResources().getString(R.string.alt_used_self_and_connect_to_wifi_body);
            } else {
                string2 = this.context.getResources().getString(R.string.alt_used_self_and_manually_turned_off_wifi_body);
            }
            StreamItemData.Builder newBuilder = StreamItemData.newBuilder();
            newBuilder.setLocalPackageName(this.context.getPackageName());
            newBuilder.setTag("com.google.android.clockwork.home.alt.WifiNeeded");
            // The card is ongoing and tagged WifiNeeded, so hideWifiNeededCard can cancel it by
            // that tag.
            newBuilder.setOngoing(true);
            newBuilder.setColor(this.context.getColor(R.color.tilt_to_wake_left));
            newBuilder.setTitle(string);
            newBuilder.setContentText(string2);
            Context context = this.context;
            // Tapping the card starts UseWifiIntentService with the ALT_USE_WIFI action.
            // FLAG_UPDATE_CURRENT reuses any existing pending intent for it and updates its
            // extras.
            newBuilder.setContentIntent(PendingIntent.getService(this.context, 0, new Intent("com.google.android.clockwork.home.alt.ALT_USE_WIFI").setClass(context, UseWifiIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT));
            newBuilder.setPriority(2);
            newBuilder.setImageProvider(CompanionUtil.createImageLoader(this.context, R.drawable.ota_downloading, true));
            this.streamItemManager.post(newBuilder.build(), 0, null);
            this.wifiCardShowing = true;
        }
    }

    public final void releaseWifiConnection() {
        LogUtil.debugLoggable("IosWifiHelper", "Releasing WiFi connection.");
        // The null check means a second release does nothing. Clearing the field afterwards
        // records that no request is outstanding.
        if (this.networkCallback != null) {
            ((ConnectivityManager) this.context.getSystemService("connectivity")).unregisterNetworkCallback(this.networkCallback);
            this.networkCallback = null;
        }
    }

    public final void requestWifiConnection() {
        LogUtil.debugLoggable("IosWifiHelper", "Requesting WiFi connection.");
        NetworkRequest build = new NetworkRequest.Builder().addTransportType(1).build();
        // The callback is kept in the field so releaseWifiConnection can later unregister exactly
        // this request.
        this.networkCallback = new OtaWifiNetworkCallback(this);
        ((ConnectivityManager) this.context.getSystemService("connectivity")).requestNetwork(build, this.networkCallback);
    }

    /**
     * Clears the alarms and the manual timer flag, hides both cards, drops the current update and
     * the network request, and clears both flow flags. The next wifi-needed broadcast is then
     * handled as a new update.
     */
    public final void reset() {
        cancelAlarms();
        hideWifiNeededCard();
        hideDownloadingUpdateCard();
        this.currentOtaHash = null;
        releaseWifiConnection();
        this.inAutomaticFlow = false;
        this.wifiManuallyDisabled = false;
    }

    public final void setAlarm(long j, String str) {
        LogUtil.debugLoggableFormat("IosWifiHelper", "Set alarm for action: %s", str);
        // j is a delay in milliseconds on the elapsed-realtime clock, and the alarm wakes the
        // device. For example, j = 60000 fires one minute after this call, unaffected by
        // wall-clock changes.
        this.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + j, buildAlarmIntent(str));
    }

    public final void stopAutomaticWifiFlow() {
        LogUtil.debugLoggableFormat("IosWifiHelper", "stopAutomaticWifiFlow: mInAutomaticFlow = %s", Boolean.valueOf(this.inAutomaticFlow));
        // Does nothing when not in the flow. Otherwise it ends the flow, cancels every pending
        // alarm and drops the network request, but leaves the cards and the current update
        // untouched.
        if (this.inAutomaticFlow) {
            this.inAutomaticFlow = false;
            cancelAlarms();
            releaseWifiConnection();
        }
    }

    public final boolean isWifiConnected() {
        // Returns false when the connectivity service is unavailable or reports no info for the
        // queried type. Only the CONNECTED state counts, so a connection still being set up
        // returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAirplaneModeOn(Context context) {
        // The global setting is read with a default of 0, so a missing value counts as off; only
        // exactly 1 counts as on.
        return Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
    }

    private final PendingIntent buildAlarmIntent(String str) {
        // Restricting the intent to this package keeps delivery inside the app.
        // FLAG_CANCEL_CURRENT drops any existing pending intent for the same action before a new
        // one is created.
        Intent putExtra = new Intent(str).setPackage(this.context.getPackageName());
        return PendingIntent.getBroadcast(this.context, 0, putExtra, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public final boolean hasCurrentOta() {
        return this.currentOtaHash != null;
    }
}

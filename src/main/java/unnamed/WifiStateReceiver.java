/*
 * Turns each broadcast that WifiHelper registered for into one step of its WiFi-for-update flow.
 * It keeps no state of its own; everything is read from and written to the helper. A wifi-needed
 * broadcast starts the automatic flow the first time an update asks, with a network request and a
 * one-minute check alarm, and posts the wifi-needed card on later requests. Update status
 * broadcasts either reset the helper or schedule WiFi to be dropped after three minutes. Alarm
 * actions end the automatic or manual timers, WiFi state changes swap the cards, and entering
 * power save tears everything down.
 */
package unnamed;

import com.google.android.clockwork.settings.SettingsContract;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

final class WifiStateReceiver extends BroadcastReceiver {
    final WifiHelper helper;

    public WifiStateReceiver(WifiHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.debugLoggableFormat("IosWifiHelper", "onReceive: %s", action);
        switch (action) {
            case "com.google.android.gms.update.ALT_WEARABLE_WIFI_NEEDED": {
                // A missing extra gives 0. The hash identifies the update: it is compared with
                // currentOtaHash and used as the preference key.
                int updateUrlHash = intent.getIntExtra("update_url_hash", 0);
                Integer otaHash = Integer.valueOf(updateUrlHash);
                LogUtil.debugLoggableFormat("IosWifiHelper", "handleAltWifiBroadcast: %s", otaHash);
                // Each of the three guards below drops the broadcast without touching any state.
                if (helper.manualWifiTimerActive) {
                    LogUtil.debugLoggable("IosWifiHelper", "Ignoring alt_wifi_needed broadcast as we're waiting for manual wifi timer to fire");
                    return;
                }
                if (WifiHelper.isAirplaneModeOn(helper.context)) {
                    LogUtil.debugLoggable("IosWifiHelper", "Ignoring alt_wifi_needed broadcast in airplane mode");
                    return;
                }
                if (helper.powerManager.isPowerSaveMode()) {
                    LogUtil.debugLoggable("IosWifiHelper", "Ignoring alt_wifi_needed broadcast as we are in power save mode");
                    return;
                }
                // A different update replaces the current one. reset drops its alarms, cards and
                // network request before the new hash is stored.
                if (helper.hasCurrentOta() && helper.currentOtaHash.intValue() != updateUrlHash) {
                    LogUtil.warn("IosWifiHelper", "Got wifi needed broadcast for an OTA different than the one being processed");
                    helper.reset();
                }
                helper.currentOtaHash = otaHash;
                // The preference key is the hash in decimal; for example, hash -1234 becomes the
                // key "-1234".
                String otaKey = Integer.toString(updateUrlHash);
                // Every broadcast that gets past the guards hides the downloading card, whichever
                // branch follows.
                helper.hideDownloadingUpdateCard();
                if (!helper.inAutomaticFlow) {
                    // The automatic flow runs only the first time an OTA asks for WiFi.
                    if (helper.preferences.getLong(otaKey, 0L) <= 0L) {
                        helper.hideWifiNeededCard();
                        LogUtil.debugLoggableFormat("IosWifiHelper", "startAutomaticWifiFlow: mInAutomaticFlow = %s", Boolean.valueOf(helper.inAutomaticFlow));
                        if (!helper.inAutomaticFlow) {
                            helper.inAutomaticFlow = true;
                            // The one-minute alarm leads to the ALT_AUTO_CHECK_WIFI_STATUS case
                            // below, which checks whether the connection came up.
                            helper.requestWifiConnection();
                            helper.setAlarm(60000L, "com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS");
                        }
                        // The value from config.getCreatedAt() marks this update as seen. Because
                        // the check is value <= 0, a stored value of 0 or less would let the flow
                        // run again.
                        helper.preferences.edit().putLong(otaKey, helper.config.getCreatedAt()).apply();
                        return;
                    }
                    // Later requests for an update already seen go straight to posting the
                    // wifi-needed card.
                    helper.postWifiNeededCard();
                    return;
                }
                LogUtil.debugLoggable("IosWifiHelper", "Ignoring broadcast as we're already in the automatic WiFi flow");
                return;
            }
            case "com.google.android.update.SYSTEM_UPDATE":
            case "com.google.android.gms.update.STATUS_CHANGED":
                int i = intent.getIntExtra("status", -1);
                LogUtil.debugLoggableFormat("IosWifiHelper", "Got system update broadcast with status: %s", Integer.valueOf(i));
                // -1 is the default when the status extra is absent, and it is ignored with a
                // warning. Statuses 3 and 0 end handling of the update through reset, status 2
                // continues below, and any other value does nothing.
                if (i == -1) {
                    LogUtil.warn("IosWifiHelper", "Ignoring system update status broadcast with invalid status");
                } else if (i == 3 || i == 0) {
                    helper.reset();
                } else if (i == 2) {
                    // Status 2 first hides the wifi-needed card. Inside the automatic flow it
                    // schedules the automatic disable 3 minutes (180000 ms) later; otherwise it
                    // acts only if WiFi is already connected.
                    helper.hideWifiNeededCard();
                    if (helper.inAutomaticFlow) {
                        helper.setAlarm(180000L, "com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI");
                    } else if (helper.isWifiConnected()) {
                        // The downloading card is skipped in power save or when it is already
                        // showing, but the manual timer below starts either way.
                        LogUtil.debugLoggableFormat("IosWifiHelper", "postDownloadingUpdateCard: mDownloadingUpdateCardShowing = %s", Boolean.valueOf(helper.downloadingUpdateCardShowing));
                        if (helper.powerManager.isPowerSaveMode()) {
                            LogUtil.debugLoggable("IosWifiHelper", "Not posting downloading update card in power save mode");
                        } else if (!helper.downloadingUpdateCardShowing) {
                            String string = helper.context.getResources().getString(R.string.downloading_update);
                            StreamItemData.Builder newBuilder = StreamItemData.newBuilder();
                            newBuilder.setLocalPackageName(helper.context.getPackageName());
                            newBuilder.setTag("com.google.android.clockwork.home.alt.DownloadingUpdate");
                            newBuilder.setOngoing(false);
                            newBuilder.setColor(helper.context.getColor(R.color.tilt_to_wake_left));
                            newBuilder.setContentText(string);
                            newBuilder.setPriority(2);
                            newBuilder.setImageProvider(CompanionUtil.createImageLoader(helper.context, R.drawable.ota_downloading, true));
                            helper.streamItemManager.post(newBuilder.build(), 0, null);
                            helper.downloadingUpdateCardShowing = true;
                        }
                        // The flag is set before the alarm, so wifi-needed broadcasts are ignored
                        // until the manual disable fires 3 minutes later.
                        helper.manualWifiTimerActive = true;
                        helper.setAlarm(180000L, "com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI");
                    }
                }
                break;
            case "com.google.android.clockwork.home.alt.ALT_AUTO_CHECK_WIFI_STATUS":
                WifiHelper wifiHelper = this.helper;
                LogUtil.debugLoggable("IosWifiHelper", "handleAutomaticCheckWifiStatus");
                // This alarm is expected one minute after the flow starts; outside the flow the
                // broadcast only logs a warning.
                if (!wifiHelper.inAutomaticFlow) {
                    LogUtil.warn("IosWifiHelper", "Shouldn't be getting check wifi status broadcast outside of automatic WiFi flow");
                    return;
                } else if (!wifiHelper.isWifiConnected()) {
                    // Without a connection the flow ends and the card asks the user to connect.
                    // With a connection, WiFi gets 3 more minutes through the automatic disable
                    // alarm.
                    wifiHelper.stopAutomaticWifiFlow();
                    wifiHelper.postWifiNeededCard();
                    return;
                } else {
                    LogUtil.debugLoggable("IosWifiHelper", "Leaving wifi on for more time as we are connected");
                    wifiHelper.setAlarm(180000L, "com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI");
                    return;
                }
            case "com.google.android.clockwork.home.alt.ALT_AUTO_DISABLE_WIFI":
                WifiHelper wifiHelper2 = this.helper;
                LogUtil.debugLoggable("IosWifiHelper", "handleAutomaticDisableWifiAction");
                // stopAutomaticWifiFlow does nothing outside the flow, but the card is still
                // posted, subject to the airplane-mode and power-save checks.
                wifiHelper2.stopAutomaticWifiFlow();
                wifiHelper2.postWifiNeededCard();
                return;
            case "com.google.android.clockwork.home.alt.ALT_CLEAR_BYPASS_WIFI_REQUIREMENT":
                WifiHelper wifiHelper3 = this.helper;
                // Resets the bypass time to 0: up to Android P through the settings provider URI,
                // on later versions directly in Settings.Global.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("alt_bypass_wifi_requirement_time_millis", 0);
                    wifiHelper3.context.getContentResolver().update(SettingsContract.ALT_BYPASS_WIFI_REQUIREMENT_TIME_URI, contentValues, null, null);
                    return;
                }
                Settings.Global.putLong(wifiHelper3.context.getContentResolver(), "alt_bypass_wifi_requirement_time_millis", 0);
                return;
            case "com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI":
                WifiHelper wifiHelper4 = this.helper;
                LogUtil.debugLoggable("IosWifiHelper", "handleManualDisableWifiAction");
                // Clearing the timer flag lets wifi-needed broadcasts through again. The network
                // is released if one was requested, and wifiManuallyDisabled switches the card to
                // its manual-disable wording.
                wifiHelper4.manualWifiTimerActive = false;
                wifiHelper4.releaseWifiConnection();
                wifiHelper4.wifiManuallyDisabled = true;
                wifiHelper4.postWifiNeededCard();
                return;
            case "android.net.wifi.STATE_CHANGE":
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                WifiHelper wifiHelper5 = this.helper;
                // State changes are handled only while an update is pending, outside the automatic
                // flow and outside power save. A missing networkInfo extra is ignored.
                if (networkInfo != null && wifiHelper5.hasCurrentOta() && !wifiHelper5.inAutomaticFlow && !wifiHelper5.powerManager.isPowerSaveMode()) {
                    LogUtil.debugLoggableFormat("IosWifiHelper", "Got network state change: %s", networkInfo.getDetailedState());
                    // CONNECTED hides the wifi-needed card, DISCONNECTED swaps the downloading
                    // card for the wifi-needed card, and every other detailed state is ignored.
                    if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
                        wifiHelper5.hideWifiNeededCard();
                        return;
                    } else if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
                        wifiHelper5.hideDownloadingUpdateCard();
                        wifiHelper5.postWifiNeededCard();
                        return;
                    }
                }
                break;
            case "android.os.action.POWER_SAVE_MODE_CHANGED":
                WifiHelper wifiHelper6 = this.helper;
                LogUtil.debugLoggableFormat("IosWifiHelper", "handlePowerSaveModeChanged: %s", Boolean.valueOf(wifiHelper6.powerManager.isPowerSaveMode()));
                // Only entering power save with an update pending does anything; leaving power
                // save changes nothing here.
                if (wifiHelper6.hasCurrentOta() && wifiHelper6.powerManager.isPowerSaveMode()) {
                    LogUtil.debugLoggable("IosWifiHelper", "Hiding cards and turning off WiFi as we are in power save mode");
                    wifiHelper6.hideDownloadingUpdateCard();
                    wifiHelper6.hideWifiNeededCard();
                    // stopAutomaticWifiFlow covers the flow case. The calls after it still cancel
                    // the alarms, including the manual timer, and release the network when not in
                    // the flow. currentOtaHash is kept, so the update stays pending.
                    if (wifiHelper6.inAutomaticFlow) {
                        wifiHelper6.stopAutomaticWifiFlow();
                    }
                    wifiHelper6.cancelAlarms();
                    wifiHelper6.releaseWifiConnection();
                    return;
                }
                break;
        }
    }
}

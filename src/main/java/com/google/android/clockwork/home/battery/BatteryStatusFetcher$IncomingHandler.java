/*
 * Turns the bound service's replies into one published data item. A stats message starts a fresh
 * request from the battery-sipper list and the stats bundle. History-chunk messages then append
 * items to the listener until the last chunk packs them all into one asset. Each message is
 * checked against the fetcher's current callbacks, so anything arriving after the fetch ended or
 * was replaced is dropped. On the final message the fetcher is unbound and its callbacks cleared
 * first, the rest of that message still runs through a local reference, and the request is then
 * sent through the Wearable Data API.
 */
package com.google.android.clockwork.home.battery;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.battery.Constants;
import com.google.android.clockwork.battery.WearableBatteryEntry;
import com.google.android.clockwork.battery.WearableHistoryItem;
import com.google.android.clockwork.battery.WearableUserInfo;
import com.google.android.clockwork.battery.wear.WearableBatterySipper;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.wearable.app.R;

import java.text.NumberFormat;
import java.util.ArrayList;

import com.google.common.base.Preconditions;

import com.google.android.gms.wearable.Wearable;

/**
 * Runs on the looper it is given, so all reply handling and changes to the listener's state happen
 * on that one thread.
 */
final class BatteryStatusFetcher$IncomingHandler extends Handler {
    private final BatteryStatusFetcher fetcher;

    public BatteryStatusFetcher$IncomingHandler(BatteryStatusFetcher batteryStatusFetcher, Looper looper) {
        super((Looper) Preconditions.checkNotNull(looper));
        this.fetcher = batteryStatusFetcher;
    }

    public final void handleMessage(Message message) {
        // A null value means the fetch already ended or a newer refresh replaced it; the message
        // is then ignored, and unknown codes are not passed on either.
        BatteryStatusFetcher$Callbacks batteryStatusFetcher$Callbacks = (BatteryStatusFetcher$Callbacks) this.fetcher.callbacks.get();
        if (batteryStatusFetcher$Callbacks != null) {
            boolean done;
            Bundle data = message.getData();
            int plugged;
            int level;
            String chargeLabel;
            switch (message.what) {
                // Battery sippers and stats info
                case 3:
                    // The class loader must be set before parcelable values are read, otherwise
                    // the Bundle cannot unparcel the sipper types.
                    data.setClassLoader(WearableBatterySipper.class.getClassLoader());
                    // With no history to follow, this stats message is the last one and ends the
                    // fetch; otherwise the fetch waits for chunk messages.
                    done = !data.getBoolean("EXTRA_HAS_HISTORY");
                    if (done) {
                        BatteryStatusFetcher batteryStatusFetcher = this.fetcher;
                        // Unbinding and clearing the callbacks here causes later replies to be
                        // dropped, while the local callbacks variable lets this message finish.
                        batteryStatusFetcher.messengerBinder.unbind();
                        batteryStatusFetcher.callbacks.set(null);
                    }
                    BatteryStatusListener batteryStatusListener = batteryStatusFetcher$Callbacks.listener;
                    // Each stats message starts a new request and empties history left from an
                    // earlier fetch, so history chunks must arrive after it.
                    batteryStatusListener.request = PutDataMapRequest.create(Constants.PATH_BATTERY_STATS);
                    batteryStatusListener.historyItems.clear();
                    data.setClassLoader(WearableBatterySipper.class.getClassLoader());
                    ArrayList parcelableArrayList = data.getParcelableArrayList("EXTRA_BATTERY_SIPPERS");
                    data.setClassLoader(WearableHistoryItem.class.getClassLoader());
                    Bundle bundle = data.getBundle("EXTRA_STATS_INFO");
                    // This map is enriched with charge_label below and published unchanged
                    // otherwise under stats_info.
                    DataMap dataMap = DataMap.fromBundle(bundle);
                    // Missing keys read as 0. That leads to the not-plugged branch, the unknown
                    // status label and the no-estimate branches below.
                    plugged = dataMap.getInt("plugged", 0);
                    level = dataMap.getInt("battery_level", 0);
                    int status = dataMap.getInt("status", 0);
                    long timeRemaining = dataMap.getLong("time_remaining", 0);
                    Resources resources = batteryStatusListener.context.getResources();
                    // The level is divided by 100 before percent formatting; for example, level 57
                    // gives 0.57, shown as 57% in an English locale.
                    String percent = NumberFormat.getPercentInstance().format(((double) level) / 100.0d);
                    // When unplugged, a positive remaining time, divided by 1000 before
                    // formatting, gives a percent-plus-duration label; a value of 0 or less gives
                    // just the percent.
                    if (plugged == 0) {
                        if (timeRemaining > 0) {
                            chargeLabel = resources.getString(R.string.power_discharging_duration, new Object[]{percent, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.formatShortElapsedTime(batteryStatusListener.context, timeRemaining / 1000)});
                        } else {
                            chargeLabel = percent;
                        }
                    } else {
                        String statusLabel;
                        // For charging status 2 the plug type picks the wording: plugged 2 selects
                        // USB, 1 selects AC, 4 selects wireless, and any other value the generic
                        // charging string.
                        if (status == 2) {
                            int statusRes = plugged == 2 ? R.string.battery_info_status_charging_usb : plugged == 1 ? R.string.battery_info_status_charging_ac : plugged == 4 ? R.string.battery_info_status_charging_wireless : R.string.battery_info_status_charging;
                            statusLabel = resources.getString(statusRes);
                        } else if (status == 3) {
                            statusLabel = resources.getString(R.string.battery_info_status_discharging);
                        } else if (status == 4) {
                            statusLabel = resources.getString(R.string.battery_info_status_not_charging);
                        } else if (status == 5) {
                            statusLabel = resources.getString(R.string.battery_info_status_full);
                        } else {
                            statusLabel = resources.getString(R.string.battery_info_status_unknown);
                        }
                        // Without a positive estimate, or when status is full, the label is
                        // percent plus status. Otherwise a duration string matched to the plug
                        // type is used; for example, plugged 1 with 5,400,000 passes 5400 to the
                        // formatter and uses the AC string.
                        if (timeRemaining <= 0 || status == 5) {
                            chargeLabel = resources.getString(R.string.power_charging, new Object[]{percent, statusLabel});
                        } else {
                            chargeLabel = plugged == 2 ? resources.getString(R.string.power_charging_duration_usb, new Object[]{percent, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.formatShortElapsedTime(batteryStatusListener.context, timeRemaining / 1000)}) : plugged == 1 ? resources.getString(R.string.power_charging_duration_ac, new Object[]{percent, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.formatShortElapsedTime(batteryStatusListener.context, timeRemaining / 1000)}) : plugged == 4 ? resources.getString(R.string.power_charging_duration_wireless, new Object[]{percent, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.formatShortElapsedTime(batteryStatusListener.context, timeRemaining / 1000)}) : resources.getString(R.string.power_charging_duration, new Object[]{percent, RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.formatShortElapsedTime(batteryStatusListener.context, timeRemaining / 1000)});
                        }
                    }
                    // The computed label goes back into the stats map that is published below.
                    dataMap.putString("charge_label", chargeLabel);
                    ArrayList arrayList = new ArrayList();
                    // Each sipper becomes a labelled entry; any sipper that ends up without a
                    // label is skipped.
                    int sipperCount = parcelableArrayList.size();
                    for (int index = 0; index < sipperCount; index++) {
                        WearableBatterySipper sipper = (WearableBatterySipper) parcelableArrayList.get(index);
                        WearableBatteryEntryUtils$WearableBatteryEntryInfo info = new WearableBatteryEntryUtils$WearableBatteryEntryInfo();
                        Context context = batteryStatusListener.context;
                        String label;
                        int iconRes;
                        // The usage type picks the label and icon resource. Unmatched types leave
                        // both empty, so the uid fallback below decides.
                        switch (sipper.usageType) {
                            case 1:
                                label = null;
                                iconRes = 0;
                                // An application sipper takes its label and icon from its package;
                                // if the package is not found, both stay null and only a log line
                                // records it.
                                try {
                                    PackageManager packageManager = context.getPackageManager();
                                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(sipper.packageName, PackageManager.GET_META_DATA);
                                    label = packageManager.getApplicationLabel(applicationInfo).toString();
                                    info.icon = packageManager.getApplicationIcon(applicationInfo);
                                } catch (PackageManager.NameNotFoundException e) {
                                    Log.e("WearableBatteryUtils", e.getMessage(), e);
                                }
                                break;
                            case 2:
                                label = context.getResources().getString(R.string.power_idle);
                                iconRes = R.drawable.ic_settings_phone_idle;
                                break;
                            case 3:
                                label = context.getResources().getString(R.string.power_cell);
                                iconRes = R.drawable.ic_settings_cell_standby;
                                break;
                            case 4:
                                label = context.getResources().getString(R.string.power_phone);
                                iconRes = R.drawable.ic_settings_voice_calls;
                                break;
                            case 5:
                                label = context.getResources().getString(R.string.power_wifi);
                                iconRes = R.drawable.ic_settings_wifi;
                                break;
                            case 6:
                                label = context.getResources().getString(R.string.power_bluetooth);
                                iconRes = R.drawable.ic_settings_bluetooth;
                                break;
                            case 7:
                                label = context.getResources().getString(R.string.power_screen);
                                iconRes = R.drawable.ic_settings_display_am;
                                break;
                            // The flashlight entry reuses the screen icon.
                            case 8:
                                label = context.getResources().getString(R.string.power_flashlight);
                                iconRes = R.drawable.ic_settings_display_am;
                                break;
                            // There is no case 9 here; category 9 is only set below, for the
                            // kernel uid.
                            case 10:
                                label = context.getResources().getString(R.string.power_unaccounted);
                                iconRes = R.drawable.ic_power_system;
                                break;
                            case 11:
                                label = context.getResources().getString(R.string.power_overcounted);
                                iconRes = R.drawable.ic_power_system;
                                break;
                            case 12:
                                // A user sipper with user info gets a bitmap icon and the user's
                                // name; without it, it gets a removed-user label and no icon.
                                WearableUserInfo userInfo = sipper.userInfo;
                                if (userInfo != null) {
                                    info.icon = new BitmapDrawable(context.getResources(), userInfo.icon);
                                    label = userInfo.name;
                                } else {
                                    info.icon = null;
                                    label = context.getResources().getString(R.string.running_process_item_removed_user_label);
                                }
                                iconRes = 0;
                                break;
                            default:
                                label = null;
                                iconRes = 0;
                                break;
                        }
                        info.label = label;
                        info.category = sipper.usageType;
                        // The fallback runs only while no icon is set, so found apps and users
                        // with info keep their own.
                        if (info.icon == null) {
                            if (iconRes > 0) {
                                info.icon = context.getDrawable(iconRes);
                            }
                            // Fall back to the owning uid when no label or icon resource was found.
                            if (label == null || iconRes == 0) {
                                Integer uid = sipper.uid;
                                // Without a uid the entry keeps whatever label and icon it already
                                // has.
                                if (uid != null) {
                                    int uidValue = uid;
                                    PackageManager packageManager = context.getPackageManager();
                                    String[] packagesForUid = packageManager.getPackagesForUid(uidValue);
                                    // The default activity icon is set first. When the uid maps to
                                    // no package, uid 0 becomes the kernel entry with category 9,
                                    // a label equal to mediaserver is replaced by its localized
                                    // name, and the icon becomes the system icon.
                                    info.icon = packageManager.getDefaultActivityIcon();
                                    if (packagesForUid == null) {
                                        if (uidValue == 0) {
                                            info.label = context.getResources().getString(R.string.process_kernel_label);
                                            info.category = 9;
                                        } else if ("mediaserver".equals(label)) {
                                            info.label = context.getResources().getString(R.string.process_mediaserver_label);
                                        }
                                        info.icon = context.getDrawable(R.drawable.ic_power_system);
                                    }
                                }
                            }
                        }
                        // The category passed here may be the overridden 9 rather than the
                        // sipper's usage type.
                        WearableBatteryEntry entry = new WearableBatteryEntry(info.label, info.category, sipper.packageName, sipper.stats, info.icon);
                        // Entries with a null or empty label are dropped, for example an unmatched
                        // usage type whose uid resolves to some package.
                        if (!TextUtils.isEmpty(entry.label)) {
                            arrayList.add(WearableBatteryEntry.toMap(entry));
                        }
                    }
                    PutDataMapRequest putDataMapRequest = batteryStatusListener.request;
                    // The request id read from the refresh message is echoed back, together with
                    // the sipper maps, the current time and the stats map.
                    putDataMapRequest.getDataMap().putLong("request_id", batteryStatusListener.requestId);
                    putDataMapRequest.getDataMap().putDataMapArrayList("sippers", arrayList);
                    putDataMapRequest.getDataMap().putLong("timestamp", System.currentTimeMillis());
                    putDataMapRequest.getDataMap().putDataMap("stats_info", dataMap);
                    break;
                // A chunk of battery history items
                case 4:
                    data.setClassLoader(WearableHistoryItem.class.getClassLoader());
                    // A chunk flagged EXTRA_LAST ends the fetch; earlier chunks only add to the
                    // listener's list.
                    done = data.getBoolean("EXTRA_LAST", false);
                    if (done) {
                        BatteryStatusFetcher batteryStatusFetcher2 = this.fetcher;
                        batteryStatusFetcher2.messengerBinder.unbind();
                        batteryStatusFetcher2.callbacks.set(null);
                    }
                    BatteryStatusListener batteryStatusListener2 = batteryStatusFetcher$Callbacks.listener;
                    data.setClassLoader(WearableHistoryItem.class.getClassLoader());
                    // History accumulates in the listener across chunks, in the order they arrive.
                    batteryStatusListener2.historyItems.addAll(data.getParcelableArrayList("EXTRA_HISTORY_ITEMS"));
                    // On the last chunk every accumulated item is converted, wrapped under history
                    // and serialized into a single asset on the request started by the stats
                    // message.
                    if (data.getBoolean("EXTRA_LAST", false)) {
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList historyItems = batteryStatusListener2.historyItems;
                        int size = historyItems.size();
                        for (int index = 0; index < size; index++) {
                            arrayList2.add(WearableHistoryItem.toDataMap((WearableHistoryItem) historyItems.get(index)));
                        }
                        DataMap dataMap2 = new DataMap();
                        dataMap2.putDataMapArrayList("history", arrayList2);
                        PutDataMapRequest putDataMapRequest2 = batteryStatusListener2.request;
                        putDataMapRequest2.getDataMap().putAsset("asset_map", Asset.createFromBytes(dataMap2.toByteArray()));
                    }
                    break;
                default:
                    // Unknown codes go to the base handler and return before the publishing step
                    // below.
                    super.handleMessage(message);
                    return;
            }
            // Publishing happens once per fetch, on the message that set done; a null request
            // means no stats message was handled, so nothing is sent.
            if (done) {
                PutDataMapRequest putDataMapRequest3 = batteryStatusFetcher$Callbacks.listener.request;
                if (putDataMapRequest3 != null) {
                    // The put uses the shared client; its callback only logs the success flag and
                    // status code, and nothing is retried.
                    WearableHost.setCallback(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), putDataMapRequest3.asPutDataRequest()), new ResultCallback() {
                        public final void onResult(Result result) {
                            DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult) result;
                            Log.d("battery", new StringBuilder(32).append("success:").append(dataItemResult.mStatus.isSuccess()).append("status: ").append(dataItemResult.mStatus.getStatusCode()).toString());
                        }
                    });
                }
                // Clearing the listener's fetcher leaves nothing for the next refresh to unbind.
                batteryStatusFetcher$Callbacks.listener.fetcher = null;
            }
        }
    }
}

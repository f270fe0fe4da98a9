/*
 * Routes Wearable data-layer traffic from a connected node (peer connects and disconnects, data
 * item changes, messages and opened channels) to watch-side features. onCreate caches the Vibrator
 * and installs a HomeListenerProvider into the base class's listener. Each callback first runs its
 * super method, then derives a feature name from the item, message or channel path with
 * WearableHost.getFeatureFromPath. It branches on that name to start services, send broadcasts or
 * call static helpers, and does nothing when the path yields no feature. The peer callbacks can
 * also vibrate, gated by the cw_debug_connectivity_vibrate global setting.
 */
package com.google.android.clockwork.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import com.google.android.clockwork.api.common.settings.PhoneSettings;
import com.google.android.clockwork.bugreport.BugReportConstants;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;
import com.google.android.clockwork.home.companion.PhoneStateListener;
import com.google.android.clockwork.home.contacts.sync.ContactsSyncService;
import com.google.android.clockwork.home.license.LicensePublisher;
import com.google.android.clockwork.home.license.LicenseWearableListener;
import com.google.android.clockwork.home.quickactions.buttons.impl.SupportedButtons;
import com.google.android.clockwork.home.packagemanager.PackageChangesIntentService;
import com.google.android.clockwork.home.settings.SettingsDataItemReader;
import com.google.android.clockwork.host.BaseDispatchingWearableListenerService;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.SettingsIntents;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

public class DispatchingWearableListenerService extends BaseDispatchingWearableListenerService {
    public static final long[] VIBRATOR_CONNECT_CADENCE = {0, 250, 250, 250, 250};
    public static final long[] VIBRATOR_DISCONNECT_CADENCE = {0, 1500};
    public Vibrator mVibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both peer callbacks dereference this field, so they depend on onCreate having set it
        // first.
        this.mVibrator = getSystemService(Vibrator.class);
        HomeListenerProvider provider = new HomeListenerProvider(this);
        // The provider is assigned while holding the listener's listenersLock, so code
        // synchronizing on the same lock sees the assignment.
        synchronized (listener.listenersLock) {
            listener.listenerProvider = provider;
        }
    }

    @Override
    public final void onPeerDisconnected(Node peer) {
        super.onPeerDisconnected(peer);
        Log.d("HomeWearListenerService", new StringBuilder(
                String.valueOf(peer).length() + 20).append("onPeerDisconnected: ").append(
                peer).toString());
        // A disconnect sends the same end-call broadcast as deletion of the incoming-call data
        // item further down.
        PhoneStateListener.sendEndCallBroadcast(this);
        // Vibration is off unless this global setting is present and nonzero; a missing setting
        // reads as 0.
        if (Settings.Global.getInt(getContentResolver(),
                "cw_debug_connectivity_vibrate", 0) != 0) {
            this.mVibrator.vibrate(VIBRATOR_DISCONNECT_CADENCE, -1);
        }
    }

    @Override
    public final void onPeerConnected(Node peer) {
        super.onPeerConnected(peer);
        Log.d("HomeWearListenerService", new StringBuilder(
                String.valueOf(peer).length() + 17).append("onPeerConnected: ").append(
                peer).toString());
        // A null peer skips the hotword fetch but still reaches the vibration check below.
        if (peer != null) {
            Uri fetchSettingsUri = new Uri.Builder().scheme("wear").authority(peer.getId()).path(com.google.android.clockwork.hotword.Constants.FEATURE_PATH_DATA_ITEM_HOTWORD_SETTINGS)
                    .build();
            // The result of this getDataItem call, passed through WearableHost.await, is applied
            // only if its status succeeded and it carries an item; otherwise the stored hotword
            // settings are left as they are.
            DataApi.DataItemResult rpcResult = (DataApi.DataItemResult) WearableHost.await(Wearable.DataApi.getDataItem(WearableHost.getSharedClient(), fetchSettingsUri));
            if (rpcResult.getStatus().isSuccess() && rpcResult.getDataItem() != null) {
                HotwordSettingsListener.setHotwordSettings(
                        this,
                        DataMapItem.fromDataItem(rpcResult.getDataItem()).getDataMap());
            }
        }
        if (Settings.Global.getInt(getContentResolver(),
                "cw_debug_connectivity_vibrate", 0) != 0) {
            this.mVibrator.vibrate(VIBRATOR_CONNECT_CADENCE, -1);
        }
    }

    @Override
    public final void onDataChanged(DataEventBuffer rawDataEvents) {
        super.onDataChanged(rawDataEvents);
        for (DataEvent dataEvent : rawDataEvents) {
            DataItem dataItem = dataEvent.getDataItem();
            // Events whose path gives a null feature fall through every branch and are dropped.
            String feature = WearableHost.getFeatureFromPath(dataItem.getUri().getPath());
            if (Log.isLoggable("HomeWearListenerService", Log.DEBUG)) {
                Log.d(
                        "HomeWearListenerService",
                        new StringBuilder(
                                ((String.valueOf(String.valueOf(dataItem.getUri())).length() + 25) + String.valueOf(feature).length())).append(
                                "onDataChanged: ").append(dataItem.getUri()).append(", feature ").append(
                                feature).toString());
            }
            if (feature != null) {
                String packageFeature;
                // The feature name that carries package updates depends on the edition:
                // "package_manager" on local-edition devices, "embedded_package_wear2" otherwise.
                if (((FeatureManager) FeatureManager.INSTANCE.get(this)).isLocalEditionDevice()) {
                    packageFeature = "package_manager";
                } else {
                    packageFeature = "embedded_package_wear2";
                }
                if (packageFeature.equals(feature)) {
                    // freeze() makes a copy of the event that stays usable after the
                    // DataEventBuffer is released, which matters because the item is handed to a
                    // service.
                    DataEvent frozenEvt = (DataEvent) dataEvent.freeze();
                    // Type 1 is DataEvent.TYPE_CHANGED; deleted package items are ignored.
                    if (frozenEvt.getType() == 1) {
                        SupportedButtons.startServiceWithDataItem(this, frozenEvt.getDataItem(),
                                PackageChangesIntentService.class,
                                "com.google.android.clockwork.packagemanager.REQUEST_PACKAGE_UPDATE_HAS_DATAITEM");
                    }
                } else if ("incomingcall".equals(feature)) {
                    DataMap dataMap;
                    // Type 1 (changed) may raise the call UI, type 2 (deleted) ends the call, and
                    // any other type throws.
                    if (dataEvent.getType() == 1) {
                        DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
                        if (Log.isLoggable("PhoneStateListener", Log.DEBUG)) {
                            Log.d("PhoneStateListener", new StringBuilder(
                                    (String.valueOf(String.valueOf(dataItem)).length() + 20) + String.valueOf(getPackageName()).length()).append(
                                    "onDataChanged: ").append(dataItem).append(" for ").append(
                                    getPackageName()).toString());
                        }
                        String path = dataItem.getUri().getPath();
                        // Only the incoming-call path counts; other items under this feature are
                        // logged and ignored.
                        if (path.equals(com.google.android.clockwork.incomingcall.Constants.PATH_INCOMING_CALL_DATA_ITEM)) {
                            // call_time_ms is required; without it only a warning is logged and no
                            // UI starts.
                            if (dataMapItem.getDataMap().containsKey("call_time_ms")) {
                                boolean theaterModeOn;
                                // Theater mode reads as on only when the setting is exactly 1.
                                if (Settings.Global.getInt(getContentResolver(), "theater_mode_on", 0) == 1) {
                                    theaterModeOn = true;
                                } else {
                                    theaterModeOn = false;
                                }
                                if (!theaterModeOn) {
                                    boolean blockedWhileCharging;
                                    // When the flag allows calls while charging, the battery is
                                    // not checked.
                                    if (((Boolean) GKeys.ENABLE_INCOMING_CALL_WHILE_CHARGING.retrieve()).booleanValue()) {
                                        blockedWhileCharging = false;
                                    } else {
                                        // Registering a null receiver for the sticky
                                        // BATTERY_CHANGED broadcast returns its last intent
                                        // without subscribing.
                                        Intent intent = registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                                        int plugged = intent.getIntExtra("plugged", -1);
                                        // 1, 2 and 4 are the BatteryManager AC, USB and wireless
                                        // plug types; -1 (extra missing) and 0 leave calls
                                        // allowed.
                                        if (plugged == 1 || plugged == 2 || plugged == 4) {
                                            blockedWhileCharging = true;
                                        } else {
                                            blockedWhileCharging = false;
                                        }
                                    }
                                    // The call UI is also held back until the setup wizard has
                                    // run.
                                    if (!blockedWhileCharging && Settings.System.getInt(getContentResolver(), "setup_wizard_has_run", 0) != 0) {
                                        Intent bringUpCallUiIntent = new Intent().setClassName(this, "com.google.android.clockwork.home.companioncall.CompanionClientConnectionService");
                                        dataMap = dataMapItem.getDataMap();
                                        if (dataMap.containsKey("phoneNumber")) {
                                            bringUpCallUiIntent.putExtra("phoneNumber", dataMap.getString("phoneNumber"));
                                        }
                                        if (dataMap.containsKey("displayOnlyPhoneNumber")) {
                                            bringUpCallUiIntent.putExtra("displayOnlyPhoneNumber", dataMap.getString("displayOnlyPhoneNumber"));
                                        }
                                        // Absent keys fall back to these defaults: call time 0,
                                        // silencing off, interruption-filter match true, accept
                                        // button shown, single call.
                                        bringUpCallUiIntent.putExtra("call_time_ms", dataMap.getLong("call_time_ms", 0));
                                        // The item URI's authority is the sending node's id,
                                        // passed on so the call service knows which node to talk
                                        // back to.
                                        bringUpCallUiIntent.putExtra("incoming_call_rpc_node", dataItem.getUri().getAuthority());
                                        bringUpCallUiIntent.putExtra("silenceRingerEnabled", dataMap.getBoolean("silenceRingerEnabled", false));
                                        bringUpCallUiIntent.putExtra("matchesInterruptionFilter", dataMap.getBoolean("matchesInterruptionFilter", true));
                                        if (dataMap.containsKey("displayName")) {
                                            bringUpCallUiIntent.putExtra("displayName", dataMap.getString("displayName"));
                                        }
                                        if (dataMap.containsKey("alt_notification_id")) {
                                            bringUpCallUiIntent.putExtra("alt_notification_id", dataMap.getInt("alt_notification_id", 0));
                                        }
                                        bringUpCallUiIntent.putExtra("alt_hide_accept_call", dataMap.getBoolean("alt_hide_accept_call", false));
                                        bringUpCallUiIntent.putExtra("multipleCallsActive", dataMap.getBoolean("multipleCallsActive", false));
                                        startService(bringUpCallUiIntent);
                                    }
                                }
                            } else {
                                Log.w("PhoneStateListener", new StringBuilder(String.valueOf(dataItem).length() + 49).append("Companion didn't send call start time. DataItem: ").append(dataItem).toString());
                            }
                        }
                    } else if (dataEvent.getType() == 2) {
                        String path = dataEvent.getDataItem().getUri().getPath();
                        if (Log.isLoggable("PhoneStateListener", Log.DEBUG)) {
                            Log.d("PhoneStateListener", new StringBuilder(
                                    ((String.valueOf(path).length() + 24) + String.valueOf(getPackageName()).length())).append(
                                    "onDataItemDeleted: ").append(path).append(" for ").append(
                                    getPackageName()).toString());
                        }
                        if (com.google.android.clockwork.incomingcall.Constants.PATH_INCOMING_CALL_DATA_ITEM.equals(path)) {
                            PhoneStateListener.sendEndCallBroadcast(this);
                        }
                    } else {
                        // Throwing here abandons the rest of the events in this buffer.
                        throw new IllegalArgumentException("Unrecognized data event type.");
                    }
                } else if ("hotword".equals(feature)) {
                    if (dataEvent.getType() == 1) {
                        DataItem item = dataEvent.getDataItem();
                        // String.valueOf turns a null last segment into "null", so the check on
                        // the next line matches only when the last segment is exactly "settings".
                        String hotwordLastPathSegment = String.valueOf(item.getUri().getLastPathSegment());
                        if ("/settings".equals(hotwordLastPathSegment.length() != 0 ? "/".concat(hotwordLastPathSegment) : new String("/"))) {
                            HotwordSettingsListener.setHotwordSettings(this, DataMapItem.fromDataItem(item).getDataMap());
                        }
                    }
                } else if ("contacts2".equals(feature) || "contacts3".equals(feature)) {
                    // Every event type, including deletions, is passed through here; the service
                    // reads contacts2 (local edition) or contacts3 paths.
                    ContactsSyncService.dataItemChanged(this, dataEvent);
                } else if ("dynamic_ringer".equals(feature)) {
                    // Every event type for this feature is forwarded, including deletions.
                    DynamicRingerUtils.startDynamicRingerOnBodyServiceFromEnabledDataItem(getApplicationContext(), dataEvent.getDataItem());
                } else if ("bluetooth".equals(feature)) {
                    Context context = getApplicationContext();
                    // Only changed items at the HFP path reach the Bluetooth handler.
                    if (dataEvent.getType() == 1) {
                        DataItem hfpItem = dataEvent.getDataItem();
                        if (com.google.android.clockwork.bluetooth.Constants.HFP_DATA_PATH.equals(hfpItem.getUri().getPath())) {
                            BluetoothSettingsListener.processHfpDataItem(context, hfpItem);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);
        String feature = WearableHost.getFeatureFromPath(messageEvent.getPath());
        if (Log.isLoggable("HomeWearListenerService", Log.DEBUG)) {
            Log.d(
                    "HomeWearListenerService",
                    new StringBuilder(
                            ((String.valueOf(messageEvent.getPath()).length() + 29) + String.valueOf(feature).length())).append(
                            "onMessageReceived: ").append(messageEvent.getPath()).append(
                            ", feature ").append(feature).toString());
        }
        if (feature != null) {
            if ("settings".equals(feature)) {
                DataMap settingMessage = DataMap.fromByteArray(messageEvent.getData());
                // A message with no settings.COMMAND key reads as 0 and so requests a time-syncer
                // update; command 2 forwards the two timestamps, and any other value does nothing.
                switch (settingMessage.getInt("settings.COMMAND", 0)) {
                    case 0:
                        Intent intent = new Intent();
                        intent.setComponent(SettingsIntents.TIME_SERVICE_COMPONENT);
                        intent.setAction("com.google.android.clockwork.settings.REQUEST_TIME_SYNCER_UPDATE");
                        startService(intent);
                        break;
                    case 2:
                        // Missing timestamps are sent as 0.
                        long homeTime = settingMessage.getLong("settings.HOME_TIME", 0);
                        long companionTime = settingMessage.getLong("settings.COMPANION_TIME", 0);
                        Intent intent2 = new Intent();
                        intent2.setComponent(SettingsIntents.TIME_SERVICE_COMPONENT);
                        intent2.setAction("com.google.android.clockwork.settings.SET_TIME_SYNCER_HOME_TIME");
                        intent2.putExtra("homeTime", homeTime);
                        intent2.putExtra("companionTime", companionTime);
                        startService(intent2);
                        break;
                    default:
                        break;
                }
            } else if ("license".equals(feature)) {
                // A new listener and publisher are built for each license message and are not
                // kept.
                LicenseWearableListener licenseListener = new LicenseWearableListener(CwEventLogger.getInstance(this), LicensePublisher.createLicensePublisher(this));
                String path = messageEvent.getPath();
                if ("/license/request/open_source_license".equals(path)) {
                    // The request is counted before publishing; any other path under this feature
                    // is logged as an error.
                    licenseListener.cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_REQUEST);
                    licenseListener.licensePublisher.publish(true);
                } else {
                    Log.e("License", "Unknown message path: ".concat(String.valueOf(path)));
                }
            } else if ("bugreport".equals(feature)) {
                if (Log.isLoggable("HomeWearListenerService", Log.DEBUG)) {
                    String eventString = String.valueOf(messageEvent);
                    StringBuilder stringBuilder = new StringBuilder(eventString.length() + 38);
                    stringBuilder.append("BugReportListener: onMessageReceived: ");
                    Log.d("HomeWearListenerService", stringBuilder.append(eventString).toString());
                }
                // The feature variable is reused to hold the full message path, which is compared
                // against the complete bug-report and screenshot paths.
                feature = messageEvent.getPath();
                if (BugReportConstants.BUG_REPORT_PATH_WITH_FEATURE.equals(feature)) {
                    sendBroadcast(new Intent("android.intent.action.BUG_REPORT"));
                } else if (BugReportConstants.SCREENSHOT_PATH_WITH_FEATURE.equals(feature)) {
                    sendBroadcast(new Intent("com.google.android.clockwork.CREATE_SCREENSHOT"));
                }
            } else if ("companion_unpaired".equals(feature)) {
                CompanionUnpairedHandler.handleMessage(this, messageEvent);
            } else if ("timezone".equals(feature)) {
                Log.i("HomeWearListenerService", "Received time zone rpc.");
                ((SettingsDataItemReader) SettingsDataItemReader.INSTANCE.get(this)).updateTimeZoneFromPhoneSettings(PhoneSettings.fromByteArray(messageEvent.getData()));
            }
        }
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        super.onChannelOpened(channel);
        String feature = WearableHost.getFeatureFromPath(channel.getPath());
        if (Log.isLoggable("HomeWearListenerService", Log.DEBUG)) {
            Log.d(
                    "HomeWearListenerService",
                    new StringBuilder(
                            ((String.valueOf(channel.getPath()).length() + 27) + String.valueOf(feature).length())).append(
                            "onChannelOpened: ").append(channel.getPath()).append(
                            ", feature ").append(feature).toString());
        }
        if (feature != null) {
            Context context;
            Intent intent;
            // The setup branch returns, so a path yields at most one service start.
            if ("setup".equals(feature)) {
                context = getApplicationContext();
                intent = new Intent();
                intent.setClass(context, SetupService.class);
                // The Channel is put in the intent as a Parcelable so the started service can use
                // the same channel.
                intent.putExtra("channel", channel);
                context.startService(intent);
                return;
            }
            if ("accounts".equals(feature)) {
                context = getApplicationContext();
                intent = new Intent();
                intent.putExtra("extra_channel", channel);
                // The accounts sink is started by class name rather than by class reference.
                intent.setClassName(context, "com.google.android.clockwork.home.accountsyncsink.ChannelAccountSinkService");
                context.startService(intent);
            }
        }
    }
}

/*
 * Receives RPC messages whose payload is a serialized DataMap, rebuilds an intent from it through
 * RemoteIntentUtils and, according to the integer under "start_mode", starts an activity, sends a
 * broadcast, starts a service, opens a Play Store URL or starts a third-party activity.
 * onRpcReceived picks the mode and records whether the step succeeded. The activity modes go
 * through fillAndStartActivity and startActivityChecked, which add NEW_TASK, apply the optional
 * wake-phone option and log when no activity is started. Each handled mode ends by answering the
 * callback with a DataMap that holds the success flag and a fixed message id.
 */
package com.google.android.clockwork.common.remoteintent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.RpcWithCallbackListener;
import com.google.android.clockwork.utils.WakeUtils;
import com.google.android.clockwork.wcs.application.init.LongLivedProcessInitializer$15;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

/**
 * Acts as a listener for remote intents to start an activity, start a broadcast or start a service,
 * depending on the mode specified in its datamap.
 */
public final class RemoteIntentListener implements RpcWithCallbackListener {
    /**
     * Used for every broadcast, service and activity start, and to wake the phone.
     */
    private final Context context;

    public RemoteIntentListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onRpcReceived(MessageEvent messageEvent, ResultCallback callback) {
        // The payload is the byte form of a DataMap, such as the one RemoteIntentSender builds
        // with dataMapFromIntent plus a start_mode entry.
        DataMap dataMap = DataMap.fromByteArray(messageEvent.getData());
        boolean returnStatus = false;
        // A missing start_mode reads as 0, so a payload without it is started as an activity;
        // values outside 0 to 4 reach the default branch and throw, and then no result is sent to
        // the callback.
        switch (dataMap.getInt("start_mode", 0)) {
            case 0:
                fillAndStartActivity(RemoteIntentUtils.intentFromDataMap(dataMap), dataMap, false);
                // Success here only means the start was attempted, because fillAndStartActivity
                // reports no outcome back.
                returnStatus = true;
                break;
            case 1:
                Intent broadcastIntent = RemoteIntentUtils.intentFromDataMap(dataMap);
                if (Log.isLoggable("RemoteIntent", Log.DEBUG)) {
                    String broadcastIntentLongName = String.valueOf(broadcastIntent);
                    Log.d(
                            "RemoteIntent",
                            new StringBuilder(
                                            broadcastIntentLongName.length()
                                                    + "sendBroadcast: ".length())
                                    .append("sendBroadcast: ")
                                    .append(broadcastIntentLongName)
                                    .toString());
                }
                // sendBroadcast gives no delivery result, so the status is true whenever the call
                // returns.
                context.sendBroadcast(broadcastIntent);
                returnStatus = true;
                break;
            case 2:
                Intent serviceIntent = RemoteIntentUtils.intentFromDataMap(dataMap);
                if (Log.isLoggable("RemoteIntent", Log.DEBUG)) {
                    String serviceIntentName = String.valueOf(serviceIntent);
                    Log.d(
                            "RemoteIntent",
                            new StringBuilder(
                                            serviceIntentName.length()
                                                    + "startService: ".length())
                                    .append("startService: ")
                                    .append(serviceIntentName)
                                    .toString());
                }
                // The status is set true once startService returns, without checking the
                // ComponentName that startService returns.
                context.startService(serviceIntent);
                returnStatus = true;
                break;
            case 3:
                {
                    // This mode ignores the intent fields in the payload and builds a fresh intent
                    // from only the uri and the account name.
                    String uri = dataMap.getString("uri_data");
                    String accountName = dataMap.getString("account_name");
                    if (Log.isLoggable("RemoteIntent", Log.DEBUG)) {
                        int length1 = String.valueOf(accountName).length();
                        int length2 = String.valueOf(uri).length();
                        Log.d(
                                "RemoteIntent",
                                new StringBuilder(
                                                16 + length1 + length2)
                                        .append("account: ")
                                        .append(accountName)
                                        .append(", uri: ")
                                        .append(uri)
                                        .toString());
                    }
                    if (!TextUtils.isEmpty(uri) && uri.startsWith("https://play.google.com/store")) {
                        Intent newIntent =
                                new Intent()
                                        .putExtra("account_name", accountName)
                                        .setData(Uri.parse(uri));
                        fillAndStartActivity(newIntent, dataMap, true);
                        returnStatus = true;
                        break;
                    } else {
                        String uriString = String.valueOf(uri);
                        Log.e("RemoteIntent",
                                uriString.length() != 0
                                        ? "Trying to open a non-websky URL: ".concat(uriString)
                                        : new String("Trying to open a non-websky URL: "));
                        returnStatus = false;
                    }
                }
                break;
            case 4:
                Intent intent = RemoteIntentUtils.intentFromDataMap(dataMap);
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                        && intent.getData() != null
                        && "market".equals(intent.getData().getScheme())
                        && "details".equals(intent.getData().getAuthority())) {
                    intent.removeCategory("android.intent.category.BROWSABLE");
                }
                // NEW_TASK is added because the activity is started from a context that is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Log.isLoggable("RemoteIntent", Log.DEBUG)) {
                    String intentName = String.valueOf(intent);
                    Log.d(
                            "RemoteIntent",
                            new StringBuilder(
                                            intentName.length()
                                                    + "startActivityThirdParty: ".length())
                                    .append("startActivityThirdParty: ")
                                    .append(intentName)
                                    .toString());
                }
                // A false return is logged as activity not found and leaves the status false; only
                // a successful start wakes the phone and reports success.
                if (!LongLivedProcessInitializer$15.startActivity(context, intent)) {
                    String intentName = String.valueOf(intent);
                    Log.w("RemoteIntent",
                            new StringBuilder(45 + intentName.length()).append(
                                    "startActivityThirdParty: activity not found: ").append(
                                    intentName).toString());
                } else {
                    WakeUtils.wakePhone(context, "RemoteIntent");
                    returnStatus = true;
                }
                break;
            default:
                throw new IllegalStateException("Should specify remote intent start mode.");
        }
        // Reached only by modes 0 to 4; the fixed message id 2 travels with the success flag.
        DataMap result = new DataMap();
        result.putBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful",
                returnStatus);
        result.putInt("com.google.android.clockwork.actions.RpcWithCallback.message_id", 2);
        callback.onResult(result);
    }

    /**
     * Starts the intent as a new task and, when the payload carries an activity_options DataMap,
     * reads its wake-phone flag. The flag is read before its key is removed; getBoolean gives
     * false when the key is absent, and the phone is woken after the start attempt whether or not
     * an activity was found.
     */
    private final void fillAndStartActivity(Intent intent, DataMap parcel, boolean forWebview) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DataMap options = parcel.getDataMap("activity_options");
        if (Log.isLoggable("RemoteIntent", Log.DEBUG)) {
            String intentName = String.valueOf(intent);
            Log.d(
                    "RemoteIntent",
                    new StringBuilder(
                                    intentName.length() + "startActivity: ".length())
                            .append("startActivity: ")
                            .append(intentName)
                            .toString());
        }
        if (options != null) {
            boolean wakePhone = options.getBoolean("activity_options_wake_phone");
            if (options.containsKey("activity_options_wake_phone")) {
                options.remove("activity_options_wake_phone");
            }
            options.toBundle();
            startActivityChecked(intent, forWebview);
            if (wakePhone) {
                WakeUtils.wakePhone(context, "RemoteIntent");
            }
        } else {
            startActivityChecked(intent, forWebview);
        }
    }

    /**
     * A false return from the start helper is only logged as a warning, so callers cannot tell
     * whether an activity was started.
     */
    private final void startActivityChecked(Intent intent, boolean startingHome) {
        if (startingHome) {
            throw new IllegalStateException("Home can't start webview");
        }
        if (LongLivedProcessInitializer$15.startActivity(context, intent)) {
            return;
        }
        String intentName = String.valueOf(intent);
        Log.w("RemoteIntent", new StringBuilder(
                20 + intentName.length()).append("Activity not found: ").append(
                intentName).toString());
    }
}

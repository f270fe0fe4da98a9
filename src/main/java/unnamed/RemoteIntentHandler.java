/*
 * Handles incoming remote-intent RPCs on the receiving device. handleRpc decodes the message bytes
 * into a DataMap and dispatches on start_mode. Modes 0, 3 and 4 build activity intents, mode 1
 * sends a broadcast and mode 2 starts a service. After a known mode it answers the callback with a
 * DataMap holding a success flag and message id 2. Activity starts go through the controller's q
 * method, and a false return is logged as activity not found.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.wear.ambient.AmbientModeSupport;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.MessageEventParcelable;

public final class RemoteIntentHandler implements RpcHandler {
    private final Context context;
    private final MultiTargetHolder ambientController;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a non-activity
     * context. It then reads the optional activity_options map. The wake-phone flag is read and
     * removed before the map is recycled, and the wake lock is pulsed only after the start
     * attempt.
     */
    private final void startActivityWithOptions(Intent intent, DataMap dataMap, boolean bl) {
        intent.addFlags(268435456);
        DataMap dataMap2 = dataMap.getDataMap("activity_options");
        if (Log.isLoggable("RemoteIntent", 3)) {
            String string = String.valueOf(intent.toString());
            string = string.length() != 0 ? "startActivity: ".concat(string) : new String("startActivity: ");
            Log.d("RemoteIntent", string);
        }
        if (dataMap2 != null) {
            boolean wakePhone = dataMap2.getBoolean("activity_options_wake_phone");
            if (dataMap2.containsKey("activity_options_wake_phone")) {
                dataMap2.map.remove("activity_options_wake_phone");
            }
            dataMap2.recycle();
            this.startActivity(intent, bl);
            if (wakePhone) {
                WakeLockUtil.pulseWakeLock(this.context);
            }
        } else {
            this.startActivity(intent, bl);
        }
    }

    private final void startActivity(Intent intent, boolean bl) {
        if (bl) {
            throw new IllegalStateException("Home can't start webview");
        }
        // A false result is only logged; mode 0 in handleRpc still reports success afterwards.
        if (!this.ambientController.q(intent)) {
            String string = String.valueOf(intent.toString());
            string = string.length() != 0 ? "Activity not found: ".concat(string) : new String("Activity not found: ");
            Log.w("RemoteIntent", string);
        }
    }

    @Override
    public final void handleRpc(MessageEventParcelable messageEventParcelable, RpcCallback rpcCallback) {
        Object object;
        boolean bl = false;
        // A missing start_mode reads as 0, the plain activity start.
        DataMap dataMap = DataMap.fromBytes(messageEventParcelable.c);
        switch (dataMap.getInt("start_mode", 0)) {
            default: {
                // An unknown mode throws before the callback is answered, so the sender gets no
                // reply for this message.
                throw new IllegalStateException("Should specify remote intent start mode.");
            }
            case 4: {
                // Third-party activity start; on a watch, market details links drop the BROWSABLE category.
                Intent intent = WearUtils.bundleToIntent(dataMap);
                if (this.context.getPackageManager().hasSystemFeature("android.hardware.type.watch") && intent.getData() != null && "market".equals(intent.getData().getScheme()) && "details".equals(intent.getData().getAuthority())) {
                    intent.removeCategory("android.intent.category.BROWSABLE");
                }
                intent.addFlags(268435456);
                if (Log.isLoggable("RemoteIntent", 3)) {
                    String string = String.valueOf(intent.toString());
                    string = string.length() != 0 ? "startActivityThirdParty: ".concat(string) : new String("startActivityThirdParty: ");
                    Log.d("RemoteIntent", string);
                }
                // Unlike mode 0, success here depends on q: a failed start leaves bl false and
                // skips the wake lock pulse.
                if (!this.ambientController.q(intent)) {
                    String string = String.valueOf(intent.toString());
                    string = string.length() != 0 ? "startActivityThirdParty: activity not found: ".concat(string) : new String("startActivityThirdParty: activity not found: ");
                    Log.w("RemoteIntent", string);
                    break;
                }
                WakeLockUtil.pulseWakeLock(this.context);
                bl = true;
                break;
            }
            case 0: {
                object = WearUtils.bundleToIntent(dataMap);
                this.startActivityWithOptions((Intent)object, dataMap, false);
                bl = true;
                break;
            }
            case 1: {
                object = WearUtils.bundleToIntent(dataMap);
                if (Log.isLoggable("RemoteIntent", 3)) {
                    String string = String.valueOf(object.toString());
                    string = string.length() != 0 ? "sendBroadcast: ".concat(string) : new String("sendBroadcast: ");
                    Log.d("RemoteIntent", string);
                }
                // Modes 1 and 2 report success as soon as the call returns, without checking
                // whether anything received the intent.
                this.context.sendBroadcast((Intent)object);
                bl = true;
                break;
            }
            case 2: {
                object = WearUtils.bundleToIntent(dataMap);
                if (Log.isLoggable("RemoteIntent", 3)) {
                    String string = String.valueOf(object.toString());
                    string = string.length() != 0 ? "startService: ".concat(string) : new String("startService: ");
                    Log.d("RemoteIntent", string);
                }
                this.context.startService((Intent)object);
                bl = true;
                break;
            }
            case 3: {
                String string = dataMap.getString("uri_data");
                String string2 = dataMap.getString("account_name");
                if (Log.isLoggable("RemoteIntent", 3)) {
                    Log.d("RemoteIntent", MessageFormatter.joinLabeled(string, string2, "account: ", ", uri: "));
                }
                if (!TextUtils.isEmpty((CharSequence)string) && string.startsWith("https://play.google.com/store")) {
                    object = new Intent();
                    ((Intent)object).putExtra("account_name", string2);
                    ((Intent)object).setData(Uri.parse(string));
                    this.startActivityWithOptions((Intent)object, dataMap, true);
                    bl = true;
                    break;
                }
                object = String.valueOf(string);
                object = ((String)object).length() != 0 ? "Trying to open a non-websky URL: ".concat((String)object) : new String("Trying to open a non-websky URL: ");
                Log.e("RemoteIntent", (String)object);
                bl = false;
                break;
            }
        }
        // The success key matches the one MultiNodeCallback reads, so this node's outcome feeds
        // the sender's combined result.
        object = new DataMap();
        ((DataMap)object).putBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful", bl);
        ((DataMap)object).putInt("com.google.android.clockwork.actions.RpcWithCallback.message_id", 2);
        rpcCallback.onResult((DataMap)object);
    }

    public RemoteIntentHandler(Context context, MultiTargetHolder ambientController) {
        this.context = context;
        this.ambientController = ambientController;
    }
}

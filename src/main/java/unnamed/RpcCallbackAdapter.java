package unnamed;

import com.google.android.gms.wearable.DataMap;

import android.content.Context;
import android.os.Messenger;
import android.provider.Settings;

import com.google.android.clockwork.home.wifi.WifiSettingsRelayService;

/**
 * The kind selects the target type: 0 is a reply Messenger, 1 is a Context, and anything else is
 * an ActionResultCallback. The constructor used must match the kind or the cast throws.
 */
public final class RpcCallbackAdapter implements RpcCallback {
    private final int kind;
    final Object target;

    public RpcCallbackAdapter(Messenger replyTo, int i) {
        this.kind = i;
        this.target = replyTo;
    }

    @Override
    public final void onResult(DataMap result) {
        switch (this.kind) {
            case 0:
                // Reply code 14 reports success to the requester, and code 15 in onFailure reports
                // failure.
                WifiSettingsRelayService.sendReply((Messenger) this.target, 14);
                return;
            case 1:
                String mccmnc = result.getString("mccmnc");
                LogUtil.debugLoggableFormat("MccmncReceiver", "got result: %s", mccmnc);
                Settings.Global.putString(((Context) this.target).getContentResolver(), "cw_companion_mccmnc", mccmnc);
                return;
            default:
                boolean successful = result.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful");
                int messageId = result.getInt("com.google.android.clockwork.actions.RpcWithCallback.message_id");
                // A false flag is only logged, and the callback is still invoked with it.
                if (!successful) {
                    String str = "RemoteActionRpc";
                    String str2 = "Result message didn't have true success field; messageId=";
                    LogUtil.warn(str, TimerEvent.appendInt(messageId, str2));
                }
                ((ActionResultCallback) this.target).onActionResult(successful, messageId);
                return;
        }
    }

    public RpcCallbackAdapter(Context context, int i) {
        this.kind = i;
        this.target = context;
    }

    @Override
    public final void onError(int responseType) {
        String errorString;
        switch (this.kind) {
            case 0:
                // Response type 0 is reported as a send failure, and every other value is logged
                // as a timeout.
                switch (responseType) {
                    case 0:
                        errorString = "Send RPC failed";
                        break;
                    default:
                        errorString = "Timeout";
                        break;
                }
                LogUtil.error("WifiSettings.RelaySvc", "Unable to send remote intent. Error: ".concat(errorString));
                WifiSettingsRelayService.sendReply((Messenger) this.target, 15);
                return;
            case 1:
                LogUtil.error("MccmncReceiver", TimerEvent.appendInt(responseType, "Unable to send request for mccmnc. Error code: "));
                return;
            default:
                LogUtil.warn("RemoteActionRpc", TimerEvent.appendInt(responseType, "Failed with error code "));
                ((ActionResultCallback) this.target).onActionResult(false, 0);
                return;
        }
    }

    public RpcCallbackAdapter(ActionResultCallback actionResultCallback, int i) {
        this.kind = i;
        this.target = actionResultCallback;
    }
}

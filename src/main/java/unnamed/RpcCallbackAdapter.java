/*
 * Adapts an RPC reply to one of two consumers, chosen by kind. For kind 1 the returned mccmnc
 * string is logged and stored in the global setting cw_companion_mccmnc. For other kinds the
 * reply's success flag and message id go to an ActionResultCallback, with a warning when success
 * is false. Errors are logged in both cases, but only the callback kind passes them on.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

import android.content.Context;
import android.provider.Settings;

/**
 * The kind selects the target type: 1 is a Context, and anything else is an ActionResultCallback
 * (the wifi relay's Messenger reply is WifiRelayRpcCallback). The constructor used must match the
 * kind or the cast throws.
 */
public final class RpcCallbackAdapter implements RpcCallback {
    private final int kind;
    final Object target;

    @Override
    public final void onResult(DataMap result) {
        switch (this.kind) {
            case 1:
                String mccmnc = result.getString("mccmnc");
                LogUtil.debugLoggableFormat("MccmncReceiver", "got result: %s", mccmnc);
                Settings.Global.putString(((Context) this.target).getContentResolver(), "cw_companion_mccmnc", mccmnc);
                return;
            default:
                boolean successful = result.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful");
                int messageId = result.getInt("com.google.android.clockwork.actions.RpcWithCallback.message_id");
                if (!successful) {
                    String str = "RemoteActionRpc";
                    String str2 = "Result message didn't have true success field; messageId=";
                    // This only logs; the callback below receives the result whatever the flag
                    // says.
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
        switch (this.kind) {
            case 1:
                // On error the mccmnc consumer only logs, and no setting is written.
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

/*
 * Reports a remote intent's outcome to a Messenger. Success sends code 14 through
 * WifiSettingsRelayService.sendReply, while an error logs a reason and sends code 15.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

import android.os.Messenger;

import com.google.android.clockwork.home.wifi.WifiSettingsRelayService;

/**
 * Reports the outcome of the wifi settings relay's remote intent to the requester's Messenger
 * (split from RpcCallbackAdapter, whose kind 0 it was).
 */
public final class WifiRelayRpcCallback implements RpcCallback {
    /**
     * Each onResult or onError call sends one reply to this Messenger.
     */
    final Object target;

    public WifiRelayRpcCallback(Messenger replyTo) {
        this.target = replyTo;
    }

    @Override
    public final void onResult(DataMap result) {
                WifiSettingsRelayService.sendReply((Messenger) this.target, 14);
                return;
    }

    @Override
    public final void onError(int responseType) {
        String errorString;
                // Only response type 0 is logged as a failed send; every other value is logged as
                // a timeout.
                switch (responseType) {
                    case 0:
                        errorString = "Send RPC failed";
                        break;
                    default:
                        errorString = "Timeout";
                        break;
                }
                LogUtil.error("WifiSettings.RelaySvc", "Unable to send remote intent. Error: ".concat(errorString));
                // The reply carries only 15 and not the reason, so the requester cannot tell a
                // failed send from a timeout.
                WifiSettingsRelayService.sendReply((Messenger) this.target, 15);
                return;
    }
}

/*
 * Relays the outcome of a wifi password request future to the requester's Messenger: reply code 11
 * on success, and code 12 on failure after logging the error. The Integer result does not affect
 * the reply.
 */
package unnamed;

import android.os.Messenger;

import com.google.android.clockwork.home.wifi.WifiSettingsRelayService;

import java.util.concurrent.Future;

final class WifiPasswordCallback extends NamedFutureCallback {
    final Messenger replyMessenger;

    public WifiPasswordCallback(Future future, Messenger messenger) {
        super("WifiSettingsRelayService#requestWifiPassword", future);
        this.replyMessenger = messenger;
    }

    @Override
    public final void onFailure(Throwable error) {
        LogUtil.warnWithThrowable("WifiSettings.RelaySvc", error, "Error sending message. ");
        WifiSettingsRelayService.sendReply(this.replyMessenger, 12);
    }

    @Override
    public final void onSuccess(Object result) {
        Integer num = (Integer) result;
        WifiSettingsRelayService.sendReply(this.replyMessenger, 11);
    }
}

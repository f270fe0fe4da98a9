/*
 * Handles the FETCH_COMPANION_MCCMNC broadcast. It asks the shared client for the
 * "get_companion_mccmnc" data and leaves the result to a ResultCallbackHandler created with the
 * context, the pending broadcast and kind 10. The remaining methods describe how the receiver is
 * registered.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class MccmncReceiver extends BroadcastReceiver implements ReceiverProvider {
    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.debugLoggable("MccmncReceiver", "got broadcast");
        // goAsync lets onReceive return while the data request is still in flight. The
        // PendingResult goes to the callback handler so the broadcast can be finished when the
        // response arrives.
        BroadcastReceiver.PendingResult pendingResult = this.goAsync();
        ResultCallbackHandler resultCallbackHandler = new ResultCallbackHandler(pendingResult, context, 10);
        WearableHost.setCallback(ChannelStreamInfo.requestData(WearableHost.getSharedClient(), "get_companion_mccmnc", 1), resultCallbackHandler);
    }

    @Override
    public final BroadcastReceiver getReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("com.google.android.clockwork.settings.FETCH_COMPANION_MCCMNC");
    }

    @Override
    public final String getPermission() {
        // A null permission places no sender-permission requirement on the broadcast.
        return null;
    }

    @Override
    public final boolean isContextRegistered() {
        return false;
    }
}

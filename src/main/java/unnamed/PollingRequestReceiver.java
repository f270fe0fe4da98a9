/*
 * Receives the polling alarm broadcast from AltPollingService and sends an empty message at
 * POLLING_PATH to the other node. The send result goes to a ResultDispatcher for this receiver.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.wearable.DataMap;

public final class PollingRequestReceiver extends BroadcastReceiver
{
    public final AltPollingService polling;
    
    public PollingRequestReceiver(final AltPollingService polling) {
        this.polling = polling;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final DataMap dataMap = new DataMap();
        // The DataMap is empty, so the message body is just its serialized empty form.
        WearableHost.setCallback(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), "other_node", AltPollingService.POLLING_PATH, dataMap.toByteArray()), new ResultDispatcher(this, 2));
    }
}

package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives A2DP connection-state broadcasts and lets the manager re-read whether any A2DP device
 * is connected.
 */
public final class A2dpStateReceiver extends BroadcastReceiver {
    final A2dpConnectionStateManager manager;

    public A2dpStateReceiver(A2dpConnectionStateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
            manager.updateConnectedState();
        }
    }
}
